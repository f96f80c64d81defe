/*
 * Deletes a device by its numeric id through the devices repository and wraps each Device the
 * repository emits in a ResponseValue. The request only carries the id, and the work is tied to
 * the io scheduler given to the UseCase base class.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.Device;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DeleteDevice extends UseCase<DeleteDevice.RequestValues, DeleteDevice.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    /**
     * Package-private constructor, so instances come from code in this package, such as
     * DeleteDevice_Factory.
     */
    DeleteDevice(DevicesRepository devicesRepository) {
        super(Schedulers.io());
        mDevicesRepository = devicesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValue) {
        // The id is a primitive long, so a request always carries a value. A zero id goes to
        // deleteDevice as is.
        return mDevicesRepository.deleteDevice(requestValue.mDeviceId)
                .map(device -> new ResponseValue(device));
    }

    public static class ResponseValue {
        private Device mDevice;
        public ResponseValue(Device device) {
            mDevice = device;
        }

        public Device getCurrentDevice() {
            return mDevice;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private long mDeviceId;
        public RequestValues(long deviceId) {
            mDeviceId = deviceId;
        }

    }
}
