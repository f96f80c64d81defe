/*
 * Dagger factory for RateVoc. get pulls a repository from its provider, constructs a fresh
 * RateVoc, runs the members injector over it and returns it. create is a static wrapper around the
 * constructor.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RateVoc_Factory implements Factory<RateVoc> {

    private final MembersInjector<RateVoc> rateVocMembersInjector;
    private final Provider<BugReportRepository> bugReportRepositoryProvider;

    /**
     * Each dependency is checked with assert, so a null fails here only when the JVM runs with
     * assertions enabled.
     */
    public RateVoc_Factory(MembersInjector<RateVoc> rateVocMembersInjector, Provider<BugReportRepository> bugReportRepositoryProvider) {

        assert rateVocMembersInjector != null;
        this.rateVocMembersInjector = rateVocMembersInjector;
        assert bugReportRepositoryProvider != null;
        this.bugReportRepositoryProvider = bugReportRepositoryProvider;
    }


    @Override
    public RateVoc get() {
        return MembersInjectors.injectMembers(rateVocMembersInjector,
        new RateVoc(bugReportRepositoryProvider.get()));
    }

    public static Factory<RateVoc> create(MembersInjector<RateVoc> rateVocMembersInjector, Provider<BugReportRepository> bugReportRepositoryProvider) {
        return new RateVoc_Factory(rateVocMembersInjector, bugReportRepositoryProvider);
    }
}
