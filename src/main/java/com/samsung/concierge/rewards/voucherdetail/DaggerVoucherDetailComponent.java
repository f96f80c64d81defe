/*
 * Assembles the objects for the voucher detail screen and injects them into the activity. The
 * Builder collects an activity module, a presenter module and a shared data repository component,
 * and build() stops unless all three are set. The constructor then runs initialize, which links
 * javax.inject providers in dependency order: values from the data repository component come
 * through small nested provider classes, while activity and presenter values come from the two
 * modules. inject() hands the activity to a members injector that fills its fields from these
 * providers, including a presenter built from the fragment and voucher held by the presenter
 * module.
 */
package com.samsung.concierge.rewards.voucherdetail;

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
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.rewards.data.source.RewardsRepository;
import com.samsung.concierge.rewards.domain.usecase.GenerateCodeUseCase;
import com.samsung.concierge.rewards.domain.usecase.GenerateCodeUseCase_Factory;
import com.samsung.concierge.rewards.domain.usecase.RedeemVoucherUseCase;
import com.samsung.concierge.rewards.domain.usecase.RedeemVoucherUseCase_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVoucherDetailComponent implements VoucherDetailComponent {
  /**
   * Shared by navigationProvider, the presenter provider and the activity injector, so all three
   * draw the tracker from the same data repository component.
   */
  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * Context taken from the data repository component; it feeds PermissionUtils and AppFlow, unlike
   * provideContextProvider below.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  /**
   * Context taken from the ActivityModule; it feeds Navigation and the presenter rather than the
   * repository context above.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  /**
   * Passed into the presenter factory rather than used directly by this class.
   */
  private MembersInjector<VoucherDetailPresenter> voucherDetailPresenterMembersInjector;

  /**
   * Supplies the view object that the activity placed in the presenter module, which in
   * VoucherDetailActivity is the detail fragment.
   */
  private Provider<VoucherDetailContract.View> provideVoucherDetailContractViewProvider;

  /**
   * Supplies the voucher the activity read from its intent; it may be null if the intent carried
   * none.
   */
  private Provider<Voucher> provideVoucherProvider;

  private Provider<RewardsRepository> rewardsRepositoryProvider;

  private Provider<RedeemVoucherUseCase> redeemVoucherUseCaseProvider;

  private Provider<GenerateCodeUseCase> generateCodeUseCaseProvider;

  private Provider<VoucherDetailPresenter> voucherDetailPresenterProvider;

  /**
   * The only injector inject() uses; every other provider field exists to feed it, directly or
   * through another provider.
   */
  private MembersInjector<VoucherDetailActivity> voucherDetailActivityMembersInjector;

  /**
   * Reached only from Builder.build, after all three inputs have been checked; the assert only
   * runs when assertions are enabled.
   */
  private DaggerVoucherDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.trackerProvider = new TrackerProvider(builder.dataRepositoryComponent);
    this.navigatorProvider = new NavigatorProvider(builder.dataRepositoryComponent);
    this.appboyProvider = new AppboyProvider(builder.dataRepositoryComponent);
    this.appboyUserProvider = new AppboyUserProvider(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider = new ChinchillaServiceProvider(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new S3ServiceProvider(builder.dataRepositoryComponent);
    this.contextProvider = new ContextProvider(builder.dataRepositoryComponent);
    // Uses the repository context, not the activity context from ActivityModule.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);
    // Both this and provideActivityProvider read from the single ActivityModule passed to the
    // builder.
    this.provideContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    // Guest and offline flows are built on the activity and are both fed into navigationProvider
    // below and into the activity injector.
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
    this.voucherDetailPresenterMembersInjector =
        VoucherDetailPresenter_MembersInjector.create();
    this.provideVoucherDetailContractViewProvider =
        VoucherDetailPresenterModule_ProvideVoucherDetailContractViewFactory.create(
            builder.voucherDetailPresenterModule);
    this.provideVoucherProvider =
        VoucherDetailPresenterModule_ProvideVoucherFactory.create(
            builder.voucherDetailPresenterModule);
    // One repository provider is shared by both use cases below.
    this.rewardsRepositoryProvider = new RewardsRepositoryProvider(builder.dataRepositoryComponent);
    // The no-op members injector means nothing further is injected into a use case after it is
    // constructed; only the repository is passed in.
    this.redeemVoucherUseCaseProvider =
        RedeemVoucherUseCase_Factory.create(
            MembersInjectors.<RedeemVoucherUseCase>noOp(), rewardsRepositoryProvider);
    this.generateCodeUseCaseProvider =
        GenerateCodeUseCase_Factory.create(
            MembersInjectors.<GenerateCodeUseCase>noOp(), rewardsRepositoryProvider);
    // The presenter combines the activity context, navigation, the view and voucher from the
    // presenter module, the cache, the tracker and both use cases.
    this.voucherDetailPresenterProvider =
        VoucherDetailPresenter_Factory.create(
            voucherDetailPresenterMembersInjector,
            provideContextProvider,
            navigationProvider,
            provideVoucherDetailContractViewProvider,
            provideVoucherProvider,
            conciergeCacheProvider,
            trackerProvider,
            redeemVoucherUseCaseProvider,
            generateCodeUseCaseProvider);
    // Receives every provider the activity's injected fields draw from, ending with the presenter
    // provider, so building the activity's presenter happens through this injector.
    this.voucherDetailActivityMembersInjector =
        VoucherDetailActivity_MembersInjector.create(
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
            voucherDetailPresenterProvider);
  }

  @Override
  public void inject(VoucherDetailActivity voucherDetailActivity) {
    voucherDetailActivityMembersInjector.injectMembers(voucherDetailActivity);
  }

  /**
   * Each setter rejects null at once with checkNotNull, so build() only needs to catch inputs that
   * were never set; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private VoucherDetailPresenterModule voucherDetailPresenterModule;

    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order and the first missing input throws IllegalStateException naming
     * its class; for example, with only activityModule set, the message names
     * VoucherDetailPresenterModule.
     */
    public VoucherDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (voucherDetailPresenterModule == null) {
        throw new IllegalStateException(
            VoucherDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoucherDetailComponent(this);
    }

    public Builder voucherDetailPresenterModule(
        VoucherDetailPresenterModule voucherDetailPresenterModule) {
      this.voucherDetailPresenterModule = Preconditions.checkNotNull(voucherDetailPresenterModule);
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
   * Wraps the data repository component so its tracker can be used as a provider; the other nested
   * provider classes below follow the same pattern for their own component method.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    TrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      // Nothing is cached here: each get() calls tracker() again, and a null result becomes a
      // NullPointerException carrying the given message.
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
          dataRepositoryComponent.appboyUser(),
          "Cannot return null from a non-@Nullable component method");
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
          dataRepositoryComponent.conciergeCache(),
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
   * Same delegation as the other nested providers; both use case providers reach the repository
   * through this one instance.
   */
  private static class RewardsRepositoryProvider implements Provider<RewardsRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    RewardsRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public RewardsRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.rewardsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
