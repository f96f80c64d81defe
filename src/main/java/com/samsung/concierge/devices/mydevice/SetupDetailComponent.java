/*
 * Dagger component, under DevicesScope, that injects SetupDetailActivity using bindings from
 * DataRepositoryComponent plus the activity and setup presenter modules.
 */
package com.samsung.concierge.devices.mydevice;

import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.DevicesScope;

import dagger.Component;

@DevicesScope
@Component(
        dependencies = DataRepositoryComponent.class,
        modules = {
                ActivityModule.class,
                SetupDetailPresenterModule.class
        }
)
public interface SetupDetailComponent {
    void inject(SetupDetailActivity activity);
}
