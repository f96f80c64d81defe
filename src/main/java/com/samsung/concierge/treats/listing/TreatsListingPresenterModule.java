/*
 * Supplies the treats listing's view and starting category to the Dagger graph. These values come
 * from the caller when the module is built, since the graph cannot create them itself.
 */
package com.samsung.concierge.treats.listing;

import com.samsung.concierge.models.TreatCategory;

import dagger.Module;
import dagger.Provides;

@Module
public class TreatsListingPresenterModule {

  private final TreatsListingContract.View mView;
  private final TreatCategory mTreatCategory;

  public TreatsListingPresenterModule(TreatCategory category, TreatsListingContract.View view) {
    this.mTreatCategory = category;
    this.mView = view;
  }

  @Provides
  public TreatsListingContract.View provideTreatListingContractView() {
    return mView;
  }

  @Provides
  public TreatCategory provideTreatCategory() {
    return mTreatCategory;
  }

}
