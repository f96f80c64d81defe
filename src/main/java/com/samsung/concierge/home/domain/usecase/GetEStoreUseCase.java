/*
 * Fetches the e-store merchant list from HomeRepository and wraps it in a ResponseValue whose
 * getAllStore exposes the list's items. An API failure that carries error text in its envelope is
 * turned into a normal emission of a new MerchantsEstoreList, so subscribers get a value instead
 * of onError. Every other failure still reaches subscribers as an error.
 */
package com.samsung.concierge.home.domain.usecase;

import android.text.TextUtils;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.data.net.ApiException;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.models.MerchantsEstore;
import com.samsung.concierge.models.MerchantsEstoreList;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetEStoreUseCase extends UseCase<GetEStoreUseCase.RequestValues, GetEStoreUseCase.ResponseValue> {

    private final HomeRepository mHomeRepository;

    public GetEStoreUseCase(HomeRepository mHomeRepository) {
        super(Schedulers.io());
        this.mHomeRepository = mHomeRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {

        if (requestValues.isForceUpdate()) {

        }

        return mHomeRepository.getEStoreList()
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException)throwable;
                        if (!TextUtils.isEmpty(apiException.errorEnvelope().getErrors())) {
                            return Observable.just(new MerchantsEstoreList());
                        }
                    }

                    return Observable.error(throwable);
                })
                .map(ResponseValue::new);

    }

    public static final class RequestValues implements UseCase.RequestValues {
        private Boolean mForceUpdate;

        public RequestValues(Boolean mForceUpdate) {
            this.mForceUpdate = mForceUpdate;
        }

        public boolean isForceUpdate() {
            return mForceUpdate;
        }
    }

    public static final class ResponseValue {
        private MerchantsEstoreList mEStoreList;

        public ResponseValue(MerchantsEstoreList mEStoreList) {
            this.mEStoreList = mEStoreList;
        }

        /**
         * Reads the wrapped list on every call, so a value built from the fallback returns
         * whatever a new MerchantsEstoreList holds.
         */
        public List<MerchantsEstore> getAllStore() {
            return mEStoreList.getItems();
        }
    }
}
