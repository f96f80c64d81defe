/*
 * Fills the dependency fields of an SGBookApptActivity from fourteen providers. The constructor,
 * or the static create method, stores one provider per dependency. injectMembers then hands them
 * on in a fixed order: first to the BaseActivity_MembersInjector helpers, then to the
 * MainActivity_MembersInjector helpers, and last it sets the activity's own presenter field. The
 * concierge cache provider is shared by both helper groups, so the same provider serves both cache
 * fields.
 */
package com.samsung.concierge.appointment.book;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.activities.BaseActivity_MembersInjector;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.main.MainActivity_MembersInjector;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SGBookApptActivity_MembersInjector implements MembersInjector<SGBookApptActivity> {
    /**
     * Providers are stored rather than values, so nothing is fetched until injectMembers runs for
     * a given activity.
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
    private final Provider<SGBookApptPresenter> mBookApptPresenterProvider;

    /**
     * Parameters are taken in the same order as the fields and as create's parameters. The asserts
     * only run when the JVM has assertions enabled, so without them a null provider is stored and
     * surfaces later, inside injectMembers.
     */
    public SGBookApptActivity_MembersInjector(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider, Provider<GuestUserFlow> mGuestUserFlowProvider, Provider<SGBookApptPresenter> mBookApptPresenterProvider) {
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
        assert mBookApptPresenterProvider != null;
        this.mBookApptPresenterProvider = mBookApptPresenterProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface, so callers depend only on
     * injectMembers.
     */
    public static MembersInjector<SGBookApptActivity> create(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider, Provider<GuestUserFlow> mGuestUserFlowProvider, Provider<SGBookApptPresenter> mBookApptPresenterProvider) {
        return new SGBookApptActivity_MembersInjector(mTrackerProvider, navigatorProvider, mAppboyProvider, mAppboyUserProvider, mConciergeCacheProvider, mChinchillaServiceProvider, mS3ServiceProvider, permissionUtilsProvider, mCmsServiceProvider, mAppFlowProvider, mNavigationProvider, mOfflineUserFlowProvider, mGuestUserFlowProvider, mBookApptPresenterProvider);
    }

    @Override
    public void injectMembers(SGBookApptActivity instance) {
        // A null activity is rejected before any field is touched, so injection never leaves an
        // activity half-filled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base class fields are filled first, then MainActivity's, then this activity's own
            // field. Each helper call receives the provider itself, not a value taken from it.
            BaseActivity_MembersInjector.injectMTracker(instance, this.mTrackerProvider);
            BaseActivity_MembersInjector.injectNavigator(instance, this.navigatorProvider);
            BaseActivity_MembersInjector.injectMAppboy(instance, this.mAppboyProvider);
            BaseActivity_MembersInjector.injectMAppboyUser(instance, this.mAppboyUserProvider);
            // This concierge cache provider is passed again to MainActivity_MembersInjector below,
            // so one provider backs both fields.
            BaseActivity_MembersInjector.injectMConciergeCache(instance, this.mConciergeCacheProvider);
            BaseActivity_MembersInjector.injectMChinchillaService(instance, this.mChinchillaServiceProvider);
            BaseActivity_MembersInjector.injectMS3Service(instance, this.mS3ServiceProvider);
            BaseActivity_MembersInjector.injectPermissionUtils(instance, this.permissionUtilsProvider);
            BaseActivity_MembersInjector.injectMCmsService(instance, this.mCmsServiceProvider);
            BaseActivity_MembersInjector.injectMAppFlow(instance, this.mAppFlowProvider);
            // From here the MainActivity helpers are used, because SGBookApptActivity is accepted
            // where they expect their own activity type.
            MainActivity_MembersInjector.injectMNavigation(instance, this.mNavigationProvider);
            MainActivity_MembersInjector.injectMConciergeCache(instance, this.mConciergeCacheProvider);
            MainActivity_MembersInjector.injectMOfflineUserFlow(instance, this.mOfflineUserFlowProvider);
            MainActivity_MembersInjector.injectMGuestUserFlow(instance, this.mGuestUserFlowProvider);
            // The presenter is the only field set directly here. It is taken from its provider at
            // injection time, so the presenter is built when the activity is injected.
            instance.mBookApptPresenter = this.mBookApptPresenterProvider.get();
        }
    }
}
