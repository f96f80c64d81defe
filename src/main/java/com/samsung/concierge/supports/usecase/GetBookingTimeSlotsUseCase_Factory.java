/*
 * Dagger factory creating GetBookingTimeSlotsUseCase. Each get() requests an AppointmentRepository
 * from the provider, builds a new use case with it and runs the members injector on that object
 * before returning it. create is a static entry point that wraps the constructor.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetBookingTimeSlotsUseCase_Factory implements Factory<GetBookingTimeSlotsUseCase> {
  private final MembersInjector<GetBookingTimeSlotsUseCase> getBookingTimeSlotsUseCaseMembersInjector;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public GetBookingTimeSlotsUseCase_Factory(
      MembersInjector<GetBookingTimeSlotsUseCase> getBookingTimeSlotsUseCaseMembersInjector,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    // These assertions run only when the JVM has them enabled.
    assert getBookingTimeSlotsUseCaseMembersInjector != null;
    this.getBookingTimeSlotsUseCaseMembersInjector = getBookingTimeSlotsUseCaseMembersInjector;
    assert appointmentRepositoryProvider != null;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetBookingTimeSlotsUseCase get() {
    // Constructed first, then injected; injectMembers returns the same object it was given.
    return MembersInjectors.injectMembers(
        getBookingTimeSlotsUseCaseMembersInjector,
        new GetBookingTimeSlotsUseCase(appointmentRepositoryProvider.get()));
  }

  /**
   * Takes the same two arguments as the constructor and adds no logic of its own.
   */
  public static Factory<GetBookingTimeSlotsUseCase> create(
      MembersInjector<GetBookingTimeSlotsUseCase> getBookingTimeSlotsUseCaseMembersInjector,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new GetBookingTimeSlotsUseCase_Factory(getBookingTimeSlotsUseCaseMembersInjector, appointmentRepositoryProvider);
  }
}
