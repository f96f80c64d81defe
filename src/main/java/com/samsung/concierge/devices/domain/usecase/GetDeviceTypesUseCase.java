/*
 * Fetches the full list of device types from the repository, with no filter, and maps each emitted
 * list into a ResponseValue. It follows the same pattern as the other device use cases: the
 * repository is set once in the constructor, and the io scheduler is handed to the UseCase base
 * class.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.DeviceType;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetDeviceTypesUseCase extends UseCase<GetDeviceTypesUseCase.RequestValues, GetDeviceTypesUseCase.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    /**
     * Package-private constructor, so code outside this package obtains instances through
     * GetDeviceTypesUseCase_Factory.
     */
    GetDeviceTypesUseCase(DevicesRepository devicesRepository) {
        super(Schedulers.io());
        mDevicesRepository = devicesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        return mDevicesRepository.getDeviceTypes().map(deviceTypes -> new ResponseValue(deviceTypes));
    }

    public static final class ResponseValue {
        private List<DeviceType> mDeviceTypes;

        /**
         * The list is kept by reference without copying, so changes made to it elsewhere show up
         * through getAllDeviceTypes.
         */
        public ResponseValue(List<DeviceType> mList) {
            mDeviceTypes = mList;
        }

        public List<DeviceType> getAllDeviceTypes() {
            return mDeviceTypes;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private boolean mForceUpdate;
        public RequestValues(boolean forceUpdate) {
            mForceUpdate = forceUpdate;
        }
    }
}
