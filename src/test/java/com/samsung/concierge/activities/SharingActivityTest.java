/*
 * Checks what the share screen starts for each provider. An installed app gets an ACTION_SEND
 * intent with the contest's text or picture. A missing app gets its store page, and the screen
 * finishes once the user comes back from it. Each test builds and sets up a SharingActivity for
 * one contest, provider and hashtag. It then reads the next activity that the activity or the
 * application was asked to start. The second test also serves the contest picture from the backend
 * and reads the saved copy back through the content uri that is handed over.
 */
package com.samsung.concierge.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.google.gson.Gson;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.services.Services;
import com.samsung.concierge.treats.TreatsScreens;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SharingActivityTest {

    /**
     * A static class rule, so one backend is set up once for all tests in this class and shared
     * between them.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * A contest built locally with id 41 and slug "summer-snap", used by the first test; the
     * second test parses its contest from the server's reply instead.
     */
    private final Contest mContest = new Gson().fromJson("{\"id\": 41, \"slug\": \"summer-snap\", "
            + "\"title\": \"Summer snap\", \"main_image\": \"https://cdn.example/c.jpg\"}", Contest.class);

    /** Shares the contest to the provider; returns what the share screen started. */
    private Intent share(String provider) {
        // Sets the screen up and returns the first activity it asked to start, or null if it
        // started none.
        return shadowOf(sharing(provider).get()).getNextStartedActivity();
    }

    private ActivityController<SharingActivity> sharing(String provider) {
        // setup() runs create, start and resume, so the share happens while the activity is built,
        // before anything is read back.
        return Robolectric.buildActivity(SharingActivity.class,
                SharingActivity.newIntent(mApp, mContest, provider, "#mySamsung")).setup();
    }

    @Test
    public void theTwitterAppGetsTheTitleAndLinkAndMissingAppsTheirStorePage() {
        // Only the twitter package is installed here; the facebook and instagram providers are
        // expected to fall back to their store uris, as asserted below.
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        shadowOf(mApp.getPackageManager()).installPackage(twitter);
        // Granting storage up front keeps the screen from stopping to ask for the permission.
        shadowOf(mApp).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        HomeScreens.installBrowser("market://details?id=com.facebook.katana");
        HomeScreens.installBrowser("market://details?id=com.instagram.android");

        Intent tweet = share("twitter");
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        assertEquals("com.twitter.android", tweet.getPackage());
        // The expected text is the title, " - ", the hashtag, then the sharer link; the title
        // appears there as "Summer%20snap" and the image url fully percent-encoded (":" as %3A,
        // "/" as %2F), while the slug path stays as is.
        assertEquals("Summer snap - #mySamsung https://webapp.shop.example/sharer.php?app_id=0&title=Summer%20snap"
                + "&url=/contests/summer-snap&image=https%3A%2F%2Fcdn.example%2Fc.jpg", tweet.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("market://details?id=com.facebook.katana", share("facebook").getDataString());
        ActivityController<SharingActivity> instagram = sharing("instagram");
        assertEquals("market://details?id=com.instagram.android",
                shadowOf(instagram.get()).getNextStartedActivity().getDataString());
        // Pausing and resuming stands for the user returning from the store page, and the screen
        // must be finishing by then.
        assertTrue(instagram.pause().resume().get().isFinishing());
    }

    @Test
    public void instagramGetsTheSavedPictureThroughTheAppsFileProvider() throws Exception {
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(mApp.getPackageManager()).installPackage(instagram);
        shadowOf(mApp).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // External storage is reported as mounted so the picture can be saved under its directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the seed's contest, its picture hosted on the server
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 40 by 30 bitmap compressed to JPEG at quality 90 gives real image bytes for the server
        // to host.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Services.serveMedia(BACKEND.server(), "contest-41.jpg", jpeg.toByteArray());
        Contest contest = new Gson().fromJson(TreatsScreens.get(BACKEND.server(), "/gl/contests/slug/summer-snap/"),
                Contest.class);

        Robolectric.buildActivity(SharingActivity.class,
                SharingActivity.newIntent(mApp, contest, "instagram", "#mySamsung")).setup();
        Intent[] share = new Intent[1];
        // The picture is fetched and saved before the share starts, so the test polls the
        // application for the started intent; the one-element array lets the lambda keep what it
        // found.
        HomeScreens.waitUntil(() -> (share[0] = shadowOf(mApp).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_SEND, share[0].getAction());
        assertEquals("com.instagram.android", share[0].getPackage());
        Uri picture = share[0].getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        // The picture is handed over as a content uri under the app's file provider authority, not
        // as a file path.
        assertEquals("com.samsung.concierge.fileprovider", picture.getAuthority());
        // what Instagram reads through the uri: the picture saved for the share
        File saved = new File(Environment.getExternalStorageDirectory(), "instagram.jpg");
        assertTrue(saved.length() > 0);
        // Querying the uri must return one row whose display name and size match the saved file.
        try (Cursor file = mApp.getContentResolver().query(picture, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("instagram.jpg", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(saved.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
