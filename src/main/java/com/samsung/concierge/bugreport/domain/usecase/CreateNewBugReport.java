/*
 * Wraps bug-report creation in the UseCase pattern. Callers build RequestValues around a
 * CompoundRequestX, and buildUseCaseObservable hands that request to the repository and maps each
 * response into a ResponseValue. The constructor passes RxJava's I/O scheduler to the UseCase base
 * class.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.models.CompoundRequestX;
import com.samsung.concierge.models.CreateBugReportResponse;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CreateNewBugReport extends
        UseCase<CreateNewBugReport.RequestValues,
                CreateNewBugReport.ResponseValue> {

    private final BugReportRepository mBugReportRepository;

    public static class ResponseValue {
        CreateBugReportResponse  createBugReportResponse;

        public ResponseValue(
                CreateBugReportResponse createBugReportResponse) {
            this.createBugReportResponse = createBugReportResponse;
        }
        public CreateBugReportResponse getCreateBugReportResponse(){
            return createBugReportResponse;
        }
    }

    /**
     * The enclosing use case reads the request straight from the private field, since there is no
     * getter; a null request is passed to the repository as it is.
     */
    public static class RequestValues implements UseCase.RequestValues {

        private final CompoundRequestX mRequestX;

        public RequestValues(CompoundRequestX requestX) {
            mRequestX = requestX;
        }
    }


    public CreateNewBugReport(BugReportRepository bugReportRepository) {
        super(Schedulers.io());
        mBugReportRepository = bugReportRepository;
    }

    /**
     * Emits one ResponseValue for each CreateBugReportResponse the repository observable emits;
     * map passes errors and completion through unchanged.
     */
    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        return mBugReportRepository.createNewBugReport(requestValues.mRequestX)
                .map(new Func1<CreateBugReportResponse, ResponseValue>() {
                    @Override
                    public ResponseValue call(CreateBugReportResponse createBugReportResponse) {
                        return new ResponseValue(createBugReportResponse);
                    }
                });
    }
}
