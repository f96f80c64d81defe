package signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.UUID;

/**
 * Stand-in for the Samsung account app (a sign-in service, not rebuilt): answers the intents that
 * the app's S3O sign-in sends to it, so the app's own sign-in code runs.
 * <ul>
 * <li>SIGNIN_POPUP / ADD_SAMSUNG_ACCOUNT: a plain account screen (e-mail field, sign-in and cancel
 * buttons). Signing in adds an account of type com.osp.app.signin to the AccountManager, with a
 * new user id (guid), and answers RESULT_OK; cancel or back answers RESULT_CANCELED.</li>
 * <li>REQUEST_ACCESSTOKEN: no screen; answers RESULT_OK with login_id (account name), user_id
 * (the account's guid) and its access_token (a new one the first time and after the caller reports
 * it expired), or error SAC_0102 when no account is signed in.</li>
 * </ul>
 * It checks no password and talks to no server.
 */
public class SamsungAccountStandIn extends Activity {

    public static final String ACCOUNT_TYPE = "com.osp.app.signin";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_ACCESS_TOKEN = "access_token";

    private EditText mEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN".equals(getIntent().getAction())) {
            answerAccessToken();
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mEmail = new EditText(this);
        mEmail.setHint("Samsung account e-mail");
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> signIn(mEmail.getText().toString().trim()));
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> onBackPressed());
        layout.addView(mEmail);
        layout.addView(signIn);
        layout.addView(cancel);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void signIn(String email) {
        if (TextUtils.isEmpty(email)) {
            mEmail.setError("Enter your e-mail");
            return;
        }
        AccountManager accountManager = AccountManager.get(this);
        Account account = new Account(email, ACCOUNT_TYPE);
        if (accountManager.addAccountExplicitly(account, null, null)) {
            accountManager.setUserData(account, KEY_USER_ID, UUID.randomUUID().toString());
        }
        setResult(RESULT_OK);
        finish();
    }

    private void answerAccessToken() {
        Account[] accounts = AccountManager.get(this).getAccountsByType(ACCOUNT_TYPE);
        Intent data = new Intent();
        if (accounts.length == 0) {
            data.putExtra("error_code", "SAC_0102");
            data.putExtra("error_message", "No Samsung account is signed in");
            setResult(1, data);
            return;
        }
        Account account = accounts[0];
        AccountManager accountManager = AccountManager.get(this);
        String token = accountManager.getUserData(account, KEY_ACCESS_TOKEN);
        // The same token is handed out until the caller reports it expired.
        if (token == null || token.equals(getIntent().getStringExtra("expired_access_token"))) {
            token = UUID.randomUUID().toString().replace("-", "");
            accountManager.setUserData(account, KEY_ACCESS_TOKEN, token);
        }
        data.putExtra("login_id", account.name);
        data.putExtra("user_id", accountManager.getUserData(account, KEY_USER_ID));
        data.putExtra("access_token", token);
        setResult(RESULT_OK, data);
    }
}
