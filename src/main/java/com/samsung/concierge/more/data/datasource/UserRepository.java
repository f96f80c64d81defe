/*
 * Serves and updates the current user by combining a local source, a remote source and an
 * in-memory cache. In offline mode reads go to the local source. Otherwise a cached user is
 * returned unless refreshUser has marked the cache dirty, and a remote fetch saves the user
 * locally, caches it and clears the flag. Remote updates write their result to both the local
 * source and the cache.
 */
package com.samsung.concierge.more.data.datasource;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.User;
import com.samsung.concierge.offline.OfflineUserFlow;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UserRepository implements UserDataSource {

    private final UserDataSource mUserLocalDataSource;

    /**
     * Starts false, so a cached user is served until refreshUser sets it; only a remote user
     * emitted through getCurrentUser resets it.
     */
    private boolean mCacheIsDirty = false;
    private final UserDataSource mUserRemoteDataSource;

    private final Context mContext;
    private IConciergeCache mConciergeCache;

    UserRepository(Context context,
                   UserDataSource userDataSource,
                   UserDataSource userRemoteDataSource,
                   IConciergeCache memoryCache) {
        this.mContext = context;
        this.mUserLocalDataSource = userDataSource;
        this.mUserRemoteDataSource = userRemoteDataSource;
        this.mConciergeCache = memoryCache;
    }

    @Override
    public Observable<User> getCurrentUser() {
        if(OfflineUserFlow.isOfflineMode(mContext)){
            return mUserLocalDataSource.getCurrentUser();
        } else {
            // A dirty flag forces a remote fetch even when the cache still holds a user.
            if (mConciergeCache.getChinchillaUser() != null && !mCacheIsDirty) {
                return Observable.just(mConciergeCache.getChinchillaUser());
            }
            return loadUserFromRemoteDataSource()
                    .doOnNext(user -> {
                        mConciergeCache.setUser(user);
                        mCacheIsDirty = false;
                    });
        }
    }

    @Override
    public void saveUser(User user) {
        mUserLocalDataSource.saveUser(user);
    }

    @Override
    public Observable<User> updateProfileImage(Bitmap profileImage) {
        return mUserRemoteDataSource.updateProfileImage(profileImage).doOnNext(user -> {
            mUserLocalDataSource.saveUser(user);
            mConciergeCache.setUser(user);
        });
    }

    public void refreshUser() {
        mCacheIsDirty = true;
    }

    @Override
    public Observable<User> updateCurrentUser(User newUser) {
        return mUserRemoteDataSource.updateCurrentUser(newUser).doOnNext(user -> {
            mUserLocalDataSource.saveUser(user);
            mConciergeCache.setUser(user);
        });
    }

    /**
     * The load runs on the main-thread scheduler, and a null or empty URL is skipped.
     * DiskCacheStrategy.SOURCE keeps the downloaded source image on disk.
     */
    private void preload(String photoUrl) {
        if (!TextUtils.isEmpty(photoUrl)) {
            AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                Glide.with(mContext)
                        .load(photoUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .preload();
            });
        }
    }

    private Observable<User> loadUserFromRemoteDataSource() {

        // The preload and local save run for each emitted user before getCurrentUser's own
        // doOnNext caches it; if the fetch errors, nothing is saved and the dirty flag stays set.
        return mUserRemoteDataSource.getCurrentUser()
                .doOnNext(user -> {
                    preload(user.getProfile_image());
                    mUserLocalDataSource.saveUser(user);
                });
    }
}
