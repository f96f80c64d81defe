/*
 * Returns the module's stored view each time get() is called, refusing null.
 */
package com.samsung.concierge.more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MorePresenterModule_ProvideMoreContractViewFactory implements Factory<MoreContract.View> {
  private final MorePresenterModule module;

  public MorePresenterModule_ProvideMoreContractViewFactory(MorePresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MoreContract.View get() {  
    // A module built with a null view throws a NullPointerException here, on first get(), not when
    // the module is constructed.
    return Preconditions.checkNotNull(
        module.provideMoreContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoreContract.View> create(MorePresenterModule module) {  
    return new MorePresenterModule_ProvideMoreContractViewFactory(module);
  }
}
