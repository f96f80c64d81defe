/*
 * Wires RoadblockActivity's dependencies from a parent DataRepositoryComponent. The Builder
 * demands that parent before build succeeds, and the private constructor then runs initialize.
 * initialize turns the parent's rewardsRepository and tracker methods into providers and builds
 * the privileges and vouchers use-case factories on the one shared repository provider. It then
 * combines those use cases and the tracker into a members injector. inject applies that injector
 * to a given activity, and the adapter providers ask the parent for values only when their get is
 * called.
 */
package com.samsung.concierge.roadblocks;

import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.rewards.data.source.RewardsRepository;
import com.samsung.concierge.rewards.domain.usecase.GetPrivilegesUseCase;
import com.samsung.concierge.rewards.domain.usecase.GetPrivilegesUseCase_Factory;
import com.samsung.concierge.rewards.domain.usecase.GetVouchersUseCase;
import com.samsung.concierge.rewards.domain.usecase.GetVouchersUseCase_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRoadblockComponent implements RoadblockComponent {
  /**
   * Set once in initialize and reused by every inject call.
   */
  private MembersInjector<RoadblockActivity> roadblockActivityMembersInjector;

  private Provider<RewardsRepository> rewardsRepositoryProvider;

  private Provider<GetPrivilegesUseCase> getPrivilegesUseCaseProvider;

  private Provider<GetVouchersUseCase> getVouchersUseCaseProvider;

  private Provider<ITracker> trackerProvider;

  private DaggerRoadblockComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters: each factory receives the current value of the fields passed to it. The
    // repository provider must exist before both use-case factories, and all three providers
    // before the members injector.
    this.rewardsRepositoryProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_rewardsRepository(
            builder.dataRepositoryComponent);
    // Both use cases draw on the same repository provider; the no-op injectors give them
    // constructor injection only.
    this.getPrivilegesUseCaseProvider =
        GetPrivilegesUseCase_Factory.create(
            MembersInjectors.<GetPrivilegesUseCase>noOp(), rewardsRepositoryProvider);
    this.getVouchersUseCaseProvider =
        GetVouchersUseCase_Factory.create(
            MembersInjectors.<GetVouchersUseCase>noOp(), rewardsRepositoryProvider);
    this.trackerProvider =
        new com_samsung_concierge_di_DataRepositoryComponent_tracker(
            builder.dataRepositoryComponent);
    this.roadblockActivityMembersInjector =
        RoadblockActivity_MembersInjector.create(
            getPrivilegesUseCaseProvider, getVouchersUseCaseProvider, trackerProvider);
  }

  @Override
  public void inject(RoadblockActivity target) {
    roadblockActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private DataRepositoryComponent dataRepositoryComponent;

    private Builder() {}

    public RoadblockComponent build() {
      // Fails here at build time rather than later, when a provider's get would call through a
      // null parent.
      if (dataRepositoryComponent == null) {
        throw new IllegalStateException(
            DataRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoadblockComponent(this);
    }

    public Builder dataRepositoryComponent(DataRepositoryComponent dataRepositoryComponent) {
      // A null argument is rejected at once, so the check in build only catches a setter that was
      // never called.
      this.dataRepositoryComponent = Preconditions.checkNotNull(dataRepositoryComponent);
      return this;
    }
  }

  /**
   * Turns a parent component method into a Provider. get calls the parent each time and throws
   * NullPointerException with the message below if the parent returns null.
   */
  private static class com_samsung_concierge_di_DataRepositoryComponent_rewardsRepository
      implements Provider<RewardsRepository> {
    private final DataRepositoryComponent dataRepositoryComponent;

    com_samsung_concierge_di_DataRepositoryComponent_rewardsRepository(
        DataRepositoryComponent dataRepositoryComponent) {
      this.dataRepositoryComponent = dataRepositoryComponent;
    }

    @Override
    public RewardsRepository get() {
      return Preconditions.checkNotNull(
          dataRepositoryComponent.rewardsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter as above, for the tracker.
   */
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
}
