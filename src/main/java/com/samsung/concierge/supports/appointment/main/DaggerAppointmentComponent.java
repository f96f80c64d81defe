/*
 * Builds the object graph for the appointment screen. A Builder collects an activity module, a
 * presenter module and a data repository component, and build() refuses to continue unless all
 * three are set. The constructor's initialize step wires each dependency as a Provider. Objects
 * owned by the data repository component are reached through small wrapper classes that call it
 * and reject null results. inject(AppointmentActivity) then hands the activity to a members
 * injector that draws on those providers, including one that assembles a new AppointmentPresenter
 * from the view, navigation, cache and three use cases.
 */
package com.samsung.concierge.supports.appointment.main;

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
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentres;
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentres_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;
import com.samsung.concierge.supports.usecase.GetAusServiceCenterUseCase;
import com.samsung.concierge.supports.usecase.GetAusServiceCenterUseCase_Factory;
import com.samsung.concierge.supports.usecase.GetBookingUseCase;
import com.samsung.concierge.supports.usecase.GetBookingUseCase_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppointmentComponent implements AppointmentComponent {
  /**
   * Assigned last in initialize() and used only by inject().
   */
  private MembersInjector<AppointmentActivity> appointmentActivityMembersInjector;
  private Provider<ITracker> trackerProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<IAppboy> appboyProvider;
  private Provider<AppboyUser> appboyUserProvider;
  private Provider<IConciergeCache> conciergeCacheProvider;
  private Provider<ChinchillaService> chinchillaServiceProvider;
  private Provider<S3Service> s3ServiceProvider;
  private Provider<Context> contextProvider;
  private Provider<PermissionUtils> permissionUtilsProvider;
  private Provider<CmsService> cmsServiceProvider;
  private Provider<AppFlow> appFlowProvider;
  /**
   * This context comes from the activity module, not from the data repository component like
   * contextProvider above. Navigation and the presenter take this one.
   */
  private Provider<Context> provideContextProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<GuestUserFlow> guestUserFlowProvider;
  private Provider<OfflineUserFlow> offlineUserFlowProvider;
  private Provider<Navigation> navigationProvider;
  private MembersInjector<AppointmentPresenter> appointmentPresenterMembersInjector;
  /**
   * Returns the view held by the AppointmentPresenterModule supplied to the builder.
   */
  private Provider<AppointmentContract.View> provideAppointmentContractViewProvider;
  private Provider<AppointmentRepository> appointmentRepositoryProvider;
  private Provider<GetBookingUseCase> getBookingUseCaseProvider;
  private Provider<LocateUsRepository> locateUsRepositoryProvider;
  private Provider<GetServiceCentres> getServiceCentresProvider;
  private Provider<GetAusServiceCenterUseCase> getAusServiceCenterUseCaseProvider;
  /**
   * Each call to get() builds a new presenter rather than returning a cached one.
   */
  private Provider<AppointmentPresenter> appointmentPresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already confirmed that all three inputs are
   * non-null.
   */
  private DaggerAppointmentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The wrapper providers built here do not call the data repository component until their own
   * get() runs. Statement order matters because each create call captures the provider fields
   * passed to it at that moment. Moving a line above the assignment of a field it uses would
   * capture null.
   */
  private void initialize(final Builder builder) {  
    this.trackerProvider = new TrackerProvider(builder.dataRepositoryComponent);
    this.navigatorProvider = new NavigatorProvider(builder.dataRepositoryComponent);
    this.appboyProvider = new AppboyProvider(builder.dataRepositoryComponent);
    this.appboyUserProvider = new AppboyUserProvider(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider = new ChinchillaServiceProvider(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new S3ServiceProvider(builder.dataRepositoryComponent);
    this.contextProvider = new ContextProvider(builder.dataRepositoryComponent);
    // Relies on contextProvider assigned just above, so PermissionUtils gets the data-repository
    // context, not the activity context.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);
    // AppFlow takes five providers, all of them assigned earlier in this method.
    this.appFlowProvider = AppFlow_Factory.create(contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);
    // Both activity-module factories read builder.activityModule, which build() has checked is
    // set.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    // Navigation combines the activity context, the cache, both user-flow providers and the
    // tracker, so it must come after all five assignments.
    this.navigationProvider = Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);
    this.appointmentPresenterMembersInjector = AppointmentPresenter_MembersInjector.create();
    this.provideAppointmentContractViewProvider = AppointmentPresenterModule_ProvideAppointmentContractViewFactory.create(builder.appointmentPresenterModule);
    this.appointmentRepositoryProvider = new AppointmentRepositoryProvider(builder.dataRepositoryComponent);
    // noOp() supplies a members injector that does nothing, so the use case receives only its
    // constructor argument.
    this.getBookingUseCaseProvider = GetBookingUseCase_Factory.create(MembersInjectors.<GetBookingUseCase>noOp(), appointmentRepositoryProvider);
    this.locateUsRepositoryProvider = new LocateUsRepositoryProvider(builder.dataRepositoryComponent);
    this.getServiceCentresProvider = GetServiceCentres_Factory.create(MembersInjectors.<GetServiceCentres>noOp(), locateUsRepositoryProvider);
    // Shares appointmentRepositoryProvider with the booking use case. Whether both see the same
    // repository depends on what the data repository component returns on each call.
    this.getAusServiceCenterUseCaseProvider = GetAusServiceCenterUseCase_Factory.create(MembersInjectors.<GetAusServiceCenterUseCase>noOp(), appointmentRepositoryProvider);
    // The presenter is built from the activity context and the presenter module's view rather than
    // from the data-repository context.
    this.appointmentPresenterProvider = AppointmentPresenter_Factory.create(appointmentPresenterMembersInjector, provideContextProvider, provideAppointmentContractViewProvider, conciergeCacheProvider, navigationProvider, getBookingUseCaseProvider, getServiceCentresProvider, getAusServiceCenterUseCaseProvider);
    // Built last because it takes fourteen providers, including the presenter provider, which it
    // draws on when inject() runs.
    this.appointmentActivityMembersInjector = AppointmentActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider, appointmentPresenterProvider);
  }

  @Override
  public void inject(AppointmentActivity activity) {  
    // Delegates to the members injector wired last in initialize(), so every provider it draws on
    // exists by the time an activity is passed in.
    appointmentActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three inputs the component needs. Each setter rejects null at once and returns
   * the builder for chaining, and calling the same setter again replaces the earlier value.
   */
  public static final class Builder {
    private AppointmentPresenterModule appointmentPresenterModule;
    private ActivityModule activityModule;
    private DataRepositoryComponent dataRepositoryComponent;

    /**
     * Private, so instances come only from DaggerAppointmentComponent.builder().
     */
    private Builder() {  
    }

    /**
     * Checks the activity module first, then the presenter module, then the data repository
     * component, so when several are missing only the first in that order is named. For example,
     * with only the data repository component set, the IllegalStateException names ActivityModule.
     */
    public AppointmentComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appointmentPresenterModule == null) {
        throw new IllegalStateException(AppointmentPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppointmentComponent(this);
    }

    public Builder appointmentPresenterModule(AppointmentPresenterModule appointmentPresenterModule) {  
      this.appointmentPresenterModule = Preconditions.checkNotNull(appointmentPresenterModule);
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
   * Each wrapper class below forwards get() to one method of the data repository component on
   * every call and caches nothing. A null result becomes a NullPointerException, so a missing
   * dependency fails at the point of use.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    /**
     * Stored without a null check, since build() has already ensured the component is set.
     */
    private final DataRepositoryComponent dataRepositoryComponent;

    TrackerProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {  
      ITracker provided = dataRepositoryComponent.tracker();
      // A null fails here, when get() is called, not when the component is built, because the
      // component method is called only now.
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class NavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    NavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {  
      Navigator provided = dataRepositoryComponent.navigator();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class AppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {  
      IAppboy provided = dataRepositoryComponent.appboy();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class AppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {  
      AppboyUser provided = dataRepositoryComponent.appboyUser();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * This provider is shared widely: AppFlow, the guest user flow, navigation, the presenter and
   * the activity injector all receive it.
   */
  private static class ConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {  
      IConciergeCache provided = dataRepositoryComponent.conciergeCache();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {  
      ChinchillaService provided = dataRepositoryComponent.chinchillaService();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class S3ServiceProvider implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    S3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {  
      S3Service provided = dataRepositoryComponent.s3Service();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Feeds only PermissionUtils and AppFlow.
   */
  private static class ContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ContextProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {  
      Context provided = dataRepositoryComponent.context();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class CmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    CmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {  
      CmsService provided = dataRepositoryComponent.cmsService();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Feeds both GetBookingUseCase and GetAusServiceCenterUseCase, calling the component again on
   * every get().
   */
  private static class AppointmentRepositoryProvider implements Provider<AppointmentRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppointmentRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppointmentRepository get() {  
      AppointmentRepository provided = dataRepositoryComponent.appointmentRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Used only by GetServiceCentres.
   */
  private static class LocateUsRepositoryProvider implements Provider<LocateUsRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    LocateUsRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public LocateUsRepository get() {  
      LocateUsRepository provided = dataRepositoryComponent.locateUsRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
