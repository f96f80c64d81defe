/*
 * Yields ICmsCache by taking a CmsCache from cmsCacheProvider on each get() and passing it through
 * ApiModule.provideCmsCache, which returns it unchanged. The null check therefore fails only if
 * the provider itself yields null.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.data.cache.CmsCache;
import com.samsung.concierge.data.cache.ICmsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCmsCacheFactory implements Factory<ICmsCache> {
  private final ApiModule module;

  private final Provider<CmsCache> cmsCacheProvider;

  public ApiModule_ProvideCmsCacheFactory(ApiModule module, Provider<CmsCache> cmsCacheProvider) {
    // These asserts take effect only with assertions enabled; otherwise a null argument is
    // accepted here and fails at get().
    assert module != null;
    this.module = module;
    assert cmsCacheProvider != null;
    this.cmsCacheProvider = cmsCacheProvider;
  }

  @Override
  public ICmsCache get() {
    return Preconditions.checkNotNull(
        module.provideCmsCache(cmsCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICmsCache> create(ApiModule module, Provider<CmsCache> cmsCacheProvider) {
    return new ApiModule_ProvideCmsCacheFactory(module, cmsCacheProvider);
  }
}
