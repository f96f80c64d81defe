/*
 * Builds the repair status screen for a user signed in with country SGP and waits for its web view
 * to load a page. The expected URL is the backend's own base URL plus an sg path, so the test
 * shows the address comes from the server the app talks to and is chosen by the user's country.
 */
package com.samsung.concierge.supports;

import static com.samsung.concierge.supports.SupportsScreens.signIn;
import static com.samsung.concierge.supports.SupportsScreens.startBackend;
import static com.samsung.concierge.supports.SupportsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;

/**
 * Repair status: the repair history page of the user's country, fetched from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class RepairServiceActivityTest {

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startBackend();
        signIn(mServer, "SGP");
    }

    @After
    public void tearDown() {
        // Each test starts its own backend in setUp, so each one is stopped here.
        mServer.stop();
    }

    @Test
    public void repairHistoryOfTheUsersCountryIsShown() {
        RepairServiceActivity screen = Robolectric.buildActivity(RepairServiceActivity.class,
                RepairServiceActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ShadowWebView page = shadowOf((WebView) screen.findViewById(R.id.repair_webView));
        // The web view loads asynchronously, and getLastLoadedUrl stays null until a URL has been
        // loaded into it.
        waitUntil(() -> page.getLastLoadedUrl() != null);

        assertEquals(mServer.url() + "/sg/history/search_history", page.getLastLoadedUrl());
    }
}
