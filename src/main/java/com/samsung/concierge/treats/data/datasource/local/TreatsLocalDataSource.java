/*
 * Implements the treats data source contract with no fields and a package-private no-argument
 * constructor. Every one of its methods returns null instead of an Observable. A caller that
 * reaches this class gets no stream back, so it must check the result before chaining operators or
 * subscribing.
 */
package com.samsung.concierge.treats.data.datasource.local;

import android.location.Location;

import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Privilege;
import com.samsung.concierge.models.Redemption;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.treats.data.datasource.TreatsDataSource;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;

public class TreatsLocalDataSource implements TreatsDataSource {

    /**
     * Package-private, so instances are created by code in this package, such as the Dagger
     * factory beside it.
     */
    TreatsLocalDataSource() {
    }

    @Override
    public Observable<List<TreatCategory>> getTreatCategories() {
        // Returns null rather than an empty Observable; a caller cannot tell "no categories" from
        // "no source" here.
        return null;
    }

    @Override
    public Observable<List<Deal>> getPopularTreats() {
        return null;
    }

    @Override
    public Observable<List<Deal>> getLatestTreats() {
        return null;
    }

    @Override
    public Observable<List<Deal>> getTreatsListing(String treatCategoryId) {
        return null;
    }

    @Override
    public Observable<Deal> getTreatDetail(long dealId) {
        return null;
    }

    @Override
    public Observable<Deal> getTreatDetailBySlug(String slug) {
        return null;
    }

    @Override
    public Observable<Object> addViewCount(long dealId) {
        return null;
    }

    @Override
    public Observable<Privilege> getRelatedDeal(long dealId, String stateCode) {
        return null;
    }

    @Override
    public Observable<List<Deal>> getTreatsSaved() {
        return null;
    }

    @Override
    public Observable<List<Deal>> getTreatsRedeemed() {
        return null;
    }

    @Override
    public Observable<Object> postLike(long dealId, String dealType) {
        return null;
    }

    @Override
    public Observable<Object> postDisLike(long dealId, String dealType) {
        return null;
    }

    /**
     * The redemption methods also return null, not a Response wrapper, so status codes cannot be
     * read from this source.
     */
    @Override
    public Observable<Response<Redemption>> checkStatus(long dealId) {
        return null;
    }

    @Override
    public Observable<Response<Redemption>> startRedemption(long dealId) {
        return null;
    }

    @Override
    public Observable<Redemption> confirmRedemption(long dealId, String redemptionId, RequestBody requestBody) {
        return null;
    }

    /**
     * The location argument is ignored.
     */
    @Override
    public Observable<Privilege> getNearbyTreats(Location location) {
        return null;
    }
}
