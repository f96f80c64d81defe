package com.samsung.concierge.appointment;

import static com.samsung.concierge.supports.SupportsScreens.get;
import static com.samsung.concierge.supports.SupportsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.appointment.book.SGBookApptActivity;
import com.samsung.concierge.appointment.detail.SGApptDetailActivity;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.home.HomeScreens;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.samsung.concierge.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SG appointment entry as the hub opens it: a new booking is made through the form, and an
 * existing booking is looked up by NRIC/FIN on the booking server, shown with its branch and
 * service, and cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class SGAppointmentActivityTest {

    /** The seed's Singapore user, signed in on a phone that granted the app's permissions. */
    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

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

    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(to.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(to, next[0]).setup().get();
    }

    @Test
    public void newBookingIsMadeThroughTheFormAndShown() {
        SGAppointmentActivity activity = launch();
        submit(activity, 0, "F1234567N");
        SGBookApptActivity form = follow(activity, SGBookApptActivity.class);

        // The first branch is chosen for the user, then its first service.
        AppCompatSpinner services = (AppCompatSpinner) form.findViewById(R.id.bookAppt_sgService);
        waitUntil(() -> services.getCount() > 0);
        // Tomorrow, the strip's first day, has the seed's slots at that branch for that service.
        ((ViewGroup) form.findViewById(R.id.ll_date_container)).getChildAt(0).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog) != null);
        Dialog slots = ShadowDialog.getLatestDialog();
        ListView slotList = (ListView) slots.findViewById(R.id.lv_dialog);
        shadowOf(slotList).populateItems();
        slotList.getChildAt(0).performClick();
        slots.findViewById(R.id.btn_ok).performClick();
        form.findViewById(R.id.createAppt_policy).performClick();
        form.findViewById(R.id.bookAppt_book_now_button).performClick();

        SGApptDetailActivity detail = follow(form, SGApptDetailActivity.class);
        assertEquals(1, booked("F1234567N"));
        waitUntil(() -> "Repair".equals(text(detail, R.id.fragment_appt_detail_customer_purpose_edt)));
        assertEquals("Plaza Singapura", text(detail, R.id.booking_branch_name));
        assertEquals("F1234567N", text(detail, R.id.fragment_appt_detail_customer_nric_edt));
    }

    @Test
    public void existingBookingIsLookedUpAndShownWithItsBranchAndService() {
        SGAppointmentActivity activity = launch();
        submit(activity, 1, "S1234567D");

        SGApptDetailActivity detail = follow(activity, SGApptDetailActivity.class);
        waitUntil(() -> "Repair".equals(text(detail, R.id.fragment_appt_detail_customer_purpose_edt)));
        assertEquals("Plaza Singapura", text(detail, R.id.booking_branch_name));
        assertEquals("S1234567D", text(detail, R.id.fragment_appt_detail_customer_nric_edt));
        assertEquals("Alex Tan", text(detail, R.id.fragment_appt_detail_customer_name_edt));
    }

    @Test
    public void cancellingTheLookedUpBookingFreesItsSlotOnTheServer() throws Exception {
        SGAppointmentActivity activity = launch();
        submit(activity, 1, "S1234567D");
        SGApptDetailActivity detail = follow(activity, SGApptDetailActivity.class);
        waitUntil(() -> "Repair".equals(text(detail, R.id.fragment_appt_detail_customer_purpose_edt)));

        detail.findViewById(R.id.fragment_appt_detail_cancel_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reschedule_btn).performClick();
        waitUntil(() -> booked("S1234567D") == 0);
        assertEquals(0, booked("S1234567D"));
    }

    private int booked(String customer) {
        try {
            return get(mBackend.server, "/appt/bookings/?customer_id=" + customer).getAsJsonArray().size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
