/*
 * Loads the current user as a use case run with the IO scheduler from RxJava. When the request
 * asks for a forced update, the repository is told to refresh before the user is requested; the
 * User it emits is then wrapped in a ResponseValue.
 */
package com.samsung.concierge.more.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.data.datasource.UserRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetUser extends UseCase<GetUser.RequestValues, GetUser.ResponseValue> {

    private final UserRepository mUserRepository;

    @Inject
    public GetUser(UserRepository userRepository) {
        // Hands the base UseCase the IO scheduler, the same choice as the other user use cases.
        super(Schedulers.io());
        mUserRepository = userRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {

        // If force update, refresh user in repo
        if (requestValues.isForceUpdate()) {
            // refreshUser is called before getCurrentUser, so the repository has the refresh
            // request before the read is built.
            mUserRepository.refreshUser();
        }

        // Get user from repository
        return mUserRepository.getCurrentUser().map(user -> new ResponseValue(user));
    }

    public static final class RequestValues implements com.samsung.concierge.UseCase.RequestValues {

        /**
         * Boxed flag: it must be non-null, because isForceUpdate unboxes it and a null would throw
         * a NullPointerException.
         */
        private Boolean mForceUpdate;

        public RequestValues(Boolean forceUpdate) {
            mForceUpdate = forceUpdate;
        }

        public boolean isForceUpdate() {
            return mForceUpdate;
        }
    }

    public static final class ResponseValue {

        private User mUser;

        public ResponseValue(User user) {
            mUser = user;
        }

        public User getCurrentUser() {
            return mUser;
        }
    }
}
