/*
 * Builds the object graph for the More screen and injects it into a MoreActivity. The Builder
 * gathers three inputs (an ActivityModule, a MorePresenterModule and a DataRepositoryComponent),
 * and build refuses to proceed while any is missing. initialize wires Providers together: app-wide
 * objects come from the DataRepositoryComponent through small adapter classes that reject null,
 * activity values come from the ActivityModule, and factories combine them into AppFlow,
 * Navigation, GetUser and MorePresenter. inject then passes all of it to MoreActivity's members
 * injector.
 */
package com.samsung.concierge.more;

import static dagger.internal.Preconditions.checkNotNull;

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
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.more.data.datasource.UserRepository;
import com.samsung.concierge.more.domain.usecase.GetUser;
import com.samsung.concierge.more.domain.usecase.GetUser_Factory;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMoreComponent implements MoreComponent {

  /**
   * Context from the DataRepositoryComponent, used for PermissionUtils and AppFlow; Navigation
   * uses provideContextProvider from the ActivityModule instead.
   */
  private Provider<Context> contextProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  /**
   * Supplies the view handed to MorePresenterModule; MoreActivity passes its MoreFragment here.
   */
  private Provider<MoreContract.View> provideMoreContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUser> getUserProvider;

  private Provider<MorePresenter> morePresenterProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<ITracker> trackerProvider;

  /**
   * Fills MorePresenter's injected members with the concierge cache and is passed into
   * MorePresenter_Factory.
   */
  private MembersInjector<MorePresenter> morePresenterMembersInjector;

  private MembersInjector<MoreActivity> moreActivityMembersInjector;

  /**
   * Context from the ActivityModule, kept apart from contextProvider, which comes from the
   * DataRepositoryComponent.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Only Builder.build calls this, and only after all three inputs have been checked.
   */
  private DaggerMoreComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the current value of a Provider field when it is created,
   * so every provider must be assigned before the create call that takes it; moving
   * PermissionUtils_Factory.create above the contextProvider line would pass null.
   */
  private void initialize(final Builder builder) {

    // These adapters only keep the component reference and call its accessor on each get(), so
    // nothing is fetched from the DataRepositoryComponent while initialize runs.
    this.trackerProvider = new TrackerProvider(builder.dataRepositoryComponent);

    this.navigatorProvider = new NavigatorProvider(builder.dataRepositoryComponent);

    this.appboyProvider = new AppboyProvider(builder.dataRepositoryComponent);

    this.appboyUserProvider = new AppboyUserProvider(builder.dataRepositoryComponent);

    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.dataRepositoryComponent);

    this.chinchillaServiceProvider = new ChinchillaServiceProvider(builder.dataRepositoryComponent);

    this.s3ServiceProvider = new S3ServiceProvider(builder.dataRepositoryComponent);

    this.contextProvider = new ContextProvider(builder.dataRepositoryComponent);

    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);

    // AppFlow depends on the component's Context, the three network services and the concierge
    // cache, so all five must already be set.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);

    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // The guest and offline flows are built on the Activity from the ActivityModule, not on a
    // Context.
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);

    // Navigation combines the activity context, the cache, both user flows and the tracker, so it
    // must follow the guest and offline flow providers.
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider, trackerProvider);

    this.morePresenterMembersInjector = MorePresenter_MembersInjector.create(conciergeCacheProvider);

    this.provideMoreContractViewProvider =
        MorePresenterModule_ProvideMoreContractViewFactory.create(builder.morePresenterModule);

    this.userRepositoryProvider = new UserRepositoryProvider(builder.dataRepositoryComponent);

    // The no-op members injector leaves GetUser with only its constructor argument, the user
    // repository.
    this.getUserProvider =
        GetUser_Factory.create(MembersInjectors.<GetUser>noOp(), userRepositoryProvider);

    // MorePresenter takes its members injector as well, so besides the constructor arguments its
    // cache field is set too.
    this.morePresenterProvider =
        MorePresenter_Factory.create(
            morePresenterMembersInjector,
            navigationProvider,
            provideMoreContractViewProvider,
            getUserProvider,
            conciergeCacheProvider);

    // Built last because it consumes nearly every provider above, including morePresenterProvider.
    this.moreActivityMembersInjector =
        MoreActivity_MembersInjector.create(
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
            morePresenterProvider);
  }

  @Override
  public void inject(MoreActivity activity) {
    // Fills the activity's @Inject fields; MoreActivity calls this at the end of onCreate.
    moreActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null at once through checkNotNull and returns the builder for chaining;
   * the order of the setter calls does not matter.
   */
  public static final class Builder {
    private MorePresenterModule morePresenterModule;

    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order and the first missing input names itself: if only
     * dataRepositoryComponent was set, the exception names ActivityModule.
     */
    public MoreComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (morePresenterModule == null) {
        throw new IllegalStateException(
            MorePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreComponent(this);
    }

    public Builder morePresenterModule(MorePresenterModule morePresenterModule) {
      this.morePresenterModule = checkNotNull(morePresenterModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = checkNotNull(activityModule);
      return this;
    }

    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Adapts one DataRepositoryComponent accessor to a Provider; get() calls the accessor each time
   * and throws NullPointerException with the message if it returns null. The classes below follow
   * the same pattern.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    UserRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public UserRepository get() {
      return checkNotNull(
          dataRepositoryComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    CmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      return checkNotNull(
          dataRepositoryComponent.cmsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both PermissionUtils_Factory and AppFlow_Factory.
   */
  private static class ContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ContextProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      return checkNotNull(
          dataRepositoryComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class S3ServiceProvider implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    S3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {
      return checkNotNull(
          dataRepositoryComponent.s3Service(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      return checkNotNull(
          dataRepositoryComponent.chinchillaService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The concierge cache is shared into most of the factories and injectors in initialize.
   */
  private static class ConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return checkNotNull(
          dataRepositoryComponent.conciergeCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      return checkNotNull(
          dataRepositoryComponent.appboyUser(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return checkNotNull(
          dataRepositoryComponent.appboy(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    NavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return checkNotNull(
          dataRepositoryComponent.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both Navigation and MoreActivity's members injector.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    TrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      return checkNotNull(
          dataRepositoryComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
