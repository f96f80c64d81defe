/*
 * Creates UpdateVoc instances for dependency injection. Each get call builds a new UpdateVoc from
 * the repository provider, then passes it through the members injector before returning it.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateVoc_Factory implements Factory<UpdateVoc> {
  private final MembersInjector<UpdateVoc> updateVocMembersInjector;
  private final Provider<BugReportRepository> bugReportRepositoryProvider;

  public UpdateVoc_Factory(
      MembersInjector<UpdateVoc> updateVocMembersInjector,
      Provider<BugReportRepository> bugReportRepositoryProvider) {
    // These asserts only run when assertions are enabled, so a null argument may otherwise fail
    // later, in get.
    assert updateVocMembersInjector != null;
    this.updateVocMembersInjector = updateVocMembersInjector;
    assert bugReportRepositoryProvider != null;
    this.bugReportRepositoryProvider = bugReportRepositoryProvider;
  }

  @Override
  public UpdateVoc get() {
    // Each call constructs a new use case, so callers never share an UpdateVoc through this
    // factory.
    return MembersInjectors.injectMembers(
        updateVocMembersInjector, new UpdateVoc(bugReportRepositoryProvider.get()));
  }

  /**
   * Static entry point with the same effect as the public constructor.
   */
  public static Factory<UpdateVoc> create(
      MembersInjector<UpdateVoc> updateVocMembersInjector,
      Provider<BugReportRepository> bugReportRepositoryProvider) {
    return new UpdateVoc_Factory(updateVocMembersInjector, bugReportRepositoryProvider);
  }
}
