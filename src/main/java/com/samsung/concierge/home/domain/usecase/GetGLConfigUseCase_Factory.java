/*
 * Supplies GetGLConfigUseCase instances by taking a HomeRepository from the provider, calling the
 * package-private constructor, and running the members injector on the result. The factory sits in
 * the same package, so it can reach that constructor. The static create method only forwards its
 * arguments to the constructor.
 */
package com.samsung.concierge.home.domain.usecase;

import com.samsung.concierge.home.data.datasource.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetGLConfigUseCase_Factory implements Factory<GetGLConfigUseCase> {
  private final MembersInjector<GetGLConfigUseCase> getGLConfigUseCaseMembersInjector;
  private final Provider<HomeRepository> repositoryProvider;

  public GetGLConfigUseCase_Factory(
      MembersInjector<GetGLConfigUseCase> getGLConfigUseCaseMembersInjector,
      Provider<HomeRepository> repositoryProvider) {
    // These guards run only when JVM assertions are on; without them a null provider fails in
    // get() instead of here.
    assert getGLConfigUseCaseMembersInjector != null;
    this.getGLConfigUseCaseMembersInjector = getGLConfigUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGLConfigUseCase get() {
    // Each call creates a new use case and asks the provider for a repository again.
    return MembersInjectors.injectMembers(
        getGLConfigUseCaseMembersInjector, new GetGLConfigUseCase(repositoryProvider.get()));
  }

  public static Factory<GetGLConfigUseCase> create(
      MembersInjector<GetGLConfigUseCase> getGLConfigUseCaseMembersInjector,
      Provider<HomeRepository> repositoryProvider) {
    return new GetGLConfigUseCase_Factory(getGLConfigUseCaseMembersInjector, repositoryProvider);
  }
}
