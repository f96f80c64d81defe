/*
 * Builds a new SetupDetailPresenter on each get, taking one value from each of four providers and
 * then running the members injector on the result. create and the constructor take the same five
 * arguments; the static method only wraps the constructor.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;

import com.samsung.concierge.devices.domain.usecase.ViewSetUpUseCase;
import com.samsung.concierge.models.SetUpCard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SetupDetailPresenter_Factory implements Factory<SetupDetailPresenter> {
  /**
   * Runs after construction; injectMembers returns the same presenter it was given.
   */
  private final MembersInjector<SetupDetailPresenter> setupDetailPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SetupDetailContract.View> setupDetailViewProvider;

  private final Provider<SetUpCard> setUpCardProvider;

  private final Provider<ViewSetUpUseCase> viewSetUpUseCaseProvider;

  public SetupDetailPresenter_Factory(
      MembersInjector<SetupDetailPresenter> setupDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<SetupDetailContract.View> setupDetailViewProvider,
      Provider<SetUpCard> setUpCardProvider,
      Provider<ViewSetUpUseCase> viewSetUpUseCaseProvider) {
    // Each assert checks its argument only when Java assertions are enabled.
    assert setupDetailPresenterMembersInjector != null;
    this.setupDetailPresenterMembersInjector = setupDetailPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert setupDetailViewProvider != null;
    this.setupDetailViewProvider = setupDetailViewProvider;
    assert setUpCardProvider != null;
    this.setUpCardProvider = setUpCardProvider;
    assert viewSetUpUseCaseProvider != null;
    this.viewSetUpUseCaseProvider = viewSetUpUseCaseProvider;
  }

  @Override
  public SetupDetailPresenter get() {
    // The providers are read in constructor-argument order: context, view, card, then use case.
    // The factory caches nothing, so each call builds a new presenter.
    return MembersInjectors.injectMembers(
        setupDetailPresenterMembersInjector,
        new SetupDetailPresenter(
            contextProvider.get(),
            setupDetailViewProvider.get(),
            setUpCardProvider.get(),
            viewSetUpUseCaseProvider.get()));
  }

  /**
   * Static entry point that builds this factory from the members injector and the four providers.
   */
  public static Factory<SetupDetailPresenter> create(
      MembersInjector<SetupDetailPresenter> setupDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<SetupDetailContract.View> setupDetailViewProvider,
      Provider<SetUpCard> setUpCardProvider,
      Provider<ViewSetUpUseCase> viewSetUpUseCaseProvider) {
    return new SetupDetailPresenter_Factory(
        setupDetailPresenterMembersInjector,
        contextProvider,
        setupDetailViewProvider,
        setUpCardProvider,
        viewSetUpUseCaseProvider);
  }
}
