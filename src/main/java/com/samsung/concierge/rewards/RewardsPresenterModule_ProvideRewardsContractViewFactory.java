/*
 * Hands out the rewards view on each get call by asking the module for it, and rejects a null
 * result.
 */
package com.samsung.concierge.rewards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardsPresenterModule_ProvideRewardsContractViewFactory implements Factory<RewardsContract.View> {
  private final RewardsPresenterModule module;

  public RewardsPresenterModule_ProvideRewardsContractViewFactory(RewardsPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RewardsContract.View get() {
    // Throws NullPointerException with this message if the module returns null, so a module built
    // with a null view fails on first use and not when it is created.
    return Preconditions.checkNotNull(
        module.provideRewardsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RewardsContract.View> create(RewardsPresenterModule module) {
    return new RewardsPresenterModule_ProvideRewardsContractViewFactory(module);
  }
}
