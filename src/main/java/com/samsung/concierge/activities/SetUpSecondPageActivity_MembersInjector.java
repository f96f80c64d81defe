/*
 * Fills the injected fields of a SetUpSecondPageActivity from eleven Dagger providers. The
 * constructor or the static create factory stores the providers. injectMembers, called once an
 * activity instance exists, pulls a value from each provider and writes it into the matching
 * field. The CMS service provider and the concierge cache provider are each read twice, so two
 * fields can receive separate objects unless the provider returns one shared instance.
 */
package com.samsung.concierge.activities;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.presentation.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetUpSecondPageActivity_MembersInjector implements MembersInjector<SetUpSecondPageActivity> {
  private final Provider<ITracker> mTrackerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IAppboy> mAppboyProvider;

  private final Provider<AppboyUser> mAppboyUserProvider;

  /**
   * Read twice in injectMembers, once for mConciergeCache and once for mCache.
   */
  private final Provider<IConciergeCache> mCacheAndMConciergeCacheProvider;

  private final Provider<ChinchillaService> mChinchillaServiceProvider;

  private final Provider<S3Service> mS3ServiceProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  /**
   * Read twice in injectMembers: once for the field reached through a BaseActivity cast and once
   * for the field reached through the SetUpSecondPageActivity type.
   */
  private final Provider<CmsService> mCmsServiceProvider;

  private final Provider<AppFlow> mAppFlowProvider;

  private final Provider<ICmsCache> mCmsCacheProvider;

  public SetUpSecondPageActivity_MembersInjector(
      Provider<ITracker> mTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IAppboy> mAppboyProvider,
      Provider<AppboyUser> mAppboyUserProvider,
      Provider<IConciergeCache> mCacheAndMConciergeCacheProvider,
      Provider<ChinchillaService> mChinchillaServiceProvider,
      Provider<S3Service> mS3ServiceProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<CmsService> mCmsServiceProvider,
      Provider<AppFlow> mAppFlowProvider,
      Provider<ICmsCache> mCmsCacheProvider) {  
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and surfaces as a NullPointerException at its first get() in
    // injectMembers.
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert mAppboyProvider != null;
    this.mAppboyProvider = mAppboyProvider;  
    assert mAppboyUserProvider != null;
    this.mAppboyUserProvider = mAppboyUserProvider;  
    assert mCacheAndMConciergeCacheProvider != null;
    this.mCacheAndMConciergeCacheProvider = mCacheAndMConciergeCacheProvider;  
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
    assert mCmsCacheProvider != null;
    this.mCmsCacheProvider = mCmsCacheProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. The providers are taken in the
   * same positional order as the constructor, and each one is passed straight through.
   */
  public static MembersInjector<SetUpSecondPageActivity> create(
      Provider<ITracker> mTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IAppboy> mAppboyProvider,
      Provider<AppboyUser> mAppboyUserProvider,
      Provider<IConciergeCache> mCacheAndMConciergeCacheProvider,
      Provider<ChinchillaService> mChinchillaServiceProvider,
      Provider<S3Service> mS3ServiceProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<CmsService> mCmsServiceProvider,
      Provider<AppFlow> mAppFlowProvider,
      Provider<ICmsCache> mCmsCacheProvider) {  
      return new SetUpSecondPageActivity_MembersInjector(mTrackerProvider, navigatorProvider, mAppboyProvider, mAppboyUserProvider, mCacheAndMConciergeCacheProvider, mChinchillaServiceProvider, mS3ServiceProvider, permissionUtilsProvider, mCmsServiceProvider, mAppFlowProvider, mCmsCacheProvider);
  }

  @Override
  public void injectMembers(SetUpSecondPageActivity instance) {
    // A null target is rejected before any provider is called, so no provider is asked for a value
    // on its behalf.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time, so what a field receives depends on the provider's
    // scoping: an unscoped provider yields a fresh object on every call.
    instance.mTracker = mTrackerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.mAppboy = mAppboyProvider.get();
    instance.mAppboyUser = mAppboyUserProvider.get();
    instance.mConciergeCache = mCacheAndMConciergeCacheProvider.get();
    instance.mChinchillaService = mChinchillaServiceProvider.get();
    instance.mS3Service = mS3ServiceProvider.get();
    instance.permissionUtils = permissionUtilsProvider.get();
    ((BaseActivity) instance).mCmsService = mCmsServiceProvider.get();
    instance.mAppFlow = mAppFlowProvider.get();
    instance.mCmsCache = mCmsCacheProvider.get();
    instance.mCmsService = mCmsServiceProvider.get();
    // This is the second read of the concierge cache provider, this time for mCache. It holds the
    // same object as mConciergeCache only if the provider returns a shared instance.
    instance.mCache = mCacheAndMConciergeCacheProvider.get();
  }
}
