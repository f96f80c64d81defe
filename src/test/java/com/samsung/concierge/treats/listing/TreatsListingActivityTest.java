/*
 * Opens TreatsListingActivity for a fixed Food category, on a tall screen so that both of the
 * category's deals are laid out as children. The first test checks the header and both deal
 * titles. The second grants location permission, enables GPS and gives it a fix at the coffee
 * deal's store. It then picks sort choices by calling the spinner's listener directly and reads
 * the title of the first laid-out row after each choice.
 */
package com.samsung.concierge.treats.listing;

import static com.samsung.concierge.treats.TreatsScreens.shownText;
import static com.samsung.concierge.treats.TreatsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.models.TreatCategory;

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
// a tall screen, so that every deal of the category is laid out
@Config(qualifiers = "h1200dp", shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class TreatsListingActivityTest {

    /**
     * The category handed to the listing; its id "1" selects the backend's Food deals.
     */
    private static final TreatCategory FOOD = new TreatCategory("1", "Food", "Dining treats", "food", "");

    /**
     * A fresh backend for each test, with preferences reset afterwards.
     */
    @Rule
    public final TreatsScreens.Backend mBackend = new TreatsScreens.Backend();

    /**
     * Opens the listing for FOOD and returns the fragment hosted in its container.
     */
    private TreatsListingFragment open() {
        TreatsListingActivity activity = Robolectric.buildActivity(TreatsListingActivity.class,
                TreatsListingActivity.newIntent(RuntimeEnvironment.getApplication(), FOOD)).setup().get();
        return (TreatsListingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    /**
     * Reads the title of child 0, which is the top laid-out row; this matches the top of the list
     * only while the list is not scrolled.
     */
    private static String firstTitle(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.treat_title)).getText().toString();
    }

    @Test
    public void categoryListingShowsTheCategorysDeals() {
        TreatsListingFragment fragment = open();
        // Both counts are needed: the adapter can hold the 2 deals before the RecyclerView has
        // laid them out as children.
        waitUntil(() -> fragment.mTreatListing.getAdapter().getItemCount() == 2
                && fragment.mTreatListing.getChildCount() == 2);

        View root = fragment.getView();
        assertNotNull(shownText(root, "Food"));
        assertNotNull(shownText(root, "1-for-1 coffee"));
        assertNotNull(shownText(root, "Free dessert"));
    }

    @Test
    public void sortChoicesOrderByDistanceAndByDateAdded() {
        Application app = RuntimeEnvironment.getApplication();
        // Without these grants, and the provider enabled below, the fragment would have no
        // location to sort by distance.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // at the coffee deal's store; the dessert deal is newer but farther
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.284);
        here.setLongitude(103.8515);
        // The fix is stamped with the current time.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        TreatsListingFragment fragment = open();
        waitUntil(() -> fragment.mTreatListing.getChildCount() == 2);

        // Position 2 puts "Free dessert" first. The existing comment says that deal is newer but
        // farther, so this choice orders by date added, newest first.
        fragment.mSortbySpinner.getOnItemSelectedListener().onItemSelected(fragment.mSortbySpinner, null, 2, 2);
        waitUntil(() -> fragment.mTreatListing.getChildCount() == 2);
        assertEquals("Free dessert", firstTitle(fragment.mTreatListing));

        // Position 1 puts the coffee deal at the user's location first, so this choice orders by
        // distance, nearest first.
        fragment.mSortbySpinner.getOnItemSelectedListener().onItemSelected(fragment.mSortbySpinner, null, 1, 1);
        waitUntil(() -> fragment.mTreatListing.getChildCount() == 2);
        assertEquals("1-for-1 coffee", firstTitle(fragment.mTreatListing));
    }
}
