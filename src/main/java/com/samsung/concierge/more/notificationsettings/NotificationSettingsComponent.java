/*
 * Declares the single injection entry that fills a NotificationSettingsActivity.
 */
package com.samsung.concierge.more.notificationsettings;

public interface NotificationSettingsComponent {
    void inject(NotificationSettingsActivity target);
}
