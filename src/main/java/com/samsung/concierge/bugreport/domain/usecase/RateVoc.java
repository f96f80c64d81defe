/*
 * Submits a rating for a VOC record. The caller fills a RequestValues through its setters, and
 * buildUseCaseObservable sends the id and rating to the repository's rateVoc. Whatever object the
 * repository emits is wrapped in a ResponseValue.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.models.VocRating;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RateVoc extends
        UseCase<RateVoc.RequestValues,
                RateVoc.ResponseValue> {

    private final BugReportRepository mBugReportRepository;

    public RateVoc(BugReportRepository bugReportRepository) {
        super(Schedulers.io());
        mBugReportRepository = bugReportRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        return mBugReportRepository.rateVoc(requestValues.getVocId(), requestValues.getRating())
                .map(new Func1<Object, ResponseValue>() {
                    @Override
                    public ResponseValue call(Object object) {
                        return new ResponseValue(object);
                    }
                });
    }

    /**
     * The wrapped repository result has no getter, so callers learn only that an item arrived, not
     * what it contains.
     */
    public static class ResponseValue {
        private final Object object;

        public ResponseValue(Object object) {
            this.object = object;
        }
    }

    /**
     * There are no constructor arguments, so vocId starts at 0 and rating at null. Both setters
     * must run before the use case executes, or those defaults are sent to the repository.
     */
    public static class RequestValues implements UseCase.RequestValues {

        private long vocId;
        private VocRating rating;

        public long getVocId() {
            return vocId;
        }

        public VocRating getRating() {
            return rating;
        }

        public void setVocId(long vocId) {
            this.vocId = vocId;
        }

        public void setRating(VocRating rating) {
            this.rating = rating;
        }
    }
}
