/*
 * Dagger factory that asks NavigationModule.provideNavigator() for a Navigator on every get(); it
 * keeps no copy, and a null Navigator is turned into a NullPointerException.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.presentation.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final NavigationModule module;

  public NavigationModule_ProvideNavigatorFactory(NavigationModule module) {
    // Only checked with assertions enabled; a null module otherwise fails on get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Navigator get() {
    return Preconditions.checkNotNull(
        module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(NavigationModule module) {
    return new NavigationModule_ProvideNavigatorFactory(module);
  }
}
