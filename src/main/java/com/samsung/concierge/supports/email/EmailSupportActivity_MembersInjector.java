/*
 * Fills the dependency fields of an EmailSupportActivity after it has been created, using fourteen
 * providers passed in through create or the constructor. injectMembers works down the class chain:
 * inherited base-activity fields are set through BaseActivity_MembersInjector's static helpers,
 * then main-activity fields through MainActivity_MembersInjector's, and finally the two fields the
 * activity declares itself are assigned directly. The cache provider is used at all three levels,
 * so each level's cache field comes from its own get() call, and whether those calls return the
 * same object depends on how that provider is scoped. Injection has to finish before the activity
 * reads any of these fields.
 */
package com.samsung.concierge.supports.email;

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

public final class EmailSupportActivity_MembersInjector implements MembersInjector<EmailSupportActivity> {
  private final Provider<ITracker> mTrackerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IAppboy> mAppboyProvider;

  private final Provider<AppboyUser> mAppboyUserProvider;

  /**
   * Used three times per injection: once by the base-activity helper, once by the main-activity
   * helper, and once in the direct assignment at the end.
   */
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
   * Called once per injectMembers, so each injection asks this provider for a presenter.
   */
  private final Provider<EmailSupportPresenter> mPresenterProvider;

  /**
   * The asserts fire only when the JVM runs with assertions enabled; otherwise a null provider is
   * stored and fails later, when injectMembers uses it.
   */
  public EmailSupportActivity_MembersInjector(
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
      Provider<EmailSupportPresenter> mPresenterProvider) {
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
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Forwards straight to the constructor, with the parameters in the same order.
   */
  public static MembersInjector<EmailSupportActivity> create(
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
      Provider<EmailSupportPresenter> mPresenterProvider) {
    return new EmailSupportActivity_MembersInjector(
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
        mPresenterProvider);
  }

  @Override
  public void injectMembers(EmailSupportActivity instance) {
    // A null activity fails fast, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself rather than a value, and the superclass fields are
    // filled first.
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
    // Fields of the intermediate main-activity class; the cache provider is passed here a second
    // time.
    MainActivity_MembersInjector.injectMNavigation(instance, mNavigationProvider);
    MainActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    MainActivity_MembersInjector.injectMOfflineUserFlow(instance, mOfflineUserFlowProvider);
    MainActivity_MembersInjector.injectMGuestUserFlow(instance, mGuestUserFlowProvider);
    // The activity's own cache field gets a third get() from the same provider, after the
    // inherited cache fields are set.
    instance.mConciergeCache = mConciergeCacheProvider.get();
    // The presenter is fetched last, when every inherited field is already set.
    instance.mPresenter = mPresenterProvider.get();
  }
}
