/*
 * Wraps one SetUpCard given at construction; getUpdatedCard returns that same reference, null
 * included, unchecked.
 */
package com.samsung.concierge.devices.events;

import com.samsung.concierge.models.SetUpCard;

public class UpdateSetUpCardEvent {
    private SetUpCard mSetUpCard;

    public UpdateSetUpCardEvent(SetUpCard setUpCard) {
        mSetUpCard = setUpCard;
    }

    public SetUpCard getUpdatedCard() {
        return mSetUpCard;
    }
}
