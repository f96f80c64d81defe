/*
 * Dagger factory with no dependencies, so create always returns one shared instance.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import dagger.internal.Factory;

public final class SensorsPresenter_Factory implements Factory<SensorsPresenter> {
  private static final SensorsPresenter_Factory INSTANCE = new SensorsPresenter_Factory();

  @Override
  public SensorsPresenter get() {  
    // Still a new presenter on each get; only the factory is shared.
    return new SensorsPresenter();
  }

  public static Factory<SensorsPresenter> create() {  
    return INSTANCE;
  }
}
