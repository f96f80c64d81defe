/*
 * Wires the notification settings screen for Dagger. The Builder collects an ActivityModule and an
 * ApplicationComponent, build() checks that both are present, and the constructor calls
 * initialize() once to chain the providers together. Application-wide objects come from small
 * nested Provider classes that call the matching ApplicationComponent method on every get() and
 * reject a null result. The activity-level Context and Activity come from the ActivityModule
 * factories. All these providers feed one MembersInjector, and inject() hands a
 * NotificationSettingsActivity to it to fill its injected fields.
 */
package com.samsung.concierge.more.notificationsettings;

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

public final class DaggerNotificationSettingsComponent implements NotificationSettingsComponent {
  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  /**
   * Second Context source: this one comes from the ActivityModule and feeds Navigation, while
   * contextProvider above comes from the ApplicationComponent and feeds PermissionUtils.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  private MembersInjector<NotificationSettingsActivity> notificationSettingsActivityMembersInjector;

  /**
   * Private, so instances only come from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerNotificationSettingsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create() receives the provider fields as they stand at that moment,
   * so a provider must be assigned before any line that passes it on. For example, moving the
   * navigationProvider assignment above guestUserFlowProvider would hand Navigation a null
   * provider.
   */
  private void initialize(final Builder builder) {

    // These wrappers keep only the component reference and defer to it when get() is called,
    // instead of reading a value now.
    this.trackerProvider = new TrackerProvider(builder.applicationComponent);
    this.navigatorProvider = new NavigatorProvider(builder.applicationComponent);
    this.appboyProvider = new AppboyProvider(builder.applicationComponent);
    this.appboyUserProvider = new AppboyUserProvider(builder.applicationComponent);
    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.applicationComponent);
    this.chinchillaServiceProvider = new ChinchillaServiceProvider(builder.applicationComponent);
    this.s3ServiceProvider = new S3ServiceProvider(builder.applicationComponent);
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new CmsServiceProvider(builder.applicationComponent);
    this.appFlowProvider = new AppFlowProvider(builder.applicationComponent);
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    // Both user-flow helpers need the Activity, so they come after provideActivityProvider. The
    // same provider objects are then shared with Navigation and with the members injector below.
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);
    // Built last because it takes thirteen providers, every one assigned above. The argument order
    // must follow the injector's create() signature.
    this.notificationSettingsActivityMembersInjector =
        NotificationSettingsActivity_MembersInjector.create(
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

  /**
   * Fills the activity's injected fields from the providers set in initialize(). It must run
   * before the activity reads any injected field, which NotificationSettingsActivity.onCreate
   * does.
   */
  @Override
  public void inject(NotificationSettingsActivity notificationSettingsActivity) {
    notificationSettingsActivityMembersInjector.injectMembers(notificationSettingsActivity);
  }

  /**
   * Collects the two required inputs. Both setters reject null at once and build() rejects a
   * missing one, so a component is never created with either input unset.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking the activity module
     * before the application component. With both absent, only the ActivityModule message appears.
     */
    public NotificationSettingsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationSettingsComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Calls applicationComponent.tracker() on every get(), with no caching here; a null return
   * becomes a NullPointerException carrying the message below. The other nested providers follow
   * the same pattern for their own component method.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final ApplicationComponent applicationComponent;

    TrackerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NavigatorProvider implements Provider<Navigator> {
    private final ApplicationComponent applicationComponent;

    NavigatorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyProvider implements Provider<IAppboy> {
    private final ApplicationComponent applicationComponent;

    AppboyProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(
          applicationComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyUserProvider implements Provider<AppboyUser> {
    private final ApplicationComponent applicationComponent;

    AppboyUserProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(
          applicationComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConciergeCacheProvider implements Provider<IConciergeCache> {
    private final ApplicationComponent applicationComponent;

    ConciergeCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.conciergeCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final ApplicationComponent applicationComponent;

    ChinchillaServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(
          applicationComponent.chinchillaService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class S3ServiceProvider implements Provider<S3Service> {
    private final ApplicationComponent applicationComponent;

    S3ServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(
          applicationComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the application-level Context, the one PermissionUtils receives; the activity Context
   * used by Navigation comes from provideContextProvider instead.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CmsServiceProvider implements Provider<CmsService> {
    private final ApplicationComponent applicationComponent;

    CmsServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(
          applicationComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last of the delegating wrappers; AppFlow reaches the activity only through the members
   * injector.
   */
  private static class AppFlowProvider implements Provider<AppFlow> {
    private final ApplicationComponent applicationComponent;

    AppFlowProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppFlow get() {
      return Preconditions.checkNotNull(
          applicationComponent.appFlow(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
