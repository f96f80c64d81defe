/*
 * Builds an EditDevicePresenter from six providers, then passes the new instance through a members
 * injector. Each get() call asks every provider again and creates a new presenter; no instance is
 * cached here. The static create method and the public constructor take the same arguments and do
 * the same thing.
 */
package com.samsung.concierge.devices.editdevice;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.UpdateDevice;
import com.samsung.concierge.models.Device;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditDevicePresenter_Factory implements Factory<EditDevicePresenter> {
  private final MembersInjector<EditDevicePresenter> editDevicePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<UpdateDevice> updateDeviceProvider;

  private final Provider<EditDeviceContract.View> editDeviceViewProvider;

  public EditDevicePresenter_Factory(
      MembersInjector<EditDevicePresenter> editDevicePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Device> deviceProvider,
      Provider<Navigation> navigationProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<UpdateDevice> updateDeviceProvider,
      Provider<EditDeviceContract.View> editDeviceViewProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null providers are stored
    // without any check.
    assert editDevicePresenterMembersInjector != null;
    this.editDevicePresenterMembersInjector = editDevicePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert updateDeviceProvider != null;
    this.updateDeviceProvider = updateDeviceProvider;
    assert editDeviceViewProvider != null;
    this.editDeviceViewProvider = editDeviceViewProvider;
  }

  @Override
  public EditDevicePresenter get() {
    // The arguments follow the presenter constructor's parameter order: context, device,
    // navigation, cache, use case, view. injectMembers returns the same instance after the
    // injector has run on it.
    return MembersInjectors.injectMembers(
        editDevicePresenterMembersInjector,
        new EditDevicePresenter(
            contextProvider.get(),
            deviceProvider.get(),
            navigationProvider.get(),
            conciergeCacheProvider.get(),
            updateDeviceProvider.get(),
            editDeviceViewProvider.get()));
  }

  public static Factory<EditDevicePresenter> create(
      MembersInjector<EditDevicePresenter> editDevicePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Device> deviceProvider,
      Provider<Navigation> navigationProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<UpdateDevice> updateDeviceProvider,
      Provider<EditDeviceContract.View> editDeviceViewProvider) {
    return new EditDevicePresenter_Factory(
        editDevicePresenterMembersInjector,
        contextProvider,
        deviceProvider,
        navigationProvider,
        conciergeCacheProvider,
        updateDeviceProvider,
        editDeviceViewProvider);
  }
}
