/*
 * Builds the graph behind the quick tips filter screen and uses it to inject a
 * QuickTipsFilterActivity. Its Builder needs an ActivityModule, a QuickTipsFilterPresenterModule
 * and a DataRepositoryComponent. The repository component supplies the concierge cache and the
 * devices repository, the presenter module supplies the view, and the activity module supplies the
 * context. initialize() chains these into a GetTipsUseCase provider and then a
 * QuickTipsFilterPresenter provider, and the activity's injector receives only that presenter
 * provider.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase_Factory;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ActivityModule_ProvideContextFactory;
import com.samsung.concierge.di.DataRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQuickTipsFilterComponent implements QuickTipsFilterComponent {
  private Provider<IConciergeCache> conciergeCacheProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * Created with no arguments and passed as-is to the presenter factory.
   */
  private MembersInjector<QuickTipsFilterPresenter> quickTipsFilterPresenterMembersInjector;

  private Provider<GetTipsUseCase> getTipsUseCaseProvider;

  private Provider<Context> provideContextProvider;

  private Provider<QuickTipsFilterContract.View> provideQuickTipsFilterContractViewProvider;

  private Provider<QuickTipsFilterPresenter> quickTipsFilterPresenterProvider;

  private MembersInjector<QuickTipsFilterActivity> quickTipsFilterActivityMembersInjector;

  private DaggerQuickTipsFilterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Ordering follows dependencies: the presenter factory at the end takes the injector, context,
   * view, cache and use-case providers, so all five are assigned before it.
   */
  private void initialize(final Builder builder) {

    this.quickTipsFilterPresenterMembersInjector =
        QuickTipsFilterPresenter_MembersInjector.create();

    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(
        builder.activityModule);

    this.provideQuickTipsFilterContractViewProvider =
        QuickTipsFilterPresenterModule_ProvideQuickTipsFilterContractViewFactory.create(
            builder.quickTipsFilterPresenterModule);

    this.conciergeCacheProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(
            builder.dataRepositoryComponent);

    this.devicesRepositoryProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_devicesRepository(
            builder.dataRepositoryComponent);

    // The use case gets a no-op members injector and only the devices repository provider.
    this.getTipsUseCaseProvider =
        GetTipsUseCase_Factory.create(MembersInjectors.<GetTipsUseCase>noOp(),
            devicesRepositoryProvider);

    // Arguments are matched by position, so they must follow the presenter factory's create
    // parameters in order.
    this.quickTipsFilterPresenterProvider =
        QuickTipsFilterPresenter_Factory.create(quickTipsFilterPresenterMembersInjector,
            provideContextProvider, provideQuickTipsFilterContractViewProvider,
            conciergeCacheProvider, getTipsUseCaseProvider);

    // The activity injector sees only the presenter provider. Through this component, the cache,
    // repository and context reach the activity solely by way of the presenter.
    this.quickTipsFilterActivityMembersInjector =
        QuickTipsFilterActivity_MembersInjector.create(quickTipsFilterPresenterProvider);
  }

  @Override
  public void inject(QuickTipsFilterActivity activity) {
    quickTipsFilterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private QuickTipsFilterPresenterModule quickTipsFilterPresenterModule;

    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    /**
     * Checks in the order ActivityModule, QuickTipsFilterPresenterModule, DataRepositoryComponent,
     * and throws IllegalStateException for the first one still null. The order in which the
     * setters were called does not matter.
     */
    public QuickTipsFilterComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (quickTipsFilterPresenterModule == null) {
        throw new IllegalStateException(QuickTipsFilterPresenterModule.class.getCanonicalName()
            + " must be set");
      }
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(DataRepositoryComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerQuickTipsFilterComponent(this);
    }

    public Builder quickTipsFilterPresenterModule(
        QuickTipsFilterPresenterModule quickTipsFilterPresenterModule) {
      this.quickTipsFilterPresenterModule = Preconditions.checkNotNull(quickTipsFilterPresenterModule);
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

  /**
   * Adapts DataRepositoryComponent.devicesRepository() to a Provider. It asks on every get() and
   * throws NullPointerException with the message below if the result is null.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_devicesRepository implements Provider<DevicesRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_devicesRepository(DataRepositoryComponent dataRepositoryComponent) {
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
   * Same adapter for conciergeCache(). Here the cache comes from the DataRepositoryComponent,
   * unlike the detail component, which reads it from the ApplicationComponent.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_conciergeCache implements Provider<IConciergeCache> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_conciergeCache(DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public IConciergeCache get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.conciergeCache(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
