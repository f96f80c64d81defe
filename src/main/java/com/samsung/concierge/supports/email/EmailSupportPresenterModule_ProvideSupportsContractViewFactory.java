/*
 * Returns the view held by an EmailSupportPresenterModule on each get(), refusing null.
 */
package com.samsung.concierge.supports.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailSupportPresenterModule_ProvideSupportsContractViewFactory implements Factory<EmailSupportContract.View> {
  private final EmailSupportPresenterModule module;

  public EmailSupportPresenterModule_ProvideSupportsContractViewFactory(
      EmailSupportPresenterModule module) {
    // With assertions disabled, a null module is stored and fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public EmailSupportContract.View get() {  
    // A module built with a null view throws here with this message, so the problem surfaces at
    // injection time.
    return Preconditions.checkNotNull(
        module.provideSupportsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmailSupportContract.View> create(EmailSupportPresenterModule module) {  
    return new EmailSupportPresenterModule_ProvideSupportsContractViewFactory(module);
  }
}
