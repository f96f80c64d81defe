/*
 * Builds LocateUsRemoteDataSource for injection from a CmsService provider and a GLService
 * provider. The providers are stored, not their values, so every get() asks both providers again
 * and constructs a new data source from what they return at that moment.
 */
package com.samsung.concierge.locateus.data.source.remote;

import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.GLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocateUsRemoteDataSource_Factory implements Factory<LocateUsRemoteDataSource> {
  private final Provider<CmsService> cmsServiceProvider;
  private final Provider<GLService> glServiceProvider;

  public LocateUsRemoteDataSource_Factory(
      Provider<CmsService> cmsServiceProvider, Provider<GLService> glServiceProvider) {  
    // Java assertions only run when enabled, so with them off a null provider is accepted here and
    // fails only later, when get() dereferences it.
    assert cmsServiceProvider != null;
    this.cmsServiceProvider = cmsServiceProvider;
    assert glServiceProvider != null;
    this.glServiceProvider = glServiceProvider;
  }

  @Override
  public LocateUsRemoteDataSource get() {  
    return new LocateUsRemoteDataSource(cmsServiceProvider.get(), glServiceProvider.get());
  }

  public static Factory<LocateUsRemoteDataSource> create(
      Provider<CmsService> cmsServiceProvider, Provider<GLService> glServiceProvider) {  
    return new LocateUsRemoteDataSource_Factory(cmsServiceProvider, glServiceProvider);
  }
}
