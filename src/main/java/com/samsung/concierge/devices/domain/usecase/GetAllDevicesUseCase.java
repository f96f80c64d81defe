/*
 * Fetches the list of devices for one device-type string and wraps it in a ResponseValue. The type
 * goes from RequestValues, through getDeviceType, into the repository's getAllDevices, and each
 * list emitted is mapped to one response on the io scheduler given to the base class.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.GenericDevice;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetAllDevicesUseCase extends UseCase<GetAllDevicesUseCase.RequestValues, GetAllDevicesUseCase.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    /**
     * Package-private constructor, so it is reached from this package, for example by
     * GetAllDevicesUseCase_Factory.
     */
    GetAllDevicesUseCase(DevicesRepository devicesRepository) {
        super(Schedulers.io());
        mDevicesRepository = devicesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValue) {
        // Only the device type reaches the repository. A null or empty type is passed on
        // unchanged, and the repository decides what it returns for it.
        return mDevicesRepository.getAllDevices(requestValue.getDeviceType())
                .map(devices -> new ResponseValue(devices));
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private String mDeviceType;
        private boolean mForceUpdate;

        public RequestValues(String deviceType, boolean forceUpdate) {
            mDeviceType = deviceType;
            mForceUpdate = forceUpdate;
        }

        public String getDeviceType() {
            return mDeviceType;
        }
    }

    public static final class ResponseValue {

        private List<GenericDevice> mDevices;

        /**
         * The list is stored by reference and not copied, so later changes made by whoever holds
         * it show up through getAllDevices.
         */
        public ResponseValue(List<GenericDevice> mDeviceList) {
            mDevices = mDeviceList;
        }

        public List<GenericDevice> getAllDevices() {
            return mDevices;
        }


    }
}
