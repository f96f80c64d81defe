/*
 * Runs three services the app starts in the background and checks the events they post on the
 * app's Rx buses. Each test signs in and subscribes a recorder through Services.record before
 * starting anything. It then runs the service from its queued intent and polls until an event
 * arrives. The force-update test edits the backend's stored config in place and puts it back in
 * finally, because the backend is shared by every test of the class. Play services availability is
 * shadowed, with its common package instrumented so the shadow takes effect.
 */
package com.samsung.concierge.services;

import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static com.samsung.concierge.services.Services.app;
import static com.samsung.concierge.services.Services.record;
import static com.samsung.concierge.services.Services.runStarted;
import static com.samsung.concierge.services.Services.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.events.BootstrapAppStateEvent;
import com.samsung.concierge.events.BootstrapInitStateEvent;
import com.samsung.concierge.events.ShowAlertEvent;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendRule;

/** The services that the app starts while it runs: start-up checks, force update, alert banner. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class StartUpServicesTest {

    @ClassRule
    public static final BackendRule sBackend = new BackendRule();

    @Before
    public void newApp() throws Exception {
        Services.forgetEarlierApp();
    }

    @Test
    public void appFlowPostsTheLiveStateAndTheInitState() throws Exception {
        signIn(sBackend.server());
        // Both recorders subscribe before the flow starts. record drops whatever the bus replays
        // on subscription, so only events from this run are counted.
        List<BootstrapAppStateEvent> states = record(RxEventBus.sAppBusBootstrap, BootstrapAppStateEvent.class);
        List<BootstrapInitStateEvent> inits = record(RxEventBus.sAppBusBootstrap, BootstrapInitStateEvent.class);

        BootstrapService.startAppFlow(app());
        runStarted(BootstrapService.class);

        waitUntil(() -> !inits.isEmpty());
        // The wait covers only the init event, so this check expects the state event to have been
        // posted by then.
        assertEquals(AppFlow.AppState.LIVE, states.get(0).getAppState());
        // The seed's user accepted terms version 1 only, in a GL country.
        assertEquals(AppFlow.InitState.SHOW_EMAIL_WITH_TNC, inits.get(0).getInitState());
    }

    @Test
    public void forceUpdateTaskPostsMaintenance() throws Exception {
        signIn(sBackend.server());
        // serverItem returns the backend's own stored object, so this edit is what the next config
        // request sees.
        JsonObject config = Services.serverItem(sBackend.server(), "configs", 0);
        config.addProperty("maintenance_mode", "true");
        // What the start-up check stores from the server's force-update file: minutes between runs.
        PreferencesUtil.getInstance().putInt("force_update_foreground_interval", 60);
        List<BootstrapAppStateEvent> states = record(RxEventBus.sAppBusBootstrap, BootstrapAppStateEvent.class);
        try {
            // BaseActivity does this when the app comes to the foreground.
            ForceUpdateService.kickStart(app(), false);
            // Idles the main looper for an hour of virtual time, then runs the task service that
            // the scheduler started.
            Services.runScheduledTask(ForceUpdateService.class, 3600);

            waitUntil(() -> !states.isEmpty());
            assertEquals(AppFlow.AppState.MAINTENANCE, states.get(0).getAppState());
        } finally {
            // Done in finally so that a failed assertion still takes the shared backend out of
            // maintenance for later tests.
            config.addProperty("maintenance_mode", "off");
        }
    }

    @Test
    public void alertBannerShowsTheOfflineMessage() throws Exception {
        signIn(sBackend.server());
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the connectivity manager reports the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        List<ShowAlertEvent> alerts = record(RxEventBus.sAppBusSystemAlert, ShowAlertEvent.class);

        // ConciergeApplication starts it at every launch.
        runStarted(SystemAlertService.class);

        // The first recorded alert must be shown, and its text must be the app's offline message.
        waitUntil(() -> !alerts.isEmpty());
        assertTrue(alerts.get(0).getAlertMessage().isDisplay());
        assertEquals(app().getString(R.string.message_go_offline), alerts.get(0).getAlertMessage().getMessage());
    }
}
