/*
 * Builds the object graph for the diagnostic screens and injects it into their fragments. The
 * Builder collects an ActivityModule, a SensorModule and a DiagnosticCoreComponent, and build()
 * passes itself to the constructor, which runs initialize() once to store every provider and
 * members injector in fields. Objects owned by the core component reach this graph through small
 * adapter providers that call the core component on each get() and reject null. SensorModule
 * combines those repositories, test mappers and the two thread objects into IDiagnosticUseCase
 * instances that are cached for the life of the component. Presenters built on those use cases
 * reach fragments through the inject methods, and the remaining public methods pass the core
 * component's objects through.
 */
package com.samsung.concierge.diagnostic.di.components;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.google.gson.Gson;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.activities.BaseActivity_MembersInjector;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.data.net.VocService;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ActivityModule_ProvideActivityFactory;
import com.samsung.concierge.di.ActivityModule_ProvideContextFactory;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.di.PermissionUtils_Factory;
import com.samsung.concierge.diagnostic.AccelerometerActivity;
import com.samsung.concierge.diagnostic.AccelerometerActivity_MembersInjector;
import com.samsung.concierge.diagnostic.AccelerometerFragment;
import com.samsung.concierge.diagnostic.AccelerometerFragment_MembersInjector;
import com.samsung.concierge.diagnostic.BatteryFragment;
import com.samsung.concierge.diagnostic.BatteryFragment_MembersInjector;
import com.samsung.concierge.diagnostic.BluetoothFragment;
import com.samsung.concierge.diagnostic.BluetoothFragment_MembersInjector;
import com.samsung.concierge.diagnostic.DiagnosticActivity;
import com.samsung.concierge.diagnostic.DiagnosticActivity_MembersInjector;
import com.samsung.concierge.diagnostic.DiagnosticFragment;
import com.samsung.concierge.diagnostic.DiagnosticFragment_MembersInjector;
import com.samsung.concierge.diagnostic.GyroscopeFragment;
import com.samsung.concierge.diagnostic.GyroscopeFragment_MembersInjector;
import com.samsung.concierge.diagnostic.PortsFragment;
import com.samsung.concierge.diagnostic.PortsFragment_MembersInjector;
import com.samsung.concierge.diagnostic.SensorsFragment;
import com.samsung.concierge.diagnostic.SensorsFragment_MembersInjector;
import com.samsung.concierge.diagnostic.WifiFragment;
import com.samsung.concierge.diagnostic.WifiFragment_MembersInjector;
import com.samsung.concierge.diagnostic.di.modules.SensorModule;
import com.samsung.concierge.diagnostic.di.modules.SensorModule_ProvideBatteryDetailedTestFactory;
import com.samsung.concierge.diagnostic.di.modules.SensorModule_ProvideBatteryTestFactory;
import com.samsung.concierge.diagnostic.di.modules.SensorModule_ProvideBluetoothDetailedTestFactory;
import com.samsung.concierge.diagnostic.di.modules.SensorModule_ProvideBluetoothTestFactory;
import com.samsung.concierge.diagnostic.di.modules.SensorModule_ProvideHeadphoneTestFactory;
import com.samsung.concierge.diagnostic.di.modules.SensorModule_ProvidePerformAccelerometerTestFactory;
import com.samsung.concierge.diagnostic.di.modules.SensorModule_ProvidePerformGyroscopeTestFactory;
import com.samsung.concierge.diagnostic.di.modules.SensorModule_ProvideUsbTestFactory;
import com.samsung.concierge.diagnostic.di.modules.SensorModule_ProvideWifiDetailedTestFactory;
import com.samsung.concierge.diagnostic.di.modules.SensorModule_ProvideWifiTestFactory;
import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.mappers.AccelerometerTestImpl;
import com.samsung.concierge.diagnostic.domain.mappers.AccelerometerTestImpl_Factory;
import com.samsung.concierge.diagnostic.domain.mappers.BatteryTestImpl_Factory;
import com.samsung.concierge.diagnostic.domain.mappers.BluetoothTestImpl_Factory;
import com.samsung.concierge.diagnostic.domain.mappers.GyroscopeTestImpl_Factory;
import com.samsung.concierge.diagnostic.domain.mappers.HeadphoneTestImpl_Factory;
import com.samsung.concierge.diagnostic.domain.mappers.UsbTestImpl_Factory;
import com.samsung.concierge.diagnostic.domain.mappers.WifiTestImpl_Factory;
import com.samsung.concierge.diagnostic.domain.repository.IBatteryRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothDetailRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothRepository;
import com.samsung.concierge.diagnostic.domain.repository.IPortsRepository;
import com.samsung.concierge.diagnostic.domain.repository.ISensorRepository;
import com.samsung.concierge.diagnostic.domain.repository.IWifiDetailRepository;
import com.samsung.concierge.diagnostic.domain.repository.IWifiRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;
import com.samsung.concierge.diagnostic.presentation.presenter.AccelerometerPresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.AccelerometerPresenter_Factory;
import com.samsung.concierge.diagnostic.presentation.presenter.AutoPresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.AutoPresenter_Factory;
import com.samsung.concierge.diagnostic.presentation.presenter.BatteryPresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.BatteryPresenter_Factory;
import com.samsung.concierge.diagnostic.presentation.presenter.BluetoothPresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.BluetoothPresenter_Factory;
import com.samsung.concierge.diagnostic.presentation.presenter.GyroscopePresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.GyroscopePresenter_Factory;
import com.samsung.concierge.diagnostic.presentation.presenter.HeadphonePresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.HeadphonePresenter_Factory;
import com.samsung.concierge.diagnostic.presentation.presenter.SensorsPresenter_Factory;
import com.samsung.concierge.diagnostic.presentation.presenter.UsbPresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.UsbPresenter_Factory;
import com.samsung.concierge.diagnostic.presentation.presenter.WifiPresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.WifiPresenter_Factory;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.main.MainActivity_MembersInjector;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each build() call yields a new instance, so objects wrapped in DoubleCheck are shared only among
 * callers that hold the same component; what the core component itself returns is not cached here.
 */
