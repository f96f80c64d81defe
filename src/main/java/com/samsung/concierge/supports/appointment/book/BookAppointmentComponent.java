/*
 * Declares the single hook through which a BookAppointmentActivity receives its injected fields.
 */
package com.samsung.concierge.supports.appointment.book;

public interface BookAppointmentComponent {
    void inject(BookAppointmentActivity activity);
}
