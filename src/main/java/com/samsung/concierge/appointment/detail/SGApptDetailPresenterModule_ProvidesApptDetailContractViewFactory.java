/*
 * Supplies the detail view held by the module each time get is called. The null check turns a
 * module that holds no view into an immediate exception naming the cause, instead of a later
 * failure where the view is used.
 */
package com.samsung.concierge.appointment.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SGApptDetailPresenterModule_ProvidesApptDetailContractViewFactory
    implements Factory<SGApptDetailContract.View> {
  private final SGApptDetailPresenterModule module;

  public SGApptDetailPresenterModule_ProvidesApptDetailContractViewFactory(SGApptDetailPresenterModule module) {
    // The assert only runs when assertions are enabled, so a null module can slip through here and
    // fail first in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SGApptDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.providesApptDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point that wraps the given module; each call makes a new factory.
   */
  public static Factory<SGApptDetailContract.View> create(SGApptDetailPresenterModule module) {
    return new SGApptDetailPresenterModule_ProvidesApptDetailContractViewFactory(module);
  }
}
