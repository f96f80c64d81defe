/*
 * Builds an OnlineStorePresenter from five providers and then runs a members injector on it. get()
 * reads the providers in constructor order: context, cache, navigation, store list, view. Every
 * call constructs a new presenter, and none is kept here.
 */
package com.samsung.concierge.home.onlinestore;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.MerchantsEstore;

import java.util.List;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OnlineStorePresenter_Factory implements Factory<OnlineStorePresenter> {
  private final MembersInjector<OnlineStorePresenter> onlineStorePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<List<MerchantsEstore>> storeListProvider;

  private final Provider<OnlineStoreContract.View> viewProvider;

  public OnlineStorePresenter_Factory(
      MembersInjector<OnlineStorePresenter> onlineStorePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<Navigation> navigationProvider,
      Provider<List<MerchantsEstore>> storeListProvider,
      Provider<OnlineStoreContract.View> viewProvider) {
    // As in the other factories, these asserts are active only with assertions enabled.
    assert onlineStorePresenterMembersInjector != null;
    this.onlineStorePresenterMembersInjector = onlineStorePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert storeListProvider != null;
    this.storeListProvider = storeListProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OnlineStorePresenter get() {
    // injectMembers runs the injector on the new instance and returns that same instance. With
    // OnlineStorePresenter_MembersInjector this calls setupListeners, which passes the presenter
    // to the view. Skipping that step would leave the fragment's presenter null and make
    // onViewCreated throw.
    return MembersInjectors.injectMembers(
        onlineStorePresenterMembersInjector,
        new OnlineStorePresenter(
            contextProvider.get(),
            conciergeCacheProvider.get(),
            navigationProvider.get(),
            storeListProvider.get(),
            viewProvider.get()));
  }

  /**
   * The argument order matches the constructor. The providers are stored here, not called, so
   * nothing is built until get().
   */
  public static Factory<OnlineStorePresenter> create(
      MembersInjector<OnlineStorePresenter> onlineStorePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<Navigation> navigationProvider,
      Provider<List<MerchantsEstore>> storeListProvider,
      Provider<OnlineStoreContract.View> viewProvider) {
    return new OnlineStorePresenter_Factory(
        onlineStorePresenterMembersInjector,
        contextProvider,
        conciergeCacheProvider,
        navigationProvider,
        storeListProvider,
        viewProvider);
  }
}
