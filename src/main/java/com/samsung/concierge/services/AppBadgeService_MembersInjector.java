/*
 * Fills the GetMessagesCount field of AppBadgeService from a Provider, with one get call for each
 * injected instance.
 */
package com.samsung.concierge.services;

import com.samsung.concierge.inbox.domain.usecase.GetMessagesCount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBadgeService_MembersInjector implements MembersInjector<AppBadgeService> {
  private final Provider<GetMessagesCount> mGetMessagesCountProvider;

  public AppBadgeService_MembersInjector(Provider<GetMessagesCount> mGetMessagesCountProvider) {  
    // The assert only checks when assertions are enabled, so a null provider otherwise fails
    // later, at injection time.
    assert mGetMessagesCountProvider != null;
    this.mGetMessagesCountProvider = mGetMessagesCountProvider;
  }

  public static MembersInjector<AppBadgeService> create(Provider<GetMessagesCount> mGetMessagesCountProvider) {  
      return new AppBadgeService_MembersInjector(mGetMessagesCountProvider);
  }

  @Override
  public void injectMembers(AppBadgeService instance) {  
    // A null service is rejected with an explicit exception before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGetMessagesCount = mGetMessagesCountProvider.get();
  }
}
