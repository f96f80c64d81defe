/*
 * Dagger factory for GetVocList. On every call, get constructs a new use case around the
 * repository from its provider, runs the members injector over it and returns the result. create
 * is a static wrapper around the constructor.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetVocList_Factory implements Factory<GetVocList> {

    private final MembersInjector<GetVocList> getVocListMembersInjector;
    private final Provider<BugReportRepository> bugReportRepositoryProvider;

    /**
     * Both dependencies are null-checked only by assert, which the JVM skips unless assertions are
     * enabled.
     */
    public GetVocList_Factory(MembersInjector<GetVocList> getVocListMembersInjector, Provider<BugReportRepository> bugReportRepositoryProvider) {
        assert getVocListMembersInjector != null;
        this.getVocListMembersInjector = getVocListMembersInjector;
        assert bugReportRepositoryProvider != null;
        this.bugReportRepositoryProvider = bugReportRepositoryProvider;
    }


    @Override
    public GetVocList get() {
        return MembersInjectors.injectMembers(getVocListMembersInjector,
        new GetVocList(bugReportRepositoryProvider.get()));
    }

    public static Factory<GetVocList> create(MembersInjector<GetVocList> getVocListMembersInjector, Provider<BugReportRepository> bugReportRepositoryProvider) {
        return new GetVocList_Factory(getVocListMembersInjector, bugReportRepositoryProvider);
    }
}
