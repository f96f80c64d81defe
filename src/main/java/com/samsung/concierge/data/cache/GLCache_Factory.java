/*
 * Dagger factory that builds a new GLCache on every get(). It reads the Context from its provider
 * at that moment rather than at construction, so each cache receives whatever Context the provider
 * yields then.
 */
package com.samsung.concierge.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GLCache_Factory implements Factory<GLCache> {
  private final Provider<Context> contextProvider;

  public GLCache_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GLCache get() {
    return new GLCache(contextProvider.get());
  }

  public static Factory<GLCache> create(Provider<Context> contextProvider) {
    return new GLCache_Factory(contextProvider);
  }
}
