/*
 * Returns the VOC given to the module, fetched from the module on every get call.
 */
package com.samsung.concierge.bugreport.detail;

import com.samsung.concierge.models.VOC;

import dagger.internal.Factory;

public final class VocDetailPresenterModule_ProvideVocFactory implements Factory<VOC> {
  private final VocDetailPresenterModule module;

  public VocDetailPresenterModule_ProvideVocFactory(VocDetailPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public VOC get() {  
    VOC provided = module.provideVoc();
    // A null VOC is rejected here, so a presenter built through this factory receives a non-null
    // VOC.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VOC> create(VocDetailPresenterModule module) {  
    return new VocDetailPresenterModule_ProvideVocFactory(module);
  }
}
