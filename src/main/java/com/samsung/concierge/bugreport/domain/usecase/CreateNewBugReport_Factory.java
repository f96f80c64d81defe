/*
 * Dagger-style factory for CreateNewBugReport that stores a members injector and a repository
 * provider. Each get call builds a fresh use case from the repository the provider returns, then
 * runs member injection on it before returning it. Nothing is cached between calls, and create is
 * a static wrapper around the constructor.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateNewBugReport_Factory implements Factory<CreateNewBugReport> {

    private final MembersInjector<CreateNewBugReport> createNewBugReportMembersInjector;
    private final Provider<BugReportRepository> bugReportRepositoryProvider;

    /**
     * These asserts reject null dependencies only when the JVM runs with assertions enabled;
     * otherwise a null is stored and a null provider fails later in get.
     */
    public CreateNewBugReport_Factory(MembersInjector<CreateNewBugReport> createNewBugReportMembersInjector, Provider<BugReportRepository> bugReportRepositoryProvider) {
        assert createNewBugReportMembersInjector != null;
        this.createNewBugReportMembersInjector = createNewBugReportMembersInjector;
        assert bugReportRepositoryProvider != null;
        this.bugReportRepositoryProvider = bugReportRepositoryProvider;
    }

    @Override
    public CreateNewBugReport get() {
        return MembersInjectors.injectMembers(createNewBugReportMembersInjector,
        new CreateNewBugReport(bugReportRepositoryProvider.get()));
  }

  public static Factory<CreateNewBugReport> create(MembersInjector<CreateNewBugReport> createNewBugReportMembersInjector, Provider<BugReportRepository> bugReportRepositoryProvider) {
      return new CreateNewBugReport_Factory(createNewBugReportMembersInjector, bugReportRepositoryProvider);
  }
}
