/*
 * Builds and shows one high-priority system notification whose tap opens the caller's intent above
 * SplashActivity in the back stack, then increments the app badge through BadgeUtil. Every call
 * posts under the same notification id, so a new notification replaces any earlier one still
 * showing.
 */
package com.samsung.concierge.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.samsung.concierge.R;
import com.samsung.concierge.models.Notification;
import com.samsung.concierge.onboarding.SplashActivity;

import rx.subjects.PublishSubject;

public class NotificationUtil {
  private static PublishSubject<Notification> notificationSubject = PublishSubject.create();

  public static void postNotificationAndAddBadge(Context context, String title,
      String message,
      Intent intentAction) {
    NotificationManager mNotificationManager =
        (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

    // The back stack means pressing back from the screen opened by intentAction lands on
    // SplashActivity. Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one
    // PendingIntent and overwrite its extras with the latest intent's.
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    // adds the back stack:
    stackBuilder.addNextIntent(new Intent(context, SplashActivity.class));

    // Adds the Intent to the top of the stack
    stackBuilder.addNextIntent(intentAction);
    // Gets a PendingIntent containing the entire back stack
    PendingIntent resultPendingIntent =
        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

    android.app.Notification notification = new android.app.Notification.Builder(context)
        .setSmallIcon(2130903040)
        .setContentTitle(title)
        .setContentText(message)
        .setContentIntent(resultPendingIntent)
        .setAutoCancel(true)
        .setTicker(title)
        .setStyle(new android.app.Notification.BigTextStyle().bigText(message))
        .build();
    // Priority is set on the built object, after build(), rather than through the builder.
    notification.priority = android.app.Notification.PRIORITY_MAX;

    // Only an API level exactly equal to JELLY_BEAN gets lights-only defaults, with no default
    // sound or vibration; every other level, older or newer, gets DEFAULT_ALL.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
      notification.defaults = android.app.Notification.DEFAULT_LIGHTS;
    } else {
      notification.defaults = android.app.Notification.DEFAULT_ALL;
    }

    // The id is fixed, so only one of these notifications is visible at a time. The badge still
    // grows by one on each call, so three calls show one notification but add three to the badge.
    mNotificationManager.notify(R.id.action_notification, notification);
    BadgeUtil.incrementBadgeCount(context);
  }
}
