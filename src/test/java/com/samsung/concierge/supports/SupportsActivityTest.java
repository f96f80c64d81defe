/*
 * Opens the support hub for a chosen market and checks two of its rows: the phone list in the
 * call-us dialog and the appointment booking row. openHub writes the market country to the app
 * cache before building the activity and passes in the market type the cache then reports, so the
 * write must come first. Each test runs against its own backend, started and stopped around it.
 */
package com.samsung.concierge.supports;

import static com.samsung.concierge.supports.SupportsScreens.cache;
import static com.samsung.concierge.supports.SupportsScreens.shownText;
import static com.samsung.concierge.supports.SupportsScreens.signIn;
import static com.samsung.concierge.supports.SupportsScreens.startBackend;
import static com.samsung.concierge.supports.SupportsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.supports.appointment.main.AppointmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The support hub as the support tab opens it: the market's phone numbers, and the rows each
 * market gets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class SupportsActivityTest {

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startBackend();
        signIn(mServer, "SGP");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** What Navigation.startSupports() starts. */
    private SupportsActivity openHub(String marketCountry) {
        // Must come before the intent is built, because getRealMarketType is read from the cache
        // after this write.
        cache().setMarketCountry(marketCountry);
        return Robolectric.buildActivity(SupportsActivity.class,
                SupportsActivity.newIntent(RuntimeEnvironment.getApplication(), cache().getRealMarketType()))
                .setup().get();
    }

    @Test
    public void callUsListsTheMarketsNumbersAndDialsTheTappedOne() {
        SupportsActivity hub = openHub("SGP");
        View root = hub.getWindow().getDecorView();

        // The numbers come with the config that the hub loads from the server.
        ViewGroup[] rows = new ViewGroup[1];
        // Each poll opens the dialog again. An empty phone list means the config has not arrived
        // yet, so that dialog is dismissed and the next poll opens a fresh one.
        waitUntil(() -> {
            root.findViewById(R.id.callusLayout).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            rows[0] = (ViewGroup) dialog.findViewById(R.id.phone_views);
            if (rows[0].getChildCount() == 0) {
                dialog.dismiss();
                return false;
            }
            return true;
        });
        assertNotNull(shownText(rows[0], "Hotline"));
        // Tapping the first row's item should start a dial intent for that number.
        rows[0].getChildAt(0).findViewById(R.id.list_item).performClick();

        Intent dial = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:1800-726-7864", dial.getDataString());
    }

    /** The app's rule (AusBookingUtil.shouldSupportApptBooking): the hub offers booking in Australia only. */
    @Test
    public void bookingRowIsOfferedToAustraliaOnly() {
        SupportsActivity singapore = openHub("SGP");
        // GONE rather than INVISIBLE, so the row takes no space in the Singapore layout.
        assertEquals(View.GONE, singapore.findViewById(R.id.make_appointment_layout).getVisibility());

        // A second activity is built after the country is switched, and the first one stays as it
        // was built.
        SupportsActivity australia = openHub("AUS");
        View row = australia.findViewById(R.id.make_appointment_layout);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The tap must start the appointment screen, compared by its class name.
        row.performClick();
        assertEquals(AppointmentActivity.class.getName(),
                shadowOf(australia).getNextStartedActivity().getComponent().getClassName());
    }
}
