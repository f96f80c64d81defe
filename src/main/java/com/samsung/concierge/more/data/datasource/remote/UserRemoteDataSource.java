/*
 * Reads and updates the current user through the client returned by
 * ChinchillaService.getChinchilla, and after each user the server returns, copies it into
 * IConciergeCache via doOnNext. updateCurrentUser also maps the returned user onto the current
 * IAppboy user when one exists. saveUser does nothing here, so storing a user falls to other
 * UserDataSource implementations.
 */
package com.samsung.concierge.more.data.datasource.remote;

import android.graphics.Bitmap;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.data.datasource.UserDataSource;
import com.samsung.concierge.util.AppboyUtil;
import com.samsung.concierge.util.ImageUtil;

import java.util.UUID;

import rx.Observable;

public class UserRemoteDataSource implements UserDataSource {

    private final IConciergeCache mConciergeCache;
    private final ChinchillaService mChinchillaService;
    private final IAppboy mAppboy;

    UserRemoteDataSource(
            final IAppboy appboy,
            final ChinchillaService chinchillaService,
            final IConciergeCache conciergeCache) {

        mAppboy = appboy;
        mChinchillaService = chinchillaService;
        mConciergeCache = conciergeCache;
    }

    @Override
    public Observable<User> getCurrentUser() {
        // doOnNext writes each fetched profile into the cache before it reaches the subscriber, so
        // the cache holds the latest server copy.
        return mChinchillaService.getChinchilla().getProfile()
                .doOnNext(mConciergeCache::setUser);
    }

    @Override
    public void saveUser(final User user) {
        // DO Nothing
    }

    @Override
    public Observable<User> updateProfileImage(final Bitmap profileBitmap) {

        // Each upload gets a fresh random file name from getFileName, and the bitmap is turned
        // into the request body by ImageUtil.createRequest; the user the server returns then
        // replaces the cached one.
        return mChinchillaService.getChinchilla().uploadImage(getFileName(),
                ImageUtil.createRequest(profileBitmap))
                .doOnNext(mConciergeCache::setUser);

    }

    @Override
    public Observable<User> updateCurrentUser(
            User newUserInfo) {
        return mChinchillaService.getChinchilla().updateProfile(newUserInfo)
                .doOnNext(user -> {
                    // The cache is updated first, so it changes even when no IAppboy user is
                    // available.
                    mConciergeCache.setUser(user);
                    final AppboyUser appboyUser = mAppboy.getCurrentUser();

                    // If IAppboy has no current user, only the cache is updated and no mapping is
                    // done.
                    if (appboyUser != null) {
                        // Map user information to appboy
                        AppboyUtil.getInstance(appboyUser).updateUser(user, mAppboy);
                    }

                });
    }

    /**
     * Builds a Content-Disposition style value with a new random UUID each call, so two uploads
     * never share a file name.
     */
    private String getFileName() {
        // Example result: attachment; filename="<36-character UUID>.jpg"
        return String.format("attachment; filename=\"%s.jpg\"", UUID.randomUUID().toString());
    }

}
