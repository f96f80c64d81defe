/*
 * Creates GenerateCodeUseCase instances for Dagger. get() constructs a new use case with a
 * repository taken from the provider, then passes it to the members injector so field and method
 * injection runs after construction. Both collaborators are fixed when the factory is built.
 * create() is a static shorthand for the constructor.
 */
package com.samsung.concierge.rewards.domain.usecase;

import com.samsung.concierge.rewards.data.source.RewardsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GenerateCodeUseCase_Factory implements Factory<GenerateCodeUseCase> {
  private final MembersInjector<GenerateCodeUseCase> generateCodeUseCaseMembersInjector;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  public GenerateCodeUseCase_Factory(MembersInjector<GenerateCodeUseCase> generateCodeUseCaseMembersInjector, Provider<RewardsRepository> rewardsRepositoryProvider)  {  
    // These checks run only when assertions are enabled.
    assert generateCodeUseCaseMembersInjector != null;
    this.generateCodeUseCaseMembersInjector = generateCodeUseCaseMembersInjector;
    assert rewardsRepositoryProvider != null;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
  }

  @Override
  public GenerateCodeUseCase get() {  
    // The order matters: the constructor must finish before injectMembers, which works on the
    // finished object and returns it.
    return MembersInjectors.injectMembers(generateCodeUseCaseMembersInjector, new GenerateCodeUseCase(rewardsRepositoryProvider.get()));
  }

  public static Factory<GenerateCodeUseCase> create(MembersInjector<GenerateCodeUseCase> generateCodeUseCaseMembersInjector, Provider<RewardsRepository> rewardsRepositoryProvider) {  
    return new GenerateCodeUseCase_Factory(generateCodeUseCaseMembersInjector, rewardsRepositoryProvider);
  }
}
