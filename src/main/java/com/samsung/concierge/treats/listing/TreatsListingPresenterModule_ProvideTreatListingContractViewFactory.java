/*
 * Dagger factory that returns the module's listing view on each get. Preconditions.checkNotNull
 * makes a null from the module fail immediately with the given message rather than reach the
 * presenter.
 */
package com.samsung.concierge.treats.listing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreatsListingPresenterModule_ProvideTreatListingContractViewFactory implements Factory<TreatsListingContract.View> {
  private final TreatsListingPresenterModule module;

  public TreatsListingPresenterModule_ProvideTreatListingContractViewFactory(TreatsListingPresenterModule module) {
    // This check applies only with assertions enabled. Without them, a null module shows up as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public TreatsListingContract.View get() {
    return Preconditions.checkNotNull(module.provideTreatListingContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TreatsListingContract.View> create(TreatsListingPresenterModule module) {
    return new TreatsListingPresenterModule_ProvideTreatListingContractViewFactory(module);
  }
}
