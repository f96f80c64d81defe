/*
 * Fills the injected fields of a BugReportActivity. injectMembers first passes ten providers to
 * static helpers of BaseActivity_MembersInjector, which fill the base-class fields. It then sets
 * the activity's own mBugReportPresenter. The providers are stored at construction and are read
 * only when injectMembers runs. create is a static alias for the constructor.
 */
package com.samsung.concierge.bugreport;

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

public final class BugReportActivity_MembersInjector implements MembersInjector<BugReportActivity> {
  /**
   * Each provider matches one injected field: the first ten feed BaseActivity fields and the last
   * feeds this class's presenter.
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

  private final Provider<BugReportPresenter> mBugReportPresenterProvider;

  public BugReportActivity_MembersInjector(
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
      Provider<BugReportPresenter> mBugReportPresenterProvider) {
    // These asserts are skipped unless assertions are enabled, so in a normal run a null provider
    // is stored unchecked.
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
    assert mBugReportPresenterProvider != null;
    this.mBugReportPresenterProvider = mBugReportPresenterProvider;
  }

  /**
   * Takes the same eleven providers, in the same order as the constructor, and forwards them
   * unchanged.
   */
  public static MembersInjector<BugReportActivity> create(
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
      Provider<BugReportPresenter> mBugReportPresenterProvider) {
    return new BugReportActivity_MembersInjector(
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
        mBugReportPresenterProvider);
  }

  @Override
  public void injectMembers(BugReportActivity instance) {
    // A null activity fails at once, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass field. Each helper receives the provider
    // itself, not a value, so reading it is left to the helper.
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
    // The presenter provider is asked once per injection, so each activity that is injected gets
    // whatever the provider returns at that moment.
    instance.mBugReportPresenter = mBugReportPresenterProvider.get();
  }
}
