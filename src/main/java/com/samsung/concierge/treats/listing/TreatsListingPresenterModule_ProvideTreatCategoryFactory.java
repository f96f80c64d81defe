/*
 * Dagger factory that returns the module's treat category on each get. If the module returns null,
 * it fails at once with a NullPointerException carrying the given message instead of passing null
 * on.
 */
package com.samsung.concierge.treats.listing;

import com.samsung.concierge.models.TreatCategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreatsListingPresenterModule_ProvideTreatCategoryFactory implements Factory<TreatCategory> {
  private final TreatsListingPresenterModule module;

  public TreatsListingPresenterModule_ProvideTreatCategoryFactory(TreatsListingPresenterModule module) {
    // The assert only runs when assertions are enabled. Otherwise a null module fails later, at
    // the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public TreatCategory get() {
    return Preconditions.checkNotNull(module.provideTreatCategory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TreatCategory> create(TreatsListingPresenterModule module) {
    return new TreatsListingPresenterModule_ProvideTreatCategoryFactory(module);
  }
}
