/*
 * Builds the object graph for the email support screen and hands it to an EmailSupportActivity.
 * The Builder collects an ActivityModule, an EmailSupportPresenterModule and a
 * DataRepositoryComponent, and build refuses to proceed until all three are set. The constructor
 * then runs initialize, which assigns every Provider field in dependency order. Adapter classes at
 * the bottom pull objects from the DataRepositoryComponent, generated factories combine them, and
 * the last step creates a members injector for the activity. inject only forwards the activity to
 * that injector, so every dependency it receives traces back to the providers wired here.
 */
package com.samsung.concierge.supports.email;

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
import com.samsung.concierge.data.net.EmailService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ActivityModule_ProvideActivityFactory;
import com.samsung.concierge.di.ActivityModule_ProvideContextFactory;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.di.PermissionUtils_Factory;
import com.samsung.concierge.domain.repository.EmailRepository;
import com.samsung.concierge.domain.repository.EmailRepository_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.supports.usecase.SendEmailUseCase;
import com.samsung.concierge.supports.usecase.SendEmailUseCase_Factory;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances are created only through Builder.build, because the constructor is private.
 */
public final class DaggerEmailSupportComponent implements EmailSupportComponent {
  /**
   * Context taken from the ActivityModule. It is wired only into Navigation, while contextProvider
   * below serves PermissionUtils and AppFlow.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * Context taken from the DataRepositoryComponent through DataRepositoryContextProvider. It is
   * distinct from provideContextProvider above.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<Navigation> navigationProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  /**
   * Passed into the presenter factory rather than used directly. Its only input is the cache
   * provider.
   */
  private MembersInjector<EmailSupportPresenter> emailSupportPresenterMembersInjector;

  private Provider<EmailSupportContract.View> provideSupportsContractViewProvider;

  private Provider<EmailService> emailServiceProvider;

  private Provider<EmailRepository> emailRepositoryProvider;

  private Provider<SendEmailUseCase> sendEmailUseCaseProvider;

  private Provider<EmailSupportPresenter> emailSupportPresenterProvider;

  /**
   * Built last in initialize, and the only field that inject uses.
   */
  private MembersInjector<EmailSupportActivity> emailSupportActivityMembersInjector;

  private DaggerEmailSupportComponent(Builder builder) {
    // Only checked when JVM assertions are enabled. build always passes itself, so the builder is
    // non-null there anyway.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each DataRepository adapter keeps a reference to the component and calls its accessor on
    // every get. None of them caches a result.
    this.trackerProvider = new DataRepositoryTrackerProvider(builder.dataRepositoryComponent);

    this.navigatorProvider = new DataRepositoryNavigatorProvider(builder.dataRepositoryComponent);

    this.appboyProvider = new DataRepositoryAppboyProvider(builder.dataRepositoryComponent);

    this.appboyUserProvider = new DataRepositoryAppboyUserProvider(builder.dataRepositoryComponent);

    this.conciergeCacheProvider =
        new DataRepositoryConciergeCacheProvider(builder.dataRepositoryComponent);

    this.chinchillaServiceProvider =
        new DataRepositoryChinchillaServiceProvider(builder.dataRepositoryComponent);

    this.s3ServiceProvider = new DataRepositoryS3ServiceProvider(builder.dataRepositoryComponent);

    this.contextProvider = new DataRepositoryContextProvider(builder.dataRepositoryComponent);

    // Must come after contextProvider is assigned, because create receives the field's current
    // value. Moving it above would hand the factory null.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider = new DataRepositoryCmsServiceProvider(builder.dataRepositoryComponent);

    // All five inputs are data-repository adapters assigned above. Reordering this statement
    // before any of them would pass a null provider.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);

    // Both ActivityModule factories read builder.activityModule, which build has already checked
    // is non-null.
    this.provideContextProvider =
        ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // Needs provideActivityProvider and conciergeCacheProvider, so it has to follow both
    // assignments.
    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);

