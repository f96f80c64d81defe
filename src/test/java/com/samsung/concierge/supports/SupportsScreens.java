package com.samsung.concierge.supports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.samsung.concierge.R;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.treats.TreatsScreens;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.OnlineSupportUser;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Helpers of the support and appointment tests: the backend replacement, the state that sign-in
 * and the "your information" panel leave, waiting for the app's background calls, reading the
 * screen and the server.
 */
public final class SupportsScreens {

    private SupportsScreens() {
    }

    /** Starts the backend replacement on a free port and points the app's services at it. */
    public static BackendServer startBackend() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("concierge.backend", server.url());
        return server;
    }

    public static IConciergeCache cache() {
        return HomeScreens.app().conciergeCache();
    }

    /** Signs the seed's user in the way the login screen leaves it, in the given market. */
    public static User signIn(BackendServer server, String marketCountry) throws Exception {
        User user = new Gson().fromJson(get(server, "/api/profile/"), User.class);
        HomeScreens.signIn(user);
        cache().setMarketCountry(marketCountry);
        return user;
    }

    /** The seed's phone as the start-up flow caches it, and the support details saved for it. */
    public static OnlineSupportUser saveYourInformation(BackendServer server) throws Exception {
        Device device = new Gson().fromJson(get(server, "/api/devices/11/"), Device.class);
        cache().setCurrentDevice(device);
        User user = cache().getChinchillaUser();
        OnlineSupportUser supportUser = new OnlineSupportUser(user.first_name, user.last_name, user.email,
                user.phone_number, device);
        PreferencesUtil.getInstance().putOnlineSupportUser(supportUser);
        return supportUser;
    }

    /** The screen that the given one started (of the given type), created and shown. */
    public static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(to.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(to, next[0]).setup().get();
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        HomeScreens.waitUntil(condition);
    }

    /** The first shown TextView under root whose text is the given one, or null. */
    public static TextView shownText(View root, String text) {
        return HomeScreens.shownText(root, text);
    }

    /** GET on the backend replacement, as JSON. */
    public static JsonElement get(BackendServer server, String path) throws Exception {
        return TreatsScreens.get(server, path);
    }

    /** Others book every slot of the day after tomorrow at the AU centre, so that day has none free. */
    public static void holdEverySlotTheDayAfterTomorrow(BackendServer server, int locationId) throws Exception {
        String full = LocalDate.now().plusDays(2).toString();
        for (JsonElement slot : get(server, "/engagis/timeslots/?date=" + full + "&location_id=" + locationId).getAsJsonArray()) {
            String sent = "{\"locationId\":" + locationId + ",\"dateTimeBooking\":\"" + slot.getAsJsonObject().get("time").getAsString() + "\"}";
            new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/api/bookings/")
                    .post(RequestBody.create(MediaType.parse("application/json"), sent)).build()).execute().close();
        }
    }

    /** Taps the day of an AU picker and chooses the first slot that its slot dialog offers. */
    public static void pickFirstSlot(View day) {
        day.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.time_list) != null);
        Dialog slots = ShadowDialog.getLatestDialog();
        ListView slotList = (ListView) slots.findViewById(R.id.time_list);
        shadowOf(slotList).populateItems();
        slotList.getChildAt(0).performClick();
        slots.findViewById(R.id.btnOk).performClick();
    }
}
