/*
 * Lets Dagger obtain the setup card from the module, calling the module method on each get.
 */
package com.samsung.concierge.devices.mydevice;

import com.samsung.concierge.models.SetUpCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SetupDetailPresenterModule_ProvieSetUpCardFactory
    implements Factory<SetUpCard> {
  private final SetupDetailPresenterModule module;

  public SetupDetailPresenterModule_ProvieSetUpCardFactory(SetupDetailPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SetUpCard get() {
    // A null card from the module fails here with a NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        module.provieSetUpCard(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetUpCard> create(SetupDetailPresenterModule module) {
    return new SetupDetailPresenterModule_ProvieSetUpCardFactory(module);
  }
}
