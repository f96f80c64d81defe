/*
 * Fetches the detail for one roadblock, named by a slug, from HomeRepository and wraps each result
 * in a ResponseValue. The constructor hands the io scheduler to the base UseCase, and
 * buildUseCaseObservable supplies the stream for it.
 */
package com.samsung.concierge.roadblocks.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.models.RoadblockDetail;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetRoadblockDetailUseCase extends UseCase<GetRoadblockDetailUseCase.RequestValues, GetRoadblockDetailUseCase.ResponseValue> {

    private final HomeRepository mHomeRepository;

    public  GetRoadblockDetailUseCase(HomeRepository homeRepository) {
        super(Schedulers.io());
        mHomeRepository = homeRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {

        if (requestValues.isForceUpdate()) {
        }

        // Each RoadblockDetail the repository emits becomes one ResponseValue; map passes errors
        // and completion through unchanged.
        return mHomeRepository.getRoadblockDetail(requestValues.mSlug)
                .map(roadblockDetail -> new ResponseValue(roadblockDetail));
    }


    public static final class ResponseValue {

        private RoadblockDetail mRoadblockDetail;

        public ResponseValue(RoadblockDetail roadblockDetail) {
            mRoadblockDetail = roadblockDetail;
        }

        public RoadblockDetail getRoadblockDetail() {
            return mRoadblockDetail;
        }
    }



    /**
     * Carries the slug, which buildUseCaseObservable reads directly from the private field to key
     * the repository call.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private String mSlug;
        private boolean mForceUpdate;

        public RequestValues(String slug) {
            mSlug = slug;
        }

        public boolean isForceUpdate() {
            return mForceUpdate;
        }
    }
}
