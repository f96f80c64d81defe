/*
 * Builds `BugReportPresenter` objects for the dependency graph. The constructor or the static
 * `create` stores one members injector and nine providers, and checks nothing else. Each `get()`
 * call asks every provider for a value once and passes the values to the presenter constructor in
 * a fixed order. It then runs members injection on the new instance and returns it. Nothing is
 * cached, so every `get()` yields a separate presenter.
 */
package com.samsung.concierge.bugreport;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.bugreport.domain.usecase.CreateNewBugReport;
import com.samsung.concierge.bugreport.domain.usecase.GetNewOAuthToken;
import com.samsung.concierge.bugreport.domain.usecase.RefreshOAuthToken;
import com.samsung.concierge.bugreport.domain.usecase.SendFileBugReport;
import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BugReportPresenter_Factory implements Factory<BugReportPresenter> {
  /**
   * Applied after construction to fill any injected fields or methods that the presenter
   * constructor does not take.
   */
  private final MembersInjector<BugReportPresenter> bugReportPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<CreateNewBugReport> createNewBugReportProvider;

  private final Provider<GetNewOAuthToken> getNewOAuthTokenProvider;

  private final Provider<RefreshOAuthToken> refreshOAuthTokenProvider;

  private final Provider<SendFileBugReport> sendFileBugReportProvider;

  private final Provider<BugReportContract.View> bugReportViewProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  public BugReportPresenter_Factory(
      MembersInjector<BugReportPresenter> bugReportPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<CreateNewBugReport> createNewBugReportProvider,
      Provider<GetNewOAuthToken> getNewOAuthTokenProvider,
      Provider<RefreshOAuthToken> refreshOAuthTokenProvider,
      Provider<SendFileBugReport> sendFileBugReportProvider,
      Provider<BugReportContract.View> bugReportViewProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    // These asserts run only when assertions are enabled in the JVM. Otherwise a null provider is
    // stored silently and fails later, with a `NullPointerException` inside `get()`.
    assert bugReportPresenterMembersInjector != null;
    this.bugReportPresenterMembersInjector = bugReportPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert createNewBugReportProvider != null;
    this.createNewBugReportProvider = createNewBugReportProvider;
    assert getNewOAuthTokenProvider != null;
    this.getNewOAuthTokenProvider = getNewOAuthTokenProvider;
    assert refreshOAuthTokenProvider != null;
    this.refreshOAuthTokenProvider = refreshOAuthTokenProvider;
    assert sendFileBugReportProvider != null;
    this.sendFileBugReportProvider = sendFileBugReportProvider;
    assert bugReportViewProvider != null;
    this.bugReportViewProvider = bugReportViewProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public BugReportPresenter get() {
    // The arguments must stay in the same order as the parameters of the `BugReportPresenter`
    // constructor. Members injection happens only after the constructor returns, so members it
    // injects are not yet set while the constructor body runs.
    return MembersInjectors.injectMembers(
        bugReportPresenterMembersInjector,
        new BugReportPresenter(
            contextProvider.get(),
            navigationProvider.get(),
            conciergeCacheProvider.get(),
            createNewBugReportProvider.get(),
            getNewOAuthTokenProvider.get(),
            refreshOAuthTokenProvider.get(),
            sendFileBugReportProvider.get(),
            bugReportViewProvider.get(),
            subscriptionsProvider.get()));
  }

  /**
   * Same effect as calling the constructor, with the argument order unchanged. The component's
   * wiring uses this entry point to get the presenter factory.
   */
  public static Factory<BugReportPresenter> create(
      MembersInjector<BugReportPresenter> bugReportPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<CreateNewBugReport> createNewBugReportProvider,
      Provider<GetNewOAuthToken> getNewOAuthTokenProvider,
      Provider<RefreshOAuthToken> refreshOAuthTokenProvider,
      Provider<SendFileBugReport> sendFileBugReportProvider,
      Provider<BugReportContract.View> bugReportViewProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    return new BugReportPresenter_Factory(
        bugReportPresenterMembersInjector,
        contextProvider,
        navigationProvider,
        conciergeCacheProvider,
        createNewBugReportProvider,
        getNewOAuthTokenProvider,
        refreshOAuthTokenProvider,
        sendFileBugReportProvider,
        bugReportViewProvider,
        subscriptionsProvider);
  }
}
