/*
 * Builds the dependency graph for the quick tips detail screen and fills a
 * QuicktipsDetailActivity's injected members from it. A Builder collects an ActivityModule and an
 * ApplicationComponent, and build() checks that both are set before handing itself to the private
 * constructor. The constructor runs initialize() once to wire every provider field.
 * Application-wide objects come through small nested Provider classes that ask the
 * ApplicationComponent on each get() and reject null. The activity, its context, and the user flow
 * and Navigation objects come from factories built on the ActivityModule. inject() then passes the
 * activity to a members injector that holds all fourteen providers.
 */
package com.samsung.concierge.devices.mydevice;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.data.cache.ICmsCache;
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

public final class DaggerQuickTipsDetailComponent implements QuickTipsDetailComponent {
  /**
   * The provider fields are assigned once in initialize() and never reassigned in this class.
   * Several are shared: for example, conciergeCacheProvider feeds the guest flow, Navigation and
   * the activity injector.
   */
  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * Application-level Context taken from ApplicationComponent.context(). PermissionUtils is built
   * on this one, not on provideContextProvider.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<AppFlow> appFlowProvider;

  /**
   * Context from the ActivityModule, distinct from contextProvider. Navigation is built on this
   * one, so swapping the two changes which Context Navigation receives.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  private Provider<ICmsCache> cmsCacheProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Holds the fourteen providers in the positional order given in initialize(), and it is the only
   * thing inject() uses.
   */
  private MembersInjector<QuicktipsDetailActivity> quicktipsDetailActivityMembersInjector;

  /**
   * Only reached from Builder.build(), which has already checked both inputs, so the assert is a
   * debugging guard that runs only when assertions are enabled.
   */
  private DaggerQuickTipsDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory or injector keeps the provider objects handed to it at create time, so a field
   * must be assigned before it is passed. The order below keeps that: trackerProvider is set first
   * and reused by Navigation much later, and cmsCacheProvider is set just before the injector
   * needs it. The nested providers do not consult the ApplicationComponent until their get() is
   * called.
   */
  private void initialize(final Builder builder) {

    this.trackerProvider = new com_samsung_concierge_di_ApplicationComponent_tracker(
        builder.applicationComponent);

    this.navigatorProvider = new com_samsung_concierge_di_ApplicationComponent_navigator(
        builder.applicationComponent);

    this.appboyProvider =
        new com_samsung_concierge_di_ApplicationComponent_appboy(builder.applicationComponent);

    this.appboyUserProvider =
        new com_samsung_concierge_di_ApplicationComponent_appboyUser(builder.applicationComponent);

    this.conciergeCacheProvider = new com_samsung_concierge_di_ApplicationComponent_conciergeCache(
        builder.applicationComponent);

    this.chinchillaServiceProvider =
        new com_samsung_concierge_di_ApplicationComponent_chinchillaService(
            builder.applicationComponent);

    this.s3ServiceProvider =
        new com_samsung_concierge_di_ApplicationComponent_s3Service(builder.applicationComponent);

    this.contextProvider =
        new com_samsung_concierge_di_ApplicationComponent_context(builder.applicationComponent);

    // PermissionUtils depends on the application Context provider assigned just above.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider =
        new com_samsung_concierge_di_ApplicationComponent_cmsService(builder.applicationComponent);

    this.appFlowProvider =
        new com_samsung_concierge_di_ApplicationComponent_appFlow(builder.applicationComponent);

    // Both ActivityModule providers read builder.activityModule, which build() guarantees is
    // non-null.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(
        builder.activityModule);

    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(
        builder.activityModule);

    // The guest flow needs the Activity provider and the concierge cache, so both must exist
    // before this line. OfflineUserFlow below needs only the Activity.
    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);

    // Navigation combines the activity context, the cache, both user flows and the tracker, so it
    // is wired only after all five are assigned.
    this.navigationProvider = Navigation_Factory.create(provideContextProvider,
        conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);

    this.cmsCacheProvider =
        new com_samsung_concierge_di_ApplicationComponent_cmsCache(builder.applicationComponent);

    // Providers are matched by position, so this argument order must stay in step with the
    // injector's create parameters.
    this.quicktipsDetailActivityMembersInjector =
        QuicktipsDetailActivity_MembersInjector.create(trackerProvider, navigatorProvider,
            appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider,
            s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider,
            navigationProvider, offlineUserFlowProvider, guestUserFlowProvider, cmsCacheProvider);
  }

  /**
   * Fills the activity's injected members, so it must be called before the activity uses any of
   * them. Every value is fetched through the providers wired in initialize().
   */
  @Override
  public void inject(QuicktipsDetailActivity activity) {
    quicktipsDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately through
   * Preconditions.checkNotNull, and a later call replaces an earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking the ActivityModule
     * before the ApplicationComponent. For example, with only applicationComponent set, the
     * message is ActivityModule's canonical class name followed by " must be set".
     */
    public QuickTipsDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerQuickTipsDetailComponent(this);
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
   * Adapts one ApplicationComponent accessor to a Provider. The other nested classes below follow
   * the same pattern, each for its own accessor.
   */
  private static class com_samsung_concierge_di_ApplicationComponent_tracker implements Provider<ITracker> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ITracker get() {
      // Calls the accessor on every get() with no caching here, and throws NullPointerException
      // with this message if the accessor returns null.
      return Preconditions.checkNotNull(
          applicationComponent.tracker(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_navigator implements Provider<Navigator> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_navigator(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          applicationComponent.navigator(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_appboy implements Provider<IAppboy> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_appboy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(
          applicationComponent.appboy(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_appboyUser implements Provider<AppboyUser> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_appboyUser(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(
          applicationComponent.appboyUser(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_conciergeCache implements Provider<IConciergeCache> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_conciergeCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.conciergeCache(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_chinchillaService implements Provider<ChinchillaService> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_chinchillaService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(
          applicationComponent.chinchillaService(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_s3Service implements Provider<S3Service> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_s3Service(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(
          applicationComponent.s3Service(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_context(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_cmsService implements Provider<CmsService> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_cmsService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(
          applicationComponent.cmsService(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_appFlow implements Provider<AppFlow> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_appFlow(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppFlow get() {
      return Preconditions.checkNotNull(
          applicationComponent.appFlow(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_cmsCache implements Provider<ICmsCache> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_cmsCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ICmsCache get() {
      // As in the other adapters, a null cmsCache() fails here when get() is called, not when
      // build() runs.
      return Preconditions.checkNotNull(
          applicationComponent.cmsCache(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
