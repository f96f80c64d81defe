/*
 * Supplies the view stored in ContestPresenterModule whenever the component needs
 * ContestContract.View. get() calls the module each time and rejects a null view, so a module
 * built with a null fragment fails with a NullPointerException on the first request.
 */
package com.samsung.concierge.contest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContestPresenterModule_ProvideContestContractViewFactory implements Factory<ContestContract.View> {  
  private final ContestPresenterModule module;  
  public ContestPresenterModule_ProvideContestContractViewFactory(ContestPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ContestContract.View get() {  
    // The module returns the same view instance on every call, so every get() yields that one
    // fragment.
    return Preconditions.checkNotNull(
        module.provideContestContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContestContract.View> create(ContestPresenterModule module) {  
    return new ContestPresenterModule_ProvideContestContractViewFactory(module);
  }
}
