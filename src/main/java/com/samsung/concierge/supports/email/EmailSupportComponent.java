/*
 * Declares the single injection point that fills an EmailSupportActivity.
 */
package com.samsung.concierge.supports.email;

public interface EmailSupportComponent {

    void inject(EmailSupportActivity activity);

}
