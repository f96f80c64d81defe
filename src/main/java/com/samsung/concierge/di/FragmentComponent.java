/*
 * Declares field-injection entry points for DeviceInfoFragment and QuickTipsFragment; an
 * implementation fills each fragment's injected members.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.devices.mydevice.DeviceInfoFragment;
import com.samsung.concierge.devices.mydevice.QuickTipsFragment;

public interface FragmentComponent {
    void inject(DeviceInfoFragment deviceInfoFragment);
    void inject(QuickTipsFragment quickTipsFragment);
}
