/*
 * Runs TreatsActivity under Robolectric with a fresh backend per test, supplied by the
 * TreatsScreens.Backend rule. The first test checks the tab's rows and that tapping a category
 * tile starts the listing activity. The second checks that an empty row hides its label. The third
 * checks that leaving and coming back resets the back-press warning. Screen content is found by
 * its shown text through shownText, and waitUntil runs the main looper until the asynchronous
 * loads have arrived.
 */
package com.samsung.concierge.treats;

import static com.samsung.concierge.treats.TreatsScreens.bootstrapDone;
import static com.samsung.concierge.treats.TreatsScreens.shownText;
import static com.samsung.concierge.treats.TreatsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.samsung.concierge.R;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.treats.listing.TreatsListingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import com.samsung.concierge.ShadowPlayServices;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class TreatsActivityTest {

    /**
     * The rule starts the backend before each test and stops it afterwards. It also clears the
     * preferences singleton, so each test starts signed out.
     */
    @Rule
    public final TreatsScreens.Backend mBackend = new TreatsScreens.Backend();

    @Test
    public void treatsTabShowsLatestTrendingAndCategoriesAndOpensACategory() {
        TreatsActivity activity = Robolectric.buildActivity(TreatsActivity.class,
                TreatsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The tabs load only once bootstrapping is reported done, so without this post neither
        // awaited text would appear.
        bootstrapDone();
        View root = activity.getWindow().getDecorView();
        // Waits for both a category tile and a deal title, so both the categories call and the
        // deals call have come back.
        waitUntil(() -> shownText(root, "Shopping") != null
                && shownText(root, "1-for-1 coffee") != null);

        TreatsFragment fragment = (TreatsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content);
        // latest: newest first; trending: most viewed first
        assertEquals(4, fragment.mLatestTreats.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.mLatestLabel.getVisibility());
        assertNotNull(shownText(root, "Food"));

        // a category's tile opens its listing with the category as the extra
        ((View) shownText(root, "Shopping").getParent()).performClick();
        // peekNextStartedActivity leaves the recorded intent in place; getNextStartedActivity
        // below then takes it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TreatsListingActivity.class.getName(), started.getComponent().getClassName());
        // The category travels wrapped by Parceler, so it must be unwrapped before its id can be
        // read; the test expects the Shopping tile to carry id "2".
        TreatCategory category = Parcels.unwrap(started.getParcelableExtra("EXTRA_TREAT_CATEGORY"));
        assertEquals("2", category.id);
    }

    @Test
    public void emptyRowHidesItsLabel() {
        TreatsActivity activity = Robolectric.buildActivity(TreatsActivity.class,
                TreatsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        TreatsFragment fragment = (TreatsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content);

        // An empty list is the case under test: the row's label goes GONE along with its items.
        fragment.showLatestTreats(Collections.emptyList());

        assertEquals(View.GONE, fragment.mLatestLabel.getVisibility());
        // shownText finds only views that are shown, so a GONE label makes it return null.
        assertNull(shownText(activity.getWindow().getDecorView(), "Latest treats"));
    }

    @Test
    public void backPressedThenLeftAndResumedAsksAgainBeforeExiting() {
        ActivityController<TreatsActivity> controller = Robolectric.buildActivity(TreatsActivity.class,
                TreatsActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        TreatsActivity activity = controller.get();
        // A baseline count, so that toasts shown before this point do not change the expected
        // total.
        int toasts = ShadowToast.shownToastCount();

        activity.onBackPressed();
        // Two toasts in total mean that the pause and resume cleared the first press's state. The
        // second press therefore warns again instead of finishing.
        controller.pause().resume();
        activity.onBackPressed();

        // the press after coming back warns again instead of leaving
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }
}
