/*
 * Serves treat data, answering the latest, popular and category lists from in-memory caches and
 * passing every other request straight to the remote source. The three list caches are keyed by
 * the user's country from PrefUtils and hold one country at a time, while the listing cache is
 * keyed by category id. A refresh method only marks its cache dirty. The next matching get call
 * then fetches again, and its doOnNext rewrites the cache and clears the flag.
 */
package com.samsung.concierge.treats.data.datasource;

import android.location.Location;

import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Privilege;
import com.samsung.concierge.models.Redemption;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.SoftReferenceCache;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;

public class TreatsRepository implements TreatsDataSource {

    private final TreatsDataSource mTreatsRemoteDataSource;
    private final TreatsDataSource mTreatsLocalDataSource;

    /**
     * Each refreshCached helper clears before it puts, so these three caches hold at most one
     * country's list. The listing cache instead gains one entry per category id.
     */
    private final SoftReferenceCache<String, List<Deal>> mCachedLatestTreats;
    private final SoftReferenceCache<String, List<Deal>> mCachedPopularTreats;
    private final SoftReferenceCache<String, List<TreatCategory>> mCachedTreatCategories;
    private final SoftReferenceCache<String, List<Deal>> mCachedTreatsListing;

    /**
     * These flags are set by the public refresh methods and reset only after a new remote list has
     * been emitted and stored. While a flag is true, the matching cached list is ignored.
     */
    private boolean mCacheLatestIsDirty = false;
    private boolean mCachePopularIsDirty = false;
    private boolean mCacheCategoryIsDirty = false;

    @Inject
    TreatsRepository(@Remote TreatsDataSource remoteDataSource, @Local TreatsDataSource localDataSource) {
        mTreatsRemoteDataSource = remoteDataSource;
        mTreatsLocalDataSource = localDataSource;

        mCachedLatestTreats = new SoftReferenceCache<>();
        mCachedPopularTreats = new SoftReferenceCache<>();
        mCachedTreatCategories = new SoftReferenceCache<>();
        mCachedTreatsListing = new SoftReferenceCache<>();
    }

    /**
     * Latest Treats
     */

    @Override
    public Observable<List<Deal>> getLatestTreats() {
        // A cache hit needs an entry for the current country, a non-empty list and a clean flag.
        // Example: the cache holds "SG" with 3 deals and the flag is false, so that list is
        // emitted with no request. After refreshLatestTreats(), or a country switch to "MY" where
        // get returns null, the remote list is fetched instead. An empty cached list counts as a
        // miss.
        String countryCode = PrefUtils.getInstance().getUserCountry();

        List<Deal> latestTreats = mCachedLatestTreats.get(countryCode);
        // doOnNext updates the cache only when the remote Observable emits a list. If it errors,
        // the old cache and the dirty flag stay as they were.
        return latestTreats != null ?
                (latestTreats.size() > 0 && !mCacheLatestIsDirty ? Observable.just(latestTreats) :
                        mTreatsRemoteDataSource.getLatestTreats().doOnNext(deals -> refreshCachedLatestTreats(countryCode, deals))
                )
                : mTreatsRemoteDataSource.getLatestTreats().doOnNext(deals -> refreshCachedLatestTreats(countryCode, deals));
    }

    /**
     * countryCode is captured before the request. The result is therefore stored under the country
     * the request was made for, and clearing first drops any other country's entry.
     */
    private void refreshCachedLatestTreats(String countryCode, List<Deal> treats) {
        mCachedLatestTreats.clear();
        mCachedLatestTreats.put(countryCode, treats);
        mCacheLatestIsDirty = false;
    }

    /**
     * Fetches and clears nothing. It only makes the next getLatestTreats() go remote.
     */
    public void refreshLatestTreats() {
        mCacheLatestIsDirty = true;
    }

    /**
     * Popular Treats
     */

    @Override
    public Observable<List<Deal>> getPopularTreats() {
        // The hit rules are the same as for getLatestTreats, using mCachePopularIsDirty.
        String countryCode = PrefUtils.getInstance().getUserCountry();
        List<Deal> popularTreats = mCachedPopularTreats.get(countryCode);
        return popularTreats != null ?
                ((popularTreats.size() > 0 && !mCachePopularIsDirty) ? Observable.just(popularTreats) :
                        mTreatsRemoteDataSource.getPopularTreats().doOnNext(treates -> refreshCachedPopularTreats(countryCode, treates))
                )
                : mTreatsRemoteDataSource.getPopularTreats().doOnNext(treates -> refreshCachedPopularTreats(countryCode, treates));
    }

