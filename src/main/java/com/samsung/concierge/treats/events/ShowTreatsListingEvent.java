/*
 * An immutable event holding one TreatCategory, set at construction and read through
 * getTreatCategory; unlike the deal events, it does not extend BaseEvent.
 */
package com.samsung.concierge.treats.events;

import com.samsung.concierge.models.TreatCategory;

public class ShowTreatsListingEvent {
    private final TreatCategory mTreatCategory;

    public ShowTreatsListingEvent(TreatCategory treatCategory) {
        mTreatCategory = treatCategory;
    }

    public TreatCategory getTreatCategory() {
        return mTreatCategory;
    }
}
