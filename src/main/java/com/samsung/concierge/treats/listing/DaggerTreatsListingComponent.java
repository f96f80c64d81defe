/*
 * Assembles the object graph for the treats listing screen with Dagger and injects it into
 * TreatsListingActivity. A Builder collects an ActivityModule, a TreatsListingPresenterModule and
 * a DataRepositoryComponent, and build() refuses to go on unless all three are set. The private
 * constructor then runs initialize, which creates each provider once; every factory receives
 * providers that were built before it. Dependencies owned by the DataRepositoryComponent are
 * reached through small wrapper providers that call the component on each get and reject null.
 * inject hands the activity to a members injector fed with fourteen providers, the last of which
 * builds the TreatsListingPresenter.
 */
package com.samsung.concierge.treats.listing;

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
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;
import com.samsung.concierge.treats.domain.usecase.GetTreatCategories;
import com.samsung.concierge.treats.domain.usecase.GetTreatCategories_Factory;
import com.samsung.concierge.treats.domain.usecase.GetTreatsListing;
import com.samsung.concierge.treats.domain.usecase.GetTreatsListing_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTreatsListingComponent implements TreatsListingComponent {
  /**
   * Created with no providers and passed as the first argument of the presenter factory, so the
   * presenter gets no field injection beyond its constructor arguments.
   */
  private MembersInjector<TreatsListingPresenter> treatsListingPresenterMembersInjector;

  private Provider<AppFlow> appFlowProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<CmsService> cmsServiceProvider;

  /**
   * This Context comes from the DataRepositoryComponent and feeds only PermissionUtils and
   * AppFlow; Navigation and the presenter use provideContextProvider instead.
   */
  private Provider<Context> contextProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<GetTreatCategories> getTreatCategoriesProvider;

  private Provider<GetTreatsListing> getTreatsListingProvider;

  private Provider<Navigation> navigationProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<ITracker> trackerProvider;

  private MembersInjector<TreatsListingActivity> treatsListingActivityMembersInjector;

  private Provider<TreatsListingPresenter> treatsListingPresenterProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  /**
   * This Context comes from the ActivityModule, which the activity builds around itself, so it is
   * distinct from contextProvider.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Yields the category that the activity read from its intent and placed into
   * TreatsListingPresenterModule.
   */
  private Provider<TreatCategory> provideTreatCategoryProvider;

  /**
   * Yields the view held by TreatsListingPresenterModule; the activity passes its
   * TreatsListingFragment there.
   */
  private Provider<TreatsListingContract.View> provideTreatListingContractViewProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  /**
   * Shared by both use-case factories, so GetTreatsListing and GetTreatCategories read from the
   * same repository source.
   */
  private Provider<TreatsRepository> treatsRepositoryProvider;

  /**
   * Only build() reaches this constructor, and only after all three inputs have passed its null
   * checks; the assert runs only when assertions are enabled.
   */
  private DaggerTreatsListingComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * The sole way to obtain a Builder, since its constructor is private; each call starts with all
   * three inputs unset.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Statement order matters: each factory captures the provider fields passed to it at this
   * moment, so moving a line above one that assigns its inputs would hand that factory a null
   * provider.
   */
  private void initialize(final Builder builder) {  
    // The data-repository wrappers are created first because most of the later factories take them
    // as inputs.
    this.trackerProvider = new com_samsung_concierge_di_DataRepositoryComponent_tracker(builder.dataRepositoryComponent);
    this.navigatorProvider = new com_samsung_concierge_di_DataRepositoryComponent_navigator(builder.dataRepositoryComponent);
    this.appboyProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboy(builder.dataRepositoryComponent);
    this.appboyUserProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboyUser(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_s3Service(builder.dataRepositoryComponent);
    this.contextProvider = new com_samsung_concierge_di_DataRepositoryComponent_context(builder.dataRepositoryComponent);
    // Depends on contextProvider, which is assigned on the line just above.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_cmsService(builder.dataRepositoryComponent);
    // AppFlow is wired entirely from data-repository providers: context, CMS, S3, Chinchilla and
    // the concierge cache.
    this.appFlowProvider = AppFlow_Factory.create(contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);
    // Both activity-level providers read from the same ActivityModule instance supplied to the
    // Builder.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    // GuestUserFlow and OfflineUserFlow both need provideActivityProvider, and both must exist
    // before Navigation on the next lines.
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);
    // Navigation mixes activity-level inputs (context, guest and offline flows) with shared ones
    // (cache, tracker).
    this.navigationProvider = Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);
    this.treatsListingPresenterMembersInjector = TreatsListingPresenter_MembersInjector.create();
    this.provideTreatCategoryProvider = TreatsListingPresenterModule_ProvideTreatCategoryFactory.create(builder.treatsListingPresenterModule);
    this.treatsRepositoryProvider = new com_samsung_concierge_di_DataRepositoryComponent_treatsRepository(builder.dataRepositoryComponent);
    // Both use cases get a no-op members injector and the same treatsRepositoryProvider, so their
    // only dependency is the repository passed to the factory.
    this.getTreatsListingProvider = GetTreatsListing_Factory.create(MembersInjectors.<GetTreatsListing>noOp(), treatsRepositoryProvider);
    this.getTreatCategoriesProvider = GetTreatCategories_Factory.create(MembersInjectors.<GetTreatCategories>noOp(), treatsRepositoryProvider);
    this.provideTreatListingContractViewProvider = TreatsListingPresenterModule_ProvideTreatListingContractViewFactory.create(builder.treatsListingPresenterModule);
    // Assigned only after all eight of its inputs exist, using the activity-module context rather
    // than the data-repository one.
    this.treatsListingPresenterProvider = TreatsListingPresenter_Factory.create(treatsListingPresenterMembersInjector, provideContextProvider, conciergeCacheProvider, provideTreatCategoryProvider, getTreatsListingProvider, getTreatCategoriesProvider, navigationProvider, provideTreatListingContractViewProvider);
    // This must come last because it consumes treatsListingPresenterProvider along with thirteen
    // other providers; appboy, appboyUser and navigator reach only this injector.
    this.treatsListingActivityMembersInjector = TreatsListingActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider, treatsListingPresenterProvider);
  }

  /**
   * Fills the activity's injected fields through the members injector; call it at most after
   * build(), once per activity instance.
   */
  @Override
  public void inject(TreatsListingActivity activity) {  
    treatsListingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three inputs in any order; each setter returns the same Builder so calls can be
   * chained.
   */
  public static final class Builder {
    private TreatsListingPresenterModule treatsListingPresenterModule;

    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {  
    }

    /**
     * The checks run in a fixed order, so when several inputs are missing, the exception names
     * ActivityModule first, then the presenter module, then the data component.
     */
    public TreatsListingComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (treatsListingPresenterModule == null) {
        throw new IllegalStateException(TreatsListingPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTreatsListingComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException instead of waiting for build(); calling it
     * again replaces the earlier module.
     */
    public Builder treatsListingPresenterModule(TreatsListingPresenterModule treatsListingPresenterModule) {  
      this.treatsListingPresenterModule = Preconditions.checkNotNull(treatsListingPresenterModule);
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
   * Keeps the DataRepositoryComponent and calls tracker() on every get with no caching; a null
   * result throws a NullPointerException carrying the message below.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_tracker implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_tracker(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The navigator from this wrapper reaches only the activity members injector.
   */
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

  /**
   * The most widely shared wrapper: AppFlow, GuestUserFlow, Navigation, the presenter factory and
   * the activity injector all take it.
   */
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

  /**
   * Feeds AppFlow and the activity injector, as the S3 and CMS wrappers do.
   */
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
   * Feeds PermissionUtils and AppFlow only.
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

  /**
   * Feeds both GetTreatsListing and GetTreatCategories through the same provider instance.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_treatsRepository implements Provider<TreatsRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_treatsRepository(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public TreatsRepository get() {  
      return Preconditions.checkNotNull(dataRepositoryComponent.treatsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
