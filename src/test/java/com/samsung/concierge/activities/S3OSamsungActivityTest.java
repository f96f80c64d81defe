/*
 * Exercises the S3O sign-in screen against a backend replacement started for each test. It covers
 * a new user's full sign-in from onboarding, an account already linked to another user after a
 * guest login, and the continue path of the wrong-account screen. Sign-in either runs through
 * ScreenDriver.signInNewUser from the splash, or openSignInAsTheAppDoes launches the screen from a
 * plain activity with request code 444. The token request is answered by opening the activity that
 * handles it and returning that activity's result.
 */
package com.samsung.concierge.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.ScreenDriver;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.onboarding.TnCActivity;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: signing in with a Samsung account (the stand-in account screen) from onboarding merges
 * the account on the server (a new user with the account's e-mail) and stores the token; the 409
 * "link accounts" and wrong-account branches of the S3O screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class S3OSamsungActivityTest {

    /**
     * A fresh server, backend property and prepared device for each test, so accounts and tokens
     * from one test do not reach the next.
     */
    @Rule
    public final ScreenDriver.Backend mBackend = new ScreenDriver.Backend();

    @Test
    public void newUserSignsInFromOnboardingAndGetsTheTermsScreen() throws Exception {
        ScreenDriver.Flow flow = new ScreenDriver.Flow();
        S3OSamsungActivity s3o = ScreenDriver.signInNewUser(flow, "new.user@mail.example");
        // The splash asks for sign-in with request code 444, the same code the other tests pass to
        // launch.
        assertEquals(444, flow.signInRequest.requestCode);

        assertTrue(ScreenDriver.await(s3o::isFinishing, 15_000));
        assertEquals(Activity.RESULT_OK, shadowOf(s3o).getResultCode());
        String token = shadowOf(s3o).getResultIntent().getStringExtra("auth_token");
        // The token handed back to the caller must be the one persisted in preferences.
        assertEquals(token, PreferencesUtil.getInstance().getAuthString());
        assertTrue(PreferencesUtil.getInstance().isS3OLoggedIn());
        // Read with the stored token, so it shows the merged user: e-mail taken from the account,
        // no names yet.
        String profile = mBackend.read("/api/profile/").replace(" ", "");
        assertTrue(profile, profile.contains("\"samsung_email\":\"new.user@mail.example\"")
                && profile.contains("\"email\":\"new.user@mail.example\"") && !profile.contains("first_name"));

        ScreenDriver.returnResult(flow.splash, flow.signInRequest, s3o);
        ShadowActivity.IntentForResult toTerms = ScreenDriver.nextForResult(flow.splash);
        assertNotNull("sign-in led to no screen", toTerms);
        assertEquals(TnCActivity.class.getName(), toTerms.intent.getComponent().getClassName());
        // After a successful sign-in the splash moves on to the terms with request code 445.
        assertEquals(445, toTerms.requestCode);
    }

    @Test
    public void samsungAccountLinkedToAnotherUserEndsWithLinkAccountsError() throws Exception {
        // Signed in as a guest ("Later"), the phone's Samsung account belongs to another user.
        ((ConciergeApplication) RuntimeEnvironment.getApplication()).getAppComponent().s3OAuthenticator()
                .addAnonymousAccount().toBlocking().single();
        // Registers a device account with a guid the backend links to another user; the returned
        // token is not needed here.
        ScreenDriver.samsungAccount("linked@mail.example", "sa-guid-linked-elsewhere");

        S3OSamsungActivity s3o = openSignInAsTheAppDoes();
        answerTokenRequest(s3o);

        assertTrue(ScreenDriver.await(s3o::isFinishing, 15_000));
        // 502 is the result code this branch sets, with the error text carried in the result
        // intent.
        assertEquals(502, shadowOf(s3o).getResultCode());
        assertEquals("Need to link accounts", shadowOf(s3o).getResultIntent().getStringExtra("error"));
        // A refused merge leaves nothing stored as logged in.
        assertFalse(PreferencesUtil.getInstance().isS3OLoggedIn());
    }

    @Test
    public void wrongAccountScreenContinuesWithTheNewAccount() throws Exception {
        // The token the account activity issues for this account, passed to the wrong-account
        // callback below.
        String token = ScreenDriver.samsungAccount("current@mail.example", "sa-guid-current");
        S3OSamsungActivity s3o = openSignInAsTheAppDoes();

        // Calls the callback directly with a previous and a current e-mail, as if a different
        // account than before had signed in.
        s3o.onWrongLoginAccount("previous@mail.example", "current@mail.example", token, "sa-guid-current");
        // Waits up to 5 s for the wrong-account message to be shown before reading it.
        ScreenDriver.await(() -> s3o.findViewById(R.id.wrong_account_message) != null, 5_000);
        String message = ((TextView) s3o.findViewById(R.id.wrong_account_message)).getText().toString();
        assertTrue(message, message.contains("current@mail.example") && message.contains("previous@mail.example"));

        ((Button) s3o.findViewById(R.id.wrong_account_continue)).performClick();
        assertTrue(ScreenDriver.await(s3o::isFinishing, 15_000));
        assertEquals(Activity.RESULT_OK, shadowOf(s3o).getResultCode());
        // Continuing stores a token and returns it, so the result intent must match preferences.
        assertEquals(PreferencesUtil.getInstance().getAuthString(),
                shadowOf(s3o).getResultIntent().getStringExtra("auth_token"));
    }

    private S3OSamsungActivity openSignInAsTheAppDoes() throws Exception {
        // A bare activity serves as the caller, so the screen is started for a result as the app
        // does.
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        S3OSamsungActivity.launch(owner, 444, true, true);
        // The intent that launch started; it is read from the for-result list, so launch must
        // start it for a result.
        Intent intent = shadowOf(owner).getNextStartedActivityForResult().intent;
        return ScreenDriver.open(intent);
    }

    private static void answerTokenRequest(S3OSamsungActivity s3o) throws Exception {
        ShadowActivity.IntentForResult toToken = ScreenDriver.nextForResult(s3o);
        // The screen must request its access token through this action, which the device's account
        // activity answers.
        assertEquals("com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN", toToken.intent.getAction());
        ScreenDriver.returnResult(s3o, toToken, ScreenDriver.open(toToken.intent));
    }
}
