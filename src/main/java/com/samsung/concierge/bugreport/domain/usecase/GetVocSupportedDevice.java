/*
 * Retrieves the list of supported devices for a host URL. RequestValues holds the URL,
 * buildUseCaseObservable passes it to getVocSupportedDeviceList, and each emitted list becomes a
 * ResponseValue.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.models.VocSupportedDevice;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetVocSupportedDevice extends UseCase<GetVocSupportedDevice.RequestValues,GetVocSupportedDevice.ResponseValue> {

    private final BugReportRepository mBugReportRepository;

    public static class ResponseValue{
        private final List<VocSupportedDevice> mVocSupportedList;

        public ResponseValue(List<VocSupportedDevice> vocSupportedList){
            mVocSupportedList = vocSupportedList;
        }

        public List<VocSupportedDevice> getVocSupportedDevice(){
            return mVocSupportedList;
        }
    }

    public static class RequestValues implements UseCase.RequestValues{

        /**
         * The constructor replaces the null initializer with its argument, so the URL is exactly
         * what the caller supplied, null included.
         */
        private String mHostUrl =null;

        public RequestValues(String url) {
            mHostUrl = url;
        }

        public String getUrl(){
            return mHostUrl;
        }
    }

    /**
     * The constructor is package-private, so only code in this package, such as its factory, can
     * create the use case; like the other use cases, it passes RxJava's I/O scheduler to UseCase.
     */
    GetVocSupportedDevice(BugReportRepository bugReportRepository){

        super(Schedulers.io());
        mBugReportRepository = bugReportRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        return mBugReportRepository.getVocSupportedDeviceList(requestValues.getUrl())
                .map(new Func1<List<VocSupportedDevice>, ResponseValue>() {
                    @Override
                    public ResponseValue call(List<VocSupportedDevice> vocSupportedList) {
                        return new ResponseValue(vocSupportedList);
                    }
                });
    }
}
