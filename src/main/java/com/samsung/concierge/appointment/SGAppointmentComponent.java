/*
 * Declares the single injection entry point for the appointment activity.
 */
package com.samsung.concierge.appointment;

public interface SGAppointmentComponent {

    public void inject(SGAppointmentActivity mainActivity);
}
