/*
 * Assembles the object graph for the supports screen. A Builder collects an ActivityModule, a
 * SupportsPresenterModule and a DataRepositoryComponent, and the private constructor turns them
 * into a chain of Provider objects. Shared services come from the DataRepositoryComponent through
 * small adapter providers that reject null. AppFlow, Navigation, the user flows and the use cases
 * are built by factories fed with those providers. The presenter provider sits at the end of that
 * chain, and inject() hands the providers to the activity's members injector, which fills its
 * fields.
 */
package com.samsung.concierge.supports;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.bugreport.domain.usecase.GetVocSupportedDevice;
import com.samsung.concierge.bugreport.domain.usecase.GetVocSupportedDevice_Factory;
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
import com.samsung.concierge.home.domain.usecase.GetConfig;
import com.samsung.concierge.home.domain.usecase.GetConfig_Factory;
import com.samsung.concierge.home.domain.usecase.GetGLConfigUseCase;
import com.samsung.concierge.home.domain.usecase.GetGLConfigUseCase_Factory;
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

/**
 * Implements SupportsComponent. The only way to create it is Builder.build(), and only after all
 * three inputs are set.
 */
public final class DaggerSupportsComponent implements SupportsComponent {
  /**
   * Every provider field is assigned exactly once in initialize(). After that it is read only by
   * later providers or by inject(), so the fields are assigned there rather than declared final.
   */
  private Provider<AppFlow> appFlowProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  /**
   * Context taken from the DataRepositoryComponent, separate from provideContextProvider, which
   * comes from the ActivityModule. PermissionUtils and AppFlow use this one, while Navigation uses
   * the activity one.
   */
  private Provider<Context> contextProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<Navigation> navigationProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<Context> provideContextProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<GetConfig> getConfigProvider;

  private Provider<GetGLConfigUseCase> getGLConfigUseCaseProvider;

  private Provider<BugReportRepository> bugReportRepositoryProvider;

  private Provider<GetVocSupportedDevice> getVocSupportedDeviceProvider;

  private Provider<SupportsContract.View> provideSupportsContractViewProvider;

  private MembersInjector<SupportsPresenter> supportsPresenterMembersInjector;

  private Provider<SupportsPresenter> supportsPresenterProvider;

  private MembersInjector<SupportsActivity> supportsActivityMembersInjector;

  private DaggerSupportsComponent(Builder builder) {
    // Only checked when assertions are enabled. build() always passes this, so the builder is
    // never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each factory receives provider objects rather than values. A field
   * still null when a later line passes it along would be captured as null. For example,
   * contextProvider is set before PermissionUtils_Factory and AppFlow_Factory take it, and
   * homeRepositoryProvider before both config use cases.
   */
  private void initialize(final Builder builder) {
    this.trackerProvider = new TrackerProvider(builder.dataRepositoryComponent);

    this.navigatorProvider = new NavigatorProvider(builder.dataRepositoryComponent);

    this.appboyProvider = new AppboyProvider(builder.dataRepositoryComponent);

    this.appboyUserProvider = new AppboyUserProvider(builder.dataRepositoryComponent);

    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.dataRepositoryComponent);

    this.chinchillaServiceProvider = new ChinchillaServiceProvider(builder.dataRepositoryComponent);

    this.s3ServiceProvider = new S3ServiceProvider(builder.dataRepositoryComponent);

    this.contextProvider = new ContextProvider(builder.dataRepositoryComponent);

    // PermissionUtils is built on the DataRepositoryComponent context, not on the activity.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);

    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);

    // Both ActivityModule providers read from the module given to the builder, so user flows and
    // Navigation see this activity and its context.
    this.provideContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // GuestUserFlow needs the activity and the shared cache. OfflineUserFlow below needs only the
    // activity.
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

    // Not used on its own; it is passed into SupportsPresenter_Factory below so the presenter gets
    // its members injected after construction.
    this.supportsPresenterMembersInjector = SupportsPresenter_MembersInjector.create();

    this.homeRepositoryProvider = new HomeRepositoryProvider(builder.dataRepositoryComponent);

    // The no-op members injector means GetConfig receives only the home repository through its
    // constructor, with nothing injected afterwards. GetGLConfigUseCase and GetVocSupportedDevice
    // are built the same way.
    this.getConfigProvider =
        GetConfig_Factory.create(
            MembersInjectors.<GetConfig>noOp(),
            homeRepositoryProvider);

