/*
 * Builds a RoadblockDetailPresenter for Dagger from a members injector and seven providers, which
 * line up with the presenter constructor's parameters. The constructor only stores them. Each get
 * call pulls a value from every provider, constructs a new presenter, then passes it through the
 * members injector before returning it. The static create method forwards its arguments unchanged
 * to the constructor.
 */
package com.samsung.concierge.roadblocks.roadblockdetail;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.roadblocks.domain.usecase.GetRoadblockDetailUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoadblockDetailPresenter_Factory implements Factory<RoadblockDetailPresenter> {
  private final MembersInjector<RoadblockDetailPresenter> roadblockDetailPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;
  private final Provider<GetRoadblockDetailUseCase> roadblockDetailUseCaseProvider;
  private final Provider<Navigation> navigationProvider;
  private final Provider<ITracker> trackerProvider;
  private final Provider<RoadblockDetailContract.View> roadblockDetailViewProvider;
  private final Provider<String> slugProvider;

  public RoadblockDetailPresenter_Factory(
      MembersInjector<RoadblockDetailPresenter> roadblockDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetRoadblockDetailUseCase> roadblockDetailUseCaseProvider,
      Provider<Navigation> navigationProvider,
      Provider<ITracker> trackerProvider,
      Provider<RoadblockDetailContract.View> roadblockDetailViewProvider,
      Provider<String> slugProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // here, and get later fails with a NullPointerException when it calls that provider.
    assert roadblockDetailPresenterMembersInjector != null;
    this.roadblockDetailPresenterMembersInjector = roadblockDetailPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert roadblockDetailUseCaseProvider != null;
    this.roadblockDetailUseCaseProvider = roadblockDetailUseCaseProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert roadblockDetailViewProvider != null;
    this.roadblockDetailViewProvider = roadblockDetailViewProvider;
    assert slugProvider != null;
    this.slugProvider = slugProvider;
  }

  @Override
  public RoadblockDetailPresenter get() {
    // Arguments follow the presenter constructor's order: context, cache, use case, navigation,
    // tracker, view, slug. Reordering them must keep that match. injectMembers returns the same
    // instance it was given, so each get call yields a newly built presenter.
    return MembersInjectors.injectMembers(
        roadblockDetailPresenterMembersInjector,
        new RoadblockDetailPresenter(
            contextProvider.get(),
            conciergeCacheProvider.get(),
            roadblockDetailUseCaseProvider.get(),
            navigationProvider.get(),
            trackerProvider.get(),
            roadblockDetailViewProvider.get(),
            slugProvider.get()));
  }

  public static Factory<RoadblockDetailPresenter> create(
      MembersInjector<RoadblockDetailPresenter> roadblockDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetRoadblockDetailUseCase> roadblockDetailUseCaseProvider,
      Provider<Navigation> navigationProvider,
      Provider<ITracker> trackerProvider,
      Provider<RoadblockDetailContract.View> roadblockDetailViewProvider,
      Provider<String> slugProvider) {
    return new RoadblockDetailPresenter_Factory(roadblockDetailPresenterMembersInjector, contextProvider, conciergeCacheProvider, roadblockDetailUseCaseProvider, navigationProvider, trackerProvider, roadblockDetailViewProvider, slugProvider);
  }
}
