/*
 * Loads privilege cards through the rewards repository and wraps the list in a ResponseValue. When
 * RequestValues carries a true force-update flag, refreshPrivilegeCards is called before
 * getPrivilegeCards is requested. The constructor passes Schedulers.io() to the UseCase base
 * class, and repository errors reach the subscriber uncaught.
 */
package com.samsung.concierge.rewards.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.rewards.data.source.RewardsRepository;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetPrivilegesUseCase extends UseCase<GetPrivilegesUseCase.RequestValues, GetPrivilegesUseCase.ResponseValue> {

    private RewardsRepository mRewardsRepository;


    public GetPrivilegesUseCase(RewardsRepository mRewardsRepository) {
        super(Schedulers.io());
        this.mRewardsRepository = mRewardsRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        if (requestValues.isForceUpdate()) {
            // This is a direct call made while the chain is being built, not when it is subscribed
            // to, so it happens once per buildUseCaseObservable call.
            mRewardsRepository.refreshPrivilegeCards();
        }

        return mRewardsRepository.getPrivilegeCards().map(privileges -> new ResponseValue(privileges));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * The flag is a Boolean object rather than a primitive, so a null value makes
         * isForceUpdate throw a NullPointerException when it unboxes.
         */
        private Boolean mForceUpdate;

        public RequestValues(Boolean forceUpdate) {
            mForceUpdate = forceUpdate;
        }

        public boolean isForceUpdate() {
            return mForceUpdate;
        }
    }

    public static final class ResponseValue {
        private List<PrivilegeCard> mPrivileges;

        public ResponseValue(List<PrivilegeCard> privileges) {
            mPrivileges = privileges;
        }

        public List<PrivilegeCard> getAllPrivileges() {
            return mPrivileges;
        }
    }
}
