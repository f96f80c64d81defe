/*
 * Connects the live-chat page's JavaScript to LiveChatActivity and to stored preferences.
 * startChat saves the typed message under live_chat_temp_message, and getSavedMessage and
 * webViewReady read it back later. The activity and the WebView are held through weak references,
 * so this bridge does not keep them alive.
 */
package com.samsung.concierge.supports.livechat;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.PreferencesUtil;

import java.lang.ref.WeakReference;

public class LiveChatJsInterface {

    private WeakReference<LiveChatActivity> mLiveChatActivity;
    private WeakReference<WebView> mWebView;

    public LiveChatJsInterface(LiveChatActivity liveChatActivity, WebView webView) {
        mLiveChatActivity = new WeakReference<>(liveChatActivity);
        mWebView = new WeakReference<>(webView);
    }

    @JavascriptInterface
    public void startChat(String message) {
        PreferencesUtil.getInstance().putString("live_chat_temp_message", message);
        mLiveChatActivity.get().loadAgentWebView(message);
    }

    @JavascriptInterface
    public void closeWebView() {
        // Methods called from JavaScript run off the main thread, so finishing the activity is
        // posted to the UI thread.
        mLiveChatActivity.get().runOnUiThread(() -> {
            mLiveChatActivity.get().finish();
        });
    }

    @JavascriptInterface
    public String getSavedMessage() {
        return (PreferencesUtil.getInstance().getString("live_chat_temp_message", ""));
    }

    @JavascriptInterface
    public void startOver() {
        mLiveChatActivity.get().startOverLiveChat();
    }

    @JavascriptInterface
    public void webViewReady() {
        // WebView calls must happen on the UI thread. When the stored live_chat_failure flag is
        // set, the saved message is passed through toJSString and spliced in as previousMessage.
        // Otherwise init runs with no argument.
        mLiveChatActivity.get().runOnUiThread(() -> {
            if (PreferencesUtil.getInstance().getBoolean("live_chat_failure")) {
                mWebView.get().loadUrl("javascript:webviewApi.init({previousMessage: " +
                        CommonUtils.getInstance()
                                .toJSString(PreferencesUtil.getInstance()
                                        .getString("live_chat_temp_message")) + "});");
            } else {
                mWebView.get().loadUrl("javascript:webviewApi.init();");
            }
        });
    }
}
