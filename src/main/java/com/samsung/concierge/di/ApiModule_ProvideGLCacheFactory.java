/*
 * Yields IGLCache by passing a GLCache from glCacheProvider through ApiModule.provideGLCache,
 * which returns it unchanged. Each get() asks the provider again, so instance reuse depends on its
 * scoping. A null result throws a NullPointerException.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.data.cache.GLCache;
import com.samsung.concierge.data.cache.IGLCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideGLCacheFactory implements Factory<IGLCache> {
  private final ApiModule module;

  private final Provider<GLCache> glCacheProvider;

  public ApiModule_ProvideGLCacheFactory(ApiModule module, Provider<GLCache> glCacheProvider) {
    assert module != null;
    this.module = module;
    // This assert runs only with assertions enabled; otherwise a null provider fails on the first
    // get().
    assert glCacheProvider != null;
    this.glCacheProvider = glCacheProvider;
  }

  @Override
  public IGLCache get() {
    return Preconditions.checkNotNull(
        module.provideGLCache(glCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGLCache> create(ApiModule module, Provider<GLCache> glCacheProvider) {
    return new ApiModule_ProvideGLCacheFactory(module, glCacheProvider);
  }
}
