/*
 * Dagger factory for GetAusServiceCenterUseCase. get() pulls an AppointmentRepository from its
 * provider, constructs a new use case and runs the members injector over that object before
 * returning it, so no instance is reused between calls. create builds a factory from the same two
 * arguments the constructor takes.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAusServiceCenterUseCase_Factory implements Factory<GetAusServiceCenterUseCase> {
  private final MembersInjector<GetAusServiceCenterUseCase> getAusServiceCenterUseCaseMembersInjector;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public GetAusServiceCenterUseCase_Factory(
      MembersInjector<GetAusServiceCenterUseCase> getAusServiceCenterUseCaseMembersInjector,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    // These asserts reject null arguments only when the JVM has assertions enabled; otherwise a
    // null is stored.
    assert getAusServiceCenterUseCaseMembersInjector != null;
    this.getAusServiceCenterUseCaseMembersInjector = getAusServiceCenterUseCaseMembersInjector;
    assert appointmentRepositoryProvider != null;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetAusServiceCenterUseCase get() {
    // injectMembers hands back the same instance after injecting it.
    return MembersInjectors.injectMembers(
        getAusServiceCenterUseCaseMembersInjector,
        new GetAusServiceCenterUseCase(appointmentRepositoryProvider.get()));
  }

  public static Factory<GetAusServiceCenterUseCase> create(
      MembersInjector<GetAusServiceCenterUseCase> getAusServiceCenterUseCaseMembersInjector,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new GetAusServiceCenterUseCase_Factory(getAusServiceCenterUseCaseMembersInjector, appointmentRepositoryProvider);
  }
}
