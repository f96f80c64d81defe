/*
 * Builds a BugReportRepository for injection from the BugReportDataSource its provider supplies.
 * Each get() constructs a new repository, so any sharing depends on scoping outside this class.
 */
package com.samsung.concierge.bugreport.data.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BugReportRepository_Factory implements Factory<BugReportRepository> {
  private final Provider<BugReportDataSource> bugReportRemoteDataSourceProvider;

  public BugReportRepository_Factory(Provider<BugReportDataSource> bugReportRemoteDataSourceProvider) {  
    assert bugReportRemoteDataSourceProvider != null;
    this.bugReportRemoteDataSourceProvider = bugReportRemoteDataSourceProvider;
  }

  @Override 
  public BugReportRepository get() {  
    // Being in the same package lets this call the package-private constructor.
    return new BugReportRepository(bugReportRemoteDataSourceProvider.get());
  }

  public static Factory<BugReportRepository> create(Provider<BugReportDataSource> bugReportRemoteDataSourceProvider) {  
    return new BugReportRepository_Factory(bugReportRemoteDataSourceProvider);
  }
}
