/*
 * Declares the injector for the online store screen. It draws on ActivityModule and
 * OnlineStorePresenterModule plus the services DataRepositoryComponent exposes, and its only
 * operation fills an OnlineStoreActivity.
 */
package com.samsung.concierge.home.onlinestore;

import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.DataRepositoryComponent;

import dagger.Component;

@Component(modules = {ActivityModule.class, OnlineStorePresenterModule.class}, dependencies = DataRepositoryComponent.class)
public interface OnlineStoreComponent {
    void inject(OnlineStoreActivity onlineStoreActivity);
}
