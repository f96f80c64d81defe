/*
 * Asks the repository for the Privilege near a given Location and wraps each emitted value in its
 * own ResponseValue, with the work on the io scheduler. Unlike the list use cases beside it, this
 * class adds no error fallback, so repository failures reach the subscriber as errors.
 */
package com.samsung.concierge.treats.domain.usecase;

import android.location.Location;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.Privilege;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetTreatsNearbyUseCase extends UseCase<GetTreatsNearbyUseCase.RequestValues, GetTreatsNearbyUseCase.ResponseValue> {

    private final TreatsRepository mRepository;

    GetTreatsNearbyUseCase(TreatsRepository repository) {
        super(Schedulers.io());
        mRepository = repository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        return mRepository
                .getNearbyTreats(requestValues.mLocation)
                .map(deal -> new ResponseValue(deal));
    }

    public static final class ResponseValue {

        private Privilege mNearbyDeals;

        public ResponseValue(Privilege deal) { mNearbyDeals = deal;   }

        public Privilege getNearbyDeals() { return mNearbyDeals; }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private Location mLocation;

        public RequestValues(Location location) {   mLocation = location;    }
    }
}
