/*
 * Builds an OAuth token refresh request and sends it through the bug-report repository, wrapping
 * each returned token in a ResponseValue on the RxJava io scheduler given to the UseCase base. The
 * constructor stores the cache in a static field that RequestValues reads while it is being built.
 * A RefreshOAuthToken must therefore exist before any RequestValues is created, or reading the
 * still-null static cache throws a NullPointerException.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.VocOAuthRefreshRequest;
import com.samsung.concierge.models.VocOAuthToken;
import com.samsung.concierge.util.PreferencesUtil;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Refresh the OAuth token.
 */
public class RefreshOAuthToken extends UseCase<RefreshOAuthToken.RequestValues, RefreshOAuthToken.ResponseValue> {
    private BugReportRepository mBugReportRepository;

    /**
     * Static so the nested RequestValues can reach the cache without a use case reference; each
     * new RefreshOAuthToken overwrites it with its own cache.
     */
    public static IConciergeCache mConciergeCache;

    public static class ResponseValue {
        private VocOAuthToken vocOAuthToken;

        public ResponseValue(VocOAuthToken vocOAuthToken) {
            this.vocOAuthToken = vocOAuthToken;
        }
    }

    /**
     * Package-private, so instances come from RefreshOAuthToken_Factory or other code in this
     * package.
     */
    RefreshOAuthToken(BugReportRepository bugReportRepository,
                      IConciergeCache iConciergeCache) {
        super(Schedulers.io());
        mBugReportRepository = bugReportRepository;
        mConciergeCache = iConciergeCache;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        boolean forceUpdate = requestValues.mForceUpdate;
        // Maps the repository's stream one to one: each emitted token becomes one ResponseValue,
        // and any error from the repository reaches subscribers unchanged.
        return mBugReportRepository.refreshOAuthToken(requestValues.mVocOAuthRefreshRequest)
                .map(new Func1<VocOAuthToken, ResponseValue>() {
                    @Override
                    public ResponseValue call(VocOAuthToken vocOAuthToken) {
                        return new ResponseValue(vocOAuthToken);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {
        private boolean mForceUpdate;
        private VocOAuthRefreshRequest mVocOAuthRefreshRequest;

        /**
         * The request is fixed here, so it carries the refresh token cached at construction; a
         * token cached later needs a new RequestValues.
         */
        public RequestValues() {
            mVocOAuthRefreshRequest = createRefreshTokenRequest();
        }

        private VocOAuthRefreshRequest createRefreshTokenRequest() {
            String grandType = "refresh_token";
            // The SA guid from preferences and the cached token's refresh token are both read now,
            // at construction time.
            String SAGuid = PreferencesUtil.getInstance().getSAGuid();
            VocOAuthRefreshRequest vocOAuthRefreshRequest =
                    new VocOAuthRefreshRequest(grandType, SAGuid, RefreshOAuthToken.mConciergeCache.getVocOAuthToken().getRefresToken());
            mVocOAuthRefreshRequest = vocOAuthRefreshRequest;
            return mVocOAuthRefreshRequest;
        }
    }
}
