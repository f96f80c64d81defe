/*
 * Uploads a new profile image as a use case run with the IO scheduler from RxJava. The bitmap held
 * by RequestValues goes unchanged to UserRepository.updateProfileImage, and each User the
 * repository emits is wrapped in a ResponseValue for the caller.
 */
package com.samsung.concierge.more.domain.usecase;

import android.graphics.Bitmap;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.data.datasource.UserRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UpdateProfileImage extends UseCase<UpdateProfileImage.RequestValues, UpdateProfileImage.ResponseValue> {

    private final UserRepository mUserRepository;

    @Inject
    public UpdateProfileImage(UserRepository userRepository) {
        super(Schedulers.io());
        this.mUserRepository = userRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // No null check on the bitmap here; whatever RequestValues holds is passed straight to the
        // repository.
        return mUserRepository.updateProfileImage(requestValues.getProfileBitmap())
                .map(user -> new ResponseValue(user));
    }

    public static final class RequestValues implements com.samsung.concierge.UseCase.RequestValues {

        private Bitmap mBitmap;

        public RequestValues(Bitmap bitmap) {
            mBitmap = bitmap;
        }

        public Bitmap getProfileBitmap() {
            return mBitmap;
        }
    }

    /**
     * Carries the user the repository emits after the upload, so callers can show the updated
     * profile.
     */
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
