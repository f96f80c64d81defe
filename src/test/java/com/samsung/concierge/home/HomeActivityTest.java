/*
 * Opens the home screen against the backend replacement from HomeScreens.Backend and waits,
 * through HomeScreens.waitUntil, for its background loads to show. The tests cover the device
 * card, roadblocks, inbox count and the More button; a backend that is down; the device stored for
 * the user on the next start; the announcement banner; and the global-market layout. openHome
 * builds HomeActivity from its own newIntent and returns the HomeFragment in the content
 * container, so each test reads the fragment's views directly.
 */
package com.samsung.concierge.home;

import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.more.MoreActivity;
import com.samsung.concierge.services.SystemAlertService;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.UiUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class HomeActivityTest {

    /**
     * A per-test rule: each test gets its own server and signed-in user, and both are torn down
     * after it.
     */
    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    /**
     * Builds the activity through its full start-up and returns the fragment that it placed in the
     * content container.
     */
    private static HomeFragment openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    @Test
    public void homeShowsThisPhoneRoadblocksAndInboxCountAndItsBarOpensMore() {
        HomeFragment fragment = openHome();
        HomeActivity home = (HomeActivity) fragment.getActivity();

        // Waits until the content shows, the device card is added, the roadblocks carousel has an
        // adapter and the inbox count is visible.
        waitUntil(() -> fragment.mMainContentScrollView.getVisibility() == View.VISIBLE
                && fragment.mMyDevice.getChildCount() == 1
                && fragment.mRoadBlocks.getAdapter() != null
                && fragment.messageNotiText.getVisibility() == View.VISIBLE);

        View card = fragment.mMyDevice.getChildAt(0);
        assertEquals(UiUtils.getMyDeviceName(home),
                ((android.widget.TextView) card.findViewById(R.id.my_phone)).getText().toString());
        assertEquals(View.VISIBLE, fragment.mRoadBlocksCarouselContainer.getVisibility());

        // started clicks, runs the main looper and returns the recorded intent, which must open
        // More.
        assertEquals(MoreActivity.class.getName(), started(() ->
                home.findViewById(R.id.navigation_more).performClick()).getComponent().getClassName());
    }

    @Test
    public void homeStillShowsThisPhoneWhenTheRoadblocksCannotLoad() {
        // Stopping the server makes every backend call fail before the screen opens.
        mBackend.server.stop();
        HomeFragment fragment = openHome();

        // Even with the backend down, the content and the single device card are expected to
        // appear.
        waitUntil(() -> fragment.mMainContentScrollView.getVisibility() == View.VISIBLE
                && fragment.mMyDevice.getChildCount() == 1);
    }

    @Test
    public void afterTheSplashHomeLoadsTheDeviceStoredForTheUserNotTheOneCachedBefore() {
        HomeFragment first = openHome();
        waitUntil(() -> first.mMainContentScrollView.getVisibility() == View.VISIBLE);

        // the next start comes through the splash, with the Galaxy S8 stored as the user's device
        PrefUtils.getInstance().setCurrentDeviceId("11", mBackend.user.public_id);
        PreferencesUtil.getInstance().putBooleanWithUserId("pref_diagnostic", true);
        HomeFragment fragment = openHome();
        waitUntil(() -> fragment.mMainContentScrollView.getVisibility() == View.VISIBLE);
        assertEquals("11", HomeScreens.app().conciergeCache().getCurrentDevice().id);
    }

    @Test
    public void announcementForHomeShowsInTheAlertBanner() {
        HomeFragment fragment = openHome();

        // the alert service (each screen starts it) reads the feed's announcement card
        Robolectric.buildService(SystemAlertService.class).create().startCommand(0, 1);
        // The banner becomes visible only after the service has read the announcement.
        waitUntil(() -> fragment.mAlert.getVisibility() == View.VISIBLE);
        // shownText searches only visible views, so a hidden copy of the text would not count.
        assertNotNull(HomeScreens.shownText(fragment.mAlert, "Service centres close early on Friday."));
    }

    @Test
    public void globalMarketsGetTheLoanPhoneCardAndNoHelpTile() {
        // The market type is set on the cache before the screen opens, so the first load already
        // uses the global layout.
        HomeScreens.app().conciergeCache().setMarketType(CommonUtils.MARKET_TYPE.GL);
        HomeFragment fragment = openHome();

        waitUntil(() -> fragment.mMainContentScrollView.getVisibility() == View.VISIBLE
                && fragment.mMyDevice.getChildCount() == 1);

        // In the global layout the device card has no register button, the help tile is gone, its
        // divider is invisible and the store tile shows.
        assertNull(fragment.mMyDevice.getChildAt(0).findViewById(R.id.register_prodect_button));
        assertEquals(View.GONE, fragment.helpLayout.getVisibility());
        assertEquals(View.INVISIBLE, fragment.helpLineView.getVisibility());
        assertEquals(View.VISIBLE, fragment.eStoreLayout.getVisibility());
    }
}
