package com.samsung.concierge.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.ScreenDriver;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.onboarding.TnCActivity;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;


import backend.BackendServer;
import signin.SamsungAccountStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: signing in with a Samsung account (the stand-in account screen) from onboarding merges
 * the account on the server and stores the token; the 409 "link accounts" and wrong-account
 * branches of the S3O screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class S3OSamsungActivityTest {

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = BackendServer.start(0);
        System.setProperty("concierge.backend", mServer.url());
        ScreenDriver.prepareDevice();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void newUserSignsInFromOnboardingAndGetsTheTermsScreen() throws Exception {
        ScreenDriver.Flow flow = new ScreenDriver.Flow();
        S3OSamsungActivity s3o = ScreenDriver.signInNewUser(flow, "new.user@mail.example");
        assertEquals(444, flow.signInRequest.requestCode);

        assertTrue(ScreenDriver.await(s3o::isFinishing, 15_000));
        assertEquals(Activity.RESULT_OK, shadowOf(s3o).getResultCode());
        String token = shadowOf(s3o).getResultIntent().getStringExtra("auth_token");
        assertEquals(token, PreferencesUtil.getInstance().getAuthString());
        assertTrue(PreferencesUtil.getInstance().isS3OLoggedIn());

        ScreenDriver.returnResult(flow.splash, flow.signInRequest, s3o);
        ShadowActivity.IntentForResult toTerms = ScreenDriver.nextForResult(flow.splash);
        assertNotNull("sign-in led to no screen", toTerms);
        assertEquals(TnCActivity.class.getName(), toTerms.intent.getComponent().getClassName());
        assertEquals(445, toTerms.requestCode);
    }

    @Test
    public void samsungAccountLinkedToAnotherUserEndsWithLinkAccountsError() throws Exception {
        addSamsungAccount("linked@mail.example", "sa-guid-linked-elsewhere");

        S3OSamsungActivity s3o = openSignInAsTheAppDoes();
        answerTokenRequest(s3o);

        assertTrue(ScreenDriver.await(s3o::isFinishing, 15_000));
        assertEquals(502, shadowOf(s3o).getResultCode());
        assertEquals("Need to link accounts", shadowOf(s3o).getResultIntent().getStringExtra("error"));
        assertFalse(PreferencesUtil.getInstance().isS3OLoggedIn());
    }

    @Test
    public void wrongAccountScreenContinuesWithTheNewAccount() throws Exception {
        addSamsungAccount("current@mail.example", "sa-guid-current");
        S3OSamsungActivity s3o = openSignInAsTheAppDoes();

        s3o.onWrongLoginAccount("previous@mail.example", "current@mail.example", "sa-token", "sa-guid-current");
        ScreenDriver.await(() -> s3o.findViewById(R.id.wrong_account_message) != null, 5_000);
        String message = ((TextView) s3o.findViewById(R.id.wrong_account_message)).getText().toString();
        assertTrue(message, message.contains("current@mail.example") && message.contains("previous@mail.example"));

        ((Button) s3o.findViewById(R.id.wrong_account_continue)).performClick();
        assertTrue(ScreenDriver.await(s3o::isFinishing, 15_000));
        assertEquals(Activity.RESULT_OK, shadowOf(s3o).getResultCode());
        assertEquals(PreferencesUtil.getInstance().getAuthString(),
                shadowOf(s3o).getResultIntent().getStringExtra("auth_token"));
    }

    private S3OSamsungActivity openSignInAsTheAppDoes() throws Exception {
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        S3OSamsungActivity.launch(owner, 444, true, true);
        Intent intent = shadowOf(owner).getNextStartedActivityForResult().intent;
        return ScreenDriver.open(intent);
    }

    private static void answerTokenRequest(S3OSamsungActivity s3o) throws Exception {
        ShadowActivity.IntentForResult toToken = ScreenDriver.nextForResult(s3o);
        assertEquals("com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN", toToken.intent.getAction());
        ScreenDriver.returnResult(s3o, toToken, ScreenDriver.open(toToken.intent));
    }

    private static void addSamsungAccount(String email, String guid) {
        AccountManager accountManager = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = new Account(email, SamsungAccountStandIn.ACCOUNT_TYPE);
        accountManager.addAccountExplicitly(account, null, null);
        accountManager.setUserData(account, SamsungAccountStandIn.KEY_USER_ID, guid);
    }
}
