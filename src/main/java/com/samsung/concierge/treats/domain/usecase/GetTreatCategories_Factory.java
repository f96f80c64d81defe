/*
 * Dagger factory for GetTreatCategories. Each get() takes a repository from its provider, passes
 * it to the package-private constructor, and runs the members injector on the result before
 * returning it. The members injector therefore sees a fully constructed object. create() returns a
 * new factory each time it is called.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetTreatCategories_Factory
    implements Factory<GetTreatCategories> {
  private final MembersInjector<GetTreatCategories> getTreatCategoriesMembersInjector;

  private final Provider<TreatsRepository> treatsRepositoryProvider;

  public GetTreatCategories_Factory(
      MembersInjector<GetTreatCategories> getTreatCategoriesMembersInjector,
      Provider<TreatsRepository> treatsRepositoryProvider) {
    // These checks apply only when Java assertions are enabled; a null provider otherwise surfaces
    // at get().
    assert getTreatCategoriesMembersInjector != null;
    this.getTreatCategoriesMembersInjector = getTreatCategoriesMembersInjector;
    assert treatsRepositoryProvider != null;
    this.treatsRepositoryProvider = treatsRepositoryProvider;
  }

  @Override
  public GetTreatCategories get() {
    // A new use case is built on every call, but the repository may be shared, depending on the
    // provider's scope.
    return MembersInjectors.injectMembers(
        getTreatCategoriesMembersInjector,
        new GetTreatCategories(
            treatsRepositoryProvider.get()));
  }

  public static Factory<GetTreatCategories> create(
      MembersInjector<GetTreatCategories> getTreatCategoriesMembersInjector,
      Provider<TreatsRepository> treatsRepositoryProvider) {
    return new GetTreatCategories_Factory(
        getTreatCategoriesMembersInjector, treatsRepositoryProvider);
  }
}
