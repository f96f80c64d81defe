/*
 * Tests the store locator and store detail screens against the test backend, with the device's GPS
 * location set in Singapore. The first test lists experience stores, opens one and checks that its
 * phone and directions buttons start dial and Google Maps navigation intents, with booking hidden.
 * The second switches the user and market country to Australia, picks a service centre category,
 * searches for Sydney, picks a suggestion and opens that centre. Its detail screen must offer a
 * booking button that starts BookAppointmentActivity.
 */
package com.samsung.concierge.locateus;

import static com.samsung.concierge.inbox.InboxScreens.cache;
import static com.samsung.concierge.inbox.InboxScreens.launch;
import static com.samsung.concierge.inbox.InboxScreens.locatedInSingapore;
import static com.samsung.concierge.inbox.InboxScreens.nextStarted;
import static com.samsung.concierge.inbox.InboxScreens.shownText;
import static com.samsung.concierge.inbox.InboxScreens.signIn;
import static com.samsung.concierge.inbox.InboxScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.locateus.detail.StoreDetailActivity;
import com.samsung.concierge.locateus.domain.model.Location;
import com.samsung.concierge.locateus.domain.model.StoreType;
import com.samsung.concierge.models.User;
import com.samsung.concierge.supports.appointment.book.BookAppointmentActivity;
import com.samsung.concierge.views.ConciergeMaterialSpinner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import backend.BackendRule;

/**
 * The store locator as Shop now (experience stores) and Support (service centres) open it, and
 * the store detail that a row opens (call, directions, booking for Australian centres): stores
 * from the backend replacement, nearest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class StoreActivityTest {

    /**
     * One backend serves the class, for the profile and the store data.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /** Google Maps on the phone, answering the navigation intent. */
    private static void installGoogleMaps(Intent navigation) {
        // The resolve entry and the installed package both use the navigation intent's package, so
        // the device has Maps installed and an activity that answers this exact intent.
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = navigation.getPackage();
        maps.activityInfo.name = "Maps";
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo installed = new PackageInfo();
        installed.packageName = navigation.getPackage();
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = navigation.getPackage();
        packages.installPackage(installed);
        packages.addResolveInfoForIntent(navigation, maps);
    }

    @Test
    public void experienceStoresAreListedAndARowOpensItsDetailToCallOrNavigate() throws Exception {
        signIn(BACKEND.url());
        // The location is set before the screen launches, so the stores can be ordered by distance
        // from it.
        locatedInSingapore();
        StoreActivity activity = launch(StoreActivity.newIntent(RuntimeEnvironment.getApplication(),
                StoreType.EXPERIENCE_STORES));
        waitUntil(() -> shownText(activity, "Experience Store Orchard") != null);

        ((View) shownText(activity, "Experience Store Orchard").getParent()).performClick();

        // The row tap starts the detail screen; the intent is checked, then launched as is.
        Intent detail = nextStarted();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        StoreDetailActivity detailActivity = launch(detail);
        waitUntil(() -> shownText(detailActivity, "101 Orchard Road") != null);
        assertNotNull(shownText(detailActivity, "Experience Store Orchard"));
        // Booking is for Australian service centres only.
        assertFalse(detailActivity.findViewById(R.id.store_detail_button_appointment).isShown());

        detailActivity.findViewById(R.id.store_detail_button_phone).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the seeded store. Uri equality compares the whole tel: string,
        // spaces included.
        assertEquals(Uri.parse("tel:+65 6000 0001"), dial.getData());

        // This is the intent the directions button is expected to send, with the seeded store's
        // coordinates. Maps is installed for it before the click so the app can resolve it.
        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=1.304,103.8318"))
                .setPackage("com.google.android.apps.maps");
        installGoogleMaps(navigation);
        detailActivity.findViewById(R.id.store_detail_button_direction).performClick();
        // Only the data is compared, so the started intent's action and package are not checked
        // here.
        assertEquals(navigation.getData(), nextStarted().getData());
    }

    @Test
    public void searchedServiceCentreInAustraliaOffersBooking() throws Exception {
        // The signed-in user is given an Australian address and cached again, and the market
        // country is set to AUS, all before launch, so the screen starts in the Australian setup.
        User user = signIn(BACKEND.url());
        user.address.country = "AUS";
        cache().setUser(user);
        cache().setMarketCountry("AUS");
        locatedInSingapore();
        StoreActivity activity = launch(StoreActivity.newIntent(RuntimeEnvironment.getApplication(),
                StoreType.SERVICE_CENTRES));
        ConciergeMaterialSpinner categories = (ConciergeMaterialSpinner) activity.findViewById(R.id.retailers_spinner);
        // The category spinner is filled once the backend's categories arrive. It needs more than
        // one entry because position 1 is selected next.
        waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() > 1);
        AutoCompleteTextView search = (AutoCompleteTextView) activity.findViewById(R.id.search_retailers);

        categories.setSelection(1);
        // After the category choice, the test waits until the search field is enabled and has an
        // adapter.
        waitUntil(() -> search.isEnabled() && search.getAdapter() != null);
        search.setText("Sydney");
        // Typing Sydney filters the suggestions. Item 1 is expected to be the Sydney centre, so at
        // least two entries must be present.
        waitUntil(() -> search.getAdapter().getCount() > 1);
        assertEquals("1 George Street", ((Location) search.getAdapter().getItem(1)).address);
        // The suggestion listener is called directly with position and id 1. Its parent and view
        // arguments are null, so only the position drives it here.
        search.getOnItemClickListener().onItemClick(null, null, 1, 1);
        waitUntil(() -> shownText(activity, "Service Centre Sydney") != null);
        ((View) shownText(activity, "Service Centre Sydney").getParent()).performClick();

        StoreDetailActivity detail = launch(nextStarted());
        View booking = detail.findViewById(R.id.store_detail_button_appointment);
        // The booking button is waited for until it is shown, then clicked.
        waitUntil(booking::isShown);
        booking.performClick();
        // Booking opens BookAppointmentActivity.
        assertEquals(BookAppointmentActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
