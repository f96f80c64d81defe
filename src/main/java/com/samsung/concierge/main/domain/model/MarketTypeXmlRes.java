/*
 * Names four market types, each bound to a fixed int that getResId returns unchanged, so a caller
 * can pick a value by market type.
 */
package com.samsung.concierge.main.domain.model;

public enum MarketTypeXmlRes {

    GL  (2131165186),
    SS  (2131165188),
    SS_EXTENDED(2131165187),
    FULL (2131165185);

    /**
     * Set once by the constructor and final, so each constant always reports the same number.
     */
    private final int mResId;

    MarketTypeXmlRes(int resId) {
        mResId = resId;
    }

    public int getResId() {
        return mResId;
    }
}
