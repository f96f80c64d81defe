/*
 * Fills the dependency fields of a StoreDetailActivity from fourteen Providers held since
 * construction. injectMembers first fills the fields the activity inherits, through the static
 * helpers of the base-activity and main-activity injectors, and then sets the store-detail
 * presenter. By that point every inherited field is already in place. Providers are kept
 * unresolved until injectMembers runs, so each injection asks every Provider for its value at that
 * moment, and whether that value is shared or new is up to the Provider.
 */
package com.samsung.concierge.locateus.detail;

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

public final class StoreDetailActivity_MembersInjector implements MembersInjector<StoreDetailActivity> {
  /**
   * One Provider per injected field; the field order matches both the constructor and create, so a
   * new dependency has to be added in all three places in the same position.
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

  private final Provider<StoreDetailPresenter> mStoreDetailPresenterProvider;

  /**
   * Only stores the providers and resolves none of them, so building the injector cannot fail
   * because a dependency is not yet available.
   */
  public StoreDetailActivity_MembersInjector(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider, Provider<GuestUserFlow> mGuestUserFlowProvider, Provider<StoreDetailPresenter> mStoreDetailPresenterProvider) {  
      // Java assert statements run only when assertions are enabled, so otherwise a null provider
      // is accepted here and fails later, when injectMembers calls get on it.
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
      assert mStoreDetailPresenterProvider != null;
    this.mStoreDetailPresenterProvider = mStoreDetailPresenterProvider;
  }

  /**
   * Static factory that passes its fourteen arguments straight to the constructor in the same
   * order; it adds no checks of its own.
   */
  public static MembersInjector<StoreDetailActivity> create(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider, Provider<GuestUserFlow> mGuestUserFlowProvider, Provider<StoreDetailPresenter> mStoreDetailPresenterProvider) {  
      return new StoreDetailActivity_MembersInjector(mTrackerProvider, navigatorProvider, mAppboyProvider, mAppboyUserProvider, mConciergeCacheProvider, mChinchillaServiceProvider, mS3ServiceProvider, permissionUtilsProvider, mCmsServiceProvider, mAppFlowProvider, mNavigationProvider, mOfflineUserFlowProvider, mGuestUserFlowProvider, mStoreDetailPresenterProvider);
  }

  @Override
  public void injectMembers(StoreDetailActivity instance) {
    // A null activity fails at once with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited base-activity fields are filled first, each through the helper that belongs to the
    // class declaring the field.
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
    // Main-activity fields come next; like the base ones, they sit on a superclass and are reached
    // through its injector.
    MainActivity_MembersInjector.injectMNavigation(instance, mNavigationProvider);
    // The same cache provider also feeds the base-activity field above, so the two fields share an
    // instance only if that Provider returns one.
    MainActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    MainActivity_MembersInjector.injectMOfflineUserFlow(instance, mOfflineUserFlowProvider);
    MainActivity_MembersInjector.injectMGuestUserFlow(instance, mGuestUserFlowProvider);
    // The presenter is set last, so by this point every inherited field of the activity is already
    // filled.
    instance.mStoreDetailPresenter = mStoreDetailPresenterProvider.get();
  }
}
