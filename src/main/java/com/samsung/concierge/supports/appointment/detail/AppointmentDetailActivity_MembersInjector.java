/*
 * Fills the fields of an AppointmentDetailActivity from fourteen providers handed in at
 * construction. The providers are only stored, and injectMembers is what pulls from them, so one
 * injector can serve many activity instances. Injection runs in a fixed order: ten fields go
 * through the BaseActivity_MembersInjector helpers, then four through the
 * MainActivity_MembersInjector helpers, and the presenter is assigned last, directly on the
 * instance. The cache provider is passed to both helper groups, so one provider feeds two fields.
 */
package com.samsung.concierge.supports.appointment.detail;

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

public final class AppointmentDetailActivity_MembersInjector implements MembersInjector<AppointmentDetailActivity> {
  /**
   * Providers, not resolved values, are kept here, so nothing is requested from them until
   * injectMembers runs.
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

  /**
   * This is the only provider this class reads itself: its get() result is written straight to the
   * activity's mAppointmentDetailPresenter field.
   */
  private final Provider<AppointmentDetailPresenter> mAppointmentDetailPresenterProvider;

  public AppointmentDetailActivity_MembersInjector(
      Provider<ITracker> mTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IAppboy> mAppboyProvider,
      Provider<AppboyUser> mAppboyUserProvider,
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<ChinchillaService> mChinchillaServiceProvider,
      Provider<S3Service> mS3ServiceProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<CmsService> mCmsServiceProvider,
      Provider<AppFlow> mAppFlowProvider,
      Provider<Navigation> mNavigationProvider,
      Provider<OfflineUserFlow> mOfflineUserFlowProvider,
      Provider<GuestUserFlow> mGuestUserFlowProvider,
      Provider<AppointmentDetailPresenter> mAppointmentDetailPresenterProvider) {
    // These null checks run only when Java assertions are enabled. With assertions off, a null
    // provider is stored without complaint and only shows up once injection reaches it.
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
    assert mAppointmentDetailPresenterProvider != null;
    this.mAppointmentDetailPresenterProvider = mAppointmentDetailPresenterProvider;
  }

  /**
   * Static factory that passes the fourteen providers, in the same order, to the constructor.
   * Callers see only the MembersInjector interface.
   */
  public static MembersInjector<AppointmentDetailActivity> create(
      Provider<ITracker> mTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IAppboy> mAppboyProvider,
      Provider<AppboyUser> mAppboyUserProvider,
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<ChinchillaService> mChinchillaServiceProvider,
      Provider<S3Service> mS3ServiceProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<CmsService> mCmsServiceProvider,
      Provider<AppFlow> mAppFlowProvider,
      Provider<Navigation> mNavigationProvider,
      Provider<OfflineUserFlow> mOfflineUserFlowProvider,
      Provider<GuestUserFlow> mGuestUserFlowProvider,
      Provider<AppointmentDetailPresenter> mAppointmentDetailPresenterProvider) {
    return new AppointmentDetailActivity_MembersInjector(
        mTrackerProvider,
        navigatorProvider,
        mAppboyProvider,
        mAppboyUserProvider,
        mConciergeCacheProvider,
        mChinchillaServiceProvider,
        mS3ServiceProvider,
        permissionUtilsProvider,
        mCmsServiceProvider,
        mAppFlowProvider,
        mNavigationProvider,
        mOfflineUserFlowProvider,
        mGuestUserFlowProvider,
        mAppointmentDetailPresenterProvider);
  }

  @Override
  public void injectMembers(AppointmentDetailActivity instance) {
    // A null target fails here with a NullPointerException, before any helper is called or any
    // field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-level fields go first. Each helper receives the instance together with its matching
    // provider.
    BaseActivity_MembersInjector.injectMTracker(instance, mTrackerProvider);
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectMAppboy(instance, mAppboyProvider);
    BaseActivity_MembersInjector.injectMAppboyUser(instance, mAppboyUserProvider);
    BaseActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    BaseActivity_MembersInjector.injectMChinchillaService(instance, mChinchillaServiceProvider);
    BaseActivity_MembersInjector.injectMS3Service(instance, mS3ServiceProvider);
    BaseActivity_MembersInjector.injectPermissionUtils(instance, permissionUtilsProvider);
    BaseActivity_MembersInjector.injectMCmsService(instance, mCmsServiceProvider);
    BaseActivity_MembersInjector.injectMAppFlow(instance, mAppFlowProvider);
    // The four MainActivity-level fields come next. mConciergeCacheProvider is used again here
    // after being handed to the base helper above.
    MainActivity_MembersInjector.injectMNavigation(instance, mNavigationProvider);
    MainActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    MainActivity_MembersInjector.injectMOfflineUserFlow(instance, mOfflineUserFlowProvider);
    MainActivity_MembersInjector.injectMGuestUserFlow(instance, mGuestUserFlowProvider);
    // Assigned last and resolved right away through get(). Calling injectMembers again on the same
    // activity overwrites it with a fresh get() result.
    instance.mAppointmentDetailPresenter = mAppointmentDetailPresenterProvider.get();
  }
}
