/*
 * Factory that gets the deal id by calling provideId on the module it was given, each time get is
 * called. A null result is rejected with the message shown. The static create method simply calls
 * the constructor.
 */
package com.samsung.concierge.treats.treatsdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreatDetailPresenterModule_ProvideIdFactory
    implements Factory<Long> {
  private final TreatDetailPresenterModule module;

  public TreatDetailPresenterModule_ProvideIdFactory(TreatDetailPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    return Preconditions.checkNotNull(module.provideId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(TreatDetailPresenterModule module) {
    return new TreatDetailPresenterModule_ProvideIdFactory(module);
  }
}
