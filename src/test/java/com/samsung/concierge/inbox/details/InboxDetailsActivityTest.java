/*
 * Opens a message the way a user does, by tapping its row in the inbox, then checks the detail
 * screen against the test backend's seeded welcome card. The detail activity is built from the
 * intent the row tap started, so it gets the same message id. The card's title and body must be
 * shown, and the read more row must be gone because the card has no link.
 */
package com.samsung.concierge.inbox.details;

import static com.samsung.concierge.inbox.InboxScreens.launch;
import static com.samsung.concierge.inbox.InboxScreens.nextStarted;
import static com.samsung.concierge.inbox.InboxScreens.shownText;
import static com.samsung.concierge.inbox.InboxScreens.signIn;
import static com.samsung.concierge.inbox.InboxScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.inbox.InboxActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendRule;

/**
 * A message opened from its inbox row: its title and body, with no "read more" row when the card
 * has no link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class InboxDetailsActivityTest {

    /**
     * One backend serves the class, for both the signed-in profile and the feed.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void openedMessageShowsItsTitleAndBody() throws Exception {
        signIn(BACKEND.url());
        InboxActivity inbox = launch(InboxActivity.newIntent(RuntimeEnvironment.getApplication()));
        waitUntil(() -> shownText(inbox, "Welcome to your concierge") != null);
        ((View) shownText(inbox, "Welcome to your concierge").getParent()).performClick();

        // nextStarted idles the main looper before reading, so the row tap's startActivity has
        // been recorded.
        InboxDetailsActivity activity = launch(nextStarted());
        // The body is what the test waits for, since it appears only once the message has loaded;
        // the title check follows.
        waitUntil(() -> shownText(activity, "Register your device to get tips and treats.") != null);
        assertNotNull(shownText(activity, "Welcome to your concierge"));
        // GONE, not just invisible, is required for the read more row.
        assertEquals(View.GONE, activity.findViewById(R.id.message_read_more_layout).getVisibility());
    }
}
