/*
 * Saves and deletes Notification rows through DBFlow in AppDatabase. Saving runs the model's own
 * save inside a transaction on the database definition. Removal first queries every row of one
 * notification type on the calling thread, then deletes each of those models in a batch
 * transaction started with beginTransactionAsync.
 */
package com.samsung.concierge.data.realm;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.samsung.concierge.AppDatabase;
import com.samsung.concierge.models.Notification;
import com.samsung.concierge.models.Notification_Table;

import java.util.List;

public class NotificationsStore {
    public void saveNotification(Notification notification) {
        // executeTransaction runs the save on the calling thread, so the row is written when this
        // method returns.
        FlowManager.getDatabase(AppDatabase.class)
                .executeTransaction(notification::save);
    }

    public void removeNotificationType(int intNotificationType) {
        // The query runs before the transaction is built, so only rows present at this moment are
        // deleted. If no row matches, the transaction is built with an empty list and processes
        // nothing.
        List<Notification> notificationList = SQLite.select()
                .from(Notification.class)
                .where(Notification_Table.intNotificationType.eq(intNotificationType))
                .queryList();

        // Because the transaction is asynchronous, this method returns before the deletes finish.
        // The error and success callbacks below do nothing, so the caller learns neither outcome.
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(new ProcessModelTransaction.Builder<>(
                        new ProcessModelTransaction.ProcessModel<Notification>() {
                            @Override
                            public void processModel(Notification model, DatabaseWrapper wrapper) {
                                // Each queried model deletes itself; the wrapper argument is not
                                // used here.
                                model.delete();
                            }
                        }).addAll(notificationList).build())  // add elements (can also handle multiple)
                .error((transaction, error) -> {

                })
                .success(transaction -> {

                }).build().execute();
    }
}
