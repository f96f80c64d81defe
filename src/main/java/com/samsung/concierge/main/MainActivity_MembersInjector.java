/*
 * Copies dependencies from thirteen providers into the fields of a MainActivity. The constructor,
 * reached through create(), stores each provider. injectMembers() first fills the fields handled
 * by BaseActivity_MembersInjector, then assigns MainActivity's own four fields by calling get() on
 * the matching provider. The static inject methods at the end each set one of those four fields
 * from a given provider.
 */
package com.samsung.concierge.main;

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
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so each injectMembers call fetches fresh results from them.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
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
   * The asserts reject null providers only when assertions are enabled; otherwise a null provider
   * is stored as given.
   */
  public MainActivity_MembersInjector(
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
   * Forwards its arguments unchanged to the constructor; DaggerMainComponent passes its providers
   * in this same order.
   */
  public static MembersInjector<MainActivity> create(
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
    return new MainActivity_MembersInjector(mTrackerProvider, navigatorProvider, mAppboyProvider, mAppboyUserProvider, mConciergeCacheProvider, mChinchillaServiceProvider, mS3ServiceProvider, permissionUtilsProvider, mCmsServiceProvider, mAppFlowProvider, mNavigationProvider, mOfflineUserFlowProvider, mGuestUserFlowProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects a null target before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first through the base injector's static methods, and each of
    // those receives the provider itself rather than a value.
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
    // MainActivity's own fields are set after the base ones, each by one get() call made at this
    // point.
    instance.mNavigation = mNavigationProvider.get();
    // Assigns instance.mConciergeCache from the same provider that injectMConciergeCache on the
    // base injector received above.
    instance.mConciergeCache = mConciergeCacheProvider.get();
    instance.mOfflineUserFlow = mOfflineUserFlowProvider.get();
    instance.mGuestUserFlow = mGuestUserFlowProvider.get();
  }

  /**
   * Sets only mNavigation with a single get() call; the three methods below work the same way for
   * their own field.
   */
  public static void injectMNavigation(MainActivity instance, Provider<Navigation> mNavigationProvider) {
    instance.mNavigation = mNavigationProvider.get();
  }

  public static void injectMConciergeCache(MainActivity instance, Provider<IConciergeCache> mConciergeCacheProvider) {
    instance.mConciergeCache = mConciergeCacheProvider.get();
  }

  public static void injectMOfflineUserFlow(MainActivity instance, Provider<OfflineUserFlow> mOfflineUserFlowProvider) {
    instance.mOfflineUserFlow = mOfflineUserFlowProvider.get();
  }

  public static void injectMGuestUserFlow(MainActivity instance, Provider<GuestUserFlow> mGuestUserFlowProvider) {
    instance.mGuestUserFlow = mGuestUserFlowProvider.get();
  }
}
