package com.samsung.concierge.more.accountprofile;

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
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.more.data.datasource.UserRepository;
import com.samsung.concierge.more.domain.usecase.GetUser;
import com.samsung.concierge.more.domain.usecase.GetUser_Factory;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class DaggerAccountComponent implements AccountComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<AccountContract.View> provideAccountContractViewProvider;

  private Provider<ITracker> trackerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<IAppboy> appboyProvider;

  private Provider<AppboyUser> appboyUserProvider;

  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<ChinchillaService> chinchillaServiceProvider;

  private Provider<S3Service> s3ServiceProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<CmsService> cmsServiceProvider;

  private Provider<AppFlow> appFlowProvider;

  private Provider<Navigation> navigationProvider;

  private Provider<Context> contextProvider;

  private Provider<OfflineUserFlow> offlineUserFlowProvider;

  private Provider<GuestUserFlow> guestUserFlowProvider;

  private MembersInjector<AccountPresenter> accountPresenterMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUser> getUserProvider;

  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<AccountActivity> accountActivityMembersInjector;

  private DaggerAccountComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.trackerProvider = new com_samsung_concierge_di_DataRepositoryComponent_tracker(
        builder.dataRepositoryComponent);

    this.navigatorProvider = new com_samsung_concierge_di_DataRepositoryComponent_navigator(
        builder.dataRepositoryComponent);

    this.appboyProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboy(
        builder.dataRepositoryComponent);

    this.appboyUserProvider = new com_samsung_concierge_di_DataRepositoryComponent_appboyUser(
        builder.dataRepositoryComponent);

    this.conciergeCacheProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(
            builder.dataRepositoryComponent);

    this.chinchillaServiceProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(
            builder.dataRepositoryComponent);

    this.s3ServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_s3Service(
        builder.dataRepositoryComponent);

    this.contextProvider = new com_samsung_concierge_di_DataRepositoryComponent_context(
        builder.dataRepositoryComponent);

    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider = new com_samsung_concierge_di_DataRepositoryComponent_cmsService(
        builder.dataRepositoryComponent);

    this.appFlowProvider =
        AppFlow_Factory.create(
            contextProvider,
            cmsServiceProvider,
            s3ServiceProvider,
            chinchillaServiceProvider,
            conciergeCacheProvider);

    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    this.guestUserFlowProvider =
        GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);

    this.navigationProvider =
        Navigation_Factory.create(
            provideContextProvider,
            conciergeCacheProvider,
            guestUserFlowProvider,
            offlineUserFlowProvider,
            trackerProvider);

    this.accountPresenterMembersInjector = AccountPresenter_MembersInjector.create();

    this.userRepositoryProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_userRepository(
            builder.dataRepositoryComponent);

    this.getUserProvider =
        GetUser_Factory.create(MembersInjectors.<GetUser>noOp(), userRepositoryProvider);

    this.provideAccountContractViewProvider =
        AccountPresenterModule_ProvideAccountContractViewFactory.create(
            builder.accountPresenterModule);

    this.accountPresenterProvider =
        AccountPresenter_Factory.create(
            accountPresenterMembersInjector,
            provideContextProvider,
            navigationProvider,
            getUserProvider,
            provideAccountContractViewProvider,
            conciergeCacheProvider);

    this.accountActivityMembersInjector =
        AccountActivity_MembersInjector.create(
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
            accountPresenterProvider);
  }

  @Override
  public void inject(AccountActivity target) {
    accountActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private DataRepositoryComponent dataRepositoryComponent;

    private ActivityModule activityModule;

    private AccountPresenterModule accountPresenterModule;

    private Builder() {}

    public AccountComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (accountPresenterModule == null) {
        throw new IllegalStateException(
            AccountPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder accountPresenterModule(AccountPresenterModule accountPresenterModule) {
      this.accountPresenterModule = Preconditions.checkNotNull(accountPresenterModule);
      return this;
    }

    public Builder dataRepositoryComponent(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_tracker
      implements Provider<ITracker> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_tracker(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ITracker get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_navigator
      implements Provider<Navigator> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_navigator(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_appboy
      implements Provider<IAppboy> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboy(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IAppboy get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboy(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_appboyUser
      implements Provider<AppboyUser> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_appboyUser(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public AppboyUser get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.appboyUser(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_conciergeCache
      implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.conciergeCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_chinchillaService
      implements Provider<ChinchillaService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_chinchillaService(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public ChinchillaService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.chinchillaService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_s3Service
      implements Provider<S3Service> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_s3Service(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public S3Service get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.s3Service(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_context
      implements Provider<Context> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_context(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_cmsService
      implements Provider<CmsService> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_cmsService(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public CmsService get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.cmsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_samsung_concierge_di_DataRepositoryComponent_userRepository
      implements Provider<UserRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_userRepository(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
