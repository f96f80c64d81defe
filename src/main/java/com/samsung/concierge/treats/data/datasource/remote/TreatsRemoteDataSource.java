/*
 * Fetches treats data from the GL privilege API held by the injected GLService. Popular, latest,
 * saved and redeemed lists all use the same get endpoint with a different key string. Those lists
 * and category listings unwrap the Privilege response to its item list. Detail, like, view-count
 * and redemption calls return the API's Observable unchanged. Nearby treats first store the
 * location on the service's interceptor and then build the request.
 */
package com.samsung.concierge.treats.data.datasource.remote;

import android.content.Context;
import android.location.Location;

import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.GLService;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Privilege;
import com.samsung.concierge.models.Redemption;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.treats.data.datasource.TreatsDataSource;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;

public class TreatsRemoteDataSource implements TreatsDataSource {

    private final Context mContext;
    private final CmsService mCmsService;
    private final GLService mGLService;

    /**
     * Package-private; the generated factory supplies all three dependencies.
     */
    TreatsRemoteDataSource(Context context, CmsService cmsService, GLService glService) {
        mContext = context;
        mCmsService = cmsService;
        mGLService = glService;
    }

    @Override
    public Observable<List<Deal>> getLatestTreats() {
        // The key "latest" alone selects this list; "trending", "liked" and "redeemed" select the
        // others below. map keeps only the Privilege's items.
        return mGLService.glPrivilegeApi.get("latest")
                .map(privilege -> privilege.getItems());
    }


    @Override
    public Observable<List<Deal>> getPopularTreats() {
        return mGLService.glPrivilegeApi.get("trending")
                .map(privilege -> privilege.getItems());
    }

    @Override
    public Observable<List<Deal>> getTreatsListing(String treatCategoryId) {
        // The category id goes to a separate listing endpoint, but the Privilege is unwrapped to
        // items the same way.
        return mGLService.glPrivilegeApi.getTreatsListing(treatCategoryId)
                .map(privilege -> privilege.getItems());
    }

    @Override
    public Observable<List<TreatCategory>> getTreatCategories() {
        // Categories come back already as a list, so no unwrapping is needed.
        return mGLService.glPrivilegeApi.getTreatsCategories();
    }

    @Override
    public Observable<Deal> getTreatDetail(long dealId) {
        // Looks a deal up by numeric id; getTreatDetailBySlug below looks it up by text slug.
        // GetTreatDetailUseCase chooses between the two.
        return mGLService.glPrivilegeApi.get(dealId);
    }

    @Override
    public Observable<Deal> getTreatDetailBySlug(String slug) {
        return mGLService.glPrivilegeApi.getDetailBySlug(slug);
    }

    @Override
    public Observable<Object> addViewCount(long dealId) {
        return mGLService.glPrivilegeApi.addViewCount(dealId);
    }

    @Override
    public Observable<Privilege> getRelatedDeal(long dealId, String stateCode) {
        // Returns the whole Privilege, not its items, so callers see the wrapper's other data too.
        return mGLService.glPrivilegeApi.getRelatedDeal(dealId, stateCode);
    }

    @Override
    public Observable<List<Deal>> getTreatsSaved() {
        return mGLService.glPrivilegeApi.get("liked")
                .map(privilege -> privilege.getItems());
    }

    @Override
    public Observable<List<Deal>> getTreatsRedeemed() {
        return mGLService.glPrivilegeApi.get("redeemed")
                .map(privilege -> privilege.getItems());
    }

    @Override
    public Observable<Object> postLike(long dealId, String dealType) {
        return mGLService.glPrivilegeApi.like(dealId, dealType);
    }

    @Override
    public Observable<Object> postDisLike(long dealId, String dealType) {
        return mGLService.glPrivilegeApi.dislike(dealId, dealType);
    }

    @Override
    public Observable<Response<Redemption>> checkStatus(long dealId) {
        // Wrapped in a Retrofit Response, so callers can read the HTTP status and headers as well
        // as the Redemption body.
        return mGLService.glPrivilegeApi.checkStatus(dealId);
    }

    @Override
    public Observable<Response<Redemption>> startRedemption(long dealId) {
        return mGLService.glPrivilegeApi.startRedemption(dealId);
    }

    @Override
    public Observable<Redemption> confirmRedemption(long dealId, String redemptionId, RequestBody requestBody) {
        // Unlike check and start, this emits only the parsed Redemption, without the Response
        // wrapper.
        return mGLService.glPrivilegeApi.confirmRedemption(dealId, redemptionId, requestBody);
    }

    @Override
    public Observable<Privilege> getNearbyTreats(Location location) {
        // getNearbyDeal takes no location argument, so the location must be set on the interceptor
        // first. The interceptor belongs to the shared GLService, so this call changes state that
        // other requests through that service can reach.
        mGLService.getInterceptor().setLocation(location);
        return mGLService.glPrivilegeApi.getNearbyDeal();
    }

}
