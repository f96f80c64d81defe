/*
 * Runs SGAppointmentRemoteDataSource against the backend from BackendRule. The booking service and
 * its interceptor are built by hand through their generated factories from the application
 * component. The test takes the first branch and its first service and picks a schedule with
 * exactly one free place. It books that schedule and then checks that the booking is listed for
 * its customer and that the schedule drops out of the free list.
 */
package com.samsung.concierge.appointment.data.datasource.remote;

import static org.junit.Assert.assertEquals;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;
import com.samsung.concierge.data.net.ApptBookingInterceptor_Factory;
import com.samsung.concierge.data.net.ApptBookingService;
import com.samsung.concierge.data.net.ApptBookingService_Factory;
import com.samsung.concierge.di.ApplicationComponent;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendRule;

/**
 * Service-centre appointments through the app's SGAppointmentRemoteDataSource against the
 * backend replacement: a booking is listed for its customer and fills the slot.
 */
@RunWith(RobolectricTestRunner.class)
public class SGAppointmentRemoteDataSourceTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void bookingIsListedAndFillsTheSlot() {
        ConciergeApplication app = (ConciergeApplication) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.getAppComponent();
        // The service is assembled from the component's gson and cache, with the application
        // itself as the interceptor's context, then passed to the data source together with the
        // component's CMS service.
        ApptBookingService service = ApptBookingService_Factory.create(component::gson,
                ApptBookingInterceptor_Factory.create(() -> app, component::conciergeCache)).get();
        SGAppointmentRemoteDataSource source =
                SGAppointmentRemoteDataSource_Factory.create(() -> service, component::cmsService).get();

        int branch = source.getApptBranches().toBlocking().first().get(0).getId();
        int serviceId = source.getApptServices(branch).toBlocking().first().get(0).getId();
        List<AvailableSchedule> free = source.getAvailableSchedules(branch, serviceId).toBlocking().first();
        AvailableSchedule last = null;
        // Keeps the last schedule whose slot count exceeds its booked count by exactly one; for
        // example, 3 places with 2 booked qualifies, so one more booking fills it.
        for (AvailableSchedule schedule : free) {
            if (schedule.getSlotCount() - schedule.getBookedCount() == 1) {
                last = schedule;
            }
        }

        // The reply is the app's result code: 1 booked (CreateBookingResult.SUCCESS).
        assertEquals(Integer.valueOf(1), source.createApptBookingSchedule(last.getScheduleId(), last.getSlotId(), branch,
                serviceId, "c-1", "Alex Tan", "91234567", "ZK", "356789012345678", "SM-G950F", "R58J1234567",
                "SM-G950FZKAXSP").toBlocking().first().body());

        List<AppointmentSchedule> booked = source.getApptBookingSchedules("c-1").toBlocking().first();
        assertEquals(1, booked.size());
        // The filled schedule no longer counts as available, so the list is one shorter than
        // before the booking.
        assertEquals(free.size() - 1, source.getAvailableSchedules(branch, serviceId).toBlocking().first().size());
    }
}
