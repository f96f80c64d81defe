/*
 * Creates RedeemVoucherUseCase instances for Dagger. get() constructs a new use case with a
 * repository from the provider and then runs the members injector on it. The factory is in the use
 * case's package, which lets it reach the package-private constructor. create() is a static
 * shorthand for the constructor.
 */
package com.samsung.concierge.rewards.domain.usecase;

import com.samsung.concierge.rewards.data.source.RewardsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RedeemVoucherUseCase_Factory implements Factory<RedeemVoucherUseCase> {
  private final MembersInjector<RedeemVoucherUseCase> redeemVoucherUseCaseMembersInjector;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  public RedeemVoucherUseCase_Factory(MembersInjector<RedeemVoucherUseCase> redeemVoucherUseCaseMembersInjector, Provider<RewardsRepository> rewardsRepositoryProvider)  {  
    // These null checks are active only when the JVM runs with assertions enabled.
    assert redeemVoucherUseCaseMembersInjector != null;
    this.redeemVoucherUseCaseMembersInjector = redeemVoucherUseCaseMembersInjector;
    assert rewardsRepositoryProvider != null;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
  }

  @Override
  public RedeemVoucherUseCase get() {  
    // Construction comes first, then member injection on the finished instance, which
    // injectMembers returns.
    return MembersInjectors.injectMembers(redeemVoucherUseCaseMembersInjector, new RedeemVoucherUseCase(rewardsRepositoryProvider.get()));
  }

  public static Factory<RedeemVoucherUseCase> create(MembersInjector<RedeemVoucherUseCase> redeemVoucherUseCaseMembersInjector, Provider<RewardsRepository> rewardsRepositoryProvider) {  
    return new RedeemVoucherUseCase_Factory(redeemVoucherUseCaseMembersInjector, rewardsRepositoryProvider);
  }
}
