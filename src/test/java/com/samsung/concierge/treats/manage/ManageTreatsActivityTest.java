/*
 * Runs the saved-treats screen, ManageTreatsActivity, against a fresh backend with the seed user
 * signed in before each test. The first test saves deal 62 through the like button on its detail
 * screen, then opens the manage screen and expects that deal as the only saved item. The second
 * expects the empty message for a user with nothing saved. The third saves the deal directly on
 * the server while the empty message shows. It then posts a refresh event on the app bus and
 * expects the list to replace the message.
 */
package com.samsung.concierge.treats.manage;

import static com.samsung.concierge.treats.TreatsScreens.shownText;
import static com.samsung.concierge.treats.TreatsScreens.signIn;
import static com.samsung.concierge.treats.TreatsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.treats.events.ShowManagedTreatRefreshEvent;
import com.samsung.concierge.treats.treatsdetail.TreatDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.treats.TreatsScreens;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;


@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class ManageTreatsActivityTest {

    @Rule
    public final TreatsScreens.Backend mBackend = new TreatsScreens.Backend();

    @Before
    public void setUp() throws Exception {
        // Saving treats and listing saved ones both use the signed-in user, so every test signs in
        // first.
        signIn(mBackend.server());
    }

    @Test
    public void treatSavedOnItsDetailIsListedUnderSaved() {
        TreatDetailActivity detail = Robolectric.buildActivity(TreatDetailActivity.class,
                TreatDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 62L)).setup().get();
        View detailRoot = detail.getWindow().getDecorView();
        // An enabled like button together with the title means the detail has finished loading, so
        // the click below is not lost.
        waitUntil(() -> shownText(detailRoot, "Free dessert") != null
                && detailRoot.findViewById(R.id.treats_detail_likes).isEnabled());
        detailRoot.findViewById(R.id.treats_detail_likes).performClick();
        // The button is disabled while the save request runs; waiting for it to be enabled again
        // means the server has recorded the save.
        waitUntil(() -> detailRoot.findViewById(R.id.treats_detail_likes).isEnabled());

        ManageTreatsActivity manage = Robolectric.buildActivity(ManageTreatsActivity.class,
                ManageTreatsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ManageTreatsFragment fragment = (ManageTreatsFragment) manage.getSupportFragmentManager()
                .findFragmentById(R.id.content_container);
        // The new screen fetches the saved list from the server, so the count rises to 1 only
        // after that call comes back.
        waitUntil(() -> fragment.mTreatsSaved.getChildCount() == 1);

        assertNotNull(shownText(fragment.mTreatsSaved, "Free dessert"));
        // The first tab's title carries the number of saved treats in parentheses.
        assertEquals("Saved(1)", fragment.mTabLayout.getTabAt(0).getText().toString());
    }

    @Test
    public void noSavedTreatsShowsTheEmptyMessage() {
        ManageTreatsActivity manage = Robolectric.buildActivity(ManageTreatsActivity.class,
                ManageTreatsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View root = manage.getWindow().getDecorView();

        // The rule gives each test a fresh backend, and the user has saved nothing on it, so the
        // empty message shows.
        waitUntil(() -> shownText(root, "You have not saved any treats yet.") != null);
    }

    @Test
    public void treatSavedWhileTheEmptyMessageShowsHidesItOnceTheListRefreshes() throws Exception {
        ManageTreatsActivity manage = Robolectric.buildActivity(ManageTreatsActivity.class,
                ManageTreatsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ManageTreatsFragment fragment = (ManageTreatsFragment) manage.getSupportFragmentManager()
                .findFragmentById(R.id.content_container);
        View root = manage.getWindow().getDecorView();
        waitUntil(() -> shownText(root, "You have not saved any treats yet.") != null);

        // saved meanwhile; an unsave on a treat's detail then refreshes the lists
        new OkHttpClient().newCall(new Request.Builder().url(mBackend.server().url() + "/gl/deals/62/like/")
                .post(RequestBody.create(null, new byte[0])).build()).execute().close();
        // The save went straight to the server and bypassed the app, so only this refresh event
        // makes the screen reload its lists.
        RxEventBus.sAppBusSimple.post(new ShowManagedTreatRefreshEvent(null));
        waitUntil(() -> fragment.mTreatsSaved.getChildCount() == 1);

        // Once the refreshed list has one row, the empty message must no longer be shown.
        assertNull(shownText(root, "You have not saved any treats yet."));
    }
}
