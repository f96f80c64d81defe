/*
 * Assembles the object graph for the edit-device screen. The Builder takes an ActivityModule, an
 * EditDevicePresenterModule and a parent DataRepositoryComponent. initialize then wires providers
 * that forward to the parent, read one of the two modules, or build objects through generated
 * factories. Data flows from parent services and the repository through UpdateDevice and
 * Navigation into EditDevicePresenter. inject hands everything to an EditDeviceActivity through
 * its members injector.
 */
package com.samsung.concierge.devices.editdevice;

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
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.devices.domain.usecase.UpdateDevice;
import com.samsung.concierge.devices.domain.usecase.UpdateDevice_Factory;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ActivityModule_ProvideActivityFactory;
import com.samsung.concierge.di.ActivityModule_ProvideContextFactory;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.di.PermissionUtils_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditDeviceComponent implements EditDeviceComponent {
  /**
   * Each provider field is assigned only by initialize, which the constructor runs once.
   */
  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * Context from the parent component, used for PermissionUtils and AppFlow. The separate
   * provideContextProvider comes from ActivityModule and feeds Navigation and the presenter.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<Context> provideContextProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  /**
   * Supplies the Device being edited, read from EditDevicePresenterModule.
   */
  private Provider<Device> provideEditDeviceProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<UpdateDevice> updateDeviceProvider;

  private Provider<EditDeviceContract.View> provideEditDeviceContractViewProvider;

  private Provider<EditDevicePresenter> editDevicePresenterProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private MembersInjector<EditDeviceActivity> editDeviceActivityMembersInjector;

  /**
   * Handed to EditDevicePresenter_Factory so each presenter it builds also gets its member
   * injection.
   */
  private MembersInjector<EditDevicePresenter> editDevicePresenterMembersInjector;

  /**
   * Private: instances come only from Builder.build, which has already checked all three inputs.
   */
  private DaggerEditDeviceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each field passed to a create call must already be assigned, because the
   * factory receives its current value. Moving contextProvider below permissionUtilsProvider, for
   * example, would hand that factory null.
   */
  private void initialize(final Builder builder) {

    // Forwards to the parent component on every get(), with no caching. If the parent returns
    // null, Preconditions.checkNotNull throws a NullPointerException with the message below. The
    // other anonymous factories here follow the same pattern.
    this.trackerProvider =
        new Factory<ITracker>() {
          private final DataRepositoryComponent dataRepositoryComponent =
              builder.dataRepositoryComponent;

          @Override
          public ITracker get() {
            return Preconditions.checkNotNull(
                dataRepositoryComponent.tracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.navigatorProvider =
        new Factory<Navigator>() {
          private final DataRepositoryComponent dataRepositoryComponent =
              builder.dataRepositoryComponent;

          @Override
          public Navigator get() {
            return Preconditions.checkNotNull(
                dataRepositoryComponent.navigator(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appboyProvider =
        new Factory<IAppboy>() {
          private final DataRepositoryComponent dataRepositoryComponent =
              builder.dataRepositoryComponent;

          @Override
          public IAppboy get() {
            return Preconditions.checkNotNull(
                dataRepositoryComponent.appboy(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appboyUserProvider =
        new Factory<AppboyUser>() {
          private final DataRepositoryComponent dataRepositoryComponent =
              builder.dataRepositoryComponent;

          @Override
          public AppboyUser get() {
            return Preconditions.checkNotNull(
                dataRepositoryComponent.appboyUser(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.conciergeCacheProvider =
        new Factory<IConciergeCache>() {
          private final DataRepositoryComponent dataRepositoryComponent =
              builder.dataRepositoryComponent;

          @Override
          public IConciergeCache get() {
            return Preconditions.checkNotNull(
                dataRepositoryComponent.conciergeCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chinchillaServiceProvider =
        new Factory<ChinchillaService>() {
          private final DataRepositoryComponent dataRepositoryComponent =
              builder.dataRepositoryComponent;

          @Override
          public ChinchillaService get() {
            return Preconditions.checkNotNull(
                dataRepositoryComponent.chinchillaService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.s3ServiceProvider =
        new Factory<S3Service>() {
          private final DataRepositoryComponent dataRepositoryComponent =
              builder.dataRepositoryComponent;

          @Override
          public S3Service get() {
            return Preconditions.checkNotNull(
                dataRepositoryComponent.s3Service(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contextProvider =
        new Factory<Context>() {
          private final DataRepositoryComponent dataRepositoryComponent =
              builder.dataRepositoryComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                dataRepositoryComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built from the parent's Context, not the activity Context from ActivityModule.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider =
        new Factory<CmsService>() {
          private final DataRepositoryComponent dataRepositoryComponent =
              builder.dataRepositoryComponent;

          @Override
          public CmsService get() {
            return Preconditions.checkNotNull(
                dataRepositoryComponent.cmsService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // AppFlow takes all five dependencies from the parent component, so it does not rely on either
    // module.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);

    // Both ActivityModule providers read the module stored in the builder. The Activity provider
    // is what GuestUserFlow and OfflineUserFlow receive.
    this.provideContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);

    // Navigation combines the activity-side Context and the two user flows with the parent's cache
    // and tracker. The same provider goes to both the presenter and the activity.
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);

    // Takes no providers, unlike the activity's injector below.
    this.editDevicePresenterMembersInjector = EditDevicePresenter_MembersInjector.create();

    this.provideEditDeviceProvider =
        EditDevicePresenterModule_ProvideEditDeviceFactory.create(
            builder.editDevicePresenterModule);

    this.devicesRepositoryProvider =
        new Factory<DevicesRepository>() {
          private final DataRepositoryComponent dataRepositoryComponent =
              builder.dataRepositoryComponent;

          @Override
          public DevicesRepository get() {
            return Preconditions.checkNotNull(
                dataRepositoryComponent.devicesRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // With MembersInjectors.noOp(), UpdateDevice receives only its constructor argument, the
    // repository forwarded from the parent component.
    this.updateDeviceProvider =
        UpdateDevice_Factory.create(MembersInjectors.noOp(), devicesRepositoryProvider);

    // The View the presenter talks to comes from the same module as the edited Device.
    this.provideEditDeviceContractViewProvider =
        EditDevicePresenterModule_ProvideEditDeviceContractViewFactory.create(
            builder.editDevicePresenterModule);

    // Arguments are positional and must match EditDevicePresenter_Factory.create's parameters.
    // Passing contextProvider instead of provideContextProvider would still compile but give the
    // presenter the parent's Context.
    this.editDevicePresenterProvider =
        EditDevicePresenter_Factory.create(
            editDevicePresenterMembersInjector,
            provideContextProvider,
            provideEditDeviceProvider,
            navigationProvider,
            conciergeCacheProvider,
            updateDeviceProvider,
            provideEditDeviceContractViewProvider);

    // Fourteen providers in positional order; the injector's parameter order decides which
    // activity member each one fills.
    this.editDeviceActivityMembersInjector =
        EditDeviceActivity_MembersInjector.create(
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
            editDevicePresenterProvider);
  }

  /**
   * The component's only entry point. It fills the activity's members, which pulls the presenter
   * and its dependency chain through the providers built in initialize.
   */
  @Override
  public void inject(EditDeviceActivity editDeviceActivity) {
    editDeviceActivityMembersInjector.injectMembers(editDeviceActivity);
  }

  /**
   * Collects the three inputs. Setters may be called in any order, and a later call replaces an
   * earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private EditDevicePresenterModule editDevicePresenterModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checked in the order
     * ActivityModule, EditDevicePresenterModule, DataRepositoryComponent. For example, with only
     * the parent component set, the message names ActivityModule.
     */
    public EditDeviceComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (editDevicePresenterModule == null) {
        throw new IllegalStateException(
            EditDevicePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditDeviceComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so build's checks only catch a setter that
     * was never called.
     */
    public Builder editDevicePresenterModule(EditDevicePresenterModule editDevicePresenterModule) {
      this.editDevicePresenterModule = Preconditions.checkNotNull(editDevicePresenterModule);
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
}
