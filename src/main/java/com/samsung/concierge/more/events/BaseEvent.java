/*
 * Immutable event carrying the User it was created with.
 */
package com.samsung.concierge.more.events;

import com.samsung.concierge.models.User;

public class BaseEvent {

    private final User mUser;

    public BaseEvent(User user) {
        mUser = user;
    }

    public User getUser() {
        return mUser;
    }
}