    // Uses the activity-module context, not contextProvider. It also depends on the guest and
    // offline flow providers, which is why those two are assigned just before.
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);

    this.emailSupportPresenterMembersInjector =
        EmailSupportPresenter_MembersInjector.create(conciergeCacheProvider);

    // Supplies the EmailSupportContract.View from the presenter module passed to the Builder.
    this.provideSupportsContractViewProvider =
        EmailSupportPresenterModule_ProvideSupportsContractViewFactory.create(
            builder.emailSupportPresenterModule);

    // Sets up a chain of EmailService, then EmailRepository, then SendEmailUseCase, each factory
    // taking the provider built on the previous line. The order of these three statements is
    // therefore fixed.
    this.emailServiceProvider = new DataRepositoryEmailServiceProvider(builder.dataRepositoryComponent);

    this.emailRepositoryProvider = EmailRepository_Factory.create(emailServiceProvider);

    // The noOp injector means no member injection is performed on SendEmailUseCase beyond its
    // factory arguments.
    this.sendEmailUseCaseProvider =
        SendEmailUseCase_Factory.create(MembersInjectors.<SendEmailUseCase>noOp(), emailRepositoryProvider);

    // Combines the presenter members injector, the view, the cache and the use case. Every one of
    // these must already be assigned.
    this.emailSupportPresenterProvider =
        EmailSupportPresenter_Factory.create(
            emailSupportPresenterMembersInjector,
            provideSupportsContractViewProvider,
            conciergeCacheProvider,
            sendEmailUseCaseProvider);

    // Receives fourteen providers. contextProvider, the ActivityModule providers and the email
    // chain reach the activity only indirectly, through permissionUtils, appFlow, navigation, the
    // user flows and the presenter.
    this.emailSupportActivityMembersInjector =
        EmailSupportActivity_MembersInjector.create(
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
            emailSupportPresenterProvider);
  }

  /**
   * Delegates entirely to emailSupportActivityMembersInjector. Calling it more than once injects
   * the same activity again through the same providers.
   */
  @Override
  public void inject(EmailSupportActivity emailSupportActivity) {
    emailSupportActivityMembersInjector.injectMembers(emailSupportActivity);
  }

  /**
   * Each setter rejects null at once, and build rejects any of the three left unset. A
   * successfully built component therefore never sees a null module or component.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private EmailSupportPresenterModule emailSupportPresenterModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * The checks run in the order activity module, presenter module, data repository component.
     * Only the first missing one is reported. For example, with nothing set, the
     * IllegalStateException names ActivityModule's canonical class name.
     */
    public EmailSupportComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (emailSupportPresenterModule == null) {
        throw new IllegalStateException(
            EmailSupportPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmailSupportComponent(this);
    }

    /**
     * A null argument makes checkNotNull throw a NullPointerException. Calling the setter again
     * replaces the earlier module, and the same holds for the two setters below.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder emailSupportPresenterModule(
        EmailSupportPresenterModule emailSupportPresenterModule) {
      this.emailSupportPresenterModule =
          Preconditions.checkNotNull(emailSupportPresenterModule);
      return this;
    }

    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Adapts DataRepositoryComponent.tracker() to a Provider. If the component returns null, get
   * throws a NullPointerException carrying the given message instead of returning it.
   */
  private static class DataRepositoryTrackerProvider implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryTrackerProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Same pattern for navigator(): a fresh call on each get, with null rejected.
   */
  private static class DataRepositoryNavigatorProvider implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryNavigatorProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataRepositoryAppboyProvider implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryAppboyProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboy(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps appboyUser(). The call happens at each get, not when the adapter is constructed.
   */
  private static class DataRepositoryAppboyUserProvider implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryAppboyUserProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboyUser(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps conciergeCache(). This adapter feeds more factories in initialize than any other
   * adapter: AppFlow, GuestUserFlow, Navigation, the presenter and both members injectors.
   */
  private static class DataRepositoryConciergeCacheProvider
      implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryConciergeCacheProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Wraps chinchillaService(). It is used by AppFlow and the activity injector.
   */
  private static class DataRepositoryChinchillaServiceProvider
      implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryChinchillaServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.chinchillaService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps s3Service(). It is used by AppFlow and the activity injector.
   */
  private static class DataRepositoryS3ServiceProvider implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryS3ServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Wraps context() from the data repository component. It is separate from the ActivityModule
   * context used by Navigation.
   */
  private static class DataRepositoryContextProvider implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryContextProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Wraps cmsService(). It is used by AppFlow and the activity injector.
   */
  private static class DataRepositoryCmsServiceProvider implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryCmsServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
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
   * Wraps emailService(). It is the head of the repository and use-case chain that ends in the
   * presenter.
   */
  private static class DataRepositoryEmailServiceProvider implements Provider<EmailService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    DataRepositoryEmailServiceProvider(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public EmailService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.emailService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
