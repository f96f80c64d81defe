/*
 * Assembles the object graph for the add-device form screen and injects it into
 * AddDeviceFormActivity. The Builder collects an ActivityModule, an AddDeviceFormPresenterModule
 * and a parent DataRepositoryComponent, and build() fails unless all three are set. initialize()
 * then wires every provider once. Shared services come through small adapter classes that call the
 * parent component. Activity values come from the two modules. Together these feed the factories
 * for navigation, the add-device use case and the presenter. inject() runs the activity's members
 * injector, which pulls values from these providers at that moment. No provider here is wrapped
 * for reuse, so each lookup asks its factory or the parent component again.
 */
package com.samsung.concierge.devices.adddeviceform;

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

public final class DaggerAddDeviceFormComponent implements AddDeviceFormComponent {
  /**
   * The providers from here through contextProvider, plus cmsServiceProvider and
   * devicesRepositoryProvider, only forward to the parent DataRepositoryComponent.
   */
  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * This Context comes from the parent component and feeds PermissionUtils and AppFlow. It is
   * separate from provideContextProvider below.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  /**
   * This Context comes from the ActivityModule. Navigation and the presenter receive this one, not
   * the parent's context.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  private MembersInjector<AddDeviceFormPresenter> addDeviceFormPresenterMembersInjector;

  private Provider<AddDeviceFormContract.View> provideAddDeviceFormContractViewProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<AddDeviceUseCase> addDeviceUseCaseProvider;

  private Provider<AddDeviceFormPresenter> addDeviceFormPresenterProvider;

  private MembersInjector<AddDeviceFormActivity> addDeviceFormActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that all three
   * inputs are set.
   */
  private DaggerAddDeviceFormComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the assignments matters. Each factory's create stores the Provider reference it
   * is given, so a field must be assigned before any later line passes it on. Passing a field that
   * is still null would store null. That null would trip the asserts in
   * AddDeviceFormPresenter_Factory when assertions are on, or cause a NullPointerException on the
   * first get() when they are off. For example, trackerProvider is set first because Navigation,
   * the presenter and the activity injector all use it.
   */
  private void initialize(final Builder builder) {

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

    this.contextProvider =
        new DataRepositoryContextProvider(builder.dataRepositoryComponent);

    // PermissionUtils is built from the parent component's context, not the activity's.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider =
        new DataRepositoryCmsServiceProvider(builder.dataRepositoryComponent);

    // All five AppFlow dependencies come from the parent component, so AppFlow does not depend on
    // the activity modules.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);

    this.provideContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // The guest and offline flows both use the Activity from ActivityModule. They must be assigned
    // before navigationProvider, which receives both of them.
    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider =
        OfflineUserFlow_Factory.create(provideActivityProvider);

    // Navigation combines the activity context with the parent's cache and tracker, plus the two
    // user flows above.
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);

    // This injector is passed into the presenter factory, which runs it on every presenter it
    // builds.
    this.addDeviceFormPresenterMembersInjector =
        AddDeviceFormPresenter_MembersInjector.create();

    // The form's View comes only from AddDeviceFormPresenterModule. That is why build() requires
    // this module.
    this.provideAddDeviceFormContractViewProvider =
        AddDeviceFormPresenterModule_ProvideAddDeviceFormContractViewFactory.create(
            builder.addDeviceFormPresenterModule);

    this.devicesRepositoryProvider =
        new DataRepositoryDevicesRepositoryProvider(builder.dataRepositoryComponent);

    // The use case has no members to inject, so it gets a no-op injector. Its only dependency is
    // the devices repository from the parent component.
    this.addDeviceUseCaseProvider =
        AddDeviceUseCase_Factory.create(
            MembersInjectors.<AddDeviceUseCase>noOp(), devicesRepositoryProvider);

    // Follow a presenter request through the chain: the presenter needs the use case, the use case
    // needs the repository, and the repository comes from the parent component. The view comes
    // from the presenter module, and the context and navigation come from the activity-side
    // providers.
    this.addDeviceFormPresenterProvider =
        AddDeviceFormPresenter_Factory.create(
            addDeviceFormPresenterMembersInjector,
            provideContextProvider,
            provideAddDeviceFormContractViewProvider,
            conciergeCacheProvider,
            addDeviceUseCaseProvider,
            trackerProvider,
            navigationProvider);

    // Fourteen providers, in the order the activity injector's create expects. The last one is the
    // presenter provider, so each injected activity receives a newly built presenter.
    this.addDeviceFormActivityMembersInjector =
        AddDeviceFormActivity_MembersInjector.create(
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
            addDeviceFormPresenterProvider);
  }

  @Override
  public void inject(AddDeviceFormActivity activity) {
    // All values are fetched at this call. The parent component and modules must therefore be able
    // to supply them when inject runs, not just when the component is built.
    addDeviceFormActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddDeviceFormPresenterModule addDeviceFormPresenterModule;

    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * The inputs are checked in a fixed order: activity module, then presenter module, then data
     * repository component. Only the first missing one is named in the IllegalStateException.
     */
    public AddDeviceFormComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (addDeviceFormPresenterModule == null) {
        throw new IllegalStateException(
            AddDeviceFormPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddDeviceFormComponent(this);
    }

    public Builder addDeviceFormPresenterModule(
        AddDeviceFormPresenterModule addDeviceFormPresenterModule) {
      // Null is rejected here with a NullPointerException, so build()'s checks catch only setters
      // that were never called. Calling a setter again replaces the earlier value.
      this.addDeviceFormPresenterModule = Preconditions.checkNotNull(addDeviceFormPresenterModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder dataRepositoryComponent(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Every adapter like this one calls its parent component method on each get(). A null result
   * throws a NullPointerException carrying the given message instead of passing null into the
   * graph.
   */
  private static class DataRepositoryDevicesRepositoryProvider implements Provider<DevicesRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryDevicesRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public DevicesRepository get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.devicesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryCmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryCmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryContextProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryS3ServiceProvider implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryS3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryAppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryAppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryAppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryAppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryNavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryNavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This tracker reaches Navigation, the presenter and the activity injector, and each of them
   * asks the parent component separately.
   */
  private static class DataRepositoryTrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryTrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
