/*
 * Keeps inbox messages in the app's DBFlow database. Reads come back as RxJava Observables built
 * from SQLite queries on InboxMessage, while writes run synchronously inside transactions on
 * AppDatabase. Deleting one message is soft: the row stays with its deleted flag set and
 * getMessages filters it out, whereas deleteAllMessages removes every row.
 */
package com.samsung.concierge.inbox.data.datasource.local;

import android.annotation.SuppressLint;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.rx.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.samsung.concierge.AppDatabase;
import com.samsung.concierge.inbox.data.datasource.MessagesDataSource;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.inbox.domain.model.InboxMessage;
import com.samsung.concierge.inbox.domain.model.InboxMessage_Table;

import java.util.List;

import rx.Observable;

@SuppressLint("NewApi")
public class MessagesLocalDataSource implements MessagesDataSource {

    MessagesLocalDataSource() {
    }

    @Override
    public Observable<List<InboxMessage>> getMessages() {
        // Returns only rows not marked deleted, newest first, because the false argument sorts
        // timeStamp descending; the whole list is emitted as one item.
        return RXSQLite.rx(
                SQLite.select()
                        .from(InboxMessage.class)
                        .where(InboxMessage_Table.deleted.eq(false))
                        .orderBy(InboxMessage_Table.timeStamp, false)
                        )
                .queryList()
                .toObservable();
    }

    @Override
    public void deleteAllMessages() {
        DatabaseDefinition appTestDatabase = FlowManager.getDatabase(AppDatabase.class);
        // Empties the InboxMessage table completely, soft-deleted rows included.
        appTestDatabase.executeTransaction(databaseWrapper -> Delete.tables(InboxMessage.class));
    }

    @Override
    public void saveMessage(final InboxMessage message) {

        // Insert-only: if a row with this id already exists, the incoming copy is ignored, so a
        // message fetched again keeps its local deleted and viewed flags.
        InboxMessage inboxMessage = SQLite.select().from(InboxMessage.class)
                .where(InboxMessage_Table.id.eq(message.getId()))
                .querySingle();

        if(inboxMessage == null) {
            DatabaseDefinition appTestDatabase = FlowManager.getDatabase(AppDatabase.class);
            appTestDatabase.executeTransaction(databaseWrapper -> message.save(databaseWrapper));
        }
    }

    @Override
    public void deleteMessage(String messageId) {

        // An unknown id leaves the database untouched; otherwise the stored row is updated with
        // deleted set to true, so getMessages hides it.
        final InboxMessage message = getMessageById(messageId);
        if (message != null) {
            message.setDeleted(true);
            DatabaseDefinition appTestDatabase = FlowManager.getDatabase(AppDatabase.class);
            appTestDatabase.executeTransaction(databaseWrapper -> message.update(databaseWrapper));
        }
    }

    @Override
    public void maskAsRead(String messageId) {
        // Sets the stored row's viewed flag and does nothing when the id is not found.
        final InboxMessage message = getMessageById(messageId);

        if (message != null) {
            message.setViewed(true);
            DatabaseDefinition appTestDatabase = FlowManager.getDatabase(AppDatabase.class);
            appTestDatabase.executeTransaction(databaseWrapper -> message.update(databaseWrapper));
        }
    }

    /**
     * Synchronous lookup that returns null when no row has this id.
     */
    private InboxMessage getMessageById(String messageId) {
        return SQLite.select().from(InboxMessage.class)
                .where(InboxMessage_Table.id.eq(messageId))
                .querySingle();
    }

    @Override
    public Observable<InboxMessage> getMessage(String messageId) {
        return RXSQLite.rx(SQLite.select()
                .from(InboxMessage.class)
                .where(InboxMessage_Table.id.eq(messageId)))
                .querySingle()
                .toObservable();
    }

    @Override
    public Observable<AlertMessage> getAlertMessage() {
        return null;
    }
}
