/*
 * Fetches one device by its string id through the repository and wraps each emitted Device in a
 * ResponseValue. The id moves from RequestValues straight into getDeviceById, with work tied to
 * the io scheduler given to the base class.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.Device;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetDeviceByIdUseCase extends UseCase<GetDeviceByIdUseCase.RequestValues, GetDeviceByIdUseCase.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    public GetDeviceByIdUseCase(DevicesRepository devicesRepository) {
        super(Schedulers.io());
        mDevicesRepository = devicesRepository;
    }


    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValue) {
        // The id here is a String, unlike the long id DeleteDevice takes. It goes to getDeviceById
        // unchanged, whether null or empty.
        return mDevicesRepository.getDeviceById(requestValue.mDeviceId)
                .map(device -> new ResponseValue(device));
    }


    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * The id is set only by the constructor and read only by the enclosing use case.
         */
        private String mDeviceId;

        public RequestValues(String deviceId) {
            mDeviceId = deviceId;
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
