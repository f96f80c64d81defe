/*
 * Loads a list of Deal objects for one treat filter and wraps it in a ResponseValue, with the work
 * scheduled on the io scheduler handed to UseCase. buildUseCaseObservable switches on the filter
 * carried by RequestValues. Before the latest and popular branches read, they ask the repository
 * to refresh when force update is set; the saved and redeemed branches never refresh. Every branch
 * turns a repository error into an empty list, so subscribers get an empty result rather than an
 * error.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.treats.TreatsFilterType;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetTreats extends UseCase<GetTreats.RequestValues, GetTreats.ResponseValue> {

    private final TreatsRepository mTreatsRepository;

    GetTreats(TreatsRepository treatsRepository) {
        super(Schedulers.io());
        mTreatsRepository = treatsRepository;
    }

    @Override
    protected Observable<GetTreats.ResponseValue> buildUseCaseObservable(GetTreats.RequestValues requestValues) {
        Observable<GetTreats.ResponseValue> observable;
        // The filter must not be null, because a switch on a null enum throws NullPointerException
        // before any repository call is made.
        switch (requestValues.getCurrentFiltering()) {
            case LATEST :
                // The refresh is called while the observable is still being built, so it runs
                // before getLatestTreats is asked for its stream.
                if(requestValues.isForceUpdate()) {
                    mTreatsRepository.refreshLatestTreats();
                }
                observable = mTreatsRepository.getLatestTreats()
                        .onErrorReturn(throwable -> {
                            return new ArrayList<>();
                        })
                        .map(treats -> new GetTreats.ResponseValue(treats));
                break;

            case SAVED :
                observable = mTreatsRepository.getTreatsSaved()
                        .onErrorReturn(throwable -> {
                            return new ArrayList<>();
                        })
                        .map(treats -> new GetTreats.ResponseValue(treats));
                break;

            case REDEEMED :
                observable = mTreatsRepository.getTreatsRedeemed()
                        .onErrorReturn(throwable -> {
                            return new ArrayList<>();
                        })
                        .map(treats -> new GetTreats.ResponseValue(treats));
                break;

            // Any filter value other than LATEST, SAVED or REDEEMED falls through to the popular
            // branch.
            default :
                if(requestValues.isForceUpdate()) {
                    mTreatsRepository.refreshPopularTreats();
                }
                observable = mTreatsRepository.getPopularTreats()
                        .onErrorReturn(throwable -> {
                            return new ArrayList<>();
                        })
                        .map(treats -> new GetTreats.ResponseValue(treats));
        }
        return observable;
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final TreatsFilterType mCurrentFiltering;

        private final boolean mForceUpdate;

        /**
         * Force update defaults to true, so this form always triggers a refresh for the latest and
         * popular filters.
         */
        public RequestValues(TreatsFilterType currentFiltering) {
            mCurrentFiltering = currentFiltering;
            mForceUpdate = true;
        }

        /**
         * With forceUpdate false, the latest and popular branches read the repository without
         * refreshing it first.
         */
        public RequestValues(TreatsFilterType currentFiltering, boolean forceUpdate) {
            mCurrentFiltering = currentFiltering;
            mForceUpdate = forceUpdate;
        }

        public TreatsFilterType getCurrentFiltering() {
            return mCurrentFiltering;
        }

        public boolean isForceUpdate() { return mForceUpdate; }
    }

    public static final class ResponseValue {

        private List<Deal> mTreats;

        public ResponseValue(List<Deal> treats) {
            mTreats = treats;
        }

        public List<Deal> getTreats() { return mTreats; }


    }
}
