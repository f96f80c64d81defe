/*
 * Builds a BugReportRemoteDataSource for injection from three providers. On every get() it calls
 * each provider's get() anew and passes Gson, VocService and EmailService in the constructor's
 * order.
 */
package com.samsung.concierge.bugreport.data.datasource.remote;

import com.google.gson.Gson;
import com.samsung.concierge.data.net.EmailService;
import com.samsung.concierge.data.net.VocService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BugReportRemoteDataSource_Factory implements Factory<BugReportRemoteDataSource> {
  private final Provider<Gson> gsonProvider;
  private final Provider<VocService> vocServiceProvider;
  private final Provider<EmailService> emailServiceProvider;

  public BugReportRemoteDataSource_Factory(Provider<Gson> gsonProvider, Provider<VocService> vocServiceProvider, Provider<EmailService> emailServiceProvider) {  
    // The asserts catch null providers only when assertions are enabled; otherwise a null provider
    // fails at get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert vocServiceProvider != null;
    this.vocServiceProvider = vocServiceProvider;
    assert emailServiceProvider != null;
    this.emailServiceProvider = emailServiceProvider;
  }

  @Override 
  public BugReportRemoteDataSource get() {  
    return new BugReportRemoteDataSource(gsonProvider.get(), vocServiceProvider.get(), emailServiceProvider.get());
  }

  /**
   * Static shorthand for the constructor, returning the instance typed as Factory.
   */
  public static Factory<BugReportRemoteDataSource> create(Provider<Gson> gsonProvider, Provider<VocService> vocServiceProvider, Provider<EmailService> emailServiceProvider) {  
    return new BugReportRemoteDataSource_Factory(gsonProvider, vocServiceProvider, emailServiceProvider);
  }
}
