/*
 * Dagger member injector for BatteryFragment. It holds a provider of the presenter, and when asked
 * it assigns the provider's value to the fragment's package-private batteryPresenter field, which
 * is why that field cannot be private.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.diagnostic.presentation.presenter.BatteryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryFragment_MembersInjector
    implements MembersInjector<BatteryFragment> {
  private final Provider<BatteryPresenter> batteryPresenterProvider;

  public BatteryFragment_MembersInjector(
      Provider<BatteryPresenter> batteryPresenterProvider) {
    assert batteryPresenterProvider != null;
    this.batteryPresenterProvider = batteryPresenterProvider;
  }

  public static MembersInjector<BatteryFragment> create(
      Provider<BatteryPresenter> batteryPresenterProvider) {
    return new BatteryFragment_MembersInjector(batteryPresenterProvider);
  }

  @Override
  public void injectMembers(BatteryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.batteryPresenter = batteryPresenterProvider.get();
  }
}
