/*
 * Builds the object graph that fills a SplashActivity's injected fields, drawing on an
 * ActivityModule and an ApplicationComponent. Builder.build() checks that both were supplied and
 * hands itself to the constructor. The constructor's initialize() wires Provider objects once:
 * thin adapters that forward to ApplicationComponent getters, two ActivityModule factories, and
 * factories for PermissionUtils, GuestUserFlow, OfflineUserFlow and Navigation layered on top of
 * them. inject() then runs the SplashActivity_MembersInjector assembled from those providers, so
 * repeated calls reuse the same wiring.
 */
package com.samsung.concierge.onboarding;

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
import com.samsung.concierge.s3o.IS3OAuthenticator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Activity Context from the ActivityModule, used only by Navigation; contextProvider below is
   * the Context from the ApplicationComponent, used by PermissionUtils.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  /**
   * One provider shared by Navigation and the SplashActivity injector, so both ask the same
   * factory for an OfflineUserFlow.
   */
  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<Navigation> navigationProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<IS3OAuthenticator> s3OAuthenticatorProvider;

  /**
   * Assigned last in initialize() because it consumes most of the other providers; it stays null
   * until initialize() has run.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected missing
   * inputs; the assert checks anything only when Java assertions are enabled.
   */
  private DaggerSplashComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory or injector call receives the current value of the provider
   * fields it takes, so a provider must be assigned before anything that depends on it, or that
   * call would be handed a null field. For example permissionUtilsProvider needs contextProvider,
   * guestUserFlowProvider needs provideActivityProvider and conciergeCacheProvider,
   * navigationProvider needs five earlier providers, and the SplashActivity injector comes last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The adapters over ApplicationComponent only store the component; nothing is fetched from it
    // until a provider's get() is called.
    this.trackerProvider = new TrackerProvider(builder.applicationComponent);

    this.navigatorProvider = new NavigatorProvider(builder.applicationComponent);

    this.appboyProvider = new AppboyProvider(builder.applicationComponent);

    this.appboyUserProvider = new AppboyUserProvider(builder.applicationComponent);

    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.applicationComponent);

    this.chinchillaServiceProvider =
        new ChinchillaServiceProvider(builder.applicationComponent);

    this.s3ServiceProvider = new S3ServiceProvider(builder.applicationComponent);

    this.contextProvider = new ContextProvider(builder.applicationComponent);

    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider = new CmsServiceProvider(builder.applicationComponent);

    this.appFlowProvider = new AppFlowProvider(builder.applicationComponent);

    // These two come from the ActivityModule rather than the ApplicationComponent.
    this.provideContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // GuestUserFlow is reachable only through Navigation; it is not handed to the SplashActivity
    // injector directly.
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

    this.s3OAuthenticatorProvider = new S3OAuthenticatorProvider(builder.applicationComponent);

    // Combines the application-level adapters with the activity-level navigationProvider and
    // offlineUserFlowProvider; the activity's fields are filled from these only when inject()
    // runs.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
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
            s3OAuthenticatorProvider,
            offlineUserFlowProvider);
  }

  /**
   * Delegates to the injector built in initialize(); handling of a null activity is left to that
   * injector.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs: each setter rejects null at once through
   * Preconditions.checkNotNull, and build() rejects an input that was never set, so a component
   * without both cannot be created. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The ActivityModule is checked first; a missing input raises IllegalStateException whose
     * message is the type's canonical class name followed by " must be set".
     */
    public SplashComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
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
   * Forwards to ApplicationComponent.s3OAuthenticator() on each get() without caching, and turns a
   * null result into a NullPointerException with the message below; every adapter class after this
   * one follows the same pattern for its own getter.
   */
  private static class S3OAuthenticatorProvider implements Provider<IS3OAuthenticator> {
    private final ApplicationComponent applicationComponent;

    S3OAuthenticatorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IS3OAuthenticator get() {
      return Preconditions.checkNotNull(
          applicationComponent.s3OAuthenticator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppFlowProvider implements Provider<AppFlow> {
    private final ApplicationComponent applicationComponent;

    AppFlowProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppFlow get() {
      return Preconditions.checkNotNull(
          applicationComponent.appFlow(),
          "Cannot return null from a non-@Nullable component method");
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
          applicationComponent.cmsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Context from the ApplicationComponent, separate from the activity Context supplied by
   * ActivityModule; only PermissionUtils receives this one.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(),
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
          applicationComponent.s3Service(),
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

  private static class AppboyUserProvider implements Provider<AppboyUser> {
    private final ApplicationComponent applicationComponent;

    AppboyUserProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(
          applicationComponent.appboyUser(),
          "Cannot return null from a non-@Nullable component method");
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
          applicationComponent.appboy(),
          "Cannot return null from a non-@Nullable component method");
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
          applicationComponent.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same TrackerProvider instance is passed both to Navigation and to the SplashActivity
   * injector, so both ask the component for the tracker through it.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final ApplicationComponent applicationComponent;

    TrackerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
