/*
 * Fills the mQuickTipsFilterPresenter field of QuickTipsFilterActivity from a provider. create and
 * the constructor store the provider, and each injectMembers call calls its get() once, rejecting
 * a null activity with a NullPointerException.
 */
package com.samsung.concierge.devices.mydevice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickTipsFilterActivity_MembersInjector implements MembersInjector<QuickTipsFilterActivity> {
  private final Provider<QuickTipsFilterPresenter> mQuickTipsFilterPresenterProvider;

  public QuickTipsFilterActivity_MembersInjector(Provider<QuickTipsFilterPresenter> mQuickTipsFilterPresenterProvider) {  
    // This check runs only when Java assertions are enabled; with them off, a null provider is
    // stored as given.
    assert mQuickTipsFilterPresenterProvider != null;
    this.mQuickTipsFilterPresenterProvider = mQuickTipsFilterPresenterProvider;
  }

  public static MembersInjector<QuickTipsFilterActivity> create(Provider<QuickTipsFilterPresenter> mQuickTipsFilterPresenterProvider) {  
      return new QuickTipsFilterActivity_MembersInjector(mQuickTipsFilterPresenterProvider);
  }

  @Override
  public void injectMembers(QuickTipsFilterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mQuickTipsFilterPresenter = mQuickTipsFilterPresenterProvider.get();
  }
}
