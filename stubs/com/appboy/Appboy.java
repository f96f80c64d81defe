/*
 * Holds one process-wide instance whose session count, current user and event list live only in
 * memory, while feed refreshes run one at a time on a single daemon thread and reach subscribers
 * through the main looper.
 */
package com.appboy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.Card;
import com.appboy.models.outgoing.AppboyProperties;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Appboy marketing SDK (not served; a marketing service is not rebuilt). It
 * records sessions, the current user's attributes and custom events, and decides nothing. The
 * news feed: requestFeedRefresh reads GET {system property concierge.backend}/appboy/cards (a
 * JSON array of cards) on a background thread, or gives an empty feed when the property is not
 * set or the request fails, and then calls the feed subscribers on the main thread.
 */
public class Appboy implements IAppboy {

    private static Appboy sInstance;

    private final List<IEventSubscriber<FeedUpdatedEvent>> mFeedSubscribers = new CopyOnWriteArrayList<>();
    private final List<String> mEvents = new CopyOnWriteArrayList<>();
    private final ExecutorService mNetwork = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Appboy feed");
        thread.setDaemon(true);
        return thread;
    });
    private AppboyUser mCurrentUser = new AppboyUser(null);
    private int mOpenSessions;

    private Appboy() {
    }

    public static synchronized Appboy getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Appboy();
        }
        return sInstance;
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        mEvents.add(eventName + (properties == null ? "" : " " + properties.getProperties()));
    }

    /** The custom events logged so far, each as its name and properties. */
    public List<String> getLoggedEvents() {
        return new ArrayList<>(mEvents);
    }

    @Override
    public synchronized boolean openSession(Activity activity) {
        return mOpenSessions++ == 0;
    }

    @Override
    public synchronized boolean closeSession(Activity activity) {
        if (mOpenSessions == 0) {
            return false;
        }
        return --mOpenSessions == 0;
    }

    @Override
    public void requestInAppMessageRefresh() {
    }

    @Override
    public synchronized void changeUser(String userId) {
        if (userId != null && !userId.equals(mCurrentUser.getUserId())) {
            mCurrentUser = new AppboyUser(userId);
        }
    }

    @Override
    public synchronized AppboyUser getCurrentUser() {
        return mCurrentUser;
    }

    @Override
    public void requestImmediateDataFlush() {
    }

    @Override
    public void subscribeToFeedUpdates(IEventSubscriber<FeedUpdatedEvent> subscriber) {
        mFeedSubscribers.add(subscriber);
    }

    @Override
    public <T> void removeSingleSubscription(IEventSubscriber<T> subscriber, Class<T> eventClass) {
        if (eventClass == FeedUpdatedEvent.class) {
            mFeedSubscribers.remove(subscriber);
        }
    }

    @Override
    public void requestFeedRefresh() {
        mNetwork.execute(() -> {
            List<Card> cards = fetchCards();
            new Handler(Looper.getMainLooper()).post(() -> {
                FeedUpdatedEvent event = new FeedUpdatedEvent(cards);
                for (IEventSubscriber<FeedUpdatedEvent> subscriber : mFeedSubscribers) {
                    subscriber.trigger(event);
                }
            });
        });
    }

    private static List<Card> fetchCards() {
        List<Card> cards = new ArrayList<>();
        String backend = System.getProperty("concierge.backend");
        if (backend == null || backend.isEmpty()) {
            return cards;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backend + "/appboy/cards").openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(body.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    cards.add(Card.fromJson(array.getJSONObject(i)));
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | org.json.JSONException e) {
            cards.clear();
        }
        return cards;
    }
}
