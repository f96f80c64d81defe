/*
 * Fills the injectable members of OnlineStoreActivity from fourteen providers. The constructor
 * stores the providers in the order the component passes them. injectMembers first hands providers
 * to the BaseActivity and MainActivity injector helpers for inherited members, then assigns the
 * two fields OnlineStoreActivity declares itself by calling get. No provider is asked for a value
 * until injectMembers runs, so the component must be fully initialized first.
 */
package com.samsung.concierge.home.onlinestore;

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

public final class OnlineStoreActivity_MembersInjector implements MembersInjector<OnlineStoreActivity> {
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
   * Consulted only at the very end of injectMembers, after every inherited member has been
   * handled.
   */
  private final Provider<OnlineStorePresenter> mPresenterProvider;

  /**
   * The asserts reject null providers only when assertions are enabled. Otherwise a null is stored
   * silently and fails only once injectMembers uses it.
   */
  public OnlineStoreActivity_MembersInjector(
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
      Provider<OnlineStorePresenter> mPresenterProvider) {  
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
   * Static entry point used by the component. Its parameters are positional and must keep the same
   * order as the constructor's.
   */
  public static MembersInjector<OnlineStoreActivity> create(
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
      Provider<OnlineStorePresenter> mPresenterProvider) {
    return new OnlineStoreActivity_MembersInjector(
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
  public void injectMembers(OnlineStoreActivity instance) {
    // Fails fast with a clear message, before any helper touches the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first ten calls go through the BaseActivity_MembersInjector helpers, in the same order
    // as the constructor parameters.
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
    // The MainActivity helpers run only after all the BaseActivity ones. The cache provider used
    // at the BaseActivity level is passed again here, so both levels draw on one provider.
    MainActivity_MembersInjector.injectMNavigation(instance, mNavigationProvider);
    MainActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    MainActivity_MembersInjector.injectMOfflineUserFlow(instance, mOfflineUserFlowProvider);
    MainActivity_MembersInjector.injectMGuestUserFlow(instance, mGuestUserFlowProvider);
    // OnlineStoreActivity's own mNavigation field is assigned through a separate get call. Whether
    // it holds the same Navigation as the inherited member depends on the provider.
    instance.mNavigation = mNavigationProvider.get();
    // The presenter is requested last. Its inputs come from the component's providers, not from
    // the fields set above.
    instance.mPresenter = mPresenterProvider.get();
  }
}
