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
import com.samsung.concierge.services.NearbyTreatService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class NotificationSettingsActivityTest {

    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    /** Taps the one switch of the preference fragment in the given container. */
    private static void tap(NotificationSettingsActivity settings, int container) {
        ListView list = (ListView) settings.getFragmentManager().findFragmentById(container)
                .getView().findViewById(android.R.id.list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        assertTrue(nearbyServiceStarted(app));
    }

    private static boolean nearbyServiceStarted(Application app) {
        boolean started = false;
        for (Intent service = shadowOf(app).getNextStartedService(); service != null;
                service = shadowOf(app).getNextStartedService()) {
            started |= service.getComponent() != null
                    && NearbyTreatService.class.getName().equals(service.getComponent().getClassName());
        }
        return started;
    }
}
