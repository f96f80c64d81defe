/*
 * Fills the dependencies a DiagnosticActivity inherits, following Dagger's MembersInjector
 * contract. Thirteen providers are given once through create and kept in final fields. Each
 * injectMembers call then hands every provider to the static inject helper named for its member on
 * BaseActivity_MembersInjector or MainActivity_MembersInjector. No member declared by
 * DiagnosticActivity itself is injected here; only the parent-class ones are.
 */
package com.samsung.concierge.diagnostic;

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

public final class DiagnosticActivity_MembersInjector implements
        MembersInjector<DiagnosticActivity> {
  /**
   * The first ten providers go to BaseActivity_MembersInjector helpers. The last three go to
   * MainActivity_MembersInjector, which also receives mConciergeCacheProvider a second time.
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

  public DiagnosticActivity_MembersInjector(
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
      Provider<GuestUserFlow> mGuestUserFlowProvider) {  
    // These checks run only when the runtime has Java assertions enabled. Without that, a null
    // provider is stored without any complaint.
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
   * Passes its arguments to the constructor unchanged. Every parameter has a different Provider
   * type, so swapping two arguments fails to compile instead of mixing up dependencies.
   */
  public static MembersInjector<DiagnosticActivity> create(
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
      Provider<GuestUserFlow> mGuestUserFlowProvider) {
    return new DiagnosticActivity_MembersInjector(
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
        mGuestUserFlowProvider);
  }

  @Override
  public void injectMembers(DiagnosticActivity instance) {
    // A null target is rejected with NullPointerException before any member is touched, so a
    // failed call leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent-class members are filled first, BaseActivity's ten and then MainActivity's four, each
    // from the provider kept for it.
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
    MainActivity_MembersInjector.injectMNavigation(instance, mNavigationProvider);
    // The same cache provider is passed again because MainActivity_MembersInjector has its own
    // helper for a member of that name, apart from the one filled through
    // BaseActivity_MembersInjector.
    MainActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    MainActivity_MembersInjector.injectMOfflineUserFlow(instance, mOfflineUserFlowProvider);
    MainActivity_MembersInjector.injectMGuestUserFlow(instance, mGuestUserFlowProvider);
  }
}