public final class DaggerSensorComponent implements SensorComponent {
  /**
   * Context taken from the core component; it feeds PermissionUtils, AppFlow and context(),
   * whereas provideContextProvider below comes from the ActivityModule and feeds Navigation.
   */
  private Provider<Context> contextProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ICmsCache> cmsCacheProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<VocService> vocServiceProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<ISensorRepository> sensorRepositoryProvider;

  private Provider<IBatteryRepository> batteryRepositoryProvider;

  private Provider<IPortsRepository> portsRepositoryProvider;

  private Provider<IBluetoothRepository> bluetoothRepositoryProvider;

  private Provider<IBluetoothDetailRepository> bluetoothDetailRepositoryProvider;

  private Provider<IWifiRepository> wifiRepositoryProvider;

  private Provider<IWifiDetailRepository> wifiDetailRepositoryProvider;

  private Provider<SubscriptionThread> subscriptionThreadProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<AppFlow> appFlowProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<Navigation> navigationProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private MembersInjector<DiagnosticActivity> diagnosticActivityMembersInjector;

  /**
   * Context from the ActivityModule rather than the core component; Navigation is its only
   * consumer in this graph.
   */
  private Provider<Context> provideContextProvider;

  /**
   * The only test mapper wrapped in DoubleCheck, so the accelerometer use case receives one shared
   * AccelerometerTestImpl; the other use cases get mapper factories that are not cached here.
   */
  private Provider<AccelerometerTestImpl> accelerometerTestImplProvider;

  /**
   * Cached use case handed to both AutoPresenter and AccelerometerPresenter, so within one
   * component both presenters hold the same IDiagnosticUseCase instance.
   */
  private Provider<IDiagnosticUseCase> providePerformAccelerometerTestProvider;

  private Provider<IDiagnosticUseCase> providePerformGyroscopeTestProvider;

  private Provider<IDiagnosticUseCase> provideBatteryTestProvider;

  private Provider<IDiagnosticUseCase> provideHeadphoneTestProvider;

  private Provider<IDiagnosticUseCase> provideUsbTestProvider;

  private Provider<IDiagnosticUseCase> provideBluetoothTestProvider;

  private Provider<IDiagnosticUseCase> provideWifiTestProvider;

  /**
   * Cached, so every DiagnosticFragment injected by the same component receives the same
   * AutoPresenter.
   */
  private Provider<AutoPresenter> autoPresenterProvider;

  private MembersInjector<DiagnosticFragment> diagnosticFragmentMembersInjector;

