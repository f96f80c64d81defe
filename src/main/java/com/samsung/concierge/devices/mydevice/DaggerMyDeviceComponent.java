/*
 * Wires the object graph for MyDeviceActivity with Dagger. The nested Builder collects a
 * MyDevicePresenterModule, an ActivityModule and a DataRepositoryComponent, and build checks that
 * all three are present. The private constructor then runs initialize, which chains javax.inject
 * Providers together. Objects exported by the DataRepositoryComponent enter the graph through
 * small adapter Providers that call the component on every get. The presenter, its use cases and
 * the activity's collaborators come from factory classes fed those Providers. inject hands an
 * existing activity to the finished activity injector, and it is the component's only public way
 * to use the graph.
 */
package com.samsung.concierge.devices.mydevice;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.devices.domain.usecase.DeleteDevice;
import com.samsung.concierge.devices.domain.usecase.DeleteDevice_Factory;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase_Factory;
import com.samsung.concierge.devices.domain.usecase.GetFeaturedTipsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetFeaturedTipsUseCase_Factory;
import com.samsung.concierge.devices.domain.usecase.GetPersonaliseCardsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetPersonaliseCardsUseCase_Factory;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase_Factory;
import com.samsung.concierge.devices.domain.usecase.RegisterWarranty;
import com.samsung.concierge.devices.domain.usecase.RegisterWarranty_Factory;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ActivityModule_ProvideActivityFactory;
import com.samsung.concierge.di.ActivityModule_ProvideContextFactory;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.di.PermissionUtils_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Device;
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
 * Every Provider field below is assigned exactly once, in initialize, and never reassigned, so the
 * graph is fixed once construction finishes.
 */
public final class DaggerMyDeviceComponent implements MyDeviceComponent {
  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * Context exported by the DataRepositoryComponent; it feeds PermissionUtils and AppFlow, unlike
   * provideContextProvider.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  /**
   * Context taken from the ActivityModule; this one, not contextProvider, goes to Navigation and
   * the presenter.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Activity from the ActivityModule, needed by both GuestUserFlow and OfflineUserFlow.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  private Provider<ITracker> trackerProvider;

  /**
   * Injects the presenter's members after construction; only cmsServiceProvider is supplied to it.
   */
  private MembersInjector<MyDevicePresenter> myDevicePresenterMembersInjector;

  /**
   * The Device and the view both come from the MyDevicePresenterModule instance passed to the
   * Builder.
   */
  private Provider<Device> provideDeviceProvider;

  private Provider<MyDeviceContract.View> provideMyDeviceContractViewProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<GetCurrentDeviceUseCase> getCurrentDeviceUseCaseProvider;

  private Provider<GetTipsUseCase> getTipsUseCaseProvider;

  private Provider<GetPersonaliseCardsUseCase> getPersonaliseCardsUseCaseProvider;

  private Provider<DeleteDevice> deleteDeviceProvider;

  private Provider<ICmsCache> cmsCacheProvider;

  private Provider<GetFeaturedTipsUseCase> getFeaturedTipsUseCaseProvider;

  private Provider<RegisterWarranty> registerWarrantyProvider;

  /**
   * Presenter factory combining fourteen providers plus the members injector; it is passed last
   * into the activity injector.
   */
  private Provider<MyDevicePresenter> myDevicePresenterProvider;

  /**
   * Used by inject; it fills MyDeviceActivity's fields from fourteen providers.
   */
  private MembersInjector<MyDeviceActivity> myDeviceActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked all three inputs; the assert
   * runs only when Java assertions are enabled.
   */
  private DaggerMyDeviceComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for constructing the component; the returned Builder starts with all three inputs
   * unset.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assigns every Provider field in dependency order. Each field is read as an argument only after
   * its own assignment, because a factory created earlier would capture null instead. The adapter
   * Providers built here do not call the DataRepositoryComponent until their get runs.
   */
  private void initialize(final Builder builder) {  

    // Assigned first because navigationProvider below also consumes it, alongside the presenter
    // and the activity injector.
    this.trackerProvider =
        new DataRepositoryTrackerProvider(builder.dataRepositoryComponent);

    this.navigatorProvider =
        new DataRepositoryNavigatorProvider(builder.dataRepositoryComponent);

    this.appboyProvider =
        new DataRepositoryAppboyProvider(builder.dataRepositoryComponent);

    this.appboyUserProvider =
        new DataRepositoryAppboyUserProvider(builder.dataRepositoryComponent);

    this.conciergeCacheProvider =
        new DataRepositoryConciergeCacheProvider(builder.dataRepositoryComponent);

    this.chinchillaServiceProvider =
        new DataRepositoryChinchillaServiceProvider(builder.dataRepositoryComponent);

    this.s3ServiceProvider =
        new DataRepositoryS3ServiceProvider(builder.dataRepositoryComponent);

    // Must precede permissionUtilsProvider and appFlowProvider, which capture this field when they
    // are created.
    this.contextProvider =
        new DataRepositoryContextProvider(builder.dataRepositoryComponent);

    // PermissionUtils depends only on the DataRepositoryComponent Context, not the ActivityModule
    // one.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider =
        new DataRepositoryCmsServiceProvider(builder.dataRepositoryComponent);

    // AppFlow draws all five inputs from the DataRepositoryComponent adapters and none from the
    // ActivityModule.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);

    // The ActivityModule supplies a second Context source, kept apart from contextProvider so each
    // consumer gets the one it is wired to.
    this.provideContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // Both user-flow factories take the Activity, so provideActivityProvider has to be set first;
    // GuestUserFlow also takes the concierge cache.
    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider =
        OfflineUserFlow_Factory.create(provideActivityProvider);

    // Navigation combines the ActivityModule Context, the cache, both user flows and the tracker;
    // the presenter and the activity injector share it.
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);

