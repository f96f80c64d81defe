/*
 * Tests the notification settings screen, whose switches live in separate preference fragments
 * found by their container ids. tap clicks the single row of one fragment. startedServices drains
 * the shadow application's queue of started services, so each call sees only the services started
 * since the previous call. The first test checks the stored preferences, an attribute on the
 * appboy user, and a service started only after the main looper's clock is advanced. The second
 * checks that the device-check switch starts the four CHECKERS when turned on and stops them when
 * turned off.
 */
package com.samsung.concierge.more.notificationsettings;

import static com.samsung.concierge.home.HomeScreens.app;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.samsung.concierge.R;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.devices.services.BackupService;
import com.samsung.concierge.devices.services.DiskSpaceService;
import com.samsung.concierge.devices.services.LockScreenService;
import com.samsung.concierge.devices.services.UnknownSourcesService;
import com.samsung.concierge.services.NearbyTreatService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class NotificationSettingsActivityTest {

    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    /** Taps the one switch of the preference fragment in the given container. */
    private static void tap(NotificationSettingsActivity settings, int container) {
        // These fragments are looked up in the platform fragment manager, and their rows are in
        // the ListView with id android.R.id.list.
        ListView list = (ListView) settings.getFragmentManager().findFragmentById(container)
                .getView().findViewById(android.R.id.list);
        // Waits until the adapter exists and holds exactly the one row the helper clicks.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // performItemClick with a freshly built view for position 0 toggles the switch the same
        // way a tap on the list item does.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void switchesAreStoredPassedToAppboyAndNearbyOffersStartTheService() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class,
                NotificationSettingsActivity.newIntent(app)).setup().get();

        tap(settings, R.id.marketing_info);
        tap(settings, R.id.nearby_offers);

        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_marketing", false));
        assertEquals(true, app().appboyUser().getAttributes().get("opt_in_update"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_nearby_alert", false));

        // The kick-start task runs within its window (5 to 7 minutes) and starts the service.
        assertFalse(nearbyServiceStarted(app));
        // Idling for 7 minutes moves the clock past the end of the 5 to 7 minute window, so the
        // task has run whatever delay within it was picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        assertTrue(nearbyServiceStarted(app));
    }

    @Test
    public void deviceCheckAlertsStartTheFourCheckersAndStopThemWhenOff() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class,
                NotificationSettingsActivity.newIntent(app)).setup().get();
        // This first call drains the services started during setup, so the next call sees only
        // those started by the tap.
        startedServices(app);

        tap(settings, R.id.prevent_infringement);
        assertEquals(CHECKERS, startedServices(app));

        tap(settings, R.id.prevent_infringement);
        // The default here is true, so reading false shows that the preference was written as
        // false and not just left missing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_diagnostic_service", true));
        Set<String> stopped = new HashSet<>();
        for (Intent service = shadowOf(app).getNextStoppedService(); service != null;
                service = shadowOf(app).getNextStoppedService()) {
            stopped.add(service.getComponent().getClassName());
        }
        assertEquals(CHECKERS, stopped);
    }

    private static final Set<String> CHECKERS = new HashSet<>(Arrays.asList(
            UnknownSourcesService.class.getName(), DiskSpaceService.class.getName(),
            BackupService.class.getName(), LockScreenService.class.getName()));

    /** The classes of the services started since the last call. */
    private static Set<String> startedServices(Application app) {
        Set<String> started = new HashSet<>();
        for (Intent service = shadowOf(app).getNextStartedService(); service != null;
                service = shadowOf(app).getNextStartedService()) {
            // Intents without a component are skipped, since only explicit service intents can be
            // compared by class name.
            if (service.getComponent() != null) {
                started.add(service.getComponent().getClassName());
            }
        }
        return started;
    }

    private static boolean nearbyServiceStarted(Application app) {
        return startedServices(app).contains(NearbyTreatService.class.getName());
    }
}
