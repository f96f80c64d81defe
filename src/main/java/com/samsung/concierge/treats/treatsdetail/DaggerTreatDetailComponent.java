/*
 * Builds the object graph for the treat detail screen and injects it into TreatDetailActivity. A
 * Builder collects an ActivityModule, a TreatDetailPresenterModule and a DataRepositoryComponent,
 * and build rejects any that is missing. The constructor then runs initialize, which turns each
 * input into Provider objects and chains them through factories up to the presenter and the
 * activity's members injector. Values owned by the DataRepositoryComponent reach the graph through
 * small adapter classes that ask the component on each get and reject null. After build, inject is
 * the only entry point, and it fills an activity's fields from these providers.
 */
package com.samsung.concierge.treats.treatsdetail;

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
import com.samsung.concierge.treats.data.datasource.TreatsRepository;
import com.samsung.concierge.treats.domain.usecase.GetRelatedDealUseCase;
import com.samsung.concierge.treats.domain.usecase.GetRelatedDealUseCase_Factory;
import com.samsung.concierge.treats.domain.usecase.GetTreatDetailUseCase;
import com.samsung.concierge.treats.domain.usecase.GetTreatDetailUseCase_Factory;
import com.samsung.concierge.treats.domain.usecase.PostDisLikeUseCase;
import com.samsung.concierge.treats.domain.usecase.PostDisLikeUseCase_Factory;
import com.samsung.concierge.treats.domain.usecase.PostLikeUseCase;
import com.samsung.concierge.treats.domain.usecase.PostLikeUseCase_Factory;
import com.samsung.concierge.treats.domain.usecase.PostTreatDetailViewCountUseCase;
import com.samsung.concierge.treats.domain.usecase.PostTreatDetailViewCountUseCase_Factory;
import com.samsung.concierge.treats.domain.usecase.PostTreatRedeemStatusUseCase;
import com.samsung.concierge.treats.domain.usecase.PostTreatRedeemStatusUseCase_Factory;
import com.samsung.concierge.treats.domain.usecase.PostTreatStartRedeemUseCase;
import com.samsung.concierge.treats.domain.usecase.PostTreatStartRedeemUseCase_Factory;
import com.samsung.concierge.treats.domain.usecase.PutTreatConfirmRedeemUseCase;
import com.samsung.concierge.treats.domain.usecase.PutTreatConfirmRedeemUseCase_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every Provider and MembersInjector field below is assigned once in initialize and is afterwards
 * read only through the factories and injectors built there.
 */
public final class DaggerTreatDetailComponent implements TreatDetailComponent {
  private Provider<AppboyUser> appboyUserProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  /**
   * This Context comes from the DataRepositoryComponent and feeds PermissionUtils and AppFlow.
   * provideContextProvider comes from the ActivityModule and feeds Navigation and the presenter,
   * so the two may hand out different Context objects.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigation> navigationProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * The view, id and slug come from the TreatDetailPresenterModule that the activity builds, so
   * they carry that activity's fragment, deal id and slug.
   */
  private Provider<TreatDetailContract.View> provideTreatDetailContractViewProvider;

  private Provider<Long> provideIdProvider;

  private Provider<String> provideSlugProvider;

  private Provider<TreatsRepository> treatsRepositoryProvider;

  private Provider<GetTreatDetailUseCase> getTreatDetailUseCaseProvider;

  private Provider<PostTreatDetailViewCountUseCase> postTreatDetailViewCountUseCaseProvider;

  private Provider<GetRelatedDealUseCase> getRelatedDealUseCaseProvider;

  private Provider<PostLikeUseCase> postLikeUseCaseProvider;

  private Provider<PostDisLikeUseCase> postDisLikeUseCaseProvider;

  private Provider<PostTreatRedeemStatusUseCase> postTreatRedeemStatusUseCaseProvider;

  private Provider<PostTreatStartRedeemUseCase> postTreatStartRedeemUseCaseProvider;

