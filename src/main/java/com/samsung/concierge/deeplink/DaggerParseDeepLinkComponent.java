/*
 * Dagger component that fills the injected members of ParseDeepLinkActivity. Its Builder requires
 * a DataRepositoryComponent. initialize wraps each accessor of that parent in a small Provider
 * adapter and combines the adapters with factory-made providers for AppFlow, PermissionUtils and
 * six use cases. Sixteen of these providers are handed to ParseDeepLinkActivity_MembersInjector,
 * and inject only delegates to that injector. The adapters hold no value of their own, so each get
 * asks the parent component again.
 */
package com.samsung.concierge.deeplink;

import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase_Factory;
import com.samsung.concierge.devices.domain.usecase.GetPersonaliseCardsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetPersonaliseCardsUseCase_Factory;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase_Factory;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.di.PermissionUtils_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.rewards.data.source.RewardsRepository;
import com.samsung.concierge.rewards.domain.usecase.GetPrivilegesUseCase;
import com.samsung.concierge.rewards.domain.usecase.GetPrivilegesUseCase_Factory;
import com.samsung.concierge.rewards.domain.usecase.GetVouchersUseCase;
import com.samsung.concierge.rewards.domain.usecase.GetVouchersUseCase_Factory;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;
import com.samsung.concierge.treats.domain.usecase.GetTreatDetailUseCase;
import com.samsung.concierge.treats.domain.usecase.GetTreatDetailUseCase_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerParseDeepLinkComponent implements ParseDeepLinkComponent {
  /**
   * Each Provider field is assigned exactly once, in initialize, and is never reassigned
   * afterwards.
   */
  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<TreatsRepository> treatsRepositoryProvider;

  private Provider<GetTreatDetailUseCase> getTreatDetailUseCaseProvider;

  private Provider<RewardsRepository> rewardsRepositoryProvider;

  private Provider<GetPrivilegesUseCase> getPrivilegesUseCaseProvider;

  private Provider<GetVouchersUseCase> getVouchersUseCaseProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<GetCurrentDeviceUseCase> getCurrentDeviceUseCaseProvider;

  private Provider<GetTipsUseCase> getTipsUseCaseProvider;

  private Provider<GetPersonaliseCardsUseCase> getPersonaliseCardsUseCaseProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ITracker> trackerProvider;

  /**
   * Built last in initialize from the providers above, and the only field that inject uses.
   */
  private MembersInjector<ParseDeepLinkActivity> parseDeepLinkActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing
   * DataRepositoryComponent. The assert checks again only when assertions are enabled.
   */
  private DaggerParseDeepLinkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters wherever a provider is passed on. contextProvider must be set before
   * PermissionUtils_Factory and AppFlow_Factory receive it, and each repository provider before
   * its use cases. Every provider must exist before the members injector is created at the end.
   * Moving a line above the assignment of a field it reads would pass that field as null.
   */
  private void initialize(final Builder builder) {
    this.trackerProvider = new TrackerProvider(builder.dataRepositoryComponent);
    this.navigatorProvider = new NavigatorProvider(builder.dataRepositoryComponent);
    this.appboyProvider = new AppboyProvider(builder.dataRepositoryComponent);
    this.appboyUserProvider = new AppboyUserProvider(builder.dataRepositoryComponent);
    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider = new ChinchillaServiceProvider(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new S3ServiceProvider(builder.dataRepositoryComponent);
    this.contextProvider = new ContextProvider(builder.dataRepositoryComponent);
    // PermissionUtils depends only on the Context.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);
    // AppFlow is assembled from five parent-supplied dependencies, in the order that
    // AppFlow_Factory.create declares them.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);
    this.treatsRepositoryProvider = new TreatsRepositoryProvider(builder.dataRepositoryComponent);
    // Each use-case factory gets a no-op MembersInjector, so nothing is injected into a use case
    // after its constructor runs.
    this.getTreatDetailUseCaseProvider =
        GetTreatDetailUseCase_Factory.create(
            MembersInjectors.<GetTreatDetailUseCase>noOp(), treatsRepositoryProvider);
    this.rewardsRepositoryProvider = new RewardsRepositoryProvider(builder.dataRepositoryComponent);
    // GetPrivilegesUseCase and GetVouchersUseCase are both built from the same
    // rewardsRepositoryProvider.
    this.getPrivilegesUseCaseProvider =
        GetPrivilegesUseCase_Factory.create(
            MembersInjectors.<GetPrivilegesUseCase>noOp(), rewardsRepositoryProvider);
    this.getVouchersUseCaseProvider =
        GetVouchersUseCase_Factory.create(
            MembersInjectors.<GetVouchersUseCase>noOp(), rewardsRepositoryProvider);
    // The current-device, tips and personalise-cards use cases all draw from this one devices
    // repository provider.
    this.devicesRepositoryProvider = new DevicesRepositoryProvider(builder.dataRepositoryComponent);
    this.getCurrentDeviceUseCaseProvider =
        GetCurrentDeviceUseCase_Factory.create(
            MembersInjectors.<GetCurrentDeviceUseCase>noOp(), devicesRepositoryProvider);
    this.getTipsUseCaseProvider =
        GetTipsUseCase_Factory.create(
            MembersInjectors.<GetTipsUseCase>noOp(), devicesRepositoryProvider);
    this.getPersonaliseCardsUseCaseProvider =
        GetPersonaliseCardsUseCase_Factory.create(
            MembersInjectors.<GetPersonaliseCardsUseCase>noOp(), devicesRepositoryProvider);
    // The sixteen arguments follow the parameter order of
    // ParseDeepLinkActivity_MembersInjector.create. contextProvider and the three repository
    // providers are not among them; they reach the activity only through PermissionUtils, AppFlow
    // and the use cases. Adding a dependency to the activity means adding its provider here, in
    // the matching position.
    this.parseDeepLinkActivityMembersInjector =
        ParseDeepLinkActivity_MembersInjector.create(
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
            getTreatDetailUseCaseProvider,
            getPrivilegesUseCaseProvider,
            getVouchersUseCaseProvider,
            getCurrentDeviceUseCaseProvider,
            getTipsUseCaseProvider,
            getPersonaliseCardsUseCaseProvider);
  }

  /**
   * The activity must already be constructed, because only its fields are filled. Calling inject
   * again asks the providers again, so the adapters return whatever the parent component hands out
   * at that moment.
   */
  @Override
  public void inject(ParseDeepLinkActivity activity) {
    parseDeepLinkActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the one required input, the parent DataRepositoryComponent.
   */
  public static final class Builder {
    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the missing component. Without this
     * check, every adapter would be built around a null parent and would fail only on its first
     * get.
     */
    public ParseDeepLinkComponent build() {
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerParseDeepLinkComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so build never sees a null set through this method.
     * Calling it twice keeps the last value, and returning this allows chaining.
     */
    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Adapts DataRepositoryComponent.cmsService to a Provider for AppFlow and the activity. Like
   * every adapter class below, it stores only the parent and calls it on each get.
   */
  private static class CmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    CmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      CmsService provided = dataRepositoryComponent.cmsService();
      // The parent method is not marked @Nullable, so a null from it becomes a
      // NullPointerException here, at the point of use. Every adapter below repeats this check.
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Supplies the Android Context used by PermissionUtils and AppFlow; the activity injector never
   * receives it directly.
   */
  private static class ContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ContextProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      Context provided = dataRepositoryComponent.context();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * One instance of this adapter feeds both AppFlow and the activity injector, so both read the
   * same parent accessor.
   */
  private static class ConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      IConciergeCache provided = dataRepositoryComponent.conciergeCache();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Each get returns whatever appboyUser currently yields from the parent; the result is not
   * cached between injections.
   */
  private static class AppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      AppboyUser provided = dataRepositoryComponent.appboyUser();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Passed straight to the activity injector, next to the AppboyUser adapter.
   */
  private static class AppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    AppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      IAppboy provided = dataRepositoryComponent.appboy();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * This is the first argument to the activity injector; it is used nowhere else.
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    TrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      ITracker provided = dataRepositoryComponent.tracker();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Used only by the activity injector; each get asks the parent's navigator method again.
   */
  private static class NavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    NavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      Navigator provided = dataRepositoryComponent.navigator();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Shared by AppFlow and the activity injector, as with the Chinchilla adapter below.
   */
  private static class S3ServiceProvider implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    S3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {
      S3Service provided = dataRepositoryComponent.s3Service();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Like the S3 adapter, one instance serves both AppFlow and the activity injector.
   */
  private static class ChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    ChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      ChinchillaService provided = dataRepositoryComponent.chinchillaService();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
  
  /**
   * Reaches the activity only through GetTreatDetailUseCase and is not given to the injector
   * itself.
   */
  private static class TreatsRepositoryProvider implements Provider<TreatsRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    TreatsRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public TreatsRepository get() {
      TreatsRepository provided = dataRepositoryComponent.treatsRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
  
  /**
   * Backs both the privileges and the vouchers use cases through a single adapter instance.
   */
  private static class RewardsRepositoryProvider implements Provider<RewardsRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    RewardsRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public RewardsRepository get() {
      RewardsRepository provided = dataRepositoryComponent.rewardsRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
  
  /**
   * Backs the current-device, tips and personalise-cards use cases. A null from the parent throws
   * here when one of those factories calls get, not when initialize runs.
   */
  private static class DevicesRepositoryProvider implements Provider<DevicesRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DevicesRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public DevicesRepository get() {
      DevicesRepository provided = dataRepositoryComponent.devicesRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
