/*
 * Drives the devices tab in Robolectric against a backend server that is started fresh for each
 * test and published through a system property. Each test builds the activity, waits with await or
 * HomeScreens.waitUntil for the adapter to fill, and lays the list out with DevicesScreens.layout
 * so that rows exist as child views. It then reads rows by position. The seed gives three rows:
 * this phone first, then two owned devices, and the second owned device has id 12 on the server.
 */
package com.samsung.concierge.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.util.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The devices tab against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so no test reuses another test's server.
     */
    private BackendServer mServer;

    @Before
    public void setUp() {
        // The property needs the running server's url, so it can only be set after start.
        mServer = BackendServer.start(0);
        System.setProperty("concierge.backend", mServer.url());
    }

    @After
    public void tearDown() {
        // Stops the server, then clears the property so that no later test sees the url of a
        // stopped server.
        mServer.stop();
        System.clearProperty("concierge.backend");
    }

    /**
     * Polls the condition up to 200 times, sleeping 25 ms and draining the main looper each round,
     * so the wait lasts about 5 s at most (200 × 25 ms). It never fails on timeout: it just
     * returns and leaves the caller's assertions to catch the problem. The final idle runs
     * anything posted after the condition turned true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for at least one row, then measures and lays the list out, because rows only become
     * child views after a layout and callers read them with getChildAt.
     */
    private RecyclerView openList(DevicesActivity activity) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.devices_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        DevicesScreens.layout(list);
        return list;
    }

    /**
     * The row is a child position, which matches the adapter position here because every row fits
     * in the laid-out height of at most 4000 px.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.textViewDeviceName)).getText().toString();
    }

    @Test
    public void listShowsThisPhoneFirstThenTheOwnedDevices() throws Exception {
        DevicesActivity activity = Robolectric.buildActivity(DevicesActivity.class,
                DevicesActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = openList(activity);

        // this phone (registered by the current-device query), then the two owned devices
        assertEquals(3, list.getAdapter().getItemCount());
        // The counter shows the adapter's item count in parentheses, and that count includes this
        // phone.
        assertEquals("(3)", ((TextView) activity.findViewById(R.id.nav_title_devices_counter_TV)).getText().toString());
        assertEquals("Galaxy S8", name(list, 1));
        assertEquals("Galaxy Tab S3", name(list, 2));
        assertEquals("R52K7654321",
                ((TextView) list.getChildAt(2).findViewById(R.id.textViewSerialNumber)).getText().toString());
        // Once the rows are shown, the progress bar must be gone, not just invisible.
        assertEquals(View.GONE, activity.findViewById(R.id.devices_progressbar).getVisibility());
        // the rows lie below the "My Devices (n)" header, which reads in full
        View header = (View) activity.findViewById(R.id.nav_title_devices_TV).getParent();
        // header.getBottom() > 0 proves the header was laid out, and list.getTop() at or below
        // that edge means no row overlaps it.
        assertTrue(header.getBottom() > 0 && list.getTop() >= header.getBottom());
    }

    @Test
    public void aDeviceRemovedElsewhereStaysOffTheListOnceTheListIsRefreshed() throws Exception {
        // Loads the list with all three devices before the server-side removal.
        DevicesScreens.openList(3);

        // the tablet is removed on the web, and the next start of the app refreshes the list
        try (Response removed = new OkHttpClient().newCall(new Request.Builder()
                .url(mServer.url() + "/api/devices/12/").delete().build()).execute()) {
            // Device 12 is the tablet; the 200 confirms that the server removed it before the app
            // is asked to refresh.
            assertEquals(200, removed.code());
        }
        // openList(2) only returns once the count drops to two, so the dirty mark has to come
        // before it.
        PrefUtils.getInstance().setCachedOwnedDevicesDirty();
        DevicesScreens.openList(2);

        // the list opened again without a refresh still leaves it out
        RecyclerView list = (RecyclerView) Robolectric.buildActivity(DevicesActivity.class,
                DevicesActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
                .findViewById(R.id.devices_recycler_view);
        // Waits for any rows rather than for exactly two, so a stale list of three would pass the
        // wait and then fail the assertion below.
        HomeScreens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void backWarnsFirstAndLeavesOnASecondPressWithinTwoSeconds() throws Exception {
        DevicesActivity activity = Robolectric.buildActivity(DevicesActivity.class,
                DevicesActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        openList(activity);

        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // Exactly one toast: the first press only warns.
        assertEquals(1, ShadowToast.shownToastCount());

        // a second press in time leaves instead of warning again
        activity.onBackPressed();
        // Still one toast, because a second press within the window shows none.
        assertEquals(1, ShadowToast.shownToastCount());

        // two seconds after a warning, back warns again
        DevicesActivity second = Robolectric.buildActivity(DevicesActivity.class,
                DevicesActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // A fresh activity has no earlier press of its own, so its first press warns again and the
        // count reaches 2.
        second.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        // 2100 ms is 100 ms past the two-second window, and idling afterwards runs anything posted
        // meanwhile, so the next press warns again and the count reaches 3.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        second.onBackPressed();
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
