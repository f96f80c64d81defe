package com.samsung.concierge.treats;

/**
 * Four ways the treats list can be filtered: latest, popular, saved and redeemed.
 */
public enum TreatsFilterType {
    LATEST, POPULAR, SAVED, REDEEMED
}
