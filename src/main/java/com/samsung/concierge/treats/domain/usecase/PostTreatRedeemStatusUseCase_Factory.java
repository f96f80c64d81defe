/*
 * Supplies PostTreatRedeemStatusUseCase instances to dependency injection. get() pulls a
 * repository from the provider, constructs the use case with it, and then hands the new object to
 * the members injector before returning it, so every call gives a distinct instance.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostTreatRedeemStatusUseCase_Factory
    implements Factory<PostTreatRedeemStatusUseCase> {
  private final MembersInjector<PostTreatRedeemStatusUseCase>
      postTreatRedeemStatusUseCaseMembersInjector;

  private final Provider<TreatsRepository> repositoryProvider;

  public PostTreatRedeemStatusUseCase_Factory(
      MembersInjector<PostTreatRedeemStatusUseCase> postTreatRedeemStatusUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {
    // Checked only when assertions are enabled. Otherwise a null dependency is kept and causes a
    // NullPointerException inside get().
    assert postTreatRedeemStatusUseCaseMembersInjector != null;
    this.postTreatRedeemStatusUseCaseMembersInjector = postTreatRedeemStatusUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostTreatRedeemStatusUseCase get() {
    // The order matters: the constructor must run before injectMembers can populate fields on the
    // created object.
    return MembersInjectors.injectMembers(
        postTreatRedeemStatusUseCaseMembersInjector,
        new PostTreatRedeemStatusUseCase(repositoryProvider.get()));
  }

  /**
   * Static creation point that passes both dependencies straight to the constructor.
   */
  public static Factory<PostTreatRedeemStatusUseCase> create(
      MembersInjector<PostTreatRedeemStatusUseCase> postTreatRedeemStatusUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {
    return new PostTreatRedeemStatusUseCase_Factory(
        postTreatRedeemStatusUseCaseMembersInjector, repositoryProvider);
  }
}
