/*
 * A Dagger factory for ViewSetUpUseCase. Each get() pulls a DevicesRepository from its provider,
 * calls the package-private constructor, and runs the members injector on the result before
 * returning it. The same steps as UpdateDevice_Factory, for a different use case.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ViewSetUpUseCase_Factory implements Factory<ViewSetUpUseCase> {
  private final MembersInjector<ViewSetUpUseCase> viewSetUpUseCaseMembersInjector;
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public ViewSetUpUseCase_Factory(
      MembersInjector<ViewSetUpUseCase> viewSetUpUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // Asserts only run with assertions enabled, so a null argument is not caught here in normal
    // builds.
    assert viewSetUpUseCaseMembersInjector != null;
    this.viewSetUpUseCaseMembersInjector = viewSetUpUseCaseMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public ViewSetUpUseCase get() {
    // A fresh ViewSetUpUseCase on every call, with the repository fetched from the provider each
    // time.
    return MembersInjectors.injectMembers(
        viewSetUpUseCaseMembersInjector, new ViewSetUpUseCase(devicesRepositoryProvider.get()));
  }

  /**
   * Static entry point for components that need this use case; it only forwards to the
   * constructor.
   */
  public static Factory<ViewSetUpUseCase> create(
      MembersInjector<ViewSetUpUseCase> viewSetUpUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new ViewSetUpUseCase_Factory(viewSetUpUseCaseMembersInjector, devicesRepositoryProvider);
  }
}
