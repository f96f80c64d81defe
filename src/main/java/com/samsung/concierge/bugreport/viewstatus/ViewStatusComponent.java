/*
 * Declares the single injection entry point for ViewStatusActivity.
 */
package com.samsung.concierge.bugreport.viewstatus;

public interface ViewStatusComponent {
    void inject(ViewStatusActivity viewStatusActivity);
}
