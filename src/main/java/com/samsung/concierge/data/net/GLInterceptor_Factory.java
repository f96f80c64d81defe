/*
 * Dagger factory for GLInterceptor. Each get() takes a Context and an IConciergeCache from the
 * providers and wraps them in a new interceptor, so a location set on one instance is not seen by
 * another.
 */
package com.samsung.concierge.data.net;

import android.content.Context;
import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GLInterceptor.
 */
public final class GLInterceptor_Factory implements Factory<GLInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  public GLInterceptor_Factory(
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public GLInterceptor get() {
    return new GLInterceptor(contextProvider.get(), conciergeCacheProvider.get());
  }

  public static Factory<GLInterceptor> create(
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    return new GLInterceptor_Factory(contextProvider, conciergeCacheProvider);
  }

  /**
   * Builds one directly from instances, with no providers involved.
   */
  public static GLInterceptor newGLInterceptor(Context context, IConciergeCache conciergeCache) {
    return new GLInterceptor(context, conciergeCache);
  }
}
