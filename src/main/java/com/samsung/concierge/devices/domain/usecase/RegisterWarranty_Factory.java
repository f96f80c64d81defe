/*
 * Dagger factory for RegisterWarranty. Each get() call creates a new instance around the
 * repository the provider returns, then runs the members injector on it. Sharing the package lets
 * it call RegisterWarranty's package-private constructor.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterWarranty_Factory implements Factory<RegisterWarranty> {
  private final MembersInjector<RegisterWarranty> registerWarrantyMembersInjector;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public RegisterWarranty_Factory(
      MembersInjector<RegisterWarranty> registerWarrantyMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise null is accepted here.
    assert registerWarrantyMembersInjector != null;
    this.registerWarrantyMembersInjector = registerWarrantyMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public RegisterWarranty get() {
    // The provider is queried on every get(), so each instance gets the repository current at that
    // call.
    return MembersInjectors.injectMembers(
        registerWarrantyMembersInjector, new RegisterWarranty(devicesRepositoryProvider.get()));
  }

  public static Factory<RegisterWarranty> create(
      MembersInjector<RegisterWarranty> registerWarrantyMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new RegisterWarranty_Factory(registerWarrantyMembersInjector, devicesRepositoryProvider);
  }
}
