/*
 * Opens the Camera category from the Quick tips tab of this phone, captures the intent the click
 * starts, and builds TipsActivity from it. The tabs cover every category, with Battery first and
 * the clicked Camera selected. A video tip's overlay opens a dialog fragment tagged "YouTube", and
 * after switching to the Battery tab a tip's call-to-action button starts a view intent for its
 * page. Preferences and the backend come from the same rule chain as the My device tests.
 */
package com.samsung.concierge.devices.tips;

import static com.samsung.concierge.devices.mydevice.MyDeviceActivityTest.openMyDevice;
import static com.samsung.concierge.home.HomeScreens.shownText;
import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.samsung.concierge.R;
import com.samsung.concierge.devices.mydevice.MyDeviceActivity;
import com.samsung.concierge.devices.mydevice.MyDeviceActivityTest;
import com.samsung.concierge.home.HomeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tips screen, opened from the category grid of the Quick tips tab. */
@RunWith(RobolectricTestRunner.class)
public class TipsActivityTest {

    @Rule
    public final RuleChain mRules = RuleChain.outerRule(new MyDeviceActivityTest.FreshPreferences())
            .around(new HomeScreens.Backend());

    @Test
    public void aCategoryOpensItsTabAmongAllCategoriesWithVideosAndCallsToAction() {
        MyDeviceActivity myDevice = openMyDevice(0);
        View content = myDevice.findViewById(R.id.tab_content_container);
        waitUntil(() -> shownText(content, "Camera") != null);
        // The label's parent view, the category cell, is clicked rather than the TextView itself.
        Intent intent = started(() -> ((View) shownText(content, "Camera").getParent()).performClick());

        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class, intent).setup().get();
        TabLayout tabs = (TabLayout) tips.findViewById(R.id.tabs);
        // Waits for both the tab count and a Camera tip's text, so the pager's content has loaded
        // before the tabs are checked.
        waitUntil(() -> tabs.getTabCount() == 2 && shownText(tips.pager, "Shoot in Pro mode") != null);
        assertEquals("Battery", tabs.getTabAt(0).getText().toString());
        // Position 1 shows that the clicked category, not the first one, is selected.
        assertEquals(1, tabs.getSelectedTabPosition());

        // a video tip plays in the YouTube dialog (its stand-in player shows the video id)
        View video = (View) shownText(tips.pager, "Watch: shooting at night").getParent();
        // The dialog is added asynchronously and is found by tag on the platform fragment manager,
        // as it is an android.app.DialogFragment.
        video.findViewById(R.id.iv_overlay).performClick();
        waitUntil(() -> tips.getFragmentManager().findFragmentByTag("YouTube") != null);
        DialogFragment dialog = (DialogFragment) tips.getFragmentManager().findFragmentByTag("YouTube");
        assertNotNull(shownText(dialog.getDialog().getWindow().getDecorView(), "night42"));
        // Dismissed before the tab switch, so later lookups in the pager are not covered by the
        // dialog.
        dialog.dismiss();

        // the other tab: a tip's call to action opens its page
        tabs.getTabAt(0).select();
        // After selecting tab 0, the battery tip's text is awaited before its button is looked up.
        waitUntil(() -> shownText(tips.pager, "See what uses your battery") != null);
        View battery = (View) shownText(tips.pager, "See what uses your battery").getParent();
        String page = "https://www.samsung-help.example/battery";
        // The browser for the page is installed before the click, and the started intent's data
        // string is expected to be that page.
        HomeScreens.installBrowser(page);
        assertEquals(page, started(() -> battery.findViewById(R.id.btn_cta).performClick()).getDataString());
    }
}
