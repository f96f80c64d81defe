/*
 * Hands out the view held by an InboxDetailsPresenterModule. Each get() asks the module again, and
 * a null return is rejected rather than passed on.
 */
package com.samsung.concierge.inbox.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxDetailsPresenterModule_ProvideInboxDetailsContractViewFactory
    implements Factory<InboxDetailsContract.View> {
  private final InboxDetailsPresenterModule module;

  public InboxDetailsPresenterModule_ProvideInboxDetailsContractViewFactory(
      InboxDetailsPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InboxDetailsContract.View get() {
    // The provides method is not marked nullable, so a null view fails here with this message
    // instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideInboxDetailsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InboxDetailsContract.View> create(InboxDetailsPresenterModule module) {
    return new InboxDetailsPresenterModule_ProvideInboxDetailsContractViewFactory(module);
  }
}
