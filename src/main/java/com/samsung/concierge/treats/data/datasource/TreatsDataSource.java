/*
 * Declares the Rx Observable contract for treat data: deal lists, categories, deal detail, view
 * counts, likes, saved and redeemed lists, nearby treats and redemption. TreatsRepository
 * implements it and also holds two instances of it, bound as Remote and Local by
 * TreatsRepositoryModule.
 */
package com.samsung.concierge.treats.data.datasource;

import android.location.Location;

import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Privilege;
import com.samsung.concierge.models.Redemption;
import com.samsung.concierge.models.TreatCategory;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;

public interface TreatsDataSource {

    Observable<List<Deal>> getLatestTreats();

    Observable<List<Deal>> getPopularTreats();

    Observable<List<TreatCategory>> getTreatCategories();

    Observable<List<Deal>> getTreatsListing(String treatCategoryId);

    Observable<Deal> getTreatDetail(long dealId);

    Observable<Deal> getTreatDetailBySlug(String slug);

    Observable<Object> addViewCount(long dealId);

    Observable<Privilege> getRelatedDeal(long dealId, String stateCode);

    Observable<List<Deal>> getTreatsSaved();

    Observable<List<Deal>> getTreatsRedeemed();

    Observable<Object> postLike(long dealId, String dealType);

    Observable<Object> postDisLike(long dealId, String dealType);

    /**
     * These two calls emit a Retrofit Response, so callers can read the HTTP status code and error
     * body instead of only a parsed Redemption.
     */
    Observable<Response<Redemption>> checkStatus(long dealId);

    Observable<Response<Redemption>> startRedemption(long dealId);

    Observable<Redemption> confirmRedemption(long dealId, String redemptionId, RequestBody staffCode);

    Observable<Privilege> getNearbyTreats(Location currentLocaion);

}
