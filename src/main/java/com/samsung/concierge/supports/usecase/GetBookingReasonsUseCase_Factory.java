/*
 * Dagger factory that supplies GetBookingReasonsUseCase. On each get() it obtains an
 * AppointmentRepository from the provider, constructs a new use case around it and passes the
 * result through the members injector. It returns that injected object. create is a static helper
 * that calls the constructor with the same two arguments.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetBookingReasonsUseCase_Factory implements Factory<GetBookingReasonsUseCase> {
  private final MembersInjector<GetBookingReasonsUseCase> getBookingReasonsUseCaseMembersInjector;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public GetBookingReasonsUseCase_Factory(
      MembersInjector<GetBookingReasonsUseCase> getBookingReasonsUseCaseMembersInjector,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert getBookingReasonsUseCaseMembersInjector != null;
    this.getBookingReasonsUseCaseMembersInjector = getBookingReasonsUseCaseMembersInjector;
    assert appointmentRepositoryProvider != null;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetBookingReasonsUseCase get() {
    // The use case is constructed before injection, and the repository is requested anew on every
    // call.
    return MembersInjectors.injectMembers(
        getBookingReasonsUseCaseMembersInjector,
        new GetBookingReasonsUseCase(appointmentRepositoryProvider.get()));
  }

  public static Factory<GetBookingReasonsUseCase> create(
      MembersInjector<GetBookingReasonsUseCase> getBookingReasonsUseCaseMembersInjector,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new GetBookingReasonsUseCase_Factory(getBookingReasonsUseCaseMembersInjector, appointmentRepositoryProvider);
  }
}
