/*
 * An immutable event that carries one Deal, set at construction and returned by getTreat.
 */
package com.samsung.concierge.treats.events;

import com.samsung.concierge.models.Deal;

public class BaseEvent {
    private final Deal mDeal;

    public BaseEvent(Deal deal) {
        mDeal = deal;
    }

    public Deal getTreat() {
        return mDeal;
    }
}
