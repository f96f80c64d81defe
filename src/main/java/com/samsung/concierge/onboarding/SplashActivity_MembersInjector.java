/*
 * Implements Dagger's MembersInjector to fill a SplashActivity's injected fields from thirteen
 * providers. The constructor, or create, stores each provider. injectMembers first lets
 * BaseActivity_MembersInjector fill the fields the activity inherits, then assigns
 * SplashActivity's own fields directly. Several providers feed both steps: the cache, CMS service,
 * S3 service, app flow and permission utils. So get() may be called on each of them twice per
 * injection, and whether both fields then hold the same object depends on that provider's scope.
 */
package com.samsung.concierge.onboarding;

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
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.s3o.IS3OAuthenticator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * The first ten providers go to the base-class helpers. The last three (navigation, S3O
   * authenticator, offline user flow) are read only by the direct assignments.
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
  private final Provider<IS3OAuthenticator> mS3OAuthenticatorProvider;
  private final Provider<OfflineUserFlow> mOfflineUserFlowProvider;

  public SplashActivity_MembersInjector(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<IS3OAuthenticator> mS3OAuthenticatorProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // as it is, and calling get() on it later throws NullPointerException.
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
    assert mS3OAuthenticatorProvider != null;
    this.mS3OAuthenticatorProvider = mS3OAuthenticatorProvider;
    assert mOfflineUserFlowProvider != null;
    this.mOfflineUserFlowProvider = mOfflineUserFlowProvider;
  }

  /**
   * Passes all thirteen providers to the constructor in the same order.
   */
  public static MembersInjector<SplashActivity> create(Provider<ITracker> mTrackerProvider, Provider<Navigator> navigatorProvider, Provider<IAppboy> mAppboyProvider, Provider<AppboyUser> mAppboyUserProvider, Provider<IConciergeCache> mConciergeCacheProvider, Provider<ChinchillaService> mChinchillaServiceProvider, Provider<S3Service> mS3ServiceProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<CmsService> mCmsServiceProvider, Provider<AppFlow> mAppFlowProvider, Provider<Navigation> mNavigationProvider, Provider<IS3OAuthenticator> mS3OAuthenticatorProvider, Provider<OfflineUserFlow> mOfflineUserFlowProvider) {  
    return new SplashActivity_MembersInjector(mTrackerProvider, navigatorProvider, mAppboyProvider, mAppboyUserProvider, mConciergeCacheProvider, mChinchillaServiceProvider, mS3ServiceProvider, permissionUtilsProvider, mCmsServiceProvider, mAppFlowProvider, mNavigationProvider, mS3OAuthenticatorProvider, mOfflineUserFlowProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Unlike the constructor's assertions, this check always runs, so a null activity fails here
    // before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first. The base helpers receive the providers themselves rather
    // than values.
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
    // These direct field writes need SplashActivity's fields to be reachable from this package, so
    // they cannot be private.
    instance.mNavigation = mNavigationProvider.get();
    // This is a second use of the CMS service provider in this method; the base helper above was
    // handed the same provider.
    instance.mCmsService = mCmsServiceProvider.get();
    instance.mS3Service = mS3ServiceProvider.get();
    instance.mS3OAuthenticator = mS3OAuthenticatorProvider.get();
    instance.mOfflineUserFlow = mOfflineUserFlowProvider.get();
    instance.mConciergeCache = mConciergeCacheProvider.get();
    instance.mAppFlow = mAppFlowProvider.get();
    instance.permissionUtils = permissionUtilsProvider.get();
  }
}
