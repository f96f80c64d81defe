/*
 * Wires the data layer: a Builder collects repository modules and a required ApplicationComponent,
 * build() fills in default modules and passes itself to the private constructor, and initialize()
 * builds a graph of javax.inject Providers. Application-wide objects such as the Context, Gson,
 * caches and service clients are fetched lazily from ApplicationComponent through nested provider
 * classes that reject null results. Those feed factories for remote and local data sources; module
 * methods bind them to each feature's data-source interface, and these feed one repository per
 * feature. Most data-source and repository links are wrapped in DoubleCheck, so each is created on
 * first get() and then shared, and the public accessors expose them by calling get().
 */
package com.samsung.concierge.di;

import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.google.gson.Gson;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentDataSource;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepositoryModule;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepositoryModule_ProvideAppointmentRemoteDataSourceFactory;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository_Factory;
import com.samsung.concierge.appointment.data.datasource.remote.SGAppointmentRemoteDataSource;
import com.samsung.concierge.appointment.data.datasource.remote.SGAppointmentRemoteDataSource_Factory;
import com.samsung.concierge.bugreport.data.datasource.BugReportDataSource;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepositoryModule;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepositoryModule_ProvideBugReportRemoteDataSourceFactory;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository_Factory;
import com.samsung.concierge.bugreport.data.datasource.remote.BugReportRemoteDataSource;
import com.samsung.concierge.bugreport.data.datasource.remote.BugReportRemoteDataSource_Factory;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.cache.IGLCache;
import com.samsung.concierge.data.net.ApptBookingInterceptor;
import com.samsung.concierge.data.net.ApptBookingInterceptor_Factory;
import com.samsung.concierge.data.net.ApptBookingService;
import com.samsung.concierge.data.net.ApptBookingService_Factory;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.EmailService;
import com.samsung.concierge.data.net.EngagisService;
import com.samsung.concierge.data.net.EngagisService_Factory;
import com.samsung.concierge.data.net.EngasisInterceptor_Factory;
import com.samsung.concierge.data.net.GLInterceptor;
import com.samsung.concierge.data.net.GLInterceptor_Factory;
import com.samsung.concierge.data.net.GLService;
import com.samsung.concierge.data.net.GLService_Factory;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.data.net.VocService;
import com.samsung.concierge.devices.data.datasouce.DevicesDataSource;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.devices.data.datasouce.DevicesRepositoryModule;
import com.samsung.concierge.devices.data.datasouce.DevicesRepositoryModule_ProvideDevicesLocalDataSourceFactory;
import com.samsung.concierge.devices.data.datasouce.DevicesRepositoryModule_ProvideDevicesRemoteDataSourceFactory;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository_Factory;
import com.samsung.concierge.devices.data.datasouce.local.DevicesLocalDataSource;
import com.samsung.concierge.devices.data.datasouce.local.DevicesLocalDataSource_Factory;
import com.samsung.concierge.devices.data.datasouce.remote.DevicesRemoteDataSource;
import com.samsung.concierge.devices.data.datasouce.remote.DevicesRemoteDataSource_Factory;
import com.samsung.concierge.home.data.datasource.HomeDataSource;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.home.data.datasource.HomeRepositoryModule;
import com.samsung.concierge.home.data.datasource.HomeRepositoryModule_ProvideHomeRemoteDataSourceFactory;
import com.samsung.concierge.home.data.datasource.HomeRepository_Factory;
import com.samsung.concierge.home.data.datasource.remote.HomeRemoteDataSource;
import com.samsung.concierge.home.data.datasource.remote.HomeRemoteDataSource_Factory;
import com.samsung.concierge.inbox.data.datasource.MessagesDataSource;
import com.samsung.concierge.inbox.data.datasource.MessagesRepository;
import com.samsung.concierge.inbox.data.datasource.MessagesRepositoryModule;
import com.samsung.concierge.inbox.data.datasource.MessagesRepositoryModule_ProvideMessagesLocalDataSourceFactory;
import com.samsung.concierge.inbox.data.datasource.MessagesRepositoryModule_ProvideMessagesRemoteDataSourceFactory;
import com.samsung.concierge.inbox.data.datasource.MessagesRepository_Factory;
import com.samsung.concierge.inbox.data.datasource.local.MessagesLocalDataSource;
import com.samsung.concierge.inbox.data.datasource.local.MessagesLocalDataSource_Factory;
import com.samsung.concierge.inbox.data.datasource.remote.MessagesRemoteDataSource;
import com.samsung.concierge.inbox.data.datasource.remote.MessagesRemoteDataSource_Factory;
import com.samsung.concierge.locateus.data.source.LocateUsDataSource;
import com.samsung.concierge.locateus.data.source.LocateUsRepository;
import com.samsung.concierge.locateus.data.source.LocateUsRepositoryModule;
import com.samsung.concierge.locateus.data.source.LocateUsRepositoryModule_ProvideLocateUsLocalDataSourceFactory;
import com.samsung.concierge.locateus.data.source.LocateUsRepositoryModule_ProvideLocateUsRemoteDataSourceFactory;
import com.samsung.concierge.locateus.data.source.LocateUsRepository_Factory;
import com.samsung.concierge.locateus.data.source.local.LocateUsLocalDataSource;
import com.samsung.concierge.locateus.data.source.local.LocateUsLocalDataSource_Factory;
import com.samsung.concierge.locateus.data.source.remote.LocateUsRemoteDataSource;
import com.samsung.concierge.locateus.data.source.remote.LocateUsRemoteDataSource_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.more.data.datasource.UserDataSource;
import com.samsung.concierge.more.data.datasource.UserRepository;
import com.samsung.concierge.more.data.datasource.UserRepositoryModule;
import com.samsung.concierge.more.data.datasource.UserRepositoryModule_ProviceHomeLocalDataSourceFactory;
import com.samsung.concierge.more.data.datasource.UserRepositoryModule_ProviceHomeRemoteDataSourceFactory;
import com.samsung.concierge.more.data.datasource.UserRepository_Factory;
import com.samsung.concierge.more.data.datasource.local.UserLocalDataSource;
import com.samsung.concierge.more.data.datasource.local.UserLocalDataSource_Factory;
import com.samsung.concierge.more.data.datasource.remote.UserRemoteDataSource;
import com.samsung.concierge.more.data.datasource.remote.UserRemoteDataSource_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.rewards.data.source.RewardsDataSource;
import com.samsung.concierge.rewards.data.source.RewardsRepository;
import com.samsung.concierge.rewards.data.source.RewardsRepositoryModule;
import com.samsung.concierge.rewards.data.source.RewardsRepositoryModule_ProvideRewardsLocalDataSourceFactory;
import com.samsung.concierge.rewards.data.source.RewardsRepositoryModule_ProvideRewardsRemoteDataSourceFactory;
import com.samsung.concierge.rewards.data.source.RewardsRepository_Factory;
import com.samsung.concierge.rewards.data.source.local.RewardsLocalDataSource;
import com.samsung.concierge.rewards.data.source.local.RewardsLocalDataSource_Factory;
import com.samsung.concierge.rewards.data.source.remote.RewardsRemoteDataSource;
import com.samsung.concierge.rewards.data.source.remote.RewardsRemoteDataSource_Factory;
import com.samsung.concierge.supports.appointment.data.source.AppointmentDataSource;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRemoteDataSource;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRemoteDataSource_Factory;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepositoryModule;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepositoryModule_ProvideAppointmentRemoteDataSourceFactory;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository_Factory;
import com.samsung.concierge.supports.email.data.source.EmailDataSource;
import com.samsung.concierge.supports.email.data.source.EmailRemoteDataSource;
import com.samsung.concierge.supports.email.data.source.EmailRemoteDataSource_Factory;
import com.samsung.concierge.supports.email.data.source.EmailRepository;
import com.samsung.concierge.supports.email.data.source.EmailRepositoryModule;
import com.samsung.concierge.supports.email.data.source.EmailRepositoryModule_ProvideEmailRemoteDataSourceFactory;
import com.samsung.concierge.supports.email.data.source.EmailRepository_Factory;
import com.samsung.concierge.treats.data.datasource.TreatsDataSource;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;
import com.samsung.concierge.treats.data.datasource.TreatsRepositoryModule;
import com.samsung.concierge.treats.data.datasource.TreatsRepositoryModule_ProvideTreatsLocalDataSourceFactory;
import com.samsung.concierge.treats.data.datasource.TreatsRepositoryModule_ProvideTreatsRemoteDataSourceFactory;
import com.samsung.concierge.treats.data.datasource.TreatsRepository_Factory;
import com.samsung.concierge.treats.data.datasource.local.TreatsLocalDataSource;
import com.samsung.concierge.treats.data.datasource.local.TreatsLocalDataSource_Factory;
import com.samsung.concierge.treats.data.datasource.remote.TreatsRemoteDataSource;
import com.samsung.concierge.treats.data.datasource.remote.TreatsRemoteDataSource_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one Provider field per binding; none of them builds anything at construction, so the
 * application-level objects are first requested from ApplicationComponent only when an accessor or
 * a dependent provider calls get().
 */
