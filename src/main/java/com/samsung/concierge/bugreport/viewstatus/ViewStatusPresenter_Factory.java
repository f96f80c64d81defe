/*
 * Builds a ViewStatusPresenter from nine providers, one per constructor argument, plus a members
 * injector. get asks each provider for its value, constructs a new presenter, then runs member
 * injection on it before returning it. Each get therefore yields a new presenter, while sharing of
 * the arguments depends on how each provider is scoped. create is a static route to the same
 * constructor.
 */
package com.samsung.concierge.bugreport.viewstatus;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.bugreport.domain.usecase.GetNewOAuthToken;
import com.samsung.concierge.bugreport.domain.usecase.GetVoc;
import com.samsung.concierge.bugreport.domain.usecase.GetVocList;
import com.samsung.concierge.bugreport.domain.usecase.RefreshOAuthToken;
import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class ViewStatusPresenter_Factory implements Factory<ViewStatusPresenter> {
  /**
   * Fills the presenter's injected fields and methods after construction, so those members are not
   * yet set inside its constructor.
   */
  private final MembersInjector<ViewStatusPresenter> viewStatusPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Navigation> navigationProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;
  private final Provider<GetVocList> getVocListProvider;
  private final Provider<GetNewOAuthToken> getNewOAuthTokenProvider;
  private final Provider<RefreshOAuthToken> refreshOAuthTokenProvider;
  private final Provider<GetVoc> getVocProvider;
  private final Provider<ViewStatusContract.View> viewStatusViewProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * The providers are stored without being called. No dependency is built until get runs.
   */
  public ViewStatusPresenter_Factory(
      MembersInjector<ViewStatusPresenter> viewStatusPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetVocList> getVocListProvider,
      Provider<GetNewOAuthToken> getNewOAuthTokenProvider,
      Provider<RefreshOAuthToken> refreshOAuthTokenProvider,
      Provider<GetVoc> getVocProvider,
      Provider<ViewStatusContract.View> viewStatusViewProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    // These asserts run only when assertions are enabled. Without them a null provider is stored
    // and fails at get with a NullPointerException.
    assert viewStatusPresenterMembersInjector != null;
    this.viewStatusPresenterMembersInjector = viewStatusPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert getVocListProvider != null;
    this.getVocListProvider = getVocListProvider;
    assert getNewOAuthTokenProvider != null;
    this.getNewOAuthTokenProvider = getNewOAuthTokenProvider;
    assert refreshOAuthTokenProvider != null;
    this.refreshOAuthTokenProvider = refreshOAuthTokenProvider;
    assert getVocProvider != null;
    this.getVocProvider = getVocProvider;
    assert viewStatusViewProvider != null;
    this.viewStatusViewProvider = viewStatusViewProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public ViewStatusPresenter get() {
    // Java evaluates arguments left to right, so providers are called in this order: context,
    // navigation, cache, the three use cases, the VOC use case, view, subscriptions. A provider
    // that throws stops construction before the later ones run. Injection happens only after the
    // constructor returns.
    return MembersInjectors.injectMembers(
        viewStatusPresenterMembersInjector,
        new ViewStatusPresenter(
            contextProvider.get(),
            navigationProvider.get(),
            conciergeCacheProvider.get(),
            getVocListProvider.get(),
            getNewOAuthTokenProvider.get(),
            refreshOAuthTokenProvider.get(),
            getVocProvider.get(),
            viewStatusViewProvider.get(),
            subscriptionsProvider.get()));
  }

  /**
   * Same as calling the constructor, with the arguments in the same order. The order matters
   * because the parameters are matched by position.
   */
  public static Factory<ViewStatusPresenter> create(
      MembersInjector<ViewStatusPresenter> viewStatusPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetVocList> getVocListProvider,
      Provider<GetNewOAuthToken> getNewOAuthTokenProvider,
      Provider<RefreshOAuthToken> refreshOAuthTokenProvider,
      Provider<GetVoc> getVocProvider,
      Provider<ViewStatusContract.View> viewStatusViewProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    return new ViewStatusPresenter_Factory(
        viewStatusPresenterMembersInjector,
        contextProvider,
        navigationProvider,
        conciergeCacheProvider,
        getVocListProvider,
        getNewOAuthTokenProvider,
        refreshOAuthTokenProvider,
        getVocProvider,
        viewStatusViewProvider,
        subscriptionsProvider);
  }
}
