/*
 * Gives SystemAlertService its GetAlertMessage by writing the field from a Provider. create wraps
 * the provider, and injectMembers does the assignment on each call.
 */
package com.samsung.concierge.services;

import com.samsung.concierge.inbox.domain.usecase.GetAlertMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemAlertService_MembersInjector
        implements MembersInjector<SystemAlertService> {
  private final Provider<GetAlertMessage> mGetAlertMessageProvider;

  public SystemAlertService_MembersInjector(
      Provider<GetAlertMessage> mGetAlertMessageProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at the get call in injectMembers.
    assert mGetAlertMessageProvider != null;
    this.mGetAlertMessageProvider = mGetAlertMessageProvider;
  }

  public static MembersInjector<SystemAlertService> create(
      Provider<GetAlertMessage> mGetAlertMessageProvider) {
    return new SystemAlertService_MembersInjector(mGetAlertMessageProvider);
  }

  @Override
  public void injectMembers(SystemAlertService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGetAlertMessage = mGetAlertMessageProvider.get();
  }
}
