/*
 * Keeps the current user in the app's local DBFlow database. getCurrentUser reads one stored User
 * row and wraps it in an Observable. saveUser replaces the whole stored user record set in one
 * transaction: it clears the User, SocialAccount, CountryHistory and Address tables, then writes
 * the address, the linked child rows and finally the user.
 */
package com.samsung.concierge.more.data.datasource.local;

import android.graphics.Bitmap;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.samsung.concierge.AppDatabase;
import com.samsung.concierge.models.Address;
import com.samsung.concierge.models.CountryHistory;
import com.samsung.concierge.models.SocialAccount;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.data.datasource.UserDataSource;

import rx.Observable;

public class UserLocalDataSource implements UserDataSource {

    UserLocalDataSource() {

    }

    @Override
    public Observable<User> getCurrentUser() {

        // The query runs when getCurrentUser is called, not on subscribe; if the table is empty
        // querySingle yields null and that null is what the Observable emits.
        User user = SQLite.select().from(User.class).querySingle();

        return Observable.just(user);
    }

    @Override
    public void saveUser(final User user) {
        // A null user skips the whole transaction, so the previously stored user and its related
        // rows stay untouched.
        if (user != null) {
            // Deletes and saves run in a single database transaction, so the wipe and the rewrite
            // are applied together.
            FlowManager.getDatabase(AppDatabase.class)
                    .executeTransaction(databaseWrapper -> {

                        // Delete all existing user data from db
                        Delete.tables(
                                User.class,
                                SocialAccount.class,
                                CountryHistory.class,
                                Address.class
                        );

                        // Save User address
                        if (user.address != null) {
                            // The address is written before the user row, into its own table,
                            // after the wipe has removed any older address.
                            user.address.save();
                        }

                        // Save SocialAccounts
                        for (SocialAccount socialAccount : user.getSocial_accounts()) {
                            // Each social account gets a back-reference to this user before
                            // saving, so its stored row is tied to the user being written.
                            socialAccount.user = user;
                            socialAccount.save();
                        }

                        // Save Subsidiary country history
                        for (CountryHistory countryHistory : user.getSubsidiary_country_history()) {
                            // Same linking as for social accounts: every history entry points at
                            // the user before it is saved.
                            countryHistory.user = user;
                            countryHistory.save();
                        }

                        // Save user
                        user.save();
                    });
        }
    }

    @Override
    public Observable<User> updateCurrentUser(User newUserInfo) {
        return null;
    }

    @Override
    public Observable<User> updateProfileImage(Bitmap profileBitmap) {
        return null;
    }
}