public final class DaggerDataRepositoryComponent implements DataRepositoryComponent {
  /**
   * Read by many factories (devices, rewards, messages, email, user and appointment chains, plus
   * both interceptors). Each get() asks ApplicationComponent again rather than caching here.
   */
  private Provider<Context> contextProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  /**
   * The most widely shared dependency in the graph: it reaches the GL and appointment-booking
   * interceptors and the devices, home, rewards, locate-us and user chains. Whatever
   * ApplicationComponent returns for conciergeCache() is what all of them see.
   */
  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ICmsCache> cmsCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  /**
   * Feeds the devices, home, rewards, treats, locate-us, appointment and SG appointment remote
   * data sources, so a change to how ApplicationComponent supplies CmsService affects all of those
   * features.
   */
  private Provider<CmsService> cmsServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<EmailService> emailServiceProvider;

  private Provider<VocService> vocServiceProvider;

  private Provider<DevicesLocalDataSource> devicesLocalDataSourceProvider;

  private Provider<DevicesRemoteDataSource> devicesRemoteDataSourceProvider;

  /**
   * Typed by the DevicesDataSource interface, not the concrete class. DevicesRepository receives
   * this binding, so the repository depends on the interface returned by the module method.
   */
  private Provider<DevicesDataSource> provideDevicesRemoteDataSourceProvider;

