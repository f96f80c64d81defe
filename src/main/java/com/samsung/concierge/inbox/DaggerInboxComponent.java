/*
 * Assembles the object graph for the inbox screen from three inputs held by a Builder: an activity
 * module, an inbox presenter module and a parent data repository component. The constructor runs
 * initialize once. initialize turns each input into providers and chains them into factories for
 * the user flows, navigation, the message use cases and the inbox presenter. Everything ends in
 * one members injector for InboxActivity, and inject hands an activity to it. Services from the
 * parent reach the graph through small wrapper providers that ask the parent on every get and
 * reject a null answer.
 */
package com.samsung.concierge.inbox;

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
import com.samsung.concierge.inbox.domain.usecase.DeleteMessage;
import com.samsung.concierge.inbox.domain.usecase.DeleteMessage_Factory;
import com.samsung.concierge.inbox.domain.usecase.GetMessages;
import com.samsung.concierge.inbox.domain.usecase.GetMessages_Factory;
import com.samsung.concierge.inbox.domain.usecase.ReadMessage;
import com.samsung.concierge.inbox.domain.usecase.ReadMessage_Factory;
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

public final class DaggerInboxComponent implements InboxComponent {
  /**
   * Built last in initialize because it takes fourteen of the providers below, including the
   * presenter provider at the end of the chain.
   */
  private MembersInjector<InboxActivity> inboxActivityMembersInjector;
  private MembersInjector<InboxPresenter> inboxPresenterMembersInjector;
  private  Provider<MessagesRepository> messagesRepositoryGetter;
  private  Provider<ReadMessage> readMessage;
  private  Provider<DeleteMessage> deleteMessage;
  private  Provider<ITracker> trackerGetter;
  private  Provider<IAppboy> appboyGetter;
  private  Provider<AppboyUser> appboyUserGetter;
  private  Provider<IConciergeCache> conciergeCacheGetter;
  private  Provider<ChinchillaService> chinchillaServiceGetter;
  private  Provider<S3Service> s3ServiceGetter;
  private  Provider<PermissionUtils> permissionUtils;
  private  Provider<CmsService> cmsServiceGetter;
  private  Provider<AppFlow> appFlowProvider;
  /**
   * Context from the activity module; it feeds Navigation and the InboxPresenter factory.
   */
  private  Provider<Context> provideContextProvider;
  private  Provider<GuestUserFlow> guestUserFlow;
  private  Provider<OfflineUserFlow> offlineUserFlow;
  private  Provider<Navigation> navigation;
  private  Provider<GetMessages> getMessages;
  /**
   * Context from the parent component instead; it feeds PermissionUtils and AppFlow, so the two
   * context providers are kept apart.
   */
  private  Provider<Context> contextProvider;
  private  Provider<Activity> provideActivityProvider;
  private  Provider<InboxContract.View> provideInboxContractViewProvider;
  private  Provider<InboxPresenter> inboxPresenterProvider;
  private  Provider<Navigator> navigatorGetter;

