/*
 * Supplies a MainActivity with its dependencies by combining objects exposed by an
 * ApplicationComponent with objects built from an ActivityModule. A Builder collects both inputs,
 * build() checks that each was supplied, and the constructor turns them into a set of Provider
 * fields in initialize(). Application-wide objects are reached through small adapter classes that
 * call the matching ApplicationComponent accessor on each get(). PermissionUtils, GuestUserFlow,
 * OfflineUserFlow and Navigation come from their factories, fed by those providers. inject() hands
 * the activity to a members injector that pulls a value from each provider into the activity's
 * fields.
 */
package com.samsung.concierge.main;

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

public final class DaggerMainComponent implements MainComponent {
  /**
   * The provider fields are assigned once, in initialize(), and are not reassigned afterwards.
   */
  private Provider<ITracker> trackerProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<IAppboy> appboyProvider;
  private Provider<AppboyUser> appboyUserProvider;
  private Provider<IConciergeCache> conciergeCacheProvider;
  private Provider<ChinchillaService> chinchillaServiceProvider;
  private Provider<S3Service> s3ServiceProvider;
  /**
   * Context taken from the ApplicationComponent; it feeds only PermissionUtils.
   */
  private Provider<Context> contextProvider;
  private Provider<PermissionUtils> permissionUtilsProvider;
  private Provider<CmsService> cmsServiceProvider;
  private Provider<AppFlow> appFlowProvider;
  /**
   * Context taken from the ActivityModule and used only by Navigation; because the two Context
   * providers have different sources, swapping them changes which Context those objects receive.
   */
  private Provider<Context> provideContextProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<GuestUserFlow> guestUserFlowProvider;
  private Provider<OfflineUserFlow> offlineUserFlowProvider;
  private Provider<Navigation> navigationProvider;
  /**
   * Built last in initialize() from the other providers; inject() delegates to it.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Reached only through Builder.build(), which has already rejected a missing module or
   * component, so this assert is a debug check that runs only when assertions are enabled.
   */
  private DaggerMainComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters because each factory's create call receives the current value of provider
   * fields. A provider must therefore be assigned before any line that passes it on. For example,
   * moving the guestUserFlowProvider line below navigationProvider would hand a null to
   * Navigation_Factory.create.
   */
  private void initialize(final Builder builder) {  
    this.trackerProvider = new com_samsung_concierge_di_ApplicationComponent_tracker(builder.applicationComponent);
    this.navigatorProvider = new com_samsung_concierge_di_ApplicationComponent_navigator(builder.applicationComponent);
    this.appboyProvider = new com_samsung_concierge_di_ApplicationComponent_appboy(builder.applicationComponent);
    this.appboyUserProvider = new com_samsung_concierge_di_ApplicationComponent_appboyUser(builder.applicationComponent);
    this.conciergeCacheProvider = new com_samsung_concierge_di_ApplicationComponent_conciergeCache(builder.applicationComponent);
    this.chinchillaServiceProvider = new com_samsung_concierge_di_ApplicationComponent_chinchillaService(builder.applicationComponent);
    this.s3ServiceProvider = new com_samsung_concierge_di_ApplicationComponent_s3Service(builder.applicationComponent);
    this.contextProvider = new com_samsung_concierge_di_ApplicationComponent_context(builder.applicationComponent);
    // PermissionUtils is built on the application-level Context, not on the one from the
    // ActivityModule.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new com_samsung_concierge_di_ApplicationComponent_cmsService(builder.applicationComponent);
    this.appFlowProvider = new com_samsung_concierge_di_ApplicationComponent_appFlow(builder.applicationComponent);
    // These two providers are the only ones drawn from the ActivityModule; everything
    // Activity-specific below depends on them.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    // GuestUserFlow needs both the Activity and the cache, while OfflineUserFlow needs only the
    // Activity.
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    // Navigation uses the activity-level Context and the same two flow providers that are also
    // passed straight to the members injector. As a result, the activity's own fields and its
    // Navigation are served by the same providers.
    this.navigationProvider = Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);
    // Thirteen providers are passed in the exact parameter order of
    // MainActivity_MembersInjector.create. appFlowProvider and navigatorProvider are consumed only
    // here.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider);
  }

  /**
   * A null activity makes the injector throw NullPointerException before any field is set.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter returns the builder for chaining, and calling a setter again replaces the earlier
   * value.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {}
    
    /**
     * Fails fast with an IllegalStateException naming the missing type's canonical name. The
     * module is checked first, so when neither input is set, the message names ActivityModule.
     */
    public MainComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  
    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException on null, so build() never sees a null set through
      // this method.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    /**
     * Same null rule as activityModule(); the component is only stored here and is read in
     * initialize().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent accessor to a Provider. Every get() calls tracker() again,
   * with nothing cached in this class, and a null result throws NullPointerException with the
   * message given. The adapter classes below follow the same pattern for their own accessor.
   */
  private static class com_samsung_concierge_di_ApplicationComponent_tracker implements Provider<ITracker> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the members injector; it does not feed any factory.
   */
  private static class com_samsung_concierge_di_ApplicationComponent_navigator implements Provider<Navigator> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_navigator(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_appboy implements Provider<IAppboy> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_appboy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(applicationComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_appboyUser implements Provider<AppboyUser> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_appboyUser(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(applicationComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This cache provider is shared by GuestUserFlow, Navigation and the members injector, and each
   * get() asks the component again.
   */
  private static class com_samsung_concierge_di_ApplicationComponent_conciergeCache implements Provider<IConciergeCache> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_conciergeCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(applicationComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_chinchillaService implements Provider<ChinchillaService> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_chinchillaService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(applicationComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_s3Service implements Provider<S3Service> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_s3Service(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(applicationComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs PermissionUtils only; Navigation gets its Context from the ActivityModule instead.
   */
  private static class com_samsung_concierge_di_ApplicationComponent_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_context(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_ApplicationComponent_cmsService implements Provider<CmsService> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_cmsService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(applicationComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last adapter; appFlow() is reached only through the members injector.
   */
  private static class com_samsung_concierge_di_ApplicationComponent_appFlow implements Provider<AppFlow> {
    private final ApplicationComponent applicationComponent;

    com_samsung_concierge_di_ApplicationComponent_appFlow(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppFlow get() {
      return Preconditions.checkNotNull(applicationComponent.appFlow(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
