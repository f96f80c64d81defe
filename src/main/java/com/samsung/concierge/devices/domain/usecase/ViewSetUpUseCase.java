/*
 * Marks a set-up card as viewed through the devices repository, then emits an empty ResponseValue
 * to signal that the request was made.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.SetUpCard;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ViewSetUpUseCase
        extends UseCase<ViewSetUpUseCase.RequestValues, ViewSetUpUseCase.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    ViewSetUpUseCase(DevicesRepository devicesRepository) {
        super(Schedulers.io());
        this.mDevicesRepository = devicesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // Runs while the observable is being built, before anyone subscribes. Any result is
        // discarded, so the emitted ResponseValue says nothing about whether marking succeeded.
        mDevicesRepository.markAsViewed(requestValues.getSetupCard());
        return Observable.just(new ViewSetUpUseCase.ResponseValue());
    }

    public static class RequestValues implements UseCase.RequestValues {

        private final SetUpCard mSetUpCard;

        public RequestValues(SetUpCard setUpCard) {
            this.mSetUpCard = setUpCard;
        }

        public SetUpCard getSetupCard() {
            return mSetUpCard;
        }
    }

    /**
     * Carries no data; its single emission only tells the subscriber the use case ran.
     */
    public static class ResponseValue {
    }
}
