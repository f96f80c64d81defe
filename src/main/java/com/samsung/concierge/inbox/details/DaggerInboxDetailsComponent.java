/*
 * Assembles everything the inbox message detail screen needs. A Builder collects an
 * ActivityModule, an InboxDetailsPresenterModule and a DataRepositoryComponent, and build()
 * refuses to continue while any of them is missing. The private constructor then wires a chain of
 * Providers in initialize(). Services shared across the app arrive through small adapter Providers
 * that forward to the DataRepositoryComponent. Activity-specific values (context, activity,
 * message id, view) come from the two modules. inject() is the only public use after build(): it
 * passes the activity to a members injector that pulls every provider once.
 */
package com.samsung.concierge.inbox.details;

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
import com.samsung.concierge.inbox.data.datasource.MessagesRepository;
import com.samsung.concierge.inbox.domain.usecase.GetMessage;
import com.samsung.concierge.inbox.domain.usecase.GetMessage_Factory;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInboxDetailsComponent implements InboxDetailsComponent {
  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  /**
   * Context taken from the DataRepositoryComponent; it feeds PermissionUtils and AppFlow, while
   * provideContextProvider below carries the activity's context instead.
   */
  private Provider<Context> contextProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  /**
   * Context supplied by the ActivityModule; Navigation and the presenter use this one rather than
   * the repository-wide contextProvider.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<Navigation> navigationProvider;

  private MembersInjector<InboxDetailsPresenter> inboxDetailsPresenterMembersInjector;

  /**
   * Yields the message id or deep-link slug that the activity placed into
   * InboxDetailsPresenterModule.
   */
  private Provider<String> provideMessageIdProvider;

  private Provider<MessagesRepository> messagesRepositoryProvider;

  private Provider<GetMessage> getMessageProvider;

  /**
   * Yields the view object handed to InboxDetailsPresenterModule, which the activity sets to its
   * InboxDetailsFragment.
   */
  private Provider<InboxDetailsContract.View> provideInboxDetailsContractViewProvider;

  private Provider<InboxDetailsPresenter> inboxDetailsPresenterProvider;

  private MembersInjector<InboxDetailsActivity> inboxDetailsActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already verified all three inputs; the
   * assert runs only when assertions are enabled.
   */
  private DaggerInboxDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields passed to it at this moment, so any
   * line moved below a line that uses its field would hand a null provider to that factory.
   */
  private void initialize(final Builder builder) {
    this.trackerProvider = new com_samsung_concierge_di_DataRepositoryComponent_tracker(builder.dataRepositoryComponent);

    this.navigatorProvider = new com_samsung_concierge_di_DataRepositoryComponent_navigator(builder.dataRepositoryComponent);

    this.appboyProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboy(builder.dataRepositoryComponent);

    this.appboyUserProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboyUser(builder.dataRepositoryComponent);

    this.conciergeCacheProvider = new com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(builder.dataRepositoryComponent);

    this.chinchillaServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(builder.dataRepositoryComponent);

    this.s3ServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_s3Service(builder.dataRepositoryComponent);

    this.contextProvider = new com_samsung_concierge_di_DataRepositoryComponent_context(builder.dataRepositoryComponent);

    // PermissionUtils is built on the repository-wide context, not on the activity context from
    // ActivityModule.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_cmsService(builder.dataRepositoryComponent);

    // AppFlow draws on five repository-backed providers: context, CMS, S3, Chinchilla and cache.
    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);

    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // GuestUserFlow and OfflineUserFlow both depend on the Activity from ActivityModule, so they
    // are tied to the activity this component was built for.
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);

    // Navigation combines the activity context, cache, both user flows and the tracker, so all
    // five must be assigned above this line.
    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);

    // Created without providers, so nothing injected into the presenter's members comes from this
    // component.
    this.inboxDetailsPresenterMembersInjector = InboxDetailsPresenter_MembersInjector.create();

    this.provideMessageIdProvider =
        InboxDetailsPresenterModule_ProvideMessageIdFactory.create(
            builder.inboxDetailsPresenterModule);

    this.messagesRepositoryProvider = new com_samsung_concierge_di_DataRepositoryComponent_messagesRepository(builder.dataRepositoryComponent);

    // The no-op members injector leaves GetMessage to constructor injection alone, with the
    // messages repository as its only input.
    this.getMessageProvider = GetMessage_Factory.create(MembersInjectors.<GetMessage>noOp(), messagesRepositoryProvider);

    this.provideInboxDetailsContractViewProvider =
        InboxDetailsPresenterModule_ProvideInboxDetailsContractViewFactory.create(
            builder.inboxDetailsPresenterModule);

    // The presenter is assembled from the activity context, the message id, the GetMessage use
    // case and the view from the module; it becomes available only when the activity injector
    // calls get().
    this.inboxDetailsPresenterProvider =
        InboxDetailsPresenter_Factory.create(
            inboxDetailsPresenterMembersInjector,
            provideContextProvider,
            provideMessageIdProvider,
            getMessageProvider,
            provideInboxDetailsContractViewProvider);

    // Fourteen providers, in the order InboxDetailsActivity_MembersInjector expects; the cache
    // provider is passed once but used for two separate fields.
    this.inboxDetailsActivityMembersInjector =
        InboxDetailsActivity_MembersInjector.create(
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
            inboxDetailsPresenterProvider);
  }

  /**
   * Valid only on a component returned by build(); every provider is resolved here, so failures in
   * the repository component surface at this call.
   */
  @Override
  public void inject(InboxDetailsActivity inboxDetailsActivity) {
    inboxDetailsActivityMembersInjector.injectMembers(inboxDetailsActivity);
  }

  /**
   * Setters may be called in any order and repeatedly; the last value wins, and a null argument is
   * rejected at once by checkNotNull with a NullPointerException.
   */
  public static final class Builder {
    private InboxDetailsPresenterModule inboxDetailsPresenterModule;

    private ActivityModule activityModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Checks run in the order activity module, presenter module, repository component; the first
     * one missing throws IllegalStateException naming its class, and no component is created.
     */
    public InboxDetailsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (inboxDetailsPresenterModule == null) {
        throw new IllegalStateException(InboxDetailsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInboxDetailsComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder inboxDetailsPresenterModule(InboxDetailsPresenterModule inboxDetailsPresenterModule) {
      this.inboxDetailsPresenterModule = Preconditions.checkNotNull(inboxDetailsPresenterModule);
      return this;
    }

    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Adapter pattern repeated below: get() calls the matching DataRepositoryComponent method on
   * every request and keeps nothing, and a null result throws NullPointerException with the given
   * message. The tracker goes to Navigation and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_tracker implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_tracker(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_navigator implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_navigator(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appboy implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboy(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.appboy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_appboyUser implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboyUser(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.appboyUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by AppFlow, GuestUserFlow, Navigation and the activity injector. Because get() calls
   * conciergeCache() each time, whether callers share one cache depends on the repository
   * component.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_conciergeCache implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.conciergeCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both AppFlow and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_chinchillaService implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.chinchillaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both AppFlow and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_s3Service implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_s3Service(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.s3Service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the repository component's context; this is the Context behind PermissionUtils and
   * AppFlow, distinct from the ActivityModule context.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_context implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_context(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both AppFlow and the activity injector.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_cmsService implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_cmsService(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.cmsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the GetMessage factory.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_messagesRepository implements Provider<MessagesRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_messagesRepository(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public MessagesRepository get() {
      return Preconditions.checkNotNull(dataRepositoryComponent.messagesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
