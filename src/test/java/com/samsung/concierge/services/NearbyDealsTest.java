/*
 * Simulates entering a geofence around a deal's store and checks what the app does with it: the
 * deal is saved to the nearby-deal list, and a notification is posted only when the nearby alert
 * preference is on. broadcastEntering recreates the cached state and the fence the app would have
 * registered. It then sends a transition intent, in the form Play services uses, through the app's
 * own fence PendingIntent. enterStore adds one step: it runs the NearbyNotificationsService that
 * the receiver queued. Each test runs with the default time zone shifted so the local hour is 12,
 * and the zone is restored afterwards.
 */
package com.samsung.concierge.services;

import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static com.samsung.concierge.services.Services.app;
import static com.samsung.concierge.services.Services.runStarted;
import static com.samsung.concierge.services.Services.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.location.Geofence;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.concierge.R;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.GLConfiguration;
import com.samsung.concierge.receivers.NearbyDealReceiver;
import com.samsung.concierge.treats.treatsdetail.TreatDetailActivity;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

import backend.BackendRule;

/**
 * Nearby deals: a geofence that the app registered around a deal's store fires, and the deal is
 * kept for the inbox and announced. The fences themselves are Play services' (not on this host).
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyDealsTest {

    @ClassRule
    public static final BackendRule sBackend = new BackendRule();

    /**
     * TimeZone.setDefault changes the zone for the whole JVM, so the previous default is kept here
     * and restored in clock().
     */
    private TimeZone mZone;

    @Before
    public void newApp() throws Exception {
        Services.forgetEarlierApp();
        // The phone's clock at midday: nearby deals stay quiet at night.
        mZone = TimeZone.getDefault();
        // Example: at 08:xx UTC the offset is 12 - 8 = 4, giving GMT+4 and a local hour of 12. At
        // 20:xx UTC it is -8, formatted as GMT-8. Only the hour moves, so the minutes stay as they
        // are.
        int offset = 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    @After
    public void clock() {
        TimeZone.setDefault(mZone);
    }

    @Test
    public void enteringADealsStorePostsTheNearbyDealNotification() throws Exception {
        // commit writes synchronously, so the preference is in place before the receiver runs.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("pref_nearby_alert", true).commit();
        Deal deal = enterStoreOfFirstDeal();

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(deal.getTitleText(), posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A treat is 50 m from you", posted.extras.getString(Notification.EXTRA_TEXT));
        // The kept list is JSON text. An entry with id 61 shows that this deal was saved.
        assertTrue(PreferencesUtil.getInstance().getKeyNearbyDealList().contains("\"id\":\"61\""));

        // the tap opens that treat
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        // The detail screen is built from the tap's intent. Its title fills in asynchronously, so
        // the wait checks both that the view exists and that its text matches.
        View treat = Robolectric.buildActivity(TreatDetailActivity.class, tap).setup().get().getWindow().getDecorView();
        waitUntil(() -> treat.findViewById(R.id.treats_detail_title) != null
                && ((TextView) treat.findViewById(R.id.treats_detail_title)).getText().toString().equals(deal.getTitleText()));
        assertEquals(deal.getShortText(), ((TextView) treat.findViewById(R.id.treats_detail_content)).getText().toString());
    }

    @Test
    public void withTheNearbyAlertOffTheDealIsKeptButNotAnnounced() throws Exception {
        // No preference is written here, so the nearby alert keeps its default value.
        enterStoreOfFirstDeal();

        // The wait first ensures the deal was kept. settle then gives any notification time to
        // appear before the test asserts there is none.
        waitUntil(() -> PreferencesUtil.getInstance().getKeyNearbyDealList() != null);
        Services.settle();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void withTheNearbyAlertOffAFenceFiringTwiceKeepsTheDealOnce() throws Exception {
        // The same stored item is used for both broadcasts, so both events describe the same deal.
        JsonObject deal = Services.serverItem(sBackend.server(), "deals", 0);
        broadcastEntering(deal, 1.28445, 103.8515);
        broadcastEntering(deal, 1.28445, 103.8515); // Play services reports the fence again
        Intent next;
        // Each broadcast may queue a service start. The loop runs every queued intent, whereas
        // runStarted would run only the last one, so both fence events reach the service.
        while ((next = shadowOf(app()).getNextStartedService()) != null) {
            Robolectric.buildService(NearbyNotificationsService.class, next).create().startCommand(0, 1);
            Services.settle();
        }

        String kept = PreferencesUtil.getInstance().getKeyNearbyDealList();
        // The id occurs only once when its first and last positions are equal. A second copy would
        // push lastIndexOf further along.
        assertEquals(kept.indexOf("\"id\":\"61\""), kept.lastIndexOf("\"id\":\"61\""));
    }

    @Test
    public void aDealIsFoundFromTheFenceOfItsNearestStore() throws Exception {
        // The JSON round trip makes a separate copy. Adding a location to it leaves the backend's
        // stored deal unchanged for later tests.
        JsonObject deal = copy(Services.serverItem(sBackend.server(), "deals", 0));
        // The second store starts as a copy of the first location, so it has every field the first
        // one has. Only locid and the coordinates are changed.
        JsonObject second = copy(deal.getAsJsonObject("merchant").getAsJsonArray("locations").get(0).getAsJsonObject());
        second.addProperty("locid", 82);
        second.addProperty("lat", 1.3007);
        second.addProperty("lng", 103.8451);
        deal.getAsJsonObject("merchant").getAsJsonArray("locations").add(second);

        // The fence is named after the store nearest to the device: the merchant's second one.
        enterStore(deal, 1.30075, 103.8451);

        waitUntil(() -> PreferencesUtil.getInstance().getKeyNearbyDealList() != null);
        assertTrue(PreferencesUtil.getInstance().getKeyNearbyDealList().contains("\"id\":\"61\""));
    }

    /**
     * Deep-copies the object by turning it into text and parsing it back. The parser builds new
     * objects all the way down.
     */
    private static JsonObject copy(JsonObject json) {
        return new JsonParser().parse(json.toString()).getAsJsonObject();
    }

    private static Deal enterStoreOfFirstDeal() throws Exception {
        return enterStore(Services.serverItem(sBackend.server(), "deals", 0), 1.28445, 103.8515);
    }

    /**
     * What the hourly refresh leaves (the deal cached, the day's budget from the GL settings), then
     * Play services' broadcast for a device at the given place, through the geofence
     * PendingIntent that the app registered.
     */
    private static Deal enterStore(JsonObject dealJson, double lat, double lng) throws Exception {
        // broadcastEntering delivers the broadcast on the main looper. runStarted then runs the
        // NearbyNotificationsService that the receiver queued, and throws if none was queued.
        Deal deal = broadcastEntering(dealJson, lat, lng);
        runStarted(NearbyNotificationsService.class);
        return deal;
    }

    private static Deal broadcastEntering(JsonObject dealJson, double lat, double lng) throws Exception {
        // Signing in inside the helper means a second call, as in the fire-twice test, writes the
        // same id, token and flag again.
        signIn(sBackend.server());
        Gson gson = new Gson();
        Deal deal = gson.fromJson(dealJson, Deal.class);
        GLConfiguration config = gson.fromJson(Services.serverState(sBackend.server()).get("glSettings"), GLConfiguration.class);
        // Only this one deal is cached, as a single-element list.
        Deal.writeCachedDeals(Collections.singletonList(deal));
        new Deal.DailyHelper(app()).checkState(config);

        Location here = new Location("fused");
        here.setLatitude(lat);
        here.setLongitude(lng);
        Parcel parcel = Parcel.obtain();
        ((Parcelable) Deal.Geofences.build(config, deal, here)).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        // recycle comes after marshall has copied the parcel's bytes out.
        parcel.recycle();
        Intent event = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", here);
        // Sending through the app's own fence PendingIntent delivers the event to whatever it
        // targets. send fills the given intent's extras into it.
        PendingIntent geofences = NearbyDealReceiver.geofencePendingBroadcast(app());
        geofences.send(app(), 0, event);
        // Idling the main looper delivers the broadcast before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
        return deal;
    }
}
