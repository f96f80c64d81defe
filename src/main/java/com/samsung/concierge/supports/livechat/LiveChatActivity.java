/*
 * Runs a live-chat screen built from two WebViews: a local one that shows a page bundled in the
 * app's assets, and an agent one that loads the remote chat URL. onCreate injects dependencies,
 * gives both views the same settings and JavaScript bridge, and builds the chat URL from the
 * cached user's country. It then shows the information form unless the stored failure flag is set.
 * loadAgentWebView reads the stored online-support user and loads the chat URL with that user's
 * details as request headers. The back key and the agent page's JavaScript confirm() both lead to
 * one exit dialog, guarded by mAlertDialog.
 */
package com.samsung.concierge.supports.livechat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.BaseUrls;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.fragments.YourInformationFragment;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Address;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.OnlineSupportUser;
import com.samsung.concierge.models.User;
import com.samsung.concierge.net.LiveChatWebViewClient;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.FormUtils;
import com.samsung.concierge.util.LocationUtil;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.TypefaceUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LiveChatActivity extends MainActivity {

    /**
     * Set by the component's inject call in onCreate, so it is null until that step runs.
     */
    @Inject
    IConciergeCache mConciergeCache;

    /**
     * The local view shows the bundled page and the agent view shows the remote chat; each gets
     * its own JavaScript bridge instance.
     */
    private WebView mLocalWebView;
    private WebView mAgentWebView;

    private String mUrl;
    /**
     * Non-null while the exit dialog is on screen, which stops a second dialog from opening. Only
     * the cancel paths reset it, because OK finishes the activity.
     */
    private AlertDialog mAlertDialog;
    /**
     * Built once in onCreate and reused by loadAgentWebView, so a load before onCreate would pass
     * null.
     */
    private String mLiveChatUrl;
    private boolean mShowEditButton;

    public static void start(Context context, String uri) {
        context.startActivity(newIntent(context, uri));
    }

    /**
     * onCreate reads the URI back under the same key; a String is Serializable, so the cast there
     * holds.
     */
    public static Intent newIntent(Context context, String uri) {
        Intent intent = new Intent(context, LiveChatActivity.class);
        intent.putExtra("live_chat_uri", uri);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
        // Must come before the cache is read for the chat URL, since mConciergeCache is empty
        // until injection.
        DaggerLiveChatComponent.builder()
                .applicationComponent(((ConciergeApplication) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        TypefaceUtil.setTypeface(this, "fonts/SamsungSharpSans-Bold.ttf", new int[]{R.id.your_info_btn});

        mUrl = (String) getIntent().getSerializableExtra("live_chat_uri");

        mLocalWebView = (WebView) findViewById(R.id.live_chat_web_view);
        mAgentWebView = (WebView) findViewById(R.id.live_chat_agent_web_view);

        setUpWebView(mLocalWebView);
        setUpWebView(mAgentWebView);

        mLocalWebView.setWebChromeClient(new WebChromeClient());
        // Sends the agent page's confirm() calls to the same exit dialog that the back key uses.
        mAgentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // A confirm that arrives while a dialog is already open is answered false straight
                // away, so there are never two dialogs.
                if (mAlertDialog != null) {
                    result.cancel();
                    return true;
                }
                showExitAlertDialog((dialog, which) -> {
                    result.confirm();
                    finish();
                }, (dialog, which) -> {
                    result.cancel();
                    mAlertDialog = null;
                });
                // Returning true tells the WebView not to show its own dialog and to wait for
                // confirm or cancel on result.
                return true;
            }
        });

        mLocalWebView.loadUrl("file:///android_asset/livechat/livechat-android.html");

        // The base path ends in a slash, and the two-letter country code is appended directly
        // after it. With no user or no address, the base path is used unchanged.
        mLiveChatUrl = "https://livechat.support.example/customer_mys/";
        User currentUser = mConciergeCache.getChinchillaUser();
        if (currentUser != null) {
            Address address = currentUser.address;
            if (address != null) {
                mLiveChatUrl += LocationUtil.iso3CountryCodeToIso2CountryCode(address.country);
            }
        }
        // Fetched from the backend replacement when the concierge.backend setting is given.
        mLiveChatUrl = BaseUrls.page(mLiveChatUrl);
        // Replaces the plain client that setUpWebView installed, so it must come after
        // setUpWebView or it would be overwritten.
        mAgentWebView.setWebViewClient(new LiveChatWebViewClient(mLocalWebView, mAgentWebView, mLiveChatUrl));

        View titleLayout = findViewById(R.id.your_info_title_layout);
        // Tapping the title reopens the form with its close control shown (hideClose false).
        titleLayout.setOnClickListener(view -> showYourInformationFragment(false));

        // When a previous attempt set the failure flag, the form is not opened on entry.
        if (!PreferencesUtil.getInstance().getBoolean("live_chat_failure")){
            showYourInformationFragment(true);
        }
    }

    /**
     * Both views get the same settings. The plain client installed here stays on the local view,
     * while onCreate replaces it on the agent view. Page scripts reach LiveChatJsInterface as
     * "apkApi". Content debugging is switched on only for debuggable builds, and only from API 19,
     * where the call exists. Because the call is static, the second view just repeats the same
     * value.
     */
    private void setUpWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(new LiveChatJsInterface(this, webView), "apkApi");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }

    /**
     * Returns without loading when no stored user or no device exists. The message becomes the
     * problem-description header. runOnUiThread lets callers on any thread trigger the load, since
     * WebView calls must run on the UI thread.
     */
    public void loadAgentWebView(String message) {
        OnlineSupportUser user = PreferencesUtil.getInstance().getOnlineSupportUser();
        if (user == null || user.device == null) {
            return;
        }
        Device userDevice = user.device;
        String productCategory;
        // A non-empty model code marks the device as a phone; otherwise the nested device's name
        // is used as the category.
        if (!TextUtils.isEmpty(userDevice.model_code)) {
            productCategory = "Mobile phone";
        } else {
            productCategory = user.device.device.name;
        }
        Map<String, String> headers = new HashMap<>();

        headers.put("X-Firstname", user.firstName);
        headers.put("X-Lastname", user.lastName);
        headers.put("X-Email", user.email);
        headers.put("X-Phone", user.phoneNumber);
        headers.put("X-ProductCategory", productCategory);

        // A device whose name is literally "Mobile phone" also takes this branch. The IMEI, serial
        // and model come from combining the stored device with the cache's current device.
        if ("Mobile phone".equals(productCategory)) {
            String imei = DeviceUtil.getDeviceImei(userDevice, mConciergeCache.getCurrentDevice());
            String serial = DeviceUtil.getDeviceProductSerial(userDevice, mConciergeCache.getCurrentDevice());
            String modelCode = DeviceUtil.getDeviceModelCode(userDevice, mConciergeCache.getCurrentDevice());

            headers.put("X-IMEI", imei);
            headers.put("X-SerialNumber", serial);
            headers.put("X-Model",  modelCode);
        }

        headers.put("X-ProblemDescription", message);
        runOnUiThread(() -> mAgentWebView.loadUrl(mLiveChatUrl, headers));
    }

    /**
     * Clears the saved message and the failure flag and reloads the local page. It then shows the
     * form with close hidden 500 ms after the reload is requested, on the calling thread's looper.
     */
    public void startOverLiveChat(){
        PreferencesUtil.getInstance().putString("live_chat_temp_message", "");
        PreferencesUtil.getInstance().putBoolean("live_chat_failure", false);
        FormUtils.hideKeyboard(this);
        runOnUiThread(() -> {
            mLocalWebView.reload();
        });
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            showYourInformationFragment(true);
        }, 500);
    }

    /**
     * Each call adds a new fragment under the same tag rather than replacing the old one. It also
     * records a back-stack entry, but onBackPressed does not call super, so the back key opens the
     * exit dialog instead of popping that entry.
     */
    private void showYourInformationFragment(boolean hideClose) {
        mShowEditButton = hideClose;
        YourInformationFragment fragment = YourInformationFragment.newInstance(hideClose);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.your_information_container, fragment, "your_information_fragment_tag");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must press a button. The
     * cancel listener is responsible for clearing mAlertDialog so that the next request can open a
     * dialog.
     */
    private void showExitAlertDialog(DialogInterface.OnClickListener okOnClickListener,
                                     DialogInterface.OnClickListener cancelOnClickListener) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.live_chat_alert_dialog_message)
                    .setPositiveButton(android.R.string.ok, okOnClickListener)
                    .setNegativeButton(android.R.string.cancel, cancelOnClickListener)
                    .setCancelable(false)
                    .create();
            mAlertDialog.show();
        }
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.title_live_chat);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.LIVE_CHAT.value;
    }

    /**
     * Always opens the exit dialog; the activity finishes only on OK.
     */
    @Override
    public void onBackPressed() {
        showExitAlertDialog((dialog, which) -> finish(),
                (dialog, which) -> mAlertDialog = null);
    }
}
