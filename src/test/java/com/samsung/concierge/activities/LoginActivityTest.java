/*
 * Drives a new user through sign-in and the terms to the profile form, and checks what the form
 * shows, what it sends and where it goes, against a backend replacement started fresh for each
 * test. Two tests reach the form through ScreenDriver.profileFormOfNewUser. The other two build
 * LoginActivity themselves from the captured intent so they can drive its lifecycle. Results are
 * read back from the server with the stored token, so each check sees the profile of the user who
 * just signed in.
 */
package com.samsung.concierge.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.ScreenDriver;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.home.HomeActivity;
import com.samsung.concierge.onboarding.TnCActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: the profile form that follows sign-in and terms starts empty with the account's e-mail,
 * saves the names and country with updateProfile (on the new user's own profile) and goes home;
 * empty names are refused with errors and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class LoginActivityTest {

    /**
     * A per-test rule: before each test it starts a new server, points the backend system property
     * at it and prepares the device; after each test it stops the server.
     */
    @Rule
    public final ScreenDriver.Backend mBackend = new ScreenDriver.Backend();

    @Test
    public void profileFormSavesTheNamesThenGoesHome() throws Exception {
        LoginActivity login = openProfileFormAfterSignIn();
        EditText firstName = (EditText) login.findViewById(R.id.edit_temp_first_name);
        assertEquals("", firstName.getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.edit_temp_last_name)).getText().toString());
        assertEquals("profile.user@mail.example",
                ((TextView) login.findViewById(R.id.email_address_text)).getText().toString());
        firstName.setText("Jamie");
        ((EditText) login.findViewById(R.id.edit_temp_last_name)).setText("Lim");
        ScreenDriver.selectCountry(login, "Singapore");
        login.findViewById(R.id.button_sign_in_continue).performClick();

        // Waits up to 15 s for the next started screen; null means saving never navigated
        // anywhere.
        Intent home = ScreenDriver.nextStarted(login);
        assertNotNull("saving the profile led to no screen", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Spaces are removed so the contains checks match whatever spacing the server puts in its
        // JSON.
        String profile = mBackend.read("/api/profile/").replace(" ", "");
        assertTrue(profile, profile.contains("\"first_name\":\"Jamie\"") && profile.contains("\"last_name\":\"Lim\"")
                && profile.contains("\"samsung_email\":\"profile.user@mail.example\""));
        // the seeded user's devices stay theirs
        assertFalse(mBackend.read("/api/devices/").contains("R52K7654321"));
    }

    @Test
    public void emptyNamesAreRefusedWithErrors() throws Exception {
        LoginActivity login = openProfileFormAfterSignIn();
        EditText firstName = (EditText) login.findViewById(R.id.edit_temp_first_name);
        EditText lastName = (EditText) login.findViewById(R.id.edit_temp_last_name);
        // The assertions below require a first name of only spaces to be refused just like an
        // empty last name.
        firstName.setText("  ");
        lastName.setText("");
        ScreenDriver.selectCountry(login, "Singapore");
        login.findViewById(R.id.button_sign_in_continue).performClick();

        assertEquals(login.getString(R.string.error_required), String.valueOf(firstName.getError()));
        assertEquals(login.getString(R.string.error_required), String.valueOf(lastName.getError()));
        // The condition never holds, so this only runs the looper for about a second, giving any
        // request or navigation time to happen before the null check proves none did.
        ScreenDriver.await(() -> false, 1_000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String profile = mBackend.read("/api/profile/").replace(" ", "");
        // The profile already holds the e-mail from sign-in; the absence of any first_name key
        // shows the refused form sent nothing.
        assertTrue(profile, profile.contains("\"samsung_email\":\"profile.user@mail.example\"")
                && !profile.contains("first_name"));
    }

    @Test
    public void profileFormShowsAfterTheScreenWentToTheBackgroundWhileLoading() throws Exception {
        // Builds the form directly from the captured intent instead of through ScreenDriver.open,
        // so each lifecycle step can be driven by hand.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, profileFormIntent());
        // Sends the screen to the background (pause, save state, stop) before its loading can
        // finish and brings it back; the form must still appear afterwards.
        controller.create().start().resume().pause().saveInstanceState(new Bundle()).stop()
                .restart().start().resume().visible();
        LoginActivity login = controller.get();
        assertTrue("the profile form did not show",
                ScreenDriver.await(() -> login.findViewById(R.id.button_sign_in_continue) != null, 10_000));
    }

    @Test
    public void typedNamesStayOnTheOneFormAfterARotation() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, profileFormIntent()).setup();
        assertTrue(ScreenDriver.await(() -> controller.get().findViewById(R.id.button_sign_in_continue) != null, 10_000));
        ((EditText) controller.get().findViewById(R.id.edit_temp_first_name)).setText("Jamie");

        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does.
        LoginActivity login = controller.recreate().get();
        // Waits up to 3 s for more than one back-stack entry; a timeout is not a failure here, the
        // text check below decides.
        ScreenDriver.await(() -> login.getSupportFragmentManager().getBackStackEntryCount() > 1, 3_000);
        assertEquals("Jamie", ((EditText) login.findViewById(R.id.edit_temp_first_name)).getText().toString());
        // On the restored form, back must finish the activity rather than leave it open.
        login.onBackPressed();
        assertTrue("back from the form did not leave the app", login.isFinishing());
    }

    /** The intent of the profile form that follows a new user's sign-in and terms. */
    private static Intent profileFormIntent() throws Exception {
        // Follows the same route as ScreenDriver.profileFormOfNewUser, but stops at the intent
        // instead of opening the form.
        ScreenDriver.Flow flow = new ScreenDriver.Flow();
        S3OSamsungActivity s3o = ScreenDriver.signInNewUser(flow, "profile.user@mail.example");
        ScreenDriver.returnResult(flow.splash, flow.signInRequest, s3o);
        ShadowActivity.IntentForResult toTerms = ScreenDriver.nextForResult(flow.splash);
        TnCActivity terms = ScreenDriver.open(toTerms.intent);
        ((CheckBox) terms.findViewById(R.id.opt_in_checkbox_tnc)).setChecked(true);
        terms.findViewById(R.id.btn_guide_complete).performClick();
        ScreenDriver.returnResult(flow.splash, toTerms, terms);
        // Copies the intent, then drains the started list so later nextStarted and
        // getNextStartedActivity calls in the test see only screens started after this point.
        Intent login = new Intent(ScreenDriver.nextStarted(flow.splash));
        ScreenDriver.drainStarted();
        return login;
    }

    /**
     * Fails with a clear message when the form's continue button never appeared within 10 s,
     * instead of a later NullPointerException.
     */
    private static LoginActivity openProfileFormAfterSignIn() throws Exception {
        LoginActivity login = ScreenDriver.profileFormOfNewUser("profile.user@mail.example");
        assertNotNull("the profile form did not show", login);
        return login;
    }

}
