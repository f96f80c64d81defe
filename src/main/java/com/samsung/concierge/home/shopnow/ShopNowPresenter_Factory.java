/*
 * Builds a new ShopNowPresenter on each get call. It reads each of its five providers once, passes
 * the values to the constructor in parameter order (context, cache, e-store use case, navigation,
 * view), then runs the members injector on the result. Nothing is cached here, so any sharing of
 * presenter instances has to come from whoever holds this factory.
 */
package com.samsung.concierge.home.shopnow;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.home.domain.usecase.GetEStoreUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopNowPresenter_Factory implements Factory<ShopNowPresenter> {
  private final MembersInjector<ShopNowPresenter> shopNowPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<GetEStoreUseCase> eStoreUseCaseProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<ShopNowContract.View> homeViewProvider;

  /**
   * As in the other constructors, these asserts only guard against null when JVM assertions are
   * enabled.
   */
  public ShopNowPresenter_Factory(
      MembersInjector<ShopNowPresenter> shopNowPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetEStoreUseCase> eStoreUseCaseProvider,
      Provider<Navigation> navigationProvider,
      Provider<ShopNowContract.View> homeViewProvider) {
    assert shopNowPresenterMembersInjector != null;
    this.shopNowPresenterMembersInjector = shopNowPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert eStoreUseCaseProvider != null;
    this.eStoreUseCaseProvider = eStoreUseCaseProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert homeViewProvider != null;
    this.homeViewProvider = homeViewProvider;
  }

  @Override
  public ShopNowPresenter get() {
    // injectMembers runs the injector on the fresh presenter and returns that same instance, so
    // callers receive it fully set up.
    return MembersInjectors.injectMembers(
        shopNowPresenterMembersInjector,
        new ShopNowPresenter(
            contextProvider.get(),
            conciergeCacheProvider.get(),
            eStoreUseCaseProvider.get(),
            navigationProvider.get(),
            homeViewProvider.get()));
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor and only
   * forwards them.
   */
  public static Factory<ShopNowPresenter> create(
      MembersInjector<ShopNowPresenter> shopNowPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetEStoreUseCase> eStoreUseCaseProvider,
      Provider<Navigation> navigationProvider,
      Provider<ShopNowContract.View> homeViewProvider) {
    return new ShopNowPresenter_Factory(
        shopNowPresenterMembersInjector,
        contextProvider,
        conciergeCacheProvider,
        eStoreUseCaseProvider,
        navigationProvider,
        homeViewProvider);
  }
}
