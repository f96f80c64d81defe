/*
 * Hands out GetApptServices for Dagger. create saves a members injector and a repository provider.
 * Each get constructs a new use case from whatever repository the provider returns, then runs the
 * injector on it and returns the same instance.
 */
package com.samsung.concierge.appointment.domain.usecase;

import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetApptServices_Factory implements Factory<GetApptServices> {
  private final MembersInjector<GetApptServices> getApptServicesMembersInjector;
  private final Provider<SGAppointmentRepository> appointmentRepositoryProvider;

  public GetApptServices_Factory(MembersInjector<GetApptServices> getApptServicesMembersInjector, Provider<SGAppointmentRepository> appointmentRepositoryProvider) {  
    // The asserts only execute with assertions enabled, so in a normal run a null argument is
    // accepted here and surfaces in get.
    assert getApptServicesMembersInjector != null;
    this.getApptServicesMembersInjector = getApptServicesMembersInjector;
    assert appointmentRepositoryProvider != null;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetApptServices get() {  
    return MembersInjectors.injectMembers(getApptServicesMembersInjector, new GetApptServices(appointmentRepositoryProvider.get()));
  }

  public static Factory<GetApptServices> create(MembersInjector<GetApptServices> getApptServicesMembersInjector, Provider<SGAppointmentRepository> appointmentRepositoryProvider) {  
    return new GetApptServices_Factory(getApptServicesMembersInjector, appointmentRepositoryProvider);
  }
}
