/*
 * Wraps HomeRepository.getGLConfigSettings in a use case. Each Retrofit Response<GLConfiguration>
 * is passed on unchanged inside a ResponseValue, so callers see the whole HTTP response and must
 * check its status and body themselves. RequestValues carries no data.
 */
package com.samsung.concierge.home.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.models.GLConfiguration;

import retrofit2.Response;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetGLConfigUseCase extends UseCase<GetGLConfigUseCase.RequestValues, GetGLConfigUseCase.ResponseValue> {
    private final HomeRepository mRepository;

    /**
     * Package-private, so only code in this package, such as the factory, can create it.
     */
    GetGLConfigUseCase(HomeRepository mRepository) {
        super(Schedulers.io());
        this.mRepository = mRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // No error handling is added, so repository errors reach subscribers as onError.
        return mRepository.getGLConfigSettings()
            .map(config -> new ResponseValue(config));
    }

    // This is the current results...
    public static final class ResponseValue {
        private Response<GLConfiguration> mGLConfig;
        public ResponseValue(Response<GLConfiguration> config) {
            this.mGLConfig = config;
        }
        public Response<GLConfiguration> getGLConfig() {
            return mGLConfig;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public RequestValues() {

        }
    }
}
