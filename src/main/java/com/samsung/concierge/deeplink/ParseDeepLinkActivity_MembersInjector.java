/*
 * Fills the dependency fields of a ParseDeepLinkActivity from sixteen Dagger providers held since
 * construction. The constructor or the static create method stores all sixteen providers.
 * injectMembers first hands ten of them to BaseActivity_MembersInjector for the fields the
 * activity inherits, then calls get() on eight providers and assigns the results straight to the
 * activity's own fields. The navigator and concierge cache providers serve both steps. One
 * injector can fill any number of activities, since it keeps no per-activity state.
 */
package com.samsung.concierge.deeplink;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.activities.BaseActivity_MembersInjector;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetPersonaliseCardsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.rewards.domain.usecase.GetPrivilegesUseCase;
import com.samsung.concierge.rewards.domain.usecase.GetVouchersUseCase;
import com.samsung.concierge.treats.domain.usecase.GetTreatDetailUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParseDeepLinkActivity_MembersInjector
    implements MembersInjector<ParseDeepLinkActivity> {
  /**
   * The first ten providers feed inherited fields through BaseActivity_MembersInjector;
   * mNavigatorProvider and mConciergeCacheProvider are also read directly for fields declared on
   * ParseDeepLinkActivity.
   */
  private final Provider<ITracker> mTrackerProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<IAppboy> mAppboyProvider;

  private final Provider<AppboyUser> mAppboyUserProvider;

  private final Provider<IConciergeCache> mConciergeCacheProvider;

  private final Provider<ChinchillaService> mChinchillaServiceProvider;

  private final Provider<S3Service> mS3ServiceProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<CmsService> mCmsServiceProvider;

  private final Provider<AppFlow> mAppFlowProvider;

  /**
   * The six use-case providers from here down are read only by injectMembers, for fields declared
   * on ParseDeepLinkActivity itself.
   */
  private final Provider<GetTreatDetailUseCase> mGetTreatProvider;

  private final Provider<GetPrivilegesUseCase> mGetPrivilegesProvider;

  private final Provider<GetVouchersUseCase> mGetVouchersProvider;

  private final Provider<GetCurrentDeviceUseCase> mGetCurrentDeviceProvider;

  private final Provider<GetTipsUseCase> mTipsProvider;

  private final Provider<GetPersonaliseCardsUseCase> mPersonaliseCardProvider;

  /**
   * Stores each provider without calling get(), so no dependency is built until injectMembers
   * runs; create passes its arguments in these same positions, so reordering one signature means
   * reordering the other.
   */
  public ParseDeepLinkActivity_MembersInjector(
      Provider<ITracker> mTrackerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<IAppboy> mAppboyProvider,
      Provider<AppboyUser> mAppboyUserProvider,
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<ChinchillaService> mChinchillaServiceProvider,
      Provider<S3Service> mS3ServiceProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<CmsService> mCmsServiceProvider,
      Provider<AppFlow> mAppFlowProvider,
      Provider<GetTreatDetailUseCase> mGetTreatProvider,
      Provider<GetPrivilegesUseCase> mGetPrivilegesProvider,
      Provider<GetVouchersUseCase> mGetVouchersProvider,
      Provider<GetCurrentDeviceUseCase> mGetCurrentDeviceProvider,
      Provider<GetTipsUseCase> mTipsProvider,
      Provider<GetPersonaliseCardsUseCase> mPersonaliseCardProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored silently and fails only once injectMembers uses it.
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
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
    assert mGetTreatProvider != null;
    this.mGetTreatProvider = mGetTreatProvider;
    assert mGetPrivilegesProvider != null;
    this.mGetPrivilegesProvider = mGetPrivilegesProvider;
    assert mGetVouchersProvider != null;
    this.mGetVouchersProvider = mGetVouchersProvider;
    assert mGetCurrentDeviceProvider != null;
    this.mGetCurrentDeviceProvider = mGetCurrentDeviceProvider;
    assert mTipsProvider != null;
    this.mTipsProvider = mTipsProvider;
    assert mPersonaliseCardProvider != null;
    this.mPersonaliseCardProvider = mPersonaliseCardProvider;
  }

  /**
   * Static factory that forwards its sixteen providers unchanged to the constructor and returns
   * the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<ParseDeepLinkActivity> create(
      Provider<ITracker> mTrackerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<IAppboy> mAppboyProvider,
      Provider<AppboyUser> mAppboyUserProvider,
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<ChinchillaService> mChinchillaServiceProvider,
      Provider<S3Service> mS3ServiceProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<CmsService> mCmsServiceProvider,
      Provider<AppFlow> mAppFlowProvider,
      Provider<GetTreatDetailUseCase> mGetTreatProvider,
      Provider<GetPrivilegesUseCase> mGetPrivilegesProvider,
      Provider<GetVouchersUseCase> mGetVouchersProvider,
      Provider<GetCurrentDeviceUseCase> mGetCurrentDeviceProvider,
      Provider<GetTipsUseCase> mTipsProvider,
      Provider<GetPersonaliseCardsUseCase> mPersonaliseCardProvider) {
    return new ParseDeepLinkActivity_MembersInjector(
        mTrackerProvider,
        mNavigatorProvider,
        mAppboyProvider,
        mAppboyUserProvider,
        mConciergeCacheProvider,
        mChinchillaServiceProvider,
        mS3ServiceProvider,
        permissionUtilsProvider,
        mCmsServiceProvider,
        mAppFlowProvider,
        mGetTreatProvider,
        mGetPrivilegesProvider,
        mGetVouchersProvider,
        mGetCurrentDeviceProvider,
        mTipsProvider,
        mPersonaliseCardProvider);
  }

  /**
   * Null is rejected up front with a NullPointerException before any provider is touched, so a
   * null call sets no fields at all.
   */
  @Override
  public void injectMembers(ParseDeepLinkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first, by handing the provider itself to the base injector's static
    // methods; the activity's own fields follow.
    BaseActivity_MembersInjector.injectMTracker(instance, mTrackerProvider);
    BaseActivity_MembersInjector.injectNavigator(instance, mNavigatorProvider);
    BaseActivity_MembersInjector.injectMAppboy(instance, mAppboyProvider);
    BaseActivity_MembersInjector.injectMAppboyUser(instance, mAppboyUserProvider);
    BaseActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    BaseActivity_MembersInjector.injectMChinchillaService(instance, mChinchillaServiceProvider);
    BaseActivity_MembersInjector.injectMS3Service(instance, mS3ServiceProvider);
    BaseActivity_MembersInjector.injectPermissionUtils(instance, permissionUtilsProvider);
    BaseActivity_MembersInjector.injectMCmsService(instance, mCmsServiceProvider);
    BaseActivity_MembersInjector.injectMAppFlow(instance, mAppFlowProvider);
    // This get() is separate from whatever the base injector does with the same provider, so the
    // inherited and own navigator fields share one object only if the provider returns the same
    // instance each time; the same holds for the cache on the next line.
    instance.mNavigator = mNavigatorProvider.get();
    instance.mConciergeCache = mConciergeCacheProvider.get();
    // Each use-case provider is read once per injection, in this order; a provider that throws
    // leaves every field after it unset.
    instance.mGetTreat = mGetTreatProvider.get();
    instance.mGetPrivileges = mGetPrivilegesProvider.get();
    instance.mGetVouchers = mGetVouchersProvider.get();
    instance.mGetCurrentDevice = mGetCurrentDeviceProvider.get();
    instance.mTips = mTipsProvider.get();
    instance.mPersonaliseCard = mPersonaliseCardProvider.get();
  }
}