  /**
   * Holds the local half of the devices pair; the remote and local bindings share one interface
   * type and are told apart only by which field the repository factory is handed.
   */
  private Provider<DevicesDataSource> provideDevicesLocalDataSourceProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider;

  private Provider<HomeDataSource> provideHomeRemoteDataSourceProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<RewardsRemoteDataSource> rewardsRemoteDataSourceProvider;

  private Provider<RewardsDataSource> provideRewardsRemoteDataSourceProvider;

  private Provider<RewardsLocalDataSource> rewardsLocalDataSourceProvider;

  private Provider<RewardsDataSource> provideRewardsLocalDataSourceProvider;

  private Provider<RewardsRepository> rewardsRepositoryProvider;

  private Provider<TreatsRemoteDataSource> treatsRemoteDataSourceProvider;

  private Provider<TreatsDataSource> provideTreatsRemoteDataSourceProvider;

  private Provider<TreatsLocalDataSource> treatsLocalDataSourceProvider;

  private Provider<TreatsDataSource> provideTreatsLocalDataSourceProvider;

  private Provider<TreatsRepository> treatsRepositoryProvider;

  private Provider<MessagesRemoteDataSource> messagesRemoteDataSourceProvider;

  private Provider<MessagesDataSource> provideMessagesRemoteDataSourceProvider;

  private Provider<MessagesLocalDataSource> messagesLocalDataSourceProvider;

  private Provider<MessagesDataSource> provideMessagesLocalDataSourceProvider;

  private Provider<MessagesRepository> messagesRepositoryProvider;

  private Provider<EmailRemoteDataSource> emailRemoteDataSourceProvider;

  private Provider<EmailDataSource> provideEmailRemoteDataSourceProvider;

  private Provider<EmailRepository> emailRepositoryProvider;

  private Provider<LocateUsRemoteDataSource> locateUsRemoteDataSourceProvider;

  private Provider<LocateUsDataSource> provideLocateUsRemoteDataSourceProvider;

  private Provider<LocateUsLocalDataSource> locateUsLocalDataSourceProvider;

  private Provider<LocateUsDataSource> provideLocateUsLocalDataSourceProvider;

  private Provider<LocateUsRepository> locateUsRepositoryProvider;

  private Provider<BugReportRemoteDataSource> bugReportRemoteDataSourceProvider;

  private Provider<BugReportDataSource> provideBugReportRemoteDataSourceProvider;

  private Provider<BugReportRepository> bugReportRepositoryProvider;

  private Provider<UserLocalDataSource> userLocalDataSourceProvider;

  /**
   * The user module binds UserDataSource twice under these method names, one for the local source
   * and one for the remote at the next binding below; the names are used as they stand.
   */
  private Provider<UserDataSource> proviceHomeLocalDataSourceProvider;

  private Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private Provider<UserDataSource> proviceHomeRemoteDataSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Assigned without DoubleCheck, so this provider does no caching of its own; whether repeated
   * get() calls yield one instance depends on EngagisService_Factory.
   */
  private Provider<EngagisService> engagisServiceProvider;

  private Provider<AppointmentRemoteDataSource> appointmentRemoteDataSourceProvider;

  private Provider<AppointmentDataSource> provideAppointmentRemoteDataSourceProvider;

  private Provider<AppointmentRepository> appointmentRepositoryProvider;

  private Provider<ApptBookingInterceptor> apptBookingInterceptorProvider;

  private Provider<ApptBookingService> apptBookingServiceProvider;

  private Provider<SGAppointmentRemoteDataSource> sGAppointmentRemoteDataSourceProvider;

  /**
   * The one DoubleCheck link in the SG appointment chain; the remote data source and the
   * repository providers around it are not wrapped.
   */
  private Provider<SGAppointmentDataSource> sgAppointmentDataSourceProvider;

  private Provider<SGAppointmentRepository> sGAppointmentRepositoryProvider;

  private Provider<GLInterceptor> gLInterceptorProvider;

  private Provider<GLService> gLServiceProvider;

  /**
   * Assigned in initialize() but read by no factory or accessor in this class.
   */
  private Provider<IGLCache> glCacheProvider;

