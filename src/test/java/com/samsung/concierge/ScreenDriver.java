package com.samsung.concierge;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.samsung.concierge.activities.LoginActivity;
import com.samsung.concierge.activities.S3OSamsungActivity;
import com.samsung.concierge.onboarding.OnboardingActivity;
import com.samsung.concierge.onboarding.SplashActivity;
import com.samsung.concierge.onboarding.TnCActivity;
import com.samsung.concierge.services.Services;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import signin.SamsungAccountStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper that plays the Android system for the start-up screens: the device state the app
 * expects (permissions granted, a GPS fix), starting the screen an activity asks for, and handing
 * a finished screen's result back to the activity that asked for it.
 */
public final class ScreenDriver {

    private ScreenDriver() {
    }

    /** The device granted what the app asks for and has a GPS fix in Singapore (its key store: stubs/device). */
    public static void prepareDevice() throws Exception {
        // A fresh app process: the preference singletons still hold an earlier test's app.
        Services.forgetEarlierApp();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(1.2903);
        fix.setLongitude(103.8519);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Runs the main looper (and lets background work finish) until the condition holds. */
    public static boolean await(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** The next screen the activity starts for a result, waiting for it up to 15 s. */
    public static ShadowActivity.IntentForResult nextForResult(Activity activity) throws InterruptedException {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Screens started without a result are on the same list with request code -1.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && next[0].requestCode >= 0, 15_000);
        return next[0];
    }

    /** The next screen the activity starts (with or without a result), waiting for it up to 15 s. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 15_000);
        return next[0];
    }

    /** Forgets the screens started so far (the system keeps one list for the whole app). */
    public static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // keep popping
        }
    }

    /** Creates and shows the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(resolve(intent));
        drainStarted();
        return Robolectric.buildActivity(type, new Intent(intent)).setup().get();
    }

    /** Hands the finished screen's result back to the activity that started it for a result. */
    public static void returnResult(Activity caller, ShadowActivity.IntentForResult request, Activity finished) {
        ShadowActivity child = shadowOf(finished);
        drainStarted();
        shadowOf(caller).receiveResult(request.intent, child.getResultCode(), child.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new user from the launcher through onboarding ("Register") to the S3O sign-in screen, whose
     * account screen (the stand-in) signs in with the e-mail and answers the token request. Returns
     * the sign-in screen once it has finished; the splash and its request are in flow.
     */
    public static S3OSamsungActivity signInNewUser(Flow flow, String email) throws Exception {
        flow.splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        ShadowActivity.IntentForResult toOnboarding = nextForResult(flow.splash);
        OnboardingActivity onboarding = open(toOnboarding.intent);
        onboarding.findViewById(R.id.btn_register).performClick();
        returnResult(flow.splash, toOnboarding, onboarding);

        flow.signInRequest = nextForResult(flow.splash);
        S3OSamsungActivity s3o = open(flow.signInRequest.intent);
        ShadowActivity.IntentForResult toAccountScreen = nextForResult(s3o);
        SamsungAccountStandIn accountScreen = open(toAccountScreen.intent);
        ViewGroup form = (ViewGroup) ((ViewGroup) accountScreen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(email);
        form.getChildAt(1).performClick();
        returnResult(s3o, toAccountScreen, accountScreen);

        ShadowActivity.IntentForResult toToken = nextForResult(s3o);
        returnResult(s3o, toToken, open(toToken.intent));
        await(s3o::isFinishing, 15_000);
        return s3o;
    }

    /** A new user signed in, through the terms, on the profile form once its button shows (else null). */
    public static LoginActivity profileFormOfNewUser(String email) throws Exception {
        Flow flow = new Flow();
        S3OSamsungActivity s3o = signInNewUser(flow, email);
        returnResult(flow.splash, flow.signInRequest, s3o);
        ShadowActivity.IntentForResult toTerms = nextForResult(flow.splash);
        TnCActivity terms = open(toTerms.intent);
        ((CheckBox) terms.findViewById(R.id.opt_in_checkbox_tnc)).setChecked(true);
        terms.findViewById(R.id.btn_guide_complete).performClick();
        returnResult(flow.splash, toTerms, terms);
        LoginActivity login = open(nextStarted(flow.splash));
        return await(() -> login.findViewById(R.id.button_sign_in_continue) != null, 10_000) ? login : null;
    }

    /** A new user signed in, through the terms and the profile form (names, Singapore); the screen it opens. */
    public static Intent signUpNewUser(String email, String firstName, String lastName) throws Exception {
        LoginActivity login = profileFormOfNewUser(email);
        ((EditText) login.findViewById(R.id.edit_temp_first_name)).setText(firstName);
        ((EditText) login.findViewById(R.id.edit_temp_last_name)).setText(lastName);
        selectCountry(login, "Singapore");
        login.findViewById(R.id.button_sign_in_continue).performClick();
        return nextStarted(login);
    }

    /**
     * The phone's Samsung account (the stand-in's) with the given guid, and the access token that
     * the stand-in hands out for it (and tells the backend replacement of).
     */
    public static String samsungAccount(String email, String guid) throws ClassNotFoundException {
        AccountManager accountManager = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = new Account(email, SamsungAccountStandIn.ACCOUNT_TYPE);
        accountManager.addAccountExplicitly(account, null, null);
        accountManager.setUserData(account, SamsungAccountStandIn.KEY_USER_ID, guid);
        Activity standIn = open(new Intent("com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN"));
        return shadowOf(standIn).getResultIntent().getStringExtra("access_token");
    }

    /** Picks the country on the profile form once the countries are loaded. */
    public static void selectCountry(LoginActivity login, String country) throws InterruptedException {
        Spinner spinner = (Spinner) login.findViewById(R.id.spinner_pick_country);
        if (!await(() -> spinner.getAdapter().getCount() > 1, 10_000)) {
            throw new AssertionError("no countries loaded");
        }
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (country.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError(country + " not offered");
    }

    /**
     * The backend replacement for one test (the app pointed at it) on a prepared device.
     */
    public static final class Backend extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws Throwable {
            server = BackendServer.start(0);
            System.setProperty("concierge.backend", server.url());
            prepareDevice();
        }

        @Override
        protected void after() {
            server.stop();
        }

        /** The body of a GET on the backend replacement, for the user whose token the app stored. */
        public String read(String path) throws Exception {
            URLConnection connection = new URL(server.url() + path).openConnection();
            connection.setRequestProperty("Authorization", "Token " + PreferencesUtil.getInstance().getAuthString());
            try (Scanner scanner = new Scanner(new InputStreamReader(connection.getInputStream(), "UTF-8"))
                    .useDelimiter("\\A")) {
                return scanner.hasNext() ? scanner.next() : "";
            }
        }
    }

    /** The start-up screens of one run. */
    public static final class Flow {
        public SplashActivity splash;
        public ShadowActivity.IntentForResult signInRequest;
    }

    private static String resolve(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        return intent.resolveActivity(pm).getClassName();
    }
}
