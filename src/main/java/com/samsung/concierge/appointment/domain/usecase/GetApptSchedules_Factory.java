/*
 * Produces GetApptSchedules for Dagger. A members injector and a repository provider are stored by
 * create. Each get call pulls a repository from the provider, builds a new use case with it and
 * passes that instance through the injector before returning it.
 */
package com.samsung.concierge.appointment.domain.usecase;

import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetApptSchedules_Factory implements Factory<GetApptSchedules> {
  private final MembersInjector<GetApptSchedules> getApptSchedulesMembersInjector;
  private final Provider<SGAppointmentRepository> appointmentRepositoryProvider;

  public GetApptSchedules_Factory(MembersInjector<GetApptSchedules> getApptSchedulesMembersInjector, Provider<SGAppointmentRepository> appointmentRepositoryProvider) {  
    // Null checks here depend on assertions being enabled; when they are off, a null reaches get
    // and fails there instead.
    assert getApptSchedulesMembersInjector != null;
    this.getApptSchedulesMembersInjector = getApptSchedulesMembersInjector;
    assert appointmentRepositoryProvider != null;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetApptSchedules get() {  
    return MembersInjectors.injectMembers(getApptSchedulesMembersInjector, new GetApptSchedules(appointmentRepositoryProvider.get()));
  }

  public static Factory<GetApptSchedules> create(MembersInjector<GetApptSchedules> getApptSchedulesMembersInjector, Provider<SGAppointmentRepository> appointmentRepositoryProvider) {  
    return new GetApptSchedules_Factory(getApptSchedulesMembersInjector, appointmentRepositoryProvider);
  }
}
