/*
 * Builds BookAppointmentPresenter instances for Dagger from one provider for each constructor
 * argument. get takes a value from each provider in the constructor's order, builds the presenter,
 * runs the members injector on it, and returns the injected instance. create is a static shorthand
 * for the constructor. The constructor's asserts reject null arguments only when JVM assertions
 * are on; otherwise a null provider shows up later as a NullPointerException in get.
 */
package com.samsung.concierge.supports.appointment.book;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.supports.usecase.CreateBookingUseCase;
import com.samsung.concierge.supports.usecase.GetBookingReasonsUseCase;
import com.samsung.concierge.supports.usecase.GetBookingTimeSlotsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookAppointmentPresenter_Factory implements Factory<BookAppointmentPresenter> {
  /**
   * Runs after construction on every new presenter, before get returns it.
   */
  private final MembersInjector<BookAppointmentPresenter> bookAppointmentPresenterMembersInjector;

  /**
   * Supplies the context used for progress display and toasts.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the form view that the presenter reports results to.
   */
  private final Provider<BookAppointmentContract.View> viewProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<GetBookingReasonsUseCase> getBookingReasonsUseCaseProvider;

  private final Provider<GetBookingTimeSlotsUseCase> getBookingTimeSlotsUseCaseProvider;

  private final Provider<CreateBookingUseCase> createBookingUseCaseProvider;

  public BookAppointmentPresenter_Factory(
      MembersInjector<BookAppointmentPresenter> bookAppointmentPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BookAppointmentContract.View> viewProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<Navigation> navigationProvider,
      Provider<GetBookingReasonsUseCase> getBookingReasonsUseCaseProvider,
      Provider<GetBookingTimeSlotsUseCase> getBookingTimeSlotsUseCaseProvider,
      Provider<CreateBookingUseCase> createBookingUseCaseProvider) {
    // These checks are skipped entirely unless the JVM runs with assertions enabled.
    assert bookAppointmentPresenterMembersInjector != null;
    this.bookAppointmentPresenterMembersInjector = bookAppointmentPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert getBookingReasonsUseCaseProvider != null;
    this.getBookingReasonsUseCaseProvider = getBookingReasonsUseCaseProvider;
    assert getBookingTimeSlotsUseCaseProvider != null;
    this.getBookingTimeSlotsUseCaseProvider = getBookingTimeSlotsUseCaseProvider;
    assert createBookingUseCaseProvider != null;
    this.createBookingUseCaseProvider = createBookingUseCaseProvider;
  }

  @Override
  public BookAppointmentPresenter get() {
    // The provider values are passed in the order context, view, cache, navigation, reasons,
    // slots, create, matching the presenter's constructor. A fresh presenter is built on each
    // call, and each provider decides whether its own value is shared.
    return MembersInjectors.injectMembers(
        bookAppointmentPresenterMembersInjector,
        new BookAppointmentPresenter(
            contextProvider.get(),
            viewProvider.get(),
            conciergeCacheProvider.get(),
            navigationProvider.get(),
            getBookingReasonsUseCaseProvider.get(),
            getBookingTimeSlotsUseCaseProvider.get(),
            createBookingUseCaseProvider.get()));
  }

  /**
   * Same result as the constructor; gives callers one static entry point.
   */
  public static Factory<BookAppointmentPresenter> create(
      MembersInjector<BookAppointmentPresenter> bookAppointmentPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BookAppointmentContract.View> viewProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<Navigation> navigationProvider,
      Provider<GetBookingReasonsUseCase> getBookingReasonsUseCaseProvider,
      Provider<GetBookingTimeSlotsUseCase> getBookingTimeSlotsUseCaseProvider,
      Provider<CreateBookingUseCase> createBookingUseCaseProvider) {
    return new BookAppointmentPresenter_Factory(
        bookAppointmentPresenterMembersInjector,
        contextProvider,
        viewProvider,
        conciergeCacheProvider,
        navigationProvider,
        getBookingReasonsUseCaseProvider,
        getBookingTimeSlotsUseCaseProvider,
        createBookingUseCaseProvider);
  }
}
