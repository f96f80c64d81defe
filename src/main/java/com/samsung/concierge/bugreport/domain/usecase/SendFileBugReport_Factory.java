/*
 * Creates SendFileBugReport instances for dependency injection. Each get call takes a repository
 * from its provider and builds a new use case, then hands it to the members injector before
 * returning it.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendFileBugReport_Factory implements Factory<SendFileBugReport> {
  private final MembersInjector<SendFileBugReport> sendFileBugReportMembersInjector;
  private final Provider<BugReportRepository> bugReportRepositoryProvider;

  public SendFileBugReport_Factory(
      MembersInjector<SendFileBugReport> sendFileBugReportMembersInjector,
      Provider<BugReportRepository> bugReportRepositoryProvider) {
    // These asserts only run with JVM assertions enabled, so without them a null argument surfaces
    // later, in get.
    assert sendFileBugReportMembersInjector != null;
    this.sendFileBugReportMembersInjector = sendFileBugReportMembersInjector;
    assert bugReportRepositoryProvider != null;
    this.bugReportRepositoryProvider = bugReportRepositoryProvider;
  }

  @Override
  public SendFileBugReport get() {
    // A fresh use case and a fresh provider lookup happen on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        sendFileBugReportMembersInjector,
        new SendFileBugReport(bugReportRepositoryProvider.get()));
  }

  /**
   * Static entry point with the same effect as the public constructor.
   */
  public static Factory<SendFileBugReport> create(
      MembersInjector<SendFileBugReport> sendFileBugReportMembersInjector,
      Provider<BugReportRepository> bugReportRepositoryProvider) {
    return new SendFileBugReport_Factory(
        sendFileBugReportMembersInjector, bugReportRepositoryProvider);
  }
}
