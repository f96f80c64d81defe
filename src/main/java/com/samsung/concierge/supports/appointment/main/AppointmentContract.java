/*
 * Pairs the presenter and view interfaces for the appointments screen. The presenter exposes
 * requests for bookings, service locations and postcode-based service centers, plus access to the
 * cache. The view exposes callbacks that receive bookings or stores to display, refresh the search
 * panel, or update the list after a booking is deleted.
 */
package com.samsung.concierge.supports.appointment.main;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.AusStore;
import com.samsung.concierge.models.Booking;

import java.util.List;

public interface AppointmentContract {
    public interface Presenter extends BasePresenter, NavigationPresenter {
        void getBookingAppointments();

        void getServiceLocations();

        void getAusServiceCenters(String postcode);

        IConciergeCache getConciergeCache();
    }

    public interface View extends BaseView<Presenter> {

        void updateListWithBookingAppointments(List<Booking> bookingAppointments);

        void updateSearchContainerPanel();

        void updateSearchResultsServiceCenterContainer(List<AusStore> serviceCenters);

        void refreshAppointmentsListFromDeleteBooking(Booking booking);
    }
}
