/*
 * Builds the object graph for the store screen and injects it into a StoreActivity. The Builder
 * collects an ActivityModule, a StorePresenterModule and a parent DataRepositoryComponent, and
 * build refuses to run until all three are set. initialize then turns them into a web of
 * Providers. App-wide services are adapters that ask the parent component on every get and reject
 * null. Use cases, flows, Navigation and StorePresenter come from factories that take other
 * providers, so no object is made until a get call. inject hands the resulting values to the
 * activity's fields, so it must follow build.
 */
package com.samsung.concierge.locateus;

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
import com.samsung.concierge.locateus.data.source.LocateUsRepository;
import com.samsung.concierge.locateus.domain.model.StoreType;
import com.samsung.concierge.locateus.domain.usecase.GetExperienceStores;
import com.samsung.concierge.locateus.domain.usecase.GetExperienceStores_Factory;
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentreCategories;
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentreCategories_Factory;
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentres;
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentres_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStoreComponent implements StoreComponent {
  private Provider<Context> contextProvider;
  private Provider<PermissionUtils> permissionUtilsProvider;
  private Provider<ITracker> trackerProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<IAppboy> appboyProvider;
  private Provider<AppboyUser> appboyUserProvider;
  private Provider<IConciergeCache> conciergeCacheProvider;
  private Provider<ChinchillaService> chinchillaServiceProvider;
  private Provider<CmsService> cmsServiceProvider;
  private Provider<S3Service> s3ServiceProvider;
  private Provider<AppFlow> appFlowProvider;
  private Provider<LocateUsRepository> locateUsRepositoryProvider;
  /**
   * These three providers read the store type, deal and view from the StorePresenterModule that
   * the activity built from its intent and fragment.
   */
  private Provider<StoreType> provideLocationTypeProvider;
  private Provider<Deal> provideDealProvider;
  private Provider<StoreContract.View> provideStoreContractViewProvider;
  private Provider<StorePresenter> storePresenterProvider;
  private MembersInjector<StorePresenter> storePresenterMembersInjector;
  /**
   * Context from the ActivityModule, kept apart from contextProvider, which asks the parent
   * component.
   */
  private Provider<Context> provideContextProvider;
  private Provider<GetExperienceStores> getExperienceStoresProvider;
  private Provider<GetServiceCentres> getServiceCentresProvider;
  private Provider<GetServiceCentreCategories> getServiceCentreCategoriesProvider;
  private Provider<Navigation> navigationProvider;
  private Provider<OfflineUserFlow> offlineUserFlowProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<GuestUserFlow> guestUserFlowProvider;
  /**
   * inject uses only this field; every other provider is reached through it.
   */
  private MembersInjector<StoreActivity> storeActivityMembersInjector;

  /**
   * The assert runs only when assertions are enabled. Null safety really comes from build, which
   * is the only caller.
   */
  private DaggerStoreComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider field must be assigned before it is passed to a factory.
   * Otherwise the factory gets the field's still-null value. For example, contextProvider is set
   * before PermissionUtils_Factory and AppFlow_Factory use it, and navigationProvider before
   * StorePresenter_Factory. Module values are read from the builder now, so setter calls made on
   * the builder after build do not affect this component.
   */
  private void initialize(final Builder builder) {
    this.trackerProvider = new com_samsung_concierge_di_DataRepositoryComponent_tracker(builder.dataRepositoryComponent);
    this.navigatorProvider = new com_samsung_concierge_di_DataRepositoryComponent_navigator(builder.dataRepositoryComponent);
    this.appboyProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboy(builder.dataRepositoryComponent);
    this.appboyUserProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboyUser(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_s3Service(builder.dataRepositoryComponent);
    this.contextProvider = new com_samsung_concierge_di_DataRepositoryComponent_context(builder.dataRepositoryComponent);
    // PermissionUtils and AppFlow get the parent component's Context, not the activity's.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_cmsService(builder.dataRepositoryComponent);
    this.appFlowProvider = AppFlow_Factory.create(contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);
    this.locateUsRepositoryProvider = new com_samsung_concierge_di_DataRepositoryComponent_locateUsRepository(builder.dataRepositoryComponent);
    this.provideLocationTypeProvider = StorePresenterModule_ProvideLocationTypeFactory.create(builder.storePresenterModule);
    this.provideDealProvider = StorePresenterModule_ProvideDealFactory.create(builder.storePresenterModule);
    this.provideStoreContractViewProvider = StorePresenterModule_ProvideStoreContractViewFactory.create(builder.storePresenterModule);
    // create takes no providers. The injector is passed into the presenter factory below.
    this.storePresenterMembersInjector = StorePresenter_MembersInjector.create();
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    // The three location use cases get no field injection (noOp). Each is built around the same
    // locateUsRepositoryProvider.
    this.getExperienceStoresProvider = GetExperienceStores_Factory.create(MembersInjectors.<GetExperienceStores>noOp(), locateUsRepositoryProvider);
    this.getServiceCentresProvider = GetServiceCentres_Factory.create(MembersInjectors.<GetServiceCentres>noOp(), locateUsRepositoryProvider);
    this.getServiceCentreCategoriesProvider = GetServiceCentreCategories_Factory.create(MembersInjectors.<GetServiceCentreCategories>noOp(), locateUsRepositoryProvider);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    // Guest and offline flows are built from the Activity supplied by ActivityModule, not from a
    // Context.
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    // Navigation combines the activity's Context, the cache, both user flows and the tracker.
    this.navigationProvider = Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);
    // No provider in initialize is wrapped in a caching layer. So the GetServiceCentreCategories
    // that the presenter gets and the one injected into the activity come from separate get calls.
    this.storePresenterProvider = StorePresenter_Factory.create(storePresenterMembersInjector, provideContextProvider, navigationProvider, conciergeCacheProvider, getExperienceStoresProvider, getServiceCentresProvider, getServiceCentreCategoriesProvider, provideLocationTypeProvider, provideDealProvider, provideStoreContractViewProvider);
    // Fifteen providers go in, among them the presenter and the service-centre-categories use case
    // that StoreActivity declares with @Inject.
    this.storeActivityMembersInjector = StoreActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider, storePresenterProvider, getServiceCentreCategoriesProvider);
  }

  @Override
  public void inject(StoreActivity activity) {
    storeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * All three inputs are required, and setters may be called in any order. Calling a setter again
   * replaces the earlier value, and passing null fails at once through checkNotNull.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private StorePresenterModule storePresenterModule;
    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {
    }

    /**
     * Checks each input in turn. The first one missing causes an IllegalStateException whose
     * message names that type's canonical name.
     */
    public StoreComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (storePresenterModule == null) {
        throw new IllegalStateException(StorePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder storePresenterModule(StorePresenterModule storePresenterModule) {
      this.storePresenterModule = Preconditions.checkNotNull(storePresenterModule);
      return this;
    }

    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Every adapter below follows one pattern: it keeps the parent component and forwards each get
   * to the matching method on it. A null result becomes a NullPointerException with the fixed
   * message, so a misconfigured parent fails at injection time.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appboyUser implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboyUser(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      // Called on every get, with no caching here, so repeated gets reflect whatever the parent
      // returns at that time.
      return Preconditions.checkNotNull(dataRepositoryComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_conciergeCache implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      // The cache provider feeds AppFlow, both user flows, Navigation, StorePresenter and the
      // activity injector.
      return Preconditions.checkNotNull(dataRepositoryComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class com_samsung_concierge_di_DataRepositoryComponent_context implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_context(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      // This is the Context that PermissionUtils and AppFlow receive.
      return Preconditions.checkNotNull(dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_locateUsRepository implements Provider<LocateUsRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_locateUsRepository(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public LocateUsRepository get() {
      // This single repository provider backs all three location use cases.
      return Preconditions.checkNotNull(dataRepositoryComponent.locateUsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class com_samsung_concierge_di_DataRepositoryComponent_s3Service implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_s3Service(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {
      // Passed to AppFlow and, directly, to the activity injector.
      return Preconditions.checkNotNull(dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class com_samsung_concierge_di_DataRepositoryComponent_tracker implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_tracker(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      // The tracker reaches both Navigation and the activity injector through this one adapter.
      return Preconditions.checkNotNull(dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
