/*
 * Follows a tips deep link as the system would: ParseDeepLinkActivity is built on an ACTION_VIEW
 * intent, the activities it starts are drained, and the last one is launched. The pager is checked
 * through its "n of m" counter and its arrows; its header then starts QuickTipsFilterActivity,
 * whose category grid opens the pager again on another category. An account matching the backend
 * user is added, and My device is opened once, before the link is followed.
 */
package com.samsung.concierge.devices.mydevice;

import static com.samsung.concierge.devices.mydevice.MyDeviceActivityTest.openMyDevice;
import static com.samsung.concierge.home.HomeScreens.shownText;
import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.deeplink.ParseDeepLinkActivity;
import com.samsung.concierge.home.HomeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tip pager (a tips link) and its category filter grid. */
@RunWith(RobolectricTestRunner.class)
public class QuicktipsDetailActivityTest {

    /**
     * Kept in a field so the test can read mBackend.user when adding a matching account.
     */
    private final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    @Rule
    public final RuleChain mRules = RuleChain.outerRule(new MyDeviceActivityTest.FreshPreferences()).around(mBackend);

    /** The last screen that the link starts, as the system opens it. */
    private static Intent follow(String link) {
        Activity parser = Robolectric.buildActivity(ParseDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // A one-element array lets the lambda record the last intent, since a lambda can only
        // change captured state through a final reference. The loop drains every started activity,
        // so earlier starts are skipped; waiting also for isFinishing means the parser has
        // finished dispatching.
        Intent[] last = new Intent[1];
        waitUntil(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                last[0] = next;
            }
            return last[0] != null && parser.isFinishing();
        });
        return last[0];
    }

    /**
     * Reads the pager's position text, such as "2 of 2".
     */
    private static String counter(Activity pager) {
        return ((TextView) pager.findViewById(R.id.tip_pager_controls)).getText().toString();
    }

    @Test
    public void aTipsLinkOpensThePagerAtItsTipAndTheHeaderLeadsToTheCategoryGrid() {
        // the signed-in user, with the Samsung account on the phone, has seen this phone's tips
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account(mBackend.user.samsung_email, "com.osp.app.signin"));
        openMyDevice(0);

        Intent link = follow("myss://webapp.example/tips/battery-usage");
        assertEquals(QuicktipsDetailActivity.class.getName(), link.getComponent().getClassName());
        Activity pager = Robolectric.buildActivity(QuicktipsDetailActivity.class, link).setup().get();
        // battery-usage is the second of two battery tips, so the pager opens at "2 of 2" and the
        // next arrow is INVISIBLE on the last page; prev steps back to "1 of 2".
        waitUntil(() -> "2 of 2".equals(counter(pager)));
        assertEquals(View.INVISIBLE, pager.findViewById(R.id.tip_details_page_next_image_view).getVisibility());
        pager.findViewById(R.id.tip_details_page_prev_image_view).performClick();
        waitUntil(() -> "1 of 2".equals(counter(pager)));

        // Clicking the header panel starts the category grid, which holds two categories, Battery
        // and Camera.
        Intent filter = started(() -> pager.findViewById(R.id.header_title_panel_layout).performClick());
        Activity grid = Robolectric.buildActivity(QuickTipsFilterActivity.class, filter).setup().get();
        RecyclerView categories = (RecyclerView) grid.findViewById(R.id.tips_tricks_recyclerview);
        waitUntil(() -> categories.getChildCount() == 2);
        assertNotNull(shownText(categories, "Battery"));

        // another category opens the pager at its first tip
        Intent camera = started(() -> ((View) shownText(categories, "Camera").getParent()).performClick());
        Activity cameraTips = Robolectric.buildActivity(QuicktipsDetailActivity.class, camera).setup().get();
        // A category opens the pager at "1 of 2", its first tip, while the link opened it at the
        // tip it named.
        waitUntil(() -> "1 of 2".equals(counter(cameraTips)));
        assertNotNull(shownText(cameraTips.findViewById(R.id.tip_detail_pager), "Shoot in Pro mode"));
    }
}
