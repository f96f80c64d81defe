/*
 * Dagger member injector for BluetoothFragment. It is built with a provider of the presenter and
 * assigns the provider's output to the fragment's bluetoothPresenter field when injectMembers
 * runs.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.diagnostic.presentation.presenter.BluetoothPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothFragment_MembersInjector
    implements MembersInjector<BluetoothFragment> {
  private final Provider<BluetoothPresenter> bluetoothPresenterProvider;

  public BluetoothFragment_MembersInjector(
      Provider<BluetoothPresenter> bluetoothPresenterProvider) {
    assert bluetoothPresenterProvider != null;
    this.bluetoothPresenterProvider = bluetoothPresenterProvider;
  }

  public static MembersInjector<BluetoothFragment> create(
      Provider<BluetoothPresenter> bluetoothPresenterProvider) {
    return new BluetoothFragment_MembersInjector(bluetoothPresenterProvider);
  }

  @Override
  public void injectMembers(BluetoothFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether presenters are shared follows the provider's
    // scope.
    instance.bluetoothPresenter = bluetoothPresenterProvider.get();
  }
}
