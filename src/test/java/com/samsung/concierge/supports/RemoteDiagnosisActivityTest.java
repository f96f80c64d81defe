/*
 * Opens the remote diagnosis screen for a user signed in with country SGP and checks that its
 * button changes from download to open once the remote-support package is installed. Each test
 * gets a fresh backend, started before it and stopped after it. The test registers a browser for
 * the store page so the download click resolves to an activity. It then installs the package on
 * the shadow package manager, pauses and resumes the screen, and expects the new label.
 */
package com.samsung.concierge.supports;

import static com.samsung.concierge.supports.SupportsScreens.signIn;
import static com.samsung.concierge.supports.SupportsScreens.startBackend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Button;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * Remote diagnosis: the remote-support app is offered for download until it is installed, then
 * opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class RemoteDiagnosisActivityTest {

    /**
     * The package the screen checks for, which is also the id in the store URL.
     */
    private static final String REMOTE_APP = "com.rsupport.rs.activity.rsupport.aas2";
    /**
     * The store URL is built from REMOTE_APP, so the URL and the package name always match.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=" + REMOTE_APP;

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startBackend();
        signIn(mServer, "SGP");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void remoteAppIsOfferedForDownloadThenOpened() {
        ActivityController<RemoteDiagnosisActivity> controller = Robolectric.buildActivity(RemoteDiagnosisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemoteDiagnosisActivity.class)).setup();
        RemoteDiagnosisActivity screen = controller.get();
        // A browser that can show the store page.
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser as the handler for the store URL's VIEW intent, so the shadow
        // package manager can resolve what the button sends.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(STORE_PAGE)), browser);
        Button button = (Button) screen.findViewById(R.id.remote_diagnosis_open_smart_tutor_btn);
        assertEquals(screen.getString(R.string.ib_download), button.getText().toString());
        button.performClick();
        // getNextStartedActivity returns the intent the click started, and its data must be the
        // store URL.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(STORE_PAGE, store.getDataString());

        PackageInfo installed = new PackageInfo();
        installed.packageName = REMOTE_APP;
        // The package also gets an ApplicationInfo with the same package name, as an installed
        // package has on a device.
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = REMOTE_APP;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // Pausing and resuming the same activity replays the lifecycle of coming back from the
        // store. The same button instance is then expected to show the open label.
        controller.pause().resume();
        assertEquals(screen.getString(R.string.ib_open), button.getText().toString());
    }
}
