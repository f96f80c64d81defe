/*
 * Builds GetVocSupportedDevice for Dagger; being in the same package, it can call the use case's
 * package-private constructor. Each get call takes a repository from the provider, creates a new
 * use case, and runs the members injector on it before returning it.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetVocSupportedDevice_Factory implements Factory<GetVocSupportedDevice> {

    private final MembersInjector<GetVocSupportedDevice> getVocSupportedDeviceMembersInjector;
    private final Provider<BugReportRepository> bugReportRepositoryProvider;

    /**
     * The asserts guard against null dependencies only when assertions are enabled; create offers
     * a static path to this constructor.
     */
    public GetVocSupportedDevice_Factory(MembersInjector<GetVocSupportedDevice> getVocSupportedDeviceMembersInjector, Provider<BugReportRepository> bugReportRepositoryProvider) {
        assert getVocSupportedDeviceMembersInjector != null;
        this.getVocSupportedDeviceMembersInjector = getVocSupportedDeviceMembersInjector;
        assert bugReportRepositoryProvider != null;
        this.bugReportRepositoryProvider = bugReportRepositoryProvider;
    }

    @Override
    public GetVocSupportedDevice get() {
        return MembersInjectors.injectMembers(getVocSupportedDeviceMembersInjector,
        new GetVocSupportedDevice(bugReportRepositoryProvider.get()));
    }

    public static Factory<GetVocSupportedDevice> create(MembersInjector<GetVocSupportedDevice> getVocSupportedDeviceMembersInjector, Provider<BugReportRepository> bugReportRepositoryProvider) {
        return new GetVocSupportedDevice_Factory(getVocSupportedDeviceMembersInjector, bugReportRepositoryProvider);
    }
}
