/*
 * Builds a new PermissionUtils on each get() through the package-private constructor, reading the
 * Context from the provider at that moment. Unlike the PermissionModule path, it never touches the
 * shared instance.
 */
package com.samsung.concierge.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionUtils_Factory implements Factory<PermissionUtils> {
  private final Provider<Context> contextProvider;

  public PermissionUtils_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionUtils get() {
    return new PermissionUtils(contextProvider.get());
  }

  public static Factory<PermissionUtils> create(Provider<Context> contextProvider) {
    return new PermissionUtils_Factory(contextProvider);
  }
}
