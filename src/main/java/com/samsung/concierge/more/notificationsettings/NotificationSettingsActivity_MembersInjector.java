/*
 * Copies thirteen dependency providers into a NotificationSettingsActivity when injectMembers is
 * called. The constructor, or create, stores each Provider once. injectMembers then hands ten
 * providers to BaseActivity_MembersInjector helpers and four to MainActivity_MembersInjector
 * helpers, one of those four being the cache provider again. Last, it sets the activity's own
 * mConciergeCache with a direct get() call. The cache provider is the only one used in all three
 * stages. The injector keeps only providers and no per-activity state, so one instance can fill
 * any number of activities.
 */
package com.samsung.concierge.more.notificationsettings;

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

public final class NotificationSettingsActivity_MembersInjector implements MembersInjector<NotificationSettingsActivity> {
  /**
   * Fields hold Providers, not resolved objects. The only resolution visible here is the get()
   * call at the end of injectMembers.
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
   * Each null check runs only when Java assertions are enabled at runtime. With them off, a null
   * provider is stored silently, and the problem shows up later during injection instead of here.
   */
  public NotificationSettingsActivity_MembersInjector(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider, Provider<GuestUserFlow> mGuestUserFlowProvider) {  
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
  }

  /**
   * Static factory that only forwards to the constructor, so the argument order and the assertion
   * behaviour are identical.
   */
  public static MembersInjector<NotificationSettingsActivity> create(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider, Provider<GuestUserFlow> mGuestUserFlowProvider) {  
      return new NotificationSettingsActivity_MembersInjector(mTrackerProvider, navigatorProvider, mAppboyProvider, mAppboyUserProvider, mConciergeCacheProvider, mChinchillaServiceProvider, mS3ServiceProvider, permissionUtilsProvider, mCmsServiceProvider, mAppFlowProvider, mNavigationProvider, mOfflineUserFlowProvider, mGuestUserFlowProvider);  }

  @Override
  public void injectMembers(NotificationSettingsActivity instance) {
    // A null activity is rejected with a NullPointerException before any helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ten BaseActivity helpers run first, in the constructor's parameter order. Each receives
    // the Provider itself rather than a value.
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
    // The MainActivity helpers run after the base stage, and the cache provider is passed here a
    // second time.
    MainActivity_MembersInjector.injectMNavigation(instance, mNavigationProvider);
    MainActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    MainActivity_MembersInjector.injectMOfflineUserFlow(instance, mOfflineUserFlowProvider);
    MainActivity_MembersInjector.injectMGuestUserFlow(instance, mGuestUserFlowProvider);
    // The activity's own field is assigned last, after both helper stages. Whether it is the same
    // object the helpers received depends on how the provider is scoped, since every get() call
    // may resolve independently.
    instance.mConciergeCache = mConciergeCacheProvider.get();
  }
}
