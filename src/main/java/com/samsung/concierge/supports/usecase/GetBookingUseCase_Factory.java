/*
 * Builds GetBookingUseCase instances for the injection graph. Each get() pulls an
 * AppointmentRepository from its provider, constructs a new use case with it, then runs the
 * members injector on that object before returning it. Nothing is cached here, so two get() calls
 * yield two separate use cases.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetBookingUseCase_Factory implements Factory<GetBookingUseCase> {
  private final MembersInjector<GetBookingUseCase> getBookingUseCaseMembersInjector;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public GetBookingUseCase_Factory(
      MembersInjector<GetBookingUseCase> getBookingUseCaseMembersInjector,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null
    // appointmentRepositoryProvider is stored and fails with a NullPointerException at the first
    // get().
    assert getBookingUseCaseMembersInjector != null;
    this.getBookingUseCaseMembersInjector = getBookingUseCaseMembersInjector;
    assert appointmentRepositoryProvider != null;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetBookingUseCase get() {
    return MembersInjectors.injectMembers(
        getBookingUseCaseMembersInjector,
        new GetBookingUseCase(appointmentRepositoryProvider.get()));
  }

  public static Factory<GetBookingUseCase> create(
      MembersInjector<GetBookingUseCase> getBookingUseCaseMembersInjector,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new GetBookingUseCase_Factory(
        getBookingUseCaseMembersInjector, appointmentRepositoryProvider);
  }
}
