/*
 * Declares the single injection target, an AppointmentActivity, for the generated component.
 */
package com.samsung.concierge.supports.appointment.main;

public interface AppointmentComponent {
    void inject(AppointmentActivity appointmentActivity);
}
