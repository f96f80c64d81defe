package com.samsung.concierge.more;

import static com.samsung.concierge.home.HomeScreens.signIn;
import static com.samsung.concierge.home.HomeScreens.startBackend;
import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.accountprofile.AccountActivity;
import com.samsung.concierge.more.notificationsettings.NotificationSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class MoreActivityTest {

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startBackend();
        signIn(mServer);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void showsTheUserAndItsRowsOpenTheAccountAndTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class,
                started(() -> MoreActivity.start(app))).setup().get();
        MoreFragment fragment = (MoreFragment) more.getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        waitUntil(() -> "Alex Tan".equals(fragment.mProfileNameTextView.getText().toString()));

        Intent account = started(() -> more.findViewById(R.id.my_account).performClick());
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        User user = Parcels.unwrap(account.getParcelableExtra("EXTRA_USER"));
        assertEquals("alex.tan@mail.example", user.email);

        Intent settings = started(() -> more.findViewById(R.id.notification_prefs).performClick());
        assertEquals(NotificationSettingsActivity.class.getName(), settings.getComponent().getClassName());
    }
}
