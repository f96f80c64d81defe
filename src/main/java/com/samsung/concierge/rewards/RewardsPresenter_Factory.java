/*
 * Builds a rewards presenter on demand from nine injected sources. Eight providers feed its
 * constructor, and a members injector completes the object afterwards. Nothing is cached here, so
 * each get call asks every provider again and constructs a new presenter. Whether the arguments
 * themselves are shared depends on those providers. The static create method is only a named way
 * to reach the constructor.
 */
package com.samsung.concierge.rewards;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.home.domain.usecase.GetRoadBlocksUseCase;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.rewards.domain.usecase.GetPrivilegesUseCase;
import com.samsung.concierge.rewards.domain.usecase.GetVouchersUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RewardsPresenter_Factory implements Factory<RewardsPresenter> {
  /**
   * Runs after construction to fill the presenter's injected fields and methods, so those are not
   * yet set while its constructor runs.
   */
  private final MembersInjector<RewardsPresenter> rewardsPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Navigation> navigationProvider;
  private final Provider<RewardsContract.View> rewardsViewProvider;
  private final Provider<GetRoadBlocksUseCase> getRoadBlocksUseCaseProvider;
  private final Provider<GetPrivilegesUseCase> getPrivilegesUseCaseProvider;
  private final Provider<GetVouchersUseCase> getVouchersUseCaseProvider;
  private final Provider<ITracker> trackerProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;

  public RewardsPresenter_Factory(
      MembersInjector<RewardsPresenter> rewardsPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<RewardsContract.View> rewardsViewProvider,
      Provider<GetRoadBlocksUseCase> getRoadBlocksUseCaseProvider,
      Provider<GetPrivilegesUseCase> getPrivilegesUseCaseProvider,
      Provider<GetVouchersUseCase> getVouchersUseCaseProvider,
      Provider<ITracker> trackerProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails later, at the first get call.
    assert rewardsPresenterMembersInjector != null;
    this.rewardsPresenterMembersInjector = rewardsPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert rewardsViewProvider != null;
    this.rewardsViewProvider = rewardsViewProvider;
    assert getRoadBlocksUseCaseProvider != null;
    this.getRoadBlocksUseCaseProvider = getRoadBlocksUseCaseProvider;
    assert getPrivilegesUseCaseProvider != null;
    this.getPrivilegesUseCaseProvider = getPrivilegesUseCaseProvider;
    assert getVouchersUseCaseProvider != null;
    this.getVouchersUseCaseProvider = getVouchersUseCaseProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public RewardsPresenter get() {
    // Arguments are fetched left to right in the constructor's parameter order. The finished
    // object then passes through the members injector, which returns that same instance.
    return MembersInjectors.injectMembers(
        rewardsPresenterMembersInjector,
        new RewardsPresenter(
            contextProvider.get(),
            navigationProvider.get(),
            rewardsViewProvider.get(),
            getRoadBlocksUseCaseProvider.get(),
            getPrivilegesUseCaseProvider.get(),
            getVouchersUseCaseProvider.get(),
            trackerProvider.get(),
            conciergeCacheProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the factory typed as
   * its interface.
   */
  public static Factory<RewardsPresenter> create(
      MembersInjector<RewardsPresenter> rewardsPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<RewardsContract.View> rewardsViewProvider,
      Provider<GetRoadBlocksUseCase> getRoadBlocksUseCaseProvider,
      Provider<GetPrivilegesUseCase> getPrivilegesUseCaseProvider,
      Provider<GetVouchersUseCase> getVouchersUseCaseProvider,
      Provider<ITracker> trackerProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    return new RewardsPresenter_Factory(
        rewardsPresenterMembersInjector,
        contextProvider,
        navigationProvider,
        rewardsViewProvider,
        getRoadBlocksUseCaseProvider,
        getPrivilegesUseCaseProvider,
        getVouchersUseCaseProvider,
        trackerProvider,
        conciergeCacheProvider);
  }
}
