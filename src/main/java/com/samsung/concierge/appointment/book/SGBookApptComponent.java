/*
 * Declares the single entry point that fills an SGBookApptActivity's dependencies.
 */
package com.samsung.concierge.appointment.book;

public interface SGBookApptComponent {
    void inject(SGBookApptActivity activity);
}
