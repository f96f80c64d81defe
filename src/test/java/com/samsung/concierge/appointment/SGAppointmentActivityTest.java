package com.samsung.concierge.appointment;

import static com.samsung.concierge.supports.SupportsScreens.get;
import static com.samsung.concierge.supports.SupportsScreens.signIn;
import static com.samsung.concierge.supports.SupportsScreens.startBackend;
import static com.samsung.concierge.supports.SupportsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.appointment.detail.SGApptDetailActivity;
import com.samsung.concierge.ShadowPlayServices;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.samsung.concierge.util.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The SG appointment entry as the hub opens it: an existing booking is looked up by NRIC/FIN on the
 * booking server and shown with its branch and service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class SGAppointmentActivityTest {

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

    /** What Navigation.startSGAppointment() starts: the entry screen with the market type. */
    private SGAppointmentActivity launch() {
        Intent intent = SGAppointmentActivity.newIntent(RuntimeEnvironment.getApplication(), CommonUtils.MARKET_TYPE.MY_SAMSUNG);
        return Robolectric.buildActivity(SGAppointmentActivity.class, intent).setup().get();
    }

    private void submit(SGAppointmentActivity activity, int menuIndex, String nric) {
        waitUntil(() -> activity.findViewById(R.id.appt_menu_spinner) != null);
        ((AppCompatSpinner) activity.findViewById(R.id.appt_menu_spinner)).setSelection(menuIndex);
        ((EditText) activity.findViewById(R.id.appt_nric_txt)).setText(nric);
        activity.findViewById(R.id.appt_submit).performClick();
    }

    @Test
    public void existingBookingIsLookedUpAndShownWithItsBranchAndService() {
        SGAppointmentActivity activity = launch();
        submit(activity, 1, "S1234567D");

        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(SGApptDetailActivity.class.getName(), next[0].getComponent().getClassName());

        SGApptDetailActivity detail = Robolectric.buildActivity(SGApptDetailActivity.class, next[0]).setup().get();
        waitUntil(() -> "Repair".equals(text(detail, R.id.fragment_appt_detail_customer_purpose_edt)));
        assertEquals("Plaza Singapura", text(detail, R.id.booking_branch_name));
        assertEquals("S1234567D", text(detail, R.id.fragment_appt_detail_customer_nric_edt));
        assertEquals("Alex Tan", text(detail, R.id.fragment_appt_detail_customer_name_edt));
    }

    @Test
    public void cancellingTheLookedUpBookingFreesItsSlotOnTheServer() throws Exception {
        SGAppointmentActivity activity = launch();
        submit(activity, 1, "S1234567D");
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        SGApptDetailActivity detail = Robolectric.buildActivity(SGApptDetailActivity.class, next[0]).setup().get();
        waitUntil(() -> "Repair".equals(text(detail, R.id.fragment_appt_detail_customer_purpose_edt)));

        detail.findViewById(R.id.fragment_appt_detail_cancel_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reschedule_btn).performClick();
        waitUntil(() -> booked("S1234567D") == 0);
        assertEquals(0, booked("S1234567D"));
    }

    private int booked(String customer) {
        try {
            return get(mServer, "/appt/bookings/?customer_id=" + customer).getAsJsonArray().size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
