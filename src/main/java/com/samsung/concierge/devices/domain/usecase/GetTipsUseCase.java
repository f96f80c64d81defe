/*
 * Fetches all tip categories for a country and device from the devices repository and wraps them
 * in a ResponseValue. No error fallback is attached, so a repository error reaches the subscriber
 * as an error rather than as an empty list. Tips are linked back to their category only when
 * getTipsCategory is read.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.CmsTip;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetTipsUseCase extends UseCase<GetTipsUseCase.RequestValues, GetTipsUseCase.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    GetTipsUseCase(DevicesRepository devicesRepository) {
        super(Schedulers.io());
        mDevicesRepository = devicesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // The request fields are private to the nested class, but the enclosing class can read
        // them directly.
        return mDevicesRepository.getTips(requestValues.mCountry, requestValues.mDeviceId)
                .map(tips -> new ResponseValue(tips));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private String mCountry;
        private String mDeviceId;

        public RequestValues(String country, String deviceId) {
            this.mCountry = country;
            this.mDeviceId = deviceId;
        }
    }

    public static final class ResponseValue {
        private List<CmsCategory> mTipsCategory;

        public ResponseValue(List<CmsCategory> tips) {
            mTipsCategory = tips;
        }

        /**
         * Each call walks every category and sets it on each contained tip. For example, three
         * categories with two tips each give six setCategory calls. Repeat calls set the same
         * references again.
         */
        public List<CmsCategory> getTipsCategory() {
            // Add category reference to tips
            for (CmsCategory category : mTipsCategory) {
                for (CmsTip tip : category.getTips()) {
                    tip.setCategory(category);
                }
            }
            return mTipsCategory;
        }
    }
}
