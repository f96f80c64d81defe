/*
 * Declares the Dagger component that builds and hands out the diagnostic feature's shared objects:
 * the Android context, Gson, tracking, navigation, Appboy, caches, network services, the seven
 * diagnostic repositories and the two executor threads. Builder collects the module instances,
 * fills in defaults for every module except AndroidModule, and passes itself to the constructor.
 * The constructor runs initialize once, which links factory providers into a graph where later
 * providers take earlier ones as inputs. After that, each interface getter either asks one of
 * those providers for an instance or builds a new object directly.
 */
package com.samsung.concierge.diagnostic.di.components;

import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.google.gson.Gson;
import com.samsung.concierge.data.cache.CmsCache_Factory;
import com.samsung.concierge.data.cache.ConciergeCache;
import com.samsung.concierge.data.cache.ConciergeCache_Factory;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaInterceptor;
import com.samsung.concierge.data.net.ChinchillaInterceptor_Factory;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.ChinchillaService_Factory;
import com.samsung.concierge.data.net.CmsInterceptor;
import com.samsung.concierge.data.net.CmsInterceptor_Factory;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.CmsService_Factory;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.data.net.VocInterceptor;
import com.samsung.concierge.data.net.VocInterceptor_Factory;
import com.samsung.concierge.data.net.VocService;
import com.samsung.concierge.data.net.VocService_Factory;
import com.samsung.concierge.data.net.VocSessionInterceptor;
import com.samsung.concierge.data.net.VocSessionInterceptor_Factory;
import com.samsung.concierge.di.AndroidModule;
import com.samsung.concierge.di.AndroidModule_ProvideContextFactory;
import com.samsung.concierge.di.ApiModule;
import com.samsung.concierge.di.ApiModule_ProvideCmsCacheFactory;
import com.samsung.concierge.di.ApiModule_ProvideGsonFactory;
import com.samsung.concierge.di.AppboyModule;
import com.samsung.concierge.di.AppboyModule_ProvideAppboyFactory;
import com.samsung.concierge.di.AppboyModule_ProvideAppboyUserFactory;
import com.samsung.concierge.di.ConciergeCacheModule;
import com.samsung.concierge.di.ConciergeCacheModule_ProvidesCacheFactory;
import com.samsung.concierge.di.NavigationModule;
import com.samsung.concierge.di.NavigationModule_ProvideNavigatorFactory;
import com.samsung.concierge.di.TrackerModule;
import com.samsung.concierge.di.TrackerModule_ProvidesTrackerFactory;
import com.samsung.concierge.diagnostic.data.mappers.SensorDataMapperFactory;
import com.samsung.concierge.diagnostic.data.mappers.SensorDataMapperFactory_Factory;
import com.samsung.concierge.diagnostic.data.repository.BatteryDataRepository;
import com.samsung.concierge.diagnostic.data.repository.BatteryDataRepository_Factory;
import com.samsung.concierge.diagnostic.data.repository.BluetoothDataRepository;
import com.samsung.concierge.diagnostic.data.repository.BluetoothDataRepository_Factory;
import com.samsung.concierge.diagnostic.data.repository.BluetoothDetailDataRepository;
import com.samsung.concierge.diagnostic.data.repository.BluetoothDetailDataRepository_Factory;
import com.samsung.concierge.diagnostic.data.repository.PortsDataRepository;
import com.samsung.concierge.diagnostic.data.repository.PortsDataRepository_Factory;
import com.samsung.concierge.diagnostic.data.repository.SensorDataRepository;
import com.samsung.concierge.diagnostic.data.repository.SensorDataRepository_Factory;
import com.samsung.concierge.diagnostic.data.repository.WifiDataRepository;
import com.samsung.concierge.diagnostic.data.repository.WifiDataRepository_Factory;
import com.samsung.concierge.diagnostic.data.repository.WifiDetailDataRepository;
import com.samsung.concierge.diagnostic.data.repository.WifiDetailDataRepository_Factory;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBatteryDatasource;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBatteryDatasource_Factory;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBluetoothDatasource;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBluetoothDatasource_Factory;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBluetoothDetailDatasource;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBluetoothDetailDatasource_Factory;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidPortsDatasource;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidPortsDatasource_Factory;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidSensorDatasource;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidSensorDatasource_Factory;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidWifiDatasource;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidWifiDatasource_Factory;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidWifiDetailDatasource;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidWifiDetailDatasource_Factory;
import com.samsung.concierge.diagnostic.di.modules.DiagnosticModule;
import com.samsung.concierge.diagnostic.di.modules.DiagnosticModule_ProvideBatteryRepositoryFactory;
import com.samsung.concierge.diagnostic.di.modules.DiagnosticModule_ProvideBluetoothDetailRepositoryFactory;
import com.samsung.concierge.diagnostic.di.modules.DiagnosticModule_ProvideBluetoothRepositoryFactory;
import com.samsung.concierge.diagnostic.di.modules.DiagnosticModule_ProvidePortsRepositoryFactory;
import com.samsung.concierge.diagnostic.di.modules.DiagnosticModule_ProvideSensorRepositoryFactory;
import com.samsung.concierge.diagnostic.di.modules.DiagnosticModule_ProvideWifiDetailRepositoryFactory;
import com.samsung.concierge.diagnostic.di.modules.DiagnosticModule_ProvideWifiRepositoryFactory;
import com.samsung.concierge.diagnostic.domain.repository.IBatteryRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothDetailRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothRepository;
import com.samsung.concierge.diagnostic.domain.repository.IPortsRepository;
import com.samsung.concierge.diagnostic.domain.repository.ISensorRepository;
import com.samsung.concierge.diagnostic.domain.repository.IWifiDetailRepository;
import com.samsung.concierge.diagnostic.domain.repository.IWifiRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread_Factory;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements every accessor of DiagnosticCoreComponent. Each instance of this class owns its own
 * provider graph, so objects cached by DoubleCheck are shared only between calls on the same
 * component. Two components built separately will each create their own Gson, caches and
 * repositories.
 */
