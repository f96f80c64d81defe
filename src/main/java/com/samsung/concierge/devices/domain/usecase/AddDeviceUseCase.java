/*
 * Wraps a device create-or-update as a use case: the caller packs an AddDevice into RequestValues,
 * buildUseCaseObservable passes it to the repository's createOrUpdateDevice, and each Device that
 * comes back is wrapped in a ResponseValue. The repository is fixed at construction and shared by
 * every request.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.AddDevice;
import com.samsung.concierge.models.Device;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AddDeviceUseCase extends UseCase<AddDeviceUseCase.RequestValues, AddDeviceUseCase.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    public AddDeviceUseCase(DevicesRepository recipesRepository) {
        // The RxJava io scheduler is handed to the UseCase base class here, the same as in the
        // other device use cases.
        super(Schedulers.io());
        mDevicesRepository = recipesRepository;
    }

    @Override
    protected Observable<AddDeviceUseCase.ResponseValue> buildUseCaseObservable(RequestValues requestValue) {
        // The outer class may read the nested request's private field directly. map turns each
        // emitted Device into one ResponseValue, and errors and completion from the repository
        // pass through unchanged.
        return mDevicesRepository.createOrUpdateDevice(requestValue.mAddDevice)
                .map(addDevice -> new ResponseValue(addDevice));
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private AddDevice mAddDevice;

        public RequestValues(AddDevice deviceModel) {
            mAddDevice = deviceModel;
        }

    }

    public static final class ResponseValue {

        private Device mAddDevice;

        public ResponseValue(Device deviceModel) {
            mAddDevice = deviceModel;
        }

        public Device getAddedDevice() {
            return mAddDevice;
        }

    }
}
