/*
 * Supplies CreateApptSchedule objects to Dagger. The static create method captures a members
 * injector and a repository provider. Every get builds a fresh use case around the repository the
 * provider returns, then lets the injector fill that instance's injectable members before handing
 * it back.
 */
package com.samsung.concierge.appointment.domain.usecase;

import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateApptSchedule_Factory implements Factory<CreateApptSchedule> {
  private final MembersInjector<CreateApptSchedule> createApptScheduleMembersInjector;
  private final Provider<SGAppointmentRepository> appointmentRepositoryProvider;

  public CreateApptSchedule_Factory(MembersInjector<CreateApptSchedule> createApptScheduleMembersInjector, Provider<SGAppointmentRepository> appointmentRepositoryProvider) {  
    // With assertions disabled these checks are skipped, so a null injector or provider is only
    // noticed when get runs.
    assert createApptScheduleMembersInjector != null;
    this.createApptScheduleMembersInjector = createApptScheduleMembersInjector;
    assert appointmentRepositoryProvider != null;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public CreateApptSchedule get() {  
    return MembersInjectors.injectMembers(createApptScheduleMembersInjector, new CreateApptSchedule(appointmentRepositoryProvider.get()));
  }

  public static Factory<CreateApptSchedule> create(MembersInjector<CreateApptSchedule> createApptScheduleMembersInjector, Provider<SGAppointmentRepository> appointmentRepositoryProvider) {  
    return new CreateApptSchedule_Factory(createApptScheduleMembersInjector, appointmentRepositoryProvider);
  }
}
