/*
 * Declares the bug report operations as RxJava Observables. The operations are creating a report,
 * uploading its files, listing and fetching VOC entries, rating or updating one, listing supported
 * devices, and getting or refreshing an OAuth token. BugReportRepository implements it by
 * forwarding to another implementation. BugReportRemoteDataSource implements it by calling network
 * services. Callers depend only on this interface.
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

public interface BugReportDataSource {
    Observable<CreateBugReportResponse> createNewBugReport(CompoundRequestX compoundRequestX);
    Observable<SendFileResponse> sendFiles(String vocId, Map<String, RequestBody> images, RequestBody logs);
    Observable<List<VOC>> getVocList(int page, int size, String[] type);
    Observable<VOC> getVoc(long vocId);
    Observable<Object> rateVoc(long vocId, VocRating rating);
    Observable<Object> updateVoc(long vocId);
    Observable<List<VocSupportedDevice>> getVocSupportedDeviceList(String type);
    Observable<VocOAuthToken> getNewOAuthToken(VocOAuthRequest token);
    Observable<VocOAuthToken> refreshOAuthToken(VocOAuthRefreshRequest request);
}
