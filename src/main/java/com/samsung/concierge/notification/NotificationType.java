/*
 * Lists every notification kind the app can show, each with a title and description string
 * resource id. The NOTIF_ group matches names used by NotificationFactory's types, and
 * NotificationHelper converts those constants with NOTIF.fromRealmType to obtain their click
 * intents.
 */
package com.samsung.concierge.notification;

import com.samsung.concierge.R;

public enum NotificationType {
    /**
     * Constructor order is title first, then description.
     */
    SMART_SWITCH(R.string.smart_switch_data_transfer, R.string.smart_switch_backup_app),
    LOW_BATTERY_BRIGHTNESS(R.string.low_battery_notif_title_brightness, R.string.low_battery_notif_content_brightness),
    LOW_BATTERY_POWERSAVING(R.string.low_battery_notif_title_power_save, R.string.low_battery_notif_content_power_save),
    LOW_BATTERY_SMARTMANAGER(R.string.low_battery_notif_title_smart_manager, R.string.low_battery_notif_content_smart_manager),
    LOW_BATTERY_GPS(R.string.low_battery_notif_title_gps, R.string.low_battery_notif_content_gps),
    REGISTER(R.string.no_registered_title,R.string.no_registered_content),
    LOW_STORAGE_CLEANUP_SMART_MANAGER(R.string.low_storage_cleanup, R.string.low_storage_cleanup_suggestion_smart_manager),
    LOW_STORAGE_CLEANUP_ONE_DRIVE(R.string.low_storage_cleanup, R.string.low_storage_cleanup_suggestion_one_drive),
    LOW_STORAGE_CLEANUP_CLEAN_MASTER(R.string.low_storage_cleanup, R.string.low_storage_cleanup_suggestion_clean_master),
    UPLOAD_RECEIPT_ERROR(R.string.receipt_upload_error, R.string.receipt_upload_error_desc),
    /**
     * ERROR uses the same resource for both title and description.
     */
    ERROR(R.string.common_error, R.string.common_error),

    NOTIF_DISK_SPACE_LOW(R.string.disk_space_low_title, R.string.disk_space_low_content),
    NOTIF_UNKNOWN_SOURCES(R.string.unknown_source_title, R.string.unknown_source_content),
    NOTIF_LOCK_SCREEN_DISABLED(R.string.lock_screen_disabled_title, R.string.lock_screen_disabled_content),
    NOTIF_AUTO_BACKUP_DISABLED(R.string.automatic_backup_disabled_title, R.string.automatic_backup_disabled_content),
    /**
     * Same resources as NOTIF_AUTO_BACKUP_DISABLED. NotificationHelper.getIntent has no case for
     * it and returns null.
     */
    NOTIF_AUTO_BACKUP_DISABLED_60(R.string.automatic_backup_disabled_title, R.string.automatic_backup_disabled_content),
    NOTIF_BATTERY_RUNNING_LOW(R.string.battery_running_low_title, R.string.battery_running_low_content),
    NOTIF_DISK_SPACE_LOW_90(R.string.disk_space_low_title, R.string.disk_space_low_content_no_cleaner_10gb);

    /**
     * Both fields hold resource ids, not text, so they must be resolved through a Context, for
     * example with getString.
     */
    private final int title;
    private final int description;

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    NotificationType(int title, int description) {
        this.title = title;
        this.description = description;
    }
}
