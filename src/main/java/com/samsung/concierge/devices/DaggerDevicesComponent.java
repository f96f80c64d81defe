/*
 * Assembles the object graph for DevicesActivity from an ActivityModule, a DevicesPresenterModule
 * and a DataRepositoryComponent supplied through Builder. The builder rejects null arguments and
 * refuses to build until all three are set; the constructor then runs initialize once, which
 * chains providers so each factory receives providers created before it. Dependencies owned by the
 * DataRepositoryComponent are reached through small adapter classes at the bottom that call its
 * accessor on every get() and reject a null result. inject hands a DevicesActivity to the members
 * injector built last, which draws on the presenter, navigation, user flows and base-activity
 * services from that chain.
 */
package com.samsung.concierge.devices;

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
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase_Factory;
import com.samsung.concierge.devices.domain.usecase.GetOwnedDevicesUseCase;
import com.samsung.concierge.devices.domain.usecase.GetOwnedDevicesUseCase_Factory;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ActivityModule_ProvideActivityFactory;
import com.samsung.concierge.di.ActivityModule_ProvideContextFactory;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.di.PermissionUtils_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDevicesComponent implements DevicesComponent {
  /**
   * Context from the ActivityModule, used only by Navigation; distinct from contextProvider, which
   * comes from the DataRepositoryComponent and feeds PermissionUtils and AppFlow.
   */
  private Provider<Context> provideContextProvider;

  private Provider<DevicesPresenter> devicesPresenterProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<Context> contextProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * View supplied by the DevicesPresenterModule and handed to the presenter factory.
   */
  private Provider<DevicesContract.View> provideDevicesContractViewProvider;

  private Provider<GetOwnedDevicesUseCase> getOwnedDevicesUseCaseProvider;

  private Provider<GetCurrentDeviceUseCase> getCurrentDeviceUseCaseProvider;

  /**
   * Passed to the presenter factory; DevicesPresenter_MembersInjector.create() takes no providers.
   */
  private MembersInjector<DevicesPresenter> devicesPresenterMembersInjector;

  private Provider<Navigation> navigationProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  /**
   * Built last in initialize and used by inject; it depends on nearly every other provider here.
   */
  private MembersInjector<DevicesActivity> devicesActivityMembersInjector;

  /**
   * Only Builder.build calls this, after checking all three inputs, so the assert guards an
   * invariant rather than caller input.
   */
  private DaggerDevicesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignments matters: each provider is read as an argument by the factories below it,
   * so moving a line above the one that assigns its input would pass a null field. For example
   * contextProvider is set before permissionUtilsProvider and appFlowProvider, and the activity
   * provider before the guest and offline flows that Navigation needs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The adapters store the component reference but do not call it yet; the matching accessor
    // runs on every get().
    this.trackerProvider = new DataRepositoryComponentTrackerProvider(builder.dataRepositoryComponent);

    this.navigatorProvider = new DataRepositoryComponentNavigatorProvider(builder.dataRepositoryComponent);

    this.appboyProvider = new DataRepositoryComponentAppboyProvider(builder.dataRepositoryComponent);

    this.appboyUserProvider = new DataRepositoryComponentAppboyUserProvider(builder.dataRepositoryComponent);

    this.conciergeCacheProvider = new DataRepositoryComponentConciergeCacheProvider(builder.dataRepositoryComponent);

    this.chinchillaServiceProvider =
        new DataRepositoryComponentChinchillaServiceProvider(builder.dataRepositoryComponent);

    this.s3ServiceProvider = new DataRepositoryComponentS3ServiceProvider(builder.dataRepositoryComponent);

    this.contextProvider = new DataRepositoryComponentContextProvider(builder.dataRepositoryComponent);

    // PermissionUtils takes the Context from the data component, not the activity module's.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider = new DataRepositoryComponentCmsServiceProvider(builder.dataRepositoryComponent);

    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);

    // Values tied to the activity come from the ActivityModule passed to the builder.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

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

    this.devicesPresenterMembersInjector = DevicesPresenter_MembersInjector.create();

    this.devicesRepositoryProvider =
        new DataRepositoryComponentDevicesRepositoryProvider(builder.dataRepositoryComponent);

    // Both use cases get no-op members injectors, so nothing beyond the devices repository passed
    // to their factories is injected into them.
    this.getOwnedDevicesUseCaseProvider =
        GetOwnedDevicesUseCase_Factory.create(
            MembersInjectors.<GetOwnedDevicesUseCase>noOp(), devicesRepositoryProvider);

    this.getCurrentDeviceUseCaseProvider =
        GetCurrentDeviceUseCase_Factory.create(
            MembersInjectors.<GetCurrentDeviceUseCase>noOp(), devicesRepositoryProvider);

    this.provideDevicesContractViewProvider =
        DevicesPresenterModule_ProvideDevicesContractViewFactory.create(
            builder.devicesPresenterModule);

    // The presenter depends on navigation, the cache, both use cases and the view, so it is wired
    // after all of them.
    this.devicesPresenterProvider =
        DevicesPresenter_Factory.create(
            devicesPresenterMembersInjector,
            navigationProvider,
            conciergeCacheProvider,
            getOwnedDevicesUseCaseProvider,
            getCurrentDeviceUseCaseProvider,
            provideDevicesContractViewProvider);

    // Argument order follows the DevicesActivity injector: ten base-activity providers, then
    // navigation, the offline and guest flows and the presenter.
    this.devicesActivityMembersInjector =
        DevicesActivity_MembersInjector.create(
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
            devicesPresenterProvider);
  }

  /**
   * Each call runs the shared injector on the given activity; the component keeps no field tied to
   * a particular activity.
   */
  @Override
  public void inject(DevicesActivity activity) {
    devicesActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three required inputs; setters may be called in any order, and calling one again
   * replaces its value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private DevicesPresenterModule devicesPresenterModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Checks inputs in a fixed order, so with several missing the message names ActivityModule
     * first, then DevicesPresenterModule, then DataRepositoryComponent; each successful call
     * creates a new component.
     */
    public DevicesComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (devicesPresenterModule == null) {
        throw new IllegalStateException(
            DevicesPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDevicesComponent(this);
    }

    /**
     * Setters reject null at once through Preconditions.checkNotNull, so the null checks in build
     * only catch setters never called.
     */
    public Builder devicesPresenterModule(DevicesPresenterModule devicesPresenterModule) {
      this.devicesPresenterModule = Preconditions.checkNotNull(devicesPresenterModule);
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
   * Adapts the devicesRepository accessor to a Provider; the accessor is called on each get(), and
   * a null result raises a NullPointerException with the given message instead of being passed on.
   */
  private static class DataRepositoryComponentDevicesRepositoryProvider
      implements Provider<DevicesRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryComponentDevicesRepositoryProvider(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public DevicesRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.devicesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for cmsService, read by AppFlow and the activity injector.
   */
  private static class DataRepositoryComponentCmsServiceProvider
      implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryComponentCmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Same pattern for context(); this is the data component's Context, not the activity module's.
   */
  private static class DataRepositoryComponentContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryComponentContextProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for s3Service, shared by AppFlow and the activity injector.
   */
  private static class DataRepositoryComponentS3ServiceProvider implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryComponentS3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Same pattern for chinchillaService, shared by AppFlow and the activity injector.
   */
  private static class DataRepositoryComponentChinchillaServiceProvider
      implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryComponentChinchillaServiceProvider(
        DataRepositoryComponent dataRepositoryComponent) {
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
   * Same pattern for conciergeCache, the most widely shared input: flows, navigation, presenter,
   * AppFlow and activity all read it.
   */
  private static class DataRepositoryComponentConciergeCacheProvider
      implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryComponentConciergeCacheProvider(
        DataRepositoryComponent dataRepositoryComponent) {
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
   * Same pattern for appboyUser, read only by the activity injector.
   */
  private static class DataRepositoryComponentAppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryComponentAppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Same pattern for appboy, read only by the activity injector.
   */
  private static class DataRepositoryComponentAppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryComponentAppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for navigator, read only by the activity injector.
   */
  private static class DataRepositoryComponentNavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryComponentNavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for tracker, read by Navigation and the activity injector.
   */
  private static class DataRepositoryComponentTrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryComponentTrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
