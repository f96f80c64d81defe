/*
 * Drives the AU booking path of AppointmentRemoteDataSource against the backend replacement that
 * the class rule runs for the whole class. The test builds the data source by hand from the app
 * component's CMS service and a new Engagis service, then takes one slot through its life: free,
 * booked, listed, refused a second time, and free again after the delete. Each Rx call is made
 * blocking with toBlocking().first(), so the steps run strictly in order and a server error is
 * thrown where the call is made.
 */
package com.samsung.concierge.supports.appointment.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.EngagisService;
import com.samsung.concierge.data.net.EngagisService_Factory;
import com.samsung.concierge.data.net.EngasisInterceptor_Factory;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.BookingTimeSlot;
import com.samsung.concierge.models.CmsBooking;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendRule;
import retrofit2.adapter.rxjava.HttpException;

/**
 * Australian store bookings (Engagis time slots, CMS bookings) through the app's
 * AppointmentRemoteDataSource against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentRemoteDataSourceTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void bookingTakesItsSlotAndIsListed() {
        ConciergeApplication app = (ConciergeApplication) RuntimeEnvironment.getApplication();
        CmsService cmsService = app.getAppComponent().cmsService();
        // The Engagis service comes from its generated factory, fed the app component's Gson and a
        // new interceptor.
        EngagisService engagis = EngagisService_Factory.create(() -> app.getAppComponent().gson(),
                EngasisInterceptor_Factory.create()).get();
        AppointmentRemoteDataSource source =
                AppointmentRemoteDataSource_Factory.create(() -> app, () -> engagis, () -> cmsService).get();

        // The first centre the server lists for "NSW" gives the location id that every later call
        // uses.
        long store = source.getAusServiceCenterFromState("NSW").toBlocking().first().get(0).id;
        BookingTimeSlot slot = source.getBookingTimeSlots("2027-02-01", store).toBlocking().first().get(0);
        // Availability is a count: 1 while the slot is free, 0 once it is booked.
        assertEquals(1, slot.available);

        Booking booking = new Booking();
        booking.locationId = store;
        booking.firstName = "Alex";
        booking.dateTimeBooking = slot.time;
        Booking created = source.createBooking(booking).toBlocking().first();

        List<CmsBooking> bookings = source.getBookings().toBlocking().first();
        // The new booking is expected at the end of the list, so the last entry's id must equal
        // the created one.
        assertEquals(created.id, bookings.get(bookings.size() - 1).id);
        assertEquals(0, source.getBookingTimeSlots("2027-02-01", store).toBlocking().first().get(0).available);

        // Sending the same booking again targets the same taken slot; the server must answer 409,
        // which arrives as an HttpException, and reaching the next line means the duplicate was
        // accepted.
        try {
            source.createBooking(booking).toBlocking().first();
            throw new AssertionError("a taken slot was booked twice");
        } catch (HttpException e) {
            assertEquals(409, e.code());
        }
        // Deleting by the created id frees the slot, which the last check reads back as 1.
        source.deleteBooking(created.id).toBlocking().first();
        assertTrue(source.getBookingTimeSlots("2027-02-01", store).toBlocking().first().get(0).available == 1);
    }
}
