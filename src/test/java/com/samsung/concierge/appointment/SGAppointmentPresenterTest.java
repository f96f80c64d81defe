/*
 * Drives SGAppointmentPresenter.submit with in-memory fakes and records which screen method each
 * submit ends in. Bookings plays the repository's data source, knowing only one customer's booking
 * or failing every lookup. Screen turns each view call into a short string. presenter() wires the
 * real GetApptSchedules use case over Bookings through the generated factories. submit() then
 * idles the main looper so posted results arrive before the recorded list is read.
 */
package com.samsung.concierge.appointment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.samsung.concierge.appointment.data.datasource.SGAppointmentDataSource;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository_Factory;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.model.ApptBranch;
import com.samsung.concierge.appointment.domain.model.ApptService;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;
import com.samsung.concierge.appointment.domain.usecase.GetApptSchedules;
import com.samsung.concierge.appointment.domain.usecase.GetApptSchedules_Factory;

import dagger.internal.MembersInjectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;
import rx.Observable;

/**
 * The SG entry's rules: an NRIC/FIN is checked before any lookup, and the lookup's result decides
 * between the booking form, the booking detail and a message.
 */
@RunWith(RobolectricTestRunner.class)
public class SGAppointmentPresenterTest {

    /** The booking server as the repository sees it: the bookings of one customer. */
    private static final class Bookings implements SGAppointmentDataSource {
        /**
         * Every NRIC passed to a lookup, in order; an empty list proves no lookup was made.
         */
        final List<String> lookups = new ArrayList<>();
        final String customerId;
        final Throwable failure;

        /**
         * customerId is the one customer with a booking; a non-null failure makes every lookup
         * fail with it instead.
         */
        Bookings(String customerId, Throwable failure) {
            this.customerId = customerId;
            this.failure = failure;
        }

        @Override
        public Observable<List<AppointmentSchedule>> getApptBookingSchedules(String nric) {
            // Recorded before the failure check, so failed lookups are counted as well.
            lookups.add(nric);
            if (failure != null) {
                return Observable.error(failure);
            }
            List<AppointmentSchedule> found = new ArrayList<>();
            // A matching NRIC yields a list with one booking for it; any other yields an empty
            // list, never an error.
            if (nric.equals(customerId)) {
                AppointmentSchedule booking = new AppointmentSchedule();
                booking.setCustomerId(nric);
                found.add(booking);
            }
            return Observable.just(found);
        }

        @Override
        public Observable<List<ApptBranch>> getApptBranches() {
            // This and the remaining data source methods throw, so a test fails if the presenter
            // reaches past the booking lookup.
            throw new AssertionError();
        }

        @Override
        public Observable<List<ApptService>> getApptServices(int branchId) {
            throw new AssertionError();
        }

        @Override
        public Observable<List<AvailableSchedule>> getAvailableSchedules(int branchId, int serviceId) {
            throw new AssertionError();
        }

        @Override
        public Observable<Response<Integer>> createApptBookingSchedule(long scheduleId, long slotId, int serviceId,
                int branchId, String nric, String name, String phoneNumber, String colorCode, String imei,
                String modelCode, String serialNumber, String partNumber) {
            throw new AssertionError();
        }

        @Override
        public Observable<Response<Integer>> cancelApptBookingSchedule(long scheduleId, long boookingId,
                int serviceId, int branchId, String nric) {
            throw new AssertionError();
        }
    }

    /** Records what the screen was told to do. */
    private static final class Screen implements SGAppointmentContract.View {
        /**
         * One entry per view call, such as "book F1234567N" or "detail S1234567D".
         */
        final List<String> shown = new ArrayList<>();

        @Override public void setPresenter(SGAppointmentContract.Presenter presenter) { }
        @Override public void startBookAppointment(String nric) { shown.add("book " + nric); }
        @Override public void showCancelOrEditAppointment(AppointmentSchedule s) { shown.add("detail " + s.getCustomerId()); }
        @Override public void showInvalidNricNumber() { shown.add("invalid"); }
        @Override public void showExistingAppointmentMessage() { shown.add("exists"); }
        @Override public void showDoesNotExistAppointmentMessage() { shown.add("none"); }
        @Override public void showBookingServiceNotAvailable(Throwable t) { shown.add("unavailable"); }
        @Override public boolean isActive() { return true; }
        @Override public void showMenu(List<String> menu) { }
    }

    private static SGAppointmentPresenter presenter(Bookings bookings, Screen screen) {
        // The repository factory gets a provider that always returns the given fake, and the no-op
        // members injector leaves the use case without field injection.
        GetApptSchedules getSchedules = GetApptSchedules_Factory.create(MembersInjectors.<GetApptSchedules>noOp(),
                SGAppointmentRepository_Factory.create(() -> bookings)).get();
        getSchedules.enableUnitTests();
        return new SGAppointmentPresenter(RuntimeEnvironment.getApplication(), getSchedules, screen);
    }

    /**
     * Each call uses a fresh Screen and presenter, so results from earlier submits in the same
     * test never add up; the idle drains what the presenter posted to the main thread.
     */
    private static List<String> submit(Bookings bookings, boolean isNewBooking, String nric) {
        Screen screen = new Screen();
        presenter(bookings, screen).submit(isNewBooking, nric);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.shown;
    }

    @Test
    public void malformedNricOrFinIsRefusedWithoutALookup() {
        Bookings bookings = new Bookings("S1234567D", null);

        // Both an empty string and "S1234567A", which differs from the valid "S1234567D" only in
        // its last letter, are refused, and lookups stays empty.
        assertEquals(Collections.singletonList("invalid"), submit(bookings, true, ""));
        assertEquals(Collections.singletonList("invalid"), submit(bookings, true, "S1234567A"));
        assertEquals(Collections.emptyList(), bookings.lookups);
    }

    @Test
    public void lookupResultDecidesTheNextStep() {
        Bookings bookings = new Bookings("S1234567D", null);

        // The four cases cover each combination: new booking with none found goes to the form, new
        // booking with one found gives "exists", lookup with one found opens the detail, and
        // lookup with none found gives "none".
        assertEquals(Collections.singletonList("book F1234567N"), submit(bookings, true, "F1234567N"));
        assertEquals(Collections.singletonList("exists"), submit(bookings, true, "S1234567D"));
        assertEquals(Collections.singletonList("detail S1234567D"), submit(bookings, false, "S1234567D"));
        assertEquals(Collections.singletonList("none"), submit(bookings, false, "F1234567N"));
    }

    @Test
    public void failedLookupSaysTheServiceIsUnavailable() {
        // An IOException from the lookup must end in the unavailable message and not in "none".
        Bookings bookings = new Bookings("S1234567D", new java.io.IOException("offline"));

        assertEquals(Collections.singletonList("unavailable"), submit(bookings, false, "S1234567D"));
    }
}
