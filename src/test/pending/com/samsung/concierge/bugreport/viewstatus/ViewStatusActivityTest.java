package com.samsung.concierge.bugreport.viewstatus;

import static com.samsung.concierge.inbox.InboxScreens.launch;
import static com.samsung.concierge.inbox.InboxScreens.nextStarted;
import static com.samsung.concierge.inbox.InboxScreens.shownText;
import static com.samsung.concierge.inbox.InboxScreens.signIn;
import static com.samsung.concierge.inbox.InboxScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.bugreport.detail.VocDetailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendRule;

/**
 * Report status as Support's "view status" opens it: the user's reports from the backend
 * replacement (after the Samsung account and VOC tokens), and a report's detail with its answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class ViewStatusActivityTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void reportsAreListedAndOneOpensWithItsAnswers() throws Exception {
        signIn(BACKEND.url());
        ViewStatusActivity.start(RuntimeEnvironment.getApplication());
        ViewStatusActivity activity = launch(nextStarted());
        ShadowActivity shadow = shadowOf(activity);
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("auth_token", "sa-token"));

        waitUntil(() -> shownText(activity, "Camera closes") != null);
        ((View) shownText(activity, "Camera closes").getParent()).performClick();

        // Under load the account screen may be asked again first; the row's screen is the one wanted.
        waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            while (next != null && !VocDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                nextStarted();
                next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            }
            return next != null;
        });
        Intent detail = nextStarted();
        assertEquals(VocDetailActivity.class.getName(), detail.getComponent().getClassName());
        VocDetailActivity detailActivity = launch(detail);
        assertNotNull(shownText(detailActivity, "The camera app closes when I switch to video."));
        assertNotNull(shownText(detailActivity, "Please update to the latest software."));
    }
}
