/*
 * Passes every bug report call straight to one wrapped BugReportDataSource and returns its
 * Observable unchanged, adding no caching, mapping or error handling. The wrapped source is fixed
 * at construction. Through BugReportRepository_Factory and the module's provider method it is the
 * BugReportRemoteDataSource, so callers work against the interface while requests go to the
 * network services.
 */
package com.samsung.concierge.bugreport.data.datasource;

import com.samsung.concierge.models.CompoundRequestX;
import com.samsung.concierge.models.CreateBugReportResponse;
import com.samsung.concierge.models.SendFileResponse;
import com.samsung.concierge.models.VOC;
import com.samsung.concierge.models.VocOAuthRefreshRequest;
import com.samsung.concierge.models.VocOAuthRequest;
import com.samsung.concierge.models.VocOAuthToken;
import com.samsung.concierge.models.VocRating;
import com.samsung.concierge.models.VocSupportedDevice;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class BugReportRepository implements BugReportDataSource {

    /**
     * The only state; being final, every method delegates to the same instance for the
     * repository's lifetime.
     */
    private final BugReportDataSource mBugReportRemoteDataSource;

    /**
     * Package-private, so outside this package instances come from BugReportRepository_Factory.
     * The argument is stored without a null check, so a null would fail at the first delegated
     * call.
     */
    BugReportRepository(BugReportDataSource bugReportRemoteDataSource) {
        mBugReportRemoteDataSource = bugReportRemoteDataSource;
    }

    @Override
    public Observable<CreateBugReportResponse> createNewBugReport(CompoundRequestX compoundRequestX) {
        return mBugReportRemoteDataSource.createNewBugReport(compoundRequestX);
    }

    @Override
    public Observable<SendFileResponse> sendFiles(String vocId, Map<String, RequestBody> images, RequestBody logs) {
        return mBugReportRemoteDataSource.sendFiles(vocId, images, logs);
    }

    @Override
    public Observable<List<VOC>> getVocList(int page, int size, String[] types) {
        return mBugReportRemoteDataSource.getVocList(page, size, types);
    }

    @Override
    public Observable<VOC> getVoc(long vocId) {
        return mBugReportRemoteDataSource.getVoc(vocId);
    }

    @Override
    public Observable<Object> rateVoc(long vocId, VocRating rating) {
        return mBugReportRemoteDataSource.rateVoc(vocId, rating);
    }

    @Override
    public Observable<Object> updateVoc(long vocId) {
        return mBugReportRemoteDataSource.updateVoc(vocId);
    }

    @Override
    public Observable<List<VocSupportedDevice>> getVocSupportedDeviceList(String type) {
        return mBugReportRemoteDataSource.getVocSupportedDeviceList(type);
    }

    /**
     * The argument is a request object despite its name; the token arrives in the returned
     * Observable.
     */
    @Override
    public Observable<VocOAuthToken> getNewOAuthToken(VocOAuthRequest token) {
        return mBugReportRemoteDataSource.getNewOAuthToken(token);
    }

    @Override
    public Observable<VocOAuthToken> refreshOAuthToken(VocOAuthRefreshRequest request) {
        return mBugReportRemoteDataSource.refreshOAuthToken(request);
    }
}
