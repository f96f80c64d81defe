/*
 * Wraps a device update as a use case. The repository's updateDevice stream is mapped into a
 * ResponseValue holding the returned Device. Schedulers.io() is passed to the UseCase base
 * constructor. Callers supply the Device to send inside a RequestValues.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.Device;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UpdateDevice
        extends UseCase<UpdateDevice.RequestValues, UpdateDevice.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    /**
     * Package-private, so instances are made by UpdateDevice_Factory in the same package.
     */
    UpdateDevice(DevicesRepository devicesRepository) {
        super(Schedulers.io());
        this.mDevicesRepository = devicesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // ResponseValue carries the Device the repository emits, not the one in the request. A
        // repository error passes through map unchanged.
        return mDevicesRepository.updateDevice(requestValues.getDevice())
                .map(device -> new ResponseValue(device));
    }


    public static final class RequestValues implements UseCase.RequestValues  {

        private Device mDevice;

        public Device getDevice() {
            return mDevice;
        }

        public RequestValues(Device device) {
            mDevice = device;
        }
    }

    public static final class ResponseValue {

        private Device mDevice;

        public ResponseValue(Device device) {
            mDevice = device;
        }

        public Device getDevice() {
            return mDevice;
        }
    }
}
