/*
 * Sends a device's warranty details to the devices repository's updateDevice call and wraps the
 * returned Device in a ResponseValue. The details are the product code, the AddDevice model, the
 * purchase date and a receipt body. No error fallback is attached, so repository failures reach
 * the subscriber as errors.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.models.AddDevice;
import com.samsung.concierge.models.Device;

import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RegisterWarranty extends UseCase<RegisterWarranty.RequestValues, RegisterWarranty.ResponseValue> {

    private final DevicesRepository mDevicesRepository;

    RegisterWarranty(DevicesRepository devicesRepository) {
        super(Schedulers.io());
        mDevicesRepository = devicesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // The argument order differs from the RequestValues constructor. The product code goes
        // first, then the AddDevice, purchase date and receipt. Reordering either side would pass
        // values into the wrong parameters.
        return mDevicesRepository.updateDevice(requestValues.mProductCode, requestValues.mAddDevice, requestValues.mPurchaseDate, requestValues.mReceipt)
                .map(device -> new ResponseValue(device));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private AddDevice mAddDevice;
        private String mProductCode;
        private String mPurchaseDate;
        /**
         * Held as an okhttp3 RequestBody and handed to the repository unchanged.
         */
        private RequestBody mReceipt;

        public RequestValues(AddDevice addDevice, String productCode, String purchaseDate, RequestBody receipt) {
            mAddDevice = addDevice;
            mProductCode = productCode;
            mPurchaseDate = purchaseDate;
            mReceipt = receipt;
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
