/*
 * Fills the injectable fields of SGAppointmentActivity and its superclasses from fourteen
 * providers supplied at construction. injectMembers() works from the top of the class hierarchy
 * down. It sets the base-activity fields through BaseActivity_MembersInjector, then the
 * main-activity fields through MainActivity_MembersInjector, and last the activity's own presenter
 * field. The presenter is fetched with get() at the moment of injection.
 */
package com.samsung.concierge.appointment;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SGAppointmentActivity}.
 */
public final class SGAppointmentActivity_MembersInjector implements MembersInjector<SGAppointmentActivity> {
    /**
     * Kept for the injector's whole lifetime, so the same providers serve every activity instance
     * passed to injectMembers().
     */
    private final Provider<ITracker> mTrackerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<IAppboy> mAppboyProvider;
    private final Provider<AppboyUser> mAppboyUserProvider;
    private final Provider<IConciergeCache> mConciergeCacheProvider;
    private final Provider<ChinchillaService> mChinchillaServiceProvider;
    private final Provider<S3Service> mS3ServiceProvider;
    private final Provider<PermissionUtils> permissionUtilsProvider;
    private final Provider<CmsService> mCmsServiceProvider;
    private final Provider<AppFlow> mAppFlowProvider;
    private final Provider<Navigation> mNavigationProvider;
    private final Provider<OfflineUserFlow> mOfflineUserFlowProvider;
    private final Provider<GuestUserFlow> mGuestUserFlowProvider;
    private final Provider<SGAppointmentPresenter> mAppointmentPresenterProvider;

    /**
     * The asserts run only when assertions are enabled. Without them, a null provider is stored
     * and fails only when injection uses it.
     */
    public SGAppointmentActivity_MembersInjector(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider, Provider<GuestUserFlow> mGuestUserFlowProvider, Provider<SGAppointmentPresenter> mAppointmentPresenterProvider) {
        assert mTrackerProvider != null;
        this.mTrackerProvider = mTrackerProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert mAppboyProvider != null;
        this.mAppboyProvider = mAppboyProvider;
        assert mAppboyUserProvider != null;
        this.mAppboyUserProvider = mAppboyUserProvider;
        assert mConciergeCacheProvider != null;
        this.mConciergeCacheProvider = mConciergeCacheProvider;
        assert mChinchillaServiceProvider != null;
        this.mChinchillaServiceProvider = mChinchillaServiceProvider;
        assert mS3ServiceProvider != null;
        this.mS3ServiceProvider = mS3ServiceProvider;
        assert permissionUtilsProvider != null;
        this.permissionUtilsProvider = permissionUtilsProvider;
        assert mCmsServiceProvider != null;
        this.mCmsServiceProvider = mCmsServiceProvider;
        assert mAppFlowProvider != null;
        this.mAppFlowProvider = mAppFlowProvider;
        assert mNavigationProvider != null;
        this.mNavigationProvider = mNavigationProvider;
        assert mOfflineUserFlowProvider != null;
        this.mOfflineUserFlowProvider = mOfflineUserFlowProvider;
        assert mGuestUserFlowProvider != null;
        this.mGuestUserFlowProvider = mGuestUserFlowProvider;
        assert mAppointmentPresenterProvider != null;
        this.mAppointmentPresenterProvider = mAppointmentPresenterProvider;
    }

    /**
     * Static factory used by the component. It passes the arguments straight to the constructor in
     * the same order.
     */
    public static MembersInjector<SGAppointmentActivity> create(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider, Provider<GuestUserFlow> mGuestUserFlowProvider, Provider<SGAppointmentPresenter> mAppointmentPresenterProvider) {
        return new SGAppointmentActivity_MembersInjector(mTrackerProvider, navigatorProvider, mAppboyProvider, mAppboyUserProvider, mConciergeCacheProvider, mChinchillaServiceProvider, mS3ServiceProvider, permissionUtilsProvider, mCmsServiceProvider, mAppFlowProvider, mNavigationProvider, mOfflineUserFlowProvider, mGuestUserFlowProvider, mAppointmentPresenterProvider);
    }


    @Override
    public void injectMembers(SGAppointmentActivity instance) {
        // An explicit check that runs whether or not assertions are enabled, so a null instance
        // fails before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-activity fields come first, starting with the tracker and navigator.
        com.samsung.concierge.activities.BaseActivity_MembersInjector.injectMTracker(instance, mTrackerProvider);
        com.samsung.concierge.activities.BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
        com.samsung.concierge.activities.BaseActivity_MembersInjector.injectMAppboy(instance, mAppboyProvider);
        com.samsung.concierge.activities.BaseActivity_MembersInjector.injectMAppboyUser(instance, mAppboyUserProvider);
        // The cache provider set here is passed again below for the main-activity layer, so both
        // layers draw on the same provider.
        com.samsung.concierge.activities.BaseActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
        com.samsung.concierge.activities.BaseActivity_MembersInjector.injectMChinchillaService(instance, mChinchillaServiceProvider);
        com.samsung.concierge.activities.BaseActivity_MembersInjector.injectMS3Service(instance, mS3ServiceProvider);
        com.samsung.concierge.activities.BaseActivity_MembersInjector.injectPermissionUtils(instance, permissionUtilsProvider);
        com.samsung.concierge.activities.BaseActivity_MembersInjector.injectMCmsService(instance, mCmsServiceProvider);
        com.samsung.concierge.activities.BaseActivity_MembersInjector.injectMAppFlow(instance, mAppFlowProvider);
        // Main-activity layer: navigation, cache and the two user-flow objects.
        com.samsung.concierge.main.MainActivity_MembersInjector.injectMNavigation(instance, mNavigationProvider);
        com.samsung.concierge.main.MainActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
        com.samsung.concierge.main.MainActivity_MembersInjector.injectMOfflineUserFlow(instance, mOfflineUserFlowProvider);
        com.samsung.concierge.main.MainActivity_MembersInjector.injectMGuestUserFlow(instance, mGuestUserFlowProvider);
        // The presenter field has no access modifier and is assigned directly. This class must
        // therefore stay in the same package as SGAppointmentActivity.
        instance.mAppointmentPresenter = mAppointmentPresenterProvider.get();
    }
}
