/*
 * Dagger factory producing DeleteBookingUseCase. Each get() asks the provider for an
 * AppointmentRepository, constructs a new use case with it and passes that object through the
 * members injector. It returns the injected instance. The static create method only wraps the
 * constructor.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteBookingUseCase_Factory implements Factory<DeleteBookingUseCase> {
  private final MembersInjector<DeleteBookingUseCase> deleteBookingUseCaseMembersInjector;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public DeleteBookingUseCase_Factory(
      MembersInjector<DeleteBookingUseCase> deleteBookingUseCaseMembersInjector,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    // These null checks run only when assertions are enabled on the JVM.
    assert deleteBookingUseCaseMembersInjector != null;
    this.deleteBookingUseCaseMembersInjector = deleteBookingUseCaseMembersInjector;
    assert appointmentRepositoryProvider != null;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public DeleteBookingUseCase get() {
    // The repository is fetched on each call, so the provider's own scoping decides whether use
    // cases share one repository.
    return MembersInjectors.injectMembers(
        deleteBookingUseCaseMembersInjector,
        new DeleteBookingUseCase(appointmentRepositoryProvider.get()));
  }

  public static Factory<DeleteBookingUseCase> create(
      MembersInjector<DeleteBookingUseCase> deleteBookingUseCaseMembersInjector,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new DeleteBookingUseCase_Factory(deleteBookingUseCaseMembersInjector, appointmentRepositoryProvider);
  }
}
