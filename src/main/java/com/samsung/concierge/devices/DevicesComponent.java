/*
 * Dagger component for the devices screen: it depends on DataRepositoryComponent, uses
 * ActivityModule and DevicesPresenterModule, and injects DevicesActivity under DevicesScope.
 */
package com.samsung.concierge.devices;

import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.DevicesScope;

import dagger.Component;

@DevicesScope
@Component(
        dependencies = DataRepositoryComponent.class,
        modules = {ActivityModule.class, DevicesPresenterModule.class}
)
public interface DevicesComponent {

    void inject(DevicesActivity activity);
}
