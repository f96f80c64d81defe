/*
 * Fills the injectable fields of an InboxDetailsActivity from fourteen providers supplied through
 * create(). injectMembers first passes ten providers to BaseActivity_MembersInjector helpers and
 * four to MainActivity_MembersInjector helpers. It then sets the activity's own presenter field.
 * The cache provider is used at both the BaseActivity and MainActivity levels. Only the presenter
 * is resolved with get() directly here; the other providers are handed to the helper methods.
 */
package com.samsung.concierge.inbox.details;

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

public final class InboxDetailsActivity_MembersInjector implements MembersInjector<InboxDetailsActivity> {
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

  private final Provider<InboxDetailsPresenter> mInboxDetailsPresenterProvider;

  /**
   * Null checks are asserts, so with assertions disabled a null provider is stored and fails only
   * when injectMembers uses it.
   */
  public InboxDetailsActivity_MembersInjector(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider, Provider<GuestUserFlow> mGuestUserFlowProvider, Provider<InboxDetailsPresenter> mInboxDetailsPresenterProvider) {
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
    assert mInboxDetailsPresenterProvider != null;
    this.mInboxDetailsPresenterProvider = mInboxDetailsPresenterProvider;
  }

  /**
   * Argument order matches the call in DaggerInboxDetailsComponent.initialize().
   */
  public static MembersInjector<InboxDetailsActivity> create(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider, Provider<GuestUserFlow> mGuestUserFlowProvider, Provider<InboxDetailsPresenter> mInboxDetailsPresenterProvider) {
    return new InboxDetailsActivity_MembersInjector(mTrackerProvider, navigatorProvider, mAppboyProvider, mAppboyUserProvider, mConciergeCacheProvider, mChinchillaServiceProvider, mS3ServiceProvider, permissionUtilsProvider, mCmsServiceProvider, mAppFlowProvider, mNavigationProvider, mOfflineUserFlowProvider, mGuestUserFlowProvider, mInboxDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(InboxDetailsActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, then MainActivity fields, then this activity's own
    // field.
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
    MainActivity_MembersInjector.injectMNavigation(instance, mNavigationProvider);
    // The same cache provider serves MainActivity's own cache field as well as the BaseActivity
    // one injected above.
    MainActivity_MembersInjector.injectMConciergeCache(instance, mConciergeCacheProvider);
    MainActivity_MembersInjector.injectMOfflineUserFlow(instance, mOfflineUserFlowProvider);
    MainActivity_MembersInjector.injectMGuestUserFlow(instance, mGuestUserFlowProvider);
    // Calling get() here builds the presenter during injection, using the view and message id the
    // activity already put into the presenter module.
    instance.mInboxDetailsPresenter = mInboxDetailsPresenterProvider.get();
  }
}
