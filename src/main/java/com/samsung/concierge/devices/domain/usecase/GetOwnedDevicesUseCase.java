/*
 * Loads the owned devices from the devices repository and wraps the list in a ResponseValue. When
 * the request's force flag is set, it first asks the repository to refresh its cached devices.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.Device;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetOwnedDevicesUseCase extends UseCase<GetOwnedDevicesUseCase.RequestValues, GetOwnedDevicesUseCase.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    public GetOwnedDevicesUseCase(DevicesRepository devicesRepository) {
        super(Schedulers.io());
        mDevicesRepository = devicesRepository;
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private Boolean mForceUpdate;

        public RequestValues(Boolean forceUpdate) {
            mForceUpdate = forceUpdate;
        }

        /**
         * Unboxes the stored Boolean, so the flag given to the constructor must be non-null.
         */
        public boolean isForceUpdate() {
            return mForceUpdate;
        }
    }

    public static final class ResponseValue {
        private List<Device> mDevices;

        public ResponseValue(List<Device> devices) {
            mDevices = devices;
        }

        public List<Device> getDevices() {
            return mDevices;
        }
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // The refresh call is made while the observable is being built, before getOwnedDevices is
        // called. It runs even if nothing ever subscribes.
        if (requestValues.isForceUpdate()) {
            mDevicesRepository.refreshCachedOwnedDevices();
        }
        // onErrorReturn replaces any repository error with an empty list. The subscriber then
        // receives a ResponseValue with no devices rather than an error.
        return mDevicesRepository.getOwnedDevices()
                .onErrorReturn(throwable -> new ArrayList<Device>())
                .map(devices -> new ResponseValue(devices));
    }
}
