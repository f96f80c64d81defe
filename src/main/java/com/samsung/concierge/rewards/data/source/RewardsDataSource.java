/*
 * Declares the four operations a rewards source offers, each returned as an RxJava Observable:
 * fetching privilege cards, fetching voucher campaigns, redeeming a voucher, and generating a
 * voucher code.
 */
package com.samsung.concierge.rewards.data.source;

import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.models.VoucherResponse;

import java.util.List;

import rx.Observable;

public interface RewardsDataSource {
    Observable<List<PrivilegeCard>> getPrivilegeCards();

    Observable<List<Voucher>> getVoucherCampaigns();

    Observable<VoucherResponse.VoucherRedeemResponse> redeemVoucher(long voucherId, String country, String voucherCode);

    Observable<VoucherResponse.VoucherCodeResponse> generateCode(long id, String country);
}
