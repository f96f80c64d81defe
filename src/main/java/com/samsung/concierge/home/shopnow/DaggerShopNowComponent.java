/*
 * Builds the dependency graph for the shop now activity. Builder gathers the activity module, the
 * shop now presenter module and the parent DataRepositoryComponent, and the private constructor
 * calls initialize, which creates each provider once and links them. inject then fills a
 * ShopNowActivity through the members injector that initialize builds last. Values from the parent
 * are fetched through small adapter classes at get() time, not at setup. No provider here adds
 * caching of its own, so any sharing of instances depends on the factories and the parent.
 */
package com.samsung.concierge.home.shopnow;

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
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.home.domain.usecase.GetEStoreUseCase;
import com.samsung.concierge.home.domain.usecase.GetEStoreUseCase_Factory;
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
 * Wires the shop now screen: ActivityModule and ShopNowPresenterModule supply per-screen values, and
 * DataRepositoryComponent supplies the app-wide services and the home repository behind the e-store
 * use case.
 */
public final class DaggerShopNowComponent implements ShopNowComponent {
    /**
     * Every field is assigned once in initialize and only read afterwards. The fields hold
     * providers, so no dependency exists until something calls get().
     */
    private Provider<Navigation> navigationProvider;
    private MembersInjector<ShopNowPresenter> shopNowPresenterMembersInjector;
    /**
     * Used only to build the e-store use case provider.
     */
    private Provider<HomeRepository> homeRepositoryProvider;
    /**
     * Built over the home repository with a no-op members injector; the presenter factory is its
     * only consumer.
     */
    private Provider<GetEStoreUseCase> getEStoreUseCaseProvider;
    private Provider<Context> provideContextProvider;
    private Provider<IConciergeCache> conciergeCacheProvider;
    /**
     * Returns the view held by ShopNowPresenterModule; the presenter factory is its only consumer.
     */
    private Provider<ShopNowContract.View> provideShopNowContractViewProvider;
    private Provider<ShopNowPresenter> shopNowPresenterProvider;
    /**
     * The one injector inject() uses. It is built last because it takes the presenter provider and
     * most of the others.
     */
    private MembersInjector<ShopNowActivity> shopNowActivityMembersInjector;
    private Provider<IAppboy> appboyProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<ChinchillaService> chinchillaServiceProvider;
    private Provider<ITracker> trackerProvider;
    private Provider<AppboyUser> appboyUserProvider;
    private Provider<S3Service> s3ServiceProvider;
    private Provider<PermissionUtils> permissionUtilsProvider;
    private Provider<CmsService> cmsServiceProvider;
    private Provider<AppFlow> appFlowProvider;
    private Provider<OfflineUserFlow> offlineUserFlowProvider;
    private Provider<GuestUserFlow> guestUserFlowProvider;
    private Provider<Context> contextProvider;
    /**
     * The Activity from the activity module; both user flows are built from it.
     */
    private Provider<Activity> provideActivityProvider;

    private DaggerShopNowComponent(Builder builder) {
        // Java asserts run only when enabled, so nothing relies on this check; build() has already
        // rejected any missing input.
        assert builder != null;
        // initialize reads the builder only during this call, and the component keeps no reference
        // to it. The adapter providers do keep the parent component.
        initialize(builder);
    }

