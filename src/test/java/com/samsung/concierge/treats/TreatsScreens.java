package com.samsung.concierge.treats;


import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.events.BootstrapInitStateEvent;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Test helpers of the treats and rewards tests: the backend replacement, waiting for the app's
 * background calls, reading the screen and the server.
 */
public final class TreatsScreens {

    private TreatsScreens() {
    }

    /** Starts the backend replacement on a free port and points the app's services at it. */
    public static BackendServer startBackend() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("concierge.backend", server.url());
        return server;
    }

    /** The backend replacement for one test: started before it, stopped after it. */
    public static final class Backend extends ExternalResource {
        private BackendServer mServer;

        public BackendServer server() {
            return mServer;
        }

        @Override
        protected void before() {
            mServer = startBackend();
        }

        @Override
        protected void after() {
            mServer.stop();
            // The preferences singleton outlives the test's app; the next test starts signed out.
            try {
                java.lang.reflect.Field instance = PreferencesUtil.class.getDeclaredField("sInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What the start-up flow posts once bootstrapping is over; the tabs load after it. */
    public static void bootstrapDone() {
        RxEventBus.sAppBusBootstrap.post(new BootstrapInitStateEvent(AppFlow.InitState.DONE));
    }

    public static IConciergeCache cache() {
        return HomeScreens.app().conciergeCache();
    }

    /** Signs the seed's user in the way the login screen leaves it: user cached, token and flag stored. */
    public static void signIn(BackendServer server) throws Exception {
        HomeScreens.signIn(new com.google.gson.Gson().fromJson(get(server, "/api/profile/"), User.class));
    }

    /** Signs out the way the account service does (the preferences outlive one test's app). */
    public static void signOut() {
        PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", false);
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
        try (Response response = new OkHttpClient().newCall(
                new Request.Builder().url(server.url() + path).build()).execute()) {
            return new JsonParser().parse(response.body().string());
        }
    }
}
