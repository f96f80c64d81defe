/*
 * Supplies the module's view to Dagger. Each get call asks the module again instead of caching a
 * value.
 */
package com.samsung.concierge.roadblocks.roadblockdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoadblockDetailPresenterModule_ProvideShopNowContractViewFactory implements Factory<RoadblockDetailContract.View> {
  private final RoadblockDetailPresenterModule module;

  public RoadblockDetailPresenterModule_ProvideShopNowContractViewFactory(RoadblockDetailPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RoadblockDetailContract.View get() {
    // checkNotNull throws NullPointerException with this message if the module holds a null view.
    // The failure then shows at injection time rather than later inside the presenter.
    return Preconditions.checkNotNull(module.provideShopNowContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoadblockDetailContract.View> create(RoadblockDetailPresenterModule module) {
    return new RoadblockDetailPresenterModule_ProvideShopNowContractViewFactory(module);
  }
}
