/*
 * Builds StoreDetailPresenter objects for Dagger: the constructor keeps one members injector and
 * six providers, and each get() call pulls one value from every provider, passes them to the
 * presenter constructor in a fixed order, and then runs member injection on the new object before
 * returning it. The static create method is a shortcut to the constructor. Callers wire the
 * factory once and call get() whenever they need a presenter, and each call produces a new
 * StoreDetailPresenter.
 */
package com.samsung.concierge.locateus.detail;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.locateus.domain.model.Location;
import com.samsung.concierge.supports.usecase.GetAusServiceCenterUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoreDetailPresenter_Factory implements Factory<StoreDetailPresenter> {
  private final MembersInjector<StoreDetailPresenter> storeDetailPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<GetAusServiceCenterUseCase> getAusServiceCenterUseCaseProvider;

  private final Provider<Location> storeProvider;

  private final Provider<StoreDetailContract.View> storeDetailViewProvider;

  public StoreDetailPresenter_Factory(
      MembersInjector<StoreDetailPresenter> storeDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetAusServiceCenterUseCase> getAusServiceCenterUseCaseProvider,
      Provider<Location> storeProvider,
      Provider<StoreDetailContract.View> storeDetailViewProvider) {
    // Each assert checks its argument only when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored without complaint and fails with a NullPointerException on the first
    // get().
    assert storeDetailPresenterMembersInjector != null;
    this.storeDetailPresenterMembersInjector = storeDetailPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert getAusServiceCenterUseCaseProvider != null;
    this.getAusServiceCenterUseCaseProvider = getAusServiceCenterUseCaseProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert storeDetailViewProvider != null;
    this.storeDetailViewProvider = storeDetailViewProvider;
  }

  @Override
  public StoreDetailPresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the constructor has finished. The provider values are passed by position, so this
    // order must follow StoreDetailPresenter's constructor parameters.
    return MembersInjectors.injectMembers(
        storeDetailPresenterMembersInjector,
        new StoreDetailPresenter(
            contextProvider.get(),
            navigationProvider.get(),
            conciergeCacheProvider.get(),
            getAusServiceCenterUseCaseProvider.get(),
            storeProvider.get(),
            storeDetailViewProvider.get()));
  }

  /**
   * Returns the factory typed as the Factory interface, so callers depend on that interface rather
   * than on this class.
   */
  public static Factory<StoreDetailPresenter> create(
      MembersInjector<StoreDetailPresenter> storeDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetAusServiceCenterUseCase> getAusServiceCenterUseCaseProvider,
      Provider<Location> storeProvider,
      Provider<StoreDetailContract.View> storeDetailViewProvider) {
    return new StoreDetailPresenter_Factory(
        storeDetailPresenterMembersInjector,
        contextProvider,
        navigationProvider,
        conciergeCacheProvider,
        getAusServiceCenterUseCaseProvider,
        storeProvider,
        storeDetailViewProvider);
  }
}
