/*
 * Opens the voucher detail screen for vouchers fetched from the treats backend and drives each
 * redeem style. A code voucher generates and keeps a code, a swipe voucher redeems once and a
 * stale copy is refused, a URL voucher redeems and opens its page, and the GL market gets a not
 * supported dialog. setUp signs in and sets the full market before each test, and voucher(id)
 * reads the current campaign list, so flags such as redeemed reflect the server at that moment.
 * Results that come later are awaited with waitUntil on visible text, dialogs, toasts or
 * finishing.
 */
package com.samsung.concierge.rewards.voucherdetail;

import static com.samsung.concierge.treats.TreatsScreens.cache;
import static com.samsung.concierge.treats.TreatsScreens.get;
import static com.samsung.concierge.treats.TreatsScreens.shownText;
import static com.samsung.concierge.treats.TreatsScreens.signIn;
import static com.samsung.concierge.treats.TreatsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.samsung.concierge.R;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.util.CommonUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.treats.TreatsScreens;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class VoucherDetailActivityTest {

    @Rule
    public final TreatsScreens.Backend mBackend = new TreatsScreens.Backend();

    @Before
    public void setUp() throws Exception {
        // Sign-in and the full market are set first because every test opens a voucher screen; the
        // GL test overrides the market afterwards.
        signIn(mBackend.server());
        cache().setMarketType(CommonUtils.MARKET_TYPE.FULL);
    }

    /**
     * Fetches the SGP campaign list again on each call and returns the voucher with the given id,
     * failing the test if none matches.
     */
    private Voucher voucher(long id) throws Exception {
        for (JsonElement item : get(mBackend.server(), "/api/voucher_campaigns/SGP/").getAsJsonArray()) {
            Voucher voucher = new Gson().fromJson(item, Voucher.class);
            if (voucher.id == id) {
                return voucher;
            }
        }
        throw new AssertionError("no voucher " + id);
    }

    private VoucherDetailActivity open(Voucher voucher) {
        return Robolectric.buildActivity(VoucherDetailActivity.class,
                VoucherDetailActivity.newIntent(RuntimeEnvironment.getApplication(), voucher)).setup().get();
    }

    /**
     * Moves the slider to 90 and then calls the listener's stop tracking callback, as a real drag
     * would end, because setProgress alone does not call onStopTrackingTouch. It then waits for
     * the confirmation dialog to have its ok button and presses it.
     */
    private static void slideAndConfirm(View root) {
        SeekBar slider = (SeekBar) root.findViewById(R.id.voucher_redeem_slider);
        slider.setProgress(90);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    }

    @Test
    public void generatedCodeIsShownAndKeptForTheUser() throws Exception {
        View root = open(voucher(33)).getWindow().getDecorView();
        waitUntil(() -> shownText(root, "Get code") != null);

        shownText(root, "Get code").performClick();
        TextView code = (TextView) root.findViewById(R.id.voucher_code_text_view);
        // Waits for the code view to show, since the code comes from the backend after the click.
        waitUntil(code::isShown);
        String generated = code.getText().toString();
        assertFalse(generated.isEmpty());

        // opened again from the campaign list, the stored relation gives back the same code
        View again = open(voucher(33)).getWindow().getDecorView();
        // A new screen for the same voucher should show the code generated before, found by its
        // exact text.
        waitUntil(() -> shownText(again, generated) != null);
    }

    @Test
    public void swipeVoucherIsRedeemedOnceAndASecondRedeemIsRefused() throws Exception {
        // Kept from before the redeem, so this copy still carries the unredeemed state for the
        // second attempt.
        Voucher stale = voucher(34);
        VoucherDetailActivity activity = open(voucher(34));
        waitUntil(() -> shownText(activity.getWindow().getDecorView(), "Slide to redeem") != null);
        slideAndConfirm(activity.getWindow().getDecorView());
        waitUntil(activity::isFinishing);
        // Fetched again after the redeem, so the flag reflects the server, not the copy the screen
        // was given.
        assertTrue(voucher(34).redeemed);

        // the same campaign opened from an old list: the server refuses the code
        VoucherDetailActivity second = open(stale);
        waitUntil(() -> shownText(second.getWindow().getDecorView(), "Slide to redeem") != null);
        // The second slide goes through the same confirmation; the refusal comes back as a toast,
        // not as the screen finishing.
        slideAndConfirm(second.getWindow().getDecorView());
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This code was already redeemed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void urlVoucherIsRedeemedAndOpensItsPage() throws Exception {
        VoucherDetailActivity activity = open(voucher(35));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> shownText(root, "Shop online") != null);

        shownText(root, "Shop online").performClick();
        // Waits until the latest dialog exists and is no longer showing, which the test takes as
        // the redeem call having completed.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // A null toast text means no error was shown during the redeem.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Only the start of the address is checked, since the page is opened with a name parameter
        // after it.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                .startsWith("https://www.shop.example/sg/wearables/?name="));
    }

    @Test
    public void glMarketGetsTheNotSupportedDialogInsteadOfTheVoucher() throws Exception {
        // Overrides the full market set in setUp, before the screen is opened.
        cache().setMarketType(CommonUtils.MARKET_TYPE.GL);
        open(voucher(33));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(shownText(dialog.getWindow().getDecorView(), "Vouchers unavailable"));
    }
}
