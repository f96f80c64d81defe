/*
 * Assembles the object graph for the appointment detail screen and injects it into
 * SGApptDetailActivity. Callers set three inputs on the Builder: the presenter module, the
 * activity module and the data repository component. build() rejects a missing input, and the
 * constructor runs initialize(), which assigns every provider field once, in dependency order.
 * Shared objects such as the tracker, cache, services and appointment repository arrive through
 * small nested providers that call the data repository component on each get() and reject a null
 * result. inject() then fills the activity's fields through the activity members injector.
 */
package com.samsung.concierge.appointment.detail;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.usecase.CancelApptSchedule;
import com.samsung.concierge.appointment.domain.usecase.CancelApptSchedule_Factory;
import com.samsung.concierge.appointment.domain.usecase.CreateApptSchedule;
import com.samsung.concierge.appointment.domain.usecase.CreateApptSchedule_Factory;
import com.samsung.concierge.appointment.domain.usecase.GetApptBranches;
import com.samsung.concierge.appointment.domain.usecase.GetApptBranches_Factory;
import com.samsung.concierge.appointment.domain.usecase.GetApptServices;
import com.samsung.concierge.appointment.domain.usecase.GetApptServices_Factory;
import com.samsung.concierge.appointment.domain.usecase.GetAvailableSchedules;
import com.samsung.concierge.appointment.domain.usecase.GetAvailableSchedules_Factory;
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
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSGApptDetailComponent implements SGApptDetailComponent {
  /**
   * Context from the data repository component, used by PermissionUtils and AppFlow;
   * provideContextProvider below is a separate Context that comes from the activity module.
   */
  private Provider<Context> contextProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  /**
   * Appointment schedule supplied by the presenter module and passed to the presenter factory.
   */
  private Provider<AppointmentSchedule> providesApptScheduleProvider;

  private Provider<SGAppointmentRepository> SGAppointmentRepositoryProvider;

  private Provider<GetApptBranches> getApptBranchesProvider;

  private Provider<GetApptServices> getApptServicesProvider;

  private Provider<CreateApptSchedule> createApptScheduleProvider;

  private Provider<CancelApptSchedule> cancelApptScheduleProvider;

  private Provider<GetAvailableSchedules> getAvailableSchedulesProvider;

  /**
   * The presenter's contract view, taken from the presenter module.
   */
  private Provider<SGApptDetailContract.View> providesApptDetailContractViewProvider;

  private Provider<SGApptDetailPresenter> sGApptDetailPresenterProvider;

  /**
   * Handed to the presenter factory as its first argument.
   */
  private MembersInjector<SGApptDetailPresenter> sGApptDetailPresenterMembersInjector;

  /**
   * Assigned last in initialize(), and inject() goes through it.
   */
  private MembersInjector<SGApptDetailActivity> sGApptDetailActivityMembersInjector;

  /**
   * Context from the activity module, used by Navigation and the presenter instead of the
   * component's context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Private, so a component is reached only through Builder.build(), which has already checked all
   * three inputs.
   */
  private DaggerSGApptDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers; a fresh Builder starts with all three inputs unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call or constructor receives the current value of the provider
   * fields passed to it. A field must therefore be assigned before any later line passes it, or a
   * null would be captured.
   */
  private void initialize(final Builder builder) {

    // The component is not queried here; each wrapper stores it and calls it only from get().
    this.trackerProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_tracker(builder.dataRepositoryComponent);

    this.navigatorProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_navigator(
            builder.dataRepositoryComponent);

    this.appboyProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_appboy(builder.dataRepositoryComponent);

    this.appboyUserProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_appboyUser(
            builder.dataRepositoryComponent);

    this.conciergeCacheProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(
            builder.dataRepositoryComponent);

    this.chinchillaServiceProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(
            builder.dataRepositoryComponent);

    this.s3ServiceProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_s3Service(
            builder.dataRepositoryComponent);

    this.contextProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_context(
            builder.dataRepositoryComponent);

    // Uses contextProvider, which is assigned just above.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_cmsService(
            builder.dataRepositoryComponent);

    // Takes five providers, all assigned earlier in this method.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);

    // Built from the activity module, separate from contextProvider, and passed on to Navigation
    // and the presenter.
    this.provideContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);

    // Assigned before the two user flows below, since both of them take it.
    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // GuestUserFlow also reads the concierge cache.
    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);

    // Takes the activity module's context rather than the component's, plus the cache, both user
    // flows and the tracker.
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);

    // Created before the presenter factory, which takes it as its first argument.
    this.sGApptDetailPresenterMembersInjector = SGApptDetailPresenter_MembersInjector.create();

    // The presenter module comes from the builder, where build() has already ensured it is set.
    this.providesApptScheduleProvider =
        SGApptDetailPresenterModule_ProvidesApptScheduleFactory.create(
            builder.sGApptDetailPresenterModule);

    // One repository provider is shared by all five use case factories below.
    this.SGAppointmentRepositoryProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_SGAppointmentRepository(
            builder.dataRepositoryComponent);

    // The no-op members injector does no field injection on GetApptBranches; the next four use
    // cases follow the same pattern.
    this.getApptBranchesProvider =
        GetApptBranches_Factory.create(
            MembersInjectors.<GetApptBranches>noOp(), SGAppointmentRepositoryProvider);

    this.getApptServicesProvider =
        GetApptServices_Factory.create(
            MembersInjectors.<GetApptServices>noOp(), SGAppointmentRepositoryProvider);

    // Booking and cancelling are separate use cases, each given the same repository provider.
    this.createApptScheduleProvider =
        CreateApptSchedule_Factory.create(
            MembersInjectors.<CreateApptSchedule>noOp(), SGAppointmentRepositoryProvider);

    this.cancelApptScheduleProvider =
        CancelApptSchedule_Factory.create(
            MembersInjectors.<CancelApptSchedule>noOp(), SGAppointmentRepositoryProvider);

    this.getAvailableSchedulesProvider =
        GetAvailableSchedules_Factory.create(
            MembersInjectors.<GetAvailableSchedules>noOp(), SGAppointmentRepositoryProvider);

    // Drawn from the presenter module like the schedule, and assigned before the presenter factory
    // that takes it.
    this.providesApptDetailContractViewProvider =
        SGApptDetailPresenterModule_ProvidesApptDetailContractViewFactory.create(
            builder.sGApptDetailPresenterModule);

    // Argument order must match the factory's create signature: members injector, context, cache,
    // navigation, schedule, the five use cases, then the view.
    this.sGApptDetailPresenterProvider =
        SGApptDetailPresenter_Factory.create(
            sGApptDetailPresenterMembersInjector,
            provideContextProvider,
            conciergeCacheProvider,
            navigationProvider,
            providesApptScheduleProvider,
            getApptBranchesProvider,
            getApptServicesProvider,
            createApptScheduleProvider,
            cancelApptScheduleProvider,
            getAvailableSchedulesProvider,
            providesApptDetailContractViewProvider);

    // Receives fourteen providers in the order the create method declares, ending with the
    // presenter provider built just above.
    this.sGApptDetailActivityMembersInjector =
        SGApptDetailActivity_MembersInjector.create(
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
            guestUserFlowProvider,
            sGApptDetailPresenterProvider);
  }

  /**
   * Fills the activity's injected fields; the component keeps no reference to the activity.
   */
  @Override
  public void inject(SGApptDetailActivity targetActivity) {
    sGApptDetailActivityMembersInjector.injectMembers(targetActivity);
  }

  /**
   * Collects the three required inputs. Each setter returns the builder for chaining, and calling
   * a setter a second time replaces the earlier value.
   */
  public static final class Builder {
    private SGApptDetailPresenterModule sGApptDetailPresenterModule;

    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * The checks run in a fixed order, so the first missing input is the one reported. Example:
     * with only activityModule set, the second check fails, and its message is the presenter
     * module's canonical class name followed by must be set.
     */
    public SGApptDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (sGApptDetailPresenterModule == null) {
        throw new IllegalStateException(
            SGApptDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSGApptDetailComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null is
     * rejected here rather than at build().
     */
    public Builder sGApptDetailPresenterModule(SGApptDetailPresenterModule sGApptDetailPresenterModule) {
      this.sGApptDetailPresenterModule = Preconditions.checkNotNull(sGApptDetailPresenterModule);
      return this;
    }

    /**
     * Required; supplies the Activity and the context used by Navigation and the presenter.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Required; every nested provider below reads from this component.
     */
    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Delegating provider: it holds the component, calls tracker() on each get() and keeps nothing,
   * so any caching is up to the component. A null result throws NullPointerException with the
   * given message. Its value feeds Navigation and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_tracker
      implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_tracker(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegating pattern for the navigator, which only the activity injector takes.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_navigator
      implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_navigator(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to appboy(); only the activity injector takes this provider.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appboy
      implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboy(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to appboyUser(); the activity injector is again its only user.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appboyUser
      implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboyUser(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboyUser(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The most widely used provider: AppFlow, GuestUserFlow, Navigation, the presenter and the
   * activity injector all take it.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_conciergeCache
      implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.conciergeCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds AppFlow and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_chinchillaService
      implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.chinchillaService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the previous provider, it feeds AppFlow and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_s3Service
      implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_s3Service(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs contextProvider, used by PermissionUtils and AppFlow; a null context from the component
   * fails here when get() is called.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_context
      implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_context(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the CMS service to AppFlow and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_cmsService
      implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_cmsService(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only source of the appointment repository in this component; all five use case factories
   * share it.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_SGAppointmentRepository
      implements Provider<SGAppointmentRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_SGAppointmentRepository(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public SGAppointmentRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.SGAppointmentRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
