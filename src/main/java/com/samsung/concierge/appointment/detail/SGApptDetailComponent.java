/*
 * Declares the per-activity Dagger component that merges the activity and presenter modules with
 * DataRepositoryComponent's exported bindings to fill SGApptDetailActivity.
 */
package com.samsung.concierge.appointment.detail;

import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = DataRepositoryComponent.class, modules = {ActivityModule.class, SGApptDetailPresenterModule.class})
public interface SGApptDetailComponent {

    void inject(SGApptDetailActivity apptDetailActivity);
}
