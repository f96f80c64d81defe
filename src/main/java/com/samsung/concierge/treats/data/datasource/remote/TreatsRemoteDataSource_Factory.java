/*
 * Dagger factory for TreatsRemoteDataSource. It keeps one provider each for Context, CmsService
 * and GLService. On every get() it asks each provider for a value and passes the three to the
 * package-private constructor in that order. create() returns a new factory on each call.
 */
package com.samsung.concierge.treats.data.datasource.remote;

import android.content.Context;

import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.GLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatsRemoteDataSource_Factory implements Factory<TreatsRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<CmsService> cmsServiceProvider;

  private final Provider<GLService> glServiceProvider;

  public TreatsRemoteDataSource_Factory(
      Provider<Context> contextProvider,
      Provider<CmsService> cmsServiceProvider,
      Provider<GLService> glServiceProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cmsServiceProvider != null;
    this.cmsServiceProvider = cmsServiceProvider;
    assert glServiceProvider != null;
    this.glServiceProvider = glServiceProvider;
  }

  @Override
  public TreatsRemoteDataSource get() {
    // Each get() asks the providers again. Whether two data sources share a Context or service
    // depends on how the providers are scoped, not on this factory.
    return new TreatsRemoteDataSource(
        contextProvider.get(), cmsServiceProvider.get(), glServiceProvider.get());
  }

  public static Factory<TreatsRemoteDataSource> create(
      Provider<Context> contextProvider,
      Provider<CmsService> cmsServiceProvider,
      Provider<GLService> glServiceProvider) {
    return new TreatsRemoteDataSource_Factory(
        contextProvider, cmsServiceProvider, glServiceProvider);
  }
}
