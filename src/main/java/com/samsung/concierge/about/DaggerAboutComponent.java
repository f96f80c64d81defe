/*
 * Assembles everything the about screen needs and injects it into AboutActivity. Callers fill a
 * Builder with an ActivityModule, an AboutPresenterModule and a DataRepositoryComponent, then call
 * build, which checks all three before the constructor runs initialize. initialize links Provider
 * objects into a graph in which later factories take earlier providers as arguments, ending in one
 * members injector for the activity. Shared services come from DataRepositoryComponent through
 * small adapter classes that call it on each get and reject null. The presenter is built from the
 * module's view and subscriptions plus context, cache, tracker and a GetConfig use case.
 */
package com.samsung.concierge.about;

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
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.home.domain.usecase.GetConfig;
import com.samsung.concierge.home.domain.usecase.GetConfig_Factory;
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

import rx.subscriptions.CompositeSubscription;

/**
 * Implements AboutComponent's inject method; the constructor is private, so instances come only
 * from Builder.build after its null checks.
 */
@SuppressWarnings("unchecked")
public final class DaggerAboutComponent implements AboutComponent {
  /**
   * Assigned last in initialize because it takes fourteen of the other providers; inject relies on
   * it.
   */
  private MembersInjector<AboutActivity> aboutActivityMembersInjector;
  private Provider<AboutContract.View> provideAboutContractViewProvider;
  private Provider<Activity> provideActivityProvider;
  private MembersInjector<AboutPresenter> aboutPresenterMembersInjector;
  /**
   * Context from ActivityModule; it feeds the presenter and Navigation, unlike contextProvider
   * below.
   */
  private Provider<Context> provideContextProvider;
  private Provider<CompositeSubscription> provideSubscriptionsProvider;
  /**
   * Context from DataRepositoryComponent; it feeds PermissionUtils and AppFlow, not the presenter.
   */
  private Provider<Context> contextProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<ITracker> trackerProvider;
  private Provider<IConciergeCache> conciergeCacheProvider;
  private Provider<HomeRepository> homeRepositoryProvider;
  private Provider<GetConfig> getConfigProvider;
  /**
   * Consumed only by the activity's members injector, which is how AboutActivity receives its
   * presenter.
   */
  private Provider<AboutPresenter> aboutPresenterProvider;
  private Provider<IAppboy> appboyProvider;
  private Provider<AppboyUser> appboyUserProvider;
  private Provider<ChinchillaService> chinchillaServiceProvider;
  private Provider<S3Service> s3ServiceProvider;
  private Provider<PermissionUtils> permissionUtilsProvider;
  private Provider<CmsService> cmsServiceProvider;
  private Provider<AppFlow> appFlowProvider;
  private Provider<GuestUserFlow> guestUserFlowProvider;
  private Provider<OfflineUserFlow> offlineUserFlowProvider;
  private Provider<Navigation> navigationProvider;

