/*
 * Checks which action CmsCallToActionController builds from a link, a package name and a label,
 * and what that action starts when run. A fake browser installed before each test gives https and
 * market links somewhere to resolve, so executing an action leaves an intent in the application's
 * queue of started activities.
 */
package com.samsung.concierge.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.concierge.actions.CmsOpenPackageAction;
import com.samsung.concierge.actions.IAction;
import com.samsung.concierge.actions.OpenDeepLinkAction;
import com.samsung.concierge.actions.OpenLinkAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CmsCallToActionControllerTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void aBrowserIsInstalled() {
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataScheme("market");
        shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void linkButtonOpensItsPageUnderTheDefaultLabel() {
        // Only a link is given, with no package and no label, so the action takes the default
        // label "Learn more".
        IAction action = new CmsCallToActionController(mApp, "https://www.shop.example/sg/promo", null, null).createAction();

        assertTrue(action instanceof OpenLinkAction);
        assertEquals("Learn more", action.text());
        action.execute();
        assertEquals("https://www.shop.example/sg/promo", shadowOf(mApp).getNextStartedActivity().getDataString());
    }

    @Test
    public void webAppLinkBecomesADeepLink() {
        // A link on the web-app host becomes a deep link inside the app even over http, and the
        // label given is kept.
        IAction action = new CmsCallToActionController(mApp, "http://webapp.example/sg/about", null, "About us").createAction();

        assertTrue(action instanceof OpenDeepLinkAction);
        assertEquals("About us", action.text());
    }

    @Test
    public void missingAppIsOfferedForDownloadAndItsStorePageOpensOnce() {
        // Only a package name is given; that package is not installed, so the action offers a
        // download.
        IAction action = new CmsCallToActionController(mApp, null, "com.example.remote", null).createAction();

        assertTrue(action instanceof CmsOpenPackageAction);
        assertEquals("Download", action.text());
        action.execute();
        // The store page opens as an https Play Store address that carries the package name as id.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.remote",
                shadowOf(mApp).getNextStartedActivity().getDataString());
        // Nothing else was queued, so executing the action starts exactly one screen.
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }
}
