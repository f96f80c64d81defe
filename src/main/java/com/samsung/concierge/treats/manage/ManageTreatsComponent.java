/*
 * Declares the single injection point for ManageTreatsActivity, which DaggerManageTreatsComponent
 * implements.
 */
package com.samsung.concierge.treats.manage;

public interface ManageTreatsComponent {
    void inject(ManageTreatsActivity manageTreatsActivity);
}