  private Provider<PutTreatConfirmRedeemUseCase> putTreatConfirmRedeemUseCaseProvider;

  /**
   * Presenter provider handed to the activity injector; it combines the module values, navigation,
   * cache, tracker and the eight use case providers.
   */
  private Provider<TreatDetailPresenter> treatDetailPresenterProvider;

  private MembersInjector<TreatDetailPresenter> treatDetailPresenterMembersInjector;

  private MembersInjector<TreatDetailActivity> treatDetailActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked all three
   * inputs; the assert runs only when assertions are enabled.
   */
  private DaggerTreatDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters, because each provider is stored before any later factory receives
   * it. For example, contextProvider is set before PermissionUtils_Factory.create and
   * AppFlow_Factory.create read it, and treatsRepositoryProvider is set before the use case
   * factories. Moving a line above the provider it reads would pass a still-null field into a
   * factory.
   */
  private void initialize(final Builder builder) {

    // The adapters only hold the component; nothing is fetched from it until a get call on one of
    // them.
    this.trackerProvider = new DataRepositoryTrackerProvider(builder.dataRepositoryComponent);

    this.navigatorProvider = new DataRepositoryNavigatorProvider(builder.dataRepositoryComponent);

    this.appboyProvider = new DataRepositoryAppboyProvider(builder.dataRepositoryComponent);

    this.appboyUserProvider = new DataRepositoryAppboyUserProvider(builder.dataRepositoryComponent);

    this.conciergeCacheProvider =
        new DataRepositoryConciergeCacheProvider(builder.dataRepositoryComponent);

    this.chinchillaServiceProvider =
        new DataRepositoryChinchillaServiceProvider(builder.dataRepositoryComponent);

    this.s3ServiceProvider = new DataRepositoryS3ServiceProvider(builder.dataRepositoryComponent);

    this.contextProvider = new DataRepositoryContextProvider(builder.dataRepositoryComponent);

    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider = new DataRepositoryCmsServiceProvider(builder.dataRepositoryComponent);

    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);

    // The activity-scoped context and activity come from the ActivityModule, not the data
    // repository; the guest and offline flows below are built on that activity.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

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

    // Created with no providers, so this injector supplies the presenter with nothing from this
    // graph beyond its constructor arguments.
    this.treatDetailPresenterMembersInjector = TreatDetailPresenter_MembersInjector.create();

    this.provideTreatDetailContractViewProvider =
        TreatDetailPresenterModule_ProvideTreatDetailContractViewFactory.create(
            builder.treatDetailPresenterModule);

    this.provideIdProvider =
        TreatDetailPresenterModule_ProvideIdFactory.create(builder.treatDetailPresenterModule);

    this.provideSlugProvider =
        TreatDetailPresenterModule_ProvideSlugFactory.create(builder.treatDetailPresenterModule);

    this.treatsRepositoryProvider =
        new DataRepositoryTreatsRepositoryProvider(builder.dataRepositoryComponent);

    // Each use case gets a no-op members injector, so only the treats repository passed to its
    // factory wires it; all eight share the same treatsRepositoryProvider.
    this.getTreatDetailUseCaseProvider =
        GetTreatDetailUseCase_Factory.create(
            MembersInjectors.<GetTreatDetailUseCase>noOp(), treatsRepositoryProvider);

    this.postTreatDetailViewCountUseCaseProvider =
        PostTreatDetailViewCountUseCase_Factory.create(
            MembersInjectors.<PostTreatDetailViewCountUseCase>noOp(), treatsRepositoryProvider);

    this.getRelatedDealUseCaseProvider =
        GetRelatedDealUseCase_Factory.create(
            MembersInjectors.<GetRelatedDealUseCase>noOp(), treatsRepositoryProvider);

    this.postLikeUseCaseProvider =
        PostLikeUseCase_Factory.create(
            MembersInjectors.<PostLikeUseCase>noOp(), treatsRepositoryProvider);

