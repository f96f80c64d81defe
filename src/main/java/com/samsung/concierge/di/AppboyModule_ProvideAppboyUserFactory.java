/*
 * Yields the current Appboy user. On each get() it takes an IAppboy from appboyProvider and
 * returns its getCurrentUser() through AppboyModule. A null user throws a NullPointerException
 * instead of being returned.
 */
package com.samsung.concierge.di;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppboyModule_ProvideAppboyUserFactory implements Factory<AppboyUser> {
  private final AppboyModule module;

  private final Provider<IAppboy> appboyProvider;

  public AppboyModule_ProvideAppboyUserFactory(
      AppboyModule module, Provider<IAppboy> appboyProvider) {
    assert module != null;
    this.module = module;
    assert appboyProvider != null;
    this.appboyProvider = appboyProvider;
  }

  @Override
  public AppboyUser get() {
    // The user is read again on every call, so the result follows whoever is current in the SDK at
    // that moment.
    return Preconditions.checkNotNull(
        module.provideAppboyUser(appboyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppboyUser> create(
      AppboyModule module, Provider<IAppboy> appboyProvider) {
    return new AppboyModule_ProvideAppboyUserFactory(module, appboyProvider);
  }
}
