/*
 * Serves privilege cards and voucher campaigns from a shared cache, and falls back to the remote
 * source when the cached list is null, empty or marked dirty. Each list fetched from the remote
 * source is written back into the cache. Redeem and code-generation calls always go straight to
 * the remote source. The refresh methods only set flags, so they take effect on the next get call.
 */
package com.samsung.concierge.rewards.data.source;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.models.VoucherResponse;

import java.util.List;

import rx.Observable;

public class RewardsRepository implements RewardsDataSource {

    private final Context mContext;
    private final RewardsDataSource mRewardsRemoteDataSource;
    private final RewardsDataSource mRewardsLocalDataSource;
    private IConciergeCache mConciergeCache;

    RewardsRepository(Context context, RewardsDataSource rewardsRemoteDataSource,
                      RewardsDataSource rewardsLocalDataSource, IConciergeCache conciergeCache) {
        this.mContext = context;
        this.mRewardsRemoteDataSource = rewardsRemoteDataSource;
        this.mRewardsLocalDataSource = rewardsLocalDataSource;
        this.mConciergeCache = conciergeCache;
    }

    /**
     * A dirty flag makes the next get call skip the cache. It is cleared only when the remote
     * stream emits, so a failed or never-subscribed fetch leaves it set.
     */
    boolean mPrivilegeCardCacheIsDirty = false;
    boolean mVoucherCardCacheIsDirty = false;

    @Override
    public Observable<List<PrivilegeCard>> getPrivilegeCards() {

        List<PrivilegeCard> privileges = mConciergeCache.getPrivilegeCards();
        // A cached list is used only if it is non-null, non-empty and not dirty. An empty cached
        // list therefore always triggers a remote fetch.
        if (privileges != null && !privileges.isEmpty() && !mPrivilegeCardCacheIsDirty) {
            return Observable.just(privileges);
        }
        return mRewardsRemoteDataSource.getPrivilegeCards()
                .doOnNext(menus -> {
                    mConciergeCache.setPrivilegeCards(menus);
                    mPrivilegeCardCacheIsDirty = false;
                });
    }

    @Override
    public Observable<List<Voucher>> getVoucherCampaigns() {
        List<Voucher> vouchers = mConciergeCache.getCachedVoucherCampaigns();
        if (vouchers != null && !vouchers.isEmpty() && !mVoucherCardCacheIsDirty) {
            return Observable.just(vouchers);
        }
        return mRewardsRemoteDataSource.getVoucherCampaigns()
                .doOnNext(voucherCards -> {
                    mConciergeCache.setCachedVoucherCampaigns(voucherCards);
                    mVoucherCardCacheIsDirty = false;
                });
    }

    @Override
    public Observable<VoucherResponse.VoucherRedeemResponse> redeemVoucher(long voucherId, String country, String voucherCode) {
        // Nothing here is cached; every request is passed through unchanged.
        return mRewardsRemoteDataSource.redeemVoucher(voucherId, country, voucherCode);
    }

    @Override
    public Observable<VoucherResponse.VoucherCodeResponse> generateCode(long id, String country) {
        return mRewardsRemoteDataSource.generateCode(id, country);
    }

    /**
     * Does not fetch anything itself; the next getPrivilegeCards call does the remote fetch.
     */
    public void refreshPrivilegeCards() {
        mPrivilegeCardCacheIsDirty = true;
    }

    public void refreshVoucherCards() {
        mVoucherCardCacheIsDirty = true;
    }


}
