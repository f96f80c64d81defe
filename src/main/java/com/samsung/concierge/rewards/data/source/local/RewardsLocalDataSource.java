/*
 * Implements the rewards data-source interface while holding an Android context. Each of its four
 * methods returns null rather than an Observable, so a caller must check the result before
 * subscribing or chaining operators.
 */
package com.samsung.concierge.rewards.data.source.local;

import android.content.Context;

import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.models.VoucherResponse;
import com.samsung.concierge.rewards.data.source.RewardsDataSource;

import java.util.List;

import rx.Observable;

public class RewardsLocalDataSource implements RewardsDataSource {

    private final Context mContext;

    /**
     * Package-private, so instances come from code in this package, such as its Dagger factory.
     */
    RewardsLocalDataSource(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<List<PrivilegeCard>> getPrivilegeCards() {
        // Returns null, not an empty Observable. Any operator applied to the result throws a
        // NullPointerException.
        return null;
    }

    @Override
    public Observable<List<Voucher>> getVoucherCampaigns() {
        return null;
    }

    @Override
    public Observable<VoucherResponse.VoucherRedeemResponse> redeemVoucher(long voucherId, String country, String voucherCode) {
        return null;
    }

    @Override
    public Observable<VoucherResponse.VoucherCodeResponse> generateCode(long id, String country) {
        return null;
    }
}
