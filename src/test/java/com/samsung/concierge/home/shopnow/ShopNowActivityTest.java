/*
 * Checks that the Shop now screen's online tile opens the single e-store's site in the browser
 * once the e-store list has come back from the test backend. Before each test, a browser answering
 * ESTORE is installed so that the tile's view intent can resolve.
 */
package com.samsung.concierge.home.shopnow;

import static com.samsung.concierge.home.HomeScreens.installBrowser;
import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.samsung.concierge.R;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.ShadowPlayServices;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class ShopNowActivityTest {

    /**
     * This must equal the website of the only e-store the test backend returns, because the opened
     * intent's data is compared with it.
     */
    private static final String ESTORE = "https://www.shop.example/sg/estore/";

    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    @Before
    public void setUp() throws Exception {
        installBrowser(ESTORE);
    }

    @Test
    public void theOnlyEStoreOpensInTheBrowserFromTheOnlineTile() {
        ShopNowActivity shopNow = Robolectric.buildActivity(ShopNowActivity.class,
                ShopNowActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View online = shopNow.findViewById(R.id.rl_shop_online_holder);
        // A one-slot array lets the lambda below keep the started intent, since a local variable
        // captured by a lambda must be effectively final.
        Intent[] opened = new Intent[1];

        // A tap before the server's e-store list has arrived does nothing.
        waitUntil(() -> (opened[0] = started(online::performClick)) != null);

        // The tile stays visible after the tap that finally opened the store.
        assertEquals(View.VISIBLE, online.getVisibility());
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals(ESTORE, opened[0].getDataString());
    }
}
