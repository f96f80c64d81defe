/*
 * Builds the object graph for the privilege detail screen. Builder collects an ActivityModule, a
 * PrivilegeDetailPresenterModule and a DataRepositoryComponent, build() checks that all three are
 * set, and the constructor's initialize() turns them into Provider objects. Shared services come
 * from the DataRepositoryComponent through small adapter classes that call its accessor on every
 * get(). The presenter, permission, app-flow and navigation objects come from factories fed with
 * those providers. The final members injector bundles fourteen providers, and inject() hands them
 * to it to fill a PrivilegeDetailActivity.
 */
package com.samsung.concierge.rewards.privilegedetail;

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
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPrivilegeDetailComponent implements PrivilegeDetailComponent {
  /**
   * Activity supplied by the ActivityModule; GuestUserFlow and OfflineUserFlow are built from it.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Context from the ActivityModule, used by the presenter factory and by Navigation.
   */
  private Provider<Context> provideContextProvider;

  /**
   * A second Context, taken from the DataRepositoryComponent rather than the ActivityModule;
   * PermissionUtils and AppFlow are built from this one, so changing which context either of them
   * receives means swapping these two fields.
   */
  private Provider<Context> contextProvider;

  /**
   * View obtained from the PrivilegeDetailPresenterModule, which the activity constructs around
   * its fragment.
   */
  private Provider<PrivilegeDetailContract.View> providePrivilegeDetailContractViewProvider;

  private MembersInjector<PrivilegeDetailPresenter> privilegeDetailPresenterMembersInjector;

  /**
   * Built from the presenter members injector, the activity-module context and the view; its get()
   * result is what lands in the activity's presenter field.
   */
  private Provider<PrivilegeDetailPresenter> privilegeDetailPresenterProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  /**
   * The only object inject() uses; every field above reaches the activity through it, either
   * directly or through a factory it was given.
   */
  private MembersInjector<PrivilegeDetailActivity> privilegeDetailActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build(), which has already checked every input;
   * the assert only fires when JVM assertions are enabled.
   */
  private DaggerPrivilegeDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers chain the three setters on the returned Builder and then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. A factory's create() reads the field's value
   * at the moment of the call, so PermissionUtils_Factory.create must run after contextProvider is
   * assigned; moved earlier, it would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both ActivityModule providers read from the same module instance handed to the builder.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // Created before the presenter provider because the presenter factory takes it as an argument.
    this.privilegeDetailPresenterMembersInjector =
        PrivilegeDetailPresenter_MembersInjector.create();

    this.providePrivilegeDetailContractViewProvider =
        PrivilegeDetailPresenterModule_ProvidePrivilegeDetailContractViewFactory.create(
            builder.privilegeDetailPresenterModule);

    this.privilegeDetailPresenterProvider =
        PrivilegeDetailPresenter_Factory.create(privilegeDetailPresenterMembersInjector,
            provideContextProvider,
            providePrivilegeDetailContractViewProvider);

    // Each adapter keeps only the DataRepositoryComponent reference; the accessor itself is not
    // called until get().
    this.trackerProvider = new com_samsung_concierge_di_DataRepositoryComponent_tracker(builder.dataRepositoryComponent);

    this.navigatorProvider = new com_samsung_concierge_di_DataRepositoryComponent_navigator(builder.dataRepositoryComponent);

    this.appboyProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboy(builder.dataRepositoryComponent);

    this.appboyUserProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboyUser(builder.dataRepositoryComponent);

    this.conciergeCacheProvider = new com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(builder.dataRepositoryComponent);

    this.chinchillaServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(builder.dataRepositoryComponent);

    this.s3ServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_s3Service(builder.dataRepositoryComponent);

    this.contextProvider = new com_samsung_concierge_di_DataRepositoryComponent_context(builder.dataRepositoryComponent);

    // Uses the repository context assigned just above, not the activity-module context.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(DaggerPrivilegeDetailComponent.this.contextProvider);

    this.cmsServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_cmsService(builder.dataRepositoryComponent);

    // All five inputs are assigned earlier in this method, which this call requires.
    this.appFlowProvider =
        AppFlow_Factory.create(
            DaggerPrivilegeDetailComponent.this.contextProvider,
            DaggerPrivilegeDetailComponent.this.cmsServiceProvider,
            DaggerPrivilegeDetailComponent.this.s3ServiceProvider,
            DaggerPrivilegeDetailComponent.this.chinchillaServiceProvider,
            DaggerPrivilegeDetailComponent.this.conciergeCacheProvider);

    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(
            DaggerPrivilegeDetailComponent.this.provideActivityProvider,
            DaggerPrivilegeDetailComponent.this.conciergeCacheProvider);

    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);

    // Needs both flow providers, so it is created after them; it uses the activity-module context.
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);

    // Each of the fourteen providers has a distinct type, so a misplaced argument fails to compile
    // instead of wiring the wrong object.
    this.privilegeDetailActivityMembersInjector =
        PrivilegeDetailActivity_MembersInjector.create(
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
            privilegeDetailPresenterProvider);
  }

  @Override
  public void inject(PrivilegeDetailActivity activity) {
    privilegeDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters may be called in any order, and a repeated call replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private PrivilegeDetailPresenterModule privilegeDetailPresenterModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException for the first missing input, checked in the order
     * ActivityModule, presenter module, data repository component; with only the ActivityModule
     * set, the message names PrivilegeDetailPresenterModule's canonical class name followed by
     * "must be set".
     */
    public PrivilegeDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (privilegeDetailPresenterModule == null) {
        throw new IllegalStateException(PrivilegeDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivilegeDetailComponent(this);
    }

    public Builder privilegeDetailPresenterModule(
        PrivilegeDetailPresenterModule privilegeDetailPresenterModule) {
      // Null is rejected here with NullPointerException, so build() only ever sees unset inputs,
      // never inputs explicitly set to null.
      this.privilegeDetailPresenterModule = Preconditions.checkNotNull(privilegeDetailPresenterModule);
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

  /**
   * Exposes one DataRepositoryComponent accessor as a Provider; the same pattern repeats for each
   * adapter below.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_tracker implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_tracker(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      // Calls the accessor on each get() and throws NullPointerException with this message if it
      // returns null, so a null service never reaches the activity.
      return Preconditions.checkNotNull(dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_navigator implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_navigator(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_appboy implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboy(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_appboyUser implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboyUser(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_conciergeCache implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_chinchillaService implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_s3Service implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_s3Service(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs the contextProvider field, which is separate from the ActivityModule context.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_context implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_context(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_cmsService implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_cmsService(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
