/*
 * Headless fragment that gets an access token from the device's account sign-in app and reports
 * each outcome to the hosting activity through Listener. onCreate checks GET_ACCOUNTS, then
 * requests a token directly when an account of type com.osp.app.signin exists, or else opens an
 * add-account screen first. That screen's result (request code 1) leads on to the token request
 * (request code 2). Both intents share the extras set by buildBaseSamsungIntent, and every failure
 * path ends in onGetSamsungAuthTokenError via the fail overloads. Token request errors that carry
 * an error code are also reported to Crashlytics.
 */
package com.samsung.concierge.fragments;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.activities.S3OSamsungActivity;
import com.samsung.concierge.s3o.util.ManifestMetadata;
import com.samsung.concierge.s3o.util.S3ODeviceUtil;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.PrefUtils;

public class SamsungAuthFragment extends Fragment {

    private static final String TAG = SamsungAuthFragment.class.getSimpleName();

    /**
     * onAttach casts the host activity to this type, so every host must implement it.
     */
    public interface Listener {

        void onNoSamsungAccountExist();
        void onGetSamsungAuthTokenSucceed(String samsungUsername, String accessToken, String userId);
        void onGetSamsungAuthTokenEmpty();
        void onGetSamsungAuthTokenCancelled();
        void onGetSamsungAuthTokenError(Throwable error);
        void onSAGetSamsungAuthTokenExpired(Throwable error);
        void onRequiredPermissionMissing(String permission);

    }

    /**
     * Assigned in onAttach and cleared in onDetach, so callbacks can only be reached while the
     * fragment is attached.
     */
    private Listener mListener;

    /**
     * The intent helpers cast this to S3OSamsungActivity, so the host must also be of that type.
     */
    private FragmentActivity mActivity;


    /**
     * Replaces whatever fragment is in the container with a new instance tagged TAG;
     * commitAllowingStateLoss lets this run even after the activity has saved its state.
     */
    public static void launch(FragmentActivity activity, String expiredToken,
                              boolean isLoginMode) {
        Fragment fragment = new SamsungAuthFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_login_mode", isLoginMode);

        // Null and empty tokens are both left out, so getExpiredToken returns null and no expired
        // token is sent.
        if(!TextUtils.isEmpty(expiredToken)) {
            bundle.putString("expired_token", expiredToken);
        }
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(2131755251, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on onAttach having set mActivity, which the fragment lifecycle runs before
        // onCreate.
        S3ODeviceUtil.PermissionChecker checker = new S3ODeviceUtil.PermissionChecker(mActivity);
        String permission = Manifest.permission.GET_ACCOUNTS;
        if (checker.isGranted(permission)) {
            // When an account already exists, the add-account screen is skipped and the flow goes
            // straight to the token request.
            Account[] accounts = AccountManager.get(mActivity).getAccountsByType("com.osp.app.signin");
            if (accounts.length > 0) {
                requestAccessToken();
            } else {
                // launch never puts has_ui, so fragments created by launch take the default of
                // true and show the add-account screen.
                if (getArguments().getBoolean("has_ui", true)) {
                    requestAddSamsungAccount();
                } else {
                    mListener.onNoSamsungAccountExist();
                }
            }
        } else {
            mListener.onRequiredPermissionMissing(permission);
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        mActivity = getActivity();
        if (mActivity == null || !(mActivity instanceof Listener)) {
            throw new NullPointerException("Activity must implement SamsungAuthFragment.Listener");
        }

        mListener = (Listener) mActivity;
    }

    @Override public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 match the startActivityForResult calls in requestAddSamsungAccount and
        // requestAccessToken.
        switch (requestCode) {
            case 1:
                handleAddSamsungAccountResult(resultCode, data);
                break;
            case 2:
                handleGetAccessTokenResult(resultCode, data);
                break;
        }
    }

    /**
     * Maps the token result to a single listener callback. OK with a blank token, such as "  ",
     * counts as empty. CANCELED means cancelled. Any other code is an error, and its error_code
     * picks the path: SAC_0102 means no account, SAC_0402 means expired, and anything else goes to
     * fail.
     */
    private void handleGetAccessTokenResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String username = data.getStringExtra("login_id");
            String accessToken = data.getStringExtra("access_token");
            String userId = data.getStringExtra("user_id");
            if (accessToken == null || accessToken.trim().isEmpty()) {
                mListener.onGetSamsungAuthTokenEmpty();
            } else {
                mListener.onGetSamsungAuthTokenSucceed(username, accessToken, userId);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            mListener.onGetSamsungAuthTokenCancelled();
        } else {
            // Error
            if(data == null) {
                logToCrashlytics("SA_AUTH_ERROR_UNKNOWN", "Unknown error");
                fail("Unknown error");

            } else {
                String errCode = data.getStringExtra("error_code");
                String errMsg = data.getStringExtra("error_message");
                // Once the message is defaulted it is never empty, so only a missing errCode skips
                // the Crashlytics report; a code with no message is logged as "Unknown error"
                // under that code.
                errMsg = TextUtils.isEmpty(errMsg) ? "Unknown error" : errMsg;

                if (!TextUtils.isEmpty(errCode) && !TextUtils.isEmpty(errMsg)) {
                    logToCrashlytics(errCode, errMsg);
                }
                // Calling equalsIgnoreCase on the constant tolerates a null errCode, which then
                // falls through to fail.
                if ("SAC_0102".equalsIgnoreCase(errCode)) {
                    mListener.onNoSamsungAccountExist();
                } else if("SAC_0402".equalsIgnoreCase(errCode)) {
                    mListener.onSAGetSamsungAuthTokenExpired(new Exception(errMsg));
                } else {
                    Log.e(TAG, "SA get access token error [" + errCode + "] " + errMsg);

                    fail(errMsg);
                }
            }
        }
    }

