/*
 * Hands out CompositeSubscription instances by calling the module's provider method each time get
 * runs, so each call yields whatever new object the module creates.
 */
package com.samsung.concierge.bugreport.detail;

import dagger.internal.Factory;

import rx.subscriptions.CompositeSubscription;

public final class VocDetailPresenterModule_ProvideSubscriptionsFactory implements Factory<CompositeSubscription> {
  private final VocDetailPresenterModule module;

  public VocDetailPresenterModule_ProvideSubscriptionsFactory(VocDetailPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {  
    CompositeSubscription provided = module.provideSubscriptions();
    // A null from the module is refused with a NullPointerException, because the provider method
    // is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CompositeSubscription> create(VocDetailPresenterModule module) {  
    return new VocDetailPresenterModule_ProvideSubscriptionsFactory(module);
  }
}
