/*
 * Requests a new OAuth token from the repository. RequestValues assembles a VocOAuthRequest when
 * it is constructed, from stored preference values and device data, and buildUseCaseObservable
 * sends that request and wraps each returned VocOAuthToken in a ResponseValue. Because the request
 * is built in the RequestValues constructor, the SA GUID and SA access token are read at that
 * moment. A RequestValues created before those stored values change still carries the old ones.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.models.VocOAuthRequest;
import com.samsung.concierge.models.VocOAuthToken;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.PreferencesUtil;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetNewOAuthToken extends
        UseCase<GetNewOAuthToken.RequestValues,
                GetNewOAuthToken.ResponseValue> {

    private BugReportRepository mBugReportRepository;
    public GetNewOAuthToken(BugReportRepository bugReportRepository){
        super(Schedulers.io());
        mBugReportRepository = bugReportRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        boolean forceUpdate = requestValues.mForceUpdate;
        // Each token the repository emits becomes one ResponseValue, and map passes errors through
        // unchanged.
        return mBugReportRepository.getNewOAuthToken(requestValues.mVocOAuthRequest)
                .map(new Func1<VocOAuthToken, ResponseValue>() {
                    @Override
                    public ResponseValue call(VocOAuthToken vocOAuthResponse) {
                        return new ResponseValue(vocOAuthResponse);
                    }
                });
    }

    public static class ResponseValue {
        private VocOAuthToken vocOAuthToken;

        public ResponseValue(VocOAuthToken vocOAuthResponse) {
            this.vocOAuthToken = vocOAuthResponse;
        }
        public VocOAuthToken getVocOAuthToken (){
            return vocOAuthToken;
        }
    }


    public static class RequestValues implements UseCase.RequestValues {
        private boolean mForceUpdate;

        private VocOAuthRequest mVocOAuthRequest;

        public RequestValues() {

            mVocOAuthRequest = createOAuthRequest();
        }

        /**
         * Gathers seven values in the order the VocOAuthRequest constructor takes them: the grant
         * type literal, SA GUID, SA URL, SA access token, SA app id, the authorization string from
         * DeviceUtil and the device UUID.
         */
        private VocOAuthRequest createOAuthRequest(){

            String grandType = "password";
            String saGuid = PreferencesUtil.getInstance().getSAGuid();
            String saUrl = "api.accounts.example";
            String saToken = PreferencesUtil.getInstance().getSAAccessToken();
            String saAppId = "YOUR_SA_APP_ID";
            String ssaAuth = DeviceUtil.getVocSaAuthorization();
            String UUID = DeviceUtil.getUUID();
            return  new VocOAuthRequest(grandType,saGuid,saUrl,saToken,saAppId,ssaAuth,UUID);
        }
    }
}
