/*
 * Builds the object graph for the home screen. A Builder collects an ActivityModule, a
 * HomePresenterModule and a DataRepositoryComponent, build() refuses to proceed unless all three
 * are set, and the constructor wires every Provider once in initialize. App-wide services are
 * pulled from the DataRepositoryComponent through small adapter providers that ask the component
 * again on each get() and reject null. Activity-level values come from ActivityModule and the home
 * view from HomePresenterModule. Use cases, Navigation, AppFlow and HomePresenter are composed
 * from these, and inject(HomeActivity) hands them to the activity through one members injector.
 */
package com.samsung.concierge.home;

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
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.devices.domain.usecase.AddDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.AddDeviceUseCase_Factory;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase_Factory;
import com.samsung.concierge.devices.domain.usecase.GetDeviceByIdUseCase;
import com.samsung.concierge.devices.domain.usecase.GetDeviceByIdUseCase_Factory;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ActivityModule_ProvideActivityFactory;
import com.samsung.concierge.di.ActivityModule_ProvideContextFactory;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.di.PermissionUtils_Factory;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.home.domain.usecase.GetConfig;
import com.samsung.concierge.home.domain.usecase.GetConfig_Factory;
import com.samsung.concierge.home.domain.usecase.GetRoadBlocksUseCase;
import com.samsung.concierge.home.domain.usecase.GetRoadBlocksUseCase_Factory;
import com.samsung.concierge.inbox.data.datasource.MessagesRepository;
import com.samsung.concierge.inbox.domain.usecase.GetMessagesCount;
import com.samsung.concierge.inbox.domain.usecase.GetMessagesCount_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.more.data.datasource.UserRepository;
import com.samsung.concierge.more.domain.usecase.GetUser;
import com.samsung.concierge.more.domain.usecase.GetUser_Factory;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Context taken from the DataRepositoryComponent; feeds PermissionUtils and AppFlow, unlike
   * provideContextProvider below.
   */
  private Provider<Context> contextProvider;
  private Provider<PermissionUtils> permissionUtilsProvider;
  /**
   * Context taken from the ActivityModule; feeds Navigation and HomePresenter, so those two see
   * the activity-level Context rather than the repository component's one.
   */
  private Provider<Context> provideContextProvider;
  private Provider<IConciergeCache> conciergeCacheProvider;
  private Provider<GuestUserFlow> guestUserFlowProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<OfflineUserFlow> offlineUserFlowProvider;
  private Provider<Navigation> navigationProvider;
  private Provider<AppboyUser> appboyUserProvider;
  /**
   * Created with no providers and passed into the HomePresenter factory as its members injector.
   */
  private MembersInjector<HomePresenter> homePresenterMembersInjector;
  private Provider<HomeRepository> homeRepositoryProvider;
  private Provider<GetRoadBlocksUseCase> getRoadBlocksUseCaseProvider;
  private Provider<DevicesRepository> devicesRepositoryProvider;
  private Provider<GetCurrentDeviceUseCase> getCurrentDeviceUseCaseProvider;
  private Provider<GetConfig> getConfigProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<GetUser> getUserProvider;
  private Provider<MessagesRepository> messagesRepositoryProvider;
  private Provider<GetMessagesCount> getMessagesCountProvider;
  private Provider<AddDeviceUseCase> addDeviceUseCaseProvider;
  private Provider<ITracker> trackerProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<IAppboy> appboyProvider;
  private Provider<ChinchillaService> chinchillaServiceProvider;
  private Provider<S3Service> s3ServiceProvider;
  private Provider<CmsService> cmsServiceProvider;
  private Provider<AppFlow> appFlowProvider;
  /**
   * Supplies the HomeContract.View held by the HomePresenterModule, which is the only way the
   * presenter reaches its view.
   */
  private Provider<HomeContract.View> provideHomeContractViewProvider;
  private Provider<GetDeviceByIdUseCase> getDeviceByIdUseCaseProvider;
  /**
   * Combines thirteen providers into a HomePresenter; HomeActivity receives it through the members
   * injector below.
   */
  private Provider<HomePresenter> homePresenterProvider;
  /**
   * The single injector that inject(HomeActivity) delegates to; it holds fourteen providers,
   * ending with homePresenterProvider.
   */
  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked that all three inputs are
   * present.
   */
  private DaggerHomeComponent(Builder builder) {  
    // Takes effect only when Java assertions are enabled; with them off a null builder would fail
    // inside initialize instead.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set the three inputs on the returned Builder, then call build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider references it is handed at this moment, so
   * any provider field still unassigned when passed would reach that factory as null. Every
   * provider is therefore assigned before the line that consumes it, ending with
   * homePresenterProvider before the HomeActivity injector.
   */
  private void initialize(final Builder builder) {  
    // Each adapter keeps a reference to the same DataRepositoryComponent and calls it lazily, so
    // nothing is fetched from the component until a get() is made.
    this.trackerProvider = new DataRepositoryTrackerProvider(builder.dataRepositoryComponent);
    this.navigatorProvider = new DataRepositoryNavigatorProvider(builder.dataRepositoryComponent);
    this.appboyProvider = new DataRepositoryAppboyProvider(builder.dataRepositoryComponent);
    this.appboyUserProvider = new DataRepositoryAppboyUserProvider(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new DataRepositoryConciergeCacheProvider(
        builder.dataRepositoryComponent);
    this.chinchillaServiceProvider = new DataRepositoryChinchillaServiceProvider(
        builder.dataRepositoryComponent);
    this.s3ServiceProvider = new DataRepositoryS3ServiceProvider(builder.dataRepositoryComponent);
    // Must be set before PermissionUtils and AppFlow, which both take it.
    this.contextProvider = new DataRepositoryContextProvider(
        builder.dataRepositoryComponent);
    // Assigned early because the HomeActivity injector at the end takes it.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new DataRepositoryCmsServiceProvider(builder.dataRepositoryComponent);
    // AppFlow depends only on data-repository providers, so it can be built before any
    // activity-level provider exists.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);
    // Both ActivityModule providers come from the same module instance passed to the Builder, so
    // they reflect the activity that built this component.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // Needs the Activity provider, so it is wired after provideActivityProvider; the same instance
    // of this provider is shared by Navigation and the HomeActivity injector.
    this.guestUserFlowProvider = 
        GuestUserFlow_Factory.create(
        provideActivityProvider,
        conciergeCacheProvider);

    // Shared by Navigation, HomePresenter and the HomeActivity injector.
    this.offlineUserFlowProvider = 
        OfflineUserFlow_Factory.create(
        provideActivityProvider);

    // Navigation depends on both user flows and the tracker, so it is assigned only after all
    // three exist.
    this.navigationProvider = 
        Navigation_Factory.create(
        provideContextProvider,
        conciergeCacheProvider,
        guestUserFlowProvider,
        offlineUserFlowProvider,
        trackerProvider);

    // Must exist before homePresenterProvider, which takes it as its first argument.
    this.homePresenterMembersInjector = HomePresenter_MembersInjector.create();
    this.homeRepositoryProvider = new DataRepositoryHomeRepositoryProvider(
        builder.dataRepositoryComponent);
    // Each use case factory receives MembersInjectors.noOp(), an injector that does nothing, so
    // use cases get all their dependencies through the repository provider passed alongside it.
    // GetRoadBlocksUseCase and GetConfig share homeRepositoryProvider.
    this.getRoadBlocksUseCaseProvider = 
        GetRoadBlocksUseCase_Factory.create(
        MembersInjectors.<GetRoadBlocksUseCase>noOp(), homeRepositoryProvider);
    this.devicesRepositoryProvider = new DataRepositoryDevicesRepositoryProvider(
        builder.dataRepositoryComponent);
    // GetCurrentDeviceUseCase, AddDeviceUseCase and GetDeviceByIdUseCase all draw on the same
    // devicesRepositoryProvider.
    this.getCurrentDeviceUseCaseProvider = 
        GetCurrentDeviceUseCase_Factory.create(
        MembersInjectors.<GetCurrentDeviceUseCase>noOp(), devicesRepositoryProvider);
    this.getConfigProvider = 
        GetConfig_Factory.create(
        MembersInjectors.<GetConfig>noOp(), homeRepositoryProvider);
    this.userRepositoryProvider = new DataRepositoryUserRepositoryProvider(
        builder.dataRepositoryComponent);
    this.getUserProvider = 
        GetUser_Factory.create(
        MembersInjectors.<GetUser>noOp(), userRepositoryProvider);
    this.messagesRepositoryProvider = new DataRepositoryMessagesRepositoryProvider(
        builder.dataRepositoryComponent);
    this.getMessagesCountProvider = 
        GetMessagesCount_Factory.create(
        MembersInjectors.<GetMessagesCount>noOp(), messagesRepositoryProvider);
    this.addDeviceUseCaseProvider = 
        AddDeviceUseCase_Factory.create(
        MembersInjectors.<AddDeviceUseCase>noOp(), devicesRepositoryProvider);
    // Reads the view from the HomePresenterModule given to the Builder; HomeActivity builds that
    // module around its HomeFragment, so the presenter's view is that fragment.
    this.provideHomeContractViewProvider =
        HomePresenterModule_ProvideHomeContractViewFactory.create(
            builder.homePresenterModule);
    this.getDeviceByIdUseCaseProvider = 
        GetDeviceByIdUseCase_Factory.create(
        MembersInjectors.<GetDeviceByIdUseCase>noOp(), devicesRepositoryProvider);
    // Every provider listed here has been assigned above; reordering initialize so that one of
    // them is set later would pass null into the factory.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            homePresenterMembersInjector,
            provideContextProvider,
            offlineUserFlowProvider,
            conciergeCacheProvider,
            getRoadBlocksUseCaseProvider,
            getCurrentDeviceUseCaseProvider,
            getConfigProvider,
            getUserProvider,
            getMessagesCountProvider,
            addDeviceUseCaseProvider,
            navigationProvider,
            provideHomeContractViewProvider,
            getDeviceByIdUseCaseProvider);
    // Last step because it consumes homePresenterProvider, navigationProvider and the flow
    // providers built above.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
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
            navigationProvider,
            offlineUserFlowProvider,
            guestUserFlowProvider,
            homePresenterProvider);
  }

  @Override
  public void inject(HomeActivity activity) {  
    homeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the three required inputs; each setter rejects null immediately with
   * NullPointerException and returns the Builder so calls can be chained in any order.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private HomePresenterModule homePresenterModule;
    private DataRepositoryComponent dataRepositoryComponent;
  
    private Builder() {  
    }
  
    /**
     * Checks run in a fixed order, so when several inputs are missing only the first is reported;
     * for example, omitting everything gives "com.samsung.concierge.di.ActivityModule must be
     * set".
     */
    public HomeComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (homePresenterModule == null) {
        throw new IllegalStateException(
            HomePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      // A new component, and so a new set of providers, is created on every call.
      return new DaggerHomeComponent(this);
    }
  
    /**
     * Its view becomes the HomeContract.View given to HomePresenter.
     */
    public Builder homePresenterModule(HomePresenterModule homePresenterModule) {  
      this.homePresenterModule = Preconditions.checkNotNull(homePresenterModule);
      return this;
    }
  
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    /**
     * Source of all app-wide services; the adapter providers below keep this reference and call it
     * on every get().
     */
    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Adapters of this shape follow: each wraps one accessor of the DataRepositoryComponent as a
   * Provider.
   */
  private static class DataRepositoryTrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryTrackerProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public ITracker get() {  
      // A null from the component fails here with NullPointerException carrying this message,
      // rather than surfacing later in whichever object received it.
      return Preconditions.checkNotNull(
          dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryNavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryNavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public Navigator get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryAppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryAppboyProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public IAppboy get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryAppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryAppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public AppboyUser get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The cache is the most widely shared dependency here: AppFlow, GuestUserFlow, Navigation,
   * HomePresenter and the HomeActivity injector all take this one provider.
   */
  private static class DataRepositoryConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public IConciergeCache get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public ChinchillaService get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryS3ServiceProvider implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryS3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public S3Service get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs contextProvider, which is distinct from the ActivityModule context used by Navigation
   * and HomePresenter.
   */
  private static class DataRepositoryContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryContextProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public Context get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryCmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryCmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public CmsService get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both GetRoadBlocksUseCase and GetConfig.
   */
  private static class DataRepositoryHomeRepositoryProvider implements Provider<HomeRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryHomeRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public HomeRepository get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.homeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the three device use cases.
   */
  private static class DataRepositoryDevicesRepositoryProvider implements Provider<DevicesRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryDevicesRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public DevicesRepository get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.devicesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryUserRepositoryProvider implements Provider<UserRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryUserRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public UserRepository get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds GetMessagesCount only.
   */
  private static class DataRepositoryMessagesRepositoryProvider implements Provider<MessagesRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;
  
    DataRepositoryMessagesRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }
  
    @Override
    public MessagesRepository get() {  
      // Same null check as the other adapters: a null repository becomes a NullPointerException
      // with this message at get() time.
      return Preconditions.checkNotNull(
          dataRepositoryComponent.messagesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
