/*
 * Reads messages from the IAppboy news feed. getCards turns one feed refresh into a stream of
 * cards, and the two readers filter that stream differently: captioned-image news cards become an
 * InboxMessage list, and announcement cards become a single AlertMessage.
 */
package com.samsung.concierge.inbox.data.datasource.remote;

import com.appboy.IAppboy;
import com.appboy.enums.CardCategory;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.CaptionedImageCard;
import com.appboy.models.cards.Card;
import com.samsung.concierge.inbox.data.datasource.MessagesDataSource;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.inbox.domain.model.InboxMessage;

import java.util.List;

import rx.Emitter;
import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Implementation of the data source that load from server.
 */

public class MessagesRemoteDataSource implements MessagesDataSource {

    private final IAppboy mAppboy;

    MessagesRemoteDataSource(IAppboy appboy) {
        mAppboy = appboy;
    }

    @Override
    public Observable<List<InboxMessage>> getMessages() {
        // Keeps unexpired news cards. Expiry is compared in seconds and 0 means no expiry: with
        // the clock at 2000 s, a card expiring at 1000 is dropped while one at 3000 is kept.
        return getCards()
                .ofType(CaptionedImageCard.class)
                .filter(card -> card.getCategories().contains(CardCategory.NEWS))
                .filter(card -> (card.getExpiresAt() > 0 && (card.getExpiresAt() < System.currentTimeMillis() / 1000))
                        ? false : true)
                .map(InboxMessage::fromCard)
                .toList();
    }

    @Override
    public Observable<AlertMessage> getAlertMessage() {
        // Emits only the first announcement card; when the feed has none, AlertMessage.hideAlert()
        // is emitted instead.
        return getCards()
                .filter(card -> card.getCategories().contains(CardCategory.ANNOUNCEMENTS))
                .map(AlertMessage::fromCard)
                .firstOrDefault(AlertMessage.hideAlert());
    }

    @Override
    public void deleteAllMessages() {
    }

    @Override
    public void saveMessage(InboxMessage message) {
    }

    @Override
    public void deleteMessage(String messageId) {
    }

    @Override
    public void maskAsRead(String messageId) {
    }

    @Override
    public Observable<InboxMessage> getMessage(String messageId) {
        return null;
    }

    private Observable<Card> getCards() {
        // The listener is registered before the refresh request so the resulting update event
        // cannot be missed, and it is removed when the subscription is released. BUFFER queues
        // cards that a slow subscriber has not yet requested.
        return Observable.create(emitter -> {
            FeedUpdatedEvent feedUpdatedEvent = new FeedUpdatedEvent(emitter);

            mAppboy.subscribeToFeedUpdates(feedUpdatedEvent);

            mAppboy.requestFeedRefresh();

            emitter.setSubscription(Subscriptions.create(()
                    -> mAppboy.removeSingleSubscription(feedUpdatedEvent, com.appboy.events.FeedUpdatedEvent.class)));

        }, Emitter.BackpressureMode.BUFFER);
    }

    static class FeedUpdatedEvent implements IEventSubscriber<com.appboy.events.FeedUpdatedEvent> {
        private Emitter<Card> emitter;

        private FeedUpdatedEvent(Emitter<Card> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void trigger(com.appboy.events.FeedUpdatedEvent feedUpdatedEvent) {
            List<Card> cards = feedUpdatedEvent.getFeedCards();

            // A null or empty card list still completes the stream, yielding an empty list from
            // getMessages and the hide default from getAlertMessage.
            if (cards != null && cards.size() > 0) {
                for (Card card : cards) {
                    emitter.onNext(card);
                }
            }

            // The stream ends after the first feed update it receives.
            emitter.onCompleted();
        }
    }
}
