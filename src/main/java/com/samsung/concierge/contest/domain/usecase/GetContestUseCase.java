/*
 * Loads a single contest from HomeRepository, chosen either by slug or by numeric id, and wraps
 * the Retrofit response in a ResponseValue. Callers build RequestValues with both keys, and
 * buildUseCaseObservable decides which one is passed to the repository.
 */
package com.samsung.concierge.contest.domain.usecase;

import android.text.TextUtils;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.models.Contest;

import retrofit2.Response;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetContestUseCase extends UseCase<GetContestUseCase.RequestValues, GetContestUseCase.ResponseValue> {

    private final HomeRepository mHomeRepository;

    GetContestUseCase(HomeRepository homeRepository) {
        // Hands RxJava's IO scheduler to the UseCase base constructor.
        super(Schedulers.io());
        mHomeRepository = homeRepository;
    }

    @Override
    protected Observable<GetContestUseCase.ResponseValue> buildUseCaseObservable(GetContestUseCase.RequestValues request) {

        // A non-empty slug wins. RequestValues(42, "summer") calls getContest(0, "summer"), while
        // RequestValues(42, null) or RequestValues(42, "") calls getContest(42, ""). Only one real
        // key is ever sent.
        if (!TextUtils.isEmpty(request.getSlugID())) {
            return mHomeRepository.getContest(0, request.getSlugID()).map(ResponseValue::new);

        } else {
            return mHomeRepository.getContest(request.getmContestID(), "").map(ResponseValue::new);
        }

    }

    public static final class RequestValues implements UseCase.RequestValues {

        private long mContestID;
        private String slugID;

        public long getmContestID() {
            return mContestID;
        }

        public String getSlugID() {
            return slugID;
        }

        public RequestValues(long mContestID, String slugID) {
            this.mContestID = mContestID;
            this.slugID = slugID;
        }
    }

    public static final class ResponseValue {
        /**
         * Holds the whole Retrofit Response, so callers can read the status code and error body as
         * well as the Contest.
         */
        private Response<Contest> mContest;

        public ResponseValue(Response<Contest> contest) {
            this.mContest = contest;
        }

        public Response<Contest> getContest() {
            return mContest;
        }
    }
}
