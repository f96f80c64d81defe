package com.samsung.concierge.more.accountprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class AccountPresenterModule_ProvideAccountContractViewFactory
    implements Factory<AccountContract.View> {
  private final AccountPresenterModule module;

  public AccountPresenterModule_ProvideAccountContractViewFactory(AccountPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountContract.View get() {
    return Preconditions.checkNotNull(
        module.provideAccountContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.View> create(AccountPresenterModule module) {
    return new AccountPresenterModule_ProvideAccountContractViewFactory(module);
  }
}