    /**
     * A successful add-account leads straight to the token request. An error without an
     * error_message extra gets a text chosen by result code: for example, 3 gives "Network error"
     * and any unlisted code gives "Unknown error".
     */
    private void handleAddSamsungAccountResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            requestAccessToken();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            mListener.onGetSamsungAuthTokenCancelled();
        } else {
            String errMsg = null;
            if (data != null) {
                errMsg = data.getStringExtra("error_message");
            }
            if (TextUtils.isEmpty(errMsg)) {
                switch (resultCode) {
                    case 1:
                        errMsg = "Sign in failure";
                        break;
                    case 3:
                        errMsg = "Network error";
                        break;
                    case 10:
                        errMsg = "Samsung Account update";
                        break;
                    default:
                        errMsg = "Unknown error";
                        break;
                }
            }

            Log.e(TAG, "SA add account error: " + errMsg);
            fail(errMsg);

        }
    }

    /**
     * A null intent means no installed app resolves the action, and that is reported through fail
     * with a string resource.
     */
    private void requestAccessToken() {
        Intent accessTokenIntent = findGetAccessTokenIntent();
        if (accessTokenIntent == null) {
            fail(2131296796);
        } else {
            startActivityForResult(accessTokenIntent, 2);
        }
    }

    private Intent findGetAccessTokenIntent() {
        Intent accessTokenIntent = buildBaseSamsungIntent("com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN");
        // Asks for login_id and user_id to be returned, which handleGetAccessTokenResult reads
        // from the result intent.
        String[] additionalKeys = {
                "login_id",
                "user_id"
        };
        accessTokenIntent.putExtra("additional", additionalKeys);
        accessTokenIntent.putExtra("progress_theme", "invisible");

        // The expired token from launch, when one was given, goes out as expired_access_token.
        String oldToken = getExpiredToken();
        if (oldToken != null) {
            accessTokenIntent.putExtra("expired_access_token", oldToken);
        }

        return ((S3OSamsungActivity) mActivity).canResolveActivity(accessTokenIntent) ? accessTokenIntent : null;
    }

    private void requestAddSamsungAccount() {
        Intent addAccountIntent = findAddAccountIntent();
        // This runs before the resolve check, so it happens whether or not the add-account screen
        // can open.
        PrefUtils.getInstance().resetFirsLaunch();
        if (addAccountIntent == null) {
            fail(2131296796);
        } else {
            startActivityForResult(addAccountIntent, 1);
        }
    }

    /**
     * Prefers the SIGNIN_POPUP action and falls back to the second add-account action with
     * MODE=ADD_ACCOUNT only when the first cannot be resolved; returns null when neither can.
     */
    private Intent findAddAccountIntent() {
        Intent addAccountIntent = buildBaseSamsungIntent("com.msc.action.samsungaccount.SIGNIN_POPUP");
        if (!((S3OSamsungActivity) mActivity).canResolveActivity(addAccountIntent)) {
            addAccountIntent = buildBaseSamsungIntent("com.osp.app.signin.action.ADD_SAMSUNG_ACCOUNT");
            addAccountIntent.putExtra("MODE", "ADD_ACCOUNT");
            return ((S3OSamsungActivity) mActivity).canResolveActivity(addAccountIntent) ? addAccountIntent : null;
        }
        return addAccountIntent;
    }

    private Intent buildBaseSamsungIntent(String action) {
        String packageName = mActivity.getPackageName();
        Intent addAccountIntent = new Intent(action);
        // The client id and secret are read from this package's manifest metadata, and both
        // requests carry them together with the package name and a fixed OSP_VER.
        addAccountIntent.putExtra("client_id", ManifestMetadata.getValue(mActivity, packageName, "com.samsung.s3o.samsungAccountsClientId"));
        addAccountIntent.putExtra("client_secret", ManifestMetadata.getValue(mActivity, packageName, "com.samsung.s3o.samsungAccountsClientSecret"));
        addAccountIntent.putExtra("mypackage", packageName);
        addAccountIntent.putExtra("OSP_VER", "OSP_02");
        return addAccountIntent;
    }

    /**
     * The int form resolves a string resource, the String form wraps the text in an Exception, and
     * both end in the Throwable form.
     */
    protected void fail(int errorMsgRes) {
        fail(new Exception(getString(errorMsgRes)));
    }

    protected void fail(String errorMsg) {
        fail(new Exception(errorMsg));
    }

    protected void fail(Throwable error) {
        mListener.onGetSamsungAuthTokenError(error);
    }

    private String getExpiredToken() {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getString("expired_token");
    }

    /**
     * Reports the same error twice: once as a Crashlytics string keyed by the error code, holding
     * the enriched message, and once as a logged non-fatal exception.
     */
    private void logToCrashlytics(String errCode, String errMsg) {
        Exception exp = new Exception(errMsg);
        logNonFatalFabricExpWithKey(errCode, exp);
        ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(exp));
    }

    /**
     * Builds a new exception whose message adds device identifiers and whose cause is e. If a
     * DeviceUtil call throws, that field and the ones after it stay null and print as "null"; for
     * example, a throwing getIMEI leaves imei and model null but keeps deviceID and serial.
     */
    private Exception getNonFatalFabricExp(Throwable e){
        StringBuilder bld = new StringBuilder("SA Auth error: user not login yet");
        String deviceID = null;
        String serial = null;
        String deviceIMEI = null;
        String model = null;
        try {
            deviceID = DeviceUtil.getAndroidID();
            serial = DeviceUtil.getSerial();
            deviceIMEI = DeviceUtil.getIMEI(getActivity());
            model = DeviceUtil.getModel();
        } catch (Exception sSecEx) {
            // device details are optional in the report
        }
        bld.append(" deviceID=").append(deviceID).append(" serial=").append(serial)
                .append(" imei=").append(deviceIMEI).append(" model=").append(model)
                .append(" ").append(e);
        return new Exception(bld.toString(), e);
    }

    private void logNonFatalFabricExpWithKey(String key, Throwable e) {
        Exception fabricExp = getNonFatalFabricExp(e);
        String value = fabricExp.getLocalizedMessage();
        Crashlytics.setString(key, value);
    }

}
