/*
 * Event signalling an updated user, holding that User through BaseEvent.
 */
package com.samsung.concierge.more.events;

import com.samsung.concierge.models.User;

public class UpdateUserEvent extends BaseEvent {
    public UpdateUserEvent(User user) {
        super(user);
    }
}
