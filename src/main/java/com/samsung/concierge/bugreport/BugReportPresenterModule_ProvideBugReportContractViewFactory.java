/*
 * Wraps BugReportPresenterModule as a Dagger Factory for BugReportContract.View. Each get() calls
 * the module's provide method and rejects a null result by throwing a NullPointerException that
 * carries the given message. Because the module holds the view passed at construction, every call
 * returns that same view.
 */
package com.samsung.concierge.bugreport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BugReportPresenterModule_ProvideBugReportContractViewFactory implements Factory<BugReportContract.View> {
  private final BugReportPresenterModule module;

  public BugReportPresenterModule_ProvideBugReportContractViewFactory(BugReportPresenterModule module) {
    // The check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }
  
  @Override 
  public BugReportContract.View get() {  
    return Preconditions.checkNotNull(
      module.provideBugReportContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BugReportContract.View> create(BugReportPresenterModule module) {
    return new BugReportPresenterModule_ProvideBugReportContractViewFactory(module);  
  }
}
