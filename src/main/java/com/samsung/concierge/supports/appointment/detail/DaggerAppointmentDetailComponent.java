/*
 * Wires the appointment detail screen. A Builder collects an ActivityModule, an
 * AppointmentDetailPresenterModule and a DataRepositoryComponent, and build checks that all three
 * are present. The constructor then runs initialize once to link every provider into one graph.
 * Values owned by the DataRepositoryComponent are reached through small nested adapters that call
 * its accessor on each get. The graph ends in a members injector for AppointmentDetailActivity,
 * which inject applies to an activity. None of the providers is wrapped in a caching holder here,
 * so each lookup goes back to its factory.
 */
package com.samsung.concierge.supports.appointment.detail;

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
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;
import com.samsung.concierge.supports.usecase.CreateBookingUseCase;
import com.samsung.concierge.supports.usecase.CreateBookingUseCase_Factory;
import com.samsung.concierge.supports.usecase.DeleteBookingUseCase;
import com.samsung.concierge.supports.usecase.DeleteBookingUseCase_Factory;
import com.samsung.concierge.supports.usecase.GetBookingTimeSlotsUseCase;
import com.samsung.concierge.supports.usecase.GetBookingTimeSlotsUseCase_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppointmentDetailComponent implements AppointmentDetailComponent {
  /**
   * The last link of the graph: inject delegates to it, and it is handed the tracker, navigator,
   * caches, services, flows and presenter provider together.
   */
  private MembersInjector<AppointmentDetailActivity> appointmentDetailActivityMembersInjector;
  /**
   * Two Context bindings coexist. contextProvider comes from the DataRepositoryComponent and feeds
   * PermissionUtils and AppFlow, while provideContextProvider comes from the ActivityModule and
   * feeds Navigation and the presenter. Swapping them changes which context those objects receive.
   */
  private Provider<Context> contextProvider;
  private Provider<CmsService> cmsServiceProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<AppboyUser> appboyUserProvider;
  private Provider<Context> provideContextProvider;
  /**
   * The view, booking and confirm-page flag all come from the single
   * AppointmentDetailPresenterModule given to the Builder.
   */
  private Provider<Booking> provideBookingDetailProvider;
  private Provider<Boolean> provideIsConfirmPageProvider;
  private Provider<AppointmentRepository> appointmentRepositoryProvider;
  private Provider<GetBookingTimeSlotsUseCase> getBookingTimeSlotsUseCaseProvider;
  private Provider<DeleteBookingUseCase> deleteBookingUseCaseProvider;
  private Provider<CreateBookingUseCase> createBookingUseCaseProvider;
  private Provider<AppointmentDetailPresenter> appointmentDetailPresenterProvider;
  private Provider<AppointmentDetailContract.View> provideAppointmentDetailContractViewProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<ITracker> trackerProvider;
  private Provider<Navigation> navigationProvider;
  private Provider<AppFlow> appFlowProvider;
  private Provider<PermissionUtils> permissionUtilsProvider;
  private Provider<OfflineUserFlow> offlineUserFlowProvider;
  private Provider<GuestUserFlow> guestUserFlowProvider;
  private Provider<IConciergeCache> conciergeCacheProvider;
  private Provider<S3Service> s3ServiceProvider;
  private Provider<ChinchillaService> chinchillaServiceProvider;
  private Provider<IAppboy> appboyProvider;
  /**
   * Kept apart from the activity injector because the presenter factory applies it to every
   * presenter it constructs.
   */
  private MembersInjector<AppointmentDetailPresenter> appointmentDetailPresenterMembersInjector;

  /**
   * Private, so instances come only from Builder.build after its presence checks have passed.
   */
  private DaggerAppointmentDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts with all three inputs unset, so the three setters must be called before build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider object that a field holds at that
   * moment, so a field must be assigned before any statement that passes it on. For example,
   * permissionUtilsProvider reads contextProvider, which is set just before it. Moving that
   * assignment earlier would hand a null to PermissionUtils_Factory.
   */
  private void initialize(final Builder builder) {  
    // These adapters only store the component. Its accessors run later, on each get.
    this.trackerProvider = new com_samsung_concierge_di_DataRepositoryComponent_tracker(builder.dataRepositoryComponent);
    this.navigatorProvider = new com_samsung_concierge_di_DataRepositoryComponent_navigator(builder.dataRepositoryComponent);
    this.appboyProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboy(builder.dataRepositoryComponent);
    this.appboyUserProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboyUser(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_s3Service(builder.dataRepositoryComponent);
    this.contextProvider = new com_samsung_concierge_di_DataRepositoryComponent_context(builder.dataRepositoryComponent);
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_cmsService(builder.dataRepositoryComponent);
    // AppFlow draws its context, cmsService, s3Service, chinchillaService and cache from the
    // DataRepositoryComponent, and receives nothing from the ActivityModule.
    this.appFlowProvider = AppFlow_Factory.create(contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    // The Activity binding feeds only the guest-user and offline-user flows that follow.
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    // Placed after the guest-user flow, the offline-user flow and the tracker, because it takes
    // all three as inputs.
    this.navigationProvider = Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);
    // Created with no providers, so it draws on none of this component's bindings.
    this.appointmentDetailPresenterMembersInjector = AppointmentDetailPresenter_MembersInjector.create();
    // All three module factories share one module instance, and each of their get calls runs the
    // module's method again instead of reusing an earlier result.
    this.provideAppointmentDetailContractViewProvider = AppointmentDetailPresenterModule_ProvideAppointmentDetailContractViewFactory.create(builder.appointmentDetailPresenterModule);
    this.provideBookingDetailProvider = AppointmentDetailPresenterModule_ProvideBookingDetailFactory.create(builder.appointmentDetailPresenterModule);
    this.provideIsConfirmPageProvider = AppointmentDetailPresenterModule_ProvideIsConfirmPageFactory.create(builder.appointmentDetailPresenterModule);
    this.appointmentRepositoryProvider = new com_samsung_concierge_di_DataRepositoryComponent_appointmentRepository(builder.dataRepositoryComponent);
    // The three booking use cases share one repository provider. Their no-op members injectors
    // perform no member injection on them.
    this.getBookingTimeSlotsUseCaseProvider = GetBookingTimeSlotsUseCase_Factory.create(MembersInjectors.<GetBookingTimeSlotsUseCase>noOp(), appointmentRepositoryProvider);
    this.deleteBookingUseCaseProvider = DeleteBookingUseCase_Factory.create(MembersInjectors.<DeleteBookingUseCase>noOp(), appointmentRepositoryProvider);
    this.createBookingUseCaseProvider = CreateBookingUseCase_Factory.create(MembersInjectors.<CreateBookingUseCase>noOp(), appointmentRepositoryProvider);
    // The arguments are positional and must line up with the parameters of
    // AppointmentDetailPresenter_Factory.create. The presenter members injector and every provider
    // passed here must already be assigned above.
    this.appointmentDetailPresenterProvider = AppointmentDetailPresenter_Factory.create(
        appointmentDetailPresenterMembersInjector, 
        provideContextProvider, 
        provideAppointmentDetailContractViewProvider, 
        provideBookingDetailProvider, 
        provideIsConfirmPageProvider, 
        conciergeCacheProvider, 
        navigationProvider, 
        getBookingTimeSlotsUseCaseProvider, 
        deleteBookingUseCaseProvider, 
        createBookingUseCaseProvider);
    // Built last because it takes fourteen providers, including the presenter provider assigned
    // just before it.
    this.appointmentDetailActivityMembersInjector = AppointmentDetailActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider, appointmentDetailPresenterProvider);
  }

  @Override
  public void inject(AppointmentDetailActivity activity) {  
    // Each call runs injection on the given activity against the same graph. That graph is set up
    // once per component, so a different module or booking needs a new component.
    appointmentDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the three inputs until build. Each setter rejects null at once, and calling a setter
   * twice keeps the last value.
   */
  public static final class Builder {
    private AppointmentDetailPresenterModule appointmentDetailPresenterModule;
    private ActivityModule activityModule;
    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {  
    }

    /**
     * The checks run in a fixed order, so when several inputs are missing the message names
     * ActivityModule, then the presenter module, then DataRepositoryComponent. build can be called
     * again, and each call makes an independent component that shares the same module objects.
     */
    public AppointmentDetailComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appointmentDetailPresenterModule == null) {
        throw new IllegalStateException(AppointmentDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppointmentDetailComponent(this);
    }

    public Builder appointmentDetailPresenterModule(AppointmentDetailPresenterModule appointmentDetailPresenterModule) {  
      // checkNotNull throws a NullPointerException here, so a null module shows up at the setter
      // and not as the IllegalStateException in build.
      this.appointmentDetailPresenterModule = Preconditions.checkNotNull(appointmentDetailPresenterModule);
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

  /**
   * Defers to DataRepositoryComponent.tracker on every get instead of caching, so it uses whatever
   * that component returns at lookup time. A null result throws a NullPointerException with the
   * message below. The tracker feeds Navigation and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_tracker implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_tracker(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same deferred lookup, for the navigator, which only the activity members injector uses.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_navigator implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_navigator(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Deferred lookup for the IAppboy instance, which only the activity members injector consumes.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appboy implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboy(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Deferred lookup for the AppboyUser, which only the activity members injector consumes.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appboyUser implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboyUser(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The most widely shared binding: AppFlow, the guest-user flow, Navigation, the presenter and
   * the activity injector all read the cache through this adapter.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_conciergeCache implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Deferred lookup for chinchillaService, used by AppFlow and the activity members injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_chinchillaService implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Deferred lookup for s3Service, used by AppFlow and the activity members injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_s3Service implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_s3Service(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The repository-side context, used only by PermissionUtils and AppFlow. The presenter and
   * Navigation take the ActivityModule context instead.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_context implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_context(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Deferred lookup for cmsService, used by AppFlow and the activity members injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_cmsService implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_cmsService(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the three booking use cases. Each of their gets goes back to the
   * DataRepositoryComponent through this adapter.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appointmentRepository implements Provider<AppointmentRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appointmentRepository(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppointmentRepository get() {  
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appointmentRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
