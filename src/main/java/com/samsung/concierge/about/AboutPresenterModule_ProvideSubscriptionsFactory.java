/*
 * Dagger factory for the About screen's subscription holder. Each get calls the module again,
 * which builds a new CompositeSubscription, so every presenter built through it owns its own
 * holder. A null result raises NullPointerException.
 */
package com.samsung.concierge.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class AboutPresenterModule_ProvideSubscriptionsFactory implements Factory<CompositeSubscription> {
  private final AboutPresenterModule module;

  public AboutPresenterModule_ProvideSubscriptionsFactory(AboutPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    return Preconditions.checkNotNull(
        module.provideSubscriptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(AboutPresenterModule module) {
    return new AboutPresenterModule_ProvideSubscriptionsFactory(module);
  }
}
