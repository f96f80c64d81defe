/*
 * Runs a two-step sign-in and returns the outcome to the launching screen through setResult.
 * onCreate reads the cached auth token, SA access token and SA guid from PreferencesUtil and
 * clears the "s3o_logged_in" flag. It then starts SamsungAuthFragment. Its success callback either
 * reuses the cached auth token, when the SA token and guid match the cache, or hands off to
 * ChinchillaAuthFragment for a new one. Each callback that ends the flow sets a result through
 * setResultSucceed or setResultError and then finishes. A wrong-account answer shows
 * WrongAccountFragment in the bottom sheet, and dismissing that sheet cancels the flow.
 */
package com.samsung.concierge.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.samsung.concierge.fragments.ChinchillaAuthFragment;
import com.samsung.concierge.fragments.SamsungAuthFragment;
import com.samsung.concierge.fragments.WrongAccountFragment;
import com.samsung.concierge.s3o.util.ChinchillaUtil;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.views.BottomSheetView;

public class S3OSamsungActivity extends FragmentActivity
        implements
        ChinchillaAuthFragment.Listener,
        SamsungAuthFragment.Listener,
        WrongAccountFragment.Listener,
        BottomSheetView.OnDismissedListener {

    /**
     * Log tag used by setResultError.
     */
    private static final String TAG = S3OSamsungActivity.class.getSimpleName();

    /**
     * Auth token cached from an earlier sign-in; a non-empty value lets
     * onGetSamsungAuthTokenSucceed skip ChinchillaAuthFragment.
     */
    private String mAuthToken;
    /**
     * Starts as the cached value and is replaced with the fresh token before
     * ChinchillaAuthFragment runs, so onChinchillaAuthSucceed returns the newest pair.
     */
    private String mSamsungAccessToken; // SA access token
    private String mSamsungGuid; // SA guid

    private BottomSheetView mBottomSheetView;
    /**
     * When false, the window ignores touches and a wrong-account answer ends with error 501
     * instead of retrying.
     */
    private boolean mHasUI;
    /**
     * Only passed through to ChinchillaAuthFragment.
     */
    private boolean mSkipLoadingUi;

    /**
     * Shorthand for a flow with UI.
     */
    public static void launch(Activity owner, int requestCode) {
        launch(owner, requestCode, true);
    }

    /**
     * skip_loading_ui is always written as false by this variant.
     */
    public static void launch(Activity owner, int requestCode, boolean hasUI) {
        Intent intent = new Intent(owner, S3OSamsungActivity.class);
        intent.putExtra("has_ui", hasUI);
        intent.putExtra("skip_loading_ui", false);
        owner.startActivityForResult(intent, requestCode);
    }

    public static void launch(Activity owner, int requestCode, boolean hasUI, boolean skipLoadingUi) {
        Intent intent = new Intent(owner, S3OSamsungActivity.class);
        intent.putExtra("has_ui", hasUI);
        intent.putExtra("skip_loading_ui", skipLoadingUi);
        owner.startActivityForResult(intent, requestCode);
    }

    /**
     * Launches the login flow with a Samsung token that has expired.
     *
     * @param owner fragment requesting the login
     * @param requestCode result request code
     * @param samsungToken expired samsung token, may be empty
     * @param hasUI whether the login shows ui
     * @param skipLoadingUi whether the loading ui is skipped
     */
    public static void launch(Fragment owner, int requestCode, String samsungToken, boolean hasUI, boolean skipLoadingUi) {
        // The intent is built from the host activity, but startActivityForResult is called on the
        // fragment, so the fragment receives the result; the expired token is added only when
        // non-empty, so onCreate otherwise reads null.
        Intent intent = new Intent(owner.getActivity(), S3OSamsungActivity.class);
        if (!TextUtils.isEmpty(samsungToken)) {
            intent.putExtra("expired_token", samsungToken);
        }
        intent.putExtra("has_ui", hasUI);
        intent.putExtra("skip_loading_ui", skipLoadingUi);
        owner.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mAuthToken = PreferencesUtil.getInstance().getAuthString();
        mSamsungAccessToken = PreferencesUtil.getInstance().getSAAccessToken();
        mSamsungGuid = PreferencesUtil.getInstance().getSAGuid();

        String expiredSamsungToken = getIntent().getStringExtra("expired_token");
        // Cleared at the start, so the flag reads true again only after setResultSucceed.
        PreferencesUtil.getInstance().putBooleanWithAccountName("s3o_logged_in", false);

        // The defaults of true apply only to intents that lack these extras, since every launch
        // method writes both.
        mHasUI = getIntent().getBooleanExtra("has_ui", true);
        mSkipLoadingUi = getIntent().getBooleanExtra("skip_loading_ui", true);
        if (!mHasUI) {
            // The window flag is added before setContentView while the flow runs without touch
            // input.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        super.onCreate(savedInstanceState);
        setContentView(2130968617);
        mBottomSheetView = ((BottomSheetView) findViewById(2131755259));
        // Dismissing the sheet goes to onDismissed, which cancels the flow.
        mBottomSheetView.setOnDismissedListener(this);

        // The expired token is null when none was passed in.
        SamsungAuthFragment.launch(this, expiredSamsungToken, false);
    }

    @Override
    public void onBackPressed() {
        // Back only closes a showing sheet, which then cancels through onDismissed; otherwise the
        // press is ignored because super is not called.
        if (mBottomSheetView.isSheetShowing()) {
            mBottomSheetView.dismissSheet();
        }
    }

    /**
     * The fast path needs all three: the same SA token, the same guid and a non-empty cached auth
     * token; equals is called on the arguments, so both must be non-null here.
     */
    @Override
    public void onGetSamsungAuthTokenSucceed(String samsungId, String samsungAccessToken, String samsungGuid) {
        // Check whether the previously logged in chinchilla account match the same samsung account
        if (samsungAccessToken.equals(mSamsungAccessToken) && samsungGuid.equals(mSamsungGuid)
                && !TextUtils.isEmpty(mAuthToken)) {
            setResultSucceed(samsungId, mAuthToken, mSamsungAccessToken, mSamsungGuid);
            finish();
            return;
        }

        // Stored before the hand-off so setResultSucceed later persists and returns these new
        // values.
        mSamsungAccessToken = samsungAccessToken;
        mSamsungGuid = samsungGuid;
        ChinchillaAuthFragment.launch(this, samsungId, samsungAccessToken, samsungGuid, getOverrideChinchillaUrl(), false, mHasUI, mSkipLoadingUi);
    }

    @Override
    public void onNoSamsungAccountExist() {
        // Result codes separate failures: 500 token error, 501 no account or wrong account without
        // UI, 502 auth error, 503 missing permission, 401 empty or expired token.
        setResultError(501, "No Samsung account available");
        finish();
    }

    @Override
    public void onGetSamsungAuthTokenError(Throwable error) {
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        setResultError(500, error.getLocalizedMessage());
        finish();
    }

    @Override
    public void onGetSamsungAuthTokenCancelled() {
        Toast.makeText(this, 2131296792, Toast.LENGTH_LONG).show();
        // User cancellation maps to RESULT_CANCELED with the message in the "error" extra.
        setResultError(Activity.RESULT_CANCELED, getString(2131296792));
        finish();
    }

    @Override
    public void onGetSamsungAuthTokenEmpty() {
        Toast.makeText(this, 2131296792, Toast.LENGTH_LONG).show();
        setResultError(401, getString(2131297095));
        finish();
    }

    @Override
    public void onRequiredPermissionMissing(String permission) {
        setResultError(503, "Missing required permission: " + permission);
        finish();
    }

    @Override
    public void onSAGetSamsungAuthTokenExpired(Throwable error) {
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        setResultError(401, getString(2131297095));
        finish();
    }

    @Override
    public void onChinchillaAuthSucceed(String samsungId, String token) {
        // Pairs the new auth token with the SA values saved before ChinchillaAuthFragment was
        // launched.
        setResultSucceed(samsungId, token, mSamsungAccessToken, mSamsungGuid);
        finish();
    }

    @Override
    public void onWrongLoginAccount(String samsungId, String samsungIdCurrentLogin, String samsungAccessToken, String samsungGuid) {
        // The answer comes back through onContinueUsingUnmatchedEmailToLogin or
        // onReloginUsingAnotherEmail.
        WrongAccountFragment.launch(this, samsungId, samsungIdCurrentLogin, samsungAccessToken, samsungGuid);
        mBottomSheetView.show();
    }

    @Override
    public void onChinchillaAuthError(Exception error) {
        setResultError(502, error.getLocalizedMessage());
        finish();
    }

    @Override
    public void onSamsungTokenExpired(String samsungToken) {
        // Restarts the first step with the expired token.
        SamsungAuthFragment.launch(this, samsungToken, false);
    }

    @Override
    public void onDismissed(BottomSheetView sheetView) {
        // Same result as onGetSamsungAuthTokenCancelled, without the toast.
        setResultError(Activity.RESULT_CANCELED, getString(2131296792));
        finish();
    }

    @Override
    public void onContinueUsingUnmatchedEmailToLogin(String samsungId, String samsungAccessToken, String samsungGuid) {
        // The retry passes true where the first ChinchillaAuthFragment launch passes false.
        if (mHasUI) {
            ChinchillaAuthFragment.launch(this, samsungId, samsungAccessToken, samsungGuid, getOverrideChinchillaUrl(), true, mHasUI, mSkipLoadingUi);
        } else {
            setResultError(501, "Wrong Samsung email detect");
            finish();
        }
    }

    @Override
    public void onReloginUsingAnotherEmail() {
        // open system settings so the user can switch the samsung account
        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 1234);
    }

    /**
     * Clears the logged-in flag, logs the message and returns a copy of the launching intent with
     * an "error" extra.
     */
    private void setResultError(int resultCode, String error) {
        PreferencesUtil.getInstance().putBooleanWithAccountName("s3o_logged_in", false);
        if (!TextUtils.isEmpty(error)) {
            Log.e(TAG, error);
        }
        Intent data = new Intent(getIntent());
        data.putExtra("error", error);
        setResult(resultCode, data);
    }

    /**
     * Persists all values before returning them, so the next onCreate reads them as the cache for
     * the fast path.
     */
    private void setResultSucceed(String samsungId, String token, String samsungAccessToken, String samsungGuid) {
        PreferencesUtil.getInstance().putBooleanWithAccountName("s3o_logged_in", true);
        PreferencesUtil.getInstance().putAuthToken(token);
        PreferencesUtil.getInstance().putSAAcessToken(samsungAccessToken);
        PreferencesUtil.getInstance().putSAGuid(samsungGuid);

        Intent data = new Intent(getIntent());
        data.putExtra("account_name", samsungId);
        data.putExtra("auth_token", token);
        data.putExtra("samsung_access_token", samsungAccessToken);
        data.putExtra("samsung_guid", samsungGuid);

        setResult(RESULT_OK, data);
    }

    /**
     * Protected so a subclass can supply another URL; the default comes from ChinchillaUtil.
     */
    protected String getOverrideChinchillaUrl() {
        return ChinchillaUtil.getDefaultChinchillaUrl(this);
    }

    /**
     * True when some installed activity can handle the intent.
     */
    public boolean canResolveActivity(Intent intent) {
        PackageManager pm = getPackageManager();
        ComponentName cn = intent.resolveActivity(pm);
        if (cn != null) {
            return true;
        } else {
            return false;
        }
    }
}
