/*
 * Dagger members injector that fills ForceUpdateService.mAppFlow from a Provider, rejecting a null
 * target.
 */
package com.samsung.concierge.services;

import com.samsung.concierge.AppFlow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForceUpdateService_MembersInjector implements MembersInjector<ForceUpdateService> {
  private final Provider<AppFlow> mAppFlowProvider;

  public ForceUpdateService_MembersInjector(Provider<AppFlow> mAppFlowProvider) {  
    assert mAppFlowProvider != null;
    this.mAppFlowProvider = mAppFlowProvider;
  }

  public static MembersInjector<ForceUpdateService> create(Provider<AppFlow> mAppFlowProvider) {  
      return new ForceUpdateService_MembersInjector(mAppFlowProvider);
  }

  @Override
  public void injectMembers(ForceUpdateService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection; whether it yields a new or shared AppFlow depends on the
    // binding behind the provider.
    instance.mAppFlow = mAppFlowProvider.get();
  }
}
