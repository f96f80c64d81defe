/*
 * Declares injection of inbox dependencies into the inbox activity.
 */
package com.samsung.concierge.inbox;

public interface InboxComponent {

    void inject(InboxActivity inboxActivity);

}
