/*
 * Opens the about screen against a backend replacement shared by the whole class and waits for the
 * terms link to become visible once the screen's data has loaded. It then clicks the link and
 * checks that a view intent for the configured terms address was started.
 */
package com.samsung.concierge.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.samsung.concierge.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void showsTheConfigLinksAndOpensTermsInTheBrowser() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class,
                AboutActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View terms = activity.findViewById(R.id.tv_about_terms);
        // Polls for up to 10 s: each pass advances the main looper by 50 ms so posted work runs,
        // then sleeps briefly so background network work can finish; on timeout it falls through
        // rather than failing here.
        long end = System.currentTimeMillis() + 10000;
        while (terms.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }

        terms.performClick();

        // The intent the click started; a null here would mean the click opened nothing.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.shop.example/sg/terms/", browser.getDataString());
    }
}
