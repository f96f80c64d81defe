/*
 * Drives the inbox screen against the test backend on a signed-in device and checks both what is
 * shown and the stored InboxMessage rows. The first test taps the welcome card's row and expects
 * the detail screen's intent, the read flag in the database and a Localytics log line. The second
 * deletes the first row through the fragment, then relaunches to show that the deletion persists.
 * Read and deleted flags are read from the database with the stored helper.
 */
package com.samsung.concierge.inbox;

import static com.samsung.concierge.inbox.InboxScreens.launch;
import static com.samsung.concierge.inbox.InboxScreens.nextStarted;
import static com.samsung.concierge.inbox.InboxScreens.shownText;
import static com.samsung.concierge.inbox.InboxScreens.signIn;
import static com.samsung.concierge.inbox.InboxScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.samsung.concierge.ShadowPlayServices;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.samsung.concierge.inbox.details.InboxDetailsActivity;
import com.samsung.concierge.inbox.domain.model.InboxMessage;
import com.samsung.concierge.inbox.domain.model.InboxMessage_Table;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import backend.BackendRule;

/**
 * The inbox as Home's inbox icon opens it: the Appboy feed's news cards from the backend
 * replacement, stored as inbox messages; opening one marks it read, a swipe deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class InboxActivityTest {

    /**
     * One backend serves the whole class; signIn reads its seeded profile and the inbox shows its
     * feed cards.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Reads the message row by id straight from the DBFlow table, deleted rows included.
     * querySingle yields null when no row matches, so a missing id fails as a NullPointerException
     * in the callers.
     */
    private static InboxMessage stored(String id) {
        return SQLite.select().from(InboxMessage.class).where(InboxMessage_Table.id.eq(id)).querySingle();
    }

    @Test
    public void newsCardsAreListedAndOpeningOneMarksItRead() throws Exception {
        signIn(BACKEND.url());
        InboxActivity activity = launch(InboxActivity.newIntent(RuntimeEnvironment.getApplication()));
        waitUntil(() -> shownText(activity, "Welcome to your concierge") != null);
        // The announcement card is the alert bar's, not a message.
        assertNull(shownText(activity, "New treats this week"));
        // Before any tap the stored card must be unread, so the later wait shows that the click
        // set the flag.
        assertTrue(!stored("card-1").isViewed());

        // The click goes to the title text view's parent, which is the list row.
        View row = (View) shownText(activity, "Welcome to your concierge").getParent();
        row.performClick();

        Intent detail = nextStarted();
        assertEquals(InboxDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the card's id in EXTRA_MESSAGE_ID.
        assertEquals("card-1", detail.getStringExtra("EXTRA_MESSAGE_ID"));
        // The read flag is polled with waitUntil, so a write that lands on a later looper turn
        // still passes.
        waitUntil(() -> stored("card-1").isViewed());
        // Localytics events are checked through Robolectric's captured logs. The line must name
        // the Message Read event and carry the card's title and id.
        assertTrue(ShadowLog.getLogsForTag("Localytics").stream().anyMatch(log -> log.msg.startsWith("event Message Read")
                && log.msg.contains("content-title=Welcome to your concierge") && log.msg.contains("content-id=card-1")));
    }

    @Test
    public void swipedMessageIsDeletedAndStaysGone() throws Exception {
        signIn(BACKEND.url());
        InboxActivity activity = launch(InboxActivity.newIntent(RuntimeEnvironment.getApplication()));
        waitUntil(() -> shownText(activity, "Welcome to your concierge") != null);
        InboxFragment fragment = (InboxFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.samsung.concierge.R.id.contentFrame);

        // Calls the fragment's delete handler directly with position 0, the welcome card's row,
        // instead of simulating the swipe gesture.
        fragment.deleteMessage(0);

        waitUntil(() -> stored("card-1").isDeleted());
        assertNull(shownText(activity, "Welcome to your concierge"));
        // A fresh activity loads the list again, so the card staying hidden shows that the deleted
        // flag is honoured, not just the first screen's removal of the row.
        InboxActivity again = launch(InboxActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertNull(shownText(again, "Welcome to your concierge"));
    }
}
