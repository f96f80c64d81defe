/*
 * Drives the terms screen through the real start-up flow, where a signed-in new user and a guest
 * who chose later each reach TnCActivity as a result request from the splash screen. The tests
 * check that the get started button follows the terms checkbox and that accepting records the
 * marketing choice on the backend and leads to the login screen. They also check that the terms
 * link goes through TermsActivity to a browser page, or closes when the market has no config.
 * openTermsAfterSignIn stores the flow and the terms request in fields, so a test can later hand
 * the result back to the same splash screen.
 */
package com.samsung.concierge.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.ScreenDriver;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.activities.LoginActivity;
import com.samsung.concierge.activities.S3OSamsungActivity;
import com.samsung.concierge.activities.TermsActivity;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: after sign-in the terms screen records the marketing opt-in on the server, and its terms
 * link opens the country's terms page from the config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class TnCActivityTest {

    /**
     * A per-test rule, so each test starts with its own backend state; the first test reads back
     * through it what the app posted.
     */
    @Rule
    public final ScreenDriver.Backend mBackend = new ScreenDriver.Backend();

    @Test
    public void termsAcceptedWithoutMarketingAreRecordedThenTheProfileFormOpens() throws Exception {
        TnCActivity terms = openTermsAfterSignIn();

        CheckBox acceptTerms = (CheckBox) terms.findViewById(R.id.opt_in_checkbox_tnc);
        CheckBox marketing = (CheckBox) terms.findViewById(R.id.opt_in_checkbox);
        assertGetStartedNeedsTheTermsTicked(terms);
        acceptTerms.setChecked(true);
        marketing.setChecked(false);
        terms.findViewById(R.id.btn_guide_complete).performClick();
        // RESULT_OK must be set by the click alone before the result is handed on.
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        // The terms screen's result is returned to the splash screen under the request it made,
        // which is what moves the flow on; without this no next screen is started.
        ScreenDriver.returnResult(mFlow.splash, mTermsRequest, terms);

        Intent next = ScreenDriver.nextStarted(mFlow.splash);
        assertNotNull("accepting the terms led to no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Spaces are stripped so the check holds for any JSON spacing; only the presence of the
        // unsubscribed key is required, not its value.
        String meta = mBackend.read("/api/service_metas/current/");
        assertTrue(meta, meta.replace(" ", "").contains("\"unsubscribed\":"));
    }

    @Test
    public void guestTermsAfterLaterNeedTheBoxTicked() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, ScreenDriver.launcherIntent()).setup().get();
        ShadowActivity.IntentForResult toOnboarding = ScreenDriver.nextForResult(splash);
        OnboardingActivity onboarding = ScreenDriver.open(toOnboarding.intent);
        // Choosing later makes the user a guest; the onboarding result is then returned to the
        // splash screen so it goes on to the terms screen.
        onboarding.findViewById(R.id.btn_later).performClick();
        ScreenDriver.returnResult(splash, toOnboarding, onboarding);

        ShadowActivity.IntentForResult toTerms = ScreenDriver.nextForResult(splash);
        TnCActivity terms = ScreenDriver.open(toTerms.intent);
        // findViewById gives null here, so the marketing checkbox is absent from the guest layout
        // rather than merely hidden.
        assertNull("a guest is asked no e-mail opt-in", terms.findViewById(R.id.opt_in_checkbox));
        assertGetStartedNeedsTheTermsTicked(terms);
        ((CheckBox) terms.findViewById(R.id.opt_in_checkbox_tnc)).setChecked(true);
        terms.findViewById(R.id.btn_guide_complete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
    }

    /** Get started starts disabled, in the disabled colour; ticking the terms enables it, unticking disables it again. */
    private static void assertGetStartedNeedsTheTermsTicked(TnCActivity terms) {
        Button getStarted = (Button) terms.findViewById(R.id.btn_guide_complete);
        CheckBox acceptTerms = (CheckBox) terms.findViewById(R.id.opt_in_checkbox_tnc);
        // Requires the box to start unticked, so this must be called before the test ticks
        // anything; it leaves the box unticked again on return.
        assertFalse(acceptTerms.isChecked());
        assertFalse("Get started works before the terms are ticked", getStarted.isEnabled());
        assertEquals(terms.getResources().getColor(R.color.disabledTextColor), getStarted.getCurrentTextColor());
        acceptTerms.setChecked(true);
        assertTrue(getStarted.isEnabled());
        assertEquals(terms.getResources().getColor(R.color.primaryTextColor), getStarted.getCurrentTextColor());
        acceptTerms.setChecked(false);
        assertFalse(getStarted.isEnabled());
    }

    @Test
    public void termsLinkOpensTheCountryTermsPage() throws Exception {
        TnCActivity terms = openTermsAfterSignIn();
        // Registers a fake browser that accepts https VIEW intents in the default category, so the
        // terms page intent can resolve to an activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new android.content.ComponentName("browser", "browser.Browser"));
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new android.content.ComponentName("browser", "browser.Browser"), web);

        // The message view is looked up among the siblings of the terms checkbox, through its
        // parent view.
        TextView message = (TextView) ((android.view.View) terms.findViewById(R.id.opt_in_checkbox_tnc).getParent())
                .findViewById(R.id.terms_approval_message);
        Spanned text = (Spanned) message.getText();
        // The first clickable span in the message is taken as the terms link; another link placed
        // before it would be picked instead.
        ClickableSpan termsLink = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        termsLink.onClick(message);

        // The started TermsActivity intent is taken from the application's shadow, and that screen
        // is then opened for real so it can start the page.
        Intent toTermsActivity = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), toTermsActivity.getComponent().getClassName());
        TermsActivity termsActivity = ScreenDriver.open(toTermsActivity);
        Intent page = ScreenDriver.nextStarted(termsActivity);
        assertNotNull("the terms link opened no page", page);
        // The expected page is the terms address the backend config gives for the market the
        // sign-in flow set.
        assertEquals(Uri.parse("https://www.shop.example/sg/terms/"), page.getData());
    }

    @Test
    public void termsLinkForAMarketWithoutConfigClosesInsteadOfStayingBlank() throws Exception {
        ((ConciergeApplication) RuntimeEnvironment.getApplication()).getDataRepositoryComponent().conciergeCache()
                .setMarketCountry("PHL");
        TermsActivity termsActivity = ScreenDriver.open(
                TermsActivity.newIntent(RuntimeEnvironment.getApplication(), "terms", "2.0.0"));
        // Polls isFinishing for up to 10,000 ms, since the screen may decide to close after setup
        // has returned.
        assertTrue("the blank terms screen stayed open", ScreenDriver.await(termsActivity::isFinishing, 10_000));
    }

    /**
     * Set by openTermsAfterSignIn and read later by the test that called it; they hold the splash
     * screen and the request under which the terms screen was opened.
     */
    private ScreenDriver.Flow mFlow;
    private ShadowActivity.IntentForResult mTermsRequest;

    /**
     * Signs in a new user through the flow, returns the sign-in screen's result to the splash
     * screen, then opens the activity the splash screen started for result next, which the tests
     * expect to be TnCActivity. It must run before mFlow or mTermsRequest are read.
     */
    private TnCActivity openTermsAfterSignIn() throws Exception {
        mFlow = new ScreenDriver.Flow();
        S3OSamsungActivity s3o = ScreenDriver.signInNewUser(mFlow, "terms.user@mail.example");
        ScreenDriver.returnResult(mFlow.splash, mFlow.signInRequest, s3o);
        mTermsRequest = ScreenDriver.nextForResult(mFlow.splash);
        return ScreenDriver.open(mTermsRequest.intent);
    }

}
