/*
 * Asks the bug-report repository to update the VOC with a given numeric id on the io scheduler.
 * Whatever the repository emits is wrapped, untyped, in a ResponseValue. Callers fill
 * RequestValues through its setter before running the use case.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpdateVoc extends UseCase<UpdateVoc.RequestValues, UpdateVoc.ResponseValue> {

    private BugReportRepository mBugReportRepository;

    public UpdateVoc(BugReportRepository bugReportRepository) {
        super(Schedulers.io());
        mBugReportRepository = bugReportRepository;
    }

    @Override
    protected Observable<UpdateVoc.ResponseValue> buildUseCaseObservable(UpdateVoc.RequestValues requestValues) {
        // The repository sees vocId 0 if setVocId was never called, since a long field defaults to
        // zero.
        return mBugReportRepository.updateVoc(requestValues.getVocId())
                .map(new Func1<Object, ResponseValue>() {
                    @Override
                    public ResponseValue call(Object object) {
                        // ResponseValue keeps the emitted value as a plain Object and offers no
                        // getter.
                        return new ResponseValue(object);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {

        private long vocId;

        public long getVocId() {
            return vocId;
        }

        public void setVocId(long vocId) {
            this.vocId = vocId;
        }
    }

    public static class ResponseValue {
        private final Object object;

        public ResponseValue(Object object) {
            this.object = object;
        }
    }
}
