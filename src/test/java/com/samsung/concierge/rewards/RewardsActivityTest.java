/*
 * Opens the rewards screen for a given market type against the per-test treats backend and checks
 * what it lists. The full market shows a privilege and a voucher and opens voucher detail for the
 * tapped voucher, while the GL market shows the privilege but no voucher. open sets the market
 * type in the cache before the activity is built, then waits for bootstrap. The tests poll for
 * text through TreatsScreens helpers because the content appears after setup.
 */
package com.samsung.concierge.rewards;

import static com.samsung.concierge.treats.TreatsScreens.bootstrapDone;
import static com.samsung.concierge.treats.TreatsScreens.cache;
import static com.samsung.concierge.treats.TreatsScreens.shownText;
import static com.samsung.concierge.treats.TreatsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.samsung.concierge.R;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.rewards.voucherdetail.VoucherDetailActivity;
import com.samsung.concierge.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.treats.TreatsScreens;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class RewardsActivityTest {

    @Rule
    public final TreatsScreens.Backend mBackend = new TreatsScreens.Backend();

    private RewardsActivity open(CommonUtils.MARKET_TYPE market) {
        // Set before the activity is built, so the screen sees this market type from its first
        // load.
        cache().setMarketType(market);
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class,
                RewardsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        bootstrapDone();
        return activity;
    }

    @Test
    public void rewardsTabShowsPrivilegesAndVouchersAndOpensAVoucher() {
        RewardsActivity activity = open(CommonUtils.MARKET_TYPE.FULL);
        View root = activity.getWindow().getDecorView();
        // Waits for both the privilege and the voucher text, since either list may arrive last.
        waitUntil(() -> shownText(root, "Skip the queue") != null && shownText(root, "Cinema") != null);

        // Walks up from the Cinema text until an ancestor holds the action button, so the lookup
        // does not depend on how deeply the card nests its views.
        View cinemaCard = (View) shownText(root, "Cinema").getParent();
        while (cinemaCard.findViewById(R.id.btn_offer_action_1) == null) {
            cinemaCard = (View) cinemaCard.getParent();
        }
        cinemaCard.findViewById(R.id.btn_offer_action_1).performClick();
        // The start may come after the click returns, so the test waits on peek, which leaves the
        // intent in the queue for the next line.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoucherDetailActivity.class.getName(), started.getComponent().getClassName());
        // The voucher handed to the detail screen must carry id 34, the id the backend gives the
        // tapped voucher.
        assertEquals(34L, ((Voucher) started.getSerializableExtra("VoucherDetailActivity.EXTRA_PRIVILEGE_CARD")).id);
    }

    @Test
    public void glMarketShowsPrivilegesWithoutVouchers() {
        RewardsActivity activity = open(CommonUtils.MARKET_TYPE.GL);
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> shownText(root, "Skip the queue") != null);

        // Checked only after the privilege has appeared, so the voucher's absence is not just
        // content still loading.
        assertNull(shownText(root, "Cinema"));
    }
}
