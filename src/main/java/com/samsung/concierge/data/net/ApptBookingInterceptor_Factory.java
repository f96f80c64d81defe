/*
 * Dagger factory that keeps providers for a Context and an IConciergeCache. Each get() asks both
 * providers afresh and builds a new ApptBookingInterceptor.
 */
package com.samsung.concierge.data.net;

import android.content.Context;
import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new ApptBookingInterceptor.
 */
public final class ApptBookingInterceptor_Factory implements Factory<ApptBookingInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  public ApptBookingInterceptor_Factory(
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null shows up later as a NullPointerException inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public ApptBookingInterceptor get() {
    // Providers are read per call rather than in the constructor, so each new interceptor receives
    // whatever the providers yield at that moment.
    return new ApptBookingInterceptor(contextProvider.get(), conciergeCacheProvider.get());
  }

  public static Factory<ApptBookingInterceptor> create(
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    return new ApptBookingInterceptor_Factory(contextProvider, conciergeCacheProvider);
  }

  /**
   * Builds an interceptor directly from ready values, without the providers.
   */
  public static ApptBookingInterceptor newApptBookingInterceptor(Context context, IConciergeCache conciergeCache) {
    return new ApptBookingInterceptor(context, conciergeCache);
  }
}
