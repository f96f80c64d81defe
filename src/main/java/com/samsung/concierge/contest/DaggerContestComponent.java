/*
 * Wires the contest screen's object graph. Each dependency exposed by a DataRepositoryComponent is
 * wrapped in a small provider and combined with bindings from ActivityModule and
 * ContestPresenterModule; factories and members injectors are then built on top. A caller obtains
 * a Builder, supplies all three inputs and calls build; the constructor runs initialize once.
 * inject then fills a ContestActivity through the resulting chain, which reaches down to the
 * presenter factory and its use cases. Nothing assigned in initialize wraps a provider in a cache,
 * so each get asks its source again.
 */
package com.samsung.concierge.contest;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.contest.domain.usecase.GetContestUseCase;
import com.samsung.concierge.contest.domain.usecase.GetContestUseCase_Factory;
import com.samsung.concierge.contest.domain.usecase.PostContestUseCase;
import com.samsung.concierge.contest.domain.usecase.PostContestUseCase_Factory;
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
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker_Factory;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContestComponent implements ContestComponent {
  /**
   * Built from the data component's context, CMS, S3, chinchilla and cache providers; it is
   * consumed only by the activity injector.
   */
  private Provider<AppFlow> appFlowProvider;

  /**
   * Supplies the ITracker from the data component to Navigation and the activity injector; the
   * presenter's tracker comes from Tracker_Factory instead.
   */
  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * Context taken from the data component; it feeds only PermissionUtils and AppFlow, unlike
   * provideContextProvider.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private MembersInjector<ContestActivity> contestActivityMembersInjector;

  /**
   * Sets the presenter's cache and tracker, then triggers setupListeners, after each presenter is
   * constructed.
   */
  private MembersInjector<ContestPresenter> contestPresenterMembersInjector;

  /**
   * Context from ActivityModule; this is the one that reaches Navigation, the presenter and
   * PostContestUseCase.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  /**
   * Resolves the ContestContract.View through the ContestPresenterModule given to the builder.
   */
  private Provider<ContestContract.View> provideContestContractViewProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<GetContestUseCase> getContestUseCaseProvider;

  private Provider<PostContestUseCase> postContestUseCaseProvider;

  /**
   * Each get builds a new presenter through ContestPresenter_Factory, so the activity injector
   * receives a fresh one on every get.
   */
  private Provider<ContestPresenter> contestPresenterProvider;

  /**
   * initialize reads the builder's three inputs; build has already checked that none of them is
   * null.
   */
  private DaggerContestComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers; the returned Builder must receive all three inputs before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call captures the provider fields as they are at that
   * moment. A field used as an argument must therefore be assigned above it, or the factory would
   * keep a null.
   */
  private void initialize(final Builder builder) {
    this.trackerProvider = new com_samsung_concierge_di_DataRepositoryComponent_tracker(builder.dataRepositoryComponent);
    this.navigatorProvider = new com_samsung_concierge_di_DataRepositoryComponent_navigator(builder.dataRepositoryComponent);
    this.appboyProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboy(builder.dataRepositoryComponent);
    this.appboyUserProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboyUser(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_s3Service(builder.dataRepositoryComponent);
    this.contextProvider = new com_samsung_concierge_di_DataRepositoryComponent_context(builder.dataRepositoryComponent);
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_cmsService(builder.dataRepositoryComponent);
    this.appFlowProvider = AppFlow_Factory.create(contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);
    // The presenter's cache comes from the same data-component provider that the presenter factory
    // also passes to its constructor.
    this.contestPresenterMembersInjector =
        ContestPresenter_MembersInjector.create(
            conciergeCacheProvider, Tracker_Factory.create());
    this.provideContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    // Both user flows depend on the Activity from ActivityModule and are assigned before
    // navigationProvider, which takes them.
    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);
    this.provideContestContractViewProvider =
        ContestPresenterModule_ProvideContestContractViewFactory.create(
            builder.contestPresenterModule);
    this.homeRepositoryProvider = new com_samsung_concierge_di_DataRepositoryComponent_homeRepository(builder.dataRepositoryComponent);
    // The noOp injectors mean the use cases get no field injection, only their constructor
    // arguments.
    this.getContestUseCaseProvider =
        GetContestUseCase_Factory.create(MembersInjectors.<GetContestUseCase>noOp(), homeRepositoryProvider);
    this.postContestUseCaseProvider =
        PostContestUseCase_Factory.create(
            MembersInjectors.<PostContestUseCase>noOp(), provideContextProvider, homeRepositoryProvider);
    // Assigned after every provider it takes, and before the activity injector that depends on it.
    this.contestPresenterProvider =
        ContestPresenter_Factory.create(
            contestPresenterMembersInjector,
            provideContextProvider,
            conciergeCacheProvider,
            navigationProvider,
            provideContestContractViewProvider,
            getContestUseCaseProvider,
            postContestUseCaseProvider);
    // Last in order because it takes contestPresenterProvider and appFlowProvider, both built
    // above; it is the only injector that inject uses.
    this.contestActivityMembersInjector =
        ContestActivity_MembersInjector.create(
            trackerProvider,
            navigatorProvider,
            appboyProvider,
            appboyUserProvider,
            conciergeCacheProvider,
            chinchillaServiceProvider,
            s3ServiceProvider,
            permissionUtilsProvider,
            cmsServiceProvider,
            appFlowProvider,
            contestPresenterProvider);
  }

  /**
   * Delegates to the activity injector built in initialize, which was given eleven providers, the
   * presenter provider among them.
   */
  @Override
  public void inject(ContestActivity activity) {
    contestActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three inputs that initialize needs; it can be created only through builder(),
   * since its constructor is private.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ContestPresenterModule contestPresenterModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Each missing input is reported by an IllegalStateException naming its class. The checks run
     * in field order, so with all three unset the ActivityModule error is the one thrown.
     */
    public ContestComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (contestPresenterModule == null) {
        throw new IllegalStateException(ContestPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      // Construction runs initialize immediately, so every provider field is set before inject can
      // be called.
      return new DaggerContestComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected at set time by checkNotNull, which throws NullPointerException, so
      // build's checks only catch inputs that were never set.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder contestPresenterModule(ContestPresenterModule contestPresenterModule) {
      this.contestPresenterModule = Preconditions.checkNotNull(contestPresenterModule);
      return this;
    }

    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Bridges the data component's tracker() into a Provider, calling it again on every get; a null
   * return becomes a NullPointerException with the message below. The bridge classes that follow
   * work the same way for their own component method.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_tracker implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_tracker(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      // checkNotNull returns the value unchanged when it is non-null.
      return Preconditions.checkNotNull(
          dataRepositoryComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Navigator bridge, used only by the activity injector and separate from the Navigation built
   * from the activity module.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_navigator implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_navigator(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Bridge for appboy(); IAppboy is needed only by the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appboy implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboy(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboy(),
          "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Bridge for appboyUser(), likewise consumed only by the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appboyUser implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboyUser(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboyUser(),
          "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Cache bridge; its provider is shared by AppFlow, GuestUserFlow, Navigation, the presenter
   * factory, the presenter injector and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_conciergeCache implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.conciergeCache(),
          "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Chinchilla service bridge; it feeds AppFlow and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_chinchillaService implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.chinchillaService(),
          "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * S3 service bridge; it feeds AppFlow and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_s3Service implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_s3Service(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.s3Service(),
          "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Context bridge, distinct from the ActivityModule context that the presenter and Navigation
   * receive.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_context implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_context(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * CMS service bridge; it feeds AppFlow and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_cmsService implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_cmsService(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.cmsService(),
          "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Home repository bridge, shared by both contest use cases.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_homeRepository implements Provider<HomeRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_homeRepository(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public HomeRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.homeRepository(),
          "Cannot return null from a non-@Nullable component method");
    }

  }
}
