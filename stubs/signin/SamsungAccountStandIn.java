package signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
 * It checks no password. As the account service that the app's server asks about a token, it
 * tells the backend replacement (system property concierge.backend, when set) each token it hands
 * out, with the account's guid and e-mail: POST /account/tokens/.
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
        publish(token, data.getStringExtra("user_id"), account.name);
        setResult(RESULT_OK, data);
    }

    /** Tells the account service whose token this is, before the app hands it to its server. */
    private static void publish(String token, String guid, String email) {
        String backend = System.getProperty("concierge.backend");
        if (TextUtils.isEmpty(backend)) {
            return;
        }
        Thread post = new Thread(() -> {
            try {
                JSONObject body = new JSONObject().put("access_token", token).put("guid", guid).put("email", email);
                HttpURLConnection connection = (HttpURLConnection) new URL(backend + "/account/tokens/").openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException | JSONException e) {
                Log.w("SamsungAccountStandIn", "account service not told of the token", e);
            }
        });
        post.start();
        try {
            post.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
