/*
 * Builds the object graph that fills an SGBookApptActivity's injected members, drawing on three
 * inputs gathered by the nested Builder: an SGBookApptPresenterModule, an ActivityModule and a
 * DataRepositoryComponent. build() rejects any missing input, and the private constructor then
 * runs initialize(), which wires every Provider field from those inputs and from each other.
 * Nothing is fetched yet at that point: the DataRepositoryComponent adapter classes call its
 * accessors only when their get() runs, which happens when inject() passes the activity to the
 * activity members injector. That injector pulls from all its providers, including the presenter
 * provider, which in turn pulls the use cases, the repository and the module values.
 */
package com.samsung.concierge.appointment.book;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;
import com.samsung.concierge.appointment.domain.usecase.CreateApptSchedule;
import com.samsung.concierge.appointment.domain.usecase.CreateApptSchedule_Factory;
import com.samsung.concierge.appointment.domain.usecase.GetApptBranches;
import com.samsung.concierge.appointment.domain.usecase.GetApptBranches_Factory;
import com.samsung.concierge.appointment.domain.usecase.GetApptSchedules;
import com.samsung.concierge.appointment.domain.usecase.GetApptSchedules_Factory;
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

/**
 * Each instance serves one activity, because the ActivityModule and presenter module it is built
 * from hold that activity's state; the Builder is the only way to create one.
 */
public final class DaggerSGBookApptComponent implements SGBookApptComponent {
    /**
     * Application-level Context taken from DataRepositoryComponent; feeds PermissionUtils, AppFlow
     * and the activity injector, while provideContextProvider below comes from the ActivityModule
     * instead.
     */
    private Provider<Context> contextProvider;
    private Provider<IAppboy> appboyProvider;
    private Provider<AppboyUser> appboyUserProvider;
    private Provider<IConciergeCache> conciergeCacheProvider;
    private Provider<ChinchillaService> chinchillaServiceProvider;
    private Provider<S3Service> s3ServiceProvider;
    private Provider<PermissionUtils> permissionUtilsProvider;
    private Provider<CmsService> cmsServiceProvider;
    private Provider<AppFlow> appFlowProvider;
    /**
     * Context from the ActivityModule; Navigation and the presenter use this one rather than the
     * DataRepositoryComponent context.
     */
    private Provider<Context> provideContextProvider;
    private Provider<Activity> provideActivityProvider;
    private Provider<GuestUserFlow> guestUserFlowProvider;
    private Provider<OfflineUserFlow> offlineUserFlowProvider;
    private Provider<Navigation> navigationProvider;
    private Provider<ITracker> trackerProvider;
    private Provider<Navigator> navigatorProvider;
    private MembersInjector<SGBookApptPresenter> sGBookApptPresenterMembersInjector;
    /**
     * Yields the string the presenter module was built with, which the activity reads from its
     * launching intent.
     */
    private Provider<String> provideNricNumberProvider;
    /**
     * One repository provider shared by all five appointment use-case factories.
     */
    private Provider<SGAppointmentRepository> SGAppointmentRepositoryProvider;
    private Provider<GetApptBranches> getApptBranchesProvider;
    private Provider<GetApptServices> getApptServicesProvider;
    private Provider<GetAvailableSchedules> getAvailableSchedulesProvider;
    private Provider<CreateApptSchedule> createApptScheduleProvider;
    private Provider<GetApptSchedules> getApptSchedulesProvider;
    /**
     * Supplies the view object held by the presenter module, which the activity sets to its
     * fragment.
     */
    private Provider<SGBookApptContract.View> provideBookApptContractViewProvider;
    private Provider<SGBookApptPresenter> sGBookApptPresenterProvider;
    /**
     * Final link of the graph; inject() delegates to it, and it holds the presenter provider among
     * its fourteen providers.
     */
    private MembersInjector<SGBookApptActivity> sGBookApptActivityMembersInjector;

