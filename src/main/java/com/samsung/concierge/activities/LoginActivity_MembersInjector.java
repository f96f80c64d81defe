/*
 * Dagger members injector for LoginActivity. It holds one provider per injected dependency, and
 * injectMembers calls get on each one and assigns the result to the activity. The constructor and
 * create take the providers in one fixed order, which the calling component must match. Four
 * dependencies (mAppboy, mConciergeCache, mChinchillaService, mCmsService) are fetched twice: once
 * into the BaseActivity fields and once into LoginActivity's own same-named fields.
 */
package com.samsung.concierge.activities;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.presentation.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  /**
   * Providers are stored rather than values, so each injection pulls whatever instance the
   * component's bindings hand out at that moment.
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

  public LoginActivity_MembersInjector(
      Provider<ITracker> mTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IAppboy> mAppboyProvider,
      Provider<AppboyUser> mAppboyUserProvider,
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<ChinchillaService> mChinchillaServiceProvider,
      Provider<S3Service> mS3ServiceProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<CmsService> mCmsServiceProvider,
      Provider<AppFlow> mAppFlowProvider) {
    // These asserts run only with assertions enabled. Without them a null provider is stored
    // anyway and fails later when injectMembers calls get.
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
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ITracker> mTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IAppboy> mAppboyProvider,
      Provider<AppboyUser> mAppboyUserProvider,
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<ChinchillaService> mChinchillaServiceProvider,
      Provider<S3Service> mS3ServiceProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<CmsService> mCmsServiceProvider,
      Provider<AppFlow> mAppFlowProvider) {  
      // Static factory that takes the same arguments, in the same order, as the constructor.
      return new LoginActivity_MembersInjector(
      mTrackerProvider,
      navigatorProvider,
      mAppboyProvider,
      mAppboyUserProvider,
      mConciergeCacheProvider,
      mChinchillaServiceProvider,
      mS3ServiceProvider,
      permissionUtilsProvider,
      mCmsServiceProvider,
      mAppFlowProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity fails here with a clear message instead of an anonymous exception on the
    // first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTracker = mTrackerProvider.get();
    instance.navigator = navigatorProvider.get();
    ((BaseActivity) instance).mAppboy = mAppboyProvider.get();
    instance.mAppboyUser = mAppboyUserProvider.get();
    ((BaseActivity) instance).mConciergeCache = mConciergeCacheProvider.get();
    ((BaseActivity) instance).mChinchillaService = mChinchillaServiceProvider.get();
    instance.mS3Service = mS3ServiceProvider.get();
    instance.permissionUtils = permissionUtilsProvider.get();
    ((BaseActivity) instance).mCmsService = mCmsServiceProvider.get();
    instance.mAppFlow = mAppFlowProvider.get();
    // A second get() fills LoginActivity's own fields. Whether it returns the same object as the
    // BaseActivity copy depends on the provider's scope.
    instance.mChinchillaService = mChinchillaServiceProvider.get();
    instance.mConciergeCache = mConciergeCacheProvider.get();
    instance.mAppboy = mAppboyProvider.get();
    instance.mCmsService = mCmsServiceProvider.get();
  }
}
