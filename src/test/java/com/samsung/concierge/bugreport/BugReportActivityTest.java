package com.samsung.concierge.bugreport;

import static com.samsung.concierge.inbox.InboxScreens.cache;
import static com.samsung.concierge.inbox.InboxScreens.launch;
import static com.samsung.concierge.inbox.InboxScreens.nextStarted;
import static com.samsung.concierge.inbox.InboxScreens.signIn;
import static com.samsung.concierge.inbox.InboxScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.models.VocOAuthToken;
import com.samsung.concierge.views.ConciergeMaterialSpinner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The bug report as Support's "report a problem" opens it: the Samsung account token, then a VOC
 * token, then the report stored on the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class BugReportActivityTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    private BugReportActivity open() throws Exception {
        signIn(BACKEND.url());
        BugReportActivity.start(RuntimeEnvironment.getApplication());
        return launch(nextStarted());
    }

    private static void fillAndSend(Activity activity, int category, String description) {
        ((ConciergeMaterialSpinner) activity.findViewById(R.id.bugreport_category)).setSelection(category);
        ((EditText) activity.findViewById(R.id.feedback)).setText(description);
        activity.findViewById(R.id.send).performClick();
    }

    /** Answers the Samsung account screen that the report asks for its token. */
    private static void signInToSamsungAccount(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("auth_token", "sa-token"));
    }

    /** The user's reports on the server, read with a VOC token of their own. */
    static JsonArray reports() throws Exception {
        OkHttpClient client = new OkHttpClient();
        Request tokenRequest = new Request.Builder().url(BACKEND.url() + "/voc/oauth/token/")
                .header("Authorization", "Basic dGVzdDp0ZXN0")
                .post(new FormBody.Builder().add("grant_type", "password").build()).build();
        String token;
        try (Response response = client.newCall(tokenRequest).execute()) {
            token = new JsonParser().parse(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        Request list = new Request.Builder().url(BACKEND.url() + "/voc/reports/?page=1&size=50")
                .header("Authorization", "Bearer " + token).build();
        try (Response response = client.newCall(list).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonArray();
        }
    }

    private static String shownDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null || !dialog.isShowing() ? null : message.getText().toString();
    }

    @Test
    public void reportIsStoredOnTheServerAfterBothTokens() throws Exception {
        BugReportActivity activity = open();

        fillAndSend(activity, 2, "The screen flickers at low brightness.");
        signInToSamsungAccount(activity);
        waitUntil(() -> "Thank you. Your report has been sent.".equals(shownDialogMessage()));
        JsonObject stored = reports().get(0).getAsJsonObject();
        assertEquals("The screen flickers at low brightness.",
                stored.getAsJsonObject("question").get("body").getAsString());
        assertEquals(2, stored.getAsJsonObject("type").get("categoryId").getAsInt());
    }

    @Test
    public void expiredVocTokenIsReplacedAndTheReportRetried() throws Exception {
        BugReportActivity activity = open();
        VocOAuthToken expired = new VocOAuthToken();
        expired.access_token = "expired-voc-token";
        cache().setVocOAuthToken(expired);

        fillAndSend(activity, 3, "Settings closes when I open Display.");
        signInToSamsungAccount(activity);

        waitUntil(() -> "Thank you. Your report has been sent.".equals(shownDialogMessage()));
        assertEquals("Settings closes when I open Display.",
                reports().get(0).getAsJsonObject().getAsJsonObject("question").get("body").getAsString());
        assertEquals(false, "expired-voc-token".equals(cache().getVocOAuthToken().access_token));
    }

    @Test
    public void emptyDescriptionIsRefused() throws Exception {
        BugReportActivity activity = open();
        int before = reports().size();

        fillAndSend(activity, 2, "   ");

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please describe the problem.", ShadowToast.getTextOfLatestToast());
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            assertEquals(false, started.intent.getComponent().getClassName().endsWith("S3OSamsungActivity"));
        }
        assertEquals(before, reports().size());
    }

    @Test
    public void reportLeftOnTheCategoryHintIsRefused() throws Exception {
        BugReportActivity activity = open();
        ConciergeMaterialSpinner category = (ConciergeMaterialSpinner) activity.findViewById(R.id.bugreport_category);

        fillAndSend(activity, 0, "The screen flickers at low brightness.");

        waitUntil(() -> category.getError() != null);
        assertEquals(activity.getString(R.string.vocation_error_msg_empty_category_message), category.getError().toString());
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            assertEquals(false, started.intent.getComponent().getClassName().endsWith("S3OSamsungActivity"));
        }
    }
}