    /**
     * Only build() calls this, after checking all three inputs, so the assert adds nothing when
     * assertions are disabled.
     */
    private DaggerSGBookApptComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.trackerProvider = new DataRepositoryComponentTrackerProvider(builder.dataRepositoryComponent);
        this.navigatorProvider = new DataRepositoryComponentNavigatorProvider(builder.dataRepositoryComponent);
        this.appboyProvider = new DataRepositoryComponentAppboyProvider(builder.dataRepositoryComponent);
        this.appboyUserProvider = new DataRepositoryComponentAppboyUserProvider(builder.dataRepositoryComponent);
        this.conciergeCacheProvider =
                new DataRepositoryComponentConciergeCacheProvider(builder.dataRepositoryComponent);
        this.chinchillaServiceProvider =
                new DataRepositoryComponentChinchillaServiceProvider(builder.dataRepositoryComponent);
        this.s3ServiceProvider = new DataRepositoryComponentS3ServiceProvider(builder.dataRepositoryComponent);
        this.contextProvider = new DataRepositoryComponentContextProvider(builder.dataRepositoryComponent);
        // Uses the DataRepositoryComponent context, not the activity one.
        this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
        this.cmsServiceProvider = new DataRepositoryComponentCmsServiceProvider(builder.dataRepositoryComponent);
        this.appFlowProvider = AppFlow_Factory.create(contextProvider,
                                                      cmsServiceProvider,
                                                      s3ServiceProvider,
                                                      chinchillaServiceProvider,
                                                      conciergeCacheProvider);
        // From here the ActivityModule supplies the Context and Activity used by the
        // activity-bound flows.
        this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
        this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
        // Guest and offline flows take the Activity; the guest flow also reads the shared cache.
        this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
        this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
        // Navigation combines the activity context, the cache, both user flows and the tracker, so
        // those five must already be assigned.
        this.navigationProvider = Navigation_Factory.create(provideContextProvider,
                                                            conciergeCacheProvider,
                                                            guestUserFlowProvider,
                                                            offlineUserFlowProvider,
                                                            trackerProvider);
        // Created with no providers, so the presenter factory gets no extra dependencies for field
        // injection.
        this.sGBookApptPresenterMembersInjector = SGBookApptPresenter_MembersInjector.create();
        this.provideNricNumberProvider =
                SGBookApptPresenterModule_ProvideNricNumberFactory.create(builder.sGBookApptPresenterModule);
        this.SGAppointmentRepositoryProvider =
                new DataRepositoryComponentSGAppointmentRepositoryProvider(builder.dataRepositoryComponent);
        // The no-op members injectors mean each use case receives only the repository provider
        // through its factory; whether calls share one repository instance depends on what
        // DataRepositoryComponent returns.
        this.getApptBranchesProvider = GetApptBranches_Factory.create(MembersInjectors.<GetApptBranches>noOp(),
                                                                      SGAppointmentRepositoryProvider);
        this.getApptServicesProvider = GetApptServices_Factory.create(MembersInjectors.<GetApptServices>noOp(),
                                                                      SGAppointmentRepositoryProvider);
        this.getAvailableSchedulesProvider = GetAvailableSchedules_Factory.create(
                MembersInjectors.<GetAvailableSchedules>noOp(),
                SGAppointmentRepositoryProvider);
        this.createApptScheduleProvider = CreateApptSchedule_Factory.create(MembersInjectors.<CreateApptSchedule>noOp(),
                                                                            SGAppointmentRepositoryProvider);
        this.getApptSchedulesProvider = GetApptSchedules_Factory.create(MembersInjectors.<GetApptSchedules>noOp(),
                                                                        SGAppointmentRepositoryProvider);
        // Both presenter-module values (the string and the view) come from the same module
        // instance passed to the Builder.
        this.provideBookApptContractViewProvider =
                SGBookApptPresenterModule_ProvideBookApptContractViewFactory.create(builder.sGBookApptPresenterModule);
        // The presenter draws the activity context, the module string, the cache, the five use
        // cases and the module view, so all of them are set above.
        this.sGBookApptPresenterProvider = SGBookApptPresenter_Factory.create(sGBookApptPresenterMembersInjector,
                                                                              provideContextProvider,
                                                                              provideNricNumberProvider,
                                                                              conciergeCacheProvider,
                                                                              getApptBranchesProvider,
                                                                              getApptServicesProvider,
                                                                              getAvailableSchedulesProvider,
                                                                              createApptScheduleProvider,
                                                                              getApptSchedulesProvider,
                                                                              provideBookApptContractViewProvider);
        // Assigned last because it takes nearly every provider above, the presenter provider
        // included.
        this.sGBookApptActivityMembersInjector = SGBookApptActivity_MembersInjector.create(trackerProvider,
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
                                                                                           sGBookApptPresenterProvider);
    }

    /**
     * Callers reach this only through build(), so initialize() has always run and the injector is
     * non-null.
     */
    @Override
    public void inject(SGBookApptActivity into) {
        sGBookApptActivityMembersInjector.injectMembers(into);
    }

    /**
     * Each DataRepositoryComponent adapter below follows the same pattern: it keeps the component
     * and calls the matching accessor on every get(), failing with a NullPointerException carrying
     * the message if that accessor returns null.
     */
    private static class DataRepositoryComponentContextProvider implements Provider<Context> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryComponentContextProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(dataRepositoryComponent.context(),
                                              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to appboy(); only the activity injector uses it.
     */
    private static class DataRepositoryComponentAppboyProvider implements Provider<IAppboy> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryComponentAppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public IAppboy get() {
            return Preconditions.checkNotNull(dataRepositoryComponent.appboy(),
                                              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to appboyUser(); only the activity injector uses it.
     */
    private static class DataRepositoryComponentAppboyUserProvider implements Provider<AppboyUser> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryComponentAppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public AppboyUser get() {
            return Preconditions.checkNotNull(dataRepositoryComponent.appboyUser(),
                                              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to s3Service(); used by AppFlow and the activity injector.
     */
    private static class DataRepositoryComponentS3ServiceProvider implements Provider<S3Service> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryComponentS3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public S3Service get() {
            return Preconditions.checkNotNull(dataRepositoryComponent.s3Service(),
                                              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to chinchillaService(); used by AppFlow and the activity injector.
     */
    private static class DataRepositoryComponentChinchillaServiceProvider implements Provider<ChinchillaService> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryComponentChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public ChinchillaService get() {
            return Preconditions.checkNotNull(dataRepositoryComponent.chinchillaService(),
                                              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to cmsService(); used by AppFlow and the activity injector.
     */
    private static class DataRepositoryComponentCmsServiceProvider implements Provider<CmsService> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryComponentCmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public CmsService get() {
            return Preconditions.checkNotNull(dataRepositoryComponent.cmsService(),
                                              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to conciergeCache(), the most widely shared dependency: AppFlow, GuestUserFlow,
     * Navigation, the presenter and the activity injector all take it.
     */
    private static class DataRepositoryComponentConciergeCacheProvider implements Provider<IConciergeCache> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryComponentConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public IConciergeCache get() {
            return Preconditions.checkNotNull(dataRepositoryComponent.conciergeCache(),
                                              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to SGAppointmentRepository(); every use-case factory draws its repository through
     * this adapter.
     */
    private static class DataRepositoryComponentSGAppointmentRepositoryProvider
            implements Provider<SGAppointmentRepository> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryComponentSGAppointmentRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public SGAppointmentRepository get() {
            return Preconditions.checkNotNull(dataRepositoryComponent.SGAppointmentRepository(),
                                              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to tracker(); used by Navigation and the activity injector.
     */
    private static class DataRepositoryComponentTrackerProvider implements Provider<ITracker> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryComponentTrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public ITracker get() {
            return Preconditions.checkNotNull(dataRepositoryComponent.tracker(),
                                              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to navigator(); only the activity injector uses it.
     */
    private static class DataRepositoryComponentNavigatorProvider implements Provider<Navigator> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryComponentNavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public Navigator get() {
            return Preconditions.checkNotNull(dataRepositoryComponent.navigator(),
                                              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the three required inputs; setters reject null at once and build() rejects any that
     * were never set, so initialize() always sees all three.
     */
    public static final class Builder {
        private SGBookApptPresenterModule sGBookApptPresenterModule;
        private ActivityModule activityModule;
        private DataRepositoryComponent dataRepositoryComponent;

        private Builder() {}

        /**
         * Checks run in a fixed order, so when several inputs are missing only the first, the
         * ActivityModule, is named in the exception.
         */
        public SGBookApptComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (sGBookApptPresenterModule == null) {
                throw new IllegalStateException(SGBookApptPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (dataRepositoryComponent == null) {
                throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSGBookApptComponent(this);
        }

        /**
         * A second call replaces the earlier module; passing null throws here rather than in
         * build().
         */
        public Builder sGBookApptPresenterModule(SGBookApptPresenterModule sGBookApptPresenterModule) {
            this.sGBookApptPresenterModule = Preconditions.checkNotNull(sGBookApptPresenterModule);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * The activity passes the application's DataRepositoryComponent here, so these lookups
         * reach application-wide objects.
         */
        public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
            return this;
        }
    }
}
