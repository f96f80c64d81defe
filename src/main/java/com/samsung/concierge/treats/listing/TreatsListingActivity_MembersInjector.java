/*
 * Fills a TreatsListingActivity's injectable members from fourteen providers. The constructor, or
 * the static create factory, stores one provider per dependency and fetches nothing from them.
 * injectMembers then rejects a null activity and hands the providers to
 * BaseActivity_MembersInjector's helpers first, then to MainActivity_MembersInjector's helpers.
 * Only after those does it set the treats listing presenter field itself. The concierge cache
 * provider feeds both a base-activity field and a main-activity field, so it is shared across the
 * two layers.
 */
package com.samsung.concierge.treats.listing;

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

public final class TreatsListingActivity_MembersInjector implements MembersInjector<TreatsListingActivity> {
  /**
   * Each field holds a provider rather than a value, so the dependency is resolved only when
   * injection uses it, not when this injector is built.
   */
  private final Provider<ITracker> mTrackerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IAppboy> mAppboyProvider;

  private final Provider<AppboyUser> mAppboyUserProvider;

  /**
   * Used twice in injectMembers, once for BaseActivity_MembersInjector and once for
   * MainActivity_MembersInjector.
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
   * The only provider this class reads directly; get() is called once per injectMembers call.
   */
  private final Provider<TreatsListingPresenter> mTreatsListingPresenterProvider;

  public TreatsListingActivity_MembersInjector(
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
      Provider<TreatsListingPresenter> mTreatsListingPresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored as
    // is and surfaces only when injectMembers uses it; for the presenter provider that is a
    // NullPointerException at the get() call.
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
    assert mTreatsListingPresenterProvider != null;
    this.mTreatsListingPresenterProvider = mTreatsListingPresenterProvider;
  }

  /**
   * Static factory that forwards all fourteen providers unchanged and in the same order to the
   * constructor, typed as the MembersInjector interface. Every parameter has a distinct Provider
   * type, so swapping two arguments fails to compile.
   */
  public static MembersInjector<TreatsListingActivity> create(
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
      Provider<TreatsListingPresenter> mTreatsListingPresenterProvider) {
    return new TreatsListingActivity_MembersInjector(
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
        mTreatsListingPresenterProvider);
  }

  @Override
  public void injectMembers(TreatsListingActivity instance) {
    // Unlike the constructor's asserts, this check always runs, so a null activity fails before
    // any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-activity members are injected first, in this fixed order, before any main-activity
    // or treats-specific member.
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
    // The same instance then goes through MainActivity_MembersInjector's helpers for the members
    // declared at that level.
    MainActivity_MembersInjector.injectMNavigation(instance, mNavigationProvider);
    // This reuses the concierge cache provider already passed to the base-activity helper two
    // groups above.
    MainActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    MainActivity_MembersInjector.injectMOfflineUserFlow(instance, mOfflineUserFlowProvider);
    MainActivity_MembersInjector.injectMGuestUserFlow(instance, mGuestUserFlowProvider);
    // Set directly on the activity's field as the last step. A new get() runs on every injection,
    // so whether activities share one presenter depends on the provider's scope.
    instance.mTreatsListingPresenter = mTreatsListingPresenterProvider.get();
  }
}
