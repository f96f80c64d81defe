/*
 * Supplies GetNewOAuthToken instances to Dagger. Every get call pulls a BugReportRepository from
 * its provider, constructs a new use case with it, and passes that use case through the members
 * injector before returning it. Nothing is cached, so two get calls yield two separate use cases.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetNewOAuthToken_Factory implements Factory<GetNewOAuthToken> {

    private final MembersInjector<GetNewOAuthToken> getNewOAuthTokenMembersInjector;
    private final Provider<BugReportRepository> bugReportRepositoryProvider;

    /**
     * The null checks are assert statements and run only when assertions are enabled; create is a
     * static shortcut to this constructor.
     */
    public GetNewOAuthToken_Factory(MembersInjector<GetNewOAuthToken> getNewOAuthTokenMembersInjector, Provider<BugReportRepository> bugReportRepositoryProvider) {
        assert getNewOAuthTokenMembersInjector != null;
        this.getNewOAuthTokenMembersInjector = getNewOAuthTokenMembersInjector;
        assert bugReportRepositoryProvider != null;
        this.bugReportRepositoryProvider = bugReportRepositoryProvider;
    }

    @Override
    public GetNewOAuthToken get() {
        return MembersInjectors.injectMembers(getNewOAuthTokenMembersInjector,
        new GetNewOAuthToken(bugReportRepositoryProvider.get()));
    }

    public static Factory<GetNewOAuthToken> create(MembersInjector<GetNewOAuthToken> getNewOAuthTokenMembersInjector, Provider<BugReportRepository> bugReportRepositoryProvider) {
        return new GetNewOAuthToken_Factory(getNewOAuthTokenMembersInjector, bugReportRepositoryProvider);
    }
}