    private void refreshCachedPopularTreats(String countryCode, List<Deal> treates) {
        mCachedPopularTreats.clear();
        mCachedPopularTreats.put(countryCode, treates);
        mCachePopularIsDirty = false;
    }

    public void refreshPopularTreats() {
        mCachePopularIsDirty = true;
    }

    /**
     * Treat categories
     */

    @Override
    public Observable<List<TreatCategory>> getTreatCategories() {
        String countryCode = PrefUtils.getInstance().getUserCountry();
        List<TreatCategory> categories = mCachedTreatCategories.get(countryCode);
        return categories != null ?
                (categories.size() > 0 && !mCacheCategoryIsDirty ? Observable.just(categories) :
                        mTreatsRemoteDataSource.getTreatCategories().doOnNext(treatCategories -> refreshCachedTreatCategories(countryCode, treatCategories))
                )
                : mTreatsRemoteDataSource.getTreatCategories().doOnNext(treatCategories -> refreshCachedTreatCategories(countryCode, treatCategories));
    }

    private void refreshCachedTreatCategories(String countryCode, List<TreatCategory> treatCategories) {
        mCachedTreatCategories.clear();
        // Listings are keyed only by category id, not by country, so reloading the categories also
        // empties every cached listing.
        mCachedTreatsListing.clear();

        mCachedTreatCategories.put(countryCode, treatCategories);
        mCacheCategoryIsDirty = false;
    }

    public void refreshTreatCategories() {
        mCacheCategoryIsDirty = true;
    }

    /**
     * Treats listing for category
     */

    @Override
    public Observable<List<Deal>> getTreatsListing(final String treatCategoryId) {
        // This cache has no dirty flag and no country key. Example: the first call for id "12"
        // fetches and stores the listing, and later calls for "12" reuse it until a category
        // reload clears the cache. An empty stored list is fetched again on every call.
        List<Deal> treatsListing = mCachedTreatsListing.get(treatCategoryId);
        return treatsListing != null ?
                (treatsListing.size() > 0 ? Observable.just(treatsListing) :
                        mTreatsRemoteDataSource.getTreatsListing(treatCategoryId).doOnNext(deals -> mCachedTreatsListing.put(treatCategoryId, deals))
                )
                : mTreatsRemoteDataSource.getTreatsListing(treatCategoryId).doOnNext(deals -> mCachedTreatsListing.put(treatCategoryId, deals));
    }

    /**
     * Treat detail
     */
    @Override
    public Observable<Deal> getTreatDetail(long dealId) {
        // From here on, each method returns the remote Observable unchanged, so these results are
        // never cached here.
        return this.mTreatsRemoteDataSource.getTreatDetail(dealId);
    }

    @Override
    public Observable<Deal> getTreatDetailBySlug(String slug) {
        return this.mTreatsRemoteDataSource.getTreatDetailBySlug(slug);
    }

    @Override
    public Observable<Object> addViewCount(long dealId) {
        return this.mTreatsRemoteDataSource.addViewCount(dealId);
    }

    @Override
    public Observable<Privilege> getRelatedDeal(long dealId, String stateCode) {
        return this.mTreatsRemoteDataSource.getRelatedDeal(dealId, stateCode);
    }

    /**
     * My Treats
     */

    @Override
    public Observable<List<Deal>> getTreatsSaved() {
        return this.mTreatsRemoteDataSource.getTreatsSaved();
    }

    @Override
    public Observable<List<Deal>> getTreatsRedeemed() {
        return this.mTreatsRemoteDataSource.getTreatsRedeemed();
    }

    /**
     * Social
     */

    @Override
    public Observable<Object> postLike(long dealId, String dealType) {
        return this.mTreatsRemoteDataSource.postLike(dealId, dealType);
    }

    @Override
    public Observable<Object> postDisLike(long dealId, String dealType) {
        return this.mTreatsRemoteDataSource.postDisLike(dealId, dealType);
    }

    /**
     * Redemption Flow
     */

    @Override
    public Observable<Response<Redemption>> checkStatus(final long dealId) {
        return this.mTreatsRemoteDataSource.checkStatus(dealId);
    }

    @Override
    public Observable<Response<Redemption>> startRedemption(final long dealId) {
        return this.mTreatsRemoteDataSource.startRedemption(dealId);
    }

    @Override
    public Observable<Redemption> confirmRedemption(long dealId, String redemptionId, RequestBody staffCode) {
        return this.mTreatsRemoteDataSource.confirmRedemption(dealId, redemptionId, staffCode);
    }

    @Override
    public Observable<Privilege> getNearbyTreats(Location currentLocaion) {
        return this.mTreatsRemoteDataSource.getNearbyTreats(currentLocaion);
    }
}
