/*
 * Supplies PutTreatConfirmRedeemUseCase instances to dependency injection. get() constructs the
 * use case with a repository from the provider, then passes the object through the members
 * injector before returning it, so each call gives a distinct, fully injected instance.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PutTreatConfirmRedeemUseCase_Factory
    implements Factory<PutTreatConfirmRedeemUseCase> {
  private final MembersInjector<PutTreatConfirmRedeemUseCase>
      putTreatConfirmRedeemUseCaseMembersInjector;

  private final Provider<TreatsRepository> repositoryProvider;

  public PutTreatConfirmRedeemUseCase_Factory(
      MembersInjector<PutTreatConfirmRedeemUseCase> putTreatConfirmRedeemUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {
    // These null checks apply only when the JVM runs with assertions enabled. Otherwise a null is
    // stored and fails later in get().
    assert putTreatConfirmRedeemUseCaseMembersInjector != null;
    this.putTreatConfirmRedeemUseCaseMembersInjector = putTreatConfirmRedeemUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PutTreatConfirmRedeemUseCase get() {
    // The instance must exist before injectMembers can set its fields, so construction comes
    // first.
    return MembersInjectors.injectMembers(
        putTreatConfirmRedeemUseCaseMembersInjector,
        new PutTreatConfirmRedeemUseCase(repositoryProvider.get()));
  }

  /**
   * Static creation point that wraps the given members injector and repository provider in a new
   * factory.
   */
  public static Factory<PutTreatConfirmRedeemUseCase> create(
      MembersInjector<PutTreatConfirmRedeemUseCase> putTreatConfirmRedeemUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {
    return new PutTreatConfirmRedeemUseCase_Factory(
        putTreatConfirmRedeemUseCaseMembersInjector, repositoryProvider);
  }
}
