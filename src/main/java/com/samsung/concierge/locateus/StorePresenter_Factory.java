/*
 * Builds StorePresenter instances for Dagger. It holds one Provider for each constructor argument
 * plus a members injector. Each call to get() pulls a fresh value from every provider and passes
 * them to the StorePresenter constructor in a fixed order. It then runs the members injector on
 * the new object before returning it. Nothing is cached here, so whether two presenters share a
 * dependency depends only on how each Provider is scoped.
 */
package com.samsung.concierge.locateus;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.locateus.domain.model.StoreType;
import com.samsung.concierge.locateus.domain.usecase.GetExperienceStores;
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentreCategories;
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentres;
import com.samsung.concierge.models.Deal;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StorePresenter_Factory implements Factory<StorePresenter> {
  /**
   * Applied only after construction, so any field or method injection on StorePresenter sees an
   * object whose constructor has already run.
   */
  private final MembersInjector<StorePresenter> storePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<GetExperienceStores> getExperienceStoreProvider;

  private final Provider<GetServiceCentres> getServiceCentresProvider;

  private final Provider<GetServiceCentreCategories> getServiceCentreCategoriesProvider;

  private final Provider<StoreType> storeTypeProvider;

  private final Provider<Deal> dealProvider;

  private final Provider<StoreContract.View> storeViewProvider;

  public StorePresenter_Factory(
      MembersInjector<StorePresenter> storePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetExperienceStores> getExperienceStoreProvider,
      Provider<GetServiceCentres> getServiceCentresProvider,
      Provider<GetServiceCentreCategories> getServiceCentreCategoriesProvider,
      Provider<StoreType> storeTypeProvider,
      Provider<Deal> dealProvider,
      Provider<StoreContract.View> storeViewProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails later, with a NullPointerException, when get() calls it.
    assert storePresenterMembersInjector != null;
    this.storePresenterMembersInjector = storePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert getExperienceStoreProvider != null;
    this.getExperienceStoreProvider = getExperienceStoreProvider;
    assert getServiceCentresProvider != null;
    this.getServiceCentresProvider = getServiceCentresProvider;
    assert getServiceCentreCategoriesProvider != null;
    this.getServiceCentreCategoriesProvider = getServiceCentreCategoriesProvider;
    assert storeTypeProvider != null;
    this.storeTypeProvider = storeTypeProvider;
    assert dealProvider != null;
    this.dealProvider = dealProvider;
    assert storeViewProvider != null;
    this.storeViewProvider = storeViewProvider;
  }

  @Override
  public StorePresenter get() {
    // The argument order must match the StorePresenter constructor. All nine types differ, so a
    // mismatch fails to compile rather than silently swapping values.
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // object. Every provider.get() runs once per call, so a provider that is not scoped yields a
    // new dependency for each presenter.
    return MembersInjectors.injectMembers(
        storePresenterMembersInjector,
        new StorePresenter(
            contextProvider.get(),
            navigationProvider.get(),
            conciergeCacheProvider.get(),
            getExperienceStoreProvider.get(),
            getServiceCentresProvider.get(),
            getServiceCentreCategoriesProvider.get(),
            storeTypeProvider.get(),
            dealProvider.get(),
            storeViewProvider.get()));
  }

  /**
   * Static helper equivalent to the constructor, typed as Factory so callers depend only on the
   * interface.
   */
  public static Factory<StorePresenter> create(
      MembersInjector<StorePresenter> storePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetExperienceStores> getExperienceStoreProvider,
      Provider<GetServiceCentres> getServiceCentresProvider,
      Provider<GetServiceCentreCategories> getServiceCentreCategoriesProvider,
      Provider<StoreType> storeTypeProvider,
      Provider<Deal> dealProvider,
      Provider<StoreContract.View> storeViewProvider) {
    return new StorePresenter_Factory(
        storePresenterMembersInjector,
        contextProvider,
        navigationProvider,
        conciergeCacheProvider,
        getExperienceStoreProvider,
        getServiceCentresProvider,
        getServiceCentreCategoriesProvider,
        storeTypeProvider,
        dealProvider,
        storeViewProvider);
  }
}
