/*
 * Declares one hook that fills an AppointmentDetailActivity's injected fields.
 */
package com.samsung.concierge.supports.appointment.detail;

public interface AppointmentDetailComponent {

    void inject(AppointmentDetailActivity view);

}
