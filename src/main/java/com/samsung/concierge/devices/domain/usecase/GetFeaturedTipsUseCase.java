/*
 * Fetches the featured tip categories for a country and device from the devices repository and
 * wraps them in a ResponseValue. buildUseCaseObservable passes both request strings to the
 * repository and maps the resulting list into the response. The tip-to-category back-links are set
 * each time getFeaturedTips is read, not when the response is built.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.CmsTip;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetFeaturedTipsUseCase extends UseCase<GetFeaturedTipsUseCase.RequestValues, GetFeaturedTipsUseCase.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    GetFeaturedTipsUseCase(DevicesRepository devicesRepository) {
        super(Schedulers.io());
        mDevicesRepository = devicesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // A failing repository call still completes normally. onErrorReturn emits an empty list,
        // so subscribers get a ResponseValue with no categories instead of an error.
        return mDevicesRepository.getFeaturedTips(requestValues.getCountry(), requestValues.getDeviceId())
                .onErrorReturn(throwable -> new ArrayList<>())
                .map(tips -> new ResponseValue(tips));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private String mCountry;
        private String mDeviceId;

        public RequestValues(String country, String deviceId) {
            mCountry = country;
            mDeviceId = deviceId;
        }

        public String getCountry() {
            return mCountry;
        }

        public String getDeviceId() {
            return mDeviceId;
        }
    }

    public static final class ResponseValue {
        private List<CmsCategory> mTips;

        public ResponseValue(List<CmsCategory> tips) {
            mTips = tips;
        }

        /**
         * Each call walks every category and sets it on each of its tips. For example, two
         * categories holding three and one tips give four setCategory calls. Calling it again sets
         * the same references again, and an empty list is returned as is.
         */
        public List<CmsCategory> getFeaturedTips() {
            // Add category reference to tips
            for (CmsCategory category : mTips) {
                for (CmsTip tip : category.getTips()) {
                    tip.setCategory(category);
                }
            }
            return mTips;
        }
    }
}
