/*
 * Builds DevicesPresenter objects from five providers plus a members injector. Each get() asks
 * every provider for a value, passes the values to the presenter constructor, then runs the
 * members injector on the new object before returning it. The constructor keeps the providers
 * rather than their values, so each presenter gets whatever the providers yield at that moment.
 * The static create method only forwards its arguments to the constructor.
 */
package com.samsung.concierge.devices;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetOwnedDevicesUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevicesPresenter_Factory implements Factory<DevicesPresenter> {

    private final MembersInjector<DevicesPresenter> devicesPresenterMembersInjector;
    private final Provider<Navigation> navigationProvider;
    private final Provider<IConciergeCache> conciergeCacheProvider;
    private final Provider<GetOwnedDevicesUseCase> getOwnedDevicesProvider;
    private final Provider<GetCurrentDeviceUseCase> currentDeviceUseCaseProvider;
    private final Provider<DevicesContract.View> devicesViewProvider;

    public DevicesPresenter_Factory(
            MembersInjector<DevicesPresenter> devicesPresenterMembersInjector,
            Provider<Navigation> navigationProvider,
            Provider<IConciergeCache> conciergeCacheProvider,
            Provider<GetOwnedDevicesUseCase> getOwnedDevicesProvider,
            Provider<GetCurrentDeviceUseCase> currentDeviceUseCaseProvider,
            Provider<DevicesContract.View> devicesViewProvider) {
        // These asserts reject null arguments only when assertions are enabled; with them off, a
        // null provider fails on the first get().
        assert devicesPresenterMembersInjector != null;
        this.devicesPresenterMembersInjector = devicesPresenterMembersInjector;
        assert navigationProvider != null;
        this.navigationProvider = navigationProvider;
        assert conciergeCacheProvider != null;
        this.conciergeCacheProvider = conciergeCacheProvider;
        assert getOwnedDevicesProvider != null;
        this.getOwnedDevicesProvider = getOwnedDevicesProvider;
        assert currentDeviceUseCaseProvider != null;
        this.currentDeviceUseCaseProvider = currentDeviceUseCaseProvider;
        assert devicesViewProvider != null;
        this.devicesViewProvider = devicesViewProvider;
    }

    /**
     * A new presenter is built on every call; nothing here caches one, so any sharing depends on
     * how this factory is wrapped.
     */
    @Override
    public DevicesPresenter get() {
        // Providers are called in constructor parameter order, and injectMembers runs after the
        // constructor, so any injected fields are set only once the constructor has finished.
        return MembersInjectors.injectMembers(
                devicesPresenterMembersInjector,
                new DevicesPresenter(
                        navigationProvider.get(),
                        conciergeCacheProvider.get(),
                        getOwnedDevicesProvider.get(),
                        currentDeviceUseCaseProvider.get(),
                        devicesViewProvider.get()));
    }

    /**
     * Same as calling the constructor directly; it exists so callers can hold the result as a
     * plain Factory.
     */
    public static Factory<DevicesPresenter> create(
            MembersInjector<DevicesPresenter> devicesPresenterMembersInjector,
            Provider<Navigation> navigationProvider,
            Provider<IConciergeCache> conciergeCacheProvider,
            Provider<GetOwnedDevicesUseCase> getOwnedDevicesProvider,
            Provider<GetCurrentDeviceUseCase> currentDeviceUseCaseProvider,
            Provider<DevicesContract.View> devicesViewProvider) {
        return new DevicesPresenter_Factory(
                devicesPresenterMembersInjector,
                navigationProvider,
                conciergeCacheProvider,
                getOwnedDevicesProvider,
                currentDeviceUseCaseProvider,
                devicesViewProvider);
    }
}
