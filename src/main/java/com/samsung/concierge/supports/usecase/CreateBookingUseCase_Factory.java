/*
 * Dagger factory that builds CreateBookingUseCase on demand. get() takes a repository from the
 * provider, constructs a fresh use case and runs the members injector over it before returning it,
 * so every call yields a new instance. create is a static shortcut to the constructor.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateBookingUseCase_Factory implements Factory<CreateBookingUseCase> {
  private final MembersInjector<CreateBookingUseCase> createBookingUseCaseMembersInjector;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public CreateBookingUseCase_Factory(
      MembersInjector<CreateBookingUseCase> createBookingUseCaseMembersInjector,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled.
    assert createBookingUseCaseMembersInjector != null;
    this.createBookingUseCaseMembersInjector = createBookingUseCaseMembersInjector;
    assert appointmentRepositoryProvider != null;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public CreateBookingUseCase get() {
    // Construction comes first, so the injector works on a fully built object.
    return MembersInjectors.injectMembers(
        createBookingUseCaseMembersInjector,
        new CreateBookingUseCase(appointmentRepositoryProvider.get()));
  }

  public static Factory<CreateBookingUseCase> create(
      MembersInjector<CreateBookingUseCase> createBookingUseCaseMembersInjector,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new CreateBookingUseCase_Factory(createBookingUseCaseMembersInjector, appointmentRepositoryProvider);
  }
}
