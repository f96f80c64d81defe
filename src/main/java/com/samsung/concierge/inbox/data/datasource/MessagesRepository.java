/*
 * Combines a remote and a local MessagesDataSource with an in-memory map keyed by message id.
 * Reads come from the map while it exists and is not marked dirty. Otherwise getMessages uses the
 * local store when offline, the remote store after refreshMessages, or the local store with a
 * remote fallback when local is empty. Remote results are written into the local store, and
 * refreshCache then reloads the map from there, keeping only messages that are neither deleted nor
 * expired. Writes go to both stores and then to the map.
 */
package com.samsung.concierge.inbox.data.datasource;

import android.content.Context;
import android.net.ConnectivityManager;

import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.inbox.domain.model.InboxMessage;
import com.samsung.concierge.offline.OfflineUserFlow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MessagesRepository implements MessagesDataSource {

    private final MessagesDataSource mMessagesRemoteDataSource;
    private final MessagesDataSource mMessagesLocalDataSource;
    private final Context mContext;

    /**
     * Insertion-ordered map from id to message; it stays null until the first write or refresh, so
     * every use tests for null first.
     */
    Map<String, InboxMessage> mCachedMessages;

    /**
     * Set by refreshMessages and cleared by refreshCache; while it is true, getMessages bypasses
     * the map.
     */
    boolean mCacheIsDirty = false;

    MessagesRepository(Context context,
                       MessagesDataSource messagesRemoteDataSource,
                       MessagesDataSource messagesLocalDataSource) {
        mContext = context;
        mMessagesRemoteDataSource = messagesRemoteDataSource;
        mMessagesLocalDataSource = messagesLocalDataSource;
    }

    @Override
    public Observable<List<InboxMessage>> getMessages() {
        // A filled, clean map is served even when offline, and it is copied into a new list so
        // callers cannot alter the map's contents through the returned list.
        if (mCachedMessages != null && !mCacheIsDirty) {
            return Observable.just(new ArrayList<>(mCachedMessages.values()));
        } else if (!isOnline()) {
            return mMessagesLocalDataSource.getMessages().doOnNext(this::refreshCache);
        } else if (mCacheIsDirty) {
            return getMessagesFromRemoteDataSource();
        } else {
            // Fall back to the remote source when nothing is stored locally
            return mMessagesLocalDataSource.getMessages()
                    .flatMap(messages -> {
                        if (messages.isEmpty()) {
                            return getMessagesFromRemoteDataSource();
                        } else {
                            return Observable.just(messages).doOnNext(m -> refreshCache(m));
                        }
                    });
        }
    }

    @Override
    public void deleteAllMessages() {
        mMessagesRemoteDataSource.deleteAllMessages();
        mMessagesLocalDataSource.deleteAllMessages();

        // The map is created even though it ends empty, so a later clean getMessages returns an
        // empty list from memory without querying either store.
        if (mCachedMessages == null) {
            mCachedMessages = new LinkedHashMap<>();
        }
        mCachedMessages.clear();
    }

    @Override
    public void saveMessage(InboxMessage inboxMessage) {
        mMessagesRemoteDataSource.saveMessage(inboxMessage);
        mMessagesLocalDataSource.saveMessage(inboxMessage);

        if (mCachedMessages == null) {
            mCachedMessages = new LinkedHashMap<>();
        }
        // Keyed by getId, so saving a message whose id already exists replaces the cached entry.
        mCachedMessages.put(inboxMessage.getId(), inboxMessage);
    }

    /**
     * Only sets the flag; the fetch happens on the next getMessages call, from the remote store if
     * online.
     */
    public void refreshMessages() {
        mCacheIsDirty = true;
    }

    @Override
    public void deleteMessage(String messageId) {
        mMessagesRemoteDataSource.deleteMessage(messageId);
        mMessagesLocalDataSource.deleteMessage(messageId);

        // The map is not created here, since there is nothing to remove from it.
        if (mCachedMessages != null) {
            mCachedMessages.remove(messageId);
        }
    }

    @Override
    public Observable<InboxMessage> getMessage(String messageId) {
        // Null means only that the map is missing or empty, in which case the local store answers
        // instead.
        Observable<InboxMessage> inboxMessageObservable = getMessageWithId(messageId);

        if (inboxMessageObservable == null) {
            inboxMessageObservable = mMessagesLocalDataSource.getMessage(messageId);
        }

        return inboxMessageObservable;
    }

    /**
     * Rebuilds the map by looking up each listed id in the local store. A stored copy is kept only
     * when it is non-null, not deleted and not expired, so the list supplies ids and the local
     * store supplies content.
     */
    final void refreshCache(List<InboxMessage> messages) {
        if (mCachedMessages == null) {
            mCachedMessages = new LinkedHashMap<>();
        }
        mCachedMessages.clear();

        for (InboxMessage message : messages) {
            mMessagesLocalDataSource.getMessage(message.getId())
                    .filter(msg -> msg != null && !msg.deleted && !msg.isExpired())
                    .subscribe(msg -> mCachedMessages.put(message.getId(), msg));
        }
        // The flag is cleared even for an empty list, leaving an empty map that getMessages will
        // then serve.
        mCacheIsDirty = false;
    }

    private Observable<List<InboxMessage>> getMessagesFromRemoteDataSource() {
        // The local store is rewritten before refreshCache reads from it; swapping the two calls
        // would fill the map from the previous local data.
        return mMessagesRemoteDataSource.getMessages().flatMap(messages -> {
            refreshLocalDataSource(messages);
            refreshCache(messages);

            return Observable.just(new ArrayList<>(mCachedMessages.values()));
        });
    }

    private void refreshLocalDataSource(List<InboxMessage> messages) {
        // An empty remote list clears the local store outright.
        if (messages.isEmpty()) {
            mMessagesLocalDataSource.deleteAllMessages();
        } else {
            // Carry the locally stored state over to the fresh remote messages
            Observable.from(messages)
                    .flatMap(inboxMessage ->
                            Observable.zip(Observable.just(inboxMessage),
                                    mMessagesLocalDataSource.getMessage(inboxMessage.id),
                                    (msg1, msg2) -> {
                                        // For a message already stored, the remote copy takes the
                                        // local viewed flag and timestamp, and it is marked
                                        // deleted if the stored copy was deleted or expired. A
                                        // message not stored yet passes through unchanged.
                                        if (msg2 != null) {
                                            msg1.deleted = msg2.isExpired() || msg2.isDeleted();
                                            msg1.timeStamp = msg2.timeStamp;
                                            msg1.viewed = msg2.viewed;
                                        }
                                        return msg1;
                                    }))
                    .toList()
                    .subscribe(inboxMessages -> {
                                // The store is cleared before saving, so ids the remote no longer
                                // returns are dropped from it.
                                mMessagesLocalDataSource.deleteAllMessages();
                                for (InboxMessage message : messages) {
                                    mMessagesLocalDataSource.saveMessage(message);
                                }
                            },
                            Throwable::printStackTrace);
        }
    }

    private Observable<InboxMessage> getMessageWithId(String id) {
        if (mCachedMessages == null || mCachedMessages.isEmpty()) {
            return null;
        } else {
            return Observable.just(mCachedMessages.get(id));
        }
    }

    @Override
    public Observable<AlertMessage> getAlertMessage() {
        // In offline mode, a local alert built from a string resource is emitted without
        // contacting the remote source.
        return OfflineUserFlow.isOfflineMode(mContext)
                ? Observable.just(AlertMessage.offlineAlert(mContext.getString(2131296583)))
                : mMessagesRemoteDataSource.getAlertMessage();
    }

    @Override
    public void maskAsRead(String messageId) {
        // The cached entry is changed in place and put back under the same id. The local store is
        // updated whether or not the id is cached, and the remote store is never updated here.
        if (mCachedMessages != null) {
            InboxMessage message = mCachedMessages.get(messageId);

            if (message != null) {
                message.setViewed(true);
                mCachedMessages.put(messageId, message);
            }
        }
        mMessagesLocalDataSource.maskAsRead(messageId);
    }

    public Observable<Integer> getMessagesCount() {
        // Counts the messages not yet viewed in the list that getMessages returns; for example, 5
        // messages with 2 viewed give 3.
        return getMessages().switchMap(messages -> Observable.from(messages))
                .filter(inboxMessage -> !inboxMessage.isViewed())
                .count();
    }

    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A network that is still connecting counts as online, and no active network counts as
        // offline.
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
