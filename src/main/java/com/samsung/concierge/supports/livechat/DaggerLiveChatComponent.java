/*
 * Wires everything LiveChatActivity needs and injects it through a single inject call. The Builder
 * collects an ApplicationComponent and an ActivityModule, and build refuses to proceed without
 * either. The constructor then runs initialize once to set up a fixed set of providers. Ten of
 * them are thin adapters that call one ApplicationComponent method per get(), two come from the
 * ActivityModule, and four are factories built on those, namely PermissionUtils, Navigation and
 * the guest and offline user flows. All of these feed the members injector that inject uses.
 */
package com.samsung.concierge.supports.livechat;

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

public final class DaggerLiveChatComponent implements LiveChatComponent {
  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * Context from ApplicationComponent. It is used only for PermissionUtils, unlike
   * provideContextProvider.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  /**
   * Context from the ActivityModule. This is the one Navigation receives, so swapping it with
   * contextProvider would change which Context Navigation sees.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  /**
   * Receives thirteen providers and is built last in initialize, because it needs the derived
   * providers to exist.
   */
  private MembersInjector<LiveChatActivity> liveChatActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked both inputs, so the builder's
   * fields are non-null here.
   */
  private DaggerLiveChatComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the value a provider field holds when it is passed,
   * so a field must be assigned before any line that passes it. For example,
   * permissionUtilsProvider needs contextProvider above it, and navigationProvider needs both user
   * flows first. Moving a line above its inputs would hand a null provider to that factory.
   */
  private void initialize(final Builder builder) {

    this.trackerProvider =
        new com_samsung_concierge_di_ApplicationComponent_tracker(builder.applicationComponent);

    this.navigatorProvider =
        new com_samsung_concierge_di_ApplicationComponent_navigator(builder.applicationComponent);

    this.appboyProvider =
        new com_samsung_concierge_di_ApplicationComponent_appboy(builder.applicationComponent);

    this.appboyUserProvider =
        new com_samsung_concierge_di_ApplicationComponent_appboyUser(builder.applicationComponent);

    this.conciergeCacheProvider =
        new com_samsung_concierge_di_ApplicationComponent_conciergeCache(
            builder.applicationComponent);

    this.chinchillaServiceProvider =
        new com_samsung_concierge_di_ApplicationComponent_chinchillaService(
            builder.applicationComponent);

    this.s3ServiceProvider =
        new com_samsung_concierge_di_ApplicationComponent_s3Service(builder.applicationComponent);

    this.contextProvider =
        new com_samsung_concierge_di_ApplicationComponent_context(builder.applicationComponent);

    // PermissionUtils gets the ApplicationComponent Context, not the one from ActivityModule.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider =
        new com_samsung_concierge_di_ApplicationComponent_cmsService(builder.applicationComponent);

    this.appFlowProvider =
        new com_samsung_concierge_di_ApplicationComponent_appFlow(builder.applicationComponent);

    // Both ActivityModule providers read from the same module instance set on the builder.
    this.provideContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // GuestUserFlow combines the ActivityModule's Activity with the application-wide cache.
    // OfflineUserFlow below needs only the Activity.
    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);

    // These guest and offline flow providers are the same objects later given to the members
    // injector, so both paths share them.
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);

    // Argument order follows the injector's create signature. It lists offlineUserFlowProvider
    // before guestUserFlowProvider, the reverse of Navigation_Factory, so take care when adding a
    // dependency.
    this.liveChatActivityMembersInjector =
        LiveChatActivity_MembersInjector.create(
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
  public void inject(LiveChatActivity activity) {
    // Fills the activity's injected members each time it is called. This method stores nothing
    // about the activity.
    liveChatActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Setters may be called again, and the last value wins.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ActivityModule activityModule;

    /**
     * Private, so a Builder is obtained only through DaggerLiveChatComponent.builder().
     */
    private Builder() {}

    public LiveChatComponent build() {
      // ActivityModule is checked before ApplicationComponent, so when neither is set the
      // exception names ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveChatComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null is rejected at once with a NullPointerException, so build's IllegalStateException
      // only signals a setter that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each adapter below holds the ApplicationComponent and calls its method on every get() rather
   * than once at build time. A null from that method therefore appears as a NullPointerException
   * with this message only when the dependency is requested.
   */
  private static class com_samsung_concierge_di_ApplicationComponent_tracker
      implements Provider<ITracker> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_tracker(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_navigator
      implements Provider<Navigator> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_navigator(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          applicationComponent.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_appboy
      implements Provider<IAppboy> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_appboy(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(
          applicationComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_appboyUser
      implements Provider<AppboyUser> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_appboyUser(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(
          applicationComponent.appboyUser(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This one adapter object is shared by GuestUserFlow, Navigation and the members injector. What
   * conciergeCache() returns on each call is decided by ApplicationComponent.
   */
  private static class com_samsung_concierge_di_ApplicationComponent_conciergeCache
      implements Provider<IConciergeCache> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_conciergeCache(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.conciergeCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_chinchillaService
      implements Provider<ChinchillaService> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_chinchillaService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(
          applicationComponent.chinchillaService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * S3Service, like the Chinchilla and CMS services, goes only to the members injector.
   */
  private static class com_samsung_concierge_di_ApplicationComponent_s3Service
      implements Provider<S3Service> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_s3Service(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(
          applicationComponent.s3Service(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only PermissionUtils in this component.
   */
  private static class com_samsung_concierge_di_ApplicationComponent_context
      implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_context(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_cmsService
      implements Provider<CmsService> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_cmsService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(
          applicationComponent.cmsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * appFlow is passed only to the members injector.
   */
  private static class com_samsung_concierge_di_ApplicationComponent_appFlow
      implements Provider<AppFlow> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_appFlow(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppFlow get() {
      return Preconditions.checkNotNull(
          applicationComponent.appFlow(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