public final class DaggerDiagnosticCoreComponent implements DiagnosticCoreComponent {
  /**
   * Providers wrapped by DoubleCheck.provider cache the first object they create and return that
   * same object on every later get. The factory providers that are not wrapped, such as
   * conciergeCacheProvider or the datasource providers, may build a new object on each get.
   */
  private Provider<Context> provideContextProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<ITracker> providesTrackerProvider;
  private Provider<Navigator> provideNavigatorProvider;
  private Provider<IAppboy> provideAppboyProvider;
  private Provider<AppboyUser> provideAppboyUserProvider;
  /**
   * Not wrapped, so it is read only through providesCacheProvider below, which caches what the
   * module returns. The component therefore exposes one IConciergeCache per instance.
   */
  private Provider<ConciergeCache> conciergeCacheProvider;
  private Provider<IConciergeCache> providesCacheProvider;
  private Provider<ICmsCache> provideCmsCacheProvider;
  private Provider<ChinchillaService> chinchillaServiceProvider;
  private Provider<VocInterceptor> vocInterceptorProvider;
  private Provider<VocSessionInterceptor> vocSessionInterceptorProvider;
  private Provider<VocService> vocServiceProvider;
  private Provider<CmsInterceptor> cmsInterceptorProvider;
  private Provider<CmsService> cmsServiceProvider;
  /**
   * The diagnostic providers come in groups of three (datasource, concrete repository, interface
   * repository), and the interface-level provider of each group is the one that is cached.
   */
  private Provider<AndroidSensorDatasource> androidSensorDatasourceProvider;
  private Provider<SensorDataMapperFactory> sensorDataMapperFactoryProvider;
  private Provider<SensorDataRepository> sensorDataRepositoryProvider;
  private Provider<ISensorRepository> provideSensorRepositoryProvider;
  private Provider<AndroidBatteryDatasource> androidBatteryDatasourceProvider;
  private Provider<BatteryDataRepository> batteryDataRepositoryProvider;
  private Provider<IBatteryRepository> provideBatteryRepositoryProvider;
  private Provider<AndroidPortsDatasource> androidPortsDatasourceProvider;
  private Provider<PortsDataRepository> portsDataRepositoryProvider;
  private Provider<IPortsRepository> providePortsRepositoryProvider;
  private Provider<AndroidBluetoothDatasource> androidBluetoothDatasourceProvider;
  private Provider<BluetoothDataRepository> bluetoothDataRepositoryProvider;
  private Provider<IBluetoothRepository> provideBluetoothRepositoryProvider;
  private Provider<AndroidBluetoothDetailDatasource> androidBluetoothDetailDatasourceProvider;
  private Provider<BluetoothDetailDataRepository> bluetoothDetailDataRepositoryProvider;
  private Provider<IBluetoothDetailRepository> provideBluetoothDetailRepositoryProvider;
  private Provider<AndroidWifiDatasource> androidWifiDatasourceProvider;
  private Provider<WifiDataRepository> wifiDataRepositoryProvider;
  private Provider<IWifiRepository> provideWifiRepositoryProvider;
  private Provider<AndroidWifiDetailDatasource> androidWifiDetailDatasourceProvider;
  private Provider<WifiDetailDataRepository> wifiDetailDataRepositoryProvider;
  private Provider<IWifiDetailRepository> provideWifiDetailRepositoryProvider;
  /**
   * Both executor providers are cached, so every caller of this component shares one
   * SubscriptionThread and one PostExecutionThread.
   */
  private Provider<SubscriptionThread> subscriptionThreadProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  
  /**
   * Builder.build has already replaced every null module except androidModule with a default, so
   * initialize can read all seven module fields. The assert only runs when Java assertions are
   * enabled.
   */
  private DaggerDiagnosticCoreComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  /**
   * The Builder constructor is private, so this method is the only way to obtain one. The only way
   * to create a component is through Builder.build.
   */
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Assignment order matters: each create call captures the current value of the provider fields
   * it is given. Moving a line above the provider it depends on would capture null, and the error
   * would show up later on get. For example, provideContextProvider must be set before the Appboy,
   * CMS interceptor and every datasource factory.
   */
  private void initialize(final Builder builder) {  
    // The module passed to androidModule() supplies the context. Because the provider is cached,
    // all datasources share one Context.
    this.provideContextProvider = DoubleCheck.provider(AndroidModule_ProvideContextFactory.create(builder.androidModule));
    this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));
    // TrackerModule receives a provider for the concrete Tracker and returns it as ITracker.
    // Caching means the tracker is created at most once per component.
    this.providesTrackerProvider = DoubleCheck.provider(TrackerModule_ProvidesTrackerFactory.create(builder.trackerModule, Tracker_Factory.create()));
    this.provideNavigatorProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorFactory.create(builder.navigationModule));
    // The Appboy instance needs the cached context. The AppboyUser provider on the next line takes
    // this provider as input, so it must be assigned first.
    this.provideAppboyProvider = DoubleCheck.provider(AppboyModule_ProvideAppboyFactory.create(builder.appboyModule, provideContextProvider));
    this.provideAppboyUserProvider = DoubleCheck.provider(AppboyModule_ProvideAppboyUserFactory.create(builder.appboyModule, provideAppboyProvider));
    // A noOp members injector performs no field injection on the new ConciergeCache, so only its
    // constructor sets it up.
    this.conciergeCacheProvider = ConciergeCache_Factory.create(MembersInjectors.<ConciergeCache>noOp());
    this.providesCacheProvider = DoubleCheck.provider(ConciergeCacheModule_ProvidesCacheFactory.create(builder.conciergeCacheModule, conciergeCacheProvider));
    // The CmsCache factory is created inline, not stored. The only way to reach the resulting
    // cache is through the cached provideCmsCacheProvider.
    this.provideCmsCacheProvider = DoubleCheck.provider(ApiModule_ProvideCmsCacheFactory.create(builder.apiModule, CmsCache_Factory.create()));
    this.chinchillaServiceProvider = ChinchillaService_Factory.create(provideGsonProvider, ChinchillaInterceptor_Factory.create());
    // Both VOC interceptors read the shared IConciergeCache, so providesCacheProvider must already
    // be assigned. The interceptors themselves are not cached, but VocService on the line after
    // next is, so the interceptors are needed only when that service is first built.
    this.vocInterceptorProvider = VocInterceptor_Factory.create(providesCacheProvider);
    this.vocSessionInterceptorProvider = VocSessionInterceptor_Factory.create(MembersInjectors.<VocSessionInterceptor>noOp(), providesCacheProvider);
    this.vocServiceProvider = DoubleCheck.provider(VocService_Factory.create(provideGsonProvider, vocInterceptorProvider, vocSessionInterceptorProvider));
    // The CMS interceptor combines the shared context and the shared concierge cache. CmsService
    // is not cached, so each service built through this chain gets a new interceptor.
    this.cmsInterceptorProvider = CmsInterceptor_Factory.create(provideContextProvider, providesCacheProvider);
    this.cmsServiceProvider = CmsService_Factory.create(provideGsonProvider, cmsInterceptorProvider);
    // Unlike the other datasources, the sensor datasource and the sensor mapper factory are both
    // cached.
    this.androidSensorDatasourceProvider = DoubleCheck.provider(AndroidSensorDatasource_Factory.create(provideContextProvider));
    this.sensorDataMapperFactoryProvider = DoubleCheck.provider(SensorDataMapperFactory_Factory.create());
    this.sensorDataRepositoryProvider = SensorDataRepository_Factory.create(androidSensorDatasourceProvider, sensorDataMapperFactoryProvider);
    // The DiagnosticModule method turns the concrete SensorDataRepository into ISensorRepository,
    // and DoubleCheck makes that result fixed per component.
    this.provideSensorRepositoryProvider = DoubleCheck.provider(DiagnosticModule_ProvideSensorRepositoryFactory.create(builder.diagnosticModule, sensorDataRepositoryProvider));
    // Battery, ports, Bluetooth, Bluetooth detail, Wi-Fi and Wi-Fi detail all follow the same
    // pattern: an uncached datasource built from the context feeds an uncached concrete
    // repository. The cached DiagnosticModule provider then exposes it as the domain interface.
    this.androidBatteryDatasourceProvider = AndroidBatteryDatasource_Factory.create(provideContextProvider);
    this.batteryDataRepositoryProvider = BatteryDataRepository_Factory.create(androidBatteryDatasourceProvider);
    this.provideBatteryRepositoryProvider = DoubleCheck.provider(DiagnosticModule_ProvideBatteryRepositoryFactory.create(builder.diagnosticModule, batteryDataRepositoryProvider));
    this.androidPortsDatasourceProvider = AndroidPortsDatasource_Factory.create(provideContextProvider);
    this.portsDataRepositoryProvider = PortsDataRepository_Factory.create(androidPortsDatasourceProvider);
    this.providePortsRepositoryProvider = DoubleCheck.provider(DiagnosticModule_ProvidePortsRepositoryFactory.create(builder.diagnosticModule, portsDataRepositoryProvider));
    this.androidBluetoothDatasourceProvider = AndroidBluetoothDatasource_Factory.create(provideContextProvider);
    this.bluetoothDataRepositoryProvider = BluetoothDataRepository_Factory.create(androidBluetoothDatasourceProvider);
    this.provideBluetoothRepositoryProvider = DoubleCheck.provider(DiagnosticModule_ProvideBluetoothRepositoryFactory.create(builder.diagnosticModule, bluetoothDataRepositoryProvider));
    this.androidBluetoothDetailDatasourceProvider = AndroidBluetoothDetailDatasource_Factory.create(provideContextProvider);
    this.bluetoothDetailDataRepositoryProvider = BluetoothDetailDataRepository_Factory.create(androidBluetoothDetailDatasourceProvider);
    this.provideBluetoothDetailRepositoryProvider = DoubleCheck.provider(DiagnosticModule_ProvideBluetoothDetailRepositoryFactory.create(builder.diagnosticModule, bluetoothDetailDataRepositoryProvider));
    this.androidWifiDatasourceProvider = AndroidWifiDatasource_Factory.create(provideContextProvider);
    this.wifiDataRepositoryProvider = WifiDataRepository_Factory.create(androidWifiDatasourceProvider);
    this.provideWifiRepositoryProvider = DoubleCheck.provider(DiagnosticModule_ProvideWifiRepositoryFactory.create(builder.diagnosticModule, wifiDataRepositoryProvider));
    this.androidWifiDetailDatasourceProvider = AndroidWifiDetailDatasource_Factory.create(provideContextProvider);
    this.wifiDetailDataRepositoryProvider = WifiDetailDataRepository_Factory.create(androidWifiDetailDatasourceProvider);
    this.provideWifiDetailRepositoryProvider = DoubleCheck.provider(DiagnosticModule_ProvideWifiDetailRepositoryFactory.create(builder.diagnosticModule, wifiDetailDataRepositoryProvider));
    this.subscriptionThreadProvider = DoubleCheck.provider(SubscriptionThread_Factory.create());
    this.postExecutionThreadProvider = DoubleCheck.provider(PostExecutionThread_Factory.create());
  }
  
  /**
   * The accessors from here to appboyUser return cached instances, so repeated calls on one
   * component return the same object.
   */
  @Override
  public Context context() {  
    return provideContextProvider.get();
  }
  
  @Override
  public Gson gson() {  
    return provideGsonProvider.get();
  }
  
  @Override
  public ITracker tracker() {  
    return providesTrackerProvider.get();
  }
  
  @Override
  public Navigator navigator() {  
    return provideNavigatorProvider.get();
  }
  
  @Override
  public IAppboy appboy() {  
    return provideAppboyProvider.get();
  }
  
  @Override
  public AppboyUser appboyUser() {  
    return provideAppboyUserProvider.get();
  }
  
  /**
   * Both caches come from cached providers, so every caller on this component sees the same cache
   * state.
   */
  @Override
  public IConciergeCache conciergeCache() {  
    return providesCacheProvider.get();
  }
  
  @Override
  public ICmsCache cmsCache() {  
    return provideCmsCacheProvider.get();
  }
  
  /**
   * Builds a new S3Service on every call, with no provider and no caching.
   */
  @Override
  public S3Service s3Service() {  
    return new S3Service();
  }
  
  /**
   * Each call builds a new ChinchillaService with a new interceptor. Only the Gson instance is
   * shared between calls.
   */
  @Override
  public ChinchillaService chinchillaService() {  
    return new ChinchillaService(provideGsonProvider.get(), new ChinchillaInterceptor());
  }
  
  /**
   * Cached: the first call builds VocService with its two interceptors, and later calls return
   * that same object.
   */
  @Override
  public VocService vocService() {  
    return vocServiceProvider.get();
  }
  
  /**
   * Not cached: each call creates a new CmsInterceptor from the shared context and concierge
   * cache, then a new CmsService around it and the shared Gson.
   */
  @Override
  public CmsService cmsService() {  
    return CmsService_Factory.newCmsService(provideGsonProvider.get(), CmsInterceptor_Factory.newCmsInterceptor(provideContextProvider.get(), providesCacheProvider.get()));
  }
  
  /**
   * The repository accessors return the cached interface-level objects. For example, two calls to
   * batteryRepository() on one component return the same IBatteryRepository.
   */
  @Override
  public ISensorRepository sensorRepository() {  
    return provideSensorRepositoryProvider.get();
  }
  
  @Override
  public IBatteryRepository batteryRepository() {  
    return provideBatteryRepositoryProvider.get();
  }
  
  @Override
  public IPortsRepository portsRepository() {  
    return providePortsRepositoryProvider.get();
  }
  
  @Override
  public IBluetoothRepository bluetoothRepository() {  
    return provideBluetoothRepositoryProvider.get();
  }
  
  @Override
  public IBluetoothDetailRepository bluetoothDetailRepository() {  
    return provideBluetoothDetailRepositoryProvider.get();
  }
  
  @Override
  public IWifiRepository wifiRepository() {  
    return provideWifiRepositoryProvider.get();
  }
  
  @Override
  public IWifiDetailRepository wifiDetailRepository() {  
    return provideWifiDetailRepositoryProvider.get();
  }
  
  /**
   * Both thread accessors return cached instances shared across the whole component.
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
   * Holds the module instances until build. Each setter stores a non-null module and returns the
   * builder so calls can be chained.
   */
  public static final class Builder {
    private AndroidModule androidModule;
    private ApiModule apiModule;
    private TrackerModule trackerModule;
    private NavigationModule navigationModule;
    private AppboyModule appboyModule;
    private ConciergeCacheModule conciergeCacheModule;
    private DiagnosticModule diagnosticModule;
    
    private Builder() {  
    }
    
    /**
     * Checks and fills the module fields and then builds the component. Calling build twice on one
     * builder gives two components with separate caches but the same module objects.
     */
    public DiagnosticCoreComponent build() {  
      // There is no default for AndroidModule, because it is the source of the Context. Omitting
      // androidModule() makes build throw IllegalStateException before anything is created.
      if (androidModule == null) {
        throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
      }
      // Each optional module that was not set is replaced by a new instance created with its
      // no-argument constructor. This ensures initialize never receives a null module.
      if (apiModule == null) {
         this.apiModule = new ApiModule();
      }
      if (trackerModule == null) {
         this.trackerModule = new TrackerModule();
      }
      if (navigationModule == null) {
         this.navigationModule = new NavigationModule();
      }
      if (appboyModule == null) {
         this.appboyModule = new AppboyModule();
      }
      if (conciergeCacheModule == null) {
         this.conciergeCacheModule = new ConciergeCacheModule();
      }
      if (diagnosticModule == null) {
         this.diagnosticModule = new DiagnosticModule();
      }
      // Passing the builder itself lets the constructor read the now-complete private module
      // fields.
      return new DaggerDiagnosticCoreComponent(this);
    }
    
    /**
     * checkNotNull throws NullPointerException on null, so a null can never reach the
     * required-module check in build. A later call to any setter replaces the earlier module.
     */
    public Builder androidModule(AndroidModule androidModule) {  
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }
    
    public Builder apiModule(ApiModule apiModule) {  
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
    
    public Builder appboyModule(AppboyModule appboyModule) {  
      this.appboyModule = Preconditions.checkNotNull(appboyModule);
      return this;
    }
    
    public Builder conciergeCacheModule(ConciergeCacheModule conciergeCacheModule) {  
      this.conciergeCacheModule = Preconditions.checkNotNull(conciergeCacheModule);
      return this;
    }
    
    public Builder navigationModule(NavigationModule navigationModule) {  
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
    
    public Builder trackerModule(TrackerModule trackerModule) {  
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }
    
    public Builder diagnosticModule(DiagnosticModule diagnosticModule) {  
      this.diagnosticModule = Preconditions.checkNotNull(diagnosticModule);
      return this;
    }
  }
}
