/*
 * Wires the store detail screen. A Builder collects the shared data-repository component, the
 * activity module and the store-detail presenter module, and build() refuses to continue unless
 * all three are set. The constructor then runs initialize once to chain the providers together.
 * App-wide objects such as the tracker, cache and services are fetched from the data-repository
 * component through small adapter providers, while activity-level objects come from the activity
 * module. inject() hands the finished graph to the activity's members injector, which fills the
 * activity's fields, including a presenter built from the store and view held by the presenter
 * module.
 */
package com.samsung.concierge.locateus.detail;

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
import com.samsung.concierge.locateus.domain.model.Location;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;
import com.samsung.concierge.supports.usecase.GetAusServiceCenterUseCase;
import com.samsung.concierge.supports.usecase.GetAusServiceCenterUseCase_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStoreDetailComponent implements StoreDetailComponent {
  /**
   * Every provider field is assigned only in initialize and never reassigned, so the assignment
   * order there decides which providers already exist when a later one is created.
   */
  private Provider<ITracker> trackerProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<IAppboy> appboyProvider;
  private Provider<AppboyUser> appboyUserProvider;
  private Provider<IConciergeCache> conciergeCacheProvider;
  private Provider<ChinchillaService> chinchillaServiceProvider;
  private Provider<S3Service> s3ServiceProvider;
  /**
   * Context from the data-repository component. PermissionUtils and AppFlow use this one, while
   * Navigation and the presenter use provideContextProvider, which comes from the activity module.
   */
  private Provider<Context> contextProvider;
  private Provider<PermissionUtils> permissionUtilsProvider;
  private Provider<CmsService> cmsServiceProvider;
  private Provider<AppFlow> appFlowProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<GuestUserFlow> guestUserFlowProvider;
  private Provider<OfflineUserFlow> offlineUserFlowProvider;
  private Provider<Context> provideContextProvider;
  private Provider<Navigation> navigationProvider;
  /**
   * Created with no arguments, so it receives no providers from this component.
   */
  private MembersInjector<StoreDetailPresenter> storeDetailPresenterMembersInjector;
  private Provider<AppointmentRepository> appointmentRepositoryProvider;
  private Provider<GetAusServiceCenterUseCase> getAusServiceCenterUseCaseProvider;
  /**
   * Yields the Location that was handed to StoreDetailPresenterModule, meaning the store the
   * activity was opened for.
   */
  private Provider<Location> provideStoreProvider;
  private Provider<StoreDetailContract.View> provideStoreDetailContractViewProvider;
  private Provider<StoreDetailPresenter> storeDetailPresenterProvider;
  private MembersInjector<StoreDetailActivity> storeDetailActivityMembersInjector;

  private DaggerStoreDetailComponent(Builder builder) {  
    // Only checked when assertions are enabled; build() is the sole caller and always passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Dependencies are assigned before anything that consumes them. A provider field read before
    // its assignment is still null, and the factory would capture that null reference.
    this.trackerProvider = new TrackerProvider(builder.dataRepositoryComponent);
    this.navigatorProvider = new NavigatorProvider(builder.dataRepositoryComponent);
    this.appboyProvider = new AppboyProvider(builder.dataRepositoryComponent);
    this.appboyUserProvider = new AppboyUserProvider(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider = new ChinchillaServiceProvider(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new S3ServiceProvider(builder.dataRepositoryComponent);
    this.contextProvider = new ContextProvider(builder.dataRepositoryComponent);
    // PermissionUtils depends only on the app-level context, so it comes right after
    // contextProvider.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);
    // AppFlow takes five earlier providers: context, CMS, S3, Chinchilla and the cache. All five
    // must be assigned above this line.
    this.appFlowProvider = AppFlow_Factory.create(contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    // Navigation combines the activity-level context and the guest and offline flows, which in
    // turn need the activity, with the app-level cache and tracker.
    this.navigationProvider = Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);
    this.storeDetailPresenterMembersInjector = StoreDetailPresenter_MembersInjector.create();
    this.appointmentRepositoryProvider = new AppointmentRepositoryProvider(builder.dataRepositoryComponent);
    // The no-op members injector means the use case gets no field injection; its only dependency
    // here is the appointment repository passed to its factory.
    this.getAusServiceCenterUseCaseProvider = GetAusServiceCenterUseCase_Factory.create(MembersInjectors.<GetAusServiceCenterUseCase>noOp(), appointmentRepositoryProvider);
    // This and the next provider both read from the single presenter module given to the builder,
    // so the presenter sees exactly the store and view the activity supplied.
    this.provideStoreProvider = StoreDetailPresenterModule_ProvideStoreFactory.create(builder.storeDetailPresenterModule);
    this.provideStoreDetailContractViewProvider = StoreDetailPresenterModule_ProvideStoreDetailContractViewFactory.create(builder.storeDetailPresenterModule);
    // The presenter factory receives its members injector first, then context, navigation, cache,
    // the use case, the store and the view.
    this.storeDetailPresenterProvider = StoreDetailPresenter_Factory.create(storeDetailPresenterMembersInjector, provideContextProvider, navigationProvider, conciergeCacheProvider, getAusServiceCenterUseCaseProvider, provideStoreProvider, provideStoreDetailContractViewProvider);
    // The activity injector takes fourteen providers, ending with the presenter. The activity
    // provider is not passed directly and reaches the activity only through the guest and offline
    // flows.
    this.storeDetailActivityMembersInjector = StoreDetailActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider, storeDetailPresenterProvider);
  }

  @Override
  public void inject(StoreDetailActivity activity) {  
    storeDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DataRepositoryComponent dataRepositoryComponent;
    private ActivityModule activityModule;
    private StoreDetailPresenterModule storeDetailPresenterModule;

    private Builder() {  
    }

    /**
     * The modules are checked in a fixed order: activity module, then presenter module, then
     * data-repository component. Only the first missing one is named in the exception.
     */
    public StoreDetailComponent build() {  
      if (activityModule == null) {
      throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
    }
    if (storeDetailPresenterModule == null) {
      throw new IllegalStateException(StoreDetailPresenterModule.class.getCanonicalName() + " must be set");
    }
    if (dataRepositoryComponent == null) {
      throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
    }
      return new DaggerStoreDetailComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {  
      // The setters reject null immediately, so the null checks in build() fire only for a setter
      // that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder storeDetailPresenterModule(StoreDetailPresenterModule storeDetailPresenterModule) {  
      this.storeDetailPresenterModule = Preconditions.checkNotNull(storeDetailPresenterModule);
      return this;
    }

    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Adapter pattern shared by every nested provider: each get() asks the data-repository component
   * again instead of caching the result. A null from the component is turned into a
   * NullPointerException carrying the given message.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    TrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the activity injector.
   */
  private static class NavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    NavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the activity injector, like the Appboy user provider below.
   */
  private static class AppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A single instance of this adapter is shared by AppFlow, the guest-user flow, Navigation, the
   * presenter and the activity injector.
   */
  private static class ConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by AppFlow and the activity injector, like the S3 provider below.
   */
  private static class ChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class S3ServiceProvider implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    S3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the app-level context that backs PermissionUtils and AppFlow, not the activity
   * context.
   */
  private static class ContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ContextProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by AppFlow and the activity injector.
   */
  private static class CmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    CmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the service-centre use case.
   */
  private static class AppointmentRepositoryProvider implements Provider<AppointmentRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppointmentRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppointmentRepository get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.appointmentRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
