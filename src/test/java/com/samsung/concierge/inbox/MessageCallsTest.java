/*
 * Starts the app's badge and system alert services against the test backend and checks what they
 * publish. The unread count goes out as a BADGE_COUNT_UPDATE broadcast, and the alert bar's text
 * arrives as a ShowAlertEvent on the system alert bus. Sign-in comes first so that both services
 * run as the seeded user.
 */
package com.samsung.concierge.inbox;

import static com.samsung.concierge.inbox.InboxScreens.signIn;
import static com.samsung.concierge.inbox.InboxScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.events.ShowAlertEvent;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.services.AppBadgeService;
import com.samsung.concierge.services.SystemAlertService;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

/**
 * The inbox's public calls as the app's services make them: the unread count for the launcher
 * badge, and the alert bar's message from the feed's announcement card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class MessageCallsTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Scans every broadcast Robolectric recorded and returns the first badge update, or null when
     * there is none yet, so waitUntil can poll for it.
     */
    private static Intent badgeBroadcast() {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void badgeGetsTheUnreadCountAndTheAlertBarTheAnnouncement() throws Exception {
        signIn(BACKEND.url());

        // The service is created and given one start command, with flags 0 and start id 1.
        Robolectric.buildService(AppBadgeService.class).create().startCommand(0, 1);
        waitUntil(() -> badgeBroadcast() != null);
        // The default of -1 makes a missing badge_count extra fail the assertion instead of
        // reading as zero. The seeded feed must give exactly one unread message.
        assertEquals(1, badgeBroadcast().getIntExtra("badge_count", -1));

        List<AlertMessage> alerts = new ArrayList<>();
        // The subscription is made before the service starts, so an event sent during startCommand
        // is collected too.
        RxEventBus.sAppBusSystemAlert.observeEvents(ShowAlertEvent.class)
                .subscribe(event -> alerts.add(((ShowAlertEvent) event).getAlertMessage()));
        Robolectric.buildService(SystemAlertService.class).create().startCommand(0, 1);
        // Only the last collected alert is checked, and it must be flagged for display, so earlier
        // events do not end the wait.
        waitUntil(() -> !alerts.isEmpty() && alerts.get(alerts.size() - 1).isDisplay());
        assertEquals("Service centres close early on Friday.", alerts.get(alerts.size() - 1).getMessage());
    }
}