    this.postDisLikeUseCaseProvider =
        PostDisLikeUseCase_Factory.create(
            MembersInjectors.<PostDisLikeUseCase>noOp(), treatsRepositoryProvider);

    this.postTreatRedeemStatusUseCaseProvider =
        PostTreatRedeemStatusUseCase_Factory.create(
            MembersInjectors.<PostTreatRedeemStatusUseCase>noOp(), treatsRepositoryProvider);

    this.postTreatStartRedeemUseCaseProvider =
        PostTreatStartRedeemUseCase_Factory.create(
            MembersInjectors.<PostTreatStartRedeemUseCase>noOp(), treatsRepositoryProvider);

    this.putTreatConfirmRedeemUseCaseProvider =
        PutTreatConfirmRedeemUseCase_Factory.create(
            MembersInjectors.<PutTreatConfirmRedeemUseCase>noOp(), treatsRepositoryProvider);

    // Arguments must stay in the order of the factory's parameters. The view, id and slug come
    // from the module, and the rest come from providers already set above.
    this.treatDetailPresenterProvider =
        TreatDetailPresenter_Factory.create(
            treatDetailPresenterMembersInjector,
            provideContextProvider,
            navigationProvider,
            provideTreatDetailContractViewProvider,
            provideIdProvider,
            provideSlugProvider,
            conciergeCacheProvider,
            trackerProvider,
            getTreatDetailUseCaseProvider,
            postTreatDetailViewCountUseCaseProvider,
            getRelatedDealUseCaseProvider,
            postLikeUseCaseProvider,
            postDisLikeUseCaseProvider,
            postTreatRedeemStatusUseCaseProvider,
            postTreatStartRedeemUseCaseProvider,
            putTreatConfirmRedeemUseCaseProvider);

    // Takes fourteen providers, ending with the presenter; injectMembers in inject uses them to
    // fill the activity's injected fields, including mTreatDetailPresenter and mNavigation.
    this.treatDetailActivityMembersInjector =
        TreatDetailActivity_MembersInjector.create(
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
            treatDetailPresenterProvider);
  }

  /**
   * Delegates to the members injector built in initialize; TreatDetailActivity.onCreate calls this
   * right after build.
   */
  @Override
  public void inject(TreatDetailActivity treatDetailActivity) {
    treatDetailActivityMembersInjector.injectMembers(treatDetailActivity);
  }

  /**
   * Collects the three inputs. Each setter returns the builder for chaining, the setters may be
   * called in any order, and a later call replaces the earlier value.
   */
  public static final class Builder {
    private TreatDetailPresenterModule treatDetailPresenterModule;

    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Checks run in the order activityModule, treatDetailPresenterModule, dataRepositoryComponent,
     * so with only dataRepositoryComponent set the exception names ActivityModule. A missing input
     * fails with IllegalStateException before any provider is created.
     */
    public TreatDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (treatDetailPresenterModule == null) {
        throw new IllegalStateException(
            TreatDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTreatDetailComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than passing build's check.
     */
    public Builder treatDetailPresenterModule(TreatDetailPresenterModule treatDetailPresenterModule) {
      this.treatDetailPresenterModule = Preconditions.checkNotNull(treatDetailPresenterModule);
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
   * Reads the tracker from the DataRepositoryComponent on every get. A null from the component
   * fails with NullPointerException carrying the message below instead of being injected. The
   * other DataRepository adapter classes follow the same pattern for their own component method.
   */
  private static class DataRepositoryTrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryTrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryNavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryNavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryAppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryAppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboy(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryAppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryAppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboyUser(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.conciergeCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.chinchillaService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryS3ServiceProvider implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryS3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.s3Service(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryContextProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryCmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryCmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.cmsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by all eight use case factories; like the other adapters, it asks the component again
   * on each get.
   */
  private static class DataRepositoryTreatsRepositoryProvider implements Provider<TreatsRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryTreatsRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public TreatsRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.treatsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
