/*
 * Adapts PermissionModule.providePermissionUtils to Dagger's Factory interface. Each get() pulls a
 * Context from the provider, passes it to the module, and turns a null result into a
 * NullPointerException. Because the module returns PermissionUtils.getInstance, repeated get()
 * calls yield the same object, and only the first Context has any effect.
 */
package com.samsung.concierge.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionModule_ProvidePermissionUtilsFactory implements Factory<PermissionUtils> {
  private final PermissionModule module;

  private final Provider<Context> contextProvider;

  public PermissionModule_ProvidePermissionUtilsFactory(
      PermissionModule module, Provider<Context> contextProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null argument
    // surfaces later, at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionUtils get() {
    return Preconditions.checkNotNull(
        module.providePermissionUtils(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionUtils> create(
      PermissionModule module, Provider<Context> contextProvider) {
    return new PermissionModule_ProvidePermissionUtilsFactory(module, contextProvider);
  }
}
