/*
 * Supplies the module's slug to Dagger on each get call. A null slug given to the module
 * constructor raises NullPointerException here, because the provider method is not marked
 * @Nullable.
 */
package com.samsung.concierge.roadblocks.roadblockdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoadblockDetailPresenterModule_ProvideSlugFactory implements Factory<String> {
  private final RoadblockDetailPresenterModule module;

  public RoadblockDetailPresenterModule_ProvideSlugFactory(RoadblockDetailPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideSlug(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(RoadblockDetailPresenterModule module) {
    return new RoadblockDetailPresenterModule_ProvideSlugFactory(module);
  }
}
