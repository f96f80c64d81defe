package com.appboy;

import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;

import android.app.Activity;

/**
 * Stand-in for Appboy's IAppboy (marketing SDK, not served): the calls the app makes on it.
 */
public interface IAppboy {

    boolean openSession(Activity activity);

    boolean closeSession(Activity activity);

    void requestInAppMessageRefresh();

    void changeUser(String userId);

    AppboyUser getCurrentUser();

    void requestImmediateDataFlush();

    void subscribeToFeedUpdates(IEventSubscriber<FeedUpdatedEvent> subscriber);

    void requestFeedRefresh();

    <T> void removeSingleSubscription(IEventSubscriber<T> subscriber, Class<T> eventClass);
}
