/*
 * Fetches rewards data from the CMS service. Privilege cards and voucher campaigns are requested
 * for the country of the user held in the concierge cache. Redeeming a voucher and generating a
 * code instead pass through the country the caller supplies. Each method returns the service's
 * Observable as is, with no mapping or error handling added here.
 */
package com.samsung.concierge.rewards.data.source.remote;

import android.content.Context;

import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.User;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.models.VoucherResponse;
import com.samsung.concierge.rewards.data.source.RewardsDataSource;
import com.samsung.concierge.util.CommonUtils;

import java.util.List;

import rx.Observable;

public class RewardsRemoteDataSource implements RewardsDataSource {

    private final Context mContext;

    private final ICmsCache mCmsCache;
    private final CmsService mCmsService;
    private final IConciergeCache mConciergeCache;

    RewardsRemoteDataSource(Context context, ICmsCache cmsCache, CmsService cmsServiceApi, IConciergeCache conciergeCacheRepo) {
        mContext = context;
        mCmsCache = cmsCache;
        mCmsService = cmsServiceApi;
        mConciergeCache = conciergeCacheRepo;
    }

    @Override
    public Observable<List<PrivilegeCard>> getPrivilegeCards() {
        // The country is looked up on every call rather than stored at construction, so the
        // request follows whichever user the concierge cache holds at that moment.
        return mCmsService.privilegeApi.get(getUserCountry());
    }

    // Falls back to Singapore when the user has no country set.
    private String getUserCountry() {
        User user = mConciergeCache.getChinchillaUser();
        // CommonUtils.getUserCountry is called twice when it returns a value: once for the null
        // test and once for the assignment. Example: a null result keeps the default, and a result
        // of "MYS" replaces it.
        String country = "SGP";
        if (CommonUtils.getUserCountry(user) != null) {
            country = CommonUtils.getUserCountry(user);
        }
        return country;
    }

    @Override
    public Observable<List<Voucher>> getVoucherCampaigns() {
        return mCmsService.getVoucherApi().getCampaigns(getUserCountry());
    }

    @Override
    public Observable<VoucherResponse.VoucherRedeemResponse> redeemVoucher(long voucherId, String country, String responseKey) {
        // Unlike the two list requests, the country here comes from the caller, so it may differ
        // from the cached user's country.
        return mCmsService.getVoucherApi().redeem(voucherId, country, responseKey);
    }

    @Override
    public Observable<VoucherResponse.VoucherCodeResponse> generateCode(long id, String country) {
        return mCmsService.getVoucherApi().generateCode(id, country);
    }
}
