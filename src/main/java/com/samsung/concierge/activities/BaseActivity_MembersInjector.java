/*
 * Fills the ten injected fields of a BaseActivity from Provider instances. The constructor, or
 * create, stores one provider per field, and injectMembers calls get on each provider and assigns
 * the result. Each static inject method sets a single field from a provider passed in, without
 * needing an injector instance. The fields are written directly, so they must stay visible to this
 * package. Nothing is assigned until a caller invokes injectMembers.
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

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each provider is held for the injector's lifetime and queried again on every injectMembers
   * call, so whether instances are shared depends on the provider.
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

  /**
   * Stores the providers without calling them, so building the injector creates none of the
   * dependencies.
   */
  public BaseActivity_MembersInjector(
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
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later with a NullPointerException on get.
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

  /**
   * Static factory that passes its ten providers straight to the constructor in the same order.
   */
  public static MembersInjector<BaseActivity> create(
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
      return new BaseActivity_MembersInjector(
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
  public void injectMembers(BaseActivity instance) {
    // Rejects null explicitly, so the failure names its cause instead of surfacing at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in declaration order, so a provider that throws leaves the later fields
    // unset.
    instance.mTracker = mTrackerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.mAppboy = mAppboyProvider.get();
    instance.mAppboyUser = mAppboyUserProvider.get();
    instance.mConciergeCache = mConciergeCacheProvider.get();
    instance.mChinchillaService = mChinchillaServiceProvider.get();
    instance.mS3Service = mS3ServiceProvider.get();
    instance.permissionUtils = permissionUtilsProvider.get();
    instance.mCmsService = mCmsServiceProvider.get();
    instance.mAppFlow = mAppFlowProvider.get();
  }

  /**
   * Sets only mTracker, calling get once on the passed provider. Each static inject method below
   * follows the same pattern for its own field.
   */
  public static void injectMTracker(
      BaseActivity instance, Provider<ITracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectNavigator(
      BaseActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectMAppboy(
      BaseActivity instance, Provider<IAppboy> mAppboyProvider) {
    instance.mAppboy = mAppboyProvider.get();
  }

  public static void injectMAppboyUser(
      BaseActivity instance, Provider<AppboyUser> mAppboyUserProvider) {
    instance.mAppboyUser = mAppboyUserProvider.get();
  }

  public static void injectMConciergeCache(
      BaseActivity instance, Provider<IConciergeCache> mConciergeCacheProvider) {
    instance.mConciergeCache = mConciergeCacheProvider.get();
  }

  public static void injectMChinchillaService(
      BaseActivity instance, Provider<ChinchillaService> mChinchillaServiceProvider) {
    instance.mChinchillaService = mChinchillaServiceProvider.get();
  }

  public static void injectMS3Service(
      BaseActivity instance, Provider<S3Service> mS3ServiceProvider) {
    instance.mS3Service = mS3ServiceProvider.get();
  }

  public static void injectPermissionUtils(
      BaseActivity instance, Provider<PermissionUtils> permissionUtilsProvider) {
    instance.permissionUtils = permissionUtilsProvider.get();
  }

  public static void injectMCmsService(
      BaseActivity instance, Provider<CmsService> mCmsServiceProvider) {
    instance.mCmsService = mCmsServiceProvider.get();
  }

  /**
   * Unlike injectMembers, the static methods do not check instance for null, so a null instance
   * throws at the field write.
   */
  public static void injectMAppFlow(
      BaseActivity instance, Provider<AppFlow> mAppFlowProvider) {
    instance.mAppFlow = mAppFlowProvider.get();
  }
}
