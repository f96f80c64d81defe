/*
 * Dagger module that hands the screen's user and view to the presenter graph and supplies its
 * subscription container.
 */
package com.samsung.concierge.more.editprofile;

import com.samsung.concierge.models.User;

import dagger.Module;
import dagger.Provides;
import rx.subscriptions.CompositeSubscription;

@Module
public class EditProfilePresenterModule {
    private final User mUser;
    private final EditProfileContract.View mView;

    public EditProfilePresenterModule(User user, EditProfileContract.View view) {
        mUser = user;
        mView = view;
    }

    @Provides
    User provideUser() {
        return mUser;
    }

    @Provides
    EditProfileContract.View provideEditProfileContractView() {
        return mView;
    }

    /**
     * Unscoped, so each injection gets a new, empty CompositeSubscription rather than a shared
     * one.
     */
    @Provides
    CompositeSubscription provideSubscriptions() {
        return new CompositeSubscription();
    }
}
