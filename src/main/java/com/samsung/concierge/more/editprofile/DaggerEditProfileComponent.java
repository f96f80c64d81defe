/*
 * Wires the dependencies of the edit-profile screen and injects them into an EditProfileActivity.
 * Builder collects an ActivityModule, an EditProfilePresenterModule and a DataRepositoryComponent,
 * and build() refuses to continue unless all three are set. The constructor then runs
 * initialize(), which turns each dependency of the parent component into a provider and combines
 * those with the two modules' providers into factories for the navigation helpers, use cases and
 * presenter. inject() is the only entry point after build(): it hands the activity to the members
 * injector assembled last in initialize().
 */
package com.samsung.concierge.more.editprofile;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ActivityModule_ProvideActivityFactory;
import com.samsung.concierge.di.ActivityModule_ProvideContextFactory;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.di.PermissionUtils_Factory;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.home.domain.usecase.GetConfig;
import com.samsung.concierge.home.domain.usecase.GetConfig_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.data.datasource.UserRepository;
import com.samsung.concierge.more.domain.usecase.UpdateProfileImage;
import com.samsung.concierge.more.domain.usecase.UpdateProfileImage_Factory;
import com.samsung.concierge.more.domain.usecase.UpdateUser;
import com.samsung.concierge.more.domain.usecase.UpdateUser_Factory;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class DaggerEditProfileComponent implements EditProfileComponent {
  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * Context taken from the DataRepositoryComponent, kept apart from provideContextProvider, which
   * comes from the ActivityModule.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  /**
   * Context from the ActivityModule; Navigation and the presenter are built over this one, while
   * PermissionUtils and AppFlow use contextProvider.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Navigation> navigationProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  /**
   * Assigned last in initialize() because it needs the presenter provider and most of the other
   * providers.
   */
  private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

  private MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UpdateProfileImage> updateProfileImageProvider;

  private Provider<UpdateUser> updateUserProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<GetConfig> getConfigProvider;

  private Provider<User> provideUserProvider;

  private Provider<EditProfileContract.View> provideEditProfileContractViewProvider;

  private Provider<CompositeSubscription> provideSubscriptionsProvider;

  private Provider<EditProfilePresenter> editProfilePresenterProvider;

  /**
   * Only reached from Builder.build(), which has already checked that all three dependencies are
   * set; the assert runs only when assertions are enabled.
   */
  private DaggerEditProfileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create(...) call receives the current value of the provider fields it is given. A
   * provider field must therefore be assigned before any factory that takes it, or that factory
   * would get null. Keep this order when adding or moving dependencies.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The component reference is copied from the builder once, when the provider is made. Each
    // get() asks the parent component again and keeps no result. A null result is turned into a
    // NullPointerException here instead of reaching the object that depends on it. The
    // parent-component providers below all follow this pattern.
    this.trackerProvider = new Provider<ITracker>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public ITracker get() {
        ITracker provided = dataRepositoryComponent.tracker();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.navigatorProvider = new Provider<Navigator>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public Navigator get() {
        Navigator provided = dataRepositoryComponent.navigator();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.appboyProvider = new Provider<IAppboy>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public IAppboy get() {
        IAppboy provided = dataRepositoryComponent.appboy();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.appboyUserProvider = new Provider<AppboyUser>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public AppboyUser get() {
        AppboyUser provided = dataRepositoryComponent.appboyUser();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.conciergeCacheProvider = new Provider<IConciergeCache>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public IConciergeCache get() {
        IConciergeCache provided = dataRepositoryComponent.conciergeCache();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.chinchillaServiceProvider = new Provider<ChinchillaService>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public ChinchillaService get() {
        ChinchillaService provided = dataRepositoryComponent.chinchillaService();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.s3ServiceProvider = new Provider<S3Service>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public S3Service get() {
        S3Service provided = dataRepositoryComponent.s3Service();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.contextProvider = new Provider<Context>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public Context get() {
        Context provided = dataRepositoryComponent.context();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Built over the parent component's context, not the activity's.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider = new Provider<CmsService>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public CmsService get() {
        CmsService provided = dataRepositoryComponent.cmsService();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // AppFlow depends only on parent-component providers (context, CMS, S3, the chinchilla service
    // and the cache), not on anything tied to the activity.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);

    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // Both user flows take the Activity from the ActivityModule, so they must be assigned before
    // navigationProvider, which takes them.
    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider =
        OfflineUserFlow_Factory.create(provideActivityProvider);

    // Mixes activity-level providers (context, guest and offline flows) with parent-level ones
    // (cache, tracker).
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);

    // Created without any providers, so presenter construction goes through
    // EditProfilePresenter_Factory alone.
    this.editProfilePresenterMembersInjector =
        EditProfilePresenter_MembersInjector.create();

    this.userRepositoryProvider = new Provider<UserRepository>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public UserRepository get() {
        UserRepository provided = dataRepositoryComponent.userRepository();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // noOp() means no field injection is done on these use cases; both read from the same
    // userRepositoryProvider, which asks the parent component on every get().
    this.updateProfileImageProvider =
        UpdateProfileImage_Factory.create(MembersInjectors.noOp(), userRepositoryProvider);

    this.updateUserProvider =
        UpdateUser_Factory.create(MembersInjectors.noOp(), userRepositoryProvider);

    this.homeRepositoryProvider = new Provider<HomeRepository>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public HomeRepository get() {
        HomeRepository provided = dataRepositoryComponent.homeRepository();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.getConfigProvider =
        GetConfig_Factory.create(MembersInjectors.noOp(), homeRepositoryProvider);

    // The user, view and subscriptions come from the EditProfilePresenterModule instance passed to
    // the builder, so they are whatever the activity put into that module.
    this.provideUserProvider =
        EditProfilePresenterModule_ProvideUserFactory.create(builder.editProfilePresenterModule);

    this.provideEditProfileContractViewProvider =
        EditProfilePresenterModule_ProvideEditProfileContractViewFactory.create(builder.editProfilePresenterModule);

    this.provideSubscriptionsProvider =
        EditProfilePresenterModule_ProvideSubscriptionsFactory.create(builder.editProfilePresenterModule);

    // The order of arguments must match EditProfilePresenter_Factory.create. This provider is not
    // wrapped in any caching provider here, so the factory itself decides how each get() builds
    // its result.
    this.editProfilePresenterProvider =
        EditProfilePresenter_Factory.create(
            editProfilePresenterMembersInjector,
            provideContextProvider,
            trackerProvider,
            cmsServiceProvider,
            updateProfileImageProvider,
            conciergeCacheProvider,
            updateUserProvider,
            getConfigProvider,
            provideUserProvider,
            provideEditProfileContractViewProvider,
            navigationProvider,
            provideSubscriptionsProvider);

    // Passes fourteen providers, in the order EditProfileActivity_MembersInjector.create expects
    // them. The presenter provider comes last, which is why this assignment ends initialize().
    this.editProfileActivityMembersInjector =
        EditProfileActivity_MembersInjector.create(
            trackerProvider,
            navigatorProvider,
            appboyProvider,
            appboyUserProvider,
            conciergeCacheProvider,
            chinchillaServiceProvider,
            s3ServiceProvider,
            permissionUtilsProvider,
            cmsServiceProvider,
            appFlowProvider,
            navigationProvider,
            offlineUserFlowProvider,
            guestUserFlowProvider,
            editProfilePresenterProvider);
  }

  /**
   * Valid only on an instance from build(), since every provider was assigned in the constructor;
   * it fills the activity's injectable fields, including its presenter.
   */
  @Override
  public void inject(EditProfileActivity editProfileActivity) {
    editProfileActivityMembersInjector.injectMembers(editProfileActivity);
  }

  /**
   * Each setter rejects null at once through Preconditions.checkNotNull and returns the builder
   * for chaining. The setters may be called in any order, and a second call replaces the earlier
   * value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private EditProfilePresenterModule editProfilePresenterModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {
    }

    /**
     * The checks run in order (activity module, presenter module, then data component). The first
     * one that is missing throws IllegalStateException with that type's canonical name; for
     * example, leaving out only the data component reports DataRepositoryComponent.
     */
    public EditProfileComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (editProfilePresenterModule == null) {
        throw new IllegalStateException(EditProfilePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditProfileComponent(this);
    }

    public Builder editProfilePresenterModule(EditProfilePresenterModule editProfilePresenterModule) {
      this.editProfilePresenterModule = Preconditions.checkNotNull(editProfilePresenterModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }
}
