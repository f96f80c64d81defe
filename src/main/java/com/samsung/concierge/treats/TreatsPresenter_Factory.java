/*
 * Builds a TreatsPresenter for Dagger from six providers plus a members injector. get creates a
 * new presenter on every call, so instances are shared only if the component scopes this factory.
 */
package com.samsung.concierge.treats;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.home.domain.usecase.GetRoadBlocksUseCase;
import com.samsung.concierge.treats.domain.usecase.GetTreatCategories;
import com.samsung.concierge.treats.domain.usecase.GetTreats;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TreatsPresenter_Factory implements Factory<TreatsPresenter> {
  /**
   * Runs injection of the presenter's fields and methods after construction.
   */
  private final MembersInjector<TreatsPresenter> treatsPresenterMembersInjector;
  private final Provider<IConciergeCache> conciergeCacheProvider;
  private final Provider<GetTreats> getTreatsProvider;
  private final Provider<GetTreatCategories> getTreatCategoriesProvider;
  private final Provider<GetRoadBlocksUseCase> getRoadBlocksProvider;
  private final Provider<Navigation> navigationProvider;
  private final Provider<TreatsContract.View> treatsViewProvider;

  public TreatsPresenter_Factory(
      MembersInjector<TreatsPresenter> treatsPresenterMembersInjector,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetTreats> getTreatsProvider,
      Provider<GetTreatCategories> getTreatCategoriesProvider,
      Provider<GetRoadBlocksUseCase> getRoadBlocksProvider,
      Provider<Navigation> navigationProvider,
      Provider<TreatsContract.View> treatsViewProvider) {
    // These asserts run only when the JVM enables assertions; without them, a null provider fails
    // later when get calls it.
    assert treatsPresenterMembersInjector != null;
    this.treatsPresenterMembersInjector = treatsPresenterMembersInjector;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert getTreatsProvider != null;
    this.getTreatsProvider = getTreatsProvider;
    assert getTreatCategoriesProvider != null;
    this.getTreatCategoriesProvider = getTreatCategoriesProvider;
    assert getRoadBlocksProvider != null;
    this.getRoadBlocksProvider = getRoadBlocksProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert treatsViewProvider != null;
    this.treatsViewProvider = treatsViewProvider;
  }

  @Override
  public TreatsPresenter get() {
    // Pulls each dependency in the constructor's order: cache, treats, categories, roadblocks,
    // navigation, view. Then it injects members into the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        treatsPresenterMembersInjector,
        new TreatsPresenter(
            conciergeCacheProvider.get(),
            getTreatsProvider.get(),
            getTreatCategoriesProvider.get(),
            getRoadBlocksProvider.get(),
            navigationProvider.get(),
            treatsViewProvider.get()));
  }

  /**
   * Static entry point that simply wraps the providers in a new factory without calling any of
   * them.
   */
  public static Factory<TreatsPresenter> create(
      MembersInjector<TreatsPresenter> treatsPresenterMembersInjector,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetTreats> getTreatsProvider,
      Provider<GetTreatCategories> getTreatCategoriesProvider,
      Provider<GetRoadBlocksUseCase> getRoadBlocksProvider,
      Provider<Navigation> navigationProvider,
      Provider<TreatsContract.View> treatsViewProvider) {
    return new TreatsPresenter_Factory(
        treatsPresenterMembersInjector,
        conciergeCacheProvider,
        getTreatsProvider,
        getTreatCategoriesProvider,
        getRoadBlocksProvider,
        navigationProvider,
        treatsViewProvider);
  }
}
