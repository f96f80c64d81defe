package com.samsung.concierge.contest;

import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.DataRepositoryComponent;

import dagger.Component;

/**
 * This is a Dagger component.
 * <P>
 * Dagger uses this component to initialize presenter objects.
 * <P>
 * This component depends on the {@link DataRepositoryComponent} component.
 */

@Component(dependencies = DataRepositoryComponent.class, modules = {ActivityModule.class, ContestPresenterModule.class})
public interface ContestComponent{
    // Called once from the activity's onCreate, after the fragment exists.
    void inject(ContestActivity contestActivity);
}
