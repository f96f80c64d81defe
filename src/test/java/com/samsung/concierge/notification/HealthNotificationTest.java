/*
 * Covers notifications built by MySamsungUtil and the detail screen that a notification model
 * opens. The first and last tests store, or leave out, a signed-in user's preferences before
 * calling showNotif, then read the result from the shadow NotificationManager by id. The two
 * detail tests build the intent from a SMART_SWITCH notification model and open DetailActivity
 * with it. The install button's text and the activity it starts depend on whether the SMART_SWITCH
 * package has a launcher activity registered with the shadow package manager.
 */
package com.samsung.concierge.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.activities.DetailActivity;
import com.samsung.concierge.receivers.ClickNotificationReceiver;
import com.samsung.concierge.receivers.DeleteNotificationReceiver;
import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HealthNotificationTest {

    private static final String SMART_SWITCH = "com.sec.android.easyMover";

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final NotificationManager mManager =
            (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void signedInUserGetsTheUnknownSourcesNotificationWithItsClickAndDeleteIntents() {
        // All three values together describe a signed-in user, while the last test stores none of
        // them and expects no notification.
        PreferencesUtil.getInstance().putPublicUserId("user-1");
        PreferencesUtil.getInstance().putAuthToken("token-1");
        PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", true);

        // The last argument is the notification id, and the same 7 is used below to fetch the
        // notification from the manager.
        MySamsungUtil.getInstance().showNotif(mApp, MySamsungNotification.NOTIF.NOTIF_UNKNOWN_SOURCES, 7);

        Notification notification = shadowOf(mManager).getNotification(7);
        assertEquals("Unknown sources allowed", shadowOf(notification).getContentTitle().toString());
        // getSavedIntent reads the intent wrapped in the PendingIntent, so its receiver and
        // notification_type_key extra can be checked directly.
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ClickNotificationReceiver.class.getName(), click.getComponent().getClassName());
        assertEquals(MySamsungNotification.NOTIF.NOTIF_UNKNOWN_SOURCES, click.getSerializableExtra("notification_type_key"));
        assertEquals(DeleteNotificationReceiver.class.getName(),
                shadowOf(notification.deleteIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void smartSwitchNoticeOpensTheDetailScreenWithItsImageTextsAndInstallButton() {
        Intent intent = new com.samsung.concierge.models.Notification(mApp, NotificationType.SMART_SWITCH)
                .getIntent();
        // Resolving through the package manager shows that the intent itself targets
        // DetailActivity, not just that the activity can be built from it.
        assertEquals(DetailActivity.class.getName(),
                mApp.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        DetailActivity screen = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();

        assertEquals("Smart Switch", ((TextView) screen.findViewById(R.id.txt_header)).getText().toString());
        assertEquals(R.drawable.smart_switch,
                shadowOf(((ImageView) screen.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals("Transfer your data with Smart Switch.",
                ((TextView) screen.findViewById(R.id.detail_body_title)).getText().toString());
        assertEquals("Back up your data with Smart Switch.",
                ((TextView) screen.findViewById(R.id.detail_body_text)).getText().toString());
        Button install = (Button) screen.findViewById(R.id.detail_install_button);
        assertEquals("Install", install.getText().toString());

        // with no store app the tap starts nothing (and does not crash); with one it opens Smart Switch's page
        shadowOf(mApp).checkActivities(true);
        // Clears activities started during setup, so getNextStartedActivity sees only what the
        // click starts.
        shadowOf(mApp).clearNextStartedActivities();
        install.performClick();
        assertNull(shadowOf(mApp).getNextStartedActivity());
        // The store activity is given an ACTION_VIEW filter for the market scheme, and
        // CATEGORY_DEFAULT is added because implicit activity intents resolve only against filters
        // carrying it.
        ComponentName store = new ComponentName("store", "store.Details");
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(store, market);
        install.performClick();
        assertEquals(Uri.parse("market://details?id=" + SMART_SWITCH),
                shadowOf(mApp).getNextStartedActivity().getData());
    }

    @Test
    public void withSmartSwitchInstalledTheDetailOpensIt() throws Exception {
        // Registering a MAIN/LAUNCHER activity under the package makes the detail screen treat it
        // as installed, so the button reads Open and starts that component.
        ComponentName launcher = new ComponentName(SMART_SWITCH, SMART_SWITCH + ".Main");
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(launcher, main);
        Intent intent = new com.samsung.concierge.models.Notification(mApp, NotificationType.SMART_SWITCH)
                .getIntent();
        DetailActivity screen = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();

        Button open = (Button) screen.findViewById(R.id.detail_install_button);
        assertEquals("Open", open.getText().toString());
        open.performClick();
        assertEquals(launcher, shadowOf(mApp).getNextStartedActivity().getComponent());
    }

    @Test
    public void signedOutUserGetsNoNotification() {
        MySamsungUtil.getInstance().showNotif(mApp, MySamsungNotification.NOTIF.NOTIF_LOCK_SCREEN_DISABLED, 8);

        // No user id, token or logged-in flag is stored here, so showNotif posts nothing at all.
        assertTrue(shadowOf(mManager).getAllNotifications().isEmpty());
    }
}
