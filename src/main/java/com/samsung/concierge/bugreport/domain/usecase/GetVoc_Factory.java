/*
 * Dagger factory for GetVoc. Each get call asks the repository provider for a BugReportRepository,
 * builds a new GetVoc with it, applies the members injector and returns that instance, so no
 * instance is shared between calls.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetVoc_Factory implements Factory<GetVoc> {

    private final MembersInjector<GetVoc> getVocMembersInjector;
    private final Provider<BugReportRepository> bugReportRepositoryProvider;

    /**
     * Null dependencies pass through silently unless assertions are enabled; create simply calls
     * this constructor.
     */
    public GetVoc_Factory(MembersInjector<GetVoc> getVocMembersInjector, Provider<BugReportRepository> bugReportRepositoryProvider) {

        assert getVocMembersInjector != null;
        this.getVocMembersInjector = getVocMembersInjector;
        assert bugReportRepositoryProvider != null;
        this.bugReportRepositoryProvider = bugReportRepositoryProvider;
    }

    @Override
    public GetVoc get() {
        return MembersInjectors.injectMembers(getVocMembersInjector,
        new GetVoc(bugReportRepositoryProvider.get()));
  }

    public static Factory<GetVoc> create(MembersInjector<GetVoc> getVocMembersInjector, Provider<BugReportRepository> bugReportRepositoryProvider) {
        return new GetVoc_Factory(getVocMembersInjector, bugReportRepositoryProvider);
  }
}
