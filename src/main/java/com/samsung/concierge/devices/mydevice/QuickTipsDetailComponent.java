package com.samsung.concierge.devices.mydevice;

/**
 * Declares how a QuicktipsDetailActivity receives its dependencies.
 */
public interface QuickTipsDetailComponent {
    void inject(QuicktipsDetailActivity activity);
}
