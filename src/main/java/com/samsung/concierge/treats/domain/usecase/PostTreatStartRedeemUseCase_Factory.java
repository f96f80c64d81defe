/*
 * Supplies PostTreatStartRedeemUseCase instances to dependency injection. On each get() it asks
 * the repository provider for a repository, constructs the use case, and runs members injection on
 * the result before returning it.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostTreatStartRedeemUseCase_Factory
    implements Factory<PostTreatStartRedeemUseCase> {
  private final MembersInjector<PostTreatStartRedeemUseCase>
      postTreatStartRedeemUseCaseMembersInjector;

  private final Provider<TreatsRepository> repositoryProvider;

  public PostTreatStartRedeemUseCase_Factory(
      MembersInjector<PostTreatStartRedeemUseCase> postTreatStartRedeemUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {
    // These checks exist only with assertions enabled. Without them, a null argument fails later
    // in get() with a NullPointerException.
    assert postTreatStartRedeemUseCaseMembersInjector != null;
    this.postTreatStartRedeemUseCaseMembersInjector = postTreatStartRedeemUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostTreatStartRedeemUseCase get() {
    // A new use case is created on every call, and members are injected only after the constructor
    // has run.
    return MembersInjectors.injectMembers(
        postTreatStartRedeemUseCaseMembersInjector,
        new PostTreatStartRedeemUseCase(repositoryProvider.get()));
  }

  /**
   * Static factory method that returns a new factory around the given members injector and
   * repository provider.
   */
  public static Factory<PostTreatStartRedeemUseCase> create(
      MembersInjector<PostTreatStartRedeemUseCase> postTreatStartRedeemUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {
    return new PostTreatStartRedeemUseCase_Factory(
        postTreatStartRedeemUseCaseMembersInjector, repositoryProvider);
  }
}