  /**
   * Private so the component can only be made through Builder.build(), which guarantees the
   * modules are non-null and applicationComponent has been set before initialize() reads them.
   */
  private DaggerDataRepositoryComponent(Builder builder) {  
    // Only evaluated when Java assertions are enabled; with them off, a null builder would fail at
    // the first field read in initialize() instead.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers: obtain a Builder, set applicationComponent (and optionally modules),
   * then call build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: factories receive the current value of a Provider field, so every field
   * must be assigned before it is passed along. For example, gLServiceProvider is set on the
   * second GL line and later handed to the home, treats and locate-us remote factories; assigning
   * it after them would hand those factories null.
   */
  private void initialize(final Builder builder) {  
    // The first ten lines only wrap applicationComponent; no call to it happens yet, because each
    // wrapper defers to applicationComponent only inside get().
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.gsonProvider = new GsonProvider(builder.applicationComponent);
    this.trackerProvider = new TrackerProvider(builder.applicationComponent);
    this.navigatorProvider = new NavigatorProvider(builder.applicationComponent);
    this.appboyProvider = new AppboyProvider(builder.applicationComponent);
    this.appboyUserProvider = new AppboyUserProvider(builder.applicationComponent);
    this.conciergeCacheProvider = new ConciergeCacheProvider(builder.applicationComponent);
    this.cmsCacheProvider = new CmsCacheProvider(builder.applicationComponent);
    this.chinchillaServiceProvider = new ChinchillaServiceProvider(builder.applicationComponent);
    this.cmsServiceProvider = new CmsServiceProvider(builder.applicationComponent);
    // Built before the home, treats and locate-us chains because GLService depends on this
    // interceptor and those chains depend on GLService. It takes the same context and concierge
    // cache providers used elsewhere.
    this.gLInterceptorProvider = GLInterceptor_Factory.create(contextProvider, conciergeCacheProvider);
    // Neither this nor the interceptor provider is wrapped in DoubleCheck, so any reuse of a
    // GLService instance comes from the DoubleCheck-wrapped data sources that capture it on their
    // own first get().
    this.gLServiceProvider = GLService_Factory.create(gsonProvider, gLInterceptorProvider);
    // Assigned after the GL service chain, but the GL service factory takes only Gson and the
    // interceptor, so the position does not affect it.
    this.glCacheProvider = new GlCacheProvider(builder.applicationComponent);
    this.s3ServiceProvider = new S3ServiceProvider(builder.applicationComponent);
    this.emailServiceProvider = new EmailServiceProvider(builder.applicationComponent);
    this.vocServiceProvider = new VocServiceProvider(builder.applicationComponent);
    // DoubleCheck makes the first get() run the factory (pulling Context and CmsService from
    // ApplicationComponent) and returns that same object on later calls, including when several
    // downstream bindings ask for it.
    this.devicesRemoteDataSourceProvider = DoubleCheck.provider(DevicesRemoteDataSource_Factory.create(contextProvider, cmsServiceProvider));
    // The module instance comes from the Builder; build() replaces a null devicesRepositoryModule
    // with a new default, so builder.devicesRepositoryModule is non-null when read here.
    this.provideDevicesRemoteDataSourceProvider =
        DoubleCheck.provider(
            DevicesRepositoryModule_ProvideDevicesRemoteDataSourceFactory.create(
                builder.devicesRepositoryModule,
                devicesRemoteDataSourceProvider));
    // The local devices factory takes no dependencies, so its first get() needs nothing from
    // ApplicationComponent.
    this.devicesLocalDataSourceProvider =
        DoubleCheck.provider(DevicesLocalDataSource_Factory.create());
    this.provideDevicesLocalDataSourceProvider =
        DoubleCheck.provider(
            DevicesRepositoryModule_ProvideDevicesLocalDataSourceFactory.create(
                builder.devicesRepositoryModule,
                devicesLocalDataSourceProvider));
    // Argument order is context, remote, local, cache. A first devicesRepository() call walks:
    // this DoubleCheck, then the remote binding, the concrete remote source, and CmsService from
    // ApplicationComponent, then the local binding, then the cache.
    this.devicesRepositoryProvider = DoubleCheck.provider(DevicesRepository_Factory.create(contextProvider, provideDevicesRemoteDataSourceProvider, provideDevicesLocalDataSourceProvider, conciergeCacheProvider));
    // The widest remote source here, drawing on five providers; the first get() therefore triggers
    // a GLService build plus ApplicationComponent calls for CmsService, the chinchilla service,
    // the concierge cache and IAppboy.
    this.homeRemoteDataSourceProvider = DoubleCheck.provider(HomeRemoteDataSource_Factory.create(gLServiceProvider, cmsServiceProvider, chinchillaServiceProvider, conciergeCacheProvider, appboyProvider));
    this.provideHomeRemoteDataSourceProvider =
        DoubleCheck.provider(
            HomeRepositoryModule_ProvideHomeRemoteDataSourceFactory.create(
                builder.homeRepositoryModule,
                homeRemoteDataSourceProvider));
    // Home has only a remote binding; the repository receives context, that binding and the
    // concierge cache.
    this.homeRepositoryProvider =
        DoubleCheck.provider(HomeRepository_Factory.create(
            contextProvider, provideHomeRemoteDataSourceProvider, conciergeCacheProvider));
    // Takes both the CMS cache and the concierge cache along with Context and CmsService, making
    // it the only chain here that reads cmsCacheProvider.
    this.rewardsRemoteDataSourceProvider = DoubleCheck.provider(RewardsRemoteDataSource_Factory.create(contextProvider, cmsCacheProvider, cmsServiceProvider, conciergeCacheProvider));
    this.provideRewardsRemoteDataSourceProvider =
        DoubleCheck.provider(
            RewardsRepositoryModule_ProvideRewardsRemoteDataSourceFactory.create(
                builder.rewardsRepositoryModule,
                rewardsRemoteDataSourceProvider));
    // Unlike the other local sources, which take no arguments, the rewards local source is built
    // with the Context provider.
    this.rewardsLocalDataSourceProvider =
        DoubleCheck.provider(RewardsLocalDataSource_Factory.create(contextProvider));
    this.provideRewardsLocalDataSourceProvider =
        DoubleCheck.provider(
            RewardsRepositoryModule_ProvideRewardsLocalDataSourceFactory.create(
                builder.rewardsRepositoryModule,
                rewardsLocalDataSourceProvider));
    // Same shape as the devices repository: context, remote binding, local binding, concierge
    // cache.
    this.rewardsRepositoryProvider = DoubleCheck.provider(RewardsRepository_Factory.create(contextProvider, provideRewardsRemoteDataSourceProvider, provideRewardsLocalDataSourceProvider, conciergeCacheProvider));
    // Depends on both CmsService and the GL service, so the GL chain above must already be
    // assigned.
    this.treatsRemoteDataSourceProvider = DoubleCheck.provider(TreatsRemoteDataSource_Factory.create(contextProvider, cmsServiceProvider, gLServiceProvider));
    this.provideTreatsRemoteDataSourceProvider =
        DoubleCheck.provider(
            TreatsRepositoryModule_ProvideTreatsRemoteDataSourceFactory.create(
                builder.treatsRepositoryModule,
                treatsRemoteDataSourceProvider));
    this.treatsLocalDataSourceProvider =
        DoubleCheck.provider(TreatsLocalDataSource_Factory.create());
    this.provideTreatsLocalDataSourceProvider =
        DoubleCheck.provider(
            TreatsRepositoryModule_ProvideTreatsLocalDataSourceFactory.create(
                builder.treatsRepositoryModule,
                treatsLocalDataSourceProvider));
    // Receives only the two data-source bindings, with no context or cache, so building it touches
    // ApplicationComponent only through the remote source's dependencies.
    this.treatsRepositoryProvider = DoubleCheck.provider(TreatsRepository_Factory.create(provideTreatsRemoteDataSourceProvider, provideTreatsLocalDataSourceProvider));
    // The inbox remote source depends on IAppboy alone.
    this.messagesRemoteDataSourceProvider = DoubleCheck.provider(MessagesRemoteDataSource_Factory.create(appboyProvider));
    this.provideMessagesRemoteDataSourceProvider =
        DoubleCheck.provider(
            MessagesRepositoryModule_ProvideMessagesRemoteDataSourceFactory.create(
                builder.messagesRepositoryModule,
                messagesRemoteDataSourceProvider));
    this.messagesLocalDataSourceProvider =
        DoubleCheck.provider(MessagesLocalDataSource_Factory.create());
    this.provideMessagesLocalDataSourceProvider =
        DoubleCheck.provider(
            MessagesRepositoryModule_ProvideMessagesLocalDataSourceFactory.create(
                builder.messagesRepositoryModule,
                messagesLocalDataSourceProvider));
    // Messages repository takes context plus remote then local bindings, with no cache.
    this.messagesRepositoryProvider = DoubleCheck.provider(MessagesRepository_Factory.create(contextProvider, provideMessagesRemoteDataSourceProvider, provideMessagesLocalDataSourceProvider));
    // Draws on the EmailService that ApplicationComponent supplies through emailServiceProvider.
    this.emailRemoteDataSourceProvider = DoubleCheck.provider(EmailRemoteDataSource_Factory.create(contextProvider, emailServiceProvider));
    this.provideEmailRemoteDataSourceProvider =
        DoubleCheck.provider(
            EmailRepositoryModule_ProvideEmailRemoteDataSourceFactory.create(
                builder.emailRepositoryModule,
                emailRemoteDataSourceProvider));
    // Email has a remote binding only; the repository gets context and that binding.
    this.emailRepositoryProvider =
        DoubleCheck.provider(EmailRepository_Factory.create(
            contextProvider, provideEmailRemoteDataSourceProvider));
    // Shares the GL service chain with home and treats but takes no Context.
    this.locateUsRemoteDataSourceProvider = DoubleCheck.provider(LocateUsRemoteDataSource_Factory.create(cmsServiceProvider, gLServiceProvider));
    this.provideLocateUsRemoteDataSourceProvider =
        DoubleCheck.provider(
            LocateUsRepositoryModule_ProvideLocateUsRemoteDataSourceFactory.create(
                builder.locateUsRepositoryModule,
                locateUsRemoteDataSourceProvider));
    this.locateUsLocalDataSourceProvider =
        DoubleCheck.provider(LocateUsLocalDataSource_Factory.create());
    this.provideLocateUsLocalDataSourceProvider =
        DoubleCheck.provider(
            LocateUsRepositoryModule_ProvideLocateUsLocalDataSourceFactory.create(
                builder.locateUsRepositoryModule,
                locateUsLocalDataSourceProvider));
    // Remote binding first, then local, then the concierge cache; no Context.
    this.locateUsRepositoryProvider = DoubleCheck.provider(LocateUsRepository_Factory.create(provideLocateUsRemoteDataSourceProvider, provideLocateUsLocalDataSourceProvider, conciergeCacheProvider));
    // Uses the same EmailService provider as the email chain, so both features rely on the object
    // ApplicationComponent returns.
    this.bugReportRemoteDataSourceProvider = DoubleCheck.provider(BugReportRemoteDataSource_Factory.create(gsonProvider, vocServiceProvider, emailServiceProvider));
    this.provideBugReportRemoteDataSourceProvider =
        DoubleCheck.provider(
            BugReportRepositoryModule_ProvideBugReportRemoteDataSourceFactory.create(
                builder.bugReportRepositoryModule,
                bugReportRemoteDataSourceProvider));
    // Bug report has only a remote binding and its repository takes nothing else.
    this.bugReportRepositoryProvider =
        DoubleCheck.provider(BugReportRepository_Factory.create(
            provideBugReportRemoteDataSourceProvider));
    // The user chain is the one where the local source is created first, before the remote source.
    this.userLocalDataSourceProvider =
        DoubleCheck.provider(UserLocalDataSource_Factory.create());
    this.proviceHomeLocalDataSourceProvider =
        DoubleCheck.provider(
            UserRepositoryModule_ProviceHomeLocalDataSourceFactory.create(
                builder.userRepositoryModule,
                userLocalDataSourceProvider));
    // Combines IAppboy, the chinchilla service and the concierge cache; the user repository below
    // receives it through the module binding, not directly.
    this.userRemoteDataSourceProvider = DoubleCheck.provider(UserRemoteDataSource_Factory.create(appboyProvider, chinchillaServiceProvider, conciergeCacheProvider));
    this.proviceHomeRemoteDataSourceProvider =
        DoubleCheck.provider(
            UserRepositoryModule_ProviceHomeRemoteDataSourceFactory.create(
                builder.userRepositoryModule,
                userRemoteDataSourceProvider));
    // Argument order is context, local binding, remote binding, cache; the devices and rewards
    // repositories take remote before local, so swapping arguments here would pass sources in the
    // wrong slots.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(contextProvider, proviceHomeLocalDataSourceProvider, proviceHomeRemoteDataSourceProvider, conciergeCacheProvider));
    // The interceptor factory is created inline and never stored in a field, so no other binding
    // in this component can reach that interceptor provider.
    this.engagisServiceProvider = EngagisService_Factory.create(gsonProvider, EngasisInterceptor_Factory.create());
    // DoubleCheck fixes the first EngagisService obtained here for this data source's lifetime,
    // whatever EngagisService_Factory does on later calls.
    this.appointmentRemoteDataSourceProvider = DoubleCheck.provider(AppointmentRemoteDataSource_Factory.create(contextProvider, engagisServiceProvider, cmsServiceProvider));
    this.provideAppointmentRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppointmentRepositoryModule_ProvideAppointmentRemoteDataSourceFactory.create(
                builder.appointmentRepositoryModule,
                appointmentRemoteDataSourceProvider));
    // Appointment has a remote binding only; the repository gets context and that binding.
    this.appointmentRepositoryProvider = DoubleCheck.provider(AppointmentRepository_Factory.create(contextProvider, provideAppointmentRemoteDataSourceProvider));
    // Built from the same context and concierge cache providers as the GL interceptor, but a
    // separate provider feeding only the appointment booking service.
    this.apptBookingInterceptorProvider = ApptBookingInterceptor_Factory.create(contextProvider, conciergeCacheProvider);
    this.apptBookingServiceProvider = ApptBookingService_Factory.create(gsonProvider, apptBookingInterceptorProvider);
    // Not wrapped, but it is read only through the DoubleCheck binding on the next line, so the
    // module method receives the remote source once and that result is then shared.
    this.sGAppointmentRemoteDataSourceProvider = SGAppointmentRemoteDataSource_Factory.create(apptBookingServiceProvider, cmsServiceProvider);
    this.sgAppointmentDataSourceProvider =
        DoubleCheck.provider(
            SGAppointmentRepositoryModule_ProvideAppointmentRemoteDataSourceFactory.create(
                builder.sGAppointmentRepositoryModule,
                sGAppointmentRemoteDataSourceProvider));
    // Not wrapped in DoubleCheck, and not read by the SGAppointmentRepository() accessor, which
    // builds its repository another way.
    this.sGAppointmentRepositoryProvider = SGAppointmentRepository_Factory.create(sgAppointmentDataSourceProvider);
  }

