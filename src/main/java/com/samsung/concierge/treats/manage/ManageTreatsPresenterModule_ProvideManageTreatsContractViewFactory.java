/*
 * Factory around the module's view provider. Each get() asks the module again and throws
 * NullPointerException with a message if the module returns null. create only wraps the
 * constructor.
 */
package com.samsung.concierge.treats.manage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageTreatsPresenterModule_ProvideManageTreatsContractViewFactory implements Factory<ManageTreatsContract.View> {
  private final ManageTreatsPresenterModule module;

  public ManageTreatsPresenterModule_ProvideManageTreatsContractViewFactory(ManageTreatsPresenterModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ManageTreatsContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideManageTreatsContractView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManageTreatsContract.View> create(ManageTreatsPresenterModule module) {  
    return new ManageTreatsPresenterModule_ProvideManageTreatsContractViewFactory(module);
  }
}
