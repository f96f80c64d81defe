/*
 * Dagger factory that asks the module for a subscription container on each get() call.
 */
package com.samsung.concierge.more.editprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class EditProfilePresenterModule_ProvideSubscriptionsFactory
    implements Factory<CompositeSubscription> {
  private final EditProfilePresenterModule module;

  public EditProfilePresenterModule_ProvideSubscriptionsFactory(
      EditProfilePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    // Each call reaches provideSubscriptions afresh, so every get() returns a new
    // CompositeSubscription; a null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSubscriptions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(EditProfilePresenterModule module) {
    return new EditProfilePresenterModule_ProvideSubscriptionsFactory(module);
  }
}
