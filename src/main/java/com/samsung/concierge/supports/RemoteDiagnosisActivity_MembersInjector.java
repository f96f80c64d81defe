/*
 * Fills the injectable fields of a RemoteDiagnosisActivity from thirteen Dagger providers that are
 * stored when the injector is built. The constructor or the static create factory stores the
 * providers. injectMembers then passes each one, with the activity, to static helpers on
 * BaseActivity_MembersInjector and MainActivity_MembersInjector, so the activity must be a type
 * both sets of helpers accept. Base-level fields are filled before the MainActivity-level ones,
 * and the concierge cache provider is used at both levels.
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

/**
 * One injector can serve any number of activities, since it keeps only its final provider
 * references and no per-activity state.
 */
public final class RemoteDiagnosisActivity_MembersInjector implements MembersInjector<RemoteDiagnosisActivity> {
  /**
   * The ten providers from here through mAppFlowProvider feed the BaseActivity-level calls in
   * injectMembers, and the last three, together with the cache provider again, feed the
   * MainActivity-level calls.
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
   * Parameters come in the same order as the fields. The asserts reject a null provider only when
   * Java assertions are enabled; otherwise a null is stored as is.
   */
  public RemoteDiagnosisActivity_MembersInjector(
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
   * Static factory with the same parameter order as the constructor. It adds no checks of its own,
   * so null handling is the constructor's.
   */
  public static MembersInjector<RemoteDiagnosisActivity> create(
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
    return new RemoteDiagnosisActivity_MembersInjector(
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
  public void injectMembers(RemoteDiagnosisActivity instance) {
    // A null activity fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity-level fields come first, in field-declaration order, using the first ten
    // providers.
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
    // The MainActivity-level fields follow. The cache provider, already given to the base level
    // above, is passed again here for the MainActivity-level cache injection.
    MainActivity_MembersInjector.injectMNavigation(instance, mNavigationProvider);
    MainActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    MainActivity_MembersInjector.injectMOfflineUserFlow(instance, mOfflineUserFlowProvider);
    MainActivity_MembersInjector.injectMGuestUserFlow(instance, mGuestUserFlowProvider);
  }
}
