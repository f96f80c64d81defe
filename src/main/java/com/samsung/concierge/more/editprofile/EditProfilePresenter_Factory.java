/*
 * Builds EditProfilePresenter instances for Dagger. The constructor or create() stores one members
 * injector and eleven providers. Each get() pulls one value from every provider, passes them to
 * the presenter constructor, then runs member injection on the new object before returning it.
 * Nothing is cached here, so every get() call yields a fresh presenter and asks each provider
 * again; whether those providers hand back shared objects depends on how they were built.
 */
package com.samsung.concierge.more.editprofile;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.home.domain.usecase.GetConfig;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.domain.usecase.UpdateProfileImage;
import com.samsung.concierge.more.domain.usecase.UpdateUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  /**
   * Applied after construction, so field and method injection on EditProfilePresenter always sees
   * an object whose constructor has already run.
   */
  private final MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ITracker> trackerProvider;
  private final Provider<CmsService> cmsServiceProvider;
  private final Provider<UpdateProfileImage> imageUserCaseProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;
  private final Provider<UpdateUser> updateUserProvider;
  private final Provider<GetConfig> getConfigProvider;
  private final Provider<User> userProvider;
  private final Provider<EditProfileContract.View> editProfileViewProvider;
  private final Provider<Navigation> navigationProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * The assert statements only run when the JVM has assertions enabled; otherwise a null provider
   * is stored as given and fails with a NullPointerException on the first get().
   */
  public EditProfilePresenter_Factory(
      MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ITracker> trackerProvider,
      Provider<CmsService> cmsServiceProvider,
      Provider<UpdateProfileImage> imageUserCaseProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<UpdateUser> updateUserProvider,
      Provider<GetConfig> getConfigProvider,
      Provider<User> userProvider,
      Provider<EditProfileContract.View> editProfileViewProvider,
      Provider<Navigation> navigationProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    assert editProfilePresenterMembersInjector != null;
    this.editProfilePresenterMembersInjector = editProfilePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert cmsServiceProvider != null;
    this.cmsServiceProvider = cmsServiceProvider;
    assert imageUserCaseProvider != null;
    this.imageUserCaseProvider = imageUserCaseProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert updateUserProvider != null;
    this.updateUserProvider = updateUserProvider;
    assert getConfigProvider != null;
    this.getConfigProvider = getConfigProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert editProfileViewProvider != null;
    this.editProfileViewProvider = editProfileViewProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // MembersInjectors.injectMembers runs the injector on the freshly built presenter and returns
    // that same instance. Providers are queried in constructor-argument order, context first and
    // subscriptions last, and that order must match the EditProfilePresenter constructor
    // parameters.
    return MembersInjectors.injectMembers(
        editProfilePresenterMembersInjector,
        new EditProfilePresenter(
            contextProvider.get(),
            trackerProvider.get(),
            cmsServiceProvider.get(),
            imageUserCaseProvider.get(),
            conciergeCacheProvider.get(),
            updateUserProvider.get(),
            getConfigProvider.get(),
            userProvider.get(),
            editProfileViewProvider.get(),
            navigationProvider.get(),
            subscriptionsProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor, returning the result typed as a
   * plain Factory for the component that wires it.
   */
  public static Factory<EditProfilePresenter> create(
      MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ITracker> trackerProvider,
      Provider<CmsService> cmsServiceProvider,
      Provider<UpdateProfileImage> imageUserCaseProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<UpdateUser> updateUserProvider,
      Provider<GetConfig> getConfigProvider,
      Provider<User> userProvider,
      Provider<EditProfileContract.View> editProfileViewProvider,
      Provider<Navigation> navigationProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    return new EditProfilePresenter_Factory(
        editProfilePresenterMembersInjector,
        contextProvider,
        trackerProvider,
        cmsServiceProvider,
        imageUserCaseProvider,
        conciergeCacheProvider,
        updateUserProvider,
        getConfigProvider,
        userProvider,
        editProfileViewProvider,
        navigationProvider,
        subscriptionsProvider);
  }
}
