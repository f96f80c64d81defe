/*
 * Drives the "view status" screen as the user reaches it and checks what it loads from the shared
 * backend. open() signs in, starts the screen, launches the started intent and signs in to the
 * Samsung account, in that order; it returns while the list is still loading. Every check waits
 * with waitUntil, because loading and paging happen asynchronously. The paging test adds reports
 * through direct backend calls before the screen opens, so the first page is full.
 */
package com.samsung.concierge.bugreport.viewstatus;

import static com.samsung.concierge.inbox.InboxScreens.launch;
import static com.samsung.concierge.inbox.InboxScreens.nextStarted;
import static com.samsung.concierge.inbox.InboxScreens.shownText;
import static com.samsung.concierge.inbox.InboxScreens.signIn;
import static com.samsung.concierge.inbox.InboxScreens.signInToSamsungAccount;
import static com.samsung.concierge.inbox.InboxScreens.vocCall;
import static com.samsung.concierge.inbox.InboxScreens.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.bugreport.detail.VocDetailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendRule;

/**
 * Report status as Support's "view status" opens it: the user's reports from the backend
 * replacement (after the Samsung account and VOC tokens), page by page, and a report's detail
 * with its answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class ViewStatusActivityTest {

    /**
     * One backend serves the whole class, so reports posted in one test stay visible to later
     * tests in the same run.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * The backend URL is handed to the sign-in first, so the screen's calls go to the rule's
     * server; the Samsung account sign-in follows launch because it acts on the live activity.
     */
    private static ViewStatusActivity open() throws Exception {
        signIn(BACKEND.url());
        ViewStatusActivity.start(RuntimeEnvironment.getApplication());
        ViewStatusActivity activity = launch(nextStarted());
        signInToSamsungAccount(activity);
        return activity;
    }

    @Test
    public void reportsAreListedAndOneOpensWithItsAnswers() throws Exception {
        ViewStatusActivity activity = open();
        // The title appears only after the list loads, so the click waits for it; the row is
        // clicked through the text's parent, which carries the click handling.
        waitUntil(() -> shownText(activity, "Camera closes") != null);

        ((View) shownText(activity, "Camera closes").getParent()).performClick();

        // The detail screen is started by the click and is then launched from the queued intent.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        VocDetailActivity detail = launch(nextStarted());
        // Both the question body and the support answer must show, proving the detail loads the
        // report's answers and not just its question.
        assertNotNull(shownText(detail, "The camera app closes when I switch to video."));
        assertNotNull(shownText(detail, "Please update to the latest software."));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Eleven posted reports plus the one the backend already holds, "Camera closes", make 12;
        // with pages of 10, the first load shows 10 and one further page adds the remaining 2.
        for (int i = 0; i < 11; i++) {
            vocCall(BACKEND.url(), "POST", "/voc/reports/", "{\"question\":{\"title\":\"Report " + i + "\"}}");
        }
        RecyclerView list = (RecyclerView) open().findViewById(R.id.voc_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        // Position 9 is the last row of the first page, and reaching it is what asks for the next
        // page.
        list.scrollToPosition(9);

        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // "Camera closes" turns up at position 11, the very end, so the earlier report is listed
        // after the eleven new ones.
        waitUntil(() -> shownText(list, "Camera closes") != null);
    }
}
