/*
 * Builds CancelApptSchedule instances for Dagger. create stores a members injector and a
 * repository provider. Each get call asks the provider for a repository, constructs a new use case
 * with it and runs the members injector on that instance before returning it.
 */
package com.samsung.concierge.appointment.domain.usecase;

import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelApptSchedule_Factory implements Factory<CancelApptSchedule> {
  private final MembersInjector<CancelApptSchedule> cancelApptScheduleMembersInjector;
  private final Provider<SGAppointmentRepository> appointmentRepositoryProvider;

  public CancelApptSchedule_Factory(MembersInjector<CancelApptSchedule> cancelApptScheduleMembersInjector, Provider<SGAppointmentRepository> appointmentRepositoryProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get.
    assert cancelApptScheduleMembersInjector != null;
    this.cancelApptScheduleMembersInjector = cancelApptScheduleMembersInjector;
    assert appointmentRepositoryProvider != null;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public CancelApptSchedule get() {  
    return MembersInjectors.injectMembers(cancelApptScheduleMembersInjector, new CancelApptSchedule(appointmentRepositoryProvider.get()));
  }

  public static Factory<CancelApptSchedule> create(MembersInjector<CancelApptSchedule> cancelApptScheduleMembersInjector, Provider<SGAppointmentRepository> appointmentRepositoryProvider) {  
    return new CancelApptSchedule_Factory(cancelApptScheduleMembersInjector, appointmentRepositoryProvider);
  }
}
