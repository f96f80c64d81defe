/*
 * Implements the bug report operations over the network. VOC calls go through VocService's API,
 * the two OAuth calls through its session API, and the supported device list through EmailService.
 * Create, list and detail requests are lifted through an ApiErrorOperator built from the shared
 * Gson, while the other calls return the service Observable as is. Only the detail call reshapes
 * its result, turning a list response into a single VOC.
 */
package com.samsung.concierge.bugreport.data.datasource.remote;

import com.google.gson.Gson;
import com.samsung.concierge.bugreport.data.datasource.BugReportDataSource;
import com.samsung.concierge.data.net.EmailService;
import com.samsung.concierge.data.net.VocService;
import com.samsung.concierge.models.CompoundRequestX;
import com.samsung.concierge.models.CreateBugReportResponse;
import com.samsung.concierge.models.SendFileResponse;
import com.samsung.concierge.models.VOC;
import com.samsung.concierge.models.VocOAuthRefreshRequest;
import com.samsung.concierge.models.VocOAuthRequest;
import com.samsung.concierge.models.VocOAuthToken;
import com.samsung.concierge.models.VocRating;
import com.samsung.concierge.models.VocSupportedDevice;
import com.samsung.concierge.rx.operators.ApiErrorOperator;
import com.samsung.concierge.rx.operators.Operators;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class BugReportRemoteDataSource implements BugReportDataSource {

    private VocService mVocService;
    private EmailService mEmailService;
    /**
     * All three fields are set once in the constructor and never reassigned here; gson is used
     * only to build the error operator.
     */
    private Gson gson;

    /**
     * Package-private; instances come from BugReportRemoteDataSource_Factory, which supplies all
     * three dependencies.
     */
    BugReportRemoteDataSource(Gson gson, VocService vocService, EmailService emailService) {
        this.gson = gson;
        mVocService = vocService;
        mEmailService = emailService;
    }


    @Override
    public Observable<CreateBugReportResponse> createNewBugReport(CompoundRequestX compoundRequestX) {
        // The explicit type witness fixes the operator's T to the response type so that lift
        // compiles against this Observable.
        return mVocService.getVocApi().createNewBugReport(compoundRequestX).lift(this.<CreateBugReportResponse>apiErrorOperator());
    }

    @Override
    public Observable<SendFileResponse> sendFiles(String vocId, Map<String, RequestBody> parts, RequestBody data) {
        return mVocService.getVocApi().sendFiles(vocId, parts, data);
    }

    @Override
    public Observable<List<VOC>> getVocList(int page, int size, String[] types) {
        return mVocService.getVocApi().getVocList(page, size).lift(this.<List<VOC>>apiErrorOperator());
    }

    @Override
    public Observable<VOC> getVoc(long vocId) {
        // The detail endpoint answers with a list. After the error operator, switchMap emits the
        // items one by one and firstOrDefault keeps only the first. A response of two VOCs yields
        // the first, and an empty list yields null rather than an error.
        return mVocService.getVocApi().getVocDetail(vocId).lift(this.<List<VOC>>apiErrorOperator())
                .switchMap(vocs -> Observable.from(vocs)).firstOrDefault(null);
    }

    @Override
    public Observable<Object> rateVoc(long vocId, VocRating rating) {
        return mVocService.getVocApi().rateVoc(vocId, rating);
    }

    @Override
    public Observable<Object> updateVoc(long vocId) {
        return mVocService.getVocApi().updateVocDetail(vocId);
    }

    @Override
    public Observable<List<VocSupportedDevice>> getVocSupportedDeviceList(String type) {
        return mEmailService.getEmailApi().getVocSupportedDevice(type);
    }

    @Override
    public Observable<VocOAuthToken> getNewOAuthToken(VocOAuthRequest token) {
        // The request is unpacked into seven separate arguments, and this positional order must
        // line up with the parameters of getOAuthToken.
        return mVocService.getVocApiSession().getOAuthToken(token.getGrant_type(),
                token.getSa_guid(),
                token.getSa_url(),
                token.getSa_token(),
                token.getSa_app_id(),
                token.getSa_auth(),
                token.getDvc_uuid());
    }

    @Override
    public Observable<VocOAuthToken> refreshOAuthToken(VocOAuthRefreshRequest request) {
        // Refresh sends only the grant type, sa_guid and refresh token, through the same session
        // API as the new-token call.
        return mVocService.getVocApiSession().refreshOAuthToken(request.getGrant_type(),
                request.getSa_guid(),
                request.getRefresh_token());
    }

    /**
     * Builds a new operator on each call from the shared Gson; being generic lets each caller pick
     * T to match its stream.
     */
    private <T> ApiErrorOperator<T> apiErrorOperator() {
        return Operators.apiError(gson);
    }
}
