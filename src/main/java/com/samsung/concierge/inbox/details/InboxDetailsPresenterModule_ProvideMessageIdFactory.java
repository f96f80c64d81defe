/*
 * Hands out the message id held by an InboxDetailsPresenterModule. Each get() asks the module
 * again and rejects a null id.
 */
package com.samsung.concierge.inbox.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxDetailsPresenterModule_ProvideMessageIdFactory implements Factory<String> {
  private final InboxDetailsPresenterModule module;

  public InboxDetailsPresenterModule_ProvideMessageIdFactory(InboxDetailsPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // A null id would fail here, before a presenter could be built with it.
    return Preconditions.checkNotNull(
        module.provideMessageId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(InboxDetailsPresenterModule module) {
    return new InboxDetailsPresenterModule_ProvideMessageIdFactory(module);
  }
}
