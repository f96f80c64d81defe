/*
 * Merges and logs in a Samsung account through the injected IS3OAuthenticator and reports the
 * outcome to the host activity, which must implement Listener. launch packs the account details
 * into arguments and swaps this fragment into the activity's fragment container. onCreate then
 * injects dependencies, may show a progress dialog, builds a SamsungAccount that includes the
 * device's ANDROID_ID, and starts the request. The request runs on the io scheduler and its
 * callbacks arrive on the main thread, where onError sorts API errors into one of the Listener
 * callbacks. The subscription stays alive until onDestroy.
 */
package com.samsung.concierge.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.data.net.ChinchillaApiException;
import com.samsung.concierge.models.SamsungAccount;
import com.samsung.concierge.s3o.ChinchillaError;
import com.samsung.concierge.s3o.IS3OAuthenticator;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChinchillaAuthFragment extends Fragment {
    /**
     * Serves both as the fragment tag in the transaction and as the log tag.
     */
    public static final String TAG = ChinchillaAuthFragment.class.getSimpleName();

    /**
     * Filled by the application component's inject call in onCreate, which must happen before
     * processSamsungAccount uses it.
     */
    @Inject IS3OAuthenticator mS3OAuthenticator;

    private FragmentActivity mActivity;
    /**
     * Created only when has_ui is true and skip_loading_ui is false, so it may stay null;
     * dismissDialog checks for that.
     */
    private Dialog mDialog;
    private boolean mHasUI;
    private boolean mSkipLoadingUi;
    /**
     * Set from the host activity in onAttach and cleared in onDetach; every callback checks it for
     * null because the request can finish after the fragment detaches.
     */
    private Listener mListener;
    /**
     * Kept so that onDestroy can unsubscribe and stop further callbacks.
     */
    private Subscription mSubscription;

    /**
     * Callbacks the host activity receives on the main thread: success, a general failure, a
     * mismatched account, or an expired Samsung token.
     */
    public interface Listener {
        void onChinchillaAuthSucceed(String accountName, String authToken);
        void onChinchillaAuthError(Exception e);
        void onWrongLoginAccount(String previousSamsungEmail, String accountName, String accessToken, String guid);
        void onSamsungTokenExpired(String accessToken);
    }

    /**
     * The argument keys written here are the ones onCreate and the subscriber read back; replace
     * removes any fragment already in R.id.fragment, and commit runs asynchronously, so onAttach
     * and onCreate happen later.
     */
    public static void launch(FragmentActivity activity, String accountName, String accessToken, String guid,
                              String chinchillaUrlOverride, boolean forceLogin, boolean hasUI, boolean skipLoadingUi) {

        Bundle args = new Bundle();
        args.putString("account_name", accountName);
        args.putString("access_token", accessToken);
        args.putString("guid", guid);
        args.putString("chinchilla_url_override", chinchillaUrlOverride);
        args.putBoolean("force_login", forceLogin);
        args.putBoolean("has_ui", hasUI);
        args.putBoolean("skip_loading_ui", skipLoadingUi);

        Fragment fragment = new ChinchillaAuthFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, fragment, TAG).commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host activity does not implement Listener, instead of silently
        // dropping results.
        mListener = getListener();
        if (mListener == null) {
            throw new NullPointerException("Activity must implement ChinchillaAuthFragment.Listener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConciergeApplication conciergeApplication = (ConciergeApplication) getActivity().getApplication();
        // Injection must come before processSamsungAccount, which calls mS3OAuthenticator.
        conciergeApplication.getComponent().inject(this);
        mActivity = getActivity();

        // The default of true applies only when the argument is missing; launch always supplies
        // it.
        mHasUI = getArguments().getBoolean("has_ui", true);
        mSkipLoadingUi = getArguments().getBoolean("skip_loading_ui", false);
        if (mHasUI && !mSkipLoadingUi) {
            mDialog = createDialog();
            mDialog.show();
        }

        String accessToken = getArguments().getString("access_token");
        String guid = getArguments().getString("guid");
        boolean forceLogin = getArguments().getBoolean("force_login");
        // The device's ANDROID_ID becomes the deviceId of the SamsungAccount sent to the
        // authenticator.
        String deviceId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        SamsungAccount samsungAccount = new SamsungAccount(
                accessToken,
                guid,
                deviceId,
                forceLogin);

        processSamsungAccount(samsungAccount);
    }

    @Override
    public void onDestroy() {
        // Null if processSamsungAccount never ran; unsubscribing stops callbacks from reaching a
        // destroyed fragment.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once the listener is cleared, later results no longer reach the host, and the dialog is
        // dismissed so it does not outlive the attachment.
        mListener = null;
        dismissDialog();
    }

    /**
     * Wraps the message in a plain Exception so that every failure reaches onChinchillaAuthError
     * the same way.
     */
    protected void fail(String errorMsg) {
        fail(new Exception(errorMsg));
    }

    /**
     * Dismisses the dialog even when no listener is attached.
     */
    private void fail(Exception e) {
        if (mListener != null) {
            mListener.onChinchillaAuthError(e);
        }
        dismissDialog();
    }

    private Dialog createDialog() {
        FragmentActivity activity = getActivity();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
        dialog.setMessage(activity.getText(2131296797));
        // Keeps the user from closing the spinner; only dismissDialog closes it.
        dialog.setCancelable(false);
        return dialog;
    }

    private void processSamsungAccount(SamsungAccount samsungAccountParam) {
        // subscribeOn moves the login work to the io scheduler, while observeOn delivers onNext,
        // onError and onCompleted on the main thread, so they can touch the dialog and the
        // listener.
        mSubscription = mS3OAuthenticator.mergeAndLoginSamsungAccount(samsungAccountParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted");
                // Dismissing here rather than in onNext keeps the spinner up until the stream
                // ends.
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Errors that arrive once the fragment is no longer added are dropped, so no
                // listener call or dialog work happens.
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                if (e instanceof ChinchillaApiException) {
                    Bundle args = getArguments();
                    ChinchillaApiException apiException = (ChinchillaApiException) e;
                    int statusCode = apiException.response().code();
                    // The 409 check comes first, so a conflict reports "Need to link accounts"
                    // whatever the error body holds.
                    if (statusCode == 409) {
                        fail("Need to link accounts");
                    } else {
                        ChinchillaError chinchillaError = apiException.chinchillaError();
                        String detail = chinchillaError.getDetail();
                        String message = chinchillaError.getMessage();

                        // Only the first entry is used; if it is non-empty it is passed as the
                        // previous Samsung email to onWrongLoginAccount with the launch arguments,
                        // and the checks below are skipped.
                        List<String> notValidSamsungAccount = chinchillaError.getNotValidSamsungAccount();
                        if (notValidSamsungAccount != null && !notValidSamsungAccount.isEmpty()) {
                            String previousSamsungEmail = notValidSamsungAccount.get(0);
                            if (!TextUtils.isEmpty(previousSamsungEmail)) {
                                if (mListener != null) {
                                    mListener.onWrongLoginAccount(previousSamsungEmail,
                                            args.getString("account_name"),
                                            args.getString("access_token"),
                                            args.getString("guid"));
                                }
                                dismissDialog();
                                return;
                            }
                        }

                        // Only this exact detail text selects the expired-token path; any other
                        // detail falls through to the message check.
                        if (!TextUtils.isEmpty(detail) && detail.equals("Cannot find auth token from pool")) {
                            if (mListener != null) {
                                mListener.onSamsungTokenExpired(args.getString("access_token"));
                            }
                            dismissDialog();

                        } else if (!TextUtils.isEmpty(message)) {
                            fail(message);
                        } else {
                            // Example: status 500 with an empty message and detail gives "HTTP
                            // Status-Code 500 >>> " followed by the body text, and if reading the
                            // body throws, just "HTTP Status-Code 500".
                            try {
                                String responseTxt = apiException.response().errorBody().string();
                                fail("HTTP Status-Code " + statusCode + " >>> " + responseTxt);
                            } catch (Exception ignored) {
                                fail("HTTP Status-Code " + statusCode);
                            }
                        }
                    }
                } else {
                    // Any Throwable other than ChinchillaApiException reports its localized
                    // message.
                    fail(e.getLocalizedMessage());
                }
            }

            @Override
            public void onNext(String authToken) {
                // A null or empty token counts as a failure even though the stream itself
                // succeeded.
                if (TextUtils.isEmpty(authToken)) {
                    fail("Can not get auth token");
                } else {
                    Log.d(TAG, "authToken received");
                    // The account name comes from the launch arguments, not from the
                    // authenticator's result.
                    String accountName = getArguments().getString("account_name");
                    if (mListener != null) {
                        mListener.onChinchillaAuthSucceed(accountName, authToken);
                    }
                }
            }
        });
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private Listener getListener() {
        mActivity = getActivity();
        // Also refreshes mActivity, and returns null when there is no activity or it is not a
        // Listener, which onAttach turns into an exception.
        return (mActivity != null && mActivity instanceof Listener) ? (Listener) mActivity : null;
    }
}
