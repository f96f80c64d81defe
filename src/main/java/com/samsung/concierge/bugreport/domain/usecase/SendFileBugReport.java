/*
 * Uploads a log body and a map of image bodies for one VOC id through the bug-report repository on
 * the io scheduler. Each reply is wrapped in a ResponseValue. RequestValues holds the three
 * inputs, and ResponseValue exposes the SendFileResponse to the caller.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.models.SendFileResponse;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SendFileBugReport extends UseCase<SendFileBugReport.RequestValues, SendFileBugReport.ResponseValue> {

    private BugReportRepository mBugReportRepository;

    SendFileBugReport(BugReportRepository bugReportRepository) {
        super(Schedulers.io());
        mBugReportRepository = bugReportRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues request) {
        // The repository takes the arguments in the order vocId, images, logs, which is not their
        // order in the RequestValues constructor.
        return mBugReportRepository.sendFiles(request.getVocId(), request.getImages(), request.getLogs())
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return new ResponseValue((SendFileResponse)o);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {

        private final String vocId;
        private final RequestBody logs;
        /**
         * The caller's map is stored as given, not copied, so changes the caller makes before the
         * upload runs are included.
         */
        private Map<String, RequestBody> images;

        public RequestValues(String vocId, RequestBody logs, Map<String, RequestBody> images) {
            this.vocId = vocId;
            this.logs = logs;
            this.images = images;
        }

        public String getVocId() {
            return vocId;
        }

        public RequestBody getLogs() {
            return logs;
        }

        public Map<String, RequestBody> getImages() {
            return images;
        }
    }

    public static class ResponseValue {
        private final SendFileResponse sendFileResponse;

        public ResponseValue(SendFileResponse sendFileResponse) {
            this.sendFileResponse = sendFileResponse;
        }

        public SendFileResponse getSendFileResponse() {
            return sendFileResponse;
        }
    }
}
