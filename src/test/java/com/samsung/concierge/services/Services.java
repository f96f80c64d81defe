package com.samsung.concierge.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.samsung.concierge.EventBus;
import com.samsung.concierge.data.cache.GLCache;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Helpers of the services and receivers tests: signing in, running the services that the app
 * asked Android to start, recording bus events and waiting for the app's background work.
 */
public final class Services {

    private Services() {
    }

    /**
     * Each test has a new app, but the app's singletons are static: drops those that an earlier
     * test built around its own app, so they are built again around this one.
     */
    public static void forgetEarlierApp() throws Exception {
        for (Class<?> type : new Class<?>[]{PreferencesUtil.class, PrefUtils.class, GLCache.class}) {
            Field instance = type.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs the seed's user in the way the login screen leaves it: id, token and flag stored. */
    public static User signIn(BackendServer server) throws Exception {
        User user;
        try (Response response = new OkHttpClient().newCall(
                new Request.Builder().url(server.url() + "/api/profile/").build()).execute()) {
            user = new Gson().fromJson(response.body().string(), User.class);
        }
        PreferencesUtil.getInstance().putPublicUserId(user.public_id);
        PreferencesUtil.getInstance().putAuthToken("token-" + user.public_id);
        PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", true);
        return user;
    }

    /**
     * Creates and starts the service of the given class from the intent that the app last passed
     * to startService for it, as Android would.
     */
    public static <T extends Service> T runStarted(Class<T> type) {
        Intent intent = startedIntent(type);
        if (intent == null) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
    }

    /**
     * Lets the task scheduler's clock run for the given seconds, then runs the task service that it
     * started, as Google Play services would.
     */
    public static <T extends Service> T runScheduledTask(Class<T> type, long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return runStarted(type);
    }

    /** The last intent that started the given service class (earlier ones are dropped), or null. */
    public static Intent startedIntent(Class<? extends Service> type) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedService()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found = next;
            }
        }
        return found;
    }

    /** Records the events of a type posted on a bus from now on (the replayed latest one left out). */
    public static <E> List<E> record(EventBus<Object> bus, Class<E> type) {
        List<E> events = new CopyOnWriteArrayList<>();
        bus.observeEvents(type).subscribe(events::add);
        events.clear();
        return events;
    }

    /** Lets the app's background work settle: the main looper runs for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Has the server host an image under /media/NAME, as the CMS hosts the seed's images. */
    @SuppressWarnings("unchecked")
    public static void serveMedia(BackendServer server, String name, byte[] bytes) throws Exception {
        Field media = BackendServer.class.getDeclaredField("media");
        media.setAccessible(true);
        ((java.util.Map<String, byte[]>) media.get(server)).put(name, bytes);
    }

    /** The server's stored item of a collection, as the CMS operator would edit it. */
    public static JsonObject serverItem(BackendServer server, String collection, int index) throws Exception {
        return serverState(server).getAsJsonArray(collection).get(index).getAsJsonObject();
    }

    /** The server's stored state (seed.json's form). */
    public static JsonObject serverState(BackendServer server) throws Exception {
        Field state = BackendServer.class.getDeclaredField("state");
        state.setAccessible(true);
        return (JsonObject) state.get(server);
    }
}
