/*
 * Supplies the inbox view by calling the module's provideInboxContractView on each get. A null
 * result is rejected by Dagger's Preconditions.checkNotNull with a NullPointerException.
 */
package com.samsung.concierge.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxPresenterModule_ProvideInboxContractViewFactory implements Factory<InboxContract.View> {
  private final InboxPresenterModule module;

  public InboxPresenterModule_ProvideInboxContractViewFactory(InboxPresenterModule module) {
    // The assert runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public InboxContract.View get() {
    return Preconditions.checkNotNull(
        module.provideInboxContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InboxContract.View> create(InboxPresenterModule module) {
    return new InboxPresenterModule_ProvideInboxContractViewFactory(module);
  }
}
