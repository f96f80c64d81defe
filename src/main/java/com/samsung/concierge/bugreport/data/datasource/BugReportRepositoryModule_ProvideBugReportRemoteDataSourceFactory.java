/*
 * Produces the BugReportDataSource for injection. On each get() it takes a
 * BugReportRemoteDataSource from its provider, passes it through the module's provider method, and
 * rejects a null result.
 */
package com.samsung.concierge.bugreport.data.datasource;

import com.samsung.concierge.bugreport.data.datasource.remote.BugReportRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BugReportRepositoryModule_ProvideBugReportRemoteDataSourceFactory implements Factory<BugReportDataSource> {
  private final BugReportRepositoryModule module;
  private final Provider<BugReportRemoteDataSource> bugReportRemoteDataSourceProvider;

  public BugReportRepositoryModule_ProvideBugReportRemoteDataSourceFactory(BugReportRepositoryModule module, Provider<BugReportRemoteDataSource> bugReportRemoteDataSourceProvider) {  
    // These asserts run only when the JVM enables assertions; otherwise a null argument surfaces
    // later, at get().
    assert module != null;
    this.module = module;
    assert bugReportRemoteDataSourceProvider != null;
    this.bugReportRemoteDataSourceProvider = bugReportRemoteDataSourceProvider;
  }

  @Override 
  public BugReportDataSource get() {  
    // checkNotNull throws with this message if the module returns null, because the binding is not
    // marked nullable.
    return Preconditions.checkNotNull(
        module.provideBugReportRemoteDataSource(bugReportRemoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, returning the instance typed as Factory.
   */
  public static Factory<BugReportDataSource> create(BugReportRepositoryModule module, Provider<BugReportRemoteDataSource> bugReportRemoteDataSourceProvider) {  
    return new BugReportRepositoryModule_ProvideBugReportRemoteDataSourceFactory(module, bugReportRemoteDataSourceProvider);
  }
}
