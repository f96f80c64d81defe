/*
 * Wraps BugReportPresenterModule as a Dagger Factory for CompositeSubscription. Each get() calls
 * the module's provide method and throws a NullPointerException with the given message if the
 * result is null.
 */
package com.samsung.concierge.bugreport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class BugReportPresenterModule_ProvideSubscriptionsFactory implements Factory<CompositeSubscription> {
  private final BugReportPresenterModule module;

  public BugReportPresenterModule_ProvideSubscriptionsFactory(BugReportPresenterModule module) {
    assert module != null;
    this.module = module;
  }
  
  @Override 
  public CompositeSubscription get() {  
    // The module builds a new object on every call, so each get() returns a different
    // CompositeSubscription.
    return Preconditions.checkNotNull(
      module.provideSubscriptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(BugReportPresenterModule module) {
    return new BugReportPresenterModule_ProvideSubscriptionsFactory(module);  
  }
}
