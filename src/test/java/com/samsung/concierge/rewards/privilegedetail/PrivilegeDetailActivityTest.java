/*
 * Loads the first SGP privilege card from the treats backend as JSON, parses it with Gson and
 * opens the privilege detail screen for it. After the title and description appear, the test
 * registers a browser for the booking page and taps the button, expecting a VIEW intent for that
 * page. Since the card is the backend's own data, the test follows whatever the backend serves.
 */
package com.samsung.concierge.rewards.privilegedetail;

import static com.samsung.concierge.treats.TreatsScreens.get;
import static com.samsung.concierge.treats.TreatsScreens.shownText;
import static com.samsung.concierge.treats.TreatsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.samsung.concierge.models.PrivilegeCard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.treats.TreatsScreens;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class PrivilegeDetailActivityTest {

    @Rule
    public final TreatsScreens.Backend mBackend = new TreatsScreens.Backend();

    @Test
    public void privilegeDetailShowsTheCardAndItsButtonOpensTheSecondLink() throws Exception {
        // The card is taken straight from the backend response rather than built by hand, so its
        // fields match what the app would receive.
        PrivilegeCard card = new Gson().fromJson(
                get(mBackend.server(), "/api/privileges/SGP/").getAsJsonArray().get(0), PrivilegeCard.class);
        PrivilegeDetailActivity activity = Robolectric.buildActivity(PrivilegeDetailActivity.class,
                PrivilegeDetailActivity.newIntent(RuntimeEnvironment.getApplication(), card)).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for the title, since the screen may fill its text after setup.
        waitUntil(() -> shownText(root, "Priority service") != null);
        assertNotNull(shownText(root, "Galaxy owners get priority at service centres."));

        // the device has a browser
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "com.android.browser.BrowserActivity";
        // The resolve info is registered for this exact VIEW intent, so the click finds an
        // activity only if the button opens the booking page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.shop.example/sg/service/book/")), browser);

        shownText(root, "Book a visit").performClick();
        // Read straight after the click with no wait, so the start must happen within the click
        // itself.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.shop.example/sg/service/book/", opened.getDataString());
    }
}
