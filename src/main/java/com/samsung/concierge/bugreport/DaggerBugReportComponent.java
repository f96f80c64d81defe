/*
 * Wires the dependency graph for the bug-report screen and injects it into a `BugReportActivity`.
 * The nested `Builder` collects three inputs, and `build()` refuses to continue unless all three
 * are set. The private constructor then calls `initialize` once, which creates every provider and
 * keeps it in a field. `inject` hands the prepared activity members injector its target. Values
 * come from three sources: the `DataRepositoryComponent` through the nested adapter providers, the
 * `ActivityModule` for the activity and its context, and the `BugReportPresenterModule` for the
 * view and the subscription holder.
 */
package com.samsung.concierge.bugreport;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.bugreport.domain.usecase.CreateNewBugReport;
import com.samsung.concierge.bugreport.domain.usecase.CreateNewBugReport_Factory;
import com.samsung.concierge.bugreport.domain.usecase.GetNewOAuthToken;
import com.samsung.concierge.bugreport.domain.usecase.GetNewOAuthToken_Factory;
import com.samsung.concierge.bugreport.domain.usecase.RefreshOAuthToken;
import com.samsung.concierge.bugreport.domain.usecase.RefreshOAuthToken_Factory;
import com.samsung.concierge.bugreport.domain.usecase.SendFileBugReport;
import com.samsung.concierge.bugreport.domain.usecase.SendFileBugReport_Factory;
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
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class DaggerBugReportComponent implements BugReportComponent {
  /**
   * Built last in `initialize` and used only by `inject`. It holds every provider the activity
   * needs, including the presenter provider.
   */
  private MembersInjector<BugReportActivity> bugReportActivityMembersInjector;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * Context taken from the `DataRepositoryComponent`. It feeds `PermissionUtils` and `AppFlow`. It
   * is a different provider from `provideContextProvider`, which the `ActivityModule` supplies.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<BugReportPresenter> bugReportPresenterProvider;

  private MembersInjector<BugReportPresenter> bugReportPresenterMembersInjector;

  /**
   * Activity-module context. `Navigation` and the presenter receive this one, not the data
   * component's `contextProvider`.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  private Provider<BugReportContract.View> provideBugReportContractViewProvider;

  private Provider<CompositeSubscription> provideSubscriptionsProvider;

  private Provider<BugReportRepository> bugReportRepositoryProvider;

  private Provider<CreateNewBugReport> createNewBugReportProvider;

  private Provider<GetNewOAuthToken> getNewOAuthTokenProvider;

  private Provider<RefreshOAuthToken> refreshOAuthTokenProvider;

  private Provider<SendFileBugReport> sendFileBugReportProvider;

  /**
   * Reachable only through `Builder.build()`, which has already rejected any missing input. So
   * `initialize` can read all three builder fields without null checks.
   */
  private DaggerBugReportComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the field value it is given at the moment `create` is called. A provider
   * must therefore be assigned before any later line passes it on. For example, moving the
   * `appFlowProvider` assignment above the `cmsServiceProvider` line would hand `AppFlow_Factory`
   * a null. None of the providers is wrapped in a caching provider here, so each request goes back
   * to its factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.trackerProvider = new TrackerProvider(builder.dataRepositoryComponent);
    this.navigatorProvider = new NavigatorProvider(builder.dataRepositoryComponent);
    this.appboyProvider = new AppboyProvider(builder.dataRepositoryComponent);
    this.appboyUserProvider = new AppboyUserProvider(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider =
        new ChinchillaServiceProvider(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new S3ServiceProvider(builder.dataRepositoryComponent);
    this.contextProvider = new ContextProvider(builder.dataRepositoryComponent);
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);
    // Created with no arguments, so the presenter's members injection draws on no provider from
    // this graph.
    this.bugReportPresenterMembersInjector = BugReportPresenter_MembersInjector.create();
    // Both activity-derived providers read from the same `ActivityModule` instance given to the
    // builder.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    // Guest and offline flows depend on the activity provider, and `Navigation` depends on both
    // flows. That is why these lines come before the `navigationProvider` assignment.
    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);
    this.bugReportRepositoryProvider =
        new BugReportRepositoryProvider(builder.dataRepositoryComponent);
    // The four use cases get no-op members injectors, so only their constructors receive
    // dependencies. All four share `bugReportRepositoryProvider`, and `RefreshOAuthToken` also
    // takes the concierge cache.
    this.createNewBugReportProvider =
        CreateNewBugReport_Factory.create(MembersInjectors.<CreateNewBugReport>noOp(), bugReportRepositoryProvider);
    this.getNewOAuthTokenProvider =
        GetNewOAuthToken_Factory.create(MembersInjectors.<GetNewOAuthToken>noOp(), bugReportRepositoryProvider);
    this.refreshOAuthTokenProvider =
        RefreshOAuthToken_Factory.create(
            MembersInjectors.<RefreshOAuthToken>noOp(),
            bugReportRepositoryProvider,
            conciergeCacheProvider);
    this.sendFileBugReportProvider =
        SendFileBugReport_Factory.create(
            MembersInjectors.<SendFileBugReport>noOp(), bugReportRepositoryProvider);
    // The view and the subscription holder come from the presenter module passed to the builder,
    // not from the data component.
    this.provideBugReportContractViewProvider =
        BugReportPresenterModule_ProvideBugReportContractViewFactory.create(
            builder.bugReportPresenterModule);
    this.provideSubscriptionsProvider =
        BugReportPresenterModule_ProvideSubscriptionsFactory.create(
            builder.bugReportPresenterModule);
    // Assigned only after every provider it lists. The arguments follow the parameter order of
    // `BugReportPresenter_Factory.create`, which asserts that each one is non-null.
    this.bugReportPresenterProvider =
        BugReportPresenter_Factory.create(
            bugReportPresenterMembersInjector,
            provideContextProvider,
            navigationProvider,
            conciergeCacheProvider,
            createNewBugReportProvider,
            getNewOAuthTokenProvider,
            refreshOAuthTokenProvider,
            sendFileBugReportProvider,
            provideBugReportContractViewProvider,
            provideSubscriptionsProvider);
    // The activity injector needs the presenter provider, so it has to be the final assignment.
    this.bugReportActivityMembersInjector =
        BugReportActivity_MembersInjector.create(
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
            bugReportPresenterProvider);
  }

  /**
   * Can be called for any number of activities. Every call runs the same injector against the
   * given instance.
   */
  @Override
  public void inject(BugReportActivity activity) {
    bugReportActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three required inputs. Each setter rejects null at once through
   * `Preconditions.checkNotNull` and returns the builder for chaining. Setters may be called in
   * any order, and calling one again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private BugReportPresenterModule bugReportPresenterModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Checks the inputs in a fixed order and reports only the first missing one. For example,
     * setting only `activityModule` throws an `IllegalStateException` that names the presenter
     * module's canonical class name, even though the data component is also missing.
     */
    public BugReportComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (bugReportPresenterModule == null) {
        throw new IllegalStateException(
            BugReportPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBugReportComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder bugReportPresenterModule(BugReportPresenterModule bugReportPresenterModule) {
      this.bugReportPresenterModule = Preconditions.checkNotNull(bugReportPresenterModule);
      return this;
    }

    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Each of the nine nested providers forwards `get()` to one accessor of the
   * `DataRepositoryComponent` on every call, without caching. A null result becomes a
   * `NullPointerException` carrying the given message.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    TrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    NavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.chinchillaService(),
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
      return Preconditions.checkNotNull(
          dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the data component's context, which is separate from the activity context provided
   * through `ActivityModule`.
   */
  private static class ContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ContextProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    CmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The single source of the repository that all four bug-report use-case factories share.
   */
  private static class BugReportRepositoryProvider implements Provider<BugReportRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    BugReportRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public BugReportRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.bugReportRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
