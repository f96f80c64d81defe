/*
 * Creates GetPrivilegesUseCase instances for Dagger. get() constructs a new use case with a
 * repository from the provider, then runs the members injector on it. Both dependencies are stored
 * once at construction. create() is a static shorthand for the constructor.
 */
package com.samsung.concierge.rewards.domain.usecase;

import com.samsung.concierge.rewards.data.source.RewardsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetPrivilegesUseCase_Factory implements Factory<GetPrivilegesUseCase> {
  private final MembersInjector<GetPrivilegesUseCase> getPrivilegesUseCaseMembersInjector;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  public GetPrivilegesUseCase_Factory(MembersInjector<GetPrivilegesUseCase> getPrivilegesUseCaseMembersInjector, Provider<RewardsRepository> rewardsRepositoryProvider)  {  
    // These null checks run only when the JVM has assertions enabled.
    assert getPrivilegesUseCaseMembersInjector != null;
    this.getPrivilegesUseCaseMembersInjector = getPrivilegesUseCaseMembersInjector;
    assert rewardsRepositoryProvider != null;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
  }

  @Override
  public GetPrivilegesUseCase get() {  
    // The use case is fully constructed before injectMembers sees it, and injectMembers returns
    // that same instance.
    return MembersInjectors.injectMembers(getPrivilegesUseCaseMembersInjector, new GetPrivilegesUseCase(rewardsRepositoryProvider.get()));
  }

  public static Factory<GetPrivilegesUseCase> create(MembersInjector<GetPrivilegesUseCase> getPrivilegesUseCaseMembersInjector, Provider<RewardsRepository> rewardsRepositoryProvider) {  
    return new GetPrivilegesUseCase_Factory(getPrivilegesUseCaseMembersInjector, rewardsRepositoryProvider);
  }
}