  /**
   * Every accessor from here through appointmentRepository() returns the matching provider's
   * get(); for DoubleCheck-backed repositories the first call builds the chain and later calls
   * return the same instance.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public ITracker tracker() {
    // Delegates through TrackerProvider to ApplicationComponent on every call; a null tracker
    // throws NullPointerException.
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
    // Returns ApplicationComponent's concierge cache directly; the repositories and interceptors
    // that captured conciergeCacheProvider receive it from the same source.
    return conciergeCacheProvider.get();
  }

  @Override
  public ICmsCache cmsCache() {
    return cmsCacheProvider.get();
  }

  @Override
  public ChinchillaService chinchillaService() {
    return chinchillaServiceProvider.get();
  }

  @Override
  public CmsService cmsService() {
    return cmsServiceProvider.get();
  }

  @Override
  public S3Service s3Service() {
    return s3ServiceProvider.get();
  }

  @Override
  public EmailService emailService() {
    return emailServiceProvider.get();
  }

  @Override
  public DevicesRepository devicesRepository() {
    // The first call runs the devices chain described at its initialize() line; later calls return
    // the cached repository without touching ApplicationComponent again.
    return devicesRepositoryProvider.get();
  }

  @Override
  public HomeRepository homeRepository() {
    return homeRepositoryProvider.get();
  }

  @Override
  public RewardsRepository rewardsRepository() {
    return rewardsRepositoryProvider.get();
  }

  @Override
  public TreatsRepository treatsRepository() {
    return treatsRepositoryProvider.get();
  }

  @Override
  public MessagesRepository messagesRepository() {
    return messagesRepositoryProvider.get();
  }

  @Override
  public LocateUsRepository locateUsRepository() {
    return locateUsRepositoryProvider.get();
  }

  @Override
  public BugReportRepository bugReportRepository() {
    return bugReportRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public AppointmentRepository appointmentRepository() {
    // Like the other repository accessors, the first call builds the remote source, which also
    // fetches EngagisService and CmsService.
    return appointmentRepositoryProvider.get();
  }

  /**
   * Differs from the other accessors: it reads the shared SG data source from the DoubleCheck
   * binding and passes it to newSGAppointmentRepository on each call.
   */
  @Override
  public SGAppointmentRepository SGAppointmentRepository() {
    return SGAppointmentRepository_Factory.newSGAppointmentRepository(sgAppointmentDataSourceProvider.get()) ;
  }