    /**
     * The Builder constructor is private, so this is the only way to get one; it starts with all
     * three inputs unset.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be assigned before the first factory that takes it, since a factory
     * receives the field's value at that moment. For example, moving contextProvider below
     * permissionUtilsProvider would hand PermissionUtils_Factory a null, and guestUserFlowProvider
     * and offlineUserFlowProvider must exist before navigationProvider.
     */
    private void initialize(final Builder builder) {
        // Creating an adapter calls nothing on the parent component; the parent's methods first
        // run when a consumer calls get().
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
        // All five inputs of AppFlow come from the parent component, so this provider does not
        // depend on either module.
        this.appFlowProvider =
                AppFlow_Factory.create(contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);
        // There are two Context sources. provideContextProvider comes from the ActivityModule and
        // feeds Navigation and the presenter; contextProvider comes from the parent component and
        // feeds PermissionUtils and AppFlow. Swapping them changes which Context those classes
        // get.
        this.provideContextProvider =
                ActivityModule_ProvideContextFactory.create(builder.activityModule);
        // The Activity from the activity module is the one input both user flows share;
        // GuestUserFlow also needs the cache.
        this.provideActivityProvider =
                ActivityModule_ProvideActivityFactory.create(builder.activityModule);
        this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
        // OfflineUserFlow needs only the Activity.
        this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
        // Navigation needs the activity Context, the cache, both user flows and the tracker. The
        // same provider goes to the presenter factory and to the activity injector, and whether
        // they receive the same Navigation object depends on Navigation_Factory.
        this.navigationProvider = Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider,
                trackerProvider);
        // create() takes no providers here; the result is still the first argument the presenter
        // factory expects.
        this.shopNowPresenterMembersInjector = ShopNowPresenter_MembersInjector.create();
        this.homeRepositoryProvider = new DataRepositoryHomeRepositoryProvider(builder.dataRepositoryComponent);
        // MembersInjectors.noOp() performs no injection, so the use case receives nothing after it
        // is built; its only listed input is the home repository provider.
        this.getEStoreUseCaseProvider = GetEStoreUseCase_Factory.create(
                MembersInjectors.<GetEStoreUseCase>noOp(), homeRepositoryProvider);
        // The view comes from the presenter module passed to the builder.
        this.provideShopNowContractViewProvider =
                ShopNowPresenterModule_ProvideShopNowContractViewFactory.create(builder.shopNowPresenterModule);
        // The argument order must match ShopNowPresenter_Factory.create: injector, activity
        // Context, cache, e-store use case, navigation, view.
        this.shopNowPresenterProvider =
                ShopNowPresenter_Factory.create(shopNowPresenterMembersInjector, provideContextProvider, conciergeCacheProvider,
                        getEStoreUseCaseProvider, navigationProvider, provideShopNowContractViewProvider);
        // Arguments must follow the parameter order of ShopNowActivity_MembersInjector.create.
        // The generic types all differ, so a swap fails to compile. conciergeCacheProvider and
        // navigationProvider are each passed once but used for two fields.
        this.shopNowActivityMembersInjector =
                ShopNowActivity_MembersInjector.create(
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
                        shopNowPresenterProvider);
    }

    @Override
    public void inject(ShopNowActivity shopNowActivity) {
        // The activity's fields are filled by the injector built at the end of initialize; this
        // component adds no step of its own before or after that call.
        shopNowActivityMembersInjector.injectMembers(shopNowActivity);
    }

    /**
     * All three inputs are required. Setters reject null at once and build() rejects any that were
     * never set, so a built component never holds a null module.
     */
    public static final class Builder {
        /**
         * These are plain fields that build() never clears, so a second build() on the same
         * builder creates a second component from the same inputs.
         */
        private ShopNowPresenterModule shopNowPresenterModule;
        private ActivityModule activityModule;
        private DataRepositoryComponent dataRepositoryComponent;

        private Builder() {
        }

        /**
         * The checks run in this order, so when several inputs are missing the message names
         * ActivityModule.
         */
        public ShopNowComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (shopNowPresenterModule == null) {
                throw new IllegalStateException(
                        ShopNowPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (dataRepositoryComponent == null) {
                throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
            }
            // Reached only once all three checks pass; the new component reads the three fields
            // inside its constructor.
            return new DaggerShopNowComponent(this);
        }

        /**
         * Calling a setter again replaces the earlier value, and returning this lets the three
         * setters be chained in any order.
         */
        public Builder shopNowPresenterModule(ShopNowPresenterModule shopNowPresenterModule) {
            this.shopNowPresenterModule = Preconditions.checkNotNull(shopNowPresenterModule);
            return this;
        }

        /**
         * Supplies the Activity and the activity Context that Navigation, both user flows and the
         * presenter receive.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Backs every adapter provider below; the component calls into it only when one of those
         * providers is asked for a value.
         */
        public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
            return this;
        }
    }

    /**
     * Adapts parent component methods to Provider. Nothing is cached, so each get() asks the
     * parent again, and a null answer throws NullPointerException with the message below. The
     * adapters that follow use the same pattern.
     */
    private static class DataRepositoryTrackerProvider implements Provider<ITracker> {
        /**
         * The tracker reaches Navigation and the activity injector.
         */
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryTrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public ITracker get() {
            // dataRepositoryComponent is not null here, because build() rejects a missing parent
            // before initialize creates any adapter.
            return Preconditions.checkNotNull(
                    dataRepositoryComponent.tracker(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the activity injector takes the navigator.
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
     * Only the activity injector takes the Appboy instance.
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
     * Only the activity injector takes the Appboy user.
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
     * The cache is the most shared value: AppFlow, GuestUserFlow, Navigation, the presenter and
     * the activity injector each take this provider.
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
     * Consumed by AppFlow and by the activity injector.
     */
    private static class DataRepositoryChinchillaServiceProvider
            implements
            Provider<ChinchillaService> {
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
     * Consumed by AppFlow and by the activity injector.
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
     * This Context comes from the parent component and is separate from the activity Context in
     * provideContextProvider.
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
     * Consumed by AppFlow and by the activity injector.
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
     * Reaches the screen only through GetEStoreUseCase; nothing else in initialize takes it.
     */
    private static class DataRepositoryHomeRepositoryProvider implements Provider<HomeRepository> {
        private final DataRepositoryComponent dataRepositoryComponent;

        DataRepositoryHomeRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
            this.dataRepositoryComponent = dataRepositoryComponent;
        }

        @Override
        public HomeRepository get() {
            // A null repository fails here, at the first get(), not when the component is built.
            return Preconditions.checkNotNull(
                    dataRepositoryComponent.homeRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
