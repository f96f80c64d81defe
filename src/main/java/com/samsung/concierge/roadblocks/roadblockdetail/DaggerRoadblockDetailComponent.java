/*
 * Assembles the dependencies of RoadblockDetailActivity from three inputs given to its Builder: an
 * ActivityModule, a RoadblockDetailPresenterModule, and a DataRepositoryComponent that supplies
 * shared services. build() insists all three are present, then the private constructor runs
 * initialize() once, which links Provider objects into the fields in dependency order. inject()
 * later uses those providers to fill an activity's fields. The RoadblockDetailPresenter reached
 * that way takes its view and slug from the presenter module, and its data through
 * GetRoadblockDetailUseCase and HomeRepository. The fields are written only during initialize and
 * only read after that.
 */
package com.samsung.concierge.roadblocks.roadblockdetail;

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
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.roadblocks.domain.usecase.GetRoadblockDetailUseCase;
import com.samsung.concierge.roadblocks.domain.usecase.GetRoadblockDetailUseCase_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRoadblockDetailComponent implements RoadblockDetailComponent {
  /**
   * Set last in initialize because it takes fourteen of the providers below; inject() is its only
   * caller here.
   */
  private MembersInjector<RoadblockDetailActivity> roadblockDetailActivityMembersInjector;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * This is the Context from DataRepositoryComponent, distinct from provideContextProvider, which
   * comes from ActivityModule. PermissionUtils and AppFlow use this one, while Navigation and the
   * presenter use the activity one.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<Context> provideContextProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  private MembersInjector<RoadblockDetailPresenter> roadblockDetailPresenterMembersInjector;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<GetRoadblockDetailUseCase> getRoadblockDetailUseCaseProvider;

  private Provider<RoadblockDetailContract.View> provideShopNowContractViewProvider;

  private Provider<String> provideSlugProvider;

  private Provider<RoadblockDetailPresenter> roadblockDetailPresenterProvider;

  /**
   * Only Builder.build() calls this, after checking all three inputs, so initialize never sees a
   * missing module or component.
   */
  private DaggerRoadblockDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These wrapper providers hold the data component itself and call it on every get(), so
    // nothing is read from it while initialize runs.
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

    // Activity-side values come from the ActivityModule given to the builder, not from the data
    // component.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // GuestUserFlow and OfflineUserFlow both take the Activity from ActivityModule, and Navigation
    // then combines them with the cache and tracker.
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

    this.roadblockDetailPresenterMembersInjector = RoadblockDetailPresenter_MembersInjector.create();

    this.homeRepositoryProvider = new HomeRepositoryProvider(builder.dataRepositoryComponent);

    // With the noOp members injector, the factory returns each use case exactly as built, holding
    // only the HomeRepository.
    this.getRoadblockDetailUseCaseProvider =
        GetRoadblockDetailUseCase_Factory.create(
            MembersInjectors.<GetRoadblockDetailUseCase>noOp(), homeRepositoryProvider);

    // The presenter's view and its slug both come from the RoadblockDetailPresenterModule instance
    // given to the builder.
    this.provideShopNowContractViewProvider =
        RoadblockDetailPresenterModule_ProvideShopNowContractViewFactory.create(
            builder.roadblockDetailPresenterModule);

    this.provideSlugProvider =
        RoadblockDetailPresenterModule_ProvideSlugFactory.create(
            builder.roadblockDetailPresenterModule);

    // The presenter is given the activity-module context, the shared cache and tracker, the
    // use-case and navigation providers, and the view and slug from the presenter module.
    this.roadblockDetailPresenterProvider =
        RoadblockDetailPresenter_Factory.create(
            roadblockDetailPresenterMembersInjector,
            provideContextProvider,
            conciergeCacheProvider,
            getRoadblockDetailUseCaseProvider,
            navigationProvider,
            trackerProvider,
            provideShopNowContractViewProvider,
            provideSlugProvider);

    // Built last because all fourteen providers it takes, including the presenter's, must already
    // be assigned.
    this.roadblockDetailActivityMembersInjector =
        RoadblockDetailActivity_MembersInjector.create(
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
            roadblockDetailPresenterProvider);
  }

  @Override
  public void inject(RoadblockDetailActivity activity) {
    roadblockDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each wrapper below follows the same pattern. It asks the data component for its value on every
   * get(), and a null result makes checkNotNull throw NullPointerException with the message shown
   * rather than passing null on.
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

  private static class CmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    CmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.cmsService(),
          "Cannot return null from a non-@Nullable component method");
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
      return Preconditions.checkNotNull(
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
      return Preconditions.checkNotNull(
          dataRepositoryComponent.chinchillaService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The cache feeds AppFlow, GuestUserFlow, Navigation, the presenter and the activity, so all of
   * them read from the data component's cache.
   */
  private static class ConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(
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
      return Preconditions.checkNotNull(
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
      return Preconditions.checkNotNull(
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
      return Preconditions.checkNotNull(
          dataRepositoryComponent.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The tracker goes to Navigation, the presenter and the activity.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    TrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three inputs. Each setter rejects null at once through checkNotNull, and build()
   * rejects any input never set, naming its type in the message.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private RoadblockDetailPresenterModule roadblockDetailPresenterModule;

    private Builder() {}

    /**
     * The checks run in the order activity module, presenter module, data component, so when
     * several are missing only the first is reported.
     */
    public RoadblockDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (roadblockDetailPresenterModule == null) {
        throw new IllegalStateException(
            RoadblockDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoadblockDetailComponent(this);
    }

    /**
     * Each setter returns this builder so calls can be chained; calling one twice keeps the last
     * value.
     */
    public Builder roadblockDetailPresenterModule(
        RoadblockDetailPresenterModule roadblockDetailPresenterModule) {
      this.roadblockDetailPresenterModule = Preconditions.<RoadblockDetailPresenterModule>checkNotNull(roadblockDetailPresenterModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.<ActivityModule>checkNotNull(activityModule);
      return this;
    }

    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.<DataRepositoryComponent>checkNotNull(dataRepositoryComponent);
      return this;
    }
  }
}
