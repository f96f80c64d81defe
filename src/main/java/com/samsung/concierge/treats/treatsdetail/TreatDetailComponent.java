/*
 * Declares a single entry point that injects a TreatDetailActivity's fields.
 */
package com.samsung.concierge.treats.treatsdetail;

public interface TreatDetailComponent {
  void inject(TreatDetailActivity activity);
}
