/*
 * Builds the dependency graph for the view-status screen and injects it into a ViewStatusActivity.
 * The Builder collects an ActivityModule, a ViewStatusPresenterModule and a
 * DataRepositoryComponent, and build() refuses to continue unless all three are set. The
 * constructor then runs initialize(), which wires one provider per dependency, each after the
 * providers it needs. App-wide objects come through anonymous providers that forward to the
 * DataRepositoryComponent, while the activity, its context, the view and the subscriptions come
 * from the two modules. inject() hands the activity to a members injector that fills the base
 * activity's fields and the ViewStatusPresenter.
 */
package com.samsung.concierge.bugreport.viewstatus;

import android.app.Activity;
import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.AppFlow_Factory;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.Navigation_Factory;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.bugreport.domain.usecase.GetNewOAuthToken;
import com.samsung.concierge.bugreport.domain.usecase.GetNewOAuthToken_Factory;
import com.samsung.concierge.bugreport.domain.usecase.GetVoc;
import com.samsung.concierge.bugreport.domain.usecase.GetVocList;
import com.samsung.concierge.bugreport.domain.usecase.GetVocList_Factory;
import com.samsung.concierge.bugreport.domain.usecase.GetVoc_Factory;
import com.samsung.concierge.bugreport.domain.usecase.RefreshOAuthToken;
import com.samsung.concierge.bugreport.domain.usecase.RefreshOAuthToken_Factory;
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
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.offline.OfflineUserFlow_Factory;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.GuestUserFlow;
import com.samsung.concierge.util.GuestUserFlow_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class DaggerViewStatusComponent implements ViewStatusComponent {
  /**
   * Every provider field is assigned exactly once, inside initialize(), and is then passed by
   * reference into the factories and injectors that need it.
   */
  private Provider<ITracker> trackerProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<IAppboy> appboyProvider;
  private Provider<AppboyUser> appboyUserProvider;
  private Provider<IConciergeCache> conciergeCacheProvider;
  private Provider<ChinchillaService> chinchillaServiceProvider;
  private Provider<S3Service> s3ServiceProvider;
  /**
   * Context taken from the DataRepositoryComponent. It is distinct from provideContextProvider
   * below, which comes from the ActivityModule, and the two feed different consumers.
   */
  private Provider<Context> contextProvider;
  private Provider<PermissionUtils> permissionUtilsProvider;
  private Provider<CmsService> cmsServiceProvider;
  private Provider<AppFlow> appFlowProvider;
  /**
   * Passed into the presenter factory. It is created with no providers, so it supplies no field
   * dependencies of its own to the presenter.
   */
  private MembersInjector<ViewStatusPresenter> viewStatusPresenterMembersInjector;
  private Provider<Context> provideContextProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<GuestUserFlow> guestUserFlowProvider;
  private Provider<OfflineUserFlow> offlineUserFlowProvider;
  private Provider<Navigation> navigationProvider;
  private Provider<BugReportRepository> bugReportRepositoryProvider;
  private Provider<GetVocList> getVocListProvider;
  private Provider<GetNewOAuthToken> getNewOAuthTokenProvider;
  private Provider<RefreshOAuthToken> refreshOAuthTokenProvider;
  private Provider<GetVoc> getVocProvider;
  private Provider<ViewStatusContract.View> provideViewStatusContractViewProvider;
  private Provider<CompositeSubscription> provideSubscriptionsProvider;
  private Provider<ViewStatusPresenter> viewStatusPresenterProvider;
  private MembersInjector<ViewStatusActivity> viewStatusActivityMembersInjector;

  private DaggerViewStatusComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled. The only caller is
    // Builder.build(), which always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. A factory's create() receives the current value of each provider field, so
   * a field that has not been assigned yet would be passed as null. For example, contextProvider
   * is assigned before PermissionUtils_Factory.create uses it.
   */
  private void initialize(final Builder builder) {

    // This provider reads from the component again on every get(), and nothing here caches the
    // result. A null from the component fails with a NullPointerException when the value is
    // requested, not when build() runs.
    this.trackerProvider = new Provider<ITracker>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public ITracker get() {
        ITracker provided = dataRepositoryComponent.tracker();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.navigatorProvider = new Provider<Navigator>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public Navigator get() {
        Navigator provided = dataRepositoryComponent.navigator();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.appboyProvider = new Provider<IAppboy>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public IAppboy get() {
        IAppboy provided = dataRepositoryComponent.appboy();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.appboyUserProvider = new Provider<AppboyUser>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public AppboyUser get() {
        AppboyUser provided = dataRepositoryComponent.appboyUser();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.conciergeCacheProvider = new Provider<IConciergeCache>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public IConciergeCache get() {
        IConciergeCache provided = dataRepositoryComponent.conciergeCache();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.chinchillaServiceProvider = new Provider<ChinchillaService>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public ChinchillaService get() {
        ChinchillaService provided = dataRepositoryComponent.chinchillaService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.s3ServiceProvider = new Provider<S3Service>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public S3Service get() {
        S3Service provided = dataRepositoryComponent.s3Service();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The application-level context. Only PermissionUtils and AppFlow receive this one.
    this.contextProvider = new Provider<Context>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public Context get() {
        Context provided = dataRepositoryComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Built from the repository's context, not the activity module's context.
    this.permissionUtilsProvider = PermissionUtils_Factory.create(contextProvider);

    this.cmsServiceProvider = new Provider<CmsService>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public CmsService get() {
        CmsService provided = dataRepositoryComponent.cmsService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // AppFlow draws its context, CMS, S3, Chinchilla and cache inputs entirely from
    // DataRepositoryComponent providers defined above.
    this.appFlowProvider = AppFlow_Factory.create(contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);

    this.viewStatusPresenterMembersInjector = ViewStatusPresenter_MembersInjector.create();

    // Both ActivityModule factories hold on to builder.activityModule. build() has already
    // guaranteed that this module is non-null.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);

    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // Guest and offline flows receive the Activity supplied by the ActivityModule. Navigation then
    // combines them with the activity-module context, the shared cache and the tracker.
    this.guestUserFlowProvider = GuestUserFlow_Factory.create(provideActivityProvider, conciergeCacheProvider);

    this.offlineUserFlowProvider = OfflineUserFlow_Factory.create(provideActivityProvider);

    this.navigationProvider = Navigation_Factory.create(provideContextProvider, conciergeCacheProvider, guestUserFlowProvider, offlineUserFlowProvider, trackerProvider);

    // One repository provider is shared by all four bug-report use cases below.
    this.bugReportRepositoryProvider = new Provider<BugReportRepository>() {
      private final DataRepositoryComponent dataRepositoryComponent = builder.dataRepositoryComponent;

      @Override
      public BugReportRepository get() {
        BugReportRepository provided = dataRepositoryComponent.bugReportRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Every use case gets a no-op members injector and the shared repository provider.
    // RefreshOAuthToken is the only one that also receives the concierge cache.
    this.getVocListProvider = GetVocList_Factory.create(MembersInjectors.<GetVocList>noOp(), bugReportRepositoryProvider);

    this.getNewOAuthTokenProvider = GetNewOAuthToken_Factory.create(MembersInjectors.<GetNewOAuthToken>noOp(), bugReportRepositoryProvider);

    this.refreshOAuthTokenProvider = RefreshOAuthToken_Factory.create(MembersInjectors.<RefreshOAuthToken>noOp(), bugReportRepositoryProvider, conciergeCacheProvider);

    this.getVocProvider = GetVoc_Factory.create(MembersInjectors.<GetVoc>noOp(), bugReportRepositoryProvider);

    // The view comes from ViewStatusPresenterModule. In ViewStatusActivity this module is built
    // around the ViewStatusFragment, so the presenter talks to that fragment.
    this.provideViewStatusContractViewProvider = ViewStatusPresenterModule_ProvideViewStatusContractViewFactory.create(builder.viewStatusPresenterModule);

    this.provideSubscriptionsProvider = ViewStatusPresenterModule_ProvideSubscriptionsFactory.create(builder.viewStatusPresenterModule);

    // The presenter is wired near the end because it depends on the activity-module context,
    // navigation, the cache, all four use cases, the view and the subscriptions. None of it is
    // resolved until something calls get() on this provider.
    this.viewStatusPresenterProvider = ViewStatusPresenter_Factory.create(viewStatusPresenterMembersInjector, provideContextProvider, navigationProvider, conciergeCacheProvider, getVocListProvider, getNewOAuthTokenProvider, refreshOAuthTokenProvider, getVocProvider, provideViewStatusContractViewProvider, provideSubscriptionsProvider);

    // The argument order matches the parameter order of ViewStatusActivity_MembersInjector.create.
    // The first ten providers fill BaseActivity fields, and the last one fills the activity's
    // presenter.
    this.viewStatusActivityMembersInjector = ViewStatusActivity_MembersInjector.create(trackerProvider, navigatorProvider, appboyProvider, appboyUserProvider, conciergeCacheProvider, chinchillaServiceProvider, s3ServiceProvider, permissionUtilsProvider, cmsServiceProvider, appFlowProvider, viewStatusPresenterProvider);
  }

  @Override
  public void inject(ViewStatusActivity activity) {
    viewStatusActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three required inputs. Each setter returns the builder so the calls can be
   * chained in any order.
   */
  public static final class Builder {
    private ViewStatusPresenterModule viewStatusPresenterModule;
    private ActivityModule activityModule;
    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * The checks run in a fixed order. For example, a builder with only dataRepositoryComponent
     * set fails on the first check, and the exception message names ActivityModule.
     */
    public ViewStatusComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (viewStatusPresenterModule == null) {
        throw new IllegalStateException(ViewStatusPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerViewStatusComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws as soon as it is given null, so a null module never
     * reaches build(). Calling a setter again replaces the earlier value.
     */
    public Builder viewStatusPresenterModule(ViewStatusPresenterModule viewStatusPresenterModule) {
      this.viewStatusPresenterModule = Preconditions.checkNotNull(viewStatusPresenterModule);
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
