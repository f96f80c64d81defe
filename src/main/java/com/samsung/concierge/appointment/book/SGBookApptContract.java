/*
 * Pairs the booking screen's presenter with its view. The view asks the presenter to load a
 * branch's services, fetch free schedules for a date, and create a booking. The presenter answers
 * only through the view's show methods, which fill the form, list slots, report results or open
 * the booking detail.
 */
package com.samsung.concierge.appointment.book;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.model.ApptBranch;
import com.samsung.concierge.appointment.domain.model.ApptService;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;
import com.samsung.concierge.appointment.domain.model.CreateBookingResult;
import com.samsung.concierge.models.User;

import java.util.Date;
import java.util.List;

public interface SGBookApptContract {

    interface Presenter extends BasePresenter {

        void loadApptServices(ApptBranch apptBranch);

        /**
         * The branch and service ids come from the currently selected spinner items; the answer
         * comes back through showAvailableSchedules.
         */
        void getAvailableSchedules(Date date, int branchId, int serviceId);

        /**
         * The four ids come from the slot the user picked, and the last three strings are the raw
         * form text.
         */
        void createBooking(long scheduleId, long slotId, int branchId, int serviceId, String nricNumber, String name, String phoneNumber);
    }

    interface View extends BaseView<Presenter> {

        void showNricNumber(String nricNumber);

        void showPersonalDetails(User user);

        void showApptBranches(List<ApptBranch> apptBranches);

        void showApptServices(List<ApptService> apptServices);

        void showAvailableSchedules(List<AvailableSchedule> scheduleDates);

        void showCreateBookingResult(CreateBookingResult result);

        void showBookingDetail(AppointmentSchedule bookingDetail);

        /**
         * The fragment answers every such error with the same long toast and does not show the
         * throwable.
         */
        void showBookingServiceNotAvailable(Throwable t);
    }

}
