/*
 * Fills the three injected fields of `RoadblockActivity` from Dagger providers. The constructor
 * and `create` only store the providers. Each call to `injectMembers` asks every provider for a
 * value and writes it straight into the activity's package-visible fields.
 */
package com.samsung.concierge.roadblocks;

import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.rewards.domain.usecase.GetPrivilegesUseCase;
import com.samsung.concierge.rewards.domain.usecase.GetVouchersUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoadblockActivity_MembersInjector
    implements MembersInjector<RoadblockActivity> {
  private final Provider<GetPrivilegesUseCase> mGetPrivilegesProvider;
  private final Provider<GetVouchersUseCase> mGetVouchersProvider;
  private final Provider<ITracker> mTrackerProvider;

  public RoadblockActivity_MembersInjector(
      Provider<GetPrivilegesUseCase> mGetPrivilegesProvider,
      Provider<GetVouchersUseCase> mGetVouchersProvider,
      Provider<ITracker> mTrackerProvider) {  
    // These checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, inside `injectMembers`.
    assert mGetPrivilegesProvider != null;
    this.mGetPrivilegesProvider = mGetPrivilegesProvider;
    assert mGetVouchersProvider != null;
    this.mGetVouchersProvider = mGetVouchersProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<RoadblockActivity> create(
      Provider<GetPrivilegesUseCase> mGetPrivilegesProvider,
      Provider<GetVouchersUseCase> mGetVouchersProvider,
      Provider<ITracker> mTrackerProvider) {  
      return new RoadblockActivity_MembersInjector(mGetPrivilegesProvider, mGetVouchersProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(RoadblockActivity instance) {  
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each `get()` runs at every injection; whether it yields a shared or a fresh object depends
    // on the provider.
    instance.mGetPrivileges = mGetPrivilegesProvider.get();
    instance.mGetVouchers = mGetVouchersProvider.get();
    instance.mTracker = mTrackerProvider.get();
  }
}