    // The presenter gets CmsService twice: here by member injection, and again as the last
    // constructor argument below.
    this.myDevicePresenterMembersInjector =
        MyDevicePresenter_MembersInjector.create(cmsServiceProvider);

    // These two read from the MyDevicePresenterModule given to the Builder, so the Device and the
    // view are per-instance inputs rather than values from the DataRepositoryComponent.
    this.provideDeviceProvider =
        MyDevicePresenterModule_ProvideDeviceFactory.create(builder.myDevicePresenterModule);

    this.provideMyDeviceContractViewProvider =
        MyDevicePresenterModule_ProvideMyDeviceContractViewFactory.create(builder.myDevicePresenterModule);

    this.devicesRepositoryProvider =
        new DataRepositoryDevicesRepositoryProvider(builder.dataRepositoryComponent);

    // Each use case gets a no-op members injector, so no field injection happens for them; their
    // only dependency is the shared DevicesRepository provider.
    this.getCurrentDeviceUseCaseProvider =
        GetCurrentDeviceUseCase_Factory.create(MembersInjectors.noOp(), devicesRepositoryProvider);

    this.getTipsUseCaseProvider =
        GetTipsUseCase_Factory.create(MembersInjectors.noOp(), devicesRepositoryProvider);

    this.getPersonaliseCardsUseCaseProvider =
        GetPersonaliseCardsUseCase_Factory.create(MembersInjectors.noOp(), devicesRepositoryProvider);

    this.deleteDeviceProvider =
        DeleteDevice_Factory.create(MembersInjectors.noOp(), devicesRepositoryProvider);

    // Declared late but still before myDevicePresenterProvider, its only consumer.
    this.cmsCacheProvider =
        new DataRepositoryCmsCacheProvider(builder.dataRepositoryComponent);

    this.getFeaturedTipsUseCaseProvider =
        GetFeaturedTipsUseCase_Factory.create(MembersInjectors.noOp(), devicesRepositoryProvider);

    this.registerWarrantyProvider =
        RegisterWarranty_Factory.create(MembersInjectors.noOp(), devicesRepositoryProvider);

    // Every argument must already be assigned, which is why this comes after all six use-case
    // providers and the cache adapter.
    this.myDevicePresenterProvider =
        MyDevicePresenter_Factory.create(
            myDevicePresenterMembersInjector, provideContextProvider, provideDeviceProvider, navigationProvider, provideMyDeviceContractViewProvider, getCurrentDeviceUseCaseProvider, getTipsUseCaseProvider, getPersonaliseCardsUseCaseProvider, deleteDeviceProvider, trackerProvider, conciergeCacheProvider, cmsCacheProvider, getFeaturedTipsUseCaseProvider, registerWarrantyProvider, cmsServiceProvider);

    // Last assignment, since it needs myDevicePresenterProvider; the activity receives the
    // presenter provider and its other collaborators through this injector.
    this.myDeviceActivityMembersInjector =
        MyDeviceActivity_MembersInjector.create(
            trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider, myDevicePresenterProvider);
  }

  /**
   * Populates the activity's injected members in place. The activity is not created here, so the
   * caller passes an existing instance.
   */
  @Override
  public void inject(MyDeviceActivity activity) {
    myDeviceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three inputs that build requires; setters can be called in any order, and a
   * repeated call replaces the earlier value.
   */
  public static final class Builder {
    private MyDevicePresenterModule myDevicePresenterModule;

    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {  
    }

    /**
     * Checks inputs in a fixed order, so only the first missing one is reported. With nothing set,
     * the message names ActivityModule even though the other two are also absent.
     */
    public MyDeviceComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (myDevicePresenterModule == null) {
        throw new IllegalStateException(MyDevicePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyDeviceComponent(this);
    }

    /**
     * Null is rejected immediately by Preconditions.checkNotNull, which throws
     * NullPointerException, so build's IllegalStateException arises only when a setter was never
     * called.
     */
    public Builder myDevicePresenterModule(MyDevicePresenterModule myDevicePresenterModule) {  
      this.myDevicePresenterModule = Preconditions.checkNotNull(myDevicePresenterModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Takes a component instance rather than a module; its exported objects are pulled lazily by
     * the adapter Providers below.
     */
    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Adapts one DataRepositoryComponent method to Provider; the other DataRepository classes below
   * follow the same shape, each with a different method.
   */
  private static class DataRepositoryCmsCacheProvider implements Provider<ICmsCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryCmsCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    /**
     * Calls the component on every get rather than caching, and turns a null result into a
     * NullPointerException carrying the fixed message.
     */
    @Override
    public ICmsCache get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.cmsCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by all six use-case factories in initialize.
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

  /**
   * Consumed only by the activity injector, not by the presenter.
   */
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

  /**
   * Like the AppboyUser adapter below, this feeds only the activity injector.
   */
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
   * Read by AppFlow, GuestUserFlow, Navigation, the presenter and the activity injector.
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

  /**
   * Used by AppFlow and the activity injector, as is the S3Service adapter.
   */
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
   * Source of contextProvider; a null Context from the component fails here when get runs, not at
   * build time.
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

  /**
   * Feeds AppFlow, both presenter paths and the activity injector.
   */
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
   * Tracker adapter, read through trackerProvider by Navigation, the presenter and the activity
   * injector.
   */
  private static class DataRepositoryTrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryTrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