  /**
   * The assert runs only when assertions are enabled; build has already rejected missing inputs,
   * so builder fields are non-null here.
   */
  private DaggerAboutComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives provider references when it is created, so a provider
   * must be assigned before any line that passes it on. For example, getConfigProvider needs
   * homeRepositoryProvider, aboutPresenterProvider needs getConfigProvider, and the activity
   * injector comes last. Moving a line above its inputs would hand a null provider to that
   * factory.
   */
  private void initialize(final Builder builder) {
    // The view and the subscription container come from AboutPresenterModule, so the presenter is
    // bound to whatever view that module was built with.
    this.provideAboutContractViewProvider = AboutPresenterModule_ProvideAboutContractViewFactory.create(builder.aboutPresenterModule);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    this.aboutPresenterMembersInjector = AboutPresenter_MembersInjector.create();
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideSubscriptionsProvider = AboutPresenterModule_ProvideSubscriptionsFactory.create(builder.aboutPresenterModule);
    // Adapters only hold the component reference; DataRepositoryComponent is not queried until a
    // provider's get is called.
    this.contextProvider = new com_samsung_concierge_di_DataRepositoryComponent_context(builder.dataRepositoryComponent);
    this.navigatorProvider = new com_samsung_concierge_di_DataRepositoryComponent_navigator(builder.dataRepositoryComponent);
    this.trackerProvider = new com_samsung_concierge_di_DataRepositoryComponent_tracker(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(builder.dataRepositoryComponent);
    this.homeRepositoryProvider = new com_samsung_concierge_di_DataRepositoryComponent_homeRepository(builder.dataRepositoryComponent);
    // MembersInjectors.noOp() means no field injection on GetConfig; its only dependency is the
    // home repository passed here.
    this.getConfigProvider = GetConfig_Factory.create(MembersInjectors.noOp(), homeRepositoryProvider);
    // Arguments are positional and must match AboutPresenter_Factory.create in order: activity
    // context, cache, tracker, GetConfig, view, subscriptions.
    this.aboutPresenterProvider = AboutPresenter_Factory.create(aboutPresenterMembersInjector, provideContextProvider, conciergeCacheProvider, trackerProvider, getConfigProvider, provideAboutContractViewProvider, provideSubscriptionsProvider);
    this.appboyProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboy(builder.dataRepositoryComponent);
    this.appboyUserProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboyUser(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_s3Service(builder.dataRepositoryComponent);
    // Uses the DataRepositoryComponent context, not the ActivityModule one.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_cmsService(builder.dataRepositoryComponent);
    // AppFlow draws on the data-layer context, three network services and the cache, all through
    // the adapters.
    this.appFlowProvider = AppFlow_Factory.create(contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);
    // Both user flows take the Activity from ActivityModule; the same providers are reused by
    // Navigation and by the activity injector.
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    // Navigation takes the activity context plus the cache, both user flows and the tracker.
    this.navigationProvider = Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);
    // Argument order must match AboutActivity_MembersInjector.create, which assigns each
    // provider's value to a matching activity member.
    this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider, aboutPresenterProvider);
  }

  /**
   * Fills AboutActivity's members by calling each provider in the injector; the objects received
   * depend on those providers and factories.
   */
  @Override
  public void inject(AboutActivity aboutActivity) {
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  /**
   * Collects the three required inputs; setters reject null right away, and build rejects any
   * input never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private AboutPresenterModule aboutPresenterModule;
    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {
    }

    /**
     * Checks inputs in the order activity module, presenter module, data component, so only the
     * first missing one is reported, as its canonical class name followed by " must be set".
     */
    public AboutComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (aboutPresenterModule == null) {
        throw new IllegalStateException(AboutPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null; calling a setter again
     * replaces the earlier value, and returning this allows chained calls.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder aboutPresenterModule(AboutPresenterModule aboutPresenterModule) {
      this.aboutPresenterModule = Preconditions.checkNotNull(aboutPresenterModule);
      return this;
    }

    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Each get calls appboy() again and throws NullPointerException with the given message if it
   * returns null; used only by the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appboy implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboy(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for appboyUser(); this provider is passed only to the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appboyUser implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboyUser(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same null-checking pattern; ChinchillaService feeds AppFlow and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_chinchillaService implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same null-checking pattern; CmsService feeds AppFlow and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_cmsService implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_cmsService(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern; the cache is the most shared dependency, used by the presenter, AppFlow,
   * GuestUserFlow, Navigation and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_conciergeCache implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the data-layer Context used by PermissionUtils and AppFlow.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_context implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_context(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern; the home repository reaches the screen only through GetConfig.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_homeRepository implements Provider<HomeRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_homeRepository(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public HomeRepository get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.homeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern; the Navigator goes straight to the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_navigator implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_navigator(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same null-checking pattern; S3Service feeds AppFlow and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_s3Service implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_s3Service(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern; the tracker is shared by the presenter, Navigation and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_tracker implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_tracker(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
