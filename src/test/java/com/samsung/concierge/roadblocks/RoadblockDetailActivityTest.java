/*
 * Checks two roadblock screens against the class-wide backend rule. The detail screen for the
 * new-treats roadblock loads its title, message and button text from the server. Its button starts
 * RoadblockActivity, which in turn opens the treat detail for the roadblock's deal. An external
 * roadblock built in the test opens its link in the installed browser and finishes at once.
 */
package com.samsung.concierge.roadblocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.roadblocks.roadblockdetail.RoadblockDetailActivity;
import com.samsung.concierge.treats.treatsdetail.TreatDetailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class RoadblockDetailActivityTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void roadblockDetailShowsTheServersRoadblock() throws Exception {
        RoadblockDetailActivity activity = Robolectric.buildActivity(RoadblockDetailActivity.class,
                RoadblockDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "new-treats")).setup().get();
        TextView title = (TextView) activity.findViewById(R.id.title_textview);
        // Polls for up to 10,000 ms, advancing the main looper 50 ms at a time, until the title is
        // filled in, since the text comes from the server after setup.
        long end = System.currentTimeMillis() + 10000;
        while (title.getText().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }

        assertEquals("New Galaxy treats", title.getText().toString());
        assertEquals("See what is new this month.",
                ((TextView) activity.findViewById(R.id.messageTextView)).getText().toString());

        // its button opens the roadblock's treat through the roadblock screen
        TextView button = (TextView) activity.findViewById(R.id.bottomButton);
        // The button must be visible and carry the server's text before it is clicked.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Treats just for you.", button.getText().toString());
        button.performClick();
        // The intent the button started is built into a real RoadblockActivity, so that screen
        // takes its own next step; that start is then read from the application's shadow.
        Robolectric.buildActivity(RoadblockActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        Intent treat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TreatDetailActivity.class.getName(), treat.getComponent().getClassName());
        // The treat intent must carry deal_id 61, and the 0 default would show that the extra is
        // missing.
        assertEquals(61L, treat.getLongExtra("deal_id", 0L));
    }

    @Test
    public void externalRoadblockOpensItsLinkAndLeavesNoBlankScreen() {
        String url = "https://www.shop.example/sg/rewards/";
        // Makes a browser resolve this address, so the activity can start it.
        HomeScreens.installBrowser(url);
        // Built in the test with external and the link among its arguments, so no server data is
        // involved.
        Roadblock roadblock = new Roadblock(52, "Rewards week", "link", "external", null, url,
                null, null, false, null, false, "rewards-week");
        RoadblockActivity activity = Robolectric.buildActivity(RoadblockActivity.class,
                RoadblockActivity.newIntent(RuntimeEnvironment.getApplication(), roadblock, false)).setup().get();

        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
        // Finishing right after starting the link is what keeps the screen from staying blank
        // behind the browser.
        assertTrue(activity.isFinishing());
    }
}
