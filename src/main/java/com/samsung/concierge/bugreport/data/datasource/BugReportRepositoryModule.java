/*
 * Provider method, called by its generated factory, that binds the BugReportDataSource interface
 * to BugReportRemoteDataSource by returning its argument unchanged.
 */
package com.samsung.concierge.bugreport.data.datasource;

import com.samsung.concierge.bugreport.data.datasource.remote.BugReportRemoteDataSource;

public class BugReportRepositoryModule {
    BugReportDataSource provideBugReportRemoteDataSource(BugReportRemoteDataSource bugReportRemoteDataSource) {
        return bugReportRemoteDataSource;
    }
}
