/*
 * Component contract with one method that fills the add-device form activity's injected fields.
 */
package com.samsung.concierge.devices.adddeviceform;

public interface AddDeviceFormComponent {
    void inject(AddDeviceFormActivity activity);
}
