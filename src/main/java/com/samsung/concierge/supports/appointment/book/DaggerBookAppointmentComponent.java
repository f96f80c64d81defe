/*
 * Wires the book-appointment screen's dependencies and hands them to a BookAppointmentActivity.
 * The Builder collects a presenter module, an activity module and a DataRepositoryComponent, and
 * build() refuses to proceed until all three are set. initialize() then links Provider objects in
 * dependency order: upstream adapters and module factories feed helper factories (PermissionUtils,
 * AppFlow, Navigation, the three booking use cases), which feed the presenter provider, which
 * feeds the activity's members injector. inject() is the only public entry after construction and
 * fills the activity's fields from that graph.
 */
package com.samsung.concierge.supports.appointment.book;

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
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;
import com.samsung.concierge.supports.usecase.CreateBookingUseCase;
import com.samsung.concierge.supports.usecase.CreateBookingUseCase_Factory;
import com.samsung.concierge.supports.usecase.GetBookingReasonsUseCase;
import com.samsung.concierge.supports.usecase.GetBookingReasonsUseCase_Factory;
import com.samsung.concierge.supports.usecase.GetBookingTimeSlotsUseCase;
import com.samsung.concierge.supports.usecase.GetBookingTimeSlotsUseCase_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBookAppointmentComponent implements BookAppointmentComponent {
  /**
   * Passed into the presenter factory so the presenter can receive member injection after
   * construction; it takes no providers of its own.
   */
  private MembersInjector<BookAppointmentPresenter> bookAppointmentPresenterMembersInjector;

  /**
   * Supplies the presenter's view, taken from the BookAppointmentPresenterModule given to the
   * Builder.
   */
  private Provider<BookAppointmentContract.View> provideBookAppointmentContractViewProvider;

  private Provider<AppointmentRepository> appointmentRepositoryProvider;

  private Provider<GetBookingReasonsUseCase> getBookingReasonsUseCaseProvider;

  private Provider<GetBookingTimeSlotsUseCase> getBookingTimeSlotsUseCaseProvider;

  private Provider<CreateBookingUseCase> createBookingUseCaseProvider;

  /**
   * Context from the DataRepositoryComponent, used by PermissionUtils and AppFlow; distinct from
   * provideContextProvider, which comes from the ActivityModule.
   */
  private Provider<Context> contextProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<Navigation> navigationProvider;

  private Provider<BookAppointmentPresenter> bookAppointmentPresenterProvider;

  private MembersInjector<BookAppointmentActivity> bookAppointmentActivityMembersInjector;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  /**
   * Context from the ActivityModule, used by Navigation and the presenter rather than the upstream
   * component's context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Reached only from Builder.build(), which has already rejected any missing input; the assert
   * runs only when the JVM has assertions enabled.
   */
  private DaggerBookAppointmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before a later factory receives it, because the factories take
   * the field's current value; reordering these steps can hand a factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Upstream adapters hold only the component reference here; the component is queried each time
    // get() is called.
    this.trackerProvider = new com_samsung_concierge_di_DataRepositoryComponent_tracker(builder.dataRepositoryComponent);

    this.navigatorProvider = new com_samsung_concierge_di_DataRepositoryComponent_navigator(builder.dataRepositoryComponent);

    this.appboyProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboy(builder.dataRepositoryComponent);

    this.appboyUserProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboyUser(builder.dataRepositoryComponent);

    this.conciergeCacheProvider = new com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(builder.dataRepositoryComponent);

    this.chinchillaServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(builder.dataRepositoryComponent);

    this.s3ServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_s3Service(builder.dataRepositoryComponent);

    this.contextProvider = new com_samsung_concierge_di_DataRepositoryComponent_context(builder.dataRepositoryComponent);

    // PermissionUtils is built from the upstream component's context, not the activity's.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_cmsService(builder.dataRepositoryComponent);

    // Needs the context, CMS, S3, chinchilla and cache providers, all assigned above; moving this
    // line earlier would pass nulls.
    this.appFlowProvider = AppFlow_Factory.create(contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);

    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);

    // Must precede the guest and offline flow factories, which both take this activity provider.
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);

    // Navigation combines the activity-module context with the cache, both user flows and the
    // tracker, so it must follow all five assignments above it.
    this.navigationProvider = Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);

    this.bookAppointmentPresenterMembersInjector = BookAppointmentPresenter_MembersInjector.create();

    this.provideBookAppointmentContractViewProvider = BookAppointmentPresenterModule_ProvideBookAppointmentContractViewFactory.create(builder.bookAppointmentPresenterModule);

    // All three booking use cases below read from this one repository provider.
    this.appointmentRepositoryProvider = new com_samsung_concierge_di_DataRepositoryComponent_appointmentRepository(builder.dataRepositoryComponent);

    // The no-op members injector means the use case gets nothing beyond its constructor argument.
    this.getBookingReasonsUseCaseProvider = GetBookingReasonsUseCase_Factory.create(MembersInjectors.<GetBookingReasonsUseCase>noOp(), appointmentRepositoryProvider);

    this.getBookingTimeSlotsUseCaseProvider = GetBookingTimeSlotsUseCase_Factory.create(MembersInjectors.<GetBookingTimeSlotsUseCase>noOp(), appointmentRepositoryProvider);

    this.createBookingUseCaseProvider = CreateBookingUseCase_Factory.create(MembersInjectors.<CreateBookingUseCase>noOp(), appointmentRepositoryProvider);

    // Arguments follow the factory's parameter order; the presenter gets the activity-module
    // context, its view, the cache, navigation and the three use cases.
    this.bookAppointmentPresenterProvider = BookAppointmentPresenter_Factory.create(bookAppointmentPresenterMembersInjector, provideContextProvider, provideBookAppointmentContractViewProvider, conciergeCacheProvider, navigationProvider, getBookingReasonsUseCaseProvider, getBookingTimeSlotsUseCaseProvider, createBookingUseCaseProvider);

    // Fourteen providers, in the order the activity injector expects; the presenter provider comes
    // last, so it must already be assigned.
    this.bookAppointmentActivityMembersInjector = BookAppointmentActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider, bookAppointmentPresenterProvider);
  }

  /**
   * Each call pulls values from the providers built in initialize() and assigns them to the given
   * activity's injectable members.
   */
  @Override
  public void inject(BookAppointmentActivity target) {
    bookAppointmentActivityMembersInjector.injectMembers(target);
  }

  /**
   * Collects the three required inputs; each setter returns the builder so calls can be chained,
   * and a repeated call replaces the earlier value.
   */
  public static final class Builder {
    private BookAppointmentPresenterModule bookAppointmentPresenterModule;

    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order and stop at the first gap. For example, with an activity module
     * and data component set but no presenter module, the second check throws
     * IllegalStateException naming BookAppointmentPresenterModule.
     */
    public BookAppointmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (bookAppointmentPresenterModule == null) {
        throw new IllegalStateException(BookAppointmentPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookAppointmentComponent(this);
    }

    /**
     * Null is rejected here rather than at build(), so the failure points at the offending call.
     */
    public Builder bookAppointmentPresenterModule(BookAppointmentPresenterModule bookAppointmentPresenterModule) {
      this.bookAppointmentPresenterModule = Preconditions.checkNotNull(bookAppointmentPresenterModule);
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
   * Adapts one accessor of the DataRepositoryComponent to a Provider; every get() asks the
   * component again, and a null result fails with the message below.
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

  /**
   * Same adapter pattern for the Navigator, which only the activity injector uses.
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
   * Same adapter pattern for IAppboy; like the AppboyUser adapter below, it feeds only the
   * activity injector.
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
   * The cache from this adapter is shared by AppFlow, both user flows, Navigation, the presenter
   * and the activity.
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
   * Used by AppFlow and the activity injector.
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
   * Backs contextProvider, so PermissionUtils and AppFlow see the upstream component's context.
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
   * Feeds AppFlow and the activity injector; it is assigned just before AppFlow in initialize().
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
   * Backs appointmentRepositoryProvider, the single data source shared by the reasons, time-slot
   * and booking use cases.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appointmentRepository implements Provider<AppointmentRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appointmentRepository(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppointmentRepository get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.appointmentRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
