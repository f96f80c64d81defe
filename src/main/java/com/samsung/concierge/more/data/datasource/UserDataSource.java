/*
 * Contract for reading, saving and updating the current user, with reads and updates returned as
 * RxJava observables.
 */
package com.samsung.concierge.more.data.datasource;

import android.graphics.Bitmap;

import com.samsung.concierge.models.User;

import rx.Observable;

public interface UserDataSource {

    Observable<User> getCurrentUser();

    void saveUser(User user);

    Observable<User> updateProfileImage(Bitmap profileImage);

    Observable<User> updateCurrentUser(User newUser);
}
