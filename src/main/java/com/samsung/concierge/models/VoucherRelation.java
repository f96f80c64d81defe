/*
 * Links one voucher id to one user public id and keeps the voucher code. It inherits its
 * persistence behaviour from DBFlow's BaseModel.
 */
package com.samsung.concierge.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Represents a many-to-many relationship between users and vouchers
 */
public class VoucherRelation extends BaseModel{
    public long voucherId;
    public String userPublicId;
    public String voucherCode;

    /**
     * All three fields start at their defaults: 0 for voucherId and null for both strings.
     */
    public VoucherRelation() {
    }

    public VoucherRelation(long voucherId, String userPublicId, String voucherCode) {
        this.voucherId = voucherId;
        this.userPublicId = userPublicId;
        this.voucherCode = voucherCode;
    }
}
