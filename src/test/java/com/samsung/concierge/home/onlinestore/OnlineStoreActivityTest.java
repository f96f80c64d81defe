/*
 * Checks the online store list against the test backend. The e-store list comes from the backend's
 * /api/estores/ answer and is handed to the screen through the same start call the app uses. A
 * browser for the first store's site is installed before launch so that the row's view intent can
 * resolve. The test then taps the row and expects the started intent to carry exactly that URL.
 */
package com.samsung.concierge.home.onlinestore;

import static com.samsung.concierge.home.HomeScreens.installBrowser;
import static com.samsung.concierge.home.HomeScreens.shownText;
import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.concierge.R;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.models.MerchantsEstore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class OnlineStoreActivityTest {

    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    @Test
    public void listsTheEStoresItWasGivenAndARowOpensItsSite() throws Exception {
        // The backend answer's items array is parsed as MerchantsEstore objects, so the test
        // follows whatever stores the backend seeds. get(0) below needs at least one.
        List<MerchantsEstore> stores = new Gson().fromJson(
                mBackend.call("GET", "/api/estores/", null).getAsJsonObject().get("items"),
                new TypeToken<ArrayList<MerchantsEstore>>() { }.getType());
        installBrowser(stores.get(0).getWebsite_url());
        Application app = RuntimeEnvironment.getApplication();

        // The launch intent is the one that OnlineStoreActivity.start produces, captured by
        // started, so the screen gets the same extras the app sends.
        OnlineStoreActivity list = Robolectric.buildActivity(OnlineStoreActivity.class,
                started(() -> OnlineStoreActivity.start(app, stores))).setup().get();
        View root = list.getWindow().getDecorView();
        waitUntil(() -> shownText(root, stores.get(0).getName()) != null);

        // findViewById returns the first store_container in the view tree, which is taken to be
        // the first store's row.
        Intent opened = started(() -> root.findViewById(R.id.store_container).performClick());
        assertNotNull(opened);
        assertEquals(stores.get(0).getWebsite_url(), opened.getDataString());
    }
}