  /**
   * Kept apart from provideBatteryTestProvider even though both read the battery repository:
   * BatteryPresenter gets this detailed variant, while AutoPresenter gets the basic one.
   */
  private Provider<IDiagnosticUseCase> provideBatteryDetailedTestProvider;

  private Provider<BatteryPresenter> batteryPresenterProvider;

  private MembersInjector<BatteryFragment> batteryFragmentMembersInjector;

  private Provider<IDiagnosticUseCase> provideBluetoothDetailedTestProvider;

  private Provider<BluetoothPresenter> bluetoothPresenterProvider;

  private MembersInjector<BluetoothFragment> bluetoothFragmentMembersInjector;

  private Provider<IDiagnosticUseCase> provideWifiDetailedTestProvider;

  private Provider<WifiPresenter> wifiPresenterProvider;

  private MembersInjector<WifiFragment> wifiFragmentMembersInjector;

  /**
   * USB and headphone presenters are built on the same cached use cases AutoPresenter receives, so
   * PortsFragment and DiagnosticFragment share those use-case instances.
   */
  private Provider<UsbPresenter> usbPresenterProvider;

  private Provider<HeadphonePresenter> headphonePresenterProvider;

  private MembersInjector<PortsFragment> portsFragmentMembersInjector;

  private MembersInjector<AccelerometerActivity> accelerometerActivityMembersInjector;

  private Provider<AccelerometerPresenter> accelerometerPresenterProvider;

  private MembersInjector<AccelerometerFragment> accelerometerFragmentMembersInjector;

  private Provider<GyroscopePresenter> gyroscopePresenterProvider;

  private MembersInjector<GyroscopeFragment> gyroscopeFragmentMembersInjector;

  private MembersInjector<SensorsFragment> sensorsFragmentMembersInjector;

