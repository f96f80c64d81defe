/*
 * Fetches one page of VOC records. RequestValues fixes the page size and type filter while the
 * caller chooses the page number, and buildUseCaseObservable forwards all three to the repository
 * and wraps each emitted list in a ResponseValue.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.models.VOC;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetVocList extends
        UseCase<GetVocList.RequestValues,
                GetVocList.ResponseValue> {

    private final BugReportRepository mBugReportRepository;

    public static class ResponseValue {
        private final List<VOC> vocList;

        public ResponseValue(List<VOC> vocList) {
            this.vocList = vocList;
        }
        public List<VOC> getVocList(){
            return vocList;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * The only constructor always overwrites the initial value of 1, so the page is whatever
         * the caller passes, with no check on its lower bound.
         */
        private int page = 1;

        /**
         * Page size is always 10 and types is always the one-element array holding "all", since no
         * constructor or setter changes them; RequestValues(3), for example, requests page 3 with
         * size 10. getTypes returns this same array instance, not a copy.
         */
        private int pageSize = 10;

        private String[] types = new String[]{"all"};

        public RequestValues(int page) {

            this.page = page;
        }

        public int getPage(){
            return page;
        }

        public int getPageSize(){
            return pageSize;
        }

        public String[] getTypes(){
            return types;
        }
    }

    public GetVocList(BugReportRepository bugReportRepository) {
        super(Schedulers.io());
        mBugReportRepository = bugReportRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {

        return mBugReportRepository.getVocList(requestValues.getPage(), requestValues.getPageSize(),
                requestValues.getTypes())
                .map(new Func1<List<VOC>, ResponseValue>() {
            @Override
            public ResponseValue call(List<VOC> vocList) {
                return new ResponseValue(vocList);
            }
        });
    }
}
