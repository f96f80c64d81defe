package com.samsung.concierge.supports.appointment.detail;

import static com.samsung.concierge.supports.SupportsScreens.cache;
import static com.samsung.concierge.supports.SupportsScreens.get;
import static com.samsung.concierge.supports.SupportsScreens.signIn;
import static com.samsung.concierge.supports.SupportsScreens.startBackend;
import static com.samsung.concierge.supports.SupportsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.models.Booking;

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
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * An AU booking's detail screen as the app opens it for a held booking: cancel, once confirmed,
 * deletes the booking on the server by its engagis id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class AppointmentDetailActivityTest {

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startBackend();
        signIn(mServer, "AUS").address.country = "AUS";
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void cancelDeletesTheBookingOnTheServer() throws Exception {
        String sent = "{\"locationId\":7001,\"storeCode\":\"2\",\"firstName\":\"Alex\",\"lastName\":\"Tan\","
                + "\"email\":\"alex.tan@mail.example\",\"bookingReason\":\"Screen repair\","
                + "\"dateTimeBooking\":\"2027-02-01T09:00:00\"}";
        Booking booking;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(mServer.url() + "/api/bookings/")
                .post(RequestBody.create(MediaType.parse("application/json"), sent)).build()).execute()) {
            booking = new Gson().fromJson(response.body().string(), Booking.class);
        }
        assertEquals(1, get(mServer, "/api/bookings/").getAsJsonArray().size());

        // What Navigation.startAppointmentDetail() starts for a held booking.
        Application app = RuntimeEnvironment.getApplication();
        AppointmentDetailActivity.start(app, cache().getMarKetType(), booking, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        AppointmentDetailActivity detail = Robolectric.buildActivity(AppointmentDetailActivity.class, intent)
                .setup().get();

        waitUntil(() -> detail.findViewById(R.id.btn_cancel) != null);
        detail.findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        waitUntil(() -> {
            try {
                return get(mServer, "/api/bookings/").getAsJsonArray().size() == 0;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(0, get(mServer, "/api/bookings/").getAsJsonArray().size());
    }
}
