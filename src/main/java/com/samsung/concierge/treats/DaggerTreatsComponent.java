/*
 * Wires the dependency graph for TreatsActivity. A Builder collects three required inputs, an
 * ActivityModule, a TreatsPresenterModule and a DataRepositoryComponent, and build() refuses to go
 * on until all three are set. initialize then chains the providers in dependency order: most are
 * thin adapters that forward to the DataRepositoryComponent, while the Activity, one of the two
 * Contexts and the presenter's view come from the two modules. inject(TreatsActivity) finally
 * applies an injector fed with fourteen of these providers, the TreatsPresenter one among them.
 */
package com.samsung.concierge.treats;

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
import com.samsung.concierge.home.domain.usecase.GetRoadBlocksUseCase;
import com.samsung.concierge.home.domain.usecase.GetRoadBlocksUseCase_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;
import com.samsung.concierge.treats.domain.usecase.GetTreatCategories;
import com.samsung.concierge.treats.domain.usecase.GetTreatCategories_Factory;
import com.samsung.concierge.treats.domain.usecase.GetTreats;
import com.samsung.concierge.treats.domain.usecase.GetTreats_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTreatsComponent implements TreatsComponent {
  /**
   * Every field is assigned once in initialize, which the constructor calls, and none is
   * reassigned afterwards.
   */
  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * This Context comes from the DataRepositoryComponent and feeds PermissionUtils and AppFlow.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  /**
   * This Context comes from the ActivityModule, and only Navigation receives it.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  private MembersInjector<TreatsPresenter> treatsPresenterMembersInjector;

  private Provider<TreatsRepository> treatsRepositoryProvider;

  private Provider<GetTreats> getTreatsProvider;

  private Provider<GetTreatCategories> getTreatCategoriesProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<GetRoadBlocksUseCase> getRoadBlocksUseCaseProvider;

  /**
   * Supplies the presenter's view from TreatsPresenterModule, so the presenter gets whatever view
   * that module returns.
   */
  private Provider<TreatsContract.View> provideTreatsContractViewProvider;

  private Provider<TreatsPresenter> treatsPresenterProvider;

  /**
   * Assigned last because it needs treatsPresenterProvider and most of the other providers;
   * inject() relies on it being set.
   */
  private MembersInjector<TreatsActivity> treatsActivityMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * checked every input; the assert is a second guard that runs only with assertions enabled.
   */
  private DaggerTreatsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call and adapter constructor receives the current value of a
   * field, so a provider must be assigned before any later line passes it on. Moving, say, the
   * navigationProvider assignment below treatsPresenterProvider would hand TreatsPresenter_Factory
   * a null.
   */
  private void initialize(final Builder builder) {
    // The adapter classes keep the component reference and call into the DataRepositoryComponent
    // only when their get() runs, not here.
    this.trackerProvider = new TrackerProvider(builder.dataRepositoryComponent);
    this.navigatorProvider = new NavigatorProvider(builder.dataRepositoryComponent);
    this.appboyProvider = new AppboyProvider(builder.dataRepositoryComponent);
    this.appboyUserProvider = new AppboyUserProvider(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider =
        new ChinchillaServiceProvider(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new S3ServiceProvider(builder.dataRepositoryComponent);
    this.contextProvider = new ContextProvider(builder.dataRepositoryComponent);
    // PermissionUtils is built from the component-supplied Context, not the activity one.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);
    // AppFlow depends on five providers, all of them DataRepositoryComponent adapters, so it takes
    // no module input.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);
    // Both ActivityModule providers read the module passed to the Builder, which build() has
    // already confirmed is non-null.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    // The guest and offline user flows take the Activity and must exist before Navigation, which
    // consumes both along with the activity Context, the cache and the tracker.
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
    // Created with no arguments, so it draws on no provider from this component.
    this.treatsPresenterMembersInjector = TreatsPresenter_MembersInjector.create();
    this.treatsRepositoryProvider = new TreatsRepositoryProvider(builder.dataRepositoryComponent);
    // GetTreats and GetTreatCategories share one TreatsRepository adapter, and their no-op members
    // injectors mean nothing is injected into them beyond construction.
    this.getTreatsProvider =
        GetTreats_Factory.create(
            MembersInjectors.<GetTreats>noOp(), treatsRepositoryProvider);
    this.getTreatCategoriesProvider =
        GetTreatCategories_Factory.create(
            MembersInjectors.<GetTreatCategories>noOp(), treatsRepositoryProvider);
    this.homeRepositoryProvider = new HomeRepositoryProvider(builder.dataRepositoryComponent);
    // The road-block use case reads from the HomeRepository adapter rather than from the treats
    // repository.
    this.getRoadBlocksUseCaseProvider =
        GetRoadBlocksUseCase_Factory.create(
            MembersInjectors.<GetRoadBlocksUseCase>noOp(), homeRepositoryProvider);
    this.provideTreatsContractViewProvider =
        TreatsPresenterModule_ProvideTreatsContractViewFactory.create(
            builder.treatsPresenterModule);
    // The presenter receives six providers plus its members injector, and each of them must
    // already be assigned above.
    this.treatsPresenterProvider =
        TreatsPresenter_Factory.create(
            treatsPresenterMembersInjector,
            conciergeCacheProvider,
            getTreatsProvider,
            getTreatCategoriesProvider,
            getRoadBlocksUseCaseProvider,
            navigationProvider,
            provideTreatsContractViewProvider);
    // Fourteen providers are handed by position to the activity's members injector, including the
    // fully wired treatsPresenterProvider.
    this.treatsActivityMembersInjector =
        TreatsActivity_MembersInjector.create(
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
            treatsPresenterProvider);
  }

  /**
   * Each call runs the whole activity injector again on the given activity.
   */
  @Override
  public void inject(TreatsActivity activity) {
    treatsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three inputs. Each setter rejects null at once and returns the builder for
   * chaining, and calling a setter again overwrites the earlier value.
   */
  public static final class Builder {
    private TreatsPresenterModule treatsPresenterModule;

    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Inputs are checked in a fixed order, so with nothing set the exception names ActivityModule
     * first; the component is constructed only when all three are present.
     */
    public TreatsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (treatsPresenterModule == null) {
        throw new IllegalStateException(TreatsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTreatsComponent(this);
    }

    public Builder treatsPresenterModule(TreatsPresenterModule treatsPresenterModule) {
      // checkNotNull throws a NullPointerException on a null module here, before build() is ever
      // reached.
      this.treatsPresenterModule = Preconditions.checkNotNull(treatsPresenterModule);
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
   * Forwards to DataRepositoryComponent.tracker() on every get(). A null result throws a
   * NullPointerException with the message below instead of leaking null into the graph, and each
   * of the other adapter classes follows the same pattern for its own component method.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    /**
     * Set from builder.dataRepositoryComponent, which build() has checked for null, and held for
     * the adapter's lifetime.
     */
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

  /**
   * Its provider goes to AppFlow, GuestUserFlow, Navigation, TreatsPresenter and the activity
   * injector, more places than any other adapter here.
   */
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
   * Shared by GetTreats and GetTreatCategories, and each get() asks the component again, so any
   * reuse depends on that component method.
   */
  private static class TreatsRepositoryProvider implements Provider<TreatsRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    TreatsRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public TreatsRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.treatsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * In this graph, only GetRoadBlocksUseCase uses it.
   */
  private static class HomeRepositoryProvider implements Provider<HomeRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    HomeRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public HomeRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.homeRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
