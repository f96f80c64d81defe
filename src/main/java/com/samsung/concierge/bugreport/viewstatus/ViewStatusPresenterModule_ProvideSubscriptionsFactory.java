/*
 * Wraps the module's provideSubscriptions as a Dagger Factory. The module is called on every get,
 * so each caller receives a new CompositeSubscription.
 */
package com.samsung.concierge.bugreport.viewstatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class ViewStatusPresenterModule_ProvideSubscriptionsFactory implements Factory<CompositeSubscription> {
  private final ViewStatusPresenterModule module;

  public ViewStatusPresenterModule_ProvideSubscriptionsFactory(ViewStatusPresenterModule module) {
    // Java assertions only run when enabled. Otherwise a null module is stored and fails on the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(
        module.provideSubscriptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(ViewStatusPresenterModule module) {
    return new ViewStatusPresenterModule_ProvideSubscriptionsFactory(module);
  }
}
