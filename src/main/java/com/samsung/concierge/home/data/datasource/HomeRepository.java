/*
 * Answers config requests and per-section roadblock requests from an IConciergeCache when it holds
 * a value, and otherwise asks a remote HomeDataSource. Each remote emission is written back to the
 * cache, which also clears the matching dirty flag. refreshConfig and refreshRoadblock mark a
 * cache stale so that the next get goes to the network. Every other operation passes straight
 * through to the remote source with no caching.
 */
package com.samsung.concierge.home.data.datasource;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.GLConfiguration;
import com.samsung.concierge.models.MerchantsEstoreList;
import com.samsung.concierge.models.RoadBlocks;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.RoadblockDetail;
import com.samsung.concierge.offline.OfflineUserFlow;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;

public class HomeRepository implements HomeDataSource {
    private IConciergeCache mConciergeCache;
    private final HomeDataSource mHomeRemoteDataSource;
    boolean mCacheIsDirty = false;
    /**
     * Set by refreshRoadblock and cleared once a remote roadblock emission has been stored in the
     * cache.
     */
    boolean mRoadBlockCacheIsDirty = false;
    /**
     * Set by refreshConfig and cleared once a remote Config emission has been stored in the cache.
     */
    boolean mConfigCacheIsDirty = false;

    private Context mContext;

    HomeRepository(Context context, HomeDataSource homeRemoteDataSource, IConciergeCache memoryCache) {
        mContext = context;
        this.mHomeRemoteDataSource = homeRemoteDataSource;
        this.mConciergeCache = memoryCache;
    }

    @Override
    public Observable<Config> getConfig() {
        Config config = mConciergeCache.getConfig();
        // The cache and flag are read when this method is called, not when the Observable is
        // subscribed. doOnNext stores each emitted Config before subscribers receive it, so a
        // subscriber sees the cache already updated.
        return config == null || mConfigCacheIsDirty ? mHomeRemoteDataSource.getConfig().doOnNext(configValue -> {
            mConciergeCache.setConfig(configValue);
            mConfigCacheIsDirty = false;
        }) : Observable.just(config);
    }

    @Override
    public Observable<Config> getConfig(String country) {
        Config config = mConciergeCache.getConfig();
        // Uses the same single cache slot as getConfig(), with no country key, so the Config from
        // whichever overload fetched last is the one served afterwards.
        return config == null || mConfigCacheIsDirty ? mHomeRemoteDataSource.getConfig(country).doOnNext(configValue -> {
            mConciergeCache.setConfig(configValue);
            mConfigCacheIsDirty = false;
        }) : Observable.just(config);
    }

    @Override
    public Observable<RoadBlocks> getRoadBlocks(Roadblock.Section section) {
        // In offline mode this emits an empty RoadBlocks and touches neither the cache nor the
        // network.
        if (OfflineUserFlow.isOfflineMode(mContext)) {
            return Observable.just(new RoadBlocks());
        }
        // Cache entries are keyed by the section's toString(), the same string the remote source
        // sends to the roadblock API.
        RoadBlocks blocks = mConciergeCache.getRoadBlocks(section.toString());
        return (blocks == null || mRoadBlockCacheIsDirty) ?
                        mHomeRemoteDataSource.getRoadBlocks(section).doOnNext(responseValue -> {
                        mConciergeCache.addRoadBlocks(section.toString(), responseValue);
                        mRoadBlockCacheIsDirty = false;
                }) : Observable.just(blocks);
    }

    /**
     * Unsectioned roadblocks bypass both the cache and the offline check.
     */
    @Override
    public Observable<RoadBlocks> getRoadBlocks() {
        return mHomeRemoteDataSource.getRoadBlocks();
    }

    @Override
    public Observable<MerchantsEstoreList> getEStoreList() {
        return mHomeRemoteDataSource.getEStoreList();
    }

    @Override
    public Observable<Response<Contest>> getContest(long contestID, String slugID) {
        return mHomeRemoteDataSource.getContest(contestID, slugID);
    }

    @Override
    public Observable<Response<Contest>> postContest(long contestID, RequestBody requestBody) {
        return mHomeRemoteDataSource.postContest(contestID, requestBody);
    }

    @Override
    public Observable<Response<Contest>> postContest2(long contestID, RequestBody entryEmail, RequestBody entrySubmittedText, RequestBody profileData, MultipartBody.Part image) {
        return mHomeRemoteDataSource.postContest2(contestID, entryEmail, entrySubmittedText, profileData, image);
    }

    @Override
    public Observable<Response<GLConfiguration>> getGLConfigSettings() {
        return mHomeRemoteDataSource.getGLConfigSettings();
    }

    @Override
    public Observable<RoadblockDetail> getRoadblockDetail(String slug) {
        return mHomeRemoteDataSource.getRoadblockDetail(slug);
    }

    /**
     * Only raises the flag; nothing is fetched until the next getRoadBlocks(section) call.
     */
    public void refreshRoadblock() {
        mRoadBlockCacheIsDirty = true;
    }

    /**
     * Only raises the flag; the next getConfig call of either overload goes to the remote source.
     */
    public void refreshConfig() {
        mConfigCacheIsDirty = true;
    }
}
