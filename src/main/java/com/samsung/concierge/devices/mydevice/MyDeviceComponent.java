/*
 * Declares field injection for MyDeviceActivity, whose onCreate calls inject.
 */
package com.samsung.concierge.devices.mydevice;

public interface MyDeviceComponent {
    void inject(MyDeviceActivity mMyDeviceActivity);
}
