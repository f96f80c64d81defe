/*
 * Builds HomePresenter instances for Dagger. The constructor stores one Provider for each
 * HomePresenter constructor argument, plus a MembersInjector. Each get() call pulls a value from
 * every provider, constructs the presenter with those values in a fixed order, then runs member
 * injection on the new object before returning it. create is a static shortcut to the constructor.
 * Only the stored providers persist between get calls.
 */
package com.samsung.concierge.home;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.AddDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetDeviceByIdUseCase;
import com.samsung.concierge.home.domain.usecase.GetConfig;
import com.samsung.concierge.home.domain.usecase.GetRoadBlocksUseCase;
import com.samsung.concierge.inbox.domain.usecase.GetMessagesCount;
import com.samsung.concierge.more.domain.usecase.GetUser;
import com.samsung.concierge.offline.OfflineUserFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is itself a Provider, so the object graph can hand this
 * factory to anything that needs a Provider<HomePresenter>.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Applied to each presenter after construction to fill its injected fields and methods, which
   * the constructor arguments do not cover.
   */
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<OfflineUserFlow> offlineUserFlowProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<GetRoadBlocksUseCase> getRoadBlocksProvider;

  private final Provider<GetCurrentDeviceUseCase> getCurrentDeviceProvider;

  private final Provider<GetConfig> getConfigProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<GetMessagesCount> getMessagesProvider;

  private final Provider<AddDeviceUseCase> addDeviceUseCaseProvider;

  private final Provider<Navigation> navigationProvider;

  /**
   * Supplies the view the presenter talks to; like every other dependency it is resolved anew at
   * each get() call.
   */
  private final Provider<HomeContract.View> homeViewProvider;

  private final Provider<GetDeviceByIdUseCase> getDeviceByIdUseCaseProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<OfflineUserFlow> offlineUserFlowProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetRoadBlocksUseCase> getRoadBlocksProvider,
      Provider<GetCurrentDeviceUseCase> getCurrentDeviceProvider,
      Provider<GetConfig> getConfigProvider,
      Provider<GetUser> getUserProvider,
      Provider<GetMessagesCount> getMessagesProvider,
      Provider<AddDeviceUseCase> addDeviceUseCaseProvider,
      Provider<Navigation> navigationProvider,
      Provider<HomeContract.View> homeViewProvider,
      Provider<GetDeviceByIdUseCase> getDeviceByIdUseCaseProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at the first get().
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert offlineUserFlowProvider != null;
    this.offlineUserFlowProvider = offlineUserFlowProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert getRoadBlocksProvider != null;
    this.getRoadBlocksProvider = getRoadBlocksProvider;
    assert getCurrentDeviceProvider != null;
    this.getCurrentDeviceProvider = getCurrentDeviceProvider;
    assert getConfigProvider != null;
    this.getConfigProvider = getConfigProvider;
    assert getUserProvider != null;
    this.getUserProvider = getUserProvider;
    assert getMessagesProvider != null;
    this.getMessagesProvider = getMessagesProvider;
    assert addDeviceUseCaseProvider != null;
    this.addDeviceUseCaseProvider = addDeviceUseCaseProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert homeViewProvider != null;
    this.homeViewProvider = homeViewProvider;
    assert getDeviceByIdUseCaseProvider != null;
    this.getDeviceByIdUseCaseProvider = getDeviceByIdUseCaseProvider;
  }

  @Override
  public HomePresenter get() {
    // Every provider is queried on each call, so whether this presenter shares a dependency with
    // earlier ones depends on that provider's scope. Member injection runs after the constructor
    // returns, so injected members are not yet set while the constructor runs. injectMembers
    // returns the same instance it was given.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            contextProvider.get(),
            offlineUserFlowProvider.get(),
            conciergeCacheProvider.get(),
            getRoadBlocksProvider.get(),
            getCurrentDeviceProvider.get(),
            getConfigProvider.get(),
            getUserProvider.get(),
            getMessagesProvider.get(),
            addDeviceUseCaseProvider.get(),
            navigationProvider.get(),
            homeViewProvider.get(),
            getDeviceByIdUseCaseProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor; it caches nothing, so each call yields a
   * separate factory.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<OfflineUserFlow> offlineUserFlowProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetRoadBlocksUseCase> getRoadBlocksProvider,
      Provider<GetCurrentDeviceUseCase> getCurrentDeviceProvider,
      Provider<GetConfig> getConfigProvider,
      Provider<GetUser> getUserProvider,
      Provider<GetMessagesCount> getMessagesProvider,
      Provider<AddDeviceUseCase> addDeviceUseCaseProvider,
      Provider<Navigation> navigationProvider,
      Provider<HomeContract.View> homeViewProvider,
      Provider<GetDeviceByIdUseCase> getDeviceByIdUseCaseProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector,
        contextProvider,
        offlineUserFlowProvider,
        conciergeCacheProvider,
        getRoadBlocksProvider,
        getCurrentDeviceProvider,
        getConfigProvider,
        getUserProvider,
        getMessagesProvider,
        addDeviceUseCaseProvider,
        navigationProvider,
        homeViewProvider,
        getDeviceByIdUseCaseProvider);
  }
}
