/*
 * Drives My device the way a user reaches it: the devices list is built, a row is clicked, and the
 * intent that click starts builds MyDeviceActivity. Each test runs inside a rule chain that resets
 * the PreferencesUtil singleton around the HomeScreens backend. Screens load asynchronously, so
 * every check polls with waitUntil, finds text with shownText and captures the intents that clicks
 * start with started. openMyDevice and FreshPreferences are also used by the tips, pager, set-up
 * and health check tests.
 */
package com.samsung.concierge.devices.mydevice;

import static com.samsung.concierge.home.HomeScreens.shownText;
import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.devices.DevicesActivity;
import com.samsung.concierge.devices.tips.TipsActivity;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * My device (the devices tab, then a device): its Quick tips and Device info tabs, and the alerts
 * of this phone.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDeviceActivityTest {

    /**
     * Fresh preferences before and after a test: the singleton outlives a test's app, and with it
     * the alert flags that one test sets.
     */
    public static final class FreshPreferences extends ExternalResource {
        /**
         * Sets the static sInstance field to null by reflection, which drops the instance an
         * earlier test left behind; if the field is renamed, getDeclaredField throws and the rule
         * fails before the test runs.
         */
        @Override
        protected void before() throws Exception {
            java.lang.reflect.Field instance = PreferencesUtil.class.getDeclaredField("sInstance");
            // setAccessible lifts the access check on the field, and the null target passed to set
            // is accepted only because the field is static.
            instance.setAccessible(true);
            instance.set(null, null);
        }

        /**
         * ExternalResource.after cannot throw checked exceptions, so the same reset is wrapped and
         * any failure is rethrown as an AssertionError, which fails the test.
         */
        @Override
        protected void after() {
            try {
                before();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    private final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    /**
     * The outer rule's before runs first and its after runs last, so preferences are reset before
     * the backend starts and again after it stops.
     */
    @Rule
    public final RuleChain mRules = RuleChain.outerRule(new FreshPreferences()).around(mBackend);

    /** The devices tab, then a tap on the given row (0: this phone), as the user opens My device. */
    public static MyDeviceActivity openMyDevice(int row) {
        // The list's rows arrive asynchronously, so the wait for more than row children is needed,
        // since getChildAt(row) is null until then. started returns the intent that the row's
        // click fires, and that intent builds MyDeviceActivity. The method returns once any tab
        // exists; the tab content may still be loading, so callers wait for text themselves.
        DevicesActivity list = Robolectric.buildActivity(DevicesActivity.class,
                DevicesActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.devices_recycler_view);
        waitUntil(() -> rows.getChildCount() > row);
        MyDeviceActivity activity = Robolectric.buildActivity(MyDeviceActivity.class,
                started(() -> rows.getChildAt(row).performClick())).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        waitUntil(() -> tabs.getTabCount() > 0);
        return activity;
    }

    private static View tabContent(MyDeviceActivity activity) {
        return activity.findViewById(R.id.tab_content_container);
    }

    @Test
    public void thisPhoneShowsItsQuickTipsAndDeviceInfoTabs() {
        MyDeviceActivity activity = openMyDevice(0);
        View content = tabContent(activity);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // Camera is a tip category, so seeing it means the Quick tips content has loaded before
        // the tab titles are compared.
        waitUntil(() -> shownText(content, "Camera") != null);

        assertEquals("Quick tips", tabs.getTabAt(0).getText().toString());
        assertEquals("Device info", tabs.getTabAt(1).getText().toString());
        // set-up cards, featured tips and tip categories of the user's country
        assertNotNull(shownText(content, "Smart Switch"));
        assertNotNull(shownText(content, "Save power"));
        assertNotNull(shownText(content, "Battery"));

        // Selecting tab 1 replaces the container's content: the warranty link appears and the
        // Camera category can no longer be found.
        tabs.getTabAt(1).select();
        waitUntil(() -> shownText(content, "More about warranty") != null);
        assertNull(shownText(content, "Camera"));
    }

    @Test
    public void offlineTheQuickTipsComeFromWhatTheLastVisitStored() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept so it can be restored later; a null active network
        // makes the app see no connection.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);

        // nothing stored yet: no tips, so only the device info tab
        MyDeviceActivity first = openMyDevice(0);
        // With nothing stored, the Quick tips tab is left out entirely, so the only tab, at index
        // 0, is Device info.
        TabLayout tabs = (TabLayout) first.findViewById(R.id.tabs);
        waitUntil(() -> shownText(tabContent(first), "More about warranty") != null);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Device info", tabs.getTabAt(0).getText().toString());

        shadowOf(network).setActiveNetworkInfo(online);
        // Waiting for Camera on this online visit makes sure the tips were fetched, and so stored,
        // before the network goes away again.
        waitUntil(() -> shownText(tabContent(openMyDevice(0)), "Camera") != null);
        shadowOf(network).setActiveNetworkInfo(null);

        MyDeviceActivity offline = openMyDevice(0);
        waitUntil(() -> shownText(tabContent(offline), "Camera") != null);
        assertNotNull(shownText(tabContent(offline), "Smart Switch"));
        assertNotNull(shownText(tabContent(offline), "See what uses your battery"));

        // a featured tip (stored under its category's id times 1000) opens the tips on its category
        RecyclerView featured = (RecyclerView) offline.findViewById(R.id.layout_featured_recycler_view);
        // The second featured tip is clicked. The selected tab is read rather than tab 0, because
        // the click chooses the category and tab order does not.
        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class,
                started(() -> featured.getChildAt(1).performClick())).setup().get();
        waitUntil(() -> tips.tabs.getTabCount() == 2);
        assertEquals("Battery", tips.tabs.getTabAt(tips.tabs.getSelectedTabPosition()).getText().toString());
    }

    /**
     * The tall h1600dp screen leaves room for all three alert rows; RecyclerView creates views
     * only for rows that fit, so a shorter screen could keep getChildCount below 3.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void thisPhoneListsItsAlertsWhichOpenTheirSettingsAndGoOnceHandled() {
        // These two flags plus the warranty alert, which needs no flag, give the three rows in
        // this order.
        PreferencesUtil.getInstance().setShown("SharedPrefIsLockScreenShown");
        PreferencesUtil.getInstance().setShown("MySamsungBatteryLow");
        MyDeviceActivity activity = openMyDevice(0);
        RecyclerView alerts = (RecyclerView) activity.findViewById(R.id.layout_alert);
        waitUntil(() -> alerts.getChildCount() == 3);
        assertEquals("No screen lock", title(alerts, 0));
        assertEquals("Register warranty", title(alerts, 1));
        assertEquals("Battery running low", title(alerts, 2));

        // a tap opens the alert's setting and the alert is gone for good
        assertEquals(Settings.ACTION_SECURITY_SETTINGS,
                started(() -> alerts.getChildAt(0).findViewById(R.id.notificationContent).performClick()).getAction());
        // The adapter count drops to 2 as soon as the alert is tapped, and the stored removal flag
        // keeps it away on later visits; the visible rows catch up after layout, which is why they
        // are awaited separately below.
        assertEquals(2, alerts.getAdapter().getItemCount());
        assertTrue(PreferencesUtil.getInstance().isShown("SharedPrefLockScreenRemoved"));

        // the register alert leads to the device info tab; a swiped battery alert is dismissed
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        waitUntil(() -> alerts.getChildCount() == 2);
        // Row 0 is now the warranty alert; its tap selects tab 1, Device info, instead of starting
        // an activity.
        alerts.getChildAt(0).findViewById(R.id.notificationContent).performClick();
        waitUntil(() -> tabs.getSelectedTabPosition() == 1);
        QuickTipsFragment quickTips = (QuickTipsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MyDeviceFragment.TAG_QUICK_TIPS_FRAGMENT);
        // onItemDismiss is called directly, as a swipe would call it. A count of 0 after one
        // dismissal shows that the warranty tap also removed its row, so the battery alert sat at
        // position 0; dismissing it clears its flag.
        quickTips.onItemDismiss(0);
        assertEquals(0, alerts.getAdapter().getItemCount());
        assertFalse(PreferencesUtil.getInstance().isShown("MySamsungBatteryLow"));

        // another device of the user has no alerts
        MyDeviceActivity tablet = openMyDevice(2);
        waitUntil(() -> shownText(tabContent(tablet), "Camera") != null);
        assertEquals(View.GONE, tablet.findViewById(R.id.layout_alert).getVisibility());
    }

    /**
     * Works only on a laid-out row: getChildAt returns null for a row that has no view.
     */
    private static String title(RecyclerView alerts, int row) {
        return ((TextView) alerts.getChildAt(row).findViewById(R.id.textViewHeaderTitle)).getText().toString();
    }
}
