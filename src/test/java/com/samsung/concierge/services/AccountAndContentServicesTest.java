/*
 * Runs three of the app's background services under Robolectric against a shared backend and
 * checks what each one leaves behind: a badge broadcast, files in the image disk cache, and the
 * logged-in state after the device account is removed. Each test signs the seed's user in, starts
 * the service the way the app does, then runs it with Services.runStarted, which builds the
 * service from the intent the app queued. The effects arrive asynchronously, so each test polls
 * with waitUntil instead of asserting at once.
 */
package com.samsung.concierge.services;

import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static com.samsung.concierge.services.Services.app;
import static com.samsung.concierge.services.Services.runStarted;
import static com.samsung.concierge.services.Services.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import backend.BackendRule;

/** Launcher badge, image preloading and the Samsung account watch. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndContentServicesTest {

    @ClassRule
    public static final BackendRule sBackend = new BackendRule();

    @Before
    public void newApp() throws Exception {
        // The preference and cache singletons are static. Clearing them stops this test from
        // reusing objects built around the previous test's application.
        Services.forgetEarlierApp();
    }

    @Test
    public void badgeShowsTheUnreadMessageCount() throws Exception {
        signIn(sBackend.server());

        AppBadgeService.start(app());
        // runStarted takes the intent that start() queued on the shadow application. If none was
        // queued, it throws an AssertionError naming the service.
        runStarted(AppBadgeService.class);

        waitUntil(() -> badgeUpdate() != null);
        // The seed's feed holds one news card, not yet read.
        assertEquals(1, badgeUpdate().getIntExtra("badge_count", -1));
    }

    /**
     * Scans every broadcast the app has sent so far and returns the first one with the badge
     * action. It returns null while none has been sent, which is what the poll above waits on.
     */
    private static Intent badgeUpdate() {
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        for (Intent intent : sent) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void tipAndSetUpCardImagesArePreloaded() throws Exception {
        signIn(sBackend.server());
        // The same PNG bytes are served under all four names, so the image loader receives a
        // decodable image for each request.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/add_blue.png"));
        // The Singapore tip categories' and set-up cards' images in the seed.
        for (String name : new String[]{"tip-battery.png", "tip-camera.png", "card-backup.png", "card-switch.png"}) {
            Services.serveMedia(sBackend.server(), name, png);
        }

        // Preloading is for the My Samsung markets; the start-up check caches the market type.
        ((ConciergeApplication) app()).getDataRepositoryComponent().conciergeCache()
                .setMarketType(CommonUtils.MARKET_TYPE.MY_SAMSUNG);

        // HomeFragment starts it for a signed-in user.
        app().startService(new Intent(app(), ImagesPreloadService.class));
        runStarted(ImagesPreloadService.class);

        File cache = new File(app().getCacheDir(), "image_manager_disk_cache");
        // Four cache entries means one for each served image, counted without the cache's journal
        // files.
        waitUntil(() -> cachedImages(cache) == 4);
    }

    private static int cachedImages(File cache) {
        // The disk cache keeps journal files beside its entries, and the filter drops them. list
        // returns null while the directory does not exist yet, and that case counts as 0.
        String[] names = cache.list((dir, name) -> !name.startsWith("journal"));
        return names == null ? 0 : names.length;
    }

    @Test
    public void removingTheSamsungAccountSignsOut() throws Exception {
        // With GET_ACCOUNTS granted, the service can read the account list. The account is added
        // before sign-in, so it is present when the service first looks.
        shadowOf(app()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        AccountManager accounts = AccountManager.get(app());
        Account samsung = new Account("alex.tan@mail.example", "com.osp.app.signin");
        shadowOf(accounts).addAccount(samsung);
        signIn(sBackend.server());

        // SplashActivity starts it.
        AccountAuthenticatorService.start(app());
        runStarted(AccountAuthenticatorService.class);
        // settle runs the main looper for about 1.5 seconds. That gives the service time to act
        // before the check that it keeps the user signed in.
        Services.settle();
        assertTrue("signed out while the account is there", PreferencesUtil.getInstance().isUserLoggedIn());

        // Removing the account is the trigger. The wait then expects both the login state and the
        // per-user flag written by signIn to turn false.
        accounts.removeAccountExplicitly(samsung);
        waitUntil(() -> !PreferencesUtil.getInstance().isUserLoggedIn());
        assertFalse(PreferencesUtil.getInstance().getBooleanWithUserId("is_logged_in"));
    }
}
