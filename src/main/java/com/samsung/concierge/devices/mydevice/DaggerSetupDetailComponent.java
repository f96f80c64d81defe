/*
 * Assembles the object graph for the setup detail screen. A Builder collects an ActivityModule, a
 * SetupDetailPresenterModule and a DataRepositoryComponent, build() checks that all three are
 * present, and the constructor wires a chain of providers from them. Providers backed by the
 * DataRepositoryComponent ask it for a shared service on each get() and reject null results, while
 * the two modules supply screen-level values such as the Activity, the view and the SetUpCard. The
 * chain ends in one MembersInjector for SetupDetailActivity, which inject() applies, so build()
 * must run before inject() can be called.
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
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.devices.domain.usecase.ViewSetUpUseCase;
import com.samsung.concierge.devices.domain.usecase.ViewSetUpUseCase_Factory;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ActivityModule_ProvideActivityFactory;
import com.samsung.concierge.di.ActivityModule_ProvideContextFactory;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.di.PermissionUtils_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.SetUpCard;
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
 * Every field is written once in initialize() during construction and afterwards only read, by the
 * injector chain and by inject().
 */
public final class DaggerSetupDetailComponent implements SetupDetailComponent {
  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * This Context comes from the DataRepositoryComponent and feeds PermissionUtils and AppFlow,
   * whereas provideContextProvider below comes from the ActivityModule and feeds Navigation and
   * the presenter, so changing which one a factory receives changes the source of its Context.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  /**
   * This class never calls it itself; it is only handed to SetupDetailPresenter_Factory below.
   */
  private MembersInjector<SetupDetailPresenter> setupDetailPresenterMembersInjector;

  private Provider<SetupDetailContract.View> provideRewardsContractViewProvider;

  private Provider<SetUpCard> provieSetUpCardProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<ViewSetUpUseCase> viewSetUpUseCaseProvider;

  private Provider<SetupDetailPresenter> setupDetailPresenterProvider;

  /**
   * This is the end of the chain and the only field inject() uses; it receives fourteen providers,
   * and it may query any of them while injecting.
   */
  private MembersInjector<SetupDetailActivity> setupDetailActivityMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * rejected missing dependencies; the assert is checked only when the JVM runs with assertions
   * enabled.
   */
  private DaggerSetupDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call, so separate builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are wired in dependency order: each factory receives provider objects stored in
   * earlier fields, so a field must be assigned before any later line passes it on, and moving a
   * line above its inputs would hand the factory a null provider. For example,
   * permissionUtilsProvider, the ninth assignment, needs contextProvider from the eighth.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each wrapper keeps a reference to the DataRepositoryComponent and asks it again on every
    // get() instead of reading the value once here.
    this.trackerProvider = new TrackerProvider(builder.dataRepositoryComponent);
    this.navigatorProvider = new NavigatorProvider(builder.dataRepositoryComponent);
    this.appboyProvider = new AppboyProvider(builder.dataRepositoryComponent);
    this.appboyUserProvider = new AppboyUserProvider(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider = new ChinchillaServiceProvider(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new S3ServiceProvider(builder.dataRepositoryComponent);
    this.contextProvider = new ContextProvider(builder.dataRepositoryComponent);
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);
    // AppFlow draws all five of its inputs from the DataRepositoryComponent side, including its
    // Context.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);
    // These two factories read from the ActivityModule given to the Builder; GuestUserFlow,
    // OfflineUserFlow and Navigation below depend on them.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    // Navigation mixes both sources: its Context comes from the ActivityModule, its cache and
    // tracker come from the DataRepositoryComponent, and it also takes the two user flows built
    // just above.
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);
    this.setupDetailPresenterMembersInjector =
        SetupDetailPresenter_MembersInjector.create();
    // The view provider and the SetUpCard provider both read from the SetupDetailPresenterModule
    // supplied to the Builder.
    this.provideRewardsContractViewProvider =
        SetupDetailPresenterModule_ProvideRewardsContractViewFactory.create(
            builder.setupDetailPresenterModule);
    this.provieSetUpCardProvider =
        SetupDetailPresenterModule_ProvieSetUpCardFactory.create(
            builder.setupDetailPresenterModule);
    this.devicesRepositoryProvider = new DevicesRepositoryProvider(builder.dataRepositoryComponent);
    // The use case factory gets a MembersInjector from Dagger that does nothing, together with the
    // DevicesRepository provider.
    this.viewSetUpUseCaseProvider =
        ViewSetUpUseCase_Factory.create(
            MembersInjectors.<ViewSetUpUseCase>noOp(), devicesRepositoryProvider);
    // The presenter is assembled from the ActivityModule's Context, the view and SetUpCard from
    // the presenter module, and the use case; this presenter provider is then one of the inputs to
    // the activity injector.
    this.setupDetailPresenterProvider =
        SetupDetailPresenter_Factory.create(
            setupDetailPresenterMembersInjector,
            provideContextProvider,
            provideRewardsContractViewProvider,
            provieSetUpCardProvider,
            viewSetUpUseCaseProvider);
    // This call collects the providers the activity receives directly. A provider built above but
    // absent from this list, such as contextProvider, provideRewardsContractViewProvider or
    // devicesRepositoryProvider, is used here only as an input to another factory.
    this.setupDetailActivityMembersInjector =
        SetupDetailActivity_MembersInjector.create(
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
            setupDetailPresenterProvider);
  }

  /**
   * Each call reruns the activity injector against the same provider graph built in the
   * constructor.
   */
  @Override
  public void inject(SetupDetailActivity setupDetailActivity) {
    setupDetailActivityMembersInjector.injectMembers(setupDetailActivity);
  }

  /**
   * The Builder collects the three required dependencies; its setters can be called in any order,
   * and a repeated call replaces the earlier value.
   */
  public static final class Builder {
    private SetupDetailPresenterModule setupDetailPresenterModule;

    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Dependencies are checked in a fixed order, ActivityModule, then SetupDetailPresenterModule,
     * then DataRepositoryComponent, so when several are missing the exception names the first
     * missing one in that order. Each successful call builds a new, independent component from the
     * Builder's current values.
     */
    public SetupDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (setupDetailPresenterModule == null) {
        throw new IllegalStateException(
            SetupDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetupDetailComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException from Preconditions, so build() can fail
     * only for a setter that was never called.
     */
    public Builder setupDetailPresenterModule(SetupDetailPresenterModule setupDetailPresenterModule) {
      this.setupDetailPresenterModule = Preconditions.checkNotNull(setupDetailPresenterModule);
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
   * Adapts one accessor of DataRepositoryComponent to the Provider interface; the other wrappers
   * below follow the same pattern, each with a different accessor.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    TrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      // Runs on every get(), so a null from the component throws a NullPointerException at that
      // moment rather than being handed on to a factory or the activity.
      return Preconditions.checkNotNull(
          dataRepositoryComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Within this class the only consumer of this wrapper is the ViewSetUpUseCase factory.
   */
  private static class DevicesRepositoryProvider implements Provider<DevicesRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DevicesRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public DevicesRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.devicesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
