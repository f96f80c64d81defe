/*
 * Injects every dependency of SupportsActivity, holding one provider per injected field and
 * resolving each provider at the moment injectMembers runs rather than at construction. The fields
 * are filled in class-hierarchy order: those declared by the base activity first, then those
 * declared by MainActivity, and last the presenter that SupportsActivity declares itself. The
 * activity's component calls injectMembers from the activity's onCreate, so none of these fields
 * may be read before that call returns.
 */
package com.samsung.concierge.supports;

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

public final class SupportsActivity_MembersInjector implements MembersInjector<SupportsActivity> {
  /**
   * Providers are stored instead of instances, so each injectMembers call asks for a fresh value
   * and the provider's own scoping decides whether instances are shared.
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
  private final Provider<SupportsPresenter> mSupportsPresenterProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider is stored
   * without complaint.
   */
  public SupportsActivity_MembersInjector(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider, Provider<GuestUserFlow> mGuestUserFlowProvider, Provider<SupportsPresenter> mSupportsPresenterProvider) {  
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
    assert mSupportsPresenterProvider != null;
    this.mSupportsPresenterProvider = mSupportsPresenterProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, and no extra checks of its
   * own.
   */
  public static MembersInjector<SupportsActivity> create(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider, Provider<GuestUserFlow> mGuestUserFlowProvider, Provider<SupportsPresenter> mSupportsPresenterProvider) {  
      return new SupportsActivity_MembersInjector(mTrackerProvider, navigatorProvider, mAppboyProvider, mAppboyUserProvider, mConciergeCacheProvider, mChinchillaServiceProvider, mS3ServiceProvider, permissionUtilsProvider, mCmsServiceProvider, mAppFlowProvider, mNavigationProvider, mOfflineUserFlowProvider, mGuestUserFlowProvider, mSupportsPresenterProvider);
  }

  @Override
  public void injectMembers(SupportsActivity instance) {
    // Fails with a clear message before any field is touched, so a null instance never leaves a
    // half-injected object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's fields go first, so anything later in this method can rely on the
    // tracker, cache and services being set.
    BaseActivity_MembersInjector.injectMTracker(instance, mTrackerProvider);
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectMAppboy(instance, mAppboyProvider);
    BaseActivity_MembersInjector.injectMAppboyUser(instance, mAppboyUserProvider);
    // The same cache provider also feeds MainActivity's cache field further down; whether both
    // fields get one shared object depends on that provider's scope.
    BaseActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    BaseActivity_MembersInjector.injectMChinchillaService(instance, mChinchillaServiceProvider);
    BaseActivity_MembersInjector.injectMS3Service(instance, mS3ServiceProvider);
    BaseActivity_MembersInjector.injectPermissionUtils(instance, permissionUtilsProvider);
    BaseActivity_MembersInjector.injectMCmsService(instance, mCmsServiceProvider);
    BaseActivity_MembersInjector.injectMAppFlow(instance, mAppFlowProvider);
    // MainActivity's own fields, including a second cache field separate from the base activity's.
    MainActivity_MembersInjector.injectMNavigation(instance, mNavigationProvider);
    MainActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    MainActivity_MembersInjector.injectMOfflineUserFlow(instance, mOfflineUserFlowProvider);
    MainActivity_MembersInjector.injectMGuestUserFlow(instance, mGuestUserFlowProvider);
    // Assigned directly because the field is package-private in the same package; get() runs once
    // for each injection.
    instance.mSupportsPresenter = mSupportsPresenterProvider.get();
  }
}
