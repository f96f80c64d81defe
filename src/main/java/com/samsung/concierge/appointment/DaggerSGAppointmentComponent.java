/*
 * Builds the object graph for the appointment screen. A Builder collects an ActivityModule, an
 * SGAppointmentPresenterModule and a DataRepositoryComponent. build() checks that all three are
 * present and passes the Builder to the constructor, and initialize() turns those inputs into a
 * chain of Provider objects. App-wide dependencies come from the DataRepositoryComponent through
 * small adapter providers, each of which forwards get() to one component method. Activity-bound
 * ones come from ActivityModule factories. The chain ends in one members injector for
 * SGAppointmentActivity, which inject(activity) uses to fill the activity's fields.
 */
package com.samsung.concierge.appointment;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;
import com.samsung.concierge.appointment.domain.usecase.GetApptSchedules;
import com.samsung.concierge.appointment.domain.usecase.GetApptSchedules_Factory;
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

public final class DaggerSGAppointmentComponent implements SGAppointmentComponent {
    /**
     * Each provider field is written once, in initialize(). After that it is read only by later
     * steps of initialize() and by the activity injector.
     */
    private Provider<AppboyUser> appboyUserProvider;
    private Provider<IAppboy> appboyProvider;
    private Provider<IConciergeCache> conciergeCacheProvider;
    private Provider<ChinchillaService> chinchillaServiceProvider;
    private Provider<S3Service> s3ServiceProvider;
    /**
     * contextProvider reads the Context from the DataRepositoryComponent, while
     * provideContextProvider comes from the ActivityModule. PermissionUtils and AppFlow get the
     * first; Navigation and the presenter get the second. Swapping the two would change which
     * Context each of them receives.
     */
    private Provider<Context> contextProvider;
    private Provider<PermissionUtils> permissionUtilsProvider;
    private Provider<CmsService> cmsServiceProvider;
    private Provider<AppFlow> appFlowProvider;
    private Provider<ITracker> trackerProvider;
    private Provider<Context> provideContextProvider;
    private Provider<Activity> provideActivityProvider;
    private Provider<GuestUserFlow> guestUserFlowProvider;
    private Provider<OfflineUserFlow> offlineUserFlowProvider;
    private Provider<Navigation> navigationProvider;
    private Provider<Navigator> navigatorProvider;
    /**
     * Handed to the presenter factory. It is created with no providers of its own.
     */
    private MembersInjector<SGAppointmentPresenter> sGAppointmentPresenterMembersInjector;
    private Provider<SGAppointmentRepository> SGAppointmentRepositoryProvider;
    private Provider<GetApptSchedules> getApptSchedulesProvider;
    private Provider<SGAppointmentContract.View> provideAppointmentContractViewProvider;
    private Provider<SGAppointmentPresenter> sGAppointmentPresenterProvider;
    private MembersInjector<SGAppointmentActivity> sGAppointmentActivityMembersInjector;

    /**
     * Private, so the only way in is Builder.build(), which has already rejected missing inputs.
     * The assert runs only when assertions are enabled; otherwise a null builder would fail inside
     * initialize().
     */
    private DaggerSGAppointmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for callers; the Builder constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory call captures provider fields as they stand at that moment,
     * so a field must be assigned before any line that passes it on. For example, moving the
     * contextProvider assignment below the PermissionUtils_Factory call would hand that factory
     * null.
     */
    private void initialize(final Builder builder) {
        this.trackerProvider = new DataRepositoryTrackerProvider(builder.dataRepositoryComponent);
        this.navigatorProvider = new DataRepositoryNavigatorProvider(builder.dataRepositoryComponent);
        this.appboyProvider = new DataRepositoryAppboyProvider(builder.dataRepositoryComponent);
        this.appboyUserProvider = new DataRepositoryAppboyUserProvider(builder.dataRepositoryComponent);
        this.conciergeCacheProvider = new DataRepositoryConciergeCacheProvider(builder.dataRepositoryComponent);
        this.chinchillaServiceProvider = new DataRepositoryChinchillaServiceProvider(builder.dataRepositoryComponent);
        this.s3ServiceProvider = new DataRepositoryS3ServiceProvider(builder.dataRepositoryComponent);
        this.contextProvider = new DataRepositoryContextProvider(builder.dataRepositoryComponent);
        this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
        this.cmsServiceProvider = new DataRepositoryCmsServiceProvider(builder.dataRepositoryComponent);
        // AppFlow is built entirely from repository-component providers: the context, the three
        // network services and the cache.
        this.appFlowProvider =
                AppFlow_Factory.create(
                        contextProvider,
                        cmsServiceProvider,
                        s3ServiceProvider,
                        chinchillaServiceProvider,
                        conciergeCacheProvider);
        // From here on, Context and Activity come from the ActivityModule, which the activity
        // constructs around itself.
        this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
        this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
        // Both user flows take the Activity provider. GuestUserFlow also takes the shared cache
        // provider.
        this.guestUserFlowProvider =
                GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
        this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
        // Navigation combines the activity-module context, the cache, both user flows and the
        // tracker, so those four providers must already be assigned.
        this.navigationProvider =
                Navigation_Factory.create(
                        provideContextProvider,
                        conciergeCacheProvider,
                        guestUserFlowProvider,
                        offlineUserFlowProvider,
                        trackerProvider);
        this.sGAppointmentPresenterMembersInjector = SGAppointmentPresenter_MembersInjector.create();
        this.SGAppointmentRepositoryProvider = new DataRepositorySGAppointmentRepositoryProvider(builder.dataRepositoryComponent);
        // A no-op members injector means GetApptSchedules gets no field injection; only the
        // repository provider is supplied to its factory.
        this.getApptSchedulesProvider = GetApptSchedules_Factory.create(
                MembersInjectors.<GetApptSchedules>noOp(),
                SGAppointmentRepositoryProvider);
        // The view comes from the presenter module, which the activity builds around its fragment.
        this.provideAppointmentContractViewProvider = SGAppointmentPresenterModule_ProvideAppointmentContractViewFactory.create(builder.sGAppointmentPresenterModule);
        // The presenter is assembled from the activity-module context, the schedule use case and
        // that view.
        this.sGAppointmentPresenterProvider = SGAppointmentPresenter_Factory.create(
                sGAppointmentPresenterMembersInjector,
                provideContextProvider,
                getApptSchedulesProvider,
                provideAppointmentContractViewProvider);
        // Receives every provider built above. The single conciergeCacheProvider is later used for
        // both the base-class and the main-activity cache fields.
        this.sGAppointmentActivityMembersInjector =
                SGAppointmentActivity_MembersInjector.create(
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
                        sGAppointmentPresenterProvider);
    }

