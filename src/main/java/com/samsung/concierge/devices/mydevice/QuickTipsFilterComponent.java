/*
 * Declares the single inject method that fills the injected fields of a QuickTipsFilterActivity.
 */
package com.samsung.concierge.devices.mydevice;

public interface QuickTipsFilterComponent {
    void inject(QuickTipsFilterActivity quickTipsFilterActivity);
}
