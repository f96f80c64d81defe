/*
 * Wires the objects that background services and a boot receiver need, drawing every base data
 * object from one DataRepositoryComponent. A caller gets a Builder from builder(), supplies the
 * parent component and calls build(). The constructor then runs initialize, which chains adapter
 * providers over the parent into use-case factories, then into AppFlow, then into one
 * MembersInjector per target type. Each inject overload only forwards its argument to the matching
 * injector. Several providers are shared: the cache adapter feeds five consumers, the devices
 * repository adapter feeds four use cases, and the GL config use case and AppFlow each feed two
 * injectors.
 */
package com.samsung.concierge.di;

import android.content.Context;

import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.devices.domain.usecase.GetAllDevicesUseCase;
import com.samsung.concierge.devices.domain.usecase.GetAllDevicesUseCase_Factory;
import com.samsung.concierge.devices.domain.usecase.GetDeviceTypesUseCase;
import com.samsung.concierge.devices.domain.usecase.GetDeviceTypesUseCase_Factory;
import com.samsung.concierge.devices.domain.usecase.GetPersonaliseCardsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetPersonaliseCardsUseCase_Factory;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase_Factory;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.home.domain.usecase.GetGLConfigUseCase;
import com.samsung.concierge.home.domain.usecase.GetGLConfigUseCase_Factory;
import com.samsung.concierge.inbox.data.datasource.MessagesRepository;
import com.samsung.concierge.inbox.domain.usecase.GetAlertMessage;
import com.samsung.concierge.inbox.domain.usecase.GetAlertMessage_Factory;
import com.samsung.concierge.inbox.domain.usecase.GetMessagesCount;
import com.samsung.concierge.inbox.domain.usecase.GetMessagesCount_Factory;
import com.samsung.concierge.receivers.BootCompleteReceiver;
import com.samsung.concierge.receivers.BootCompleteReceiver_MembersInjector;
import com.samsung.concierge.services.AccountAuthenticatorService;
import com.samsung.concierge.services.AccountAuthenticatorService_MembersInjector;
import com.samsung.concierge.services.AppBadgeService;
import com.samsung.concierge.services.AppBadgeService_MembersInjector;
import com.samsung.concierge.services.BootstrapService;
import com.samsung.concierge.services.BootstrapService_MembersInjector;
import com.samsung.concierge.services.ForceUpdateService;
import com.samsung.concierge.services.ForceUpdateService_MembersInjector;
import com.samsung.concierge.services.ImagesPreloadService;
import com.samsung.concierge.services.ImagesPreloadService_MembersInjector;
import com.samsung.concierge.services.NearbyNotificationsService;
import com.samsung.concierge.services.NearbyNotificationsService_MembersInjector;
import com.samsung.concierge.services.NearbyTreatService;
import com.samsung.concierge.services.NearbyTreatService_MembersInjector;
import com.samsung.concierge.services.SystemAlertService;
import com.samsung.concierge.services.SystemAlertService_MembersInjector;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;
import com.samsung.concierge.treats.domain.usecase.GetTreatsNearbyUseCase;
import com.samsung.concierge.treats.domain.usecase.GetTreatsNearbyUseCase_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Adapter over the parent's messagesRepository(); this one provider object backs both the
   * GetAlertMessage and GetMessagesCount factories.
   */
  private Provider<MessagesRepository> messagesRepositoryProvider;

  private Provider<GetAlertMessage> getAlertMessageProvider;

  private MembersInjector<SystemAlertService> systemAlertServiceMembersInjector;

  private Provider<HomeRepository> homeRepositoryProvider;

  /**
   * Shared by the NearbyTreatService and NearbyNotificationsService injectors.
   */
  private Provider<GetGLConfigUseCase> getGLConfigUseCaseProvider;

  private Provider<TreatsRepository> treatsRepositoryProvider;

  private Provider<GetTreatsNearbyUseCase> getTreatsNearbyUseCaseProvider;

  private MembersInjector<NearbyTreatService> nearbyTreatServiceMembersInjector;

  private MembersInjector<NearbyNotificationsService> nearbyNotificationsServiceMembersInjector;

  /**
   * Cache adapter reused by the ImagesPreloadService, AccountAuthenticatorService,
   * BootstrapService and BootCompleteReceiver injectors, and by the AppFlow factory.
   */
  private Provider<IConciergeCache> conciergeCacheProvider;

  /**
   * Sole repository input for the GetTipsUseCase, GetPersonaliseCardsUseCase,
   * GetDeviceTypesUseCase and GetAllDevicesUseCase factories.
   */
  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<GetTipsUseCase> getTipsUseCaseProvider;

  private Provider<GetPersonaliseCardsUseCase> getPersonaliseCardsUseCaseProvider;

  private MembersInjector<ImagesPreloadService> imagesPreloadServiceMembersInjector;

  private MembersInjector<AccountAuthenticatorService> accountAuthenticatorServiceMembersInjector;

  private Provider<GetDeviceTypesUseCase> getDeviceTypesUseCaseProvider;

  private Provider<GetAllDevicesUseCase> getAllDevicesUseCaseProvider;

  private Provider<Context> contextProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  /**
   * Combines the context, CmsService, S3Service, ChinchillaService and cache adapters; used by
   * both the BootstrapService and ForceUpdateService injectors.
   */
  private Provider<AppFlow> appFlowProvider;

  private MembersInjector<BootstrapService> bootstrapServiceMembersInjector;

  private Provider<GetMessagesCount> getMessagesCountProvider;

  private MembersInjector<AppBadgeService> appBadgeServiceMembersInjector;

  private MembersInjector<BootCompleteReceiver> bootCompleteReceiverMembersInjector;

  private MembersInjector<ForceUpdateService> forceUpdateServiceMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * parent; the assert is checked only when assertions are enabled.
   */
  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: every create call and adapter constructor receives the field values
   * current at that moment, so a provider must be assigned before any line that passes it on.
   * Moving appFlowProvider below bootstrapServiceMembersInjector, for example, would hand that
   * injector null. The adapters built here only keep the parent reference, so the parent's
   * accessors run when their get() is called, not during wiring.
   */
  private void initialize(final Builder builder) {

    this.messagesRepositoryProvider =
        new MessagesRepositoryProvider(builder.dataRepositoryComponent);
    // The no-op members injector means nothing is field-injected into the use case after it is
    // built, leaving the repository provider as its only input; every use case factory below
    // follows this pattern.
    this.getAlertMessageProvider =
        GetAlertMessage_Factory.create(
            MembersInjectors.<GetAlertMessage>noOp(), messagesRepositoryProvider);
    this.systemAlertServiceMembersInjector =
        SystemAlertService_MembersInjector.create(getAlertMessageProvider);
    this.homeRepositoryProvider = new HomeRepositoryProvider(builder.dataRepositoryComponent);
    this.getGLConfigUseCaseProvider =
        GetGLConfigUseCase_Factory.create(
            MembersInjectors.<GetGLConfigUseCase>noOp(), homeRepositoryProvider);
    this.treatsRepositoryProvider = new TreatsRepositoryProvider(builder.dataRepositoryComponent);
    this.getTreatsNearbyUseCaseProvider =
        GetTreatsNearbyUseCase_Factory.create(
            MembersInjectors.<GetTreatsNearbyUseCase>noOp(), treatsRepositoryProvider);
    // NearbyTreatService receives two use cases, while NearbyNotificationsService on the next
    // lines reuses only the GL config provider.
    this.nearbyTreatServiceMembersInjector =
        NearbyTreatService_MembersInjector.create(
            getGLConfigUseCaseProvider, getTreatsNearbyUseCaseProvider);
    this.nearbyNotificationsServiceMembersInjector =
        NearbyNotificationsService_MembersInjector.create(getGLConfigUseCaseProvider);
    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.dataRepositoryComponent);
    this.devicesRepositoryProvider = new DevicesRepositoryProvider(builder.dataRepositoryComponent);
    this.getTipsUseCaseProvider =
        GetTipsUseCase_Factory.create(
            MembersInjectors.<GetTipsUseCase>noOp(), devicesRepositoryProvider);
    this.getPersonaliseCardsUseCaseProvider =
        GetPersonaliseCardsUseCase_Factory.create(
            MembersInjectors.<GetPersonaliseCardsUseCase>noOp(), devicesRepositoryProvider);
    this.imagesPreloadServiceMembersInjector =
        ImagesPreloadService_MembersInjector.create(
            conciergeCacheProvider, getTipsUseCaseProvider, getPersonaliseCardsUseCaseProvider);
    this.accountAuthenticatorServiceMembersInjector =
        AccountAuthenticatorService_MembersInjector.create(conciergeCacheProvider);
    this.getDeviceTypesUseCaseProvider =
        GetDeviceTypesUseCase_Factory.create(
            MembersInjectors.<GetDeviceTypesUseCase>noOp(), devicesRepositoryProvider);
    this.getAllDevicesUseCaseProvider =
        GetAllDevicesUseCase_Factory.create(
            MembersInjectors.<GetAllDevicesUseCase>noOp(), devicesRepositoryProvider);
    // These four adapters exist only to feed AppFlow_Factory; the cache adapter built earlier
    // supplies its fifth argument.
    this.contextProvider = new ContextProvider(builder.dataRepositoryComponent);
    this.cmsServiceProvider = new CmsServiceProvider(builder.dataRepositoryComponent);
    this.s3ServiceProvider = new S3ServiceProvider(builder.dataRepositoryComponent);
    this.chinchillaServiceProvider =
        new ChinchillaServiceProvider(builder.dataRepositoryComponent);
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);
    // BootstrapService gets the widest set: the cache, two device use cases and AppFlow.
    this.bootstrapServiceMembersInjector =
        BootstrapService_MembersInjector.create(
            conciergeCacheProvider,
            getDeviceTypesUseCaseProvider,
            getAllDevicesUseCaseProvider,
            appFlowProvider);
    // Reuses the messages repository adapter created first, so the alert and count use cases read
    // from the same parent accessor.
    this.getMessagesCountProvider =
        GetMessagesCount_Factory.create(
            MembersInjectors.<GetMessagesCount>noOp(), messagesRepositoryProvider);
    this.appBadgeServiceMembersInjector =
        AppBadgeService_MembersInjector.create(getMessagesCountProvider);
    // The receiver gets only the cache adapter.
    this.bootCompleteReceiverMembersInjector =
        BootCompleteReceiver_MembersInjector.create(conciergeCacheProvider);
    this.forceUpdateServiceMembersInjector =
        ForceUpdateService_MembersInjector.create(appFlowProvider);
  }

  /**
   * Every inject overload has this shape: it hands the object to the injector built in initialize,
   * which sets that type's injected members. Java picks the overload from the argument's static
   * type.
   */
  @Override
  public void inject(SystemAlertService service) {
    systemAlertServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(NearbyTreatService service) {
    nearbyTreatServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(NearbyNotificationsService nearbyNotificationsService) {
    nearbyNotificationsServiceMembersInjector.injectMembers(nearbyNotificationsService);
  }

  @Override
  public void inject(ImagesPreloadService service) {
    imagesPreloadServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(AccountAuthenticatorService service) {
    accountAuthenticatorServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(BootstrapService service) {
    bootstrapServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(AppBadgeService service) {
    appBadgeServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(BootCompleteReceiver service) {
    bootCompleteReceiverMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(ForceUpdateService service) {
    forceUpdateServiceMembersInjector.injectMembers(service);
  }

  /**
   * Collects the single required parent; build() refuses to proceed without it.
   */
  public static final class Builder {
    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Fails fast: builder().build() with no parent throws IllegalStateException, whose message is
     * the parent interface's canonical name followed by " must be set".
     */
    public ServiceComponent build() {
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so the field is either unset or non-null.
     * A second call overwrites the first. Returns this so calls chain into build().
     */
    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Bridges one parent accessor to the Provider interface; the eight adapter classes below follow
   * the same shape for their own accessor.
   */
  private static class MessagesRepositoryProvider implements Provider<MessagesRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    MessagesRepositoryProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    /**
     * Calls the parent on every get() instead of keeping the result, and turns a null return into
     * a NullPointerException with the message shown, so consumers never receive null.
     */
    @Override
    public MessagesRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.messagesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for homeRepository(); its only consumer is the GL config use case factory.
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

  /**
   * Adapter for treatsRepository(), consumed only by the GetTreatsNearbyUseCase factory.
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
   * Adapter for conciergeCache(); unlike most adapters here, it is passed straight to injectors
   * and to AppFlow rather than through a use case.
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
   * Adapter for devicesRepository(), the one source for all four device use cases.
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

  /**
   * Adapter for context(); AppFlow is its only consumer here.
   */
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

  /**
   * Adapter for cmsService(), consumed only by AppFlow_Factory.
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
   * Adapter for s3Service(), consumed only by AppFlow_Factory.
   */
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

  /**
   * Adapter for chinchillaService(), consumed only by AppFlow_Factory.
   */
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
}
