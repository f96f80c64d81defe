/*
 * Looks up the current device that matches a Device query. When the request asks for it, the use
 * case first tells the repository to refresh its cached current devices, then calls
 * getCurrentDevice and wraps each emitted Device in a ResponseValue. Both calls go to the same
 * repository passed in at construction.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.Device;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetCurrentDeviceUseCase extends UseCase<GetCurrentDeviceUseCase.RequestValues, GetCurrentDeviceUseCase.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    public GetCurrentDeviceUseCase(DevicesRepository devicesRepository) {
        super(Schedulers.io());
        mDevicesRepository = devicesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValue) {
        // The refresh is requested while buildUseCaseObservable runs, before getCurrentDevice is
        // called, not when the returned Observable is subscribed. Keep this order so the lookup is
        // built after the refresh request.
        if (requestValue.isForceUpdate()) {
            mDevicesRepository.refreshCachedCurrentDevices();
        }
        return mDevicesRepository.getCurrentDevice(requestValue.mDeviceQuery)
                .map(device -> new ResponseValue(device));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * A whole Device is passed as the lookup query, not an id. It is handed to
         * getCurrentDevice as given, null included.
         */
        private Device mDeviceQuery;
        private boolean mForceUpdate;

        public RequestValues(Device currentDevice, boolean forceUpdate) {
            mDeviceQuery = currentDevice;
            mForceUpdate = forceUpdate;
        }
        /**
         * The one-argument form sets forceUpdate to false, so no refresh is requested and the
         * repository's cache is left as it is.
         */
        public RequestValues(Device currentDevice) {
            mDeviceQuery = currentDevice;
            mForceUpdate = false;
        }

        public boolean isForceUpdate() {
            return mForceUpdate;
        }
    }

    public static final class ResponseValue {
        private Device mDevice;
        public ResponseValue(Device device) {
            mDevice = device;
        }

        public Device getCurrentDevice() {
            return mDevice;
        }
    }

}
