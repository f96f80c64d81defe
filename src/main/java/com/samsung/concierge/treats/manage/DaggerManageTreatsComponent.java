/*
 * Builds the object graph that fills a ManageTreatsActivity. A Builder collects an ActivityModule,
 * a ManageTreatsPresenterModule and a DataRepositoryComponent, and build() checks that all three
 * are present. The constructor then turns them into a chain of Provider objects: thin wrappers
 * that ask the DataRepositoryComponent on each get(), plus factory create() calls that take
 * earlier providers as inputs. inject() hands the activity to a members injector built from
 * fourteen of those providers. No provider here is wrapped for caching, so each get() goes back to
 * its factory or to the data component.
 */
package com.samsung.concierge.treats.manage;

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
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;
import com.samsung.concierge.treats.domain.usecase.GetTreats;
import com.samsung.concierge.treats.domain.usecase.GetTreats_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerManageTreatsComponent implements ManageTreatsComponent {
  private MembersInjector<ManageTreatsPresenter> manageTreatsPresenterMembersInjector;

  private MembersInjector<ManageTreatsActivity> manageTreatsActivityMembersInjector;

  /**
   * Context taken from the DataRepositoryComponent, which feeds PermissionUtils and AppFlow.
   * Navigation and the presenter use provideContextProvider from the ActivityModule instead, so
   * check which context a consumer needs before swapping one for the other.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  private Provider<TreatsRepository> treatsRepositoryProvider;

  private Provider<GetTreats> getTreatsProvider;

  private Provider<ManageTreatsContract.View> provideManageTreatsContractViewProvider;

  private Provider<ManageTreatsPresenter> manageTreatsPresenterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<com.appboy.AppboyUser> appboyUserProvider;

  /**
   * Only build() calls this, after it has checked that every builder field is non-null, so
   * initialize() reads them without further checks.
   */
  private DaggerManageTreatsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create() call and wrapper captures the provider fields as they stand
   * at that moment, so a field must be assigned before any later line passes it on. For example,
   * moving the contextProvider assignment below PermissionUtils_Factory.create would hand that
   * factory a null provider.
   */
  private void initialize(final Builder builder) {

    this.trackerProvider = new TrackerProvider(builder.dataRepositoryComponent);

    this.navigatorProvider = new NavigatorProvider(builder.dataRepositoryComponent);

    this.appboyProvider = new AppboyProvider(builder.dataRepositoryComponent);

    this.appboyUserProvider = new AppboyUserProvider(builder.dataRepositoryComponent);

    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.dataRepositoryComponent);

    this.chinchillaServiceProvider =
        new ChinchillaServiceProvider(builder.dataRepositoryComponent);

    this.s3ServiceProvider = new S3ServiceProvider(builder.dataRepositoryComponent);

    this.contextProvider = new ContextProvider(builder.dataRepositoryComponent);

    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);

    // AppFlow combines the data-component context with the CMS, S3, Chinchilla and cache
    // providers, so all five fields must already be set above this point.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);

    // The ActivityModule supplies both the Context and the Activity used below. GuestUserFlow,
    // OfflineUserFlow and Navigation therefore depend on the activity given to the builder, not on
    // the data component.
    this.provideContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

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

    // Passed into the presenter factory below, which needs it before manageTreatsPresenterProvider
    // can be created.
    this.manageTreatsPresenterMembersInjector =
        ManageTreatsPresenter_MembersInjector.create();

    this.treatsRepositoryProvider = new TreatsRepositoryProvider(builder.dataRepositoryComponent);

    // GetTreats receives a no-op members injector, so its only supplied input is the treats
    // repository provider.
    this.getTreatsProvider =
        GetTreats_Factory.create(
            MembersInjectors.<GetTreats>noOp(), treatsRepositoryProvider);

    // The contract View comes from the ManageTreatsPresenterModule. ManageTreatsActivity builds
    // that module around its fragment, so the presenter talks to that fragment.
    this.provideManageTreatsContractViewProvider =
        ManageTreatsPresenterModule_ProvideManageTreatsContractViewFactory.create(
            builder.manageTreatsPresenterModule);

    this.manageTreatsPresenterProvider =
        ManageTreatsPresenter_Factory.create(
            manageTreatsPresenterMembersInjector,
            provideContextProvider,
            getTreatsProvider,
            provideManageTreatsContractViewProvider);

    // The fourteen providers follow the parameter order of
    // ManageTreatsActivity_MembersInjector.create. Each has a distinct type, so a swapped pair
    // fails to compile rather than injecting the wrong object.
    this.manageTreatsActivityMembersInjector =
        ManageTreatsActivity_MembersInjector.create(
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
            manageTreatsPresenterProvider);
  }

  /**
   * Each call runs the whole injection again, so a second call on the same activity overwrites its
   * fields with whatever the providers return at that time.
   */
  @Override
  public void inject(ManageTreatsActivity activity) {
    manageTreatsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Asks the DataRepositoryComponent on every get(). If that returns null, it throws a
   * NullPointerException with the message below; the other wrapper classes in this file follow the
   * same pattern. Used by AppFlow and the activity injector.
   */
  private static class CmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    CmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override public CmsService get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer in this component is GetTreats.
   */
  private static class TreatsRepositoryProvider implements Provider<TreatsRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    TreatsRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override public TreatsRepository get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.treatsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by PermissionUtils and AppFlow.
   */
  private static class ContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ContextProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override public Context get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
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

    @Override public S3Service get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override public ChinchillaService get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Has the most consumers here: AppFlow, GuestUserFlow, Navigation, and the activity injector,
   * which passes it to both its BaseActivity and its MainActivity steps.
   */
  private static class ConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override public IConciergeCache get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reaches only the activity injector.
   */
  private static class AppboyUserProvider implements Provider<com.appboy.AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override public com.appboy.AppboyUser get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    NavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override public Navigator get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by Navigation and by the activity injector.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    TrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override public ITracker get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override public IAppboy get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters may be called in any order, and repeating a setter keeps the last value.
   */
  public static final class Builder {
    private ManageTreatsPresenterModule manageTreatsPresenterModule;

    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {
    }

    /**
     * Checks the inputs in a fixed order and throws IllegalStateException naming the first missing
     * one. For example, a builder given only the data component fails on ActivityModule.
     */
    public ManageTreatsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (manageTreatsPresenterModule == null) {
        throw new IllegalStateException(ManageTreatsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerManageTreatsComponent(this);
    }

    /**
     * A null argument throws a NullPointerException immediately, so build() only reports a module
     * as missing when its setter was never called.
     */
    public Builder manageTreatsPresenterModule(ManageTreatsPresenterModule manageTreatsPresenterModule) {
      this.manageTreatsPresenterModule = Preconditions.checkNotNull(manageTreatsPresenterModule);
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
