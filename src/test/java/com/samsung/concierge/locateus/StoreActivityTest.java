package com.samsung.concierge.locateus;

import static com.samsung.concierge.inbox.InboxScreens.launch;
import static com.samsung.concierge.inbox.InboxScreens.locatedInSingapore;
import static com.samsung.concierge.inbox.InboxScreens.nextStarted;
import static com.samsung.concierge.inbox.InboxScreens.shownText;
import static com.samsung.concierge.inbox.InboxScreens.signIn;
import static com.samsung.concierge.inbox.InboxScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.locateus.detail.StoreDetailActivity;
import com.samsung.concierge.locateus.domain.model.StoreType;
import com.samsung.concierge.views.ConciergeMaterialSpinner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendRule;

/**
 * The store locator as Shop now (experience stores) and Support (service centres) open it, and
 * the store detail that a row opens: stores from the backend replacement, nearest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class StoreActivityTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void experienceStoresAreListedAndARowOpensItsDetail() throws Exception {
        signIn(BACKEND.url());
        locatedInSingapore();
        StoreActivity activity = launch(StoreActivity.newIntent(RuntimeEnvironment.getApplication(),
                StoreType.EXPERIENCE_STORES));
        waitUntil(() -> shownText(activity, "Experience Store Orchard") != null);

        ((View) shownText(activity, "Experience Store Orchard").getParent()).performClick();

        Intent detail = nextStarted();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        StoreDetailActivity detailActivity = launch(detail);
        waitUntil(() -> shownText(detailActivity, "101 Orchard Road") != null);
        assertNotNull(shownText(detailActivity, "Experience Store Orchard"));

        detailActivity.findViewById(R.id.store_detail_button_phone).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+65 6000 0001"), dial.getData());
    }

    @Test
    public void serviceCentresOfTheChosenCategoryAreSuggested() throws Exception {
        signIn(BACKEND.url());
        locatedInSingapore();
        StoreActivity activity = launch(StoreActivity.newIntent(RuntimeEnvironment.getApplication(),
                StoreType.SERVICE_CENTRES));
        ConciergeMaterialSpinner categories = (ConciergeMaterialSpinner) activity.findViewById(R.id.retailers_spinner);
        waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() > 1);
        AutoCompleteTextView search = (AutoCompleteTextView) activity.findViewById(R.id.search_retailers);

        categories.setSelection(1);
        waitUntil(() -> search.isEnabled() && search.getAdapter() != null);
        search.setText("Orchard");
        waitUntil(() -> search.getAdapter().getCount() > 1);

        assertEquals("68 Orchard Road #05-01",
                ((com.samsung.concierge.locateus.domain.model.Location) search.getAdapter().getItem(1)).address);
    }
}
