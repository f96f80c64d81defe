package com.samsung.concierge.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Helpers of the home and more tests: the backend replacement with the signed-in user, waiting
 * for the app's background calls, and reading the screen.
 */
public final class HomeScreens {

    private HomeScreens() {
    }

    /**
     * The backend replacement for one test, with the seed's user signed in as the login screen
     * and start-up leave it: user cached, token and flag stored, market country the user's, on a
     * phone that the seed's config supports (a FULL market for SGP) and that has granted the
     * permissions the app asks for (without them every screen schedules a restart and closes).
     */
    public static final class Backend extends ExternalResource {
        public BackendServer server;
        public User user;

        @Override
        protected void before() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
            server = BackendServer.start(0);
            System.setProperty("concierge.backend", server.url());
            user = new Gson().fromJson(call("GET", "/api/profile/", null), User.class);
            signIn(user);
            PrefUtils.getInstance().setMarketCountry(user.address.country);
            PrefUtils.getInstance().setDeviceCompatible(true);
            app().conciergeCache().setMarketCountry(user.address.country);
            app().conciergeCache().getRealMarketType();
        }

        /** Signs the user out again: PreferencesUtil keeps the token for the tests that follow. */
        @Override
        protected void after() {
            PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", false);
            PreferencesUtil.getInstance().putAuthToken("");
            PreferencesUtil.getInstance().putPublicUserId("");
            server.stop();
        }

        /** A call on the backend replacement, its answer as JSON. */
        public JsonElement call(String method, String path, String json) throws Exception {
            Request.Builder request = new Request.Builder().url(server.url() + path);
            if (json != null) {
                request.method(method, RequestBody.create(MediaType.parse("application/json"), json));
            }
            try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                return new JsonParser().parse(response.body().string());
            }
        }
    }

    /** Signs the user in the way the login screen leaves it: user cached, id, token and flag stored. */
    public static void signIn(User user) {
        app().conciergeCache().setUser(user);
        PreferencesUtil.getInstance().putPublicUserId(user.public_id);
        PreferencesUtil.getInstance().putAuthToken("token-" + user.public_id);
        PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", true);
    }

    public static DataRepositoryComponent app() {
        return ((ConciergeApplication) RuntimeEnvironment.getApplication()).getDataRepositoryComponent();
    }

    /** The intent that the given call starts from the app (the way its navigation builds it). */
    public static Intent started(Runnable start) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        start.run();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A browser on the device, so that the web link resolves. */
    public static void installBrowser(String url) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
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
}
