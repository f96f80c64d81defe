/*
 * Builds an RxJava Observable that loads a Config from HomeRepository and wraps each emission in a
 * ResponseValue; the use case is given Schedulers.io() for its base UseCase. A forced update calls
 * refreshConfig on the repository before the config stream is built, so the refresh runs when the
 * observable is built, not when it is subscribed. A null or empty country reads the default
 * config, while a set country reads that country's config and also stores every emitted config in
 * PrefUtils.
 */
package com.samsung.concierge.home.domain.usecase;

import android.text.TextUtils;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.util.PrefUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetConfig extends UseCase<GetConfig.RequestValues, GetConfig.ResponseValue> {

    private final HomeRepository mHomeRepository;

    public GetConfig(HomeRepository homeRepository) {
        // Hands the io scheduler to UseCase, which decides where the built observable runs.
        super(Schedulers.io());
        mHomeRepository = homeRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {

        // The refresh runs right away, each time the observable is built, and is not part of the
        // returned stream.
        if (requestValues.isForceUpdate()) {
            mHomeRepository.refreshConfig();
        }

        // TextUtils.isEmpty is true for both null and "", so either one takes the default path.
        if (TextUtils.isEmpty(requestValues.getCountry())) {
            return mHomeRepository.getConfig()
                    .map(ResponseValue::new);
        } else {
            // Only this path stores the config in PrefUtils; the default path leaves the
            // preferences unchanged.
            return mHomeRepository.getConfig(requestValues.getCountry())
                    .map(ResponseValue::new)
                    .doOnNext(responseValue -> PrefUtils.getInstance().setConfig(responseValue.getConfig()));
        }

    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * A Boolean here is unboxed in isForceUpdate, so it must hold a value before that call.
         */
        private Boolean mForceUpdate;
        private String country;

        public RequestValues(boolean forceUpdate) {
            mForceUpdate = forceUpdate;
        }

        public String getCountry() {
            return country;
        }

        public boolean isForceUpdate() {
            return mForceUpdate;
        }
    }

    // This is the current results...
    public static final class ResponseValue {

        private Config mConfig;

        public ResponseValue(Config config) {
            mConfig = config;
        }

        public Config getConfig() {
            return mConfig;
        }
    }
}
