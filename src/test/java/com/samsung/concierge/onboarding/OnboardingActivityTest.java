/*
 * Runs a first launch through SplashActivity, driven by ScreenDriver against a BackendRule server
 * started once for the class. The splash screen must open a screen for result, and that request's
 * intent is opened as OnboardingActivity. The test checks the first page's header and that the
 * button bar stays hidden until the last page. It also checks that the register button finishes
 * the screen with RESULT_OK and a sign-in type extra.
 */
package com.samsung.concierge.onboarding;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.ScreenDriver;
import com.samsung.concierge.ShadowPlayServices;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: a first launch runs the splash checks and shows the onboarding pages, whose last page
 * offers the sign-in choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class OnboardingActivityTest {

    @ClassRule
    public static final BackendRule sBackend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // prepareDevice runs before each test, so each launch starts from the device state that
        // ScreenDriver sets up.
        ScreenDriver.prepareDevice();
    }

    @Test
    public void firstLaunchPagesThroughOnboardingToTheSignInChoice() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, ScreenDriver.launcherIntent()).setup().get();
        ShadowActivity.IntentForResult request = ScreenDriver.nextForResult(splash);
        // A null request means the splash checks ended without opening any screen for result, and
        // the message names that case.
        assertNotNull("the splash checks opened no screen", request);

        OnboardingActivity onboarding = ScreenDriver.open(request.intent);
        ViewPager pager = (ViewPager) onboarding.findViewById(R.id.view_pager);
        View buttons = onboarding.findViewById(R.id.layout_button_container);
        assertEquals(onboarding.getString(R.string.guide_t1_header),
                ((TextView) pager.getChildAt(0).findViewById(R.id.guidance_header)).getText().toString());
        // The bar is INVISIBLE rather than GONE, so it keeps its layout space while hidden.
        assertEquals(View.INVISIBLE, buttons.getVisibility());

        // Jumps straight to the last index, count minus one (3 for a four-page adapter), and the
        // bar must become visible from that page change alone.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, buttons.getVisibility());

        onboarding.findViewById(R.id.btn_register).performClick();
        assertTrue(onboarding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
        // The chosen sign-in type is returned to the caller as the sign_in_type extra of the
        // result intent.
        assertEquals("sign_in_type_register", shadowOf(onboarding).getResultIntent().getStringExtra("sign_in_type"));
    }
}
