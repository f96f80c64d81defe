/*
 * Shows a repair-service web page in a WebView, with the address built from the cached user's
 * country. onCreate injects the cache, starts a user lookup on an IO thread and shows a spinner
 * dialog. The lookup's result is delivered on the main thread, where it picks a country code,
 * builds the page address and loads it. The spinner closes when the page finishes loading, when
 * the lookup fails, or on pause, and onDestroy cancels the lookup through mViewSubscription.
 * JavaScript alerts from the page appear as a non-cancelable ConfirmedDialog.
 */
package com.samsung.concierge.supports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.BaseUrls;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.dialogs.ConfirmedDialog;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.UserUtil;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class RepairServiceActivity extends MainActivity {

    /**
     * Filled by RepairServiceActivity_MembersInjector during the inject call in onCreate and read
     * by getUserCountrySubscription, so the lookup must start after injection.
     */
    @Inject
    IConciergeCache mConciergeCache;

    /**
     * Null when no dialog is pending. showLoadingDialog builds one only while this is null, and
     * onPause sets it back to null.
     */
    ProgressDialog mLoadingDialog;

    private WebView mWebView;
    /**
     * Last address loaded, already lowercased. Only a successful user lookup sets it.
     */
    private String mUrl;

    private CompositeSubscription mViewSubscription;

    public static Intent newIntent(Context context){
        Intent intent = new Intent(context, RepairServiceActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before getUserCountrySubscription below, which reads
        // mConciergeCache.
        DaggerRepairServiceComponent.builder()
                .applicationComponent(((ConciergeApplication) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
        setContentView(R.layout.activity_repair_service);

        MultipleAssignmentSubscription multipleAssignmentSubscription = new MultipleAssignmentSubscription();
        // The composite starts out holding an empty MultipleAssignmentSubscription and then gains
        // the user lookup; unsubscribing it in onDestroy ends both.
        mViewSubscription = new CompositeSubscription(multipleAssignmentSubscription);

        // The lookup starts before mWebView is assigned. Its callbacks arrive through the main
        // thread's queue after onCreate returns, and by then both the view and the spinner exist.
        mViewSubscription.add(getUserCountrySubscription());

        mWebView = (WebView) findViewById(R.id.repair_webView);

        // Page scripts must run for the onJsAlert handler below to receive any alerts.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A finished page load is the normal way the spinner closes.
                closeLoadingDialog();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                ConfirmedDialog confirmedDialog = new ConfirmedDialog.Builder(RepairServiceActivity.this)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.button_ok, (dialog, which) -> {
                                        dialog.dismiss();
                                        result.confirm();
                                    })
                                    .build();

                confirmedDialog.setCancelable(false);
                confirmedDialog.show();

                return true;
            }
        });

        showLoadingDialog();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismissing here and then clearing the field makes closeLoadingDialog a no-op after a
        // pause, and lets a later showLoadingDialog build a new dialog.
        if(mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }

        mLoadingDialog = null;
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops a lookup still in flight from loading a URL into
        // this activity's WebView afterwards. The null check covers an onCreate that never got
        // this far.
        if (mViewSubscription != null) {
            mViewSubscription.unsubscribe();
        }

        super.onDestroy();
    }


    @Override
    public String getToolbarTitle() {
        return getString(R.string.menu_repair_service);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    public void closeLoadingDialog(){
        // Nothing happens while the activity is finishing. Otherwise only an existing, showing
        // dialog is dismissed, so repeated calls are harmless.
        if(!isFinishing()){
            if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                mLoadingDialog.dismiss();
            }
        }
    }

    private Subscription getUserCountrySubscription() {
        // The cache is read on an IO thread and unsubscribed there too, while results come back on
        // the main thread so they can touch the WebView and dialogs.
        return mConciergeCache.getUser().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   // On error no URL is loaded; the user gets a toast and the
                                   // spinner closes, leaving the WebView empty.
                                   Log.e("RepairService", "Failed to get User for Repair Service");
                                   CommonUtils.toastMessage(RepairServiceActivity.this, "There was an error loading the Repair Service page. Please try again later");
                                   closeLoadingDialog();
                               }

                               @Override
                               public void onNext(User user) {
                                   String userCountry = "";
                                   // A null country leaves the empty string in place, so null and
                                   // empty both take the default below.
                                   if (CommonUtils.getUserCountry(user) != null) {
                                       userCountry = CommonUtils.getUserCountry(user);
                                   }

                                   if (TextUtils.isEmpty(userCountry)) {
                                       userCountry = "sg"; // default country code
                                   } else {
                                       // Only a non-empty value is converted; the "sg" default is
                                       // used as is.
                                       userCountry =
                                               UserUtil.convertCountryIsoCode3toIsoCode2(userCountry);
                                   }

                                   mUrl = buildRepairUrl(userCountry);
                                   // The whole address is lowercased, not just the country. For
                                   // example, a converted code SG yields the path segment
                                   // sg/history/search_history.
                                   mUrl = mUrl.toLowerCase();
                                   mWebView.loadUrl(mUrl);
                               }
                           }
                );
    }

    public void showLoadingDialog(){
        // At most one dialog exists while mLoadingDialog is non-null, and none is built for an
        // activity that is finishing or destroyed.
        if(!isFinishing() && !isDestroyed() && mLoadingDialog == null){
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            mLoadingDialog.setMessage(getString(R.string.progress_dialog_please_wait));

            mLoadingDialog.setIndeterminate(true);
            // Touches outside the spinner do not close it.
            mLoadingDialog.setCanceledOnTouchOutside(false);

            mLoadingDialog.show();
        }
    }

    /**
     * Receives the converted or default code from onNext and places it as the path segment before
     * /history/search_history.
     */
    private String buildRepairUrl(String country){
        // The country is inserted as-is, with no encoding, so it must already be a plain path
        // segment.
        // Fetched from the backend replacement when the concierge.backend setting is given.
        return BaseUrls.page("https://service-portal.example/" + country + "/history/search_history");
    }
}
