/*
 * Event subtype whose only content is the Booking held by BaseEvent.
 */
package com.samsung.concierge.supports.appointment.events;

import com.samsung.concierge.models.Booking;

public class RefreshAppointmentEvent extends BaseEvent {

    public RefreshAppointmentEvent(Booking booking) {
        super(booking);
    }
}
