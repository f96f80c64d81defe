/*
 * Builds GetAvailableSchedules objects for Dagger. Each get() asks the provider for an
 * SGAppointmentRepository and passes it to the constructor. It then hands the new object to the
 * members injector, so any field injection runs after construction. create is a static shortcut
 * for the constructor.
 */
package com.samsung.concierge.appointment.domain.usecase;

import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAvailableSchedules_Factory implements Factory<GetAvailableSchedules> {
  private final MembersInjector<GetAvailableSchedules> getAvailableSchedulesMembersInjector;

  private final Provider<SGAppointmentRepository> appointmentRepositoryProvider;

  public GetAvailableSchedules_Factory(
      MembersInjector<GetAvailableSchedules> getAvailableSchedulesMembersInjector,
      Provider<SGAppointmentRepository> appointmentRepositoryProvider) {
    // The asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored without a check.
    assert getAvailableSchedulesMembersInjector != null;
    this.getAvailableSchedulesMembersInjector = getAvailableSchedulesMembersInjector;
    assert appointmentRepositoryProvider != null;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetAvailableSchedules get() {
    // Construction comes first so the repository is in place before the injector touches the
    // object; the value injectMembers returns is what get() hands back.
    return MembersInjectors.injectMembers(
        getAvailableSchedulesMembersInjector,
        new GetAvailableSchedules(appointmentRepositoryProvider.get()));
  }

  public static Factory<GetAvailableSchedules> create(
      MembersInjector<GetAvailableSchedules> getAvailableSchedulesMembersInjector,
      Provider<SGAppointmentRepository> appointmentRepositoryProvider) {
    return new GetAvailableSchedules_Factory(
        getAvailableSchedulesMembersInjector, appointmentRepositoryProvider);
  }
}
