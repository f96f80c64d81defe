/*
 * Feeds links to ParseDeepLinkActivity and checks which screens it starts. open() builds the
 * parser from a VIEW intent, then polls the main looper for up to ten seconds, keeping only the
 * latest started intent, and asserts that the parser has finished. Tests for signed-in routes sign
 * in first, drain earlier starts, and reset the logged-in preference afterwards, because that
 * preference outlives each test.
 */
package com.samsung.concierge.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.samsung.concierge.ScreenDriver;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.about.AboutActivity;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.inbox.details.InboxDetailsActivity;
import com.samsung.concierge.more.accountprofile.AccountActivity;
import com.samsung.concierge.supports.SupportsActivity;
import com.samsung.concierge.treats.treatsdetail.TreatDetailActivity;
import com.samsung.concierge.contest.ContestActivity;
import com.samsung.concierge.home.HomeActivity;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.models.User;
import com.samsung.concierge.supports.RepairServiceActivity;
import com.samsung.concierge.supports.SupportsActivity;
import com.samsung.concierge.supports.SupportsScreens;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.EnumUtil;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ParseDeepLinkActivityTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Started intents are read from this application's queue, which every routing test shares.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** Opens the link as the system does and returns the last screen the link starts (the top of its stack). */
    private Intent open(String link) throws InterruptedException {
        Activity parser = Robolectric.buildActivity(ParseDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Intent started = null;
        // Routing may wait on the backend, so the loop idles the main looper 50 ms at a time and
        // sleeps 10 ms between rounds, giving up after 10 seconds and returning null.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // the latest started comes first; the screens under it follow
            for (Intent next; (next = shadowOf(mApp).getNextStartedActivity()) != null; ) {
                // The queue yields the newest start first, so only the first intent drained is
                // kept and the screens beneath it are discarded.
                started = started != null ? started : next;
            }
            if (started != null) break;
            Thread.sleep(10);
        }
        // The parser must close itself whatever it routed to.
        assertTrue(parser.isFinishing());
        return started;
    }

    @Test
    public void aboutLinkOpensTheAboutScreen() throws Exception {
        assertEquals(AboutActivity.class.getName(), open("myss://webapp.example/about").getComponent().getClassName());
    }

    @Test
    public void contestLinkOpensTheContestBySlug() throws Exception {
        Intent contest = open("myss://webapp.example/contests/summer-snap");
        assertEquals(ContestActivity.class.getName(), contest.getComponent().getClassName());
        // The contest is passed by slug under "key_deep_link_slug" and not by numeric id.
        assertEquals("summer-snap", contest.getStringExtra("key_deep_link_slug"));
    }

    @Test
    public void unknownLinkFallsBackToHome() throws Exception {
        // A path with no route still lands on the home screen.
        assertEquals(HomeActivity.class.getName(), open("myss://webapp.example/no-such-page").getComponent().getClassName());
    }

    @Test
    @Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
    public void linksOpenTheirScreensForANewlySignedInUser() throws Exception {
        ScreenDriver.prepareDevice();
        assertEquals(HomeActivity.class.getName(), ScreenDriver.signUpNewUser("links.user@mail.example", "Jamie", "Lim")
                .getComponent().getClassName());
        // Screens started by sign-up are drained so that open() only sees what the links start.
        ScreenDriver.drainStarted();

        Intent profile = open("myss://webapp.example/profile");
        assertEquals(AccountActivity.class.getName(), profile.getComponent().getClassName());
        // Opening the profile shows the new user's name and e-mail, taken from the sign-up above.
        View account = ScreenDriver.open(profile).getWindow().getDecorView();
        HomeScreens.waitUntil(() -> HomeScreens.shownText(account, "Jamie Lim") != null);
        assertNotNull(HomeScreens.shownText(account, "links.user@mail.example"));
        assertEquals(SupportsActivity.class.getName(), open("myss://webapp.example/support").getComponent().getClassName());
        assertEquals(TreatDetailActivity.class.getName(),
                open("myss://webapp.example/treats/coffee-1for1").getComponent().getClassName());
        assertEquals(InboxDetailsActivity.class.getName(), open("myss://webapp.example/inbox/card-1").getComponent().getClassName());
    }

    @Test
    public void shopLinkGoesToTheBrowserOnly() throws Exception {
        // A shop address goes out as an implicit VIEW intent with no component, meaning the system
        // browser handles it.
        Intent browser = open("https://www.shop-portal.example/sg/phones");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertNull(browser.getComponent());
        // The drain in open() emptied the queue, so a null here means the parser started nothing
        // besides the browser intent.
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void repairLinkOfASignedInSingaporeUserOpensRepairStatusOverSupport() throws Exception {
        // signed in on a phone the market supports (FULL), with the Samsung account on it
        User user = SupportsScreens.signIn(BACKEND.server(), "SGP");
        // A compatible device in SGP gives the FULL market, and the Samsung account is added with
        // permission to read accounts granted first.
        PrefUtils.getInstance().setDeviceCompatible(true);
        shadowOf(mApp).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        shadowOf(AccountManager.get(mApp)).addAccount(new Account(user.samsung_email, "com.osp.app.signin"));

        try {
            Robolectric.buildActivity(ParseDeepLinkActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("myss://webapp.example/repair"))).setup();
            // Unlike open(), this keeps every screen, inserting each at index 0 so the list reads
            // bottom first.
            List<Intent> stack = new ArrayList<>(); // the task's screens, bottom first
            HomeScreens.waitUntil(() -> {
                for (Intent next; (next = shadowOf(mApp).getNextStartedActivity()) != null; ) {
                    stack.add(0, next); // the latest started comes first
                }
                return !stack.isEmpty();
            });

            // Exactly three screens: home at the bottom, Support over it carrying the FULL market
            // type in its intent, and the repair screen on top.
            assertEquals(3, stack.size());
            assertEquals(HomeActivity.class.getName(), stack.get(0).getComponent().getClassName());
            assertEquals(SupportsActivity.class.getName(), stack.get(1).getComponent().getClassName());
            // The market type travels as an enum extra in the Support intent and is read back
            // through EnumUtil.
            assertEquals(CommonUtils.MARKET_TYPE.FULL,
                    EnumUtil.deserialize(CommonUtils.MARKET_TYPE.class).from(stack.get(1)));
            assertEquals(RepairServiceActivity.class.getName(), stack.get(2).getComponent().getClassName());
        } finally {
            // signed out again: the app's preference helper outlives this test's app
            PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", false);
        }
    }
}
