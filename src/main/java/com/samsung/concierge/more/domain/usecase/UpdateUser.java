/*
 * Sends edited user details to the repository as a use case run with the IO scheduler from RxJava.
 * The User held by RequestValues goes to UserRepository.updateCurrentUser, and each User emitted
 * in reply is wrapped in a ResponseValue, so callers get the repository's answer rather than their
 * own input.
 */
package com.samsung.concierge.more.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.data.datasource.UserRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UpdateUser extends UseCase<UpdateUser.RequestValues, com.samsung.concierge.more.domain.usecase.UpdateUser.ResponseValue> {

    private final UserRepository mUserRepository;

    @Inject
    public UpdateUser(UserRepository userRepository) {
        super(Schedulers.io());
        this.mUserRepository = userRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(final UpdateUser.RequestValues requestValues) {
        // The result maps what the repository emits, so the response can differ from the submitted
        // newUserInfo.
        return mUserRepository.updateCurrentUser(requestValues.getNewUserInfo())
                .map(user -> new ResponseValue(user));
    }

    public static final class RequestValues implements com.samsung.concierge.UseCase.RequestValues {

        /**
         * Holds the user details to submit; it is passed on unchanged and not checked for null.
         */
        private User mNewUserInfo;

        public RequestValues(User newUserInfo) {
            mNewUserInfo = newUserInfo;
        }

        public User getNewUserInfo() {
            return mNewUserInfo;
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
