/*
 * Dagger factory for AboutPresenter. get pulls one value from each of the six providers, passes
 * them to the constructor in its parameter order, then runs the members injector on the new
 * presenter and returns it. The providers are asked anew on each get, so whether two presenters
 * share a cache, tracker or config use case depends only on how those providers are scoped.
 */
package com.samsung.concierge.about;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.home.domain.usecase.GetConfig;
import com.samsung.concierge.metrics.ITracker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<ITracker> trackerProvider;

  private final Provider<GetConfig> getConfigProvider;

  private final Provider<AboutContract.View> viewProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<ITracker> trackerProvider,
      Provider<GetConfig> getConfigProvider,
      Provider<AboutContract.View> viewProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later, as a NullPointerException in get.
    assert aboutPresenterMembersInjector != null;
    this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert getConfigProvider != null;
    this.getConfigProvider = getConfigProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public AboutPresenter get() {
    // Members are injected after construction, so setupListeners hands the view a presenter whose
    // fields are all set; injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        aboutPresenterMembersInjector,
        new AboutPresenter(
            contextProvider.get(),
            conciergeCacheProvider.get(),
            trackerProvider.get(),
            getConfigProvider.get(),
            viewProvider.get(),
            subscriptionsProvider.get()));
  }

  /**
   * Builds a new factory from the same arguments on every call.
   */
  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<ITracker> trackerProvider,
      Provider<GetConfig> getConfigProvider,
      Provider<AboutContract.View> viewProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    return new AboutPresenter_Factory(
        aboutPresenterMembersInjector,
        contextProvider,
        conciergeCacheProvider,
        trackerProvider,
        getConfigProvider,
        viewProvider,
        subscriptionsProvider);
  }
}
