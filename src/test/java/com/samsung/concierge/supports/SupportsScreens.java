package com.samsung.concierge.supports;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.OnlineSupportUser;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.PreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
        return ((ConciergeApplication) RuntimeEnvironment.getApplication())
                .getDataRepositoryComponent().conciergeCache();
    }

    /** Signs the seed's user in the way the login screen leaves it, in the given market. */
    public static User signIn(BackendServer server, String marketCountry) throws Exception {
        User user = new Gson().fromJson(get(server, "/api/profile/"), User.class);
        cache().setUser(user);
        PreferencesUtil.getInstance().putPublicUserId(user.public_id);
        PreferencesUtil.getInstance().putAuthToken("token-" + user.public_id);
        PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", true);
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

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown TextView under root whose text is the given one, or null. */
    public static TextView shownText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** GET on the backend replacement, as JSON. */
    public static JsonElement get(BackendServer server, String path) throws Exception {
        try (Response response = new OkHttpClient().newCall(
                new Request.Builder().url(server.url() + path).build()).execute()) {
            return new JsonParser().parse(response.body().string());
        }
    }
}
