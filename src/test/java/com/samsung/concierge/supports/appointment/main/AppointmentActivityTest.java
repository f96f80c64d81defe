/*
 * Tests the AU appointments flow from the list screen: choosing a state in the spinner loads its
 * centres, tapping the Sydney centre opens the booking form, and the form's reason, date row, slot
 * dialog and fields are filled before submit. Checks read the stored bookings from the backend
 * replacement and the text the screens show. Each test gets a new backend, an Australian signed-in
 * user and the fine-location permission. Robolectric does not launch the screens that one screen
 * starts, so follow, or the shadow's next started intent, builds each of them.
 */
package com.samsung.concierge.supports.appointment.main;

import static com.samsung.concierge.supports.SupportsScreens.cache;
import static com.samsung.concierge.supports.SupportsScreens.follow;
import static com.samsung.concierge.supports.SupportsScreens.get;
import static com.samsung.concierge.supports.SupportsScreens.holdEverySlotTheDayAfterTomorrow;
import static com.samsung.concierge.supports.SupportsScreens.pickFirstSlot;
import static com.samsung.concierge.supports.SupportsScreens.shownText;
import static com.samsung.concierge.supports.SupportsScreens.signIn;
import static com.samsung.concierge.supports.SupportsScreens.startBackend;
import static com.samsung.concierge.supports.SupportsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.supports.appointment.book.BookAppointmentActivity;
import com.samsung.concierge.supports.appointment.detail.AppointmentDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * AU appointments as the hub opens them: a centre found by state is booked through the form, and
 * the booking is stored on the server and shown with its time on its confirmation and, back on the
 * list, as a "My appointments" card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class AppointmentActivityTest {

    /**
     * A new backend replacement for each test, stopped in tearDown.
     */
    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startBackend();
        // An Australian user: the seed's profile with an Australian address.
        signIn(mServer, "AUS").address.country = "AUS";
        // The permission is granted before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** The booking form of the centre found by state, as the list opens it. */
    private BookAppointmentActivity openSydneyForm() {
        // The list is built with the cached market type, the same intent the app uses to open it.
        AppointmentActivity list = Robolectric.buildActivity(AppointmentActivity.class,
                AppointmentActivity.newIntent(RuntimeEnvironment.getApplication(), cache().getMarKetType()))
                .setup().get();
        View root = list.getWindow().getDecorView();
        Spinner states = (Spinner) list.findViewById(R.id.state_spinner);
        // The search starts at position 1, past the hint, and steps on until an item's text
        // contains "New South Wales"; if no item matches, getItem runs past the adapter's end and
        // the test fails there.
        int nsw = 1;
        while (!states.getAdapter().getItem(nsw).toString().contains("New South Wales")) {
            nsw++;
        }
        // The screen ignores the spinner's first report (its initial selection, the hint).
        waitUntil(() -> true);
        states.setSelection(nsw);
        // The centres load in the background after the selection, so the test waits for the Sydney
        // row.
        waitUntil(() -> shownText(root, "Service Centre Sydney") != null);
        ((View) shownText(root, "Service Centre Sydney").getParent()).performClick();
        // The centre row's parent takes the tap; follow checks that the started screen is the
        // booking form.
        return follow(list, BookAppointmentActivity.class);
    }

    @Test
    public void centreFoundByStateIsBookedStoredAndShown() throws Exception {
        BookAppointmentActivity form = openSydneyForm();
        Spinner reasons = (Spinner) form.findViewById(R.id.book_appt_reason_spinner);
        // The reasons come from the server; more than one entry means real reasons sit after the
        // hint, and position 1 is the first of them.
        waitUntil(() -> reasons.getCount() > 1);
        reasons.setSelection(1);
        // The second day of the date row, with its first offered slot.
        pickFirstSlot(((ViewGroup) form.findViewById(R.id.layout_date)).getChildAt(1));
        ((EditText) form.findViewById(R.id.book_appt_first_name_field)).setText("Alex");
        ((EditText) form.findViewById(R.id.book_appt_last_name_field)).setText("Tan");
        ((EditText) form.findViewById(R.id.email)).setText("alex.tan@mail.example");
        // The policy box is ticked before submit, after all the fields are filled.
        form.findViewById(R.id.book_appt_policy_check_box).performClick();
        form.findViewById(R.id.book_appt_submit_button).performClick();

        // follow waits until the detail screen is started, and the server is read only after that.
        AppointmentDetailActivity detail = follow(form, AppointmentDetailActivity.class);
        JsonArray stored = get(mServer, "/api/bookings/").getAsJsonArray();
        // One stored booking means the form sent exactly one.
        assertEquals(1, stored.size());
        JsonObject booking = stored.get(0).getAsJsonObject();
        // Store code "2" is the one the held bookings for location 7001 also carry.
        assertEquals("2", booking.get("store_code").getAsString());
        assertNotNull(shownText(detail.getWindow().getDecorView(), "Service Centre Sydney"));
        // The first slot of the chosen day, shown in the slot's own zone.
        LocalDate day = LocalDate.parse(booking.get("date_time_booking").getAsString().substring(0, 10));
        String shown = ((TextView) detail.findViewById(R.id.booking_date)).getText().toString();
        // For example, a stored time starting 2027-02-01 must show as "1 February 2027, Monday,
        // 09:00 AM".
        String expected = day.format(DateTimeFormatter.ofPattern("d MMMM yyyy, EEEE, '09:00 AM'", Locale.US));
        assertTrue(shown, shown.startsWith(expected));

        // A new list screen, built as the app would open it again, so its cards are fetched anew.
        AppointmentActivity again = Robolectric.buildActivity(AppointmentActivity.class,
                AppointmentActivity.newIntent(RuntimeEnvironment.getApplication(), cache().getMarKetType()))
                .setup().get();
        ViewGroup mine = (ViewGroup) again.findViewById(R.id.my_appointment_listview);
        waitUntil(() -> mine.getChildCount() == 1);
        String card = ((TextView) mine.getChildAt(0).findViewById(R.id.tv_booked_time)).getText().toString();
        // The card uses short forms, e.g. "1 Feb 2027, Mon, 09:00 am" for the same day.
        expected = day.format(DateTimeFormatter.ofPattern("d MMM yyyy, EEE, '09:00 am'", Locale.US));
        assertTrue(card, card.startsWith(expected));
    }

    /** A day whose slots are all taken drops the chosen slot, and its time no longer shows for a change. */
    @Test
    public void dayWithoutFreeSlotsHidesTheChosenTime() throws Exception {
        // Held before the form opens, so the form's slot query for that day finds none free.
        holdEverySlotTheDayAfterTomorrow(mServer, 7001);
        BookAppointmentActivity form = openSydneyForm();
        ViewGroup days = (ViewGroup) form.findViewById(R.id.layout_date);
        // The first day has free slots, so picking one shows the time footer.
        pickFirstSlot(days.getChildAt(0));
        assertEquals(View.VISIBLE, form.findViewById(R.id.footer_set_time).getVisibility());

        // The second day is the full one; the form's toast string differs from the one on the
        // detail screen.
        days.getChildAt(1).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(form.getString(R.string.booking_no_time_slot_available_text), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.footer_set_time).getVisibility());
    }

    /** A recreated form keeps one date picker, and its day picks still bring up the slots. */
    @Test
    public void formPicksSlotsAfterRecreation() {
        // The form's intent from the list builds a second form, which is then recreated to check
        // the state after a configuration change.
        BookAppointmentActivity form = Robolectric.buildActivity(BookAppointmentActivity.class,
                openSydneyForm().getIntent()).setup().recreate().get();
        // Exactly one child means the recreated form did not add a second date picker.
        assertEquals(1, ((ViewGroup) form.findViewById(R.id.calendar_container)).getChildCount());
        ((ViewGroup) form.findViewById(R.id.layout_date)).getChildAt(1).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.time_list) != null);
    }

    @Test
    public void bookingGoneFromTheServerLeavesTheListOnReturn() throws Exception {
        // A booking held on the server before the list is built, in the same form as the app's
        // Engagis slots.
        String sent = "{\"locationId\":7001,\"storeCode\":\"2\",\"firstName\":\"Alex\",\"lastName\":\"Tan\","
                + "\"email\":\"alex.tan@mail.example\",\"bookingReason\":\"Screen repair\","
                + "\"dateTimeBooking\":\"2027-02-01T09:00:00GMT+10:00\"}";
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url(mServer.url() + "/api/bookings/")
                .post(RequestBody.create(MediaType.parse("application/json"), sent)).build()).execute().close();
        ActivityController<AppointmentActivity> list = Robolectric.buildActivity(AppointmentActivity.class,
                AppointmentActivity.newIntent(RuntimeEnvironment.getApplication(), cache().getMarKetType()))
                .setup();
        ViewGroup mine = (ViewGroup) list.get().findViewById(R.id.my_appointment_listview);
        // The card shows once the list's background fetch returns.
        waitUntil(() -> mine.getChildCount() == 1);

        // The booking's id is read from the server and then deleted at its own path, with a
        // trailing slash.
        String id = get(mServer, "/api/bookings/").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        http.newCall(new Request.Builder().url(mServer.url() + "/api/bookings/" + id + "/").delete().build())
                .execute().close();
        // The same list is paused and resumed, not recreated; the card count must then fall to
        // zero, which needs the list to reload its bookings on resume.
        list.pause().resume();
        waitUntil(() -> mine.getChildCount() == 0);
    }
}
