/*
 * Fills GyroscopeFragment's injected presenter and navigator from Dagger providers whenever the
 * fragment calls inject on the activity's sensor component. The provider checks run only when
 * assertions are enabled, and the fields are package-private so this class can assign them.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.diagnostic.presentation.presenter.GyroscopePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GyroscopeFragment_MembersInjector
    implements MembersInjector<GyroscopeFragment> {
  private final Provider<GyroscopePresenter> gyroscopePresenterProvider;

  private final Provider<Navigation> mNavigationProvider;

  public GyroscopeFragment_MembersInjector(
      Provider<GyroscopePresenter> gyroscopePresenterProvider,
      Provider<Navigation> mNavigationProvider) {
    assert gyroscopePresenterProvider != null;
    this.gyroscopePresenterProvider = gyroscopePresenterProvider;
    assert mNavigationProvider != null;
    this.mNavigationProvider = mNavigationProvider;
  }

  public static MembersInjector<GyroscopeFragment> create(
      Provider<GyroscopePresenter> gyroscopePresenterProvider,
      Provider<Navigation> mNavigationProvider) {
    return new GyroscopeFragment_MembersInjector(gyroscopePresenterProvider, mNavigationProvider);
  }

  /**
   * Throws on a null target and otherwise calls get() on each provider for every injection;
   * provider scoping decides whether the same objects are reused.
   */
  @Override
  public void injectMembers(GyroscopeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gyroscopePresenter = gyroscopePresenterProvider.get();
    instance.mNavigation = mNavigationProvider.get();
  }
}
