/*
 * Loads roadblock data from HomeRepository and wraps it in a ResponseValue. A forced update calls
 * refreshRoadblock before the stream is built. The BuildConfig.IS_MYSS_PRO flag picks between a
 * fetch by section and a fetch with no arguments. Either way, any repository error is replaced by
 * a new RoadBlocks, so subscribers never receive onError from the fetch. The response's getItems
 * copies the shared scroll interval onto each item.
 */
package com.samsung.concierge.home.domain.usecase;

import com.samsung.concierge.BuildConfig;
import com.samsung.concierge.UseCase;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.models.RoadBlocks;
import com.samsung.concierge.models.Roadblock;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetRoadBlocksUseCase extends UseCase<GetRoadBlocksUseCase.RequestValues, GetRoadBlocksUseCase.ResponseValue> {

    private final HomeRepository mHomeRepository;

    public GetRoadBlocksUseCase(HomeRepository mHomeRepository) {
        super(Schedulers.io());
        this.mHomeRepository = mHomeRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // The refresh is called when the observable is built, not on subscription.
        if (requestValues.isForceUpdate()) {
            mHomeRepository.refreshRoadblock();
        }

        // On this path getSection() is null when the one-argument RequestValues constructor was
        // used, and that null is passed to the repository.
        if (BuildConfig.IS_MYSS_PRO) {
            return mHomeRepository.getRoadBlocks(requestValues.getSection())
                    .onErrorReturn(throwable -> new RoadBlocks())
                    .map(ResponseValue::new);
        } else {
            return mHomeRepository.getRoadBlocks()
                    .onErrorReturn(throwable -> new RoadBlocks())
                    .map(ResponseValue::new);
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private Boolean mForceUpdate;
        private Roadblock.Section mSection;

        public RequestValues(Boolean mForceUpdate) {
            this.mForceUpdate = mForceUpdate;
        }

        public RequestValues(Boolean mForceUpdate, Roadblock.Section section) {
            this.mForceUpdate = mForceUpdate;
            this.mSection = section;
        }

        public boolean isForceUpdate() {
            return mForceUpdate;
        }

        public Roadblock.Section getSection() {
            return mSection;
        }
    }

    // This is the current results...
    public static final class ResponseValue {
        private RoadBlocks mRoadBlocks;

        public ResponseValue(RoadBlocks mRoadBlocks) {
            this.mRoadBlocks = mRoadBlocks;
        }

        public RoadBlocks getRoadBlocks() {
            return mRoadBlocks;
        }

        public int getScrollInterval() {
            return mRoadBlocks.getScrollInterval();
        }

        /**
         * Modifies the Roadblock objects held by mRoadBlocks in place: with a scroll interval of
         * 5000, each item's interval is set to 5000 before the list is returned. The list is built
         * with a blocking collect on the calling thread.
         */
        public List<Roadblock> getItems() {
            return Observable.from(mRoadBlocks.getItems())
                    .map(roadblock -> {
                        roadblock.setScrollInterval(mRoadBlocks.getScrollInterval());
                        return roadblock;
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>());
        }
    }


}
