/*
 * Builds the object graph for the VOC detail screen. Builder collects a VocDetailPresenterModule
 * and a DataRepositoryComponent, and build() refuses to continue unless both are set. initialize()
 * then wires providers in dependency order: shared services come from the DataRepositoryComponent
 * through small adapter providers that reject null, while the VOC, the view and the subscription
 * container come from the presenter module. These feed the presenter factory and finally the
 * activity's members injector. inject() is the only entry point, and it runs that injector on a
 * VocDetailActivity.
 */
package com.samsung.concierge.bugreport.detail;

import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.bugreport.domain.usecase.RateVoc;
import com.samsung.concierge.bugreport.domain.usecase.RateVoc_Factory;
import com.samsung.concierge.bugreport.domain.usecase.UpdateVoc;
import com.samsung.concierge.bugreport.domain.usecase.UpdateVoc_Factory;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.di.PermissionUtils_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.VOC;
import com.samsung.concierge.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class DaggerVocDetailComponent implements VocDetailComponent {
  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<CompositeSubscription> provideSubscriptionsProvider;

  private Provider<VocDetailContract.View> provideVocDetailContractViewProvider;

  private Provider<VOC> provideVocProvider;

  private Provider<BugReportRepository> bugReportRepositoryProvider;

  private Provider<RateVoc> rateVocProvider;

  private Provider<UpdateVoc> updateVocProvider;

  /**
   * Handed to VocDetailPresenter_Factory below, so the presenter's own member injection runs
   * through this instance.
   */
  private MembersInjector<VocDetailPresenter> vocDetailPresenterMembersInjector;

  private Provider<VocDetailPresenter> vocDetailPresenterProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Assigned last in initialize() because it consumes nearly every other provider; inject() uses
   * only this field.
   */
  private MembersInjector<VocDetailActivity> vocDetailActivityMembersInjector;

  /**
   * The assert is checked only when JVM assertions are enabled. build() always passes itself, so
   * builder is never null on this path.
   */
  private DaggerVocDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Both vocDetailPresenterModule and dataRepositoryComponent must be
   * set before build(), or build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the Provider references it is given at create time,
   * so a provider must be assigned before it is passed on. For example, contextProvider is set
   * before permissionUtilsProvider and appFlowProvider, and bugReportRepositoryProvider before
   * rateVocProvider and updateVocProvider. If these lines were reordered, a factory would receive
   * a still-null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The DataRepository* adapters fetch nothing at this point; each one calls the matching
    // component method on every get().
    this.trackerProvider =
        new DataRepositoryTrackerProvider(builder.dataRepositoryComponent);

    this.navigatorProvider =
        new DataRepositoryNavigatorProvider(builder.dataRepositoryComponent);

    this.appboyProvider =
        new DataRepositoryAppboyProvider(builder.dataRepositoryComponent);

    this.appboyUserProvider =
        new DataRepositoryAppboyUserProvider(builder.dataRepositoryComponent);

    this.conciergeCacheProvider =
        new DataRepositoryConciergeCacheProvider(builder.dataRepositoryComponent);

    this.chinchillaServiceProvider =
        new DataRepositoryChinchillaServiceProvider(builder.dataRepositoryComponent);

    this.s3ServiceProvider =
        new DataRepositoryS3ServiceProvider(builder.dataRepositoryComponent);

    this.contextProvider =
        new DataRepositoryContextProvider(builder.dataRepositoryComponent);

    // PermissionUtils depends only on the context supplied by the data repository component.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider =
        new DataRepositoryCmsServiceProvider(builder.dataRepositoryComponent);

    // AppFlow takes five providers, all backed by the data repository component, so it can be
    // created only after those adapters exist.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);

    this.vocDetailPresenterMembersInjector =
        VocDetailPresenter_MembersInjector.create();

    // This supplies the VOC that the activity passed into VocDetailPresenterModule, which is the
    // one unwrapped from its intent.
    this.provideVocProvider =
        VocDetailPresenterModule_ProvideVocFactory.create(builder.vocDetailPresenterModule);

    this.bugReportRepositoryProvider =
        new DataRepositoryBugReportRepositoryProvider(builder.dataRepositoryComponent);

    // RateVoc and UpdateVoc share the same repository provider. The noOp members injector means
    // neither use case receives any field injection.
    this.rateVocProvider =
        RateVoc_Factory.create(
            MembersInjectors.<RateVoc>noOp(), bugReportRepositoryProvider);

    this.updateVocProvider =
        UpdateVoc_Factory.create(
            MembersInjectors.<UpdateVoc>noOp(), bugReportRepositoryProvider);

    this.provideVocDetailContractViewProvider =
        VocDetailPresenterModule_ProvideVocDetailContractViewFactory.create(
            builder.vocDetailPresenterModule);

    this.provideSubscriptionsProvider =
        VocDetailPresenterModule_ProvideSubscriptionsFactory.create(
            builder.vocDetailPresenterModule);

    // The argument order must match VocDetailPresenter_Factory.create: members injector, VOC,
    // RateVoc, UpdateVoc, view, subscriptions.
    this.vocDetailPresenterProvider =
        VocDetailPresenter_Factory.create(
            vocDetailPresenterMembersInjector,
            provideVocProvider,
            rateVocProvider,
            updateVocProvider,
            provideVocDetailContractViewProvider,
            provideSubscriptionsProvider);

    // The eleven providers follow the parameter order of VocDetailActivity_MembersInjector.create.
    // Each parameter has a distinct type, so a swapped pair fails to compile rather than
    // mis-injecting.
    this.vocDetailActivityMembersInjector =
        VocDetailActivity_MembersInjector.create(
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
            vocDetailPresenterProvider);
  }

  /**
   * Fills the BaseActivity fields and mVocDetailPresenter of the given activity by delegating to
   * the injector built in initialize().
   */
  @Override
  public void inject(VocDetailActivity activity) {
    vocDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VocDetailPresenterModule vocDetailPresenterModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {
    }

    /**
     * The presenter module is checked first, so when neither module is set, the exception names
     * VocDetailPresenterModule.
     */
    public VocDetailComponent build() {
      if (vocDetailPresenterModule == null) {
        throw new IllegalStateException(VocDetailPresenterModule.class.getCanonicalName()
            + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerVocDetailComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the 
     *     component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The argument is null-checked, so passing null throws NullPointerException, but the value
      // is then discarded and does not affect the built component.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder vocDetailPresenterModule(VocDetailPresenterModule vocDetailPresenterModule) {
      // Null is rejected when the setter is called, so build()'s null check fires only when this
      // setter was never called.
      this.vocDetailPresenterModule = Preconditions.checkNotNull(vocDetailPresenterModule);
      return this;
    }

    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Adapts DataRepositoryComponent.bugReportRepository() to a Provider. Every get() calls the
   * component again and throws NullPointerException with the given message if it returns null. The
   * other DataRepository* classes below follow the same pattern for one component method each.
   */
  private static class DataRepositoryBugReportRepositoryProvider implements Provider<BugReportRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryBugReportRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public BugReportRepository get() {
      return Preconditions.<BugReportRepository>checkNotNull(
          dataRepositoryComponent.bugReportRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both AppFlow_Factory and the activity's CmsService field.
   */
  private static class DataRepositoryCmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryCmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.<CmsService>checkNotNull(
          dataRepositoryComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only source of Context in this graph; both PermissionUtils and AppFlow pull from it.
   */
  private static class DataRepositoryContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryContextProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      return Preconditions.<Context>checkNotNull(
          dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used twice: once by AppFlow_Factory and once by the activity's S3Service field.
   */
  private static class DataRepositoryS3ServiceProvider implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryS3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.<S3Service>checkNotNull(
          dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared between AppFlow and the activity's ChinchillaService field.
   */
  private static class DataRepositoryChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.<ChinchillaService>checkNotNull(
          dataRepositoryComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The cache is also consumed twice, by AppFlow and by the activity's cache field.
   */
  private static class DataRepositoryConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.<IConciergeCache>checkNotNull(
          dataRepositoryComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the activity's AppboyUser field.
   */
  private static class DataRepositoryAppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryAppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.<AppboyUser>checkNotNull(
          dataRepositoryComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the activity's IAppboy field.
   */
  private static class DataRepositoryAppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryAppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.<IAppboy>checkNotNull(
          dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only for BaseActivity's navigator field.
   */
  private static class DataRepositoryNavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryNavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.<Navigator>checkNotNull(
          dataRepositoryComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The first adapter assigned in initialize(); it is consumed only by the activity injector's
   * tracker field.
   */
  private static class DataRepositoryTrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryTrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.<ITracker>checkNotNull(
          dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
