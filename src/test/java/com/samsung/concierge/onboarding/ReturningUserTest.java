/*
 * Follows a returning user and a reconnecting user through the app, using ScreenDriver and its
 * backend rule. The first test signs up a new user and relaunches from the launcher intent. It
 * then hands each for-result screen back to its caller in order, after which the splash screen
 * must start HomeActivity. The second test stores a signed-in user's preferences, opens a terms
 * screen, turns on offline mode and sends a connectivity broadcast, and then expects a dialog
 * whose OK button starts SplashActivity.
 */
package com.samsung.concierge.onboarding;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.samsung.concierge.R;
import com.samsung.concierge.ScreenDriver;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.activities.GLTermsActivity;
import com.samsung.concierge.activities.S3OSamsungActivity;
import com.samsung.concierge.home.HomeActivity;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.StreamSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 5: a returning user goes from the launcher through the silent sign-in straight home, and a
 * signed-in user who comes back online is asked to relaunch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class ReturningUserTest {

    @Rule
    public final ScreenDriver.Backend mBackend = new ScreenDriver.Backend();

    @Test
    public void returningUserGoesStraightHome() throws Exception {
        // Signing up first leaves the stored state of a user who has finished sign-in, terms and
        // profile, so the relaunch takes the returning path.
        firstRun();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, ScreenDriver.launcherIntent()).setup().get();
        ShadowActivity.IntentForResult toSignIn = ScreenDriver.nextForResult(splash);
        assertEquals(S3OSamsungActivity.class.getName(), toSignIn.intent.getComponent().getClassName());
        S3OSamsungActivity s3o = ScreenDriver.open(toSignIn.intent);
        ShadowActivity.IntentForResult toToken = ScreenDriver.nextForResult(s3o);
        // The token screen's result must reach the sign-in screen before that screen finishes, and
        // the await allows up to 15 seconds for this.
        ScreenDriver.returnResult(s3o, toToken, ScreenDriver.open(toToken.intent));
        assertTrue(ScreenDriver.await(s3o::isFinishing, 15_000));
        // The sign-in screen's result is handed to the splash screen only after the sign-in screen
        // has finished, and only then does the splash screen start its next screen.
        ScreenDriver.returnResult(splash, toSignIn, s3o);

        Intent next = ScreenDriver.nextStarted(splash);
        assertNotNull("the returning user was taken nowhere", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Home registers this phone, which the start-up checks already recorded: one record of it.
        ViewGroup phoneCard = (ViewGroup) ScreenDriver.open(next).findViewById(R.id.my_device);
        // Waits for the device card to show one child, then counts device records whose JSON
        // contains the serial in quotes, so a longer value that only contains the serial is not
        // counted; a count of 1 means the phone was recorded once.
        assertTrue(ScreenDriver.await(() -> phoneCard.getChildCount() == 1, 15_000));
        JsonArray devices = new JsonParser().parse(mBackend.read("/api/devices/")).getAsJsonArray();
        assertEquals(1, StreamSupport.stream(devices.spliterator(), false)
                .filter(d -> d.toString().contains('"' + DeviceUtil.getSerial() + '"')).count());
    }

    @Test
    public void backOnlineAfterOfflineAsksToRelaunch() throws Exception {
        // What the app keeps for a signed-in user.
        PreferencesUtil.getInstance().putAuthToken("token-of-signed-in-user");
        PreferencesUtil.getInstance().putPublicUserId("u-1001");
        PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", true);
        GLTermsActivity screen = ScreenDriver.open(GLTermsActivity.newInstance(RuntimeEnvironment.getApplication(),
                1L, "Terms", "<p>Terms</p>", "treats"));
        // Offline mode is turned on before the connectivity broadcast, so the screen receives the
        // broadcast while marked offline.
        PrefUtils.getInstance().enableOfflineMode(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The await's result is not asserted here, because the next assertion reports a missing or
        // hidden dialog with its own message.
        ScreenDriver.await(() -> ShadowDialog.getLatestDialog() != null, 5_000);

        Dialog relogin = ShadowDialog.getLatestDialog();
        assertTrue("no relaunch dialog", relogin != null && relogin.isShowing());
        relogin.findViewById(R.id.ok).performClick();
        Intent next = ScreenDriver.nextStarted(screen);
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Sign-in, terms and profile of a new user, ending on the way home. */
    private static void firstRun() throws Exception {
        assertNotNull(ScreenDriver.signUpNewUser("returning.user@mail.example", "Sam", "Ong"));
    }
}
