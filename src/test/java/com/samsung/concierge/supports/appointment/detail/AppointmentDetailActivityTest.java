/*
 * Tests the AU appointment detail screen as a user reaches it: a booking is posted straight to the
 * backend replacement, the AU appointments list is built, its one "My appointments" card is
 * tapped, and the intent that the tap starts is built into the detail activity. Each test then
 * presses one button on the detail screen and runs the main looper until the server, the dialogs
 * or the shadowed content resolver show the effect. setUp starts a new backend and signs in an
 * Australian user before every test, and tearDown stops it, so the tests rely on the server
 * holding only the booking they post.
 */
package com.samsung.concierge.supports.appointment.detail;

import static com.samsung.concierge.supports.SupportsScreens.cache;
import static com.samsung.concierge.supports.SupportsScreens.get;
import static com.samsung.concierge.supports.SupportsScreens.holdEverySlotTheDayAfterTomorrow;
import static com.samsung.concierge.supports.SupportsScreens.pickFirstSlot;
import static com.samsung.concierge.supports.SupportsScreens.signIn;
import static com.samsung.concierge.supports.SupportsScreens.startBackend;
import static com.samsung.concierge.supports.SupportsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
 * An AU booking's detail screen as the appointments list opens it: cancel, once confirmed,
 * deletes the booking on the server by its engagis id; reschedule moves it to a chosen slot; add to
 * calendar writes it as an event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class AppointmentDetailActivityTest {

    /**
     * A new backend replacement for each test; startBackend points the app's services at its URL.
     */
    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startBackend();
        // Both the cached market and the signed-in user's address country are set to "AUS" before
        // any screen is built.
        signIn(mServer, "AUS").address.country = "AUS";
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * A slot time in the Engagis form, with an explicit +10:00 offset; the reschedule test tells a
     * moved booking apart by comparing the server's time with this one.
     */
    private static final String HELD_AT = "2027-02-01T09:00:00GMT+10:00";

    /**
     * A booking of the user's on the server, opened from the AU appointments screen's list (its
     * "My appointments" card). Its time has the form of the Engagis slots that the app books.
     */
    private AppointmentDetailActivity openHeldBooking() throws Exception {
        // The JSON is sent in camelCase, and the server reports the same fields in snake_case
        // (location_id, store_code, date_time_booking), as the reschedule checks read them.
        // Location 7001 is the centre that holdEverySlotTheDayAfterTomorrow fills in the
        // no-free-slot test.
        String sent = "{\"locationId\":7001,\"storeCode\":\"2\",\"firstName\":\"Alex\",\"lastName\":\"Tan\","
                + "\"email\":\"alex.tan@mail.example\",\"bookingReason\":\"Screen repair\","
                + "\"dateTimeBooking\":\"" + HELD_AT + "\"}";
        // Posted with OkHttp outside the app, and the response closed so the connection is
        // released.
        new OkHttpClient().newCall(new Request.Builder().url(mServer.url() + "/api/bookings/")
                .post(RequestBody.create(MediaType.parse("application/json"), sent)).build()).execute().close();

        // The list is built with the cached market type, the same intent the app uses to open it.
        AppointmentActivity list = Robolectric.buildActivity(AppointmentActivity.class,
                AppointmentActivity.newIntent(RuntimeEnvironment.getApplication(), cache().getMarKetType()))
                .setup().get();
        ViewGroup mine = (ViewGroup) list.findViewById(R.id.my_appointment_listview);
        // The card shows only after the list's background fetch returns, so the test waits for
        // exactly one child before tapping it.
        waitUntil(() -> mine.getChildCount() == 1);
        mine.getChildAt(0).performClick();
        // Robolectric records a started activity without launching it, so the intent the tap
        // produced is built into the detail screen here.
        Intent intent = shadowOf(list).getNextStartedActivity();
        AppointmentDetailActivity detail = Robolectric.buildActivity(AppointmentDetailActivity.class, intent)
                .setup().get();
        // Returns only once the cancel button exists, so each test can press the detail buttons at
        // once.
        waitUntil(() -> detail.findViewById(R.id.btn_cancel) != null);
        return detail;
    }

    /**
     * Reads the server's current bookings; the checked exception is wrapped so that this can run
     * inside waitUntil's BooleanSupplier.
     */
    private JsonArray bookings() {
        try {
            return get(mServer, "/api/bookings/").getAsJsonArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void cancelDeletesTheBookingOnTheServer() throws Exception {
        AppointmentDetailActivity detail = openHeldBooking();
        detail.findViewById(R.id.btn_cancel).performClick();
        // Cancel only opens a confirmation dialog; its confirm button is what starts the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // The delete runs in the background, so the count is polled until it reaches zero.
        waitUntil(() -> bookings().size() == 0);
        assertEquals(0, bookings().size());
    }

    /** Reschedule deletes the booking and books again from what the delete answers, at the new time. */
    @Test
    public void rescheduleMovesTheBookingToTheChosenSlotAtItsCentre() throws Exception {
        AppointmentDetailActivity detail = openHeldBooking();
        detail.findViewById(R.id.btn_reschedule).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_date) != null);
        Dialog reschedule = ShadowDialog.getLatestDialog();
        // The first day of the reschedule dialog's date row, with the first slot that its slot
        // dialog offers.
        pickFirstSlot(((ViewGroup) reschedule.findViewById(R.id.layout_date)).getChildAt(0));
        reschedule.findViewById(R.id.confirm_button).performClick();

        JsonArray[] booked = new JsonArray[1];
        // A one-element array lets the lambda hand out the last list it fetched. The wait ends
        // only on one booking whose time is no longer HELD_AT, since between the delete and the
        // new booking the list can be empty or still hold the old time.
        waitUntil(() -> (booked[0] = bookings()).size() == 1
                && !HELD_AT.equals(booked[0].get(0).getAsJsonObject().get("date_time_booking").getAsString()));
        JsonObject moved = booked[0].get(0).getAsJsonObject();
        // These fields must be carried over from the delete's answer into the new booking.
        assertEquals(7001, moved.get("location_id").getAsLong());
        assertEquals("Alex", moved.get("first_name").getAsString());
        assertEquals("2", moved.get("store_code").getAsString());
        // The detail shows the new slot's date and time: the first slot of the chosen day.
        LocalDate day = LocalDate.parse(moved.get("date_time_booking").getAsString().substring(0, 10));
        // For example, a stored time starting 2027-02-03 gives "3 February 2027, Wednesday, 09:00
        // AM"; the time is literal because the first slot of a day is expected at 09:00.
        String expected = day.format(DateTimeFormatter.ofPattern("d MMMM yyyy, EEEE, '09:00 AM'", Locale.US));
        TextView shown = (TextView) detail.findViewById(R.id.booking_date);
        // Matched with startsWith, as the shown text may go on after the time.
        waitUntil(() -> shown.getText().toString().startsWith(expected));
    }

    /** A day whose slots are all taken drops the chosen slot, and its time no longer shows for a change. */
    @Test
    public void rescheduleDayWithoutFreeSlotsHidesTheChosenTime() throws Exception {
        AppointmentDetailActivity detail = openHeldBooking();
        // The day after tomorrow at centre 7001 is filled after the detail screen is open, but
        // before the reschedule dialog asks for its slots.
        holdEverySlotTheDayAfterTomorrow(mServer, 7001);
        detail.findViewById(R.id.btn_reschedule).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_date) != null);
        Dialog reschedule = ShadowDialog.getLatestDialog();
        ViewGroup days = (ViewGroup) reschedule.findViewById(R.id.layout_date);
        // The first day still has free slots, so picking one shows the time footer.
        pickFirstSlot(days.getChildAt(0));
        assertEquals(View.VISIBLE, reschedule.findViewById(R.id.footer_set_time).getVisibility());

        // The second day is the one held full: tapping it must raise the no-slot toast instead of
        // a slot dialog and hide the footer again.
        days.getChildAt(1).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detail.getString(R.string.booking_no_available_timeslot), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, reschedule.findViewById(R.id.footer_set_time).getVisibility());
    }

    @Test
    public void addToCalendarWritesTheBookingAsAnEvent() throws Exception {
        // Calendar write permission is granted up front, so the add does not wait on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        AppointmentDetailActivity detail = openHeldBooking();
        detail.findViewById(R.id.tv_add_to_calendar).performClick();

        // The shadowed content resolver records insert statements, so the event is read from the
        // first recorded insert once the background add has run.
        waitUntil(() -> !shadowOf(detail.getContentResolver()).getInsertStatements().isEmpty());
        ContentValues event = shadowOf(detail.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(detail.getString(R.string.booking_engagius_appointmentset),
                event.getAsString(CalendarContract.Events.TITLE));
        // The description is the booking reason posted in openHeldBooking.
        assertEquals("Screen repair", event.getAsString(CalendarContract.Events.DESCRIPTION));
        assertEquals(detail.getString(R.string.su_add_appointment_to_calendar), ShadowToast.getTextOfLatestToast());
    }
}
