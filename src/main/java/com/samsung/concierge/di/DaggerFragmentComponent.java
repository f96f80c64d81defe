/*
 * Supplies dependencies to QuickTipsFragment and DeviceInfoFragment by wiring providers drawn from
 * an ActivityModule and a DataRepositoryComponent. The Builder collects both sources, and build()
 * stops with an exception if either was never set. The constructor builds the whole provider graph
 * once. Small adapter classes expose the caches, CMS service, device repository and tracker of the
 * DataRepositoryComponent as providers, and the module supplies the activity and context.
 * Factories combine these into RegisterWarranty, the two user flows and Navigation, and each
 * inject method passes a fragment to the members injector that fills its fields from this graph.
 */
package com.samsung.concierge.di;

import android.app.Activity;
import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.devices.domain.usecase.RegisterWarranty;
import com.samsung.concierge.devices.domain.usecase.RegisterWarranty_Factory;
import com.samsung.concierge.devices.mydevice.DeviceInfoFragment;
import com.samsung.concierge.devices.mydevice.DeviceInfoFragment_MembersInjector;
import com.samsung.concierge.devices.mydevice.QuickTipsFragment;
import com.samsung.concierge.devices.mydevice.QuickTipsFragment_MembersInjector;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<RegisterWarranty> registerWarrantyProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ICmsCache> cmsCacheProvider;

  private MembersInjector<QuickTipsFragment> quickTipsFragmentMembersInjector;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigation> navigationProvider;

  private MembersInjector<DeviceInfoFragment> deviceInfoFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    // The constructor is private and its only caller is build(), which passes itself, so this
    // assert holds whenever assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures the provider fields as they stand when
   * it is called. For example, navigationProvider must be set before the DeviceInfoFragment
   * injector is created, or that injector would receive null. conciergeCacheProvider comes first
   * because four later consumers depend on it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.conciergeCacheProvider =
        new ConciergeCacheProvider(builder.dataRepositoryComponent);

    this.cmsCacheProvider = new CmsCacheProvider(builder.dataRepositoryComponent);

    this.quickTipsFragmentMembersInjector =
        QuickTipsFragment_MembersInjector.create(conciergeCacheProvider, cmsCacheProvider);

    this.devicesRepositoryProvider = new DevicesRepositoryProvider(builder.dataRepositoryComponent);

    // The no-op members injector means RegisterWarranty receives no field injection after it is
    // built. Its only dependency is the devices repository provider passed to its constructor.
    this.registerWarrantyProvider =
        RegisterWarranty_Factory.create(
            MembersInjectors.<RegisterWarranty>noOp(), devicesRepositoryProvider);

    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);

    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // GuestUserFlow and OfflineUserFlow take the same activity provider, so both read from the one
    // ActivityModule passed to the builder.
    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);

    this.trackerProvider =
        new TrackerProvider(builder.dataRepositoryComponent);

    // Navigation needs five providers: context, concierge cache, both user flows and the tracker.
    // All of them are assigned above this line.
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);

    // DeviceInfoFragment shares the conciergeCacheProvider, navigationProvider and trackerProvider
    // instances with the rest of the graph. Its warranty and CMS service providers are used only
    // here.
    this.deviceInfoFragmentMembersInjector =
        DeviceInfoFragment_MembersInjector.create(
            registerWarrantyProvider,
            cmsServiceProvider,
            conciergeCacheProvider,
            navigationProvider,
            trackerProvider);
  }

  @Override
  public void inject(QuickTipsFragment quickTipsFragment) {
    quickTipsFragmentMembersInjector.injectMembers(quickTipsFragment);
  }

  @Override
  public void inject(DeviceInfoFragment warrantyFragment) {
    deviceInfoFragmentMembersInjector.injectMembers(warrantyFragment);
  }

  /**
   * Both setters reject null through checkNotNull, so the checks in build() fail only when a
   * setter was never called. If a setter is called twice, the last value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    public FragmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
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
   * Asks the component for the tracker on every get() call and keeps no copy. If the component
   * returns null, checkNotNull throws a NullPointerException with the message shown here. The four
   * adapters below follow the same pattern.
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
   * Feeds the CMS cache from the component to the QuickTipsFragment injector. A null result from
   * the component throws rather than being injected.
   */
  private static class CmsCacheProvider implements Provider<ICmsCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    CmsCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ICmsCache get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.cmsCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the DeviceInfoFragment injector. The service is looked up again on each get()
   * call.
   */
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

  /**
   * Shared by the QuickTipsFragment injector, GuestUserFlow, Navigation and the DeviceInfoFragment
   * injector. Each get() call asks the component again.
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

  /**
   * Read only by the RegisterWarranty factory. The factory calls get() when it needs the
   * repository, so a null from the component surfaces there as a NullPointerException.
   */
  private static class DevicesRepositoryProvider implements Provider<DevicesRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DevicesRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public DevicesRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.devicesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
