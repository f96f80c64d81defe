/*
 * Supplies GetConfig instances. Each get() takes a HomeRepository from the provider, builds a new
 * GetConfig with it, and passes it through the members injector before returning it. The static
 * create method only forwards to the constructor.
 */
package com.samsung.concierge.home.domain.usecase;

import com.samsung.concierge.home.data.datasource.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetConfig_Factory implements Factory<GetConfig> {
  private final MembersInjector<GetConfig> getConfigMembersInjector;
  private final Provider<HomeRepository> homeRepositoryProvider;

  public GetConfig_Factory(MembersInjector<GetConfig> getConfigMembersInjector,
      Provider<HomeRepository> homeRepositoryProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on the first get().
    assert getConfigMembersInjector != null;
    this.getConfigMembersInjector = getConfigMembersInjector;
    assert homeRepositoryProvider != null;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GetConfig get() {
    // Nothing is cached, so each call returns a separate GetConfig.
    return MembersInjectors.injectMembers(
        getConfigMembersInjector, new GetConfig(homeRepositoryProvider.get()));
  }

  public static Factory<GetConfig> create(MembersInjector<GetConfig> getConfigMembersInjector,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new GetConfig_Factory(getConfigMembersInjector, homeRepositoryProvider);
  }
}
