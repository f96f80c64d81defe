/*
 * Fills a TreatDetailActivity's injectable fields from fourteen providers that the injector keeps.
 * create or the constructor captures the providers once. Each injectMembers call then hands the
 * base-activity fields to BaseActivity_MembersInjector and the main-activity fields to
 * MainActivity_MembersInjector, and finally assigns the two fields declared on TreatDetailActivity
 * itself. The concierge cache and navigation providers are each used in two steps of one
 * injection, so every injection asks them for values more than once.
 */
package com.samsung.concierge.treats.treatsdetail;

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

/**
 * Implements Dagger's MembersInjector contract, so one instance can be reused for any number of
 * activities. It keeps only providers, never the injected values.
 */
public final class TreatDetailActivity_MembersInjector implements MembersInjector<TreatDetailActivity> {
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

  private final Provider<TreatDetailPresenter> mTreatDetailPresenterProvider;

  /**
   * Each assert runs only when the JVM has assertions enabled. With them off, a null provider is
   * stored without complaint and shows up only when injectMembers uses it.
   */
  public TreatDetailActivity_MembersInjector(Provider<ITracker> mTrackerProvider,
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
      Provider<TreatDetailPresenter> mTreatDetailPresenterProvider) {  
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
    assert mTreatDetailPresenterProvider != null;
    this.mTreatDetailPresenterProvider = mTreatDetailPresenterProvider;
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor. The parameter order
   * must match the constructor's, since each position takes a differently typed Provider.
   */
  public static MembersInjector<TreatDetailActivity> create(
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
      Provider<TreatDetailPresenter> mTreatDetailPresenterProvider) {
    return new TreatDetailActivity_MembersInjector(mTrackerProvider, navigatorProvider, mAppboyProvider, mAppboyUserProvider, mConciergeCacheProvider, mChinchillaServiceProvider, mS3ServiceProvider, permissionUtilsProvider, mCmsServiceProvider, mAppFlowProvider, mNavigationProvider, mOfflineUserFlowProvider, mGuestUserFlowProvider, mTreatDetailPresenterProvider);
  }

  @Override
  public void injectMembers(TreatDetailActivity instance) {
    // Rejects a null activity up front, so no provider is called for an injection that cannot
    // complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each static helper is passed the provider itself, not a value obtained from it.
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
    // The same mConciergeCacheProvider given to the base injector above is passed again here for
    // MainActivity's own cache field. Whether both fields get one object depends on that
    // provider's scope.
    MainActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    MainActivity_MembersInjector.injectMOfflineUserFlow(instance, mOfflineUserFlowProvider);
    MainActivity_MembersInjector.injectMGuestUserFlow(instance, mGuestUserFlowProvider);
    // mNavigationProvider was already handed to MainActivity's injector above. This direct get
    // fills TreatDetailActivity's own mNavigation field, which must be at least package-visible
    // for this assignment to compile.
    instance.mNavigation = mNavigationProvider.get();
    // The presenter is obtained last, after every inherited field is set.
    instance.mTreatDetailPresenter = mTreatDetailPresenterProvider.get();
  }

}
