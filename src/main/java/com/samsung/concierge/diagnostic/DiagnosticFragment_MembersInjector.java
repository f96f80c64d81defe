/*
 * Fills DiagnosticFragment's two @Inject fields, the presenter and the navigator, from Dagger
 * providers. The constructor checks that the providers are non-null only when assertions are
 * enabled. The fields are package-private so this class, in the same package, can assign them.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.diagnostic.presentation.presenter.AutoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnosticFragment_MembersInjector
    implements MembersInjector<DiagnosticFragment> {
  private final Provider<AutoPresenter> autoPresenterProvider;

  private final Provider<Navigation> mNavigationProvider;

  public DiagnosticFragment_MembersInjector(
      Provider<AutoPresenter> autoPresenterProvider, Provider<Navigation> mNavigationProvider) {
    assert autoPresenterProvider != null;
    this.autoPresenterProvider = autoPresenterProvider;
    assert mNavigationProvider != null;
    this.mNavigationProvider = mNavigationProvider;
  }

  public static MembersInjector<DiagnosticFragment> create(
      Provider<AutoPresenter> autoPresenterProvider, Provider<Navigation> mNavigationProvider) {
    return new DiagnosticFragment_MembersInjector(autoPresenterProvider, mNavigationProvider);
  }

  /**
   * Rejects a null target, then calls get() on each provider on every call; the provider's scoping
   * decides whether the objects are shared.
   */
  @Override
  public void injectMembers(DiagnosticFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.autoPresenter = autoPresenterProvider.get();
    instance.mNavigation = mNavigationProvider.get();
  }
}
