package com.samsung.concierge.appointment;

import static com.samsung.concierge.supports.SupportsScreens.follow;
import static com.samsung.concierge.supports.SupportsScreens.get;
import static com.samsung.concierge.supports.SupportsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.samsung.concierge.R;
import com.samsung.concierge.appointment.book.SGBookApptActivity;
import com.samsung.concierge.appointment.detail.SGApptDetailActivity;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.home.HomeScreens;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.samsung.concierge.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The SG appointment entry as the hub opens it: a new booking is made through the form, and an
 * existing booking is looked up by NRIC/FIN on the booking server, shown with its branch and
 * service, cancelled, rescheduled and added to the calendar.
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

    /** Taps the date strip's first day (tomorrow, when the seed's slots lie) and picks the slot in the given row. */
    private static void pickSlotTomorrow(ViewGroup days, int row) {
        days.getChildAt(0).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog) != null);
        Dialog slots = ShadowDialog.getLatestDialog();
        ListView slotList = (ListView) slots.findViewById(R.id.lv_dialog);
        shadowOf(slotList).populateItems();
        slotList.getChildAt(row).performClick();
        slots.findViewById(R.id.btn_ok).performClick();
    }

    /** The seed's booking of the given customer, looked up from the entry screen and shown. */
    private SGApptDetailActivity lookUp(String nric) {
        SGAppointmentActivity activity = launch();
        submit(activity, 1, nric);
        SGApptDetailActivity detail = follow(activity, SGApptDetailActivity.class);
        waitUntil(() -> "Repair".equals(text(detail, R.id.fragment_appt_detail_customer_purpose_edt)));
        return detail;
    }

    @Test
    public void newBookingIsMadeThroughTheFormAndShown() {
        SGAppointmentActivity activity = launch();
        submit(activity, 0, "F1234567N");
        SGBookApptActivity form = follow(activity, SGBookApptActivity.class);

        // The first branch is chosen for the user, then its first service.
        AppCompatSpinner services = (AppCompatSpinner) form.findViewById(R.id.bookAppt_sgService);
        waitUntil(() -> services.getCount() > 0);
        pickSlotTomorrow((ViewGroup) form.findViewById(R.id.ll_date_container), 0);
        form.findViewById(R.id.createAppt_policy).performClick();
        form.findViewById(R.id.bookAppt_book_now_button).performClick();

        SGApptDetailActivity detail = follow(form, SGApptDetailActivity.class);
        assertEquals(1, bookings("F1234567N").size());
        waitUntil(() -> "Repair".equals(text(detail, R.id.fragment_appt_detail_customer_purpose_edt)));
        assertEquals("Plaza Singapura", text(detail, R.id.booking_branch_name));
        assertEquals("F1234567N", text(detail, R.id.fragment_appt_detail_customer_nric_edt));
    }

    /** Rotating the form keeps one date strip, and a day tapped on it still asks for that day's slots. */
    @Test
    public void bookingFormPicksSlotsAfterRecreation() {
        SGAppointmentActivity activity = launch();
        submit(activity, 0, "F1234567N");
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        ActivityController<SGBookApptActivity> controller = Robolectric.buildActivity(SGBookApptActivity.class, next[0]).setup();
        waitUntil(() -> ((AppCompatSpinner) controller.get().findViewById(R.id.bookAppt_sgService)).getCount() > 0);

        SGBookApptActivity form = controller.recreate().get();
        AppCompatSpinner services = (AppCompatSpinner) form.findViewById(R.id.bookAppt_sgService);
        waitUntil(() -> services.getCount() > 0);
        assertEquals(1, ((ViewGroup) form.findViewById(R.id.bookAppt_datePicker)).getChildCount());
        pickSlotTomorrow((ViewGroup) form.findViewById(R.id.ll_date_container), 0);
        form.findViewById(R.id.createAppt_policy).performClick();
        form.findViewById(R.id.bookAppt_book_now_button).performClick();

        follow(form, SGApptDetailActivity.class);
        assertEquals(1, bookings("F1234567N").size());
    }

    /** A day without slots drops the chosen slot, and its time no longer shows for a change. */
    @Test
    public void dayWithoutSlotsHidesTheChosenTime() {
        SGAppointmentActivity activity = launch();
        submit(activity, 0, "F1234567N");
        SGBookApptActivity form = follow(activity, SGBookApptActivity.class);
        AppCompatSpinner services = (AppCompatSpinner) form.findViewById(R.id.bookAppt_sgService);
        waitUntil(() -> services.getCount() > 0);
        ViewGroup days = (ViewGroup) form.findViewById(R.id.ll_date_container);
        pickSlotTomorrow(days, 0);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_time).getVisibility());

        // The seed has no slots the day after tomorrow.
        days.getChildAt(1).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(form.getString(R.string.createAppt_no_slot), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.ll_time).getVisibility());
    }

    @Test
    public void existingBookingIsLookedUpAndShownWithItsBranchAndService() {
        SGApptDetailActivity detail = lookUp("S1234567D");
        assertEquals("Plaza Singapura", text(detail, R.id.booking_branch_name));
        assertEquals("S1234567D", text(detail, R.id.fragment_appt_detail_customer_nric_edt));
        assertEquals("Alex Tan", text(detail, R.id.fragment_appt_detail_customer_name_edt));
    }

    @Test
    public void cancellingTheLookedUpBookingFreesItsSlotOnTheServer() {
        SGApptDetailActivity detail = lookUp("S1234567D");
        detail.findViewById(R.id.fragment_appt_detail_cancel_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reschedule_btn).performClick();
        waitUntil(() -> bookings("S1234567D").size() == 0);
    }

    /** Reschedule cancels the booking, then books the chosen slot for the same customer. */
    @Test
    public void reschedulingMovesTheLookedUpBookingToTheChosenSlot() {
        SGApptDetailActivity detail = lookUp("S1234567D");
        detail.findViewById(R.id.fragment_appt_detail_reschedule_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_date_container) != null);
        Dialog reschedule = ShadowDialog.getLatestDialog();
        // Tomorrow's slots at 10:00 (the booking's own) and 10:30: the second.
        pickSlotTomorrow((ViewGroup) reschedule.findViewById(R.id.ll_date_container), 1);
        reschedule.findViewById(R.id.dialog_reschedule_btn).performClick();

        JsonArray[] booked = new JsonArray[1];
        waitUntil(() -> (booked[0] = bookings("S1234567D")).size() == 1
                && booked[0].get(0).getAsJsonObject().get("slot_id").getAsInt() == 2);
        assertEquals("10:30", booked[0].get(0).getAsJsonObject().get("schedule_start_time").getAsString());
    }

    /** In the reschedule dialog too, a day without slots drops the chosen slot and hides its time. */
    @Test
    public void rescheduleDayWithoutSlotsHidesTheChosenTime() {
        SGApptDetailActivity detail = lookUp("S1234567D");
        detail.findViewById(R.id.fragment_appt_detail_reschedule_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_date_container) != null);
        Dialog reschedule = ShadowDialog.getLatestDialog();
        ViewGroup days = (ViewGroup) reschedule.findViewById(R.id.ll_date_container);
        pickSlotTomorrow(days, 1);
        assertEquals(View.VISIBLE, reschedule.findViewById(R.id.ll_time).getVisibility());

        // The seed has no slots of the booking's branch and service the day after tomorrow.
        days.getChildAt(1).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detail.getString(R.string.no_schedule_available_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, reschedule.findViewById(R.id.ll_time).getVisibility());
    }

    @Test
    public void addToCalendarWritesTheBookingAsAnEventAtItsBranch() {
        SGApptDetailActivity detail = lookUp("S1234567D");
        detail.findViewById(R.id.appt_date_time_btn).performClick();

        waitUntil(() -> !shadowOf(detail.getContentResolver()).getInsertStatements().isEmpty());
        ContentValues event = shadowOf(detail.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("68 Orchard Road #05-01", event.getAsString(CalendarContract.Events.EVENT_LOCATION));
        assertEquals("Repair", event.getAsString(CalendarContract.Events.DESCRIPTION));
    }

    private JsonArray bookings(String customer) {
        try {
            return get(mBackend.server, "/appt/bookings/?customer_id=" + customer).getAsJsonArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
