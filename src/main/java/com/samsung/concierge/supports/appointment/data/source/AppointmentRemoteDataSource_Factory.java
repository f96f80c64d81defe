/*
 * Builds AppointmentRemoteDataSource instances for the injection graph from three providers, one
 * per constructor argument. The providers are stored once at construction. Each get() asks all
 * three for a value and makes a new data source, so whether those values are shared depends on the
 * providers' own scoping.
 */
package com.samsung.concierge.supports.appointment.data.source;

import android.content.Context;

import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.EngagisService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentRemoteDataSource_Factory implements Factory<AppointmentRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<EngagisService> engagisServiceProvider;

  private final Provider<CmsService> cmsServiceProvider;

  public AppointmentRemoteDataSource_Factory(
      Provider<Context> contextProvider,
      Provider<EngagisService> engagisServiceProvider,
      Provider<CmsService> cmsServiceProvider) {
    // These null checks run only when assertions are enabled; without them a null provider
    // surfaces as a NullPointerException on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert engagisServiceProvider != null;
    this.engagisServiceProvider = engagisServiceProvider;
    assert cmsServiceProvider != null;
    this.cmsServiceProvider = cmsServiceProvider;
  }

  @Override
  public AppointmentRemoteDataSource get() {
    return new AppointmentRemoteDataSource(
        contextProvider.get(), engagisServiceProvider.get(), cmsServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<AppointmentRemoteDataSource> create(
      Provider<Context> contextProvider,
      Provider<EngagisService> engagisServiceProvider,
      Provider<CmsService> cmsServiceProvider) {
    return new AppointmentRemoteDataSource_Factory(
        contextProvider, engagisServiceProvider, cmsServiceProvider);
  }
}