  /**
   * Collects the per-feature modules and the ApplicationComponent dependency; only build() creates
   * the component.
   */
  public static final class Builder {
    /**
     * Null until a setter or build() assigns it; build() supplies a default instance for every
     * module left unset.
     */
    private DevicesRepositoryModule devicesRepositoryModule;

    private HomeRepositoryModule homeRepositoryModule;

    private RewardsRepositoryModule rewardsRepositoryModule;

    private TreatsRepositoryModule treatsRepositoryModule;

    private MessagesRepositoryModule messagesRepositoryModule;

    private EmailRepositoryModule emailRepositoryModule;

    private LocateUsRepositoryModule locateUsRepositoryModule;

    private BugReportRepositoryModule bugReportRepositoryModule;

    private UserRepositoryModule userRepositoryModule;

    private AppointmentRepositoryModule appointmentRepositoryModule;

    private SGAppointmentRepositoryModule sGAppointmentRepositoryModule;

    /**
     * The only required input: build() throws if it is still null, since every application-level
     * provider wraps it.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * Fills each unset module with a default instance first, then checks applicationComponent. For
     * example, calling applicationComponent(app).build() with no modules set yields a component
     * built entirely on default modules.
     */
    public DataRepositoryComponent build() {  
      if (devicesRepositoryModule == null) {
      this.devicesRepositoryModule = new DevicesRepositoryModule();
    }
      if (homeRepositoryModule == null) {
      this.homeRepositoryModule = new HomeRepositoryModule();
    }
      if (rewardsRepositoryModule == null) {
      this.rewardsRepositoryModule = new RewardsRepositoryModule();
    }
      if (treatsRepositoryModule == null) {
      this.treatsRepositoryModule = new TreatsRepositoryModule();
    }
      if (messagesRepositoryModule == null) {
      // The messages, bug report, user, appointment and SG appointment modules have no setter in
      // this Builder, so these checks always create new default instances for them.
      this.messagesRepositoryModule = new MessagesRepositoryModule();
    }
      if (emailRepositoryModule == null) {
      this.emailRepositoryModule = new EmailRepositoryModule();
    }
      if (locateUsRepositoryModule == null) {
      this.locateUsRepositoryModule = new LocateUsRepositoryModule();
    }
      if (bugReportRepositoryModule == null) {
      this.bugReportRepositoryModule = new BugReportRepositoryModule();
    }
      if (userRepositoryModule == null) {
      this.userRepositoryModule = new UserRepositoryModule();
    }
      if (appointmentRepositoryModule == null) {
      this.appointmentRepositoryModule = new AppointmentRepositoryModule();
    }
      if (sGAppointmentRepositoryModule == null) {
      this.sGAppointmentRepositoryModule = new SGAppointmentRepositoryModule();
    }
      // Fails with IllegalStateException naming ApplicationComponent's canonical class name,
      // before any component is created.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this Builder, so the component reads the modules and applicationComponent from the
      // fields just validated.
      return new DaggerDataRepositoryComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException via Preconditions.checkNotNull and
     * returns this for chaining; passing null never falls back to the default.
     */
    public Builder devicesRepositoryModule(DevicesRepositoryModule devicesRepositoryModule) {  
      this.devicesRepositoryModule = Preconditions.checkNotNull(devicesRepositoryModule);
      return this;
    }

    public Builder homeRepositoryModule(HomeRepositoryModule homeRepositoryModule) {  
      this.homeRepositoryModule = Preconditions.checkNotNull(homeRepositoryModule);
      return this;
    }

    public Builder rewardsRepositoryModule(RewardsRepositoryModule rewardsRepositoryModule) {  
      this.rewardsRepositoryModule = Preconditions.checkNotNull(rewardsRepositoryModule);
      return this;
    }

    public Builder treatsRepositoryModule(TreatsRepositoryModule treatsRepositoryModule) {  
      this.treatsRepositoryModule = Preconditions.checkNotNull(treatsRepositoryModule);
      return this;
    }

    public Builder emailRepositoryModule(EmailRepositoryModule emailRepositoryModule) {  
      this.emailRepositoryModule = Preconditions.checkNotNull(emailRepositoryModule);
      return this;
    }

    public Builder locateUsRepositoryModule(LocateUsRepositoryModule locateUsRepositoryModule) {  
      this.locateUsRepositoryModule = Preconditions.checkNotNull(locateUsRepositoryModule);
      return this;
    }

    /**
     * Must be called before build(); a later call after build() does not change a component
     * already made, because initialize() passed the reference along at construction.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent method into a Provider; the class below and each other nested
   * provider class follow the same shape for a different method.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    /**
     * Keeps a reference to the component rather than its result, so each get() asks
     * ApplicationComponent afresh.
     */
    ContextProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {  
      // A null from ApplicationComponent becomes a NullPointerException with this message,
      // surfacing at whichever accessor or factory first asked for the value.
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    GsonProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {  
      // Gson is passed to the GL, Engagis and appointment-booking services and to the bug report
      // remote source through this provider.
      return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TrackerProvider implements Provider<ITracker> {
    private final ApplicationComponent applicationComponent;

    TrackerProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ITracker get() {  
      return Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NavigatorProvider implements Provider<Navigator> {
    private final ApplicationComponent applicationComponent;

    NavigatorProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Navigator get() {  
      return Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyProvider implements Provider<IAppboy> {
    private final ApplicationComponent applicationComponent;

    AppboyProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IAppboy get() {  
      // Supplies IAppboy to the home, messages and user remote sources as well as the appboy()
      // accessor.
      return Preconditions.checkNotNull(applicationComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppboyUserProvider implements Provider<AppboyUser> {
    private final ApplicationComponent applicationComponent;

    AppboyUserProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppboyUser get() {  
      return Preconditions.checkNotNull(applicationComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConciergeCacheProvider implements Provider<IConciergeCache> {
    private final ApplicationComponent applicationComponent;

    ConciergeCacheProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IConciergeCache get() {  
      // Each get() returns whatever ApplicationComponent holds at that moment; DoubleCheck-wrapped
      // consumers keep the instance they first received.
      return Preconditions.checkNotNull(applicationComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CmsCacheProvider implements Provider<ICmsCache> {
    private final ApplicationComponent applicationComponent;

    CmsCacheProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ICmsCache get() {  
      return Preconditions.checkNotNull(applicationComponent.cmsCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChinchillaServiceProvider implements Provider<ChinchillaService> {
    private final ApplicationComponent applicationComponent;

    ChinchillaServiceProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChinchillaService get() {  
      return Preconditions.checkNotNull(applicationComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CmsServiceProvider implements Provider<CmsService> {
    private final ApplicationComponent applicationComponent;

    CmsServiceProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CmsService get() {  
      // Backs both the cmsService() accessor and seven remote data sources, all with the same null
      // check.
      return Preconditions.checkNotNull(applicationComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlCacheProvider implements Provider<IGLCache> {
    private final ApplicationComponent applicationComponent;

    GlCacheProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IGLCache get() {  
      // Backs glCacheProvider, which no accessor or factory in this class reads.
      return Preconditions.checkNotNull(applicationComponent.glCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class S3ServiceProvider implements Provider<S3Service> {
    private final ApplicationComponent applicationComponent;

    S3ServiceProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public S3Service get() {  
      // Serves the s3Service() accessor only; no data source in this component takes S3Service.
      return Preconditions.checkNotNull(applicationComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EmailServiceProvider implements Provider<EmailService> {
    private final ApplicationComponent applicationComponent;

    EmailServiceProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EmailService get() {  
      return Preconditions.checkNotNull(applicationComponent.emailService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VocServiceProvider implements Provider<VocService> {
    private final ApplicationComponent applicationComponent;

    VocServiceProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VocService get() {  
      // Supplies VocService to the bug report remote source only; there is no public accessor for
      // it.
      return Preconditions.checkNotNull(applicationComponent.vocService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
