/*
 * Yields the Appboy SDK instance. On each get() it takes a Context from contextProvider and calls
 * Appboy.getInstance through AppboyModule. If that returns null, a NullPointerException is thrown
 * with the given message.
 */
package com.samsung.concierge.di;

import android.content.Context;

import com.appboy.IAppboy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppboyModule_ProvideAppboyFactory implements Factory<IAppboy> {
  private final AppboyModule module;

  private final Provider<Context> contextProvider;

  public AppboyModule_ProvideAppboyFactory(
      AppboyModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAppboy get() {
    // Which Context arrives here depends on what the graph binds to Context.
    return Preconditions.checkNotNull(
        module.provideAppboy(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppboy> create(
      AppboyModule module, Provider<Context> contextProvider) {
    return new AppboyModule_ProvideAppboyFactory(module, contextProvider);
  }
}
