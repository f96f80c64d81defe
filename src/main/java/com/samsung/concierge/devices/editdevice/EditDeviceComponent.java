/*
 * Combines the data repository component with the activity and presenter modules under DashScope
 * to inject the edit screen activity.
 */
package com.samsung.concierge.devices.editdevice;

import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.DashScope;

import dagger.Component;

@DashScope
@Component(
        dependencies = DataRepositoryComponent.class,
        modules = {ActivityModule.class, EditDevicePresenterModule.class}
)
public interface EditDeviceComponent {
    void inject(EditDeviceActivity activity);
}
