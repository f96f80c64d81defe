/*
 * Builds AddDeviceFormPresenter objects on request for Dagger. Each get() takes one value from
 * each of six providers and passes them to the presenter's constructor. It then gives the new
 * object to a members injector before returning it. The static create method is how a component
 * hands its providers in.
 */
package com.samsung.concierge.devices.adddeviceform;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.AddDeviceUseCase;
import com.samsung.concierge.metrics.ITracker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddDeviceFormPresenter_Factory implements Factory<AddDeviceFormPresenter> {
  private final MembersInjector<AddDeviceFormPresenter> addDeviceFormPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<AddDeviceFormContract.View> addDeviceFormViewProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<AddDeviceUseCase> addDeviceUseCaseProvider;

  private final Provider<ITracker> trackerProvider;

  private final Provider<Navigation> navigationProvider;

  public AddDeviceFormPresenter_Factory(
      MembersInjector<AddDeviceFormPresenter> addDeviceFormPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AddDeviceFormContract.View> addDeviceFormViewProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<AddDeviceUseCase> addDeviceUseCaseProvider,
      Provider<ITracker> trackerProvider,
      Provider<Navigation> navigationProvider) {
    // These asserts run only when the JVM enables assertions. Otherwise a null provider is stored
    // silently and fails later, with a NullPointerException, the first time get() calls it.
    assert addDeviceFormPresenterMembersInjector != null;
    this.addDeviceFormPresenterMembersInjector = addDeviceFormPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert addDeviceFormViewProvider != null;
    this.addDeviceFormViewProvider = addDeviceFormViewProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert addDeviceUseCaseProvider != null;
    this.addDeviceUseCaseProvider = addDeviceUseCaseProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
  }

  /**
   * Nothing is cached, so every call builds a fresh presenter and asks every provider again.
   * Whether the context, cache or tracker is shared between presenters depends on how those
   * providers behave.
   */
  @Override
  public AddDeviceFormPresenter get() {
    // The arguments must keep the order of the presenter constructor's parameters. The presenter
    // is fully constructed before the members injector runs on it, so injected members are not yet
    // set while the constructor runs.
    return MembersInjectors.injectMembers(
        addDeviceFormPresenterMembersInjector,
        new AddDeviceFormPresenter(
            contextProvider.get(),
            addDeviceFormViewProvider.get(),
            conciergeCacheProvider.get(),
            addDeviceUseCaseProvider.get(),
            trackerProvider.get(),
            navigationProvider.get()));
  }

  /**
   * Does the same as the constructor but returns the Factory interface, so the component that
   * wires the providers depends only on that type.
   */
  public static Factory<AddDeviceFormPresenter> create(
      MembersInjector<AddDeviceFormPresenter> addDeviceFormPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AddDeviceFormContract.View> addDeviceFormViewProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<AddDeviceUseCase> addDeviceUseCaseProvider,
      Provider<ITracker> trackerProvider,
      Provider<Navigation> navigationProvider) {
    return new AddDeviceFormPresenter_Factory(
        addDeviceFormPresenterMembersInjector,
        contextProvider,
        addDeviceFormViewProvider,
        conciergeCacheProvider,
        addDeviceUseCaseProvider,
        trackerProvider,
        navigationProvider);
  }
}
