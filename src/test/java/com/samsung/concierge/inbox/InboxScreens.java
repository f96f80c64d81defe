package com.samsung.concierge.inbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.models.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Helpers of the inbox, store locator and bug report tests: the signed-in user, starting a screen
 * from the intent that the app builds, waiting for its background calls, reading the screen and
 * the server.
 */
public final class InboxScreens {

    private InboxScreens() {
    }

    public static IConciergeCache cache() {
        return HomeScreens.app().conciergeCache();
    }

    /**
     * Signs the seed's user in the way the login screen leaves it (user cached, token and flag
     * stored), on a device that granted the permissions the app asks for.
     */
    public static User signIn(String backend) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        User user = new Gson().fromJson(call(backend, "GET", "/api/profile/", null), User.class);
        HomeScreens.signIn(user);
        return user;
    }

    /** The device: location permissions granted and a last GPS fix in Singapore. */
    public static void locatedInSingapore() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager)
                app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(1.2903);
        fix.setLongitude(103.8519);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /**
     * Answers the Samsung account screen that the activity asked for its token. That request is
     * also among the application's started activities (read last-in first-out): it is dropped
     * there, so that the next started activity is the one that the app opens afterwards.
     */
    public static void signInToSamsungAccount(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("auth_token", "sa-token"));
    }

    /** Creates, starts and resumes the activity of the intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        HomeScreens.waitUntil(condition);
    }

    /** The first shown TextView under the activity's window whose text is the given one, or null. */
    public static TextView shownText(Activity activity, String text) {
        return shownText(activity.getWindow().getDecorView(), text);
    }

    public static TextView shownText(View root, String text) {
        return HomeScreens.shownText(root, text);
    }

    /** A call on the backend replacement, its answer as JSON. */
    public static JsonElement call(String backend, String method, String path, String json) throws Exception {
        return call(new Request.Builder().url(backend + path), method, json);
    }

    /** A call on the backend replacement's VOC service, with a VOC token of its own. */
    public static JsonElement vocCall(String backend, String method, String path, String json) throws Exception {
        Request token = new Request.Builder().url(backend + "/voc/oauth/token/")
                .header("Authorization", "Basic dGVzdDp0ZXN0")
                .post(new FormBody.Builder().add("grant_type", "password").build()).build();
        String bearer = answer(token).getAsJsonObject().get("access_token").getAsString();
        return call(new Request.Builder().url(backend + path).header("Authorization", "Bearer " + bearer), method, json);
    }

    private static JsonElement call(Request.Builder request, String method, String json) throws Exception {
        if (json != null) {
            request.method(method, RequestBody.create(MediaType.parse("application/json"), json));
        }
        return answer(request.build());
    }

    private static JsonElement answer(Request request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string());
        }
    }
}
