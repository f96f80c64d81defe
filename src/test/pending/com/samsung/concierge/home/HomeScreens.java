package com.samsung.concierge.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.models.User;
import com.samsung.concierge.treats.TreatsScreens;
import com.samsung.concierge.util.PrefUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Helpers of the home and more tests (waiting and reading the screen: TreatsScreens).
 */
public final class HomeScreens {

    private HomeScreens() {
    }

    /**
     * The backend replacement for one test, with the seed's user signed in as the login screen
     * and start-up leave it: market country set to the user's country, on a phone that the
     * seed's config supports (a FULL market for SGP).
     */
    public static final class Backend extends ExternalResource {
        public BackendServer server;
        public User user;

        @Override
        protected void before() throws Exception {
            server = TreatsScreens.startBackend();
            TreatsScreens.signIn(server);
            user = new Gson().fromJson(call("GET", "/api/profile/", null), User.class);
            PrefUtils.getInstance().setMarketCountry(user.address.country);
            PrefUtils.getInstance().setDeviceCompatible(true);
            app().conciergeCache().setMarketCountry(user.address.country);
            app().conciergeCache().getRealMarketType();
        }

        @Override
        protected void after() {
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
}
