/*
 * Dagger factory that returns the module's stored view on every get call; create is the static way
 * to build one from a module.
 */
package com.samsung.concierge.devices.mydevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuickTipsFilterPresenterModule_ProvideQuickTipsFilterContractViewFactory implements Factory<QuickTipsFilterContract.View> {
  private final QuickTipsFilterPresenterModule module;

  public QuickTipsFilterPresenterModule_ProvideQuickTipsFilterContractViewFactory(QuickTipsFilterPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public QuickTipsFilterContract.View get() {  
    // A null view from the module fails here with a NullPointerException carrying this message,
    // instead of later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideQuickTipsFilterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuickTipsFilterContract.View> create(QuickTipsFilterPresenterModule module) {  
    return new QuickTipsFilterPresenterModule_ProvideQuickTipsFilterContractViewFactory(module);
  }
}
