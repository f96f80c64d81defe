/*
 * Builds the object graph for the repair service screen and injects it into a
 * RepairServiceActivity. The Builder collects an ActivityModule and an ApplicationComponent, and
 * build() refuses to proceed unless both are set. initialize() then wraps each application-level
 * dependency in a small Provider that asks the ApplicationComponent on every get(). It combines
 * those with activity-scoped factories into the flow and navigation providers. A single
 * MembersInjector receives all of them, and inject() hands the activity to it.
 */
package com.samsung.concierge.supports;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ActivityModule_ProvideActivityFactory;
import com.samsung.concierge.di.ActivityModule_ProvideContextFactory;
import com.samsung.concierge.di.ApplicationComponent;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.di.PermissionUtils_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is written once in initialize() and only read afterwards, so the component is ready
 * as soon as its constructor returns.
 */
public final class DaggerRepairServiceComponent implements RepairServiceComponent {
  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * Context supplied by the ApplicationComponent; it feeds only PermissionUtils.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  /**
   * Context supplied by the ActivityModule, distinct from contextProvider; it feeds Navigation.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  /**
   * Receives every provider above, so injecting an activity resolves whatever those providers
   * return at that moment.
   */
  private MembersInjector<RepairServiceActivity> repairServiceActivityMembersInjector;

  private DaggerRepairServiceComponent(Builder builder) {
    // This check only runs when the JVM has assertions enabled; the constructor is private and
    // reached only through Builder.build(), which has already validated the builder.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh builder each time, so separate activities can each get their own component
   * with their own ActivityModule.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the assignments matters: a factory's create() is handed the current value of a
   * field, so every provider must be assigned before it is passed along. For example, moving the
   * navigationProvider line above guestUserFlowProvider would hand Navigation_Factory a null
   * provider.
   */
  private void initialize(final Builder builder) {
    this.trackerProvider = new ApplicationComponentTrackerProvider(builder.applicationComponent);
    this.navigatorProvider = new ApplicationComponentNavigatorProvider(builder.applicationComponent);
    this.appboyProvider = new ApplicationComponentAppboyProvider(builder.applicationComponent);
    this.appboyUserProvider = new ApplicationComponentAppboyUserProvider(builder.applicationComponent);
    this.conciergeCacheProvider = new ApplicationComponentConciergeCacheProvider(builder.applicationComponent);
    this.chinchillaServiceProvider = new ApplicationComponentChinchillaServiceProvider(builder.applicationComponent);
    this.s3ServiceProvider = new ApplicationComponentS3ServiceProvider(builder.applicationComponent);
    this.contextProvider = new ApplicationComponentContextProvider(builder.applicationComponent);
    // PermissionUtils is built from the application-level Context rather than the activity's.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new ApplicationComponentCmsServiceProvider(builder.applicationComponent);
    this.appFlowProvider = new ApplicationComponentAppFlowProvider(builder.applicationComponent);
    // The Context and Activity providers below come from the ActivityModule set on the builder, so
    // they are tied to the activity being injected.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    // Guest and offline flows are built from the activity provider, and the guest flow also takes
    // the shared cache. Both must exist before navigationProvider is created because Navigation
    // depends on them.
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    // Navigation combines the activity Context, the cache, both user flows and the tracker, so it
    // is assigned only after all five of those providers exist.
    this.navigationProvider = Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);
    // The argument order must match what RepairServiceActivity_MembersInjector.create expects;
    // swapping two providers of the same type would compile but inject the wrong objects. Note
    // that the offline and guest flow providers are passed here as well as inside Navigation.
    this.repairServiceActivityMembersInjector =
        RepairServiceActivity_MembersInjector.create(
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
            guestUserFlowProvider);
  }

  @Override
  public void inject(RepairServiceActivity activity) {
    // Delegates entirely to the injector; resolution happens now, through the providers' get()
    // calls, so a null from an ApplicationComponent method surfaces here as an exception.
    repairServiceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build(), in any order; calling a setter twice keeps the
   * last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Validation happens here rather than in the constructor, so a missing dependency fails with a
     * message naming its type instead of a later NullPointerException inside initialize().
     */
    public RepairServiceComponent build() {
      // For example, calling only applicationComponent(...) then build() throws
      // IllegalStateException saying the ActivityModule type must be set.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRepairServiceComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull throws NullPointerException right away on null, so a null
      // module is rejected when it is set rather than at build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same immediate null rejection as activityModule, so build() only has to detect a setter
      // that was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each ApplicationComponent*Provider below follows the same pattern: it keeps the component and
   * calls the matching accessor on every get(). Nothing is cached here, so any reuse of instances
   * is decided by the ApplicationComponent.
   */
  private static class ApplicationComponentTrackerProvider implements Provider<ITracker> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentTrackerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ITracker get() {
      // A null return from the component accessor becomes a NullPointerException carrying this
      // message, instead of a null being injected silently.
      return Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentNavigatorProvider implements Provider<Navigator> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentNavigatorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentAppboyProvider implements Provider<IAppboy> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentAppboyProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(applicationComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentAppboyUserProvider implements Provider<AppboyUser> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentAppboyUserProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(applicationComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentConciergeCacheProvider implements Provider<IConciergeCache> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentConciergeCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(applicationComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentChinchillaServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(applicationComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentS3ServiceProvider implements Provider<S3Service> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentS3ServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(applicationComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps the application Context; this one reaches only PermissionUtils, while Navigation uses
   * the ActivityModule's Context.
   */
  private static class ApplicationComponentContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentCmsServiceProvider implements Provider<CmsService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentCmsServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(applicationComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentAppFlowProvider implements Provider<AppFlow> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentAppFlowProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppFlow get() {
      // Like the other delegating providers, AppFlow is fetched fresh from the
      // ApplicationComponent on each get() and must not be null.
      return Preconditions.checkNotNull(applicationComponent.appFlow(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
