/*
 * Fetches the personalise set-up cards for a country and device from the devices repository and
 * wraps the returned list in a ResponseValue. Unlike GetFeaturedTipsUseCase and
 * GetOwnedDevicesUseCase, it attaches no error fallback, so a repository error reaches the
 * subscriber unchanged.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.SetUpCard;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetPersonaliseCardsUseCase extends UseCase<GetPersonaliseCardsUseCase.RequestValues, GetPersonaliseCardsUseCase.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    GetPersonaliseCardsUseCase(DevicesRepository devicesRepository) {
        super(Schedulers.io());
        mDevicesRepository = devicesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // RequestValues offers no getters. Its private fields are readable here because Java lets
        // an enclosing class access its nested class's private members.
        return mDevicesRepository.getPersonaliseCard(requestValues.mCountry, requestValues.mDeviceId)
                                 .map(setUpCards -> new ResponseValue(setUpCards));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private String mCountry;
        private String mDeviceId;

        public RequestValues(String country, String deviceId) {
            mCountry = country;
            mDeviceId = deviceId;
        }
    }

    public static final class ResponseValue {
        private List<SetUpCard> mSetupcard;

        public ResponseValue(List<SetUpCard> setUpCards) {
            this.mSetupcard = setUpCards;
        }

        public List<SetUpCard> getSetupCards() {
            return mSetupcard;
        }
    }
}
