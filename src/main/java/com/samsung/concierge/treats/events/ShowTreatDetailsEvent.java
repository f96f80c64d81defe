/*
 * A BaseEvent subclass with no added state; a receiver tells it apart only by its class.
 */
package com.samsung.concierge.treats.events;

import com.samsung.concierge.models.Deal;

public class ShowTreatDetailsEvent extends BaseEvent {

    public ShowTreatDetailsEvent(Deal deal) {
        super(deal);
    }
}
