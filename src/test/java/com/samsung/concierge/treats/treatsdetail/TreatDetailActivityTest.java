/*
 * Drives TreatDetailActivity against a fresh backend and checks the server's state through the
 * TreatsScreens.get JSON helper. A deal opened by slug shows itself and a related treat, and
 * raises its view count by one. A signed-in user redeems deal 61: the shown code must match the
 * server's, and sliding confirms the redemption, after which reopening offers no second one. A
 * guest who taps Redeem gets a dialog and no redemption starts. Cancelling the warning on limited
 * deal 64 starts nothing on the server.
 */
package com.samsung.concierge.treats.treatsdetail;

import static com.samsung.concierge.treats.TreatsScreens.get;
import static com.samsung.concierge.treats.TreatsScreens.shownText;
import static com.samsung.concierge.treats.TreatsScreens.signIn;
import static com.samsung.concierge.treats.TreatsScreens.signOut;
import static com.samsung.concierge.treats.TreatsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.concierge.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.treats.TreatsScreens;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class TreatDetailActivityTest {

    @Rule
    public final TreatsScreens.Backend mBackend = new TreatsScreens.Backend();

    /**
     * Opens the detail screen by numeric deal id and returns the activity.
     */
    private TreatDetailActivity openById(long id) {
        return Robolectric.buildActivity(TreatDetailActivity.class,
                TreatDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
    }

    /**
     * Reads the redemption record that the server holds for the deal, so tests can check its code
     * and status.
     */
    private JsonObject redemptionOf(long id) throws Exception {
        return get(mBackend.server(), "/gl/deals/" + id + "/redemption/").getAsJsonObject();
    }

    /**
     * Turns checked exceptions into AssertionError so this helper can be used inside a waitUntil
     * lambda, since a BooleanSupplier cannot throw them.
     */
    private int viewCount(long id) {
        try {
            return get(mBackend.server(), "/gl/deals/" + id + "/").getAsJsonObject().get("view_count").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void detailBySlugShowsTheTreatCountsTheViewAndShowsARelatedTreat() throws Exception {
        // Read before opening, since the server's count carries over earlier views; deal 63 is the
        // one behind the slug "sneakers-20".
        int viewCountAtStart = viewCount(63);
        TreatDetailActivity activity = Robolectric.buildActivity(TreatDetailActivity.class,
                TreatDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "sneakers-20")).setup().get();
        View root = activity.getWindow().getDecorView();
        // "Free tote bag" is the related treat shown on the sneakers deal's screen.
        waitUntil(() -> shownText(root, "Free tote bag") != null);

        assertNotNull(shownText(root, "20% off sneakers"));
        // The view is reported asynchronously, so the test waits for the count to reach exactly
        // the starting value plus one.
        waitUntil(() -> viewCount(63) == viewCountAtStart + 1);
    }

    @Test
    public void redemptionShowsTheCodeAndSlidingConfirmsItOnce() throws Exception {
        signIn(mBackend.server());
        TreatDetailActivity activity = openById(61);
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> shownText(root, "Redeem") != null);

        shownText(root, "Redeem").performClick();
        waitUntil(() -> root.findViewById(R.id.swipe_redemption_container).isShown());
        // The code shown on screen must be the one the server issued for this redemption.
        String code = redemptionOf(61).get("code").getAsString();
        assertEquals(code, ((TextView) root.findViewById(R.id.swipe_redeem_code)).getText().toString());

        SeekBar slider = (SeekBar) root.findViewById(R.id.redeem_slider);
        // Setting the progress and then ending the touch stands in for the user's swipe, since the
        // listener acts when tracking stops.
        slider.setProgress(90);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        waitUntil(() -> shownText(root, "You have already redeemed this treat.") != null);
        // The confirm call moved the server record to "redeemed".
        assertEquals("redeemed", redemptionOf(61).get("status").getAsString());

        // opened again, the treat shows it was redeemed and offers no second redemption
        View again = openById(61).getWindow().getDecorView();
        waitUntil(() -> shownText(again, "You have already redeemed this treat.") != null);
        assertTrue(!again.findViewById(R.id.redeem).isShown());
    }

    @Test
    public void guestCannotStartARedemption() throws Exception {
        // Clears the logged-in flag, so the screen treats the user as a guest.
        signOut();
        TreatDetailActivity activity = openById(61);
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> shownText(root, "Redeem") != null);

        shownText(root, "Redeem").performClick();
        // Instead of starting a redemption, the guest's tap brings up a dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        // "invalid" on the server shows that no redemption was started for the guest.
        assertEquals("invalid", redemptionOf(61).get("status").getAsString());
    }

    @Test
    public void limitedTreatWarnsFirstAndCancelStartsNothing() throws Exception {
        signIn(mBackend.server());
        // Deal 64 is the limited treat that asks for confirmation before redeeming.
        TreatDetailActivity activity = openById(64);
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> shownText(root, "Redeem") != null);

        shownText(root, "Redeem").performClick();
        // The dialog's cancel button can be missing just after the dialog appears, so the test
        // waits for both.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel) != null);
        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.button_cancel).performClick();
        waitUntil(() -> !warning.isShowing());

        // Cancelling left the server record "invalid" and kept the redemption area hidden.
        assertEquals("invalid", redemptionOf(64).get("status").getAsString());
        assertTrue(!root.findViewById(R.id.redemption_container).isShown());
    }
}
