/*
 * Wraps a Booking for event subclasses; the booking is set once in the constructor and only read
 * afterward.
 */
package com.samsung.concierge.supports.appointment.events;

import com.samsung.concierge.models.Booking;

public class BaseEvent {
    private Booking booking;

    public Booking getBooking() {
        return booking;
    }

    public BaseEvent(Booking booking) {
        this.booking = booking;
    }
}
