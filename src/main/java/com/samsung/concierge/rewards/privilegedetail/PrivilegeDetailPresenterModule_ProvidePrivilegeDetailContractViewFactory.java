/*
 * Dagger factory that supplies the contract view by calling the module's provider method on each
 * get. The create method wraps the module.
 */
package com.samsung.concierge.rewards.privilegedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivilegeDetailPresenterModule_ProvidePrivilegeDetailContractViewFactory implements Factory<PrivilegeDetailContract.View> {
  private final PrivilegeDetailPresenterModule module;

  public PrivilegeDetailPresenterModule_ProvidePrivilegeDetailContractViewFactory(PrivilegeDetailPresenterModule module) {
    // Runs only when JVM assertions are enabled; otherwise a null module fails later, inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public PrivilegeDetailContract.View get() {  
    // Throws with this message if the module was built with a null view, because the provider
    // method is not marked Nullable.
    return Preconditions.checkNotNull(
        module.providePrivilegeDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrivilegeDetailContract.View> create(PrivilegeDetailPresenterModule module) {  
    return new PrivilegeDetailPresenterModule_ProvidePrivilegeDetailContractViewFactory(module);
  }
}
