package com.appboy.events;

import com.appboy.models.cards.Card;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Appboy's FeedUpdatedEvent (marketing SDK, not served): the cards of a refreshed
 * news feed.
 */
public class FeedUpdatedEvent {

    private final List<Card> mCards;

    public FeedUpdatedEvent(List<Card> cards) {
        mCards = Collections.unmodifiableList(cards);
    }

    public List<Card> getFeedCards() {
        return mCards;
    }
}