  /**
   * Reached only from Builder.build, after all three inputs were checked, so initialize reads them
   * without its own null checks.
   */
  private DaggerInboxComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point; the caller sets all three inputs, then calls build and inject, as
   * InboxActivity.onCreate does.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters because each factory receives provider fields by value, so a field
   * must be assigned before any line that passes it, or that factory would hold null. For example
   * guestUserFlow needs provideActivityProvider and conciergeCacheGetter, both assigned on the
   * lines above it.
   */
  private void initialize(final Builder builder) {
    // Each parent service gets its own wrapper; a wrapper keeps only the component reference and
    // asks it again on each get.
    this.navigatorGetter = new com_samsung_concierge_di_DataRepositoryComponent_navigator(builder.dataRepositoryComponent);
    this.contextProvider = new com_samsung_concierge_di_DataRepositoryComponent_context(builder.dataRepositoryComponent);
    // Both activity-module factories read the same ActivityModule instance, which the caller
    // builds around the activity.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    this.conciergeCacheGetter = new com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(builder.dataRepositoryComponent);
    this.guestUserFlow = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheGetter);
    this.offlineUserFlow = OfflineUserFlow_Factory.create(provideActivityProvider);
    this.trackerGetter = new com_samsung_concierge_di_DataRepositoryComponent_tracker(builder.dataRepositoryComponent);
    // Navigation combines the activity-module context, the cache, both user flows and the tracker,
    // so the two flows must be created first.
    this.navigation = Navigation_Factory.create(provideContextProvider, conciergeCacheGetter, guestUserFlow, offlineUserFlow, trackerGetter);
    this.appboyGetter = new com_samsung_concierge_di_DataRepositoryComponent_appboy(builder.dataRepositoryComponent);
    this.appboyUserGetter = new com_samsung_concierge_di_DataRepositoryComponent_appboyUser(builder.dataRepositoryComponent);
    this.chinchillaServiceGetter = new com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(builder.dataRepositoryComponent);
    this.s3ServiceGetter = new com_samsung_concierge_di_DataRepositoryComponent_s3Service(builder.dataRepositoryComponent);
    // PermissionUtils is fed the parent component's context, not the activity-module context.
    this.permissionUtils = PermissionUtils_Factory.create(contextProvider);
    this.cmsServiceGetter = new com_samsung_concierge_di_DataRepositoryComponent_cmsService(builder.dataRepositoryComponent);
    // AppFlow likewise uses the parent context, plus the three network services and the cache.
    this.appFlowProvider = AppFlow_Factory.create(contextProvider, cmsServiceGetter, s3ServiceGetter, chinchillaServiceGetter, conciergeCacheGetter);
    // Takes no providers; the presenter factory below receives this injector as its first
    // argument.
    this.inboxPresenterMembersInjector = InboxPresenter_MembersInjector.create();
    this.messagesRepositoryGetter = new com_samsung_concierge_di_DataRepositoryComponent_messagesRepository(builder.dataRepositoryComponent);
    // The three message use cases share one messages repository provider and get no-op members
    // injectors, so only their constructor arguments are supplied.
    this.getMessages = GetMessages_Factory.create(MembersInjectors.<GetMessages>noOp(), messagesRepositoryGetter);
    this.readMessage = ReadMessage_Factory.create(MembersInjectors.<ReadMessage>noOp(), messagesRepositoryGetter);
    this.deleteMessage = DeleteMessage_Factory.create(MembersInjectors.<DeleteMessage>noOp(), messagesRepositoryGetter);
    // The view comes from the inbox presenter module, which InboxActivity builds around its
    // InboxFragment.
    this.provideInboxContractViewProvider = InboxPresenterModule_ProvideInboxContractViewFactory.create(builder.inboxPresenterModule);
    // Combines the activity-module context, tracker, appboyGetter, the three use cases and the
    // view, in the parameter order of InboxPresenter_Factory.create.
    this.inboxPresenterProvider = InboxPresenter_Factory.create(inboxPresenterMembersInjector, provideContextProvider, trackerGetter, appboyGetter, getMessages, readMessage, deleteMessage, provideInboxContractViewProvider);
    // Passes fourteen providers in the parameter order of InboxActivity_MembersInjector.create,
    // ending with the presenter provider so the activity receives a presenter wired to its
    // fragment.
    this.inboxActivityMembersInjector = InboxActivity_MembersInjector.create(trackerGetter, navigatorGetter, appboyGetter, appboyUserGetter, conciergeCacheGetter, chinchillaServiceGetter, s3ServiceGetter, permissionUtils, cmsServiceGetter, appFlowProvider, navigation, offlineUserFlow, guestUserFlow, inboxPresenterProvider);
  }

  /**
   * Fills the activity's injected fields; InboxActivity calls it in onCreate right after choosing
   * its fragment.
   */
  @Override
  public void inject(InboxActivity inboxActivity) {
    inboxActivityMembersInjector.injectMembers(inboxActivity);
  }

  /**
   * Collects the three required inputs; setters may be called in any order and return the builder
   * for chaining.
   */
  public static final class Builder {
    private  ActivityModule activityModule;
    private  InboxPresenterModule inboxPresenterModule;
    private  DataRepositoryComponent dataRepositoryComponent;

    private Builder() {
    }

    /**
     * Checks the inputs in a fixed order and reports only the first missing one. With nothing set,
     * the message is the ActivityModule canonical class name followed by " must be set". Each call
     * returns a new component over the same inputs.
     */
    public InboxComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (inboxPresenterModule == null) {
        throw new IllegalStateException(InboxPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInboxComponent(this);
    }

    /**
     * Rejects null at once via checkNotNull, so build never sees an explicitly set null; a second
     * call replaces the earlier module.
     */
    public Builder inboxPresenterModule(InboxPresenterModule inboxPresenterModule) {
      this.inboxPresenterModule = Preconditions.checkNotNull(inboxPresenterModule);
      return this;
    }

    /**
     * Follows the same null rule as the other setters; this module supplies both the Activity and
     * the Context providers.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The parent component backs every wrapper provider class below and is read on each get.
     */
    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Bridges one parent component method into a Provider; each wrapper class below follows this
   * pattern for its own service.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_messagesRepository implements Provider<MessagesRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_messagesRepository(DataRepositoryComponent dataRepositoryComponent) {  
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public MessagesRepository get() {  
      // Throws NullPointerException with this message if the parent returns null, so the use cases
      // never receive a null repository.
      return Preconditions.checkNotNull(dataRepositoryComponent.messagesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Navigator, which is passed only to the activity members injector.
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
   * The tracker is shared by Navigation, the presenter and the activity injector.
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
   * Used by both the presenter factory and the activity injector.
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
   * The cache provider feeds the guest flow, Navigation, AppFlow and both cache fields of the
   * activity.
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
   * Supplies the parent-component context, separate from the activity-module context provider.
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
   * Used by AppFlow and the activity injector.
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
}