  /**
   * Private so instances come only from Builder.build(), which has already checked the required
   * parts; the assert runs only when JVM assertions are enabled.
   */
  private DaggerSensorComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point; activityModule and diagnosticCoreComponent must be set on the returned Builder
   * before build() is called.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: each create() receives the current field value, so a
   * provider must be assigned before any later line passes it on. Moving navigationProvider below
   * mainActivityMembersInjector, for example, would pass a null provider to that injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Twenty-one adapters wrap the core component; none stores a value, so every get() calls the
    // matching core component method again.
    this.contextProvider = new ContextProvider(builder.diagnosticCoreComponent);
    this.gsonProvider = new GsonProvider(builder.diagnosticCoreComponent);
    this.trackerProvider = new TrackerProvider(builder.diagnosticCoreComponent);
    this.navigatorProvider = new NavigatorProvider(builder.diagnosticCoreComponent);
    this.appboyProvider = new AppboyProvider(builder.diagnosticCoreComponent);
    this.appboyUserProvider = new AppboyUserProvider(builder.diagnosticCoreComponent);
    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.diagnosticCoreComponent);
    this.cmsCacheProvider = new CmsCacheProvider(builder.diagnosticCoreComponent);
    this.s3ServiceProvider = new S3ServiceProvider(builder.diagnosticCoreComponent);
    this.chinchillaServiceProvider =
        new ChinchillaServiceProvider(builder.diagnosticCoreComponent);
    this.vocServiceProvider = new VocServiceProvider(builder.diagnosticCoreComponent);
    this.cmsServiceProvider = new CmsServiceProvider(builder.diagnosticCoreComponent);
    this.sensorRepositoryProvider = new SensorRepositoryProvider(builder.diagnosticCoreComponent);
    this.batteryRepositoryProvider =
        new BatteryRepositoryProvider(builder.diagnosticCoreComponent);
    this.portsRepositoryProvider = new PortsRepositoryProvider(builder.diagnosticCoreComponent);
    this.bluetoothRepositoryProvider =
        new BluetoothRepositoryProvider(builder.diagnosticCoreComponent);
    this.bluetoothDetailRepositoryProvider =
        new BluetoothDetailRepositoryProvider(builder.diagnosticCoreComponent);
    this.wifiRepositoryProvider = new WifiRepositoryProvider(builder.diagnosticCoreComponent);
    this.wifiDetailRepositoryProvider =
        new WifiDetailRepositoryProvider(builder.diagnosticCoreComponent);
    this.subscriptionThreadProvider =
        new SubscriptionThreadProvider(builder.diagnosticCoreComponent);
    this.postExecutionThreadProvider =
        new PostExecutionThreadProvider(builder.diagnosticCoreComponent);
    // PermissionUtils and AppFlow use the core component's context, not the activity one, and
    // neither is wrapped in DoubleCheck here.
    this.permissionUtilsProvider =
        PermissionUtils_Factory.create(contextProvider);
    this.appFlowProvider =
        AppFlow_Factory.create(contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);
    // The four activity injectors take the same first ten providers in the same order;
    // MainActivity, DiagnosticActivity and AccelerometerActivity add Navigation and the two user
    // flows after them.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider);
    // Both ActivityModule providers read builder.activityModule, which build() has already
    // required to be non-null.
    this.provideContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    // GuestUserFlow and OfflineUserFlow are built before Navigation because Navigation_Factory
    // takes their providers as arguments.
    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);
    this.offlineUserFlowProvider =
        OfflineUserFlow_Factory.create(provideActivityProvider);
    this.navigationProvider =
        Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider);
    this.diagnosticActivityMembersInjector =
        DiagnosticActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider);
    // DoubleCheck.provider makes the first get() create the value and every later get() on this
    // component return that same object, with a lock guarding concurrent first calls.
    this.accelerometerTestImplProvider =
        DoubleCheck.provider(AccelerometerTestImpl_Factory.create());
    // Every SensorModule use case takes the same arguments in this order: the module, a repository
    // provider, a test mapper provider, then the subscription and post-execution thread providers.
    // builder.sensorModule is never null here because build() supplies a default.
    this.providePerformAccelerometerTestProvider =
        DoubleCheck.provider(
            SensorModule_ProvidePerformAccelerometerTestFactory.create(
                builder.sensorModule,
                sensorRepositoryProvider,
                accelerometerTestImplProvider,
                subscriptionThreadProvider,
                postExecutionThreadProvider));
    // The gyroscope mapper factory is created inline and not cached, unlike the accelerometer
    // mapper above; the use case around it is still cached.
    this.providePerformGyroscopeTestProvider =
        DoubleCheck.provider(
            SensorModule_ProvidePerformGyroscopeTestFactory.create(
                builder.sensorModule,
                sensorRepositoryProvider,
                GyroscopeTestImpl_Factory.create(),
                subscriptionThreadProvider,
                postExecutionThreadProvider));
    // Basic battery test used by the automatic run; the detailed variant further down reads the
    // same repository through a separate BatteryTestImpl factory.
    this.provideBatteryTestProvider =
        DoubleCheck.provider(
            SensorModule_ProvideBatteryTestFactory.create(
                builder.sensorModule,
                batteryRepositoryProvider,
                BatteryTestImpl_Factory.create(),
                subscriptionThreadProvider,
                postExecutionThreadProvider));
    // Headphone and USB tests both read the ports repository, each with its own mapper.
    this.provideHeadphoneTestProvider =
        DoubleCheck.provider(
            SensorModule_ProvideHeadphoneTestFactory.create(
                builder.sensorModule,
                portsRepositoryProvider,
                HeadphoneTestImpl_Factory.create(),
                subscriptionThreadProvider,
                postExecutionThreadProvider));
    this.provideUsbTestProvider =
        DoubleCheck.provider(
            SensorModule_ProvideUsbTestFactory.create(
                builder.sensorModule,
                portsRepositoryProvider,
                UsbTestImpl_Factory.create(),
                subscriptionThreadProvider,
                postExecutionThreadProvider));
    // The basic Bluetooth test reads IBluetoothRepository; the detailed test below reads
    // IBluetoothDetailRepository instead.
    this.provideBluetoothTestProvider =
        DoubleCheck.provider(
            SensorModule_ProvideBluetoothTestFactory.create(
                builder.sensorModule,
                bluetoothRepositoryProvider,
                BluetoothTestImpl_Factory.create(),
                subscriptionThreadProvider,
                postExecutionThreadProvider));
    // The basic Wi-Fi test reads IWifiRepository; the detailed test below reads
    // IWifiDetailRepository.
    this.provideWifiTestProvider =
        DoubleCheck.provider(
            SensorModule_ProvideWifiTestFactory.create(
                builder.sensorModule,
                wifiRepositoryProvider,
                WifiTestImpl_Factory.create(),
                subscriptionThreadProvider,
                postExecutionThreadProvider));
    // AutoPresenter takes seven use cases by position: accelerometer, gyroscope, battery,
    // headphone, USB, Bluetooth, Wi-Fi. All seven share the type IDiagnosticUseCase, so swapping
    // two arguments would still compile but hand the presenter the wrong test.
    this.autoPresenterProvider =
        DoubleCheck.provider(
            AutoPresenter_Factory.create(
                providePerformAccelerometerTestProvider,
                providePerformGyroscopeTestProvider,
                provideBatteryTestProvider,
                provideHeadphoneTestProvider,
                provideUsbTestProvider,
                provideBluetoothTestProvider,
                provideWifiTestProvider));
    // DiagnosticFragment receives the cached AutoPresenter plus a Navigation provider that is not
    // wrapped in DoubleCheck here.
    this.diagnosticFragmentMembersInjector =
        DiagnosticFragment_MembersInjector.create(
            autoPresenterProvider, navigationProvider);
    this.provideBatteryDetailedTestProvider =
        DoubleCheck.provider(
            SensorModule_ProvideBatteryDetailedTestFactory.create(
                builder.sensorModule,
                batteryRepositoryProvider,
                BatteryTestImpl_Factory.create(),
                subscriptionThreadProvider,
                postExecutionThreadProvider));
    // BatteryPresenter is not wrapped in DoubleCheck, so each BatteryFragment injection asks its
    // factory again while the detailed use case underneath stays one cached instance.
    this.batteryPresenterProvider =
        BatteryPresenter_Factory.create(provideBatteryDetailedTestProvider);
    this.batteryFragmentMembersInjector =
        BatteryFragment_MembersInjector.create(batteryPresenterProvider);
    this.provideBluetoothDetailedTestProvider =
        DoubleCheck.provider(
            SensorModule_ProvideBluetoothDetailedTestFactory.create(
                builder.sensorModule,
                bluetoothDetailRepositoryProvider,
                BluetoothTestImpl_Factory.create(),
                subscriptionThreadProvider,
                postExecutionThreadProvider));
    // Same pattern as battery: an unwrapped presenter over the cached detailed Bluetooth use case.
    this.bluetoothPresenterProvider =
        BluetoothPresenter_Factory.create(provideBluetoothDetailedTestProvider);
    this.bluetoothFragmentMembersInjector =
        BluetoothFragment_MembersInjector.create(bluetoothPresenterProvider);
    this.provideWifiDetailedTestProvider =
        DoubleCheck.provider(
            SensorModule_ProvideWifiDetailedTestFactory.create(
                builder.sensorModule,
                wifiDetailRepositoryProvider,
                WifiTestImpl_Factory.create(),
                subscriptionThreadProvider,
                postExecutionThreadProvider));
    // Same pattern again for Wi-Fi, over the detailed use case that reads IWifiDetailRepository.
    this.wifiPresenterProvider = WifiPresenter_Factory.create(provideWifiDetailedTestProvider);
    this.wifiFragmentMembersInjector =
        WifiFragment_MembersInjector.create(wifiPresenterProvider);
    // Ports have no detailed variant: the USB and headphone presenters take the basic cached use
    // cases, the very instances AutoPresenter holds.
    this.usbPresenterProvider = UsbPresenter_Factory.create(provideUsbTestProvider);
    this.headphonePresenterProvider =
        HeadphonePresenter_Factory.create(provideHeadphoneTestProvider);
    this.portsFragmentMembersInjector =
        PortsFragment_MembersInjector.create(usbPresenterProvider, headphonePresenterProvider);
    // AccelerometerActivity receives the same thirteen providers, in the same order, as
    // MainActivity and DiagnosticActivity.
    this.accelerometerActivityMembersInjector =
        AccelerometerActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, navigationProvider, offlineUserFlowProvider, guestUserFlowProvider);
    // AccelerometerPresenter and GyroscopePresenter wrap the same cached use cases AutoPresenter
    // receives; both fragments also get Navigation.
    this.accelerometerPresenterProvider =
        AccelerometerPresenter_Factory.create(providePerformAccelerometerTestProvider);
    this.accelerometerFragmentMembersInjector =
        AccelerometerFragment_MembersInjector.create(
            accelerometerPresenterProvider, navigationProvider);
    this.gyroscopePresenterProvider =
        GyroscopePresenter_Factory.create(providePerformGyroscopeTestProvider);
    this.gyroscopeFragmentMembersInjector =
        GyroscopeFragment_MembersInjector.create(
            gyroscopePresenterProvider, navigationProvider);
    // SensorsPresenter_Factory takes no arguments, so SensorsFragment needs nothing from the core
    // component or either module.
    this.sensorsFragmentMembersInjector =
        SensorsFragment_MembersInjector.create(SensorsPresenter_Factory.create());
  }

  /**
   * Each accessor goes through its adapter on every call, so it returns whatever the core
   * component returns at that moment, and a null from the core component surfaces as a
   * NullPointerException.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public ITracker tracker() {
    return trackerProvider.get();
  }

  @Override
  public Navigator navigator() {
    return navigatorProvider.get();
  }

  @Override
  public IAppboy appboy() {
    return appboyProvider.get();
  }

  @Override
  public AppboyUser appboyUser() {
    return appboyUserProvider.get();
  }

  @Override
  public IConciergeCache conciergeCache() {
    return conciergeCacheProvider.get();
  }

  @Override
  public ICmsCache cmsCache() {
    return cmsCacheProvider.get();
  }

  @Override
  public S3Service s3Service() {
    return s3ServiceProvider.get();
  }

  @Override
  public ChinchillaService chinchillaService() {
    return chinchillaServiceProvider.get();
  }

  @Override
  public VocService vocService() {
    return vocServiceProvider.get();
  }

  @Override
  public CmsService cmsService() {
    return cmsServiceProvider.get();
  }

  /**
   * Repository accessors read through the same adapters the use cases received, so they return the
   * same objects whenever the core component returns a stable instance.
   */
  @Override
  public ISensorRepository sensorRepository() {
    return sensorRepositoryProvider.get();
  }

  @Override
  public IBatteryRepository batteryRepository() {
    return batteryRepositoryProvider.get();
  }

  @Override
  public IPortsRepository portsRepository() {
    return portsRepositoryProvider.get();
  }

  @Override
  public IBluetoothRepository bluetoothRepository() {
    return bluetoothRepositoryProvider.get();
  }

  @Override
  public IBluetoothDetailRepository bluetoothDetailRepository() {
    return bluetoothDetailRepositoryProvider.get();
  }

  @Override
  public IWifiRepository wifiRepository() {
    return wifiRepositoryProvider.get();
  }

  @Override
  public IWifiDetailRepository wifiDetailRepository() {
    return wifiDetailRepositoryProvider.get();
  }

  /**
   * SubscriptionThread and PostExecutionThread are passed to all ten SensorModule use cases in
   * initialize().
   */
  @Override
  public SubscriptionThread subscriptionThread() {
    return subscriptionThreadProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return postExecutionThreadProvider.get();
  }

  /**
   * Each inject overload fills the fragment's fields from providers at call time; injecting again
   * refreshes them, but cached objects such as the AutoPresenter remain the same instances.
   */
  @Override
  public void inject(DiagnosticFragment fragment) {
    diagnosticFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BatteryFragment fragment) {
    batteryFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BluetoothFragment fragment) {
    bluetoothFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WifiFragment fragment) {
    wifiFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PortsFragment fragment) {
    // PortsFragment is the only fragment here that receives two presenters, USB and headphone.
    portsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AccelerometerFragment fragment) {
    accelerometerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GyroscopeFragment fragment) {
    gyroscopeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SensorsFragment fragment) {
    // Fills SensorsFragment with a presenter from a factory that has no dependencies.
    sensorsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the three parts build() checks; the setters reject null at once, so an explicit null
   * fails at the setter, while a part that was never set is reported by build().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private SensorModule sensorModule;

    private DiagnosticCoreComponent diagnosticCoreComponent;

    private Builder() {  
    }

    /**
     * ActivityModule and DiagnosticCoreComponent are required, and a missing one raises
     * IllegalStateException naming its class; SensorModule is optional and its default is stored
     * on the Builder, so later build() calls reuse it. Example:
     * builder().activityModule(m).build() passes the first check, defaults sensorModule, then
     * throws for the missing core component.
     */
    public SensorComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (sensorModule == null) {
        this.sensorModule = new SensorModule();
      }
      if (diagnosticCoreComponent == null) {
        throw new IllegalStateException(DiagnosticCoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSensorComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null; returning this allows
     * chained calls.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Only needed to replace the default SensorModule that build() would otherwise create.
     */
    public Builder sensorModule(SensorModule sensorModule) {  
      this.sensorModule = Preconditions.checkNotNull(sensorModule);
      return this;
    }

    public Builder diagnosticCoreComponent(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = Preconditions.checkNotNull(diagnosticCoreComponent);
      return this;
    }
  }

  /**
   * Adapts the core component's context() to a Provider without storing a value; a null result
   * throws NullPointerException with the message below instead of reaching consumers.
   */
  private static class ContextProvider implements Provider<Context> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    ContextProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public Context get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the gson() accessor reads this adapter.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    GsonProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public Gson get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the four activity injectors, Navigation and tracker().
   */
  private static class TrackerProvider implements Provider<ITracker> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    TrackerProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public ITracker get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the four activity injectors and navigator().
   */
  private static class NavigatorProvider implements Provider<Navigator> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    NavigatorProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public Navigator get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the four activity injectors and appboy().
   */
  private static class AppboyProvider implements Provider<IAppboy> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    AppboyProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public IAppboy get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the four activity injectors and appboyUser().
   */
  private static class AppboyUserProvider implements Provider<AppboyUser> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    AppboyUserProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public AppboyUser get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by more of this graph than any other core object: AppFlow, GuestUserFlow, Navigation and
   * the four activity injectors.
   */
  private static class ConciergeCacheProvider implements Provider<IConciergeCache> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    ConciergeCacheProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public IConciergeCache get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the cmsCache() accessor reads this adapter.
   */
  private static class CmsCacheProvider implements Provider<ICmsCache> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    CmsCacheProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public ICmsCache get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.cmsCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds AppFlow, the four activity injectors and s3Service().
   */
  private static class S3ServiceProvider implements Provider<S3Service> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    S3ServiceProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public S3Service get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds AppFlow, the four activity injectors and chinchillaService().
   */
  private static class ChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    ChinchillaServiceProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public ChinchillaService get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the vocService() accessor reads this adapter.
   */
  private static class VocServiceProvider implements Provider<VocService> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    VocServiceProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public VocService get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.vocService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds AppFlow, the four activity injectors and cmsService().
   */
  private static class CmsServiceProvider implements Provider<CmsService> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    CmsServiceProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public CmsService get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the accelerometer and gyroscope use cases.
   */
  private static class SensorRepositoryProvider implements Provider<ISensorRepository> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    SensorRepositoryProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public ISensorRepository get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.sensorRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both the basic and the detailed battery use cases.
   */
  private static class BatteryRepositoryProvider implements Provider<IBatteryRepository> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    BatteryRepositoryProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public IBatteryRepository get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.batteryRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the headphone and USB use cases.
   */
  private static class PortsRepositoryProvider implements Provider<IPortsRepository> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    PortsRepositoryProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public IPortsRepository get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.portsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the basic Bluetooth use case that AutoPresenter receives.
   */
  private static class BluetoothRepositoryProvider implements Provider<IBluetoothRepository> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    BluetoothRepositoryProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public IBluetoothRepository get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.bluetoothRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the detailed Bluetooth use case behind BluetoothPresenter.
   */
  private static class BluetoothDetailRepositoryProvider implements Provider<IBluetoothDetailRepository> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    BluetoothDetailRepositoryProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public IBluetoothDetailRepository get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.bluetoothDetailRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the basic Wi-Fi use case that AutoPresenter receives.
   */
  private static class WifiRepositoryProvider implements Provider<IWifiRepository> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    WifiRepositoryProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public IWifiRepository get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.wifiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the detailed Wi-Fi use case behind WifiPresenter.
   */
  private static class WifiDetailRepositoryProvider implements Provider<IWifiDetailRepository> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    WifiDetailRepositoryProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public IWifiDetailRepository get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.wifiDetailRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to every SensorModule use case, ten in all.
   */
  private static class SubscriptionThreadProvider implements Provider<SubscriptionThread> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    SubscriptionThreadProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public SubscriptionThread get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.subscriptionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to the same ten use cases, always right after the subscription thread provider.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final DiagnosticCoreComponent diagnosticCoreComponent;

    PostExecutionThreadProvider(DiagnosticCoreComponent diagnosticCoreComponent) {  
      this.diagnosticCoreComponent = diagnosticCoreComponent;
    }

    @Override
    public PostExecutionThread get() {  
      return Preconditions.checkNotNull(diagnosticCoreComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
