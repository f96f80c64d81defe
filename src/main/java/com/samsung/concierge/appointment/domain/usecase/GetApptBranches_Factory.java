/*
 * Creates GetApptBranches for Dagger. create keeps a members injector and a repository provider,
 * and each get call constructs a new use case from the provider's repository and runs the injector
 * on it before returning it.
 */
package com.samsung.concierge.appointment.domain.usecase;

import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetApptBranches_Factory implements Factory<GetApptBranches> {
  private final MembersInjector<GetApptBranches> getApptBranchesMembersInjector;
  private final Provider<SGAppointmentRepository> appointmentRepositoryProvider;

  public GetApptBranches_Factory(MembersInjector<GetApptBranches> getApptBranchesMembersInjector, Provider<SGAppointmentRepository> appointmentRepositoryProvider) {  
    // These asserts only fire when assertions are enabled; without them a null value is kept and
    // the failure shows up in get.
    assert getApptBranchesMembersInjector != null;
    this.getApptBranchesMembersInjector = getApptBranchesMembersInjector;
    assert appointmentRepositoryProvider != null;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetApptBranches get() {  
    // The package-private constructor is reachable because this factory shares the use case's
    // package.
    return MembersInjectors.injectMembers(getApptBranchesMembersInjector, new GetApptBranches(appointmentRepositoryProvider.get()));
  }

  public static Factory<GetApptBranches> create(MembersInjector<GetApptBranches> getApptBranchesMembersInjector, Provider<SGAppointmentRepository> appointmentRepositoryProvider) {  
    return new GetApptBranches_Factory(getApptBranchesMembersInjector, appointmentRepositoryProvider);
  }
}
