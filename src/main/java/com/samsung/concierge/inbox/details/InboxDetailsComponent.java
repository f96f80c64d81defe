/*
 * Declares the single injection entry point for the inbox detail activity.
 */
package com.samsung.concierge.inbox.details;

public interface InboxDetailsComponent {

    void inject(InboxDetailsActivity activity);
}
