/*
 * Builds a ContestPresenter on request: it pulls one value from each of six providers for the
 * constructor, then hands the new object to a members injector that fills its remaining fields
 * before it is returned. The injector and the providers are fixed at construction, either directly
 * or through the static create method, and are reused for every later get call.
 */
package com.samsung.concierge.contest;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.contest.domain.usecase.GetContestUseCase;
import com.samsung.concierge.contest.domain.usecase.PostContestUseCase;
import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContestPresenter_Factory implements Factory<ContestPresenter> {
  /**
   * Applied to each presenter after its constructor has run, so the constructor cannot rely on the
   * fields this injector sets.
   */
  private final MembersInjector<ContestPresenter> contestPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<ContestContract.View> contestViewProvider;

  private final Provider<GetContestUseCase> getContestProvider;

  private final Provider<PostContestUseCase> postContestProvider;

  public ContestPresenter_Factory(
      MembersInjector<ContestPresenter> contestPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<Navigation> navigationProvider,
      Provider<ContestContract.View> contestViewProvider,
      Provider<GetContestUseCase> getContestProvider,
      Provider<PostContestUseCase> postContestProvider) {
    // Every argument must be non-null, but these asserts check that only when the JVM runs with
    // assertions enabled.
    assert contestPresenterMembersInjector != null;
    this.contestPresenterMembersInjector = contestPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert contestViewProvider != null;
    this.contestViewProvider = contestViewProvider;
    assert getContestProvider != null;
    this.getContestProvider = getContestProvider;
    assert postContestProvider != null;
    this.postContestProvider = postContestProvider;
  }

  @Override
  public ContestPresenter get() {
    // Each call builds a new presenter, calling get on every provider in constructor-argument
    // order, so the presenter receives whatever those providers yield at that moment; the members
    // injector then runs on the finished object, which injectMembers returns.
    return MembersInjectors.injectMembers(
        contestPresenterMembersInjector,
        new ContestPresenter(
            contextProvider.get(),
            conciergeCacheProvider.get(),
            navigationProvider.get(),
            contestViewProvider.get(),
            getContestProvider.get(),
            postContestProvider.get()));
  }

  public static Factory<ContestPresenter> create(
      MembersInjector<ContestPresenter> contestPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<Navigation> navigationProvider,
      Provider<ContestContract.View> contestViewProvider,
      Provider<GetContestUseCase> getContestProvider,
      Provider<PostContestUseCase> postContestProvider) {
    // Same as calling the constructor; it hands callers the instance typed as a Factory.
    return new ContestPresenter_Factory(
        contestPresenterMembersInjector,
        contextProvider,
        conciergeCacheProvider,
        navigationProvider,
        contestViewProvider,
        getContestProvider,
        postContestProvider);
  }
}
