package com.samsung.concierge.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.models.Contest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SharingActivityTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final Contest mContest = new Gson().fromJson("{\"id\": 41, \"slug\": \"summer-snap\", "
            + "\"title\": \"Summer snap\", \"main_image\": \"https://cdn.example/c.jpg\"}", Contest.class);

    /** Shares the contest to the provider; returns what the share screen started. */
    private Intent share(String provider) {
        return shadowOf(sharing(provider).get()).getNextStartedActivity();
    }

    private ActivityController<SharingActivity> sharing(String provider) {
        return Robolectric.buildActivity(SharingActivity.class,
                SharingActivity.newIntent(mApp, mContest, provider, "#mySamsung")).setup();
    }

    @Test
    public void theTwitterAppGetsTheTitleAndLinkAndMissingAppsTheirStorePage() {
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        shadowOf(mApp.getPackageManager()).installPackage(twitter);
        shadowOf(mApp).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        HomeScreens.installBrowser("market://details?id=com.facebook.katana");
        HomeScreens.installBrowser("market://details?id=com.instagram.android");

        Intent tweet = share("twitter");
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        assertEquals("com.twitter.android", tweet.getPackage());
        assertEquals("Summer snap - #mySamsung https://webapp.shop.example/sharer.php?app_id=0&title=Summer snap"
                + "&url=/contests/summer-snap&image=https://cdn.example/c.jpg", tweet.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("market://details?id=com.facebook.katana", share("facebook").getDataString());
        ActivityController<SharingActivity> instagram = sharing("instagram");
        assertEquals("market://details?id=com.instagram.android",
                shadowOf(instagram.get()).getNextStartedActivity().getDataString());
        assertTrue(instagram.pause().resume().get().isFinishing());
    }
}
