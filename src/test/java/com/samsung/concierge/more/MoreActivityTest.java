/*
 * Robolectric tests of the More screen, each backed by a HomeScreens.Backend rule. The first test
 * starts MoreActivity through its own start helper and waits for the fragment to show the backend
 * user's name. It then clicks the account and notification rows and checks the intents they
 * launch, including the user parcelled into the account intent. The second test sets the cached
 * market type to GL before the activity is built and checks which views are hidden.
 */
package com.samsung.concierge.more;

import static com.samsung.concierge.home.HomeScreens.app;
import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.samsung.concierge.R;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.accountprofile.AccountActivity;
import com.samsung.concierge.more.notificationsettings.NotificationSettingsActivity;
import com.samsung.concierge.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class MoreActivityTest {

    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    @Test
    public void showsTheUserAndItsRowsOpenTheAccountAndTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // started(...) runs MoreActivity.start and returns the intent it launched, so the activity
        // is built from the intent the app itself produces.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class,
                started(() -> MoreActivity.start(app))).setup().get();
        MoreFragment fragment = (MoreFragment) more.getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        // The name is filled in asynchronously, so the test polls with waitUntil instead of
        // asserting right after setup.
        waitUntil(() -> "Alex Tan".equals(fragment.mProfileNameTextView.getText().toString()));

        Intent account = started(() -> more.findViewById(R.id.my_account).performClick());
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        // The account screen gets the user as a Parceler-wrapped extra under EXTRA_USER, and
        // checking the email shows that the loaded user was passed on.
        User user = Parcels.unwrap(account.getParcelableExtra("EXTRA_USER"));
        assertEquals("alex.tan@mail.example", user.email);

        Intent settings = started(() -> more.findViewById(R.id.notification_prefs).performClick());
        assertEquals(NotificationSettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void outsideFullMarketsTheFullOnlyViewsAreHidden() {
        // The market type is set in the cache before the activity is built, because the visibility
        // assertions below run straight after setup with no wait.
        app().conciergeCache().setMarketType(CommonUtils.MARKET_TYPE.GL);
        Application app = RuntimeEnvironment.getApplication();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class,
                started(() -> MoreActivity.start(app))).setup().get();

        assertEquals(View.GONE, more.findViewById(R.id.more_full_banner).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.more_full_section_title).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.more_full_section_divider).getVisibility());
        assertEquals(View.VISIBLE, more.findViewById(R.id.my_account).getVisibility());
    }
}
