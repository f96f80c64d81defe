/*
 * Loads a single VOC record by id. RequestValues carries the numeric id, and
 * buildUseCaseObservable asks the repository for that id and wraps each emitted VOC in a
 * ResponseValue. The constructor hands RxJava's I/O scheduler to the UseCase base class.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.models.VOC;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetVoc  extends
        UseCase<GetVoc.RequestValues,
                GetVoc.ResponseValue> {

    private final BugReportRepository mBugReportRepository;

    public static class ResponseValue {
        private final VOC voc;

        public ResponseValue(VOC voc) {
            this.voc = voc;
        }
        public VOC getVoc(){
            return voc;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * The id is a primitive long fixed at construction, so it cannot be null; nothing here
         * checks its range, so 0 or negative ids reach the repository as given.
         */
        private final long vocId;

        public RequestValues(long vocId) {
            this.vocId = vocId;
        }

        public long getVocId(){
            return vocId;
        }
    }

    public GetVoc(BugReportRepository bugReportRepository) {
        super(Schedulers.io());
        mBugReportRepository = bugReportRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {

        return mBugReportRepository.getVoc(requestValues.getVocId())
                .map(new Func1<VOC, ResponseValue>() {
                    @Override
                    public ResponseValue call(VOC voc) {
                        return new ResponseValue(voc);
                    }
                });
    }
}
