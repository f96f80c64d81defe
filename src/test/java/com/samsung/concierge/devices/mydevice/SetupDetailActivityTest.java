/*
 * Opens My device for this phone and works with its two-card set-up carousel: one card runs its
 * action at once, the other opens SetupDetailActivity. The detail screen's controller is kept so
 * the test can press back and then drive pause, stop and destroy. Afterwards the carousel marks
 * the first card viewed, both on the open activity and on a new visit.
 */
package com.samsung.concierge.devices.mydevice;

import static com.samsung.concierge.devices.mydevice.MyDeviceActivityTest.openMyDevice;
import static com.samsung.concierge.home.HomeScreens.shownText;
import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.home.HomeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The set-up carousel of the Quick tips tab and a card's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SetupDetailActivityTest {

    @Rule
    public final RuleChain mRules = RuleChain.outerRule(new MyDeviceActivityTest.FreshPreferences())
            .around(new HomeScreens.Backend());

    /**
     * Each call opens a new My device and waits for both cards to be laid out.
     */
    private static RecyclerView carousel() {
        MyDeviceActivity myDevice = openMyDevice(0);
        RecyclerView carousel = (RecyclerView) myDevice.findViewById(R.id.carousel_view_pager);
        waitUntil(() -> carousel.getChildCount() == 2);
        return carousel;
    }

    /**
     * Returns the viewed marker's visibility: GONE before the card is viewed, VISIBLE after.
     */
    private static int viewedMark(RecyclerView carousel, int card) {
        return carousel.getChildAt(card).findViewById(R.id.lyt_is_viewed).getVisibility();
    }

    @Test
    public void aCardOpensItsDetailWhoseButtonRunsItAndLeavingMarksItViewed() {
        RecyclerView carousel = carousel();
        // a card without a detail page runs its action at once: the app's store page when missing
        String store = "https://play.google.com/store/apps/details?id=com.sec.android.easyMover";
        // The browser for the store link is installed before the click, and the started intent's
        // data string is expected to be that link.
        HomeScreens.installBrowser(store);
        assertEquals(store, started(() -> carousel.getChildAt(1).performClick()).getDataString());

        Intent detail = started(() -> carousel.getChildAt(0).performClick());
        // The controller is kept, not just the activity, so the lifecycle can be driven after the
        // back press.
        ActivityController<SetupDetailActivity> controller = Robolectric.buildActivity(SetupDetailActivity.class, detail).setup();
        View screen = controller.get().getWindow().getDecorView();
        assertNotNull(shownText(screen, "Back up your phone"));
        assertNotNull(shownText(screen, "Keep your photos and contacts safe."));
        TextView button = (TextView) controller.get().findViewById(R.id.btn_foot_note);
        assertEquals("Back up now", button.getText().toString());
        assertEquals("android.settings.PRIVACY_SETTINGS", started(button::performClick).getAction());

        // leaving at once by the back button marks the card viewed, which the carousel shows now
        // and on the next visit
        assertEquals(View.GONE, viewedMark(carousel, 0));
        // Back finishes the activity, but the controller moves it through pause, stop and destroy
        // only when told to, so the mark is awaited afterwards rather than asserted at once.
        controller.get().findViewById(R.id.back_button_container).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        waitUntil(() -> viewedMark(carousel, 0) == View.VISIBLE);
        // A new visit reads the stored mark: card 0 is viewed and card 1 is not.
        RecyclerView again = carousel();
        assertEquals(View.VISIBLE, viewedMark(again, 0));
        assertEquals(View.GONE, viewedMark(again, 1));
    }
}
