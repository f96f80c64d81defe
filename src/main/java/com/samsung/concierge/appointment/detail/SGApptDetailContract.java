/*
 * Defines the pair of interfaces for the appointment detail screen. The View only receives things
 * to display: the schedule, branch, purpose, available slots, operation results, coordinates,
 * errors and a calendar message. The Presenter exposes the user actions plus read access to the
 * schedule and the cache. Implementations talk to each other only through these two interfaces.
 */
package com.samsung.concierge.appointment.detail;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.model.ApptBranch;
import com.samsung.concierge.appointment.domain.model.ApptService;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;
import com.samsung.concierge.appointment.domain.model.CancelBookingResult;
import com.samsung.concierge.appointment.domain.model.CreateBookingResult;
import com.samsung.concierge.data.cache.IConciergeCache;

import java.util.Date;
import java.util.List;

public interface SGApptDetailContract {

    interface View extends BaseView<Presenter> {

        void showApptBookingDetail(AppointmentSchedule apptSchedule);

        void showApptWhere(ApptBranch branch);

        void showAvailableSchedules(List<AvailableSchedule> availableSchedule);

        void showPurpose(ApptService apptService);

        void showCancelBookingResult(CancelBookingResult cancelBookingResult);

        void showRescheduleBookingResult(CreateBookingResult createBookingResult);

        /**
         * Coordinates are passed as strings, so any numeric parsing is left to the View
         * implementation.
         */
        void showDirections(String lat, String lng);

        /**
         * Receives the raw Throwable, so the View decides how to present each kind of failure.
         */
        void showBookingServiceNotAvailable(Throwable throwable);

        void showAddEventToCalendarMessage();
    }

    interface Presenter extends BasePresenter {

        void getAvailableSchedules(Date firstDayOfMonth);

        void cancelAndCreateBooking(AvailableSchedule availableSchedule);

        void cancelBooking();

        /**
         * Lets the View ask the presenter for the schedule instead of reading the activity's
         * intent extras itself.
         */
        AppointmentSchedule getApptSchedule();

        void getDirections();

        void addEventToCalendar();

        IConciergeCache getConciergeCache();
    }

}
