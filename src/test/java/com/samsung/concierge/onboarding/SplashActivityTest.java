/*
 * Checks, under Robolectric with the Play services shadow, that the application object is the
 * app's own class and that the launcher intent targets the splash screen. It then checks that
 * starting the splash screen against the class-wide backend rule leads it to start onboarding for
 * a result. setUp prepares the device and builds the launcher intent before each test. The test
 * then drives the main looper through a polling helper until the splash screen records a started
 * activity or the time runs out.
 */
package com.samsung.concierge.onboarding;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.ScreenDriver;
import com.samsung.concierge.ShadowPlayServices;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app class and the manifest's launcher start, and the start-up path reaches its next screen
 * against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class SplashActivityTest {

    /**
     * Shared by every test in the class as a class rule, so the backend replacement is set up once
     * before the first test and torn down after the last.
     */
    @ClassRule
    public static final BackendRule sBackend = new BackendRule();

    private Application mApp;
    private Intent mLaunchIntent;

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        // The device granted what the app asks for and has a GPS fix (a fresh app process).
        ScreenDriver.prepareDevice();
        // Kept in a field because the test checks both the intent's target and what the splash
        // screen does when started with it.
        mLaunchIntent = ScreenDriver.launcherIntent();
    }

    @Test
    public void newUserIsTakenFromTheLauncherToOnboarding() throws Exception {
        assertTrue(mApp instanceof ConciergeApplication);
        assertEquals(SplashActivity.class.getName(), mLaunchIntent.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, mLaunchIntent).setup().get();
        // The start-up path may finish after setup returns, so the result is polled for up to
        // 15,000 ms instead of being read once.
        ShadowActivity.IntentForResult next = awaitStartedForResult(splash, 15_000);

        assertNotNull("the start-up path opened no screen", next);
        assertEquals(OnboardingActivity.class.getName(), next.intent.getComponent().getClassName());
        // The request code the splash screen used when it started onboarding; a change on the app
        // side must be matched here.
        assertEquals(446, next.requestCode);
    }

    /**
     * Alternates draining the main looper with 50 ms sleeps, returning the first activity the
     * splash screen started for result, or null once the deadline passes. Idling each round lets
     * callbacks posted from other threads run. getNextStartedActivityForResult takes the entry off
     * the shadow's queue, so a later call will not see it again.
     */
    private static ShadowActivity.IntentForResult awaitStartedForResult(SplashActivity splash, long timeoutMillis)
            throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
