/*
 * Injects AccelerometerFragment by writing its presenter and Navigation fields directly from two
 * providers. Those direct writes need both fields to stay non-private and in this package.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.diagnostic.presentation.presenter.AccelerometerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccelerometerFragment_MembersInjector
    implements MembersInjector<AccelerometerFragment> {
  private final Provider<AccelerometerPresenter> accelerometerPresenterProvider;

  private final Provider<Navigation> mNavigationProvider;

  public AccelerometerFragment_MembersInjector(
      Provider<AccelerometerPresenter> accelerometerPresenterProvider,
      Provider<Navigation> mNavigationProvider) {
    // Assert checks apply only with assertions enabled; otherwise a null provider fails at the
    // first injection.
    assert accelerometerPresenterProvider != null;
    this.accelerometerPresenterProvider = accelerometerPresenterProvider;
    assert mNavigationProvider != null;
    this.mNavigationProvider = mNavigationProvider;
  }

  public static MembersInjector<AccelerometerFragment> create(
      Provider<AccelerometerPresenter> accelerometerPresenterProvider,
      Provider<Navigation> mNavigationProvider) {
    return new AccelerometerFragment_MembersInjector(
        accelerometerPresenterProvider, mNavigationProvider);
  }

  @Override
  public void injectMembers(AccelerometerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both values are fetched at injection time; the fragment calls startTests on the presenter
    // right after inject returns, and Navigation is used only later in the delayed handoff.
    instance.accelerometerPresenter = accelerometerPresenterProvider.get();
    instance.mNavigation = mNavigationProvider.get();
  }
}
