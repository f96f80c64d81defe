/*
 * Builds an AppointmentDetailPresenter from nine providers and then runs a members injector over
 * the new instance. The component passes the providers to create, which only stores them. Nothing
 * is fetched until get, and each get asks every provider again and constructs a new presenter. The
 * set of providers is fixed for the life of the factory.
 */
package com.samsung.concierge.supports.appointment.detail;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.supports.usecase.CreateBookingUseCase;
import com.samsung.concierge.supports.usecase.DeleteBookingUseCase;
import com.samsung.concierge.supports.usecase.GetBookingTimeSlotsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppointmentDetailPresenter_Factory implements Factory<AppointmentDetailPresenter> {
  /**
   * Applied after the constructor returns, so whatever it fills on the presenter sees a fully
   * constructed object.
   */
  private final MembersInjector<AppointmentDetailPresenter> appointmentDetailPresenterMembersInjector;
  /**
   * Each provider below is called once per get, so a provider that builds new objects gives every
   * presenter its own instance of that dependency.
   */
  private final Provider<Context> contextProvider;
  private final Provider<AppointmentDetailContract.View> viewProvider;
  private final Provider<Booking> bookingProvider;
  private final Provider<Boolean> isConfirmPageProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;
  private final Provider<Navigation> navigationProvider;
  private final Provider<GetBookingTimeSlotsUseCase> getBookingTimeSlotsUseCaseProvider;
  private final Provider<DeleteBookingUseCase> deleteBookingUseCaseProvider;
  private final Provider<CreateBookingUseCase> createBookingUseCaseProvider;

  /**
   * The asserts only fire when the JVM runs with assertions enabled. Otherwise a null provider is
   * stored and fails with a NullPointerException at the first get.
   */
  public AppointmentDetailPresenter_Factory(
      MembersInjector<AppointmentDetailPresenter> appointmentDetailPresenterMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<AppointmentDetailContract.View> viewProvider, 
      Provider<Booking> bookingProvider, 
      Provider<Boolean> isConfirmPageProvider, 
      Provider<IConciergeCache> conciergeCacheProvider, 
      Provider<Navigation> navigationProvider, 
      Provider<GetBookingTimeSlotsUseCase> getBookingTimeSlotsUseCaseProvider, 
      Provider<DeleteBookingUseCase> deleteBookingUseCaseProvider, 
      Provider<CreateBookingUseCase> createBookingUseCaseProvider) {  
    assert appointmentDetailPresenterMembersInjector != null;
    this.appointmentDetailPresenterMembersInjector = appointmentDetailPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert bookingProvider != null;
    this.bookingProvider = bookingProvider;
    assert isConfirmPageProvider != null;
    this.isConfirmPageProvider = isConfirmPageProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert getBookingTimeSlotsUseCaseProvider != null;
    this.getBookingTimeSlotsUseCaseProvider = getBookingTimeSlotsUseCaseProvider;
    assert deleteBookingUseCaseProvider != null;
    this.deleteBookingUseCaseProvider = deleteBookingUseCaseProvider;
    assert createBookingUseCaseProvider != null;
    this.createBookingUseCaseProvider = createBookingUseCaseProvider;
  }

  @Override
  public AppointmentDetailPresenter get() {  
    // Java evaluates the arguments left to right, so the context provider is asked first and the
    // create-booking provider last. A provider that throws stops construction before the injector
    // runs. injectMembers hands back the same presenter after injecting it.
    return MembersInjectors.injectMembers(
        appointmentDetailPresenterMembersInjector, new AppointmentDetailPresenter(
            contextProvider.get(), 
            viewProvider.get(), 
            bookingProvider.get(), 
            isConfirmPageProvider.get(), 
            conciergeCacheProvider.get(), 
            navigationProvider.get(), 
            getBookingTimeSlotsUseCaseProvider.get(), 
            deleteBookingUseCaseProvider.get(), 
            createBookingUseCaseProvider.get()));
  }

  /**
   * Static entry point used by the component. It matches calling the constructor and does no work
   * beyond storing the providers.
   */
  public static Factory<AppointmentDetailPresenter> create(
      MembersInjector<AppointmentDetailPresenter> appointmentDetailPresenterMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<AppointmentDetailContract.View> viewProvider, 
      Provider<Booking> bookingProvider, 
      Provider<Boolean> isConfirmPageProvider, 
      Provider<IConciergeCache> conciergeCacheProvider, 
      Provider<Navigation> navigationProvider, 
      Provider<GetBookingTimeSlotsUseCase> getBookingTimeSlotsUseCaseProvider, 
      Provider<DeleteBookingUseCase> deleteBookingUseCaseProvider, 
      Provider<CreateBookingUseCase> createBookingUseCaseProvider) {  
    return new AppointmentDetailPresenter_Factory(
        appointmentDetailPresenterMembersInjector, 
        contextProvider, 
        viewProvider, 
        bookingProvider, 
        isConfirmPageProvider, 
        conciergeCacheProvider, 
        navigationProvider, 
        getBookingTimeSlotsUseCaseProvider, 
        deleteBookingUseCaseProvider, 
        createBookingUseCaseProvider);
  }
}
