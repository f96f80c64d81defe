/*
 * Builds a TreatsListingPresenter each time get is called. Each constructor argument comes from
 * its own Provider, and the members injector then runs the presenter's @Inject method
 * setupListeners, which registers the presenter with its view. The providers are fixed when the
 * factory is created. Whether get returns shared or fresh dependencies is up to those providers,
 * but the presenter itself is always new.
 */
package com.samsung.concierge.treats.listing;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.treats.domain.usecase.GetTreatCategories;
import com.samsung.concierge.treats.domain.usecase.GetTreatsListing;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TreatsListingPresenter_Factory implements Factory<TreatsListingPresenter> {
  private final MembersInjector<TreatsListingPresenter> treatsListingPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;
  private final Provider<TreatCategory> treatCategoryProvider;
  private final Provider<GetTreatsListing> getTreatsListingProvider;
  private final Provider<GetTreatCategories> getTreatCategoriesUseCaseProvider;
  private final Provider<Navigation> navigationProvider;
  private final Provider<TreatsListingContract.View> treatsListingViewProvider;

  /**
   * These asserts check only when assertions are enabled. Without them, a null provider or
   * injector fails at the first get rather than here.
   */
  public TreatsListingPresenter_Factory(MembersInjector<TreatsListingPresenter> treatsListingPresenterMembersInjector, Provider<Context> contextProvider, Provider<IConciergeCache> conciergeCacheProvider, Provider<TreatCategory> treatCategoryProvider, Provider<GetTreatsListing> getTreatsListingProvider, Provider<GetTreatCategories> getTreatCategoriesUseCaseProvider, Provider<Navigation> navigationProvider, Provider<TreatsListingContract.View> treatsListingViewProvider) {
    assert treatsListingPresenterMembersInjector != null;
    this.treatsListingPresenterMembersInjector = treatsListingPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert treatCategoryProvider != null;
    this.treatCategoryProvider = treatCategoryProvider;
    assert getTreatsListingProvider != null;
    this.getTreatsListingProvider = getTreatsListingProvider;
    assert getTreatCategoriesUseCaseProvider != null;
    this.getTreatCategoriesUseCaseProvider = getTreatCategoriesUseCaseProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert treatsListingViewProvider != null;
    this.treatsListingViewProvider = treatsListingViewProvider;
  }

  @Override
  public TreatsListingPresenter get() {
    // Providers are called in constructor-parameter order. Injection runs after construction, so
    // setupListeners sees the view that the constructor stored, and the injected instance is
    // returned.
    return MembersInjectors.injectMembers(treatsListingPresenterMembersInjector, new TreatsListingPresenter(contextProvider.get(), conciergeCacheProvider.get(), treatCategoryProvider.get(), getTreatsListingProvider.get(), getTreatCategoriesUseCaseProvider.get(), navigationProvider.get(), treatsListingViewProvider.get()));
  }

  /**
   * A static entry point that only wraps the constructor with the same eight arguments.
   */
  public static Factory<TreatsListingPresenter> create(MembersInjector<TreatsListingPresenter> treatsListingPresenterMembersInjector, Provider<Context> contextProvider, Provider<IConciergeCache> conciergeCacheProvider, Provider<TreatCategory> treatCategoryProvider, Provider<GetTreatsListing> getTreatsListingProvider, Provider<GetTreatCategories> getTreatCategoriesUseCaseProvider, Provider<Navigation> navigationProvider, Provider<TreatsListingContract.View> treatsListingViewProvider) {
    return new TreatsListingPresenter_Factory(treatsListingPresenterMembersInjector, contextProvider, conciergeCacheProvider, treatCategoryProvider, getTreatsListingProvider, getTreatCategoriesUseCaseProvider, navigationProvider, treatsListingViewProvider);
  }
}
