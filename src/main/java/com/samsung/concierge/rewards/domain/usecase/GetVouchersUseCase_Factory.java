/*
 * Creates GetVouchersUseCase instances for Dagger. get() builds a fresh use case from the
 * repository provider and then applies the members injector. Both collaborators are stored once at
 * construction. create() is a static shorthand for the constructor.
 */
package com.samsung.concierge.rewards.domain.usecase;

import com.samsung.concierge.rewards.data.source.RewardsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetVouchersUseCase_Factory implements Factory<GetVouchersUseCase> {
  private final MembersInjector<GetVouchersUseCase> getVouchersUseCaseMembersInjector;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  public GetVouchersUseCase_Factory(MembersInjector<GetVouchersUseCase> getVouchersUseCaseMembersInjector, Provider<RewardsRepository> rewardsRepositoryProvider)  {  
    // These checks run only when assertions are enabled.
    assert getVouchersUseCaseMembersInjector != null;
    this.getVouchersUseCaseMembersInjector = getVouchersUseCaseMembersInjector;
    assert rewardsRepositoryProvider != null;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
  }

  @Override
  public GetVouchersUseCase get() {  
    // Each get() call produces a new use case, while the repository it receives depends on the
    // provider's scoping.
    return MembersInjectors.injectMembers(getVouchersUseCaseMembersInjector, new GetVouchersUseCase(rewardsRepositoryProvider.get()));
  }

  public static Factory<GetVouchersUseCase> create(MembersInjector<GetVouchersUseCase> getVouchersUseCaseMembersInjector, Provider<RewardsRepository> rewardsRepositoryProvider) {  
    return new GetVouchersUseCase_Factory(getVouchersUseCaseMembersInjector, rewardsRepositoryProvider);
  }
}
