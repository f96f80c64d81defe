/*
 * Exercises the contest flow end to end: the home roadblock opens a contest, a photo is picked or
 * shot and then cropped, the entry is submitted, and the thank-you screen shares or hides sharing.
 * Each test gets a fresh backend from HomeScreens.Backend, which is why a second entry in the same
 * test behaves differently from the first. Screen wraps a running ContestActivity and plays the
 * user's steps. It answers each activity-for-result the screen starts by writing a real PNG where
 * the screen expects it and then returning the result. Network failures are simulated by stopping
 * the backend's server mid-test.
 */
package com.samsung.concierge.contest;

import static com.samsung.concierge.home.HomeScreens.shownText;
import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.activities.SharingActivity;
import com.samsung.concierge.home.HomeActivity;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.roadblocks.RoadblockActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MultipartBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ContestActivityTest {

    /**
     * A per-test rule, so each test starts with a new server and a new entry count.
     */
    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    @Test
    public void contestRoadblockOnHomeOpensTheContest() {
        // The roadblock card loads asynchronously after setup, so the test waits for its title
        // text to appear.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View root = home.getWindow().getDecorView();
        waitUntil(() -> shownText(root, "Summer snap") != null);
        View card = shownText(root, "Summer snap");
        // The title is a child view; the loop climbs to the nearest ancestor that has a click
        // listener, which is the card itself.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }

        // The intent the click produces is run through RoadblockActivity, and that activity in
        // turn starts the contest, which is then read from the application's queue of started
        // activities.
        Intent router = started(card::performClick);
        Robolectric.buildActivity(RoadblockActivity.class, router).setup();
        Intent contest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        assertEquals(ContestActivity.class.getName(), contest.getComponent().getClassName());
        // The contest intent is opened as a Screen, which waits until the title loads, so this
        // checks the contest the backend returned for the card.
        assertEquals("Summer snap", open(contest).contestTitle());
    }

    @Test
    public void photoEntryIsCroppedSubmittedAndSharedFromTheThankYouScreen() throws IOException {
        ContestThankYouActivity thankYou = thankYou(enterWithAPhoto());
        Intent share = started(() -> thankYou.findViewById(R.id.btn_share_twitter).performClick());
        // SharingActivity receives the Twitter share intent and turns it into a browser VIEW
        // intent for the tweet page.
        SharingActivity sharing = Robolectric.buildActivity(SharingActivity.class, share).setup().get();

        Intent tweet = shadowOf(sharing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        // The tweet text carries "#mySamsung" as %23, and the sharer address is encoded once, so
        // its own parameters end up encoded twice: a space in "Summer snap" becomes %2520. The
        // image sits at the same depth, so every ':' and '/' of the mock server's address is
        // double-encoded to %253A and %252F.
        assertEquals("https://twitter.com/intent/tweet?text=Summer+snap %23mySamsung+https%3A%2F%2Fwebapp.shop.example%2F"
                + "sharer.php%3Fapp_id%3D0%26title%3DSummer%2520snap%26url%3D%2Fcontests%2Fsummer-snap%26image%3D"
                + mBackend.server.url().replace(":", "%253A").replace("/", "%252F") + "%252Fmedia%252Fcontest-41.jpg",
                tweet.getDataString());
        // Once it has handed the link to the browser, the sharing screen finishes.
        assertTrue(sharing.isFinishing());
    }

    /** The camera writes the shot to the given file and answers with an empty intent: the shot is cropped. */
    @Test
    public void cameraShotWithAnEmptyResultGoesToTheCropScreen() throws IOException {
        // A fake camera app is registered for ACTION_IMAGE_CAPTURE so that the screen's chooser
        // includes a capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Shoot";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Starting the camera runs a media-store call, which MediaScanner answers.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        Screen screen = open(ContestActivity.newIntent(RuntimeEnvironment.getApplication(), 0L, "summer-snap"));
        ShadowActivity shadow = shadowOf(screen.activity);
        screen.activity.findViewById(R.id.img_upload_icon).performClick();
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // The first initial intent of the chooser is the camera's capture intent, and it carries
        // the file the shot must be written to.
        Intent shoot = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri shot = shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The result intent will be empty, so the picture has to exist at the requested path
        // before the result arrives.
        picture(new File(shot.getPath()));
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent());

        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        // The crop request's data is the shot's own uri, showing that the screen fell back to its
        // output file when the result carried no data.
        assertEquals(shot, shadow.getNextStartedActivityForResult().intent.getData());
    }

    @Test
    public void secondEntryIsThankedWithoutSharingUnknownContestClosesAndThePhotoIsAJpeg() throws IOException {
        // The backend counts entries, so the first submission shows the social share block and the
        // second, to the same contest, hides it.
        assertEquals(View.VISIBLE, thankYou(enterWithAPhoto()).findViewById(R.id.cl_social_share).getVisibility());
        assertEquals(View.GONE, thankYou(enterWithAPhoto()).findViewById(R.id.cl_social_share).getVisibility());

        ContestActivity unknown = Robolectric.buildActivity(ContestActivity.class, ContestActivity.newIntent(
                RuntimeEnvironment.getApplication(), 0L, "no-such-contest")).setup().get();
        // An unknown slug closes the contest screen and starts nothing in its place.
        waitUntil(unknown::isFinishing);
        assertNull(shadowOf(unknown).getNextStartedActivity());

        // Only createPartFromFile is used, and that method needs none of the presenter's six
        // dependencies, so all are null.
        MultipartBody.Part photo = new ContestPresenter(null, null, null, null, null, null)
                .createPartFromFile(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Buffer bytes = new Buffer();
        photo.body().writeTo(bytes);
        assertEquals("image/jpeg", photo.body().contentType().toString());
        // A JPEG begins with the bytes FF D8. readShort() sign-extends, giving -40, and masking
        // with 0xffff turns that back into 0xffd8 (65496).
        assertEquals(0xffd8, bytes.readShort() & 0xffff);
    }

    @Test
    public void entryThatCannotBeSentSaysSoAndAContestThatCannotLoadCloses() throws IOException {
        Screen screen = open(ContestActivity.newIntent(RuntimeEnvironment.getApplication(), 0L, "summer-snap"));
        screen.choosePhoto();
        ((CheckBox) screen.activity.findViewById(R.id.agree_checkbox_1)).setChecked(true);
        // With the server down, the submission confirmed next fails and the screen shows the
        // generic error toast.
        mBackend.server.stop();
        screen.activity.findViewById(R.id.submit_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitUntil(() -> "Something went wrong. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));

        // Opening a contest while the server is still stopped cannot load it, so the screen
        // finishes.
        ContestActivity unreachable = Robolectric.buildActivity(ContestActivity.class, ContestActivity.newIntent(
                RuntimeEnvironment.getApplication(), 0L, "summer-snap")).setup().get();
        waitUntil(unreachable::isFinishing);
    }

    /**
     * A photo and the first agreement box are both set before submitting; the returned intent is
     * the one the successful entry opens, which is the thank-you screen.
     */
    private Intent enterWithAPhoto() throws IOException {
        Screen screen = open(ContestActivity.newIntent(RuntimeEnvironment.getApplication(), 0L, "summer-snap"));
        screen.choosePhoto();
        ((CheckBox) screen.activity.findViewById(R.id.agree_checkbox_1)).setChecked(true);
        return screen.submit();
    }

    private static ContestThankYouActivity thankYou(Intent intent) {
        return Robolectric.buildActivity(ContestThankYouActivity.class, intent).setup().get();
    }

    /**
     * An empty title means the contest hasn't loaded yet, so a non-empty title is the ready signal
     * for every step that follows.
     */
    private Screen open(Intent intent) {
        Screen screen = new Screen(Robolectric.buildActivity(ContestActivity.class, intent).setup().get());
        waitUntil(() -> screen.contestTitle().length() > 0);
        return screen;
    }

    /** The contest screen as the user sees it. */
    private static final class Screen {
        final ContestActivity activity;

        /**
         * Holds an activity that is already set up; every step acts on its live views.
         */
        Screen(ContestActivity activity) {
            this.activity = activity;
        }

        String contestTitle() {
            return ((TextView) activity.findViewById(R.id.contest_title)).getText().toString();
        }

        /** Upload icon, gallery pick of a picture, then the crop screen's square. */
        void choosePhoto() throws IOException {
            ShadowActivity shadow = shadowOf(activity);
            // The upload icon starts a chooser for a result, which the test answers as if the
            // gallery had picked a file.
            activity.findViewById(R.id.img_upload_icon).performClick();
            waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
            Intent chooser = shadow.getNextStartedActivityForResult().intent;
            File picked = picture("picked.png");
            // The gallery's answer is a file uri in the data field, pointing to a real PNG in the
            // cache directory.
            shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

            waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
            Intent crop = shadow.getNextStartedActivityForResult().intent;
            // The screen names the crop output in EXTRA_OUTPUT; the test writes a picture there
            // and echoes the same uri back in the result.
            Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            picture(new File(out.getPath()));
            shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
            // The picked photo is in place only once the uploaded-image view becomes visible.
            waitUntil(() -> activity.findViewById(R.id.contest_uploaded_image).getVisibility() == View.VISIBLE);
        }

        /** Submit, then Submit on the confirmation; returns the screen that the answer opens. */
        Intent submit() {
            // Earlier starts are cleared so that the intent returned below comes from this
            // submission.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            activity.findViewById(R.id.submit_button).performClick();
            // The dialog must be showing and must have its ok button before that button is
            // clicked; otherwise an earlier dialog could be taken for this one.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            return shadowOf(activity).getNextStartedActivity();
        }
    }

    /** The media store's file scan, which starting the camera runs; it leaves the file's uri as is. */
    public static class MediaScanner extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The method name and extras are ignored; whatever path is asked for comes back as a file
         * uri under EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }
        /**
         * The remaining operations do nothing and return null or zero.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    private static File picture(String name) throws IOException {
        // Pictures named this way go into the application's cache directory.
        return picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), name));
    }

    private static File picture(File file) throws IOException {
        // Writes a 64 by 64 solid-colour PNG; try-with-resources closes the stream even if
        // compress throws.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
