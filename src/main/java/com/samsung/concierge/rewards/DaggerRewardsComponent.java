/*
 * Wires the rewards screen's object graph. The Builder collects an ActivityModule, a
 * RewardsPresenterModule and the application-wide DataRepositoryComponent, the constructor runs
 * initialize to chain providers together, and inject hands a RewardsActivity to the resulting
 * members injector. Shared services come from the DataRepositoryComponent through small nested
 * Provider classes, while the Activity, its Context and the contract view come from the two
 * modules. Providers are only linked during initialize, so nothing is fetched from either source
 * until injection calls get, and build refuses to run until all three inputs are set.
 */
package com.samsung.concierge.rewards;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ActivityModule_ProvideActivityFactory;
import com.samsung.concierge.di.ActivityModule_ProvideContextFactory;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.di.PermissionUtils_Factory;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.home.domain.usecase.GetRoadBlocksUseCase;
import com.samsung.concierge.home.domain.usecase.GetRoadBlocksUseCase_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.rewards.data.source.RewardsRepository;
import com.samsung.concierge.rewards.domain.usecase.GetPrivilegesUseCase;
import com.samsung.concierge.rewards.domain.usecase.GetPrivilegesUseCase_Factory;
import com.samsung.concierge.rewards.domain.usecase.GetVouchersUseCase;
import com.samsung.concierge.rewards.domain.usecase.GetVouchersUseCase_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRewardsComponent implements RewardsComponent {
  /**
   * Context supplied by the ActivityModule; distinct from contextProvider, which asks the
   * DataRepositoryComponent. Navigation and the presenter take this one, while PermissionUtils and
   * AppFlow take the other.
   */
  private Provider<Context> provideContextProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<GuestUserFlow> guestUserFlowProvider;
  private Provider<OfflineUserFlow> offlineUserFlowProvider;
  private Provider<Navigation> navigationProvider;
  private MembersInjector<RewardsPresenter> rewardsPresenterMembersInjector;
  /**
   * Supplies the contract view through the presenter module, which RewardsActivity constructs
   * around its RewardsFragment.
   */
  private Provider<RewardsContract.View> provideRewardsContractViewProvider;
  private Provider<HomeRepository> homeRepositoryProvider;
  private Provider<GetRoadBlocksUseCase> getRoadBlocksUseCaseProvider;
  private Provider<RewardsRepository> rewardsRepositoryProvider;
  private Provider<GetPrivilegesUseCase> getPrivilegesUseCaseProvider;
  private Provider<GetVouchersUseCase> getVouchersUseCaseProvider;
  private Provider<RewardsPresenter> rewardsPresenterProvider;
  private Provider<ITracker> trackerProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<IAppboy> appboyProvider;
  private Provider<AppboyUser> appboyUserProvider;
  private Provider<IConciergeCache> conciergeCacheProvider;
  private Provider<ChinchillaService> chinchillaServiceProvider;
  private Provider<S3Service> s3ServiceProvider;
  private Provider<PermissionUtils> permissionUtilsProvider;
  private Provider<Context> contextProvider;
  private Provider<CmsService> cmsServiceProvider;
  private Provider<AppFlow> appFlowProvider;
  /**
   * Top of the graph and the only field inject uses; every other field feeds it, directly or
   * through the presenter, navigation or flow providers.
   */
  private MembersInjector<RewardsActivity> rewardsActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked that all three inputs are set;
   * the assert itself runs only when assertions are enabled.
   */
  private DaggerRewardsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: callers chain the three setters and then call build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider field is assigned before any factory call that takes it, because
   * the call passes the field's current value and a field still unassigned would be passed as
   * null. For example trackerProvider is set first since navigationProvider,
   * rewardsPresenterProvider and rewardsActivityMembersInjector all take it.
   */
  private void initialize(final Builder builder) {  
    // Each nested provider keeps the component and calls its accessor on every get, so no value is
    // requested from the component until injection runs.
    this.trackerProvider = new TrackerProvider(builder.dataRepositoryComponent);
    this.navigatorProvider = new NavigatorProvider(builder.dataRepositoryComponent);
    this.appboyProvider = new AppboyProvider(builder.dataRepositoryComponent);
    this.appboyUserProvider = new AppboyUserProvider(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider = new ChinchillaServiceProvider(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new S3ServiceProvider(builder.dataRepositoryComponent);
    this.contextProvider = new ContextProvider(builder.dataRepositoryComponent);
    // PermissionUtils is built from the data component's Context, not the activity's.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);
    // All five AppFlow inputs come from the data component, none from the activity.
    this.appFlowProvider = AppFlow_Factory.create(contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);
    // These two ActivityModule factories are the only source of the Activity and of the
    // activity-level Context in this graph.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    // The guest and offline flows take the Activity, so they must come after
    // provideActivityProvider and before navigationProvider, which takes both.
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    // Navigation mixes activity-level inputs (Context, guest and offline flows) with the shared
    // cache and tracker from the data component.
    this.navigationProvider = Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);
    this.rewardsPresenterMembersInjector = RewardsPresenter_MembersInjector.create();
    this.provideRewardsContractViewProvider = RewardsPresenterModule_ProvideRewardsContractViewFactory.create(builder.rewardsPresenterModule);
    this.homeRepositoryProvider = new HomeRepositoryProvider(builder.dataRepositoryComponent);
    // The no-op members injector means the use cases get no field injection from this component;
    // each receives only its repository provider.
    this.getRoadBlocksUseCaseProvider = GetRoadBlocksUseCase_Factory.create(MembersInjectors.<GetRoadBlocksUseCase>noOp(), homeRepositoryProvider);
    this.rewardsRepositoryProvider = new RewardsRepositoryProvider(builder.dataRepositoryComponent);
    // Privileges and vouchers share one RewardsRepositoryProvider, but this class adds no caching,
    // so each get asks the data component again.
    this.getPrivilegesUseCaseProvider = GetPrivilegesUseCase_Factory.create(MembersInjectors.<GetPrivilegesUseCase>noOp(), rewardsRepositoryProvider);
    this.getVouchersUseCaseProvider = GetVouchersUseCase_Factory.create(MembersInjectors.<GetVouchersUseCase>noOp(), rewardsRepositoryProvider);
    // The presenter factory receives its members injector plus eight providers, including two use
    // cases backed by the same repository provider.
    this.rewardsPresenterProvider = RewardsPresenter_Factory.create(rewardsPresenterMembersInjector, provideContextProvider, navigationProvider, provideRewardsContractViewProvider, getRoadBlocksUseCaseProvider, getPrivilegesUseCaseProvider, getVouchersUseCaseProvider, trackerProvider, conciergeCacheProvider);
    // The activity injector receives fourteen providers, ending with the presenter provider built
    // just above; all of them must already be assigned at this point.
    this.rewardsActivityMembersInjector = RewardsActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider, rewardsPresenterProvider);
  }

  /**
   * Fills a RewardsActivity's injected fields; each call goes through the providers again, since
   * none of them is cached in this class.
   */
  @Override
  public void inject(RewardsActivity activity) {  
    rewardsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three required inputs; setters reject null at once, and build rejects any input
   * left unset.
   */
  public static final class Builder {
    private RewardsPresenterModule rewardsPresenterModule;
    private ActivityModule activityModule;
    private DataRepositoryComponent dataRepositoryComponent;
  
    private Builder() {  
    }
  
    /**
     * Checks run in a fixed order, so the message names the first missing input only. Example:
     * setting just dataRepositoryComponent fails with the ActivityModule message, and adding
     * activityModule then fails with the RewardsPresenterModule one.
     */
    public RewardsComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (rewardsPresenterModule == null) {
        throw new IllegalStateException(RewardsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRewardsComponent(this);
    }
  
    public Builder rewardsPresenterModule(RewardsPresenterModule rewardsPresenterModule) {  
      // checkNotNull throws NullPointerException on a null argument, so a bad value fails at this
      // setter instead of later inside the graph.
      this.rewardsPresenterModule = Preconditions.checkNotNull(rewardsPresenterModule);
      return this;
    }
  
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Bridges the tracker accessor of DataRepositoryComponent into a Provider; each nested class
   * below does the same for its own accessor.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    TrackerProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public ITracker get() {  
      // A null from the component accessor becomes a NullPointerException with this message
      // instead of reaching the consumer.
      return Preconditions.checkNotNull(dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    NavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public Navigator get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    AppboyProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public IAppboy get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    AppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public AppboyUser get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    ConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public IConciergeCache get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    ChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public ChinchillaService get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class S3ServiceProvider implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    S3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public S3Service get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Context from the data component, used by PermissionUtils and AppFlow, as opposed to the
   * ActivityModule Context.
   */
  private static class ContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    ContextProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public Context get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    CmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public CmsService get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HomeRepositoryProvider implements Provider<HomeRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    HomeRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public HomeRepository get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.homeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One instance serves both the privileges and the vouchers use cases.
   */
  private static class RewardsRepositoryProvider implements Provider<RewardsRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    RewardsRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public RewardsRepository get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.rewardsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
