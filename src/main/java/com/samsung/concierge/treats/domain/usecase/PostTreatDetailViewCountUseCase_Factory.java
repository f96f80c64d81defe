/*
 * Supplies PostTreatDetailViewCountUseCase instances to dependency injection. It holds a members
 * injector and a repository provider, and get() joins them: it constructs the use case with a
 * freshly provided repository, then runs members injection on that object.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostTreatDetailViewCountUseCase_Factory
    implements Factory<PostTreatDetailViewCountUseCase> {
  private final MembersInjector<PostTreatDetailViewCountUseCase>
      postTreatDetailViewCountUseCaseMembersInjector;

  private final Provider<TreatsRepository> repositoryProvider;

  public PostTreatDetailViewCountUseCase_Factory(
      MembersInjector<PostTreatDetailViewCountUseCase>
          postTreatDetailViewCountUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {
    // Enforced only under -ea. Otherwise a null is stored and surfaces as a NullPointerException
    // the first time get() runs.
    assert postTreatDetailViewCountUseCaseMembersInjector != null;
    this.postTreatDetailViewCountUseCaseMembersInjector =
        postTreatDetailViewCountUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostTreatDetailViewCountUseCase get() {
    // Construction comes before members injection, so any injected fields are still unset while
    // the constructor runs. Each call yields a separate instance.
    return MembersInjectors.injectMembers(
        postTreatDetailViewCountUseCaseMembersInjector,
        new PostTreatDetailViewCountUseCase(repositoryProvider.get()));
  }

  public static Factory<PostTreatDetailViewCountUseCase> create(
      MembersInjector<PostTreatDetailViewCountUseCase>
          postTreatDetailViewCountUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {
    // Static entry point that wraps the two given dependencies in a new factory. It adds no
    // caching or scoping of its own.
    return new PostTreatDetailViewCountUseCase_Factory(
        postTreatDetailViewCountUseCaseMembersInjector, repositoryProvider);
  }
}
