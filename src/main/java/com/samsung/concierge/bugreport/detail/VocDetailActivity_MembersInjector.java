/*
 * Injects dependencies into a VocDetailActivity. create() forwards its eleven providers to the
 * constructor, which stores them. injectMembers() hands ten of them to
 * BaseActivity_MembersInjector helpers for the inherited fields, then assigns the presenter
 * directly. That direct assignment works because mVocDetailPresenter is package-private and this
 * class sits in the same package.
 */
package com.samsung.concierge.bugreport.detail;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.activities.BaseActivity_MembersInjector;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.presentation.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VocDetailActivity_MembersInjector implements MembersInjector<VocDetailActivity> {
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
   * The only provider this class resolves itself; the others are passed on to
   * BaseActivity_MembersInjector.
   */
  private final Provider<VocDetailPresenter> mVocDetailPresenterProvider;

  public VocDetailActivity_MembersInjector(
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
      Provider<VocDetailPresenter> mVocDetailPresenterProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider is stored and
    // fails only when injection uses it.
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
    assert mVocDetailPresenterProvider != null;
    this.mVocDetailPresenterProvider = mVocDetailPresenterProvider;
  }

  /**
   * The parameter order matches the call in DaggerVocDetailComponent.initialize().
   */
  public static MembersInjector<VocDetailActivity> create(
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
      Provider<VocDetailPresenter> mVocDetailPresenterProvider) {
    return new VocDetailActivity_MembersInjector(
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
        mVocDetailPresenterProvider);
  }

  @Override
  public void injectMembers(VocDetailActivity instance) {
    // A null activity is rejected before any provider is touched, so no dependency is resolved for
    // a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseActivity fields are filled first and the screen's own field last. Each helper
    // receives the Provider itself rather than a resolved value.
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
    // Calling get() here runs the presenter factory, which pulls the VOC, RateVoc, UpdateVoc, the
    // view and the subscription container at this moment.
    instance.mVocDetailPresenter = mVocDetailPresenterProvider.get();
  }
}
