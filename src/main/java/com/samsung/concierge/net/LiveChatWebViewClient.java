/*
 * Switches a live-chat screen from the local WebView to the agent WebView once a page other than
 * the starting URL finishes loading. If the page's Code query value is -100, the local page stays
 * visible, its notifyNoAgent script is called, and live_chat_failure is stored as true. Any other
 * outcome stores false and shows the agent view, including a missing Code or a URL that fails to
 * parse.
 */
package com.samsung.concierge.net;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.PreferencesUtil;

import java.net.URL;
import java.util.Map;

public class LiveChatWebViewClient extends WebViewClient {
    protected WebView mLocalWebView;
    protected WebView mAgentWebView;
    protected String mOriginalUrl;

    public LiveChatWebViewClient(WebView mLocalWebView, WebView mAgentWebView, String originalUrl) {
        this.mAgentWebView = mAgentWebView;
        this.mLocalWebView = mLocalWebView;
        mOriginalUrl = originalUrl;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Loads of the starting URL itself are ignored, so the first page never switches views.
        if (!mOriginalUrl.equals(url)) {
            try {
                URL pageUrl = new URL(url);
                Map<String, String> params = CommonUtils.getInstance().splitQuery(pageUrl);
                String code = params.get("Code");

                if (!TextUtils.isEmpty(code)) {
                    // For a URL ending in ?Code=-100 this branch returns early. For ?Code=0, or a
                    // URL with no Code parameter, control falls through to the view switch below.
                    if (code.equals("-100")) {
                        mLocalWebView.loadUrl("javascript:webviewApi.notifyNoAgent();");
                        PreferencesUtil.getInstance().putBoolean("live_chat_failure", true);
                        return;
                    }
                }

            } catch (Exception e) {
                // Parse errors are only printed, and execution continues to the success path.
                e.printStackTrace();
            }
            PreferencesUtil.getInstance().putBoolean("live_chat_failure", false);
            mLocalWebView.setVisibility(View.GONE);
            mAgentWebView.setVisibility(View.VISIBLE);
        }

    }
}