    // The contract view is whatever the SupportsPresenterModule given to the builder supplies.
    this.provideSupportsContractViewProvider =
        SupportsPresenterModule_ProvideSupportsContractViewFactory.create(
            builder.supportsPresenterModule);

    this.getGLConfigUseCaseProvider =
        GetGLConfigUseCase_Factory.create(
            MembersInjectors.<GetGLConfigUseCase>noOp(),
            homeRepositoryProvider);

    this.bugReportRepositoryProvider =
        new BugReportRepositoryProvider(builder.dataRepositoryComponent);

    this.getVocSupportedDeviceProvider =
        GetVocSupportedDevice_Factory.create(
            MembersInjectors.<GetVocSupportedDevice>noOp(), bugReportRepositoryProvider);

    // The presenter's tracker comes from Tracker_Factory.create(), not from trackerProvider. So
    // the presenter and the activity can receive their trackers from different sources.
    this.supportsPresenterProvider =
        SupportsPresenter_Factory.create(
            supportsPresenterMembersInjector,
            Tracker_Factory.create(),
            conciergeCacheProvider,
            getConfigProvider,
            navigatorProvider,
            navigationProvider,
            provideSupportsContractViewProvider,
            getGLConfigUseCaseProvider,
            getVocSupportedDeviceProvider);

    // Fourteen providers are passed by position, so their order must match the parameters of
    // SupportsActivity_MembersInjector.create.
    this.supportsActivityMembersInjector =
        SupportsActivity_MembersInjector.create(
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
            supportsPresenterProvider);
  }

  /**
   * Filling the fields calls get() on the providers, so the DataRepositoryComponent methods run at
   * this point. A null from any of them surfaces here as a NullPointerException.
   */
  @Override
  public void inject(SupportsActivity supportsActivity) {
    supportsActivityMembersInjector.injectMembers(supportsActivity);
  }

  /**
   * Adapts one DataRepositoryComponent method into a Provider. Each adapter class below follows
   * the same shape, one per dependency that component exposes.
   */
  private static class HomeRepositoryProvider implements Provider<HomeRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    HomeRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public HomeRepository get() {
      // Calls the component method on every get(), with no caching. A null result becomes a
      // NullPointerException carrying the message below.
      return Preconditions.checkNotNull(
          dataRepositoryComponent.homeRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds GetVocSupportedDevice_Factory and nothing else.
   */
  private static class BugReportRepositoryProvider implements Provider<BugReportRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    BugReportRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public BugReportRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.bugReportRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The most shared dependency: AppFlow, GuestUserFlow, Navigation, the presenter and the activity
   * injector all take this provider.
   */
  private static class ConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Used by both the presenter factory and the activity injector.
   */
  private static class NavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    NavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Used by Navigation and by the activity injector, but not by the presenter.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    TrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the activity injector, as is AppboyUserProvider below.
   */
  private static class AppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboy(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Used by AppFlow and by the activity injector.
   */
  private static class ChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Used by AppFlow and by the activity injector.
   */
  private static class S3ServiceProvider implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    S3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Used by PermissionUtils and AppFlow, as distinct from the ActivityModule context.
   */
  private static class ContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ContextProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Used by AppFlow and by the activity injector.
   */
  private static class CmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    CmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Collects the three required inputs. Setters reject null at once, and build() rejects any input
   * that was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private SupportsPresenterModule supportsPresenterModule;
    private DataRepositoryComponent dataRepositoryComponent;

    /**
     * Private, so instances come only from DaggerSupportsComponent.builder().
     */
    private Builder() {}

    /**
     * Checks run in the order activityModule, supportsPresenterModule, dataRepositoryComponent. If
     * several are missing, the IllegalStateException names only the first of these.
     */
    public SupportsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (supportsPresenterModule == null) {
        throw new IllegalStateException(
            SupportsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSupportsComponent(this);
    }

    /**
     * Calling a setter again replaces the earlier value. Each setter returns this so the calls can
     * be chained before build().
     */
    public Builder supportsPresenterModule(SupportsPresenterModule supportsPresenterModule) {
      this.supportsPresenterModule = Preconditions.checkNotNull(supportsPresenterModule);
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
}
