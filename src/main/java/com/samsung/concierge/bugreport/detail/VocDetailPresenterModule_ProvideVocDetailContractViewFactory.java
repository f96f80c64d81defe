/*
 * Returns the detail view the module was built with, asking the module again on each get; the same
 * view object comes back every time.
 */
package com.samsung.concierge.bugreport.detail;

import dagger.internal.Factory;

public final class VocDetailPresenterModule_ProvideVocDetailContractViewFactory implements Factory<VocDetailContract.View> {
  private final VocDetailPresenterModule module;

  public VocDetailPresenterModule_ProvideVocDetailContractViewFactory(VocDetailPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public VocDetailContract.View get() {  
    VocDetailContract.View provided = module.provideVocDetailContractView();
    // A module constructed with a null view fails here, at injection time, rather than later
    // inside the presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VocDetailContract.View> create(VocDetailPresenterModule module) {  
    return new VocDetailPresenterModule_ProvideVocDetailContractViewFactory(module);
  }
}
