/*
 * Submits an EmailParam through an EmailRepository and wraps each Device that the submit call
 * emits in a ResponseValue. The request object carries the parameter, the repository comes from
 * the injected constructor, and the io scheduler goes to the UseCase base.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.domain.repository.EmailRepository;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.EmailParam;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SendEmailUseCase extends UseCase<SendEmailUseCase.RequestValues, SendEmailUseCase.ResponseValue> {
    private final EmailRepository mEmailRepo;

    @Inject
    SendEmailUseCase(EmailRepository emailRepository) {
        super(Schedulers.io());
        mEmailRepo = emailRepository;
    }

    /**
     * Each Device emitted by submit becomes one ResponseValue, and repository errors pass to the
     * subscriber unchanged.
     */
    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // requestValues must not be null. Its emailParam is passed to submit unchecked.
        return mEmailRepo.submit(requestValues.emailParam)
                .map(device -> new ResponseValue(device));
    }


    public static final class ResponseValue {
        private Device mAddDevice;

        public ResponseValue(Device device) {
            mAddDevice = device;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private EmailParam emailParam;

        /**
         * The parameter is stored as given, and a null here is not rejected.
         */
        public RequestValues(EmailParam param) {
            this.emailParam = param;
        }
    }
}
