/*
 * Builds VocSessionInterceptor instances for Dagger: get() takes the cache from its provider,
 * constructs the interceptor, runs the members injector over it and returns it. Nothing is cached,
 * so each get() yields a new interceptor and a new provider lookup.
 */
package com.samsung.concierge.data.net;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new VocSessionInterceptor, then fills its injected fields.
 */
public final class VocSessionInterceptor_Factory implements Factory<VocSessionInterceptor> {
  private final MembersInjector<VocSessionInterceptor> vocSessionInterceptorMembersInjector;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  public VocSessionInterceptor_Factory(
      MembersInjector<VocSessionInterceptor> vocSessionInterceptorMembersInjector,
      Provider<IConciergeCache> conciergeCacheProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and fails on
    // the first get().
    assert vocSessionInterceptorMembersInjector != null;
    this.vocSessionInterceptorMembersInjector = vocSessionInterceptorMembersInjector;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public VocSessionInterceptor get() {
    // Injection runs after the constructor, so injected members are set on an object that is
    // already built.
    return MembersInjectors.injectMembers(
        vocSessionInterceptorMembersInjector, new VocSessionInterceptor(conciergeCacheProvider.get()));
  }

  public static Factory<VocSessionInterceptor> create(
      MembersInjector<VocSessionInterceptor> vocSessionInterceptorMembersInjector,
      Provider<IConciergeCache> conciergeCacheProvider) {
    return new VocSessionInterceptor_Factory(vocSessionInterceptorMembersInjector, conciergeCacheProvider);
  }
}
