/*
 * Builds and holds the application's object graph: the Builder collects module instances, build()
 * fills in defaults and calls the private constructor, and initialize() wires the Provider and
 * MembersInjector fields in dependency order. Providers wrapped in DoubleCheck create their object
 * on the first get() and return that same instance afterwards. Bare factory providers create a new
 * object on every get(). The inject methods fill the fields of activities, fragments and receivers
 * through those injectors, and the accessor methods hand graph objects to code that is not
 * injected. initialize() must finish before any inject or accessor call, and the constructor
 * guarantees this by calling it.
 */
package com.samsung.concierge.di;

import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.google.gson.Gson;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.activities.BaseActivity_MembersInjector;
import com.samsung.concierge.activities.LoginActivity;
import com.samsung.concierge.activities.LoginActivity_MembersInjector;
import com.samsung.concierge.activities.SetUpSecondPageActivity;
import com.samsung.concierge.activities.SetUpSecondPageActivity_MembersInjector;
import com.samsung.concierge.activities.TermsActivity;
import com.samsung.concierge.activities.TermsActivity_MembersInjector;
import com.samsung.concierge.data.cache.CmsCache_Factory;
import com.samsung.concierge.data.cache.ConciergeCache;
import com.samsung.concierge.data.cache.ConciergeCache_Factory;
import com.samsung.concierge.data.cache.GLCache;
import com.samsung.concierge.data.cache.GLCache_Factory;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.cache.IGLCache;
import com.samsung.concierge.data.net.ChinchillaInterceptor;
import com.samsung.concierge.data.net.ChinchillaInterceptor_Factory;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.ChinchillaService_Factory;
import com.samsung.concierge.data.net.CmsInterceptor;
import com.samsung.concierge.data.net.CmsInterceptor_Factory;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.CmsService_Factory;
import com.samsung.concierge.data.net.EmailService;
import com.samsung.concierge.data.net.S3OChinchillaInterceptor_Factory;
import com.samsung.concierge.data.net.S3OChinchillaService;
import com.samsung.concierge.data.net.S3OChinchillaService_Factory;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.data.net.S3Service_Factory;
import com.samsung.concierge.data.net.VocInterceptor;
import com.samsung.concierge.data.net.VocInterceptor_Factory;
import com.samsung.concierge.data.net.VocService;
import com.samsung.concierge.data.net.VocService_Factory;
import com.samsung.concierge.data.net.VocSessionInterceptor;
import com.samsung.concierge.data.net.VocSessionInterceptor_Factory;
import com.samsung.concierge.domain.interactors.GetCountries;
import com.samsung.concierge.domain.interactors.GetCountries_Factory;
import com.samsung.concierge.domain.interactors.GetProductCategories;
import com.samsung.concierge.domain.interactors.GetProductCategories_Factory;
import com.samsung.concierge.domain.repository.CountryRepository;
import com.samsung.concierge.domain.repository.CountryRepository_Factory;
import com.samsung.concierge.domain.repository.ICountryRepository;
import com.samsung.concierge.domain.repository.IProductCategoryRepository;
import com.samsung.concierge.domain.repository.ProductCategoryRepository;
import com.samsung.concierge.domain.repository.ProductCategoryRepository_Factory;
import com.samsung.concierge.fragments.ChinchillaAuthFragment;
import com.samsung.concierge.fragments.ChinchillaAuthFragment_MembersInjector;
import com.samsung.concierge.fragments.EditYourInformationFragment;
import com.samsung.concierge.fragments.EditYourInformationFragment_MembersInjector;
import com.samsung.concierge.fragments.LoginFragment;
import com.samsung.concierge.fragments.LoginFragment_MembersInjector;
import com.samsung.concierge.fragments.YourInformationFragment;
import com.samsung.concierge.fragments.YourInformationFragment_MembersInjector;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker_Factory;
import com.samsung.concierge.onboarding.OnboardingActivity;
import com.samsung.concierge.onboarding.OnboardingActivity_MembersInjector;
import com.samsung.concierge.onboarding.TnCActivity;
import com.samsung.concierge.onboarding.TnCActivity_MembersInjector;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.receivers.BatteryLevelReceiver;
import com.samsung.concierge.receivers.ClickNotificationReceiver;
import com.samsung.concierge.receivers.ClickNotificationReceiver_MembersInjector;
import com.samsung.concierge.receivers.DeleteNotificationReceiver;
import com.samsung.concierge.receivers.DeleteNotificationReceiver_MembersInjector;
import com.samsung.concierge.receivers.onboarding.BootReceiver;
import com.samsung.concierge.receivers.onboarding.BootReceiver_MembersInjector;
import com.samsung.concierge.s3o.IS3OAuthenticator;
import com.samsung.concierge.s3o.S3OAuthenticator;
import com.samsung.concierge.s3o.S3OAuthenticator_Factory;
import com.samsung.concierge.s3o.S3OAuthenticator_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field below is assigned once in initialize() and only read afterwards, so the component's
 * wiring is fixed once construction finishes.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Scoped, and read by the Appboy, permission, CMS interceptor and GLCache providers, so all of
   * them receive the same Context that AndroidModule supplies.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ChinchillaService.Chinchilla> provideChinchillaApiProvider;

  private Provider<ITracker> providesTrackerProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<IAppboy> provideAppboyProvider;

  private Provider<AppboyUser> provideAppboyUserProvider;

  /**
   * Unscoped: each get() builds a new ConciergeCache with a no-op members injector. It is read
   * only through providesCacheProvider below.
   */
  private Provider<ConciergeCache> conciergeCacheProvider;

  private Provider<IConciergeCache> providesCacheProvider;

  /**
   * Unscoped, so each injection target and each AppFlow from appFlowProvider gets its own
   * ChinchillaService, and every one of them shares the single Gson from provideGsonProvider.
   */
  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<ICmsCache> provideCmsCacheProvider;

  private Provider<PermissionUtils> providePermissionUtilsProvider;

  private Provider<CmsInterceptor> cmsInterceptorProvider;

  private Provider<CmsService> cmsServiceProvider;

  /**
   * AppFlow_Factory creates a new AppFlow on every get(), so each injected activity receives a
   * distinct AppFlow built over the shared context and cache.
   */
  private Provider<AppFlow> appFlowProvider;

  /**
   * The LoginActivity, SetUpSecondPageActivity and OnboardingActivity injectors receive the same
   * ten providers in the same order as this one, and SetUpSecondPageActivity also gets the CMS
   * cache as its last argument.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<TermsActivity> termsActivityMembersInjector;

  private Provider<CountryRepository> countryRepositoryProvider;

  private Provider<ICountryRepository> provideCountryRepositoryProvider;

  private Provider<GetCountries> getCountriesProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private MembersInjector<BootReceiver> bootReceiverMembersInjector;

  private MembersInjector<YourInformationFragment> yourInformationFragmentMembersInjector;

  private Provider<ProductCategoryRepository> productCategoryRepositoryProvider;

  private Provider<IProductCategoryRepository> provideProductCategoryRepositoryProvider;

  private Provider<GetProductCategories> getProductCategoriesProvider;

  private MembersInjector<EditYourInformationFragment>
      editYourInformationFragmentMembersInjector;

  private MembersInjector<SetUpSecondPageActivity> setUpSecondPageActivityMembersInjector;

  private MembersInjector<DeleteNotificationReceiver>
      deleteNotificationReceiverMembersInjector;

  private MembersInjector<ClickNotificationReceiver>
      clickNotificationReceiverMembersInjector;

  private MembersInjector<TnCActivity> tnCActivityMembersInjector;

  private MembersInjector<OnboardingActivity> onboardingActivityMembersInjector;

  private MembersInjector<S3OAuthenticator> s3OAuthenticatorMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so each S3OAuthenticator built by s3OAuthenticatorProvider
   * receives a freshly created service.
   */
  private Provider<S3OChinchillaService> s3OChinchillaServiceProvider;

  private Provider<S3OAuthenticator> s3OAuthenticatorProvider;

  private Provider<IS3OAuthenticator> provideAuthenticatorProvider;

  private MembersInjector<ChinchillaAuthFragment> chinchillaAuthFragmentMembersInjector;

  private Provider<GLCache> gLCacheProvider;

  private Provider<IGLCache> provideGLCacheProvider;

  private Provider<VocInterceptor> vocInterceptorProvider;

  private Provider<VocSessionInterceptor> vocSessionInterceptorProvider;

  /**
   * Wrapped in DoubleCheck, unlike the Chinchilla and CMS service providers, so vocService()
   * returns the same VocService on every call.
   */
  private Provider<VocService> vocServiceProvider;

  /**
   * The constructor is private so that instances come only from Builder.build(), which has already
   * replaced null modules with defaults or thrown. The assert runs only when JVM assertions are
   * enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must set androidModule on the returned Builder before calling build(), or build()
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the current value of the provider fields passed to it, so a provider
   * must be assigned above every line that uses it. Moving provideContextProvider below
   * provideAppboyProvider, for example, would hand null to the Appboy factory.
   */
  private void initialize(final Builder builder) {
    this.providesTrackerProvider =
        DoubleCheck.provider(
            TrackerModule_ProvidesTrackerFactory.create(
                builder.trackerModule, Tracker_Factory.create()));

    this.provideNavigatorProvider =
        DoubleCheck.provider(
            NavigationModule_ProvideNavigatorFactory.create(builder.navigationModule));

    this.provideContextProvider =
        DoubleCheck.provider(AndroidModule_ProvideContextFactory.create(builder.androidModule));

    // Appboy is built from the scoped Context, and the AppboyUser provider that follows is handed
    // this scoped Appboy provider, so both work from a single shared Appboy instance.
    this.provideAppboyProvider =
        DoubleCheck.provider(
            AppboyModule_ProvideAppboyFactory.create(
                builder.appboyModule, provideContextProvider));

    this.provideAppboyUserProvider =
        DoubleCheck.provider(
            AppboyModule_ProvideAppboyUserFactory.create(
                builder.appboyModule, provideAppboyProvider));

    this.conciergeCacheProvider =
        ConciergeCache_Factory.create(MembersInjectors.<ConciergeCache>noOp());

    // Each get() on conciergeCacheProvider makes a new ConciergeCache, but this DoubleCheck
    // wrapper keeps whatever the module returns on its first get(). Every IConciergeCache injected
    // or returned below is that one object.
    this.providesCacheProvider =
        DoubleCheck.provider(
            ConciergeCacheModule_ProvidesCacheFactory.create(
                builder.conciergeCacheModule, conciergeCacheProvider));

    this.provideGsonProvider =
        DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));

    // ChinchillaInterceptor_Factory.create() is passed in unwrapped, so each ChinchillaService
    // receives a fresh interceptor rather than a shared one.
    this.chinchillaServiceProvider =
        ChinchillaService_Factory.create(provideGsonProvider, ChinchillaInterceptor_Factory.create());

    this.provideCmsCacheProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCmsCacheFactory.create(builder.apiModule, CmsCache_Factory.create()));

    this.providePermissionUtilsProvider =
        DoubleCheck.provider(
            PermissionModule_ProvidePermissionUtilsFactory.create(
                builder.permissionModule, provideContextProvider));

    // The CMS interceptor reads the scoped context and concierge cache. Neither it nor
    // cmsServiceProvider is scoped, so every CmsService handed out comes with a new interceptor.
    this.cmsInterceptorProvider =
        CmsInterceptor_Factory.create(provideContextProvider, providesCacheProvider);

    this.cmsServiceProvider = CmsService_Factory.create(provideGsonProvider, cmsInterceptorProvider);

    // S3Service_Factory.create() is called inline here and in several injectors below. The
    // resulting provider makes a new S3Service on each get().
    this.appFlowProvider =
        AppFlow_Factory.create(
            provideContextProvider,
            cmsServiceProvider,
            S3Service_Factory.create(),
            chinchillaServiceProvider,
            providesCacheProvider);

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            providesTrackerProvider,
            provideNavigatorProvider,
            provideAppboyProvider,
            provideAppboyUserProvider,
            providesCacheProvider,
            chinchillaServiceProvider,
            S3Service_Factory.create(),
            providePermissionUtilsProvider,
            cmsServiceProvider,
            appFlowProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            providesTrackerProvider,
            provideNavigatorProvider,
            provideAppboyProvider,
            provideAppboyUserProvider,
            providesCacheProvider,
            chinchillaServiceProvider,
            S3Service_Factory.create(),
            providePermissionUtilsProvider,
            cmsServiceProvider,
            appFlowProvider);

    // TermsActivity takes only the CMS service and the concierge cache, unlike the ten-provider
    // activity injectors around it.
    this.termsActivityMembersInjector =
        TermsActivity_MembersInjector.create(cmsServiceProvider, providesCacheProvider);

    // The country chain runs from an unscoped CountryRepository, through a scoped
    // ICountryRepository from CountryModule, to a GetCountries built per get() with a no-op
    // members injector over that shared repository.
    this.countryRepositoryProvider =
        CountryRepository_Factory.create(providesCacheProvider);

    this.provideCountryRepositoryProvider =
        DoubleCheck.provider(
            CountryModule_ProvideCountryRepositoryFactory.create(
                builder.countryModule, countryRepositoryProvider));

    this.getCountriesProvider =
        GetCountries_Factory.create(
            MembersInjectors.<GetCountries>noOp(),
            provideCountryRepositoryProvider,
            providesCacheProvider);

    // Each LoginFragment injection gets a new GetCountries, while the tracker and cache are the
    // shared scoped instances.
    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(
            getCountriesProvider, providesTrackerProvider, providesCacheProvider);

    this.bootReceiverMembersInjector =
        BootReceiver_MembersInjector.create(providesTrackerProvider);

    this.yourInformationFragmentMembersInjector =
        YourInformationFragment_MembersInjector.create(providesCacheProvider);

    // Scoped even though chinchillaServiceProvider is not, so whatever the module returns on the
    // first get() is reused by every ProductCategoryRepository created below.
    this.provideChinchillaApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideChinchillaApiFactory.create(
                builder.apiModule, chinchillaServiceProvider));

    // This chain mirrors the country chain: an unscoped repository, a scoped interface binding
    // from ProductCategoryModule, and a GetProductCategories built per get() with a no-op members
    // injector.
    this.productCategoryRepositoryProvider =
        ProductCategoryRepository_Factory.create(
            provideChinchillaApiProvider, cmsServiceProvider);

    this.provideProductCategoryRepositoryProvider =
        DoubleCheck.provider(
            ProductCategoryModule_ProvideProductCategoryRepositoryFactory.create(
                builder.productCategoryModule, productCategoryRepositoryProvider));

    this.getProductCategoriesProvider =
        GetProductCategories_Factory.create(
            MembersInjectors.<GetProductCategories>noOp(),
            provideProductCategoryRepositoryProvider);

    this.editYourInformationFragmentMembersInjector =
        EditYourInformationFragment_MembersInjector.create(
            getProductCategoriesProvider, providesCacheProvider);

    // Argument order must match the injector's create signature. The ten providers shared with
    // BaseActivity come first, and provideCmsCacheProvider comes last.
    this.setUpSecondPageActivityMembersInjector =
        SetUpSecondPageActivity_MembersInjector.create(
            providesTrackerProvider,
            provideNavigatorProvider,
            provideAppboyProvider,
            provideAppboyUserProvider,
            providesCacheProvider,
            chinchillaServiceProvider,
            S3Service_Factory.create(),
            providePermissionUtilsProvider,
            cmsServiceProvider,
            appFlowProvider,
            provideCmsCacheProvider);

    this.deleteNotificationReceiverMembersInjector =
        DeleteNotificationReceiver_MembersInjector.create(providesTrackerProvider);

    this.clickNotificationReceiverMembersInjector =
        ClickNotificationReceiver_MembersInjector.create(providesTrackerProvider);

    // The TnCActivity injector takes AppboyUser before Appboy, the reverse of the ten-provider
    // activity injectors, so swapping the arguments would mismatch the types.
    this.tnCActivityMembersInjector =
        TnCActivity_MembersInjector.create(
            provideAppboyUserProvider,
            provideAppboyProvider,
            chinchillaServiceProvider,
            providesCacheProvider);

    this.onboardingActivityMembersInjector =
        OnboardingActivity_MembersInjector.create(
            providesTrackerProvider,
            provideNavigatorProvider,
            provideAppboyProvider,
            provideAppboyUserProvider,
            providesCacheProvider,
            chinchillaServiceProvider,
            S3Service_Factory.create(),
            providePermissionUtilsProvider,
            cmsServiceProvider,
            appFlowProvider);

    // This injector fills the S3OAuthenticator's cache field. S3OAuthenticator_Factory receives it
    // alongside the S3O Chinchilla service provider.
    this.s3OAuthenticatorMembersInjector =
        S3OAuthenticator_MembersInjector.create(providesCacheProvider);

    this.s3OChinchillaServiceProvider =
        S3OChinchillaService_Factory.create(
            provideGsonProvider, S3OChinchillaInterceptor_Factory.create());

    this.s3OAuthenticatorProvider =
        S3OAuthenticator_Factory.create(
                s3OAuthenticatorMembersInjector, s3OChinchillaServiceProvider);

    // The authenticator interface binding is scoped, so ChinchillaAuthFragment injections and
    // s3OAuthenticator() share one IS3OAuthenticator.
    this.provideAuthenticatorProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideAuthenticatorFactory.create(
                builder.androidModule, s3OAuthenticatorProvider));

    this.chinchillaAuthFragmentMembersInjector =
        ChinchillaAuthFragment_MembersInjector.create(provideAuthenticatorProvider);

    // The GLCache binding is reached only through glCache(). Its scoped wrapper means repeated
    // calls return one IGLCache built over the shared context.
    this.gLCacheProvider = GLCache_Factory.create(provideContextProvider);

    this.provideGLCacheProvider =
        DoubleCheck.provider(
            ApiModule_ProvideGLCacheFactory.create(builder.apiModule, gLCacheProvider));

    // VocService combines this interceptor and a session interceptor, and both read the shared
    // concierge cache. Because vocServiceProvider is scoped, the one VocService instance keeps the
    // interceptors it received when first built.
    this.vocInterceptorProvider = VocInterceptor_Factory.create(providesCacheProvider);

    this.vocSessionInterceptorProvider =
        VocSessionInterceptor_Factory.create(
            MembersInjectors.<VocSessionInterceptor>noOp(), providesCacheProvider);

    this.vocServiceProvider =
        DoubleCheck.provider(
            VocService_Factory.create(
                provideGsonProvider, vocInterceptorProvider, vocSessionInterceptorProvider));
  }

  /**
   * Fills the activity's fields from ten providers. Scoped providers yield the shared instances,
   * and the rest yield new objects for this activity.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(TermsActivity termsActivity) {
    termsActivityMembersInjector.injectMembers(termsActivity);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  @Override
  public void inject(BootReceiver bootReceiver) {
    bootReceiverMembersInjector.injectMembers(bootReceiver);
  }

  /**
   * Uses a no-op injector, so the receiver passes through unchanged. The method still satisfies
   * ApplicationComponent.
   */
  @Override
  public void inject(BatteryLevelReceiver batteryLevelReceiver) {
    MembersInjectors.<BatteryLevelReceiver>noOp().injectMembers(batteryLevelReceiver);
  }

  @Override
  public void inject(YourInformationFragment yourInformationFragment) {
    yourInformationFragmentMembersInjector.injectMembers(yourInformationFragment);
  }

  @Override
  public void inject(EditYourInformationFragment editYourInformationFragment) {
    editYourInformationFragmentMembersInjector.injectMembers(editYourInformationFragment);
  }

  @Override
  public void inject(SetUpSecondPageActivity secondPageActivity) {
    setUpSecondPageActivityMembersInjector.injectMembers(secondPageActivity);
  }

  @Override
  public void inject(DeleteNotificationReceiver deleteNotificationReceiver) {
    deleteNotificationReceiverMembersInjector.injectMembers(deleteNotificationReceiver);
  }

  @Override
  public void inject(ClickNotificationReceiver clickNotificationReceiver) {
    clickNotificationReceiverMembersInjector.injectMembers(clickNotificationReceiver);
  }

  @Override
  public void inject(TnCActivity tnCActivity) {
    tnCActivityMembersInjector.injectMembers(tnCActivity);
  }

  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    onboardingActivityMembersInjector.injectMembers(onboardingActivity);
  }

  @Override
  public void inject(ChinchillaAuthFragment authFragment) {
    chinchillaAuthFragmentMembersInjector.injectMembers(authFragment);
  }

  /**
   * Accessors backed by scoped providers, such as this one and those down to conciergeCache() and
   * cmsCache(), return the same instance on every call.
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

  @Override
  public IConciergeCache conciergeCache() {
    return providesCacheProvider.get();
  }

  @Override
  public ICmsCache cmsCache() {
    return provideCmsCacheProvider.get();
  }

  /**
   * Creates a new S3Service on every call, as emailService() does for EmailService. Nothing here
   * is cached.
   */
  @Override
  public S3Service s3Service() {
    return new S3Service();
  }

  @Override
  public ChinchillaService chinchillaService() {
    // Builds its own interceptor but reuses the shared Gson, so two calls return distinct
    // ChinchillaService objects that share one Gson.
    return new ChinchillaService(provideGsonProvider.get(), new ChinchillaInterceptor());
  }

  @Override
  public EmailService emailService() {
    return new EmailService();
  }

  @Override
  public IGLCache glCache() {
    return provideGLCacheProvider.get();
  }

  @Override
  public VocService vocService() {
    return vocServiceProvider.get();
  }

  @Override
  public IS3OAuthenticator s3OAuthenticator() {
    return provideAuthenticatorProvider.get();
  }

  @Override
  public CmsService cmsService() {
    // Builds the CmsService directly rather than through cmsServiceProvider. Each call yields a
    // new service and a new interceptor over the shared context and cache.
    return CmsService_Factory.newCmsService(provideGsonProvider.get(), CmsInterceptor_Factory.newCmsInterceptor(provideContextProvider.get(), providesCacheProvider.get()));
  }

  @Override
  public AppFlow appFlow() {
    // Mirrors appFlowProvider.get() written out by hand: the context and cache are the shared
    // instances, while the CmsService, S3Service and ChinchillaService are new per call. The
    // context is fetched twice, but the scoped provider returns the same object both times.
    return AppFlow_Factory.newAppFlow(provideContextProvider.get(), CmsService_Factory.newCmsService(provideGsonProvider.get(), CmsInterceptor_Factory.newCmsInterceptor(provideContextProvider.get(), providesCacheProvider.get())), new S3Service(), new ChinchillaService(provideGsonProvider.get(), new ChinchillaInterceptor()), providesCacheProvider.get());
  }

  /**
   * Collects module instances before build(). countryModule and productCategoryModule have no
   * setter here, so build() always creates them with their default constructors.
   */
  public static final class Builder {
    private ConciergeCacheModule conciergeCacheModule;

    private AndroidModule androidModule;

    private AppboyModule appboyModule;

    private NavigationModule navigationModule;

    private TrackerModule trackerModule;

    private ApiModule apiModule;

    private PermissionModule permissionModule;

    private CountryModule countryModule;

    private ProductCategoryModule productCategoryModule;

    private Builder() {}

    /**
     * Unset modules are filled in before the component is built. Tracker and navigation defaults
     * are assigned before the androidModule check, so a Builder whose build() threw keeps those
     * defaults if it is reused after androidModule is set.
     */
    public ApplicationComponent build() {
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      // This is the only module without a default. It supplies the Context and the authenticator
      // binding, so the graph cannot be built without it.
      if (androidModule == null) {
        throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
      }
      if (appboyModule == null) {
        this.appboyModule = new AppboyModule();
      }
      if (conciergeCacheModule == null) {
        this.conciergeCacheModule = new ConciergeCacheModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      if (countryModule == null) {
        this.countryModule = new CountryModule();
      }
      if (productCategoryModule == null) {
        this.productCategoryModule = new ProductCategoryModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException, and returns this so calls can be chained. A later call replaces the
     * module set by an earlier one.
     */
    public Builder conciergeCacheModule(ConciergeCacheModule conciergeCacheModule) {
      this.conciergeCacheModule = Preconditions.checkNotNull(conciergeCacheModule);
      return this;
    }

    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder appboyModule(AppboyModule appboyModule) {
      this.appboyModule = Preconditions.checkNotNull(appboyModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    @Deprecated
    public Builder notificationsModule(NotificationsModule notificationsModule) {
      Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    /**
     * A module set here is used as is, and build() creates a default TrackerModule only when none
     * was set.
     */
    public Builder trackerModule(TrackerModule trackerModule) {
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    /**
     * The same ApiModule instance serves the Gson, CMS cache, Chinchilla API and GLCache bindings
     * in initialize().
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder permissionModule(PermissionModule permissionModule) {
      this.permissionModule = Preconditions.checkNotNull(permissionModule);
      return this;
    }
  }
}