    /**
     * Calling this again re-runs the injector and reassigns every field, calling get() on the
     * providers again.
     */
    @Override
    public void inject(SGAppointmentActivity activity) {
        sGAppointmentActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Adapts the component's s3Service() to a Provider. get() asks the component on every call
     * instead of storing the result. Preconditions.checkNotNull turns a null from the component
     * into a NullPointerException carrying the message below.
     */
    private static class DataRepositoryS3ServiceProvider implements Provider<S3Service> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryS3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public S3Service get() {
            return Preconditions.checkNotNull(
                    dataRepositoryComponent.s3Service(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding and null check as above, for cmsService().
     */
    private static class DataRepositoryCmsServiceProvider implements Provider<CmsService> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryCmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public CmsService get() {
            return Preconditions.checkNotNull(
                    dataRepositoryComponent.cmsService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to conciergeCache(). This one provider feeds GuestUserFlow, AppFlow, Navigation and
     * two activity fields.
     */
    private static class DataRepositoryConciergeCacheProvider implements Provider<IConciergeCache> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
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
     * Forwards to chinchillaService() and rejects a null result.
     */
    private static class DataRepositoryChinchillaServiceProvider implements Provider<ChinchillaService> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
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
     * Forwards to context(). This is the repository-level Context, which is distinct from the
     * ActivityModule one.
     */
    private static class DataRepositoryContextProvider implements Provider<Context> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryContextProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    dataRepositoryComponent.context(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to appboyUser() and rejects a null result.
     */
    private static class DataRepositoryAppboyUserProvider implements Provider<AppboyUser> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryAppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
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
     * Forwards to appboy() and rejects a null result.
     */
    private static class DataRepositoryAppboyProvider implements Provider<IAppboy> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryAppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public IAppboy get() {
            return Preconditions.checkNotNull(
                    dataRepositoryComponent.appboy(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to tracker(). Used both by Navigation and by the activity's base-class field.
     */
    private static class DataRepositoryTrackerProvider implements Provider<ITracker> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryTrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public ITracker get() {
            return Preconditions.checkNotNull(
                    dataRepositoryComponent.tracker(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to navigator(). Used only for the activity's base-class field.
     */
    private static class DataRepositoryNavigatorProvider implements Provider<Navigator> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryNavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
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
     * Forwards to SGAppointmentRepository(), which is the only data source GetApptSchedules
     * receives here.
     */
    private static class DataRepositorySGAppointmentRepositoryProvider implements Provider<SGAppointmentRepository> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositorySGAppointmentRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public SGAppointmentRepository get() {
            return Preconditions.checkNotNull(
                    dataRepositoryComponent.SGAppointmentRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters can be called in any order and return this for chaining. A second call to the same
     * setter replaces the earlier value.
     */
    public static final class Builder {
        private SGAppointmentPresenterModule sGAppointmentPresenterModule;

        private ActivityModule activityModule;

        private DataRepositoryComponent dataRepositoryComponent;

        private Builder() {
        }

        /**
         * Checks the activity module first, then the presenter module, then the data component.
         * For example, if all three are missing, the exception names ActivityModule.
         */
        public SGAppointmentComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (sGAppointmentPresenterModule == null) {
                throw new IllegalStateException(SGAppointmentPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (dataRepositoryComponent == null) {
                throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSGAppointmentComponent(this);
        }

        /**
         * Rejects null right away via checkNotNull, so build() only has to detect setters that
         * were never called.
         */
        public Builder sGAppointmentPresenterModule(SGAppointmentPresenterModule sGAppointmentPresenterModule) {
            this.sGAppointmentPresenterModule = Preconditions.checkNotNull(sGAppointmentPresenterModule);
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
}
