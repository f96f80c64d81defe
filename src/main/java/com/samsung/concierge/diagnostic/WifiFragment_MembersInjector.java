/*
 * Fills the wifiPresenter field of a WifiFragment from a Dagger provider. WifiFragment calls this
 * through the activity's component during onCreateView.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.diagnostic.presentation.presenter.WifiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiFragment_MembersInjector
    implements MembersInjector<WifiFragment> {

  private final Provider<WifiPresenter> wifiPresenterProvider;

  public WifiFragment_MembersInjector(Provider<WifiPresenter> wifiPresenterProvider) {
    // The check only fires when JVM assertions are enabled.
    assert wifiPresenterProvider != null;
    this.wifiPresenterProvider = wifiPresenterProvider;
  }

  public static MembersInjector<WifiFragment> create(
      Provider<WifiPresenter> wifiPresenterProvider) {
    return new WifiFragment_MembersInjector(wifiPresenterProvider);
  }

  @Override
  public void injectMembers(WifiFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection. Whether that yields a shared presenter depends on how
    // the provider is bound.
    instance.wifiPresenter = wifiPresenterProvider.get();
  }
}
