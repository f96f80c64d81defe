package com.samsung.concierge.home.shopnow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps ShopNowPresenterModule so the graph can ask for the view through a Factory.
 */
public final class ShopNowPresenterModule_ProvideShopNowContractViewFactory implements Factory<ShopNowContract.View> {
  private final ShopNowPresenterModule module;

  public ShopNowPresenterModule_ProvideShopNowContractViewFactory(ShopNowPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShopNowContract.View get() {
    // A null view from the module makes checkNotNull throw a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(module.provideShopNowContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopNowContract.View> create(ShopNowPresenterModule module) {
    return new ShopNowPresenterModule_ProvideShopNowContractViewFactory(module);
  }
}
