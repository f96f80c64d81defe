/*
 * Fills every injectable field of ContestActivity from a set of providers. Ten of them belong to
 * the base activity and are handed, provider by provider, to the BaseActivity_MembersInjector
 * static helpers. The eleventh, the contest presenter, is pulled with get() and assigned straight
 * to the activity's package-visible field. The providers are fixed at construction, and each later
 * injectMembers call reuses them. The constructor and create take the same eleven providers in the
 * same order, so the argument order must stay aligned with whoever calls create.
 */
package com.samsung.concierge.contest;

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

public final class ContestActivity_MembersInjector implements MembersInjector<ContestActivity> {
  /**
   * One provider per injected field. They are read only inside injectMembers, so a provider is not
   * asked for a value until an activity is injected.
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

  private final Provider<ContestPresenter> mContestPresenterProvider;

  /**
   * The parameter order matches the field list and create. Swapping two providers of different
   * types will not compile, but the order still has to mirror the injection sequence in
   * injectMembers.
   */
  public ContestActivity_MembersInjector(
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
      Provider<ContestPresenter> mContestPresenterProvider) {  
    // These assert checks run only when JVM assertions are enabled. Otherwise a null provider is
    // stored as is and only fails when injectMembers uses it.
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
    assert mContestPresenterProvider != null;
    this.mContestPresenterProvider = mContestPresenterProvider;
  }

  /**
   * Static factory that passes the eleven providers through unchanged to the constructor, in the
   * same order.
   */
  public static MembersInjector<ContestActivity> create(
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
      Provider<ContestPresenter> mContestPresenterProvider) {  
    return new ContestActivity_MembersInjector(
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
        mContestPresenterProvider);
  }

  /**
   * ContestComponent's inject(ContestActivity), which ContestActivity.onCreate calls after setting
   * up the fragment, leads here. So by the time the injected fields are set, contestFragment
   * already exists.
   */
  @Override
  public void injectMembers(ContestActivity instance) {  
    // A null activity is rejected before any field is touched, so injection is all-or-nothing with
    // respect to that check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity members are injected first, in a fixed order. Each helper receives the
    // provider itself rather than a resolved value.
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
    // Unlike the base members, the presenter is resolved here with a single get() per injection
    // and stored directly in the activity's field.
    instance.mContestPresenter = mContestPresenterProvider.get();
  }
}
