/*
 * Builds DevicesRemoteDataSource for Dagger from a Context provider and a CmsService provider.
 * Each get() asks both providers again and constructs a new instance, so this class does no
 * caching itself.
 */
package com.samsung.concierge.devices.data.datasouce.remote;

import android.content.Context;

import com.samsung.concierge.data.net.CmsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesRemoteDataSource_Factory implements Factory<DevicesRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<CmsService> cmsServiceApiProvider;

  public DevicesRemoteDataSource_Factory(
      Provider<Context> contextProvider, Provider<CmsService> cmsServiceApiProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cmsServiceApiProvider != null;
    this.cmsServiceApiProvider = cmsServiceApiProvider;
  }

  @Override
  public DevicesRemoteDataSource get() {
    return new DevicesRemoteDataSource(contextProvider.get(), cmsServiceApiProvider.get());
  }

  /**
   * Static entry point through which generated components obtain the factory.
   */
  public static Factory<DevicesRemoteDataSource> create(
      Provider<Context> contextProvider, Provider<CmsService> cmsServiceApiProvider) {
    return new DevicesRemoteDataSource_Factory(contextProvider, cmsServiceApiProvider);
  }
}
