/*
 * Runs the launch sequence. It marks cached data dirty and blocks one locale. When the offline
 * check reports offline it goes straight into the app; otherwise it walks the online chain of
 * permissions, Google Play Services check, device location lookup, app state validation,
 * onboarding and sign-in, then hands off to login, home or a deep link. Steps are chained by
 * callbacks: processAppFlow leads to processGetRxLocation, whose end calls validateVersion, then
 * getSamsungAuthToken and setupS3O, with results returning through onRequestPermissionsResult and
 * onActivityResult request codes. A stored preference lets onResume continue a step interrupted by
 * a trip to system settings, and startApp is the exit point.
 */
package com.samsung.concierge.onboarding;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.activities.LoginActivity;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.deeplink.ParseDeepLinkActivity;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.dialogs.ActionConfirmationDialog;
import com.samsung.concierge.dialogs.CountrySelectionDialog;
import com.samsung.concierge.events.BootstrapInitStateEvent;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.s3o.IS3OAuthenticator;
import com.samsung.concierge.services.AccountAuthenticatorService;
import com.samsung.concierge.util.AppboyUtil;
import com.samsung.concierge.util.BadgeUtil;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.GLUtil;
import com.samsung.concierge.util.LocationUtil;
import com.samsung.concierge.util.NetworkUtil;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.util.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity implements CountrySelectionDialog.CountrySelectionListener {

    /**
     * Fields annotated with Inject stay null until the component injection in onCreate runs, so
     * nothing may touch them before that.
     */
    @Inject IS3OAuthenticator mS3OAuthenticator;
    @Inject IConciergeCache mConciergeCache;
    @Inject Navigation mNavigation;
    @Inject AppFlow mAppFlow;

    @Inject S3Service mS3Service;
    @Inject CmsService mCmsService;
    @Inject OfflineUserFlow mOfflineUserFlow;
    @Inject PermissionUtils permissionUtils;

    private Random mRandom;
    /**
     * Set once a tip link has been opened from the splash text; onResume sees it on return, clears
     * it and restarts the app, and the click handler ignores further taps while it is true.
     */
    boolean mGalaxyApps = false;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String country=Locale.getDefault().getCountry();
        String language=Locale.getDefault().getLanguage();

        // Every cached data set listed here is flagged dirty on each launch, before injection or
        // any flow starts.
        PrefUtils.getInstance().setCachedTreatsDirty();
        PrefUtils.getInstance().setCachedRoadBlocksHomeDirty();
        PrefUtils.getInstance().setCachedRoadBlocksRewardsDirty();
        PrefUtils.getInstance().setCachedRoadBlocksTreatsDirty();
        PrefUtils.getInstance().setCachedOwnedDevicesDirty();
        PrefUtils.getInstance().setCachedConfigDirty();
        PrefUtils.getInstance().setCachedUserDirty();
        PrefUtils.getInstance().setCachedPreLoadImageDirty();
        PrefUtils.getInstance().setCachedPrivilegeCardDirty();
        PrefUtils.getInstance().setCachedVoucherCardDirty();

        setContentView(R.layout.activity_splash);
        mRandom = new Random();

        // Injection has to come before the flow code below, which uses mAppFlow, mOfflineUserFlow
        // and the other injected members.
        DaggerSplashComponent.builder()
                .applicationComponent(((ConciergeApplication) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);

        // Any broadcast with this action ends the whole task through mReceiver; the receiver is
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("close splash activity");
        registerReceiver(mReceiver, filter);

        // block app usage for Myanmar users
        if(language.equalsIgnoreCase("my") && country.equalsIgnoreCase("mm")) {
            ActionConfirmationDialog aDialog = new ActionConfirmationDialog.Builder(SplashActivity.this)
                            .setMessage(R.string.only_available)
                            .setPositiveButton(R.string.ok, (dialog, which) -> {
                                finishAffinity();
                                dialog.dismiss();
                            })
                            .build();
                    aDialog.show();

        } else {


            mAppFlow.init();
            // Offline users skip permissions, location and validation and go straight to startApp;
            // online users get the full processAppFlow chain plus the tips and version text.
            mOfflineUserFlow.check((isOffline) -> {
                if(!isOffline) {
                    processAppFlow(savedInstanceState,getIntent());
                    displayTips();
                    displayAppVersion();
                } else {
                    startApp();
                }
            });

            // Copies the two opt-in switches from default shared preferences into user attributes
            // and the tracker; this runs once the offline check has been started, whatever its
            // result, and a missing preference counts as false.
            boolean latestRewardsSubscribed = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_latest_reward", false);
            mAppboyUser.setCustomUserAttribute("opt_in_rewards", latestRewardsSubscribed);
            boolean updatesSubscribed = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_marketing", false);
            AppboyUtil.getInstance(mAppboyUser).setMarketingConfig(updatesSubscribed, updatesSubscribed, mAppboy);
            mTracker.trackSettingsChanged(updatesSubscribed);
            mAppboyUser.setCustomUserAttribute("opt_in_update", updatesSubscribed);
        }
    }


    /**
     * Entry to the online chain, also re-run from onNewIntent. Without a network connection the
     * permission and Play Services checks are skipped and the location step runs directly.
     */
    private void processAppFlow(Bundle savedInstanceState,Intent intent) {
        // Clears the app icon badge count on every pass.
        BadgeUtil.setBadge(this, 0);
        extractLocalyticsLaunchMethod(intent);

        boolean hasInternet = NetworkUtil.isNetworkAvailable(this);
        if (hasInternet) {
            // Check permissions.
            if (permissionUtils.needsPermission()) {
                // requestPermissions(false) uses request code 2, whose granted result continues
                // with the location lookup.
                showExplanation(R.string.permission_rationale_device_info, (dialog, which) -> {
                    requestPermissions(false);
                    dialog.dismiss();
                });
            }  else {
                GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
                int result = googleAPI.isGooglePlayServicesAvailable(this);
                // When Play Services is missing but fixable, its error dialog is shown with
                // request code 1972, which onActivityResult ignores; when the error is not
                // user-resolvable nothing further happens and the chain stops here.
                if (result != ConnectionResult.SUCCESS) {
                    if (googleAPI.isUserResolvableError(result)) {
                        googleAPI.getErrorDialog(this, result, 1972).show();
                    }
                } else {
                    processGetRxLocation();
                }
            }
        } else {
            processGetRxLocation();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        stopTipsDisplayTimer();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Always asks for the same three permissions; the flag only selects the request code, true
     * giving 1 (continue with setupS3O) and false giving 2 (continue with processGetRxLocation).
     */
    private void requestPermissions(boolean readPhoneStateAndGetAccounts) {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS, Manifest.permission.ACCESS_FINE_LOCATION},
                !readPhoneStateAndGetAccounts ? 2 : 1);
    }

    @Override public void onRequestPermissionsResult(int requestCode,
                                                     String permissions[], int[] grantResults) {
        // Code 1 requires only the first two grants, phone state and accounts, while code 2
        // requires all three including fine location; any denial goes to
        // showUserPermissionReasonDialog with a flag saying which path to resume later.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED ) {
                    setupS3O();

                } else {
                    showUserPermissionReasonDialog(true);
                }
                break;
            }

            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    processGetRxLocation();
                } else {
                    showUserPermissionReasonDialog(false);
                }
                break;
            }

            // Other request codes are left to BaseActivity.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Cancelling sign-in returns the user to onboarding opened at its last page rather than the
     * first.
     */
    @Override public void authCancel() {
        super.authCancel();
        startOnboardingOnShowLastPage(true);
    }

    @Override public void authError(int code, String message) {
        super.authError(code, message);
    }

    /**
     * A user who is neither logged in nor has skipped onboarding sees onboarding from the first
     * page; everyone else goes directly to startS3O from BaseActivity.
     */
    private void setupS3O() {
        if (!PreferencesUtil.getInstance().isUserLoggedIn() && !PrefUtils.getInstance().isOnBoardingSkipped()) {
            startOnboardingOnShowLastPage(false);
        } else {
            startS3O();
        }
    }

    /**
     * Registers an anonymous account on the io scheduler and handles the token on the main thread;
     * bindToLifecycle stops delivery once the activity lifecycle ends.
     */
    private void loginLater() {
        mS3OAuthenticator.addAnonymousAccount()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override public void onCompleted() {
                        CommonUtils.toast(SplashActivity.this, "Added anonymous acc");
                    }

                    @Override public void onNext(String authToken) {
                        // An empty or null token is treated as a failure and reported through
                        // onFetchDataError instead of being passed on.
                        if (TextUtils.isEmpty(authToken)) {
                            String errorMsg = "Guest Account Registration- Can not get auth token";
                            CommonUtils.toast(SplashActivity.this,errorMsg);
                            onFetchDataError(new Exception(errorMsg),errorMsg);

                        } else {
                            onAuthTokenReceived(authToken, true);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        Log.d("Login", Log.getStackTraceString(e));
                        onFetchDataError(e,"Guest Account Registration - error");
                    }
                });
    }

    /**
     * Records how the app was opened. With no extras a plain launch is tracked; with extras only
     * the notification and push keys are checked, so extras holding neither key record no launch
     * event.
     */
    private void extractLocalyticsLaunchMethod(Intent intent) {
        Bundle args = intent.getExtras();
        if (args != null) {
            extractLocalyticsNotification(args);
            extractLocalyticsPush(args);
        } else {
            mTracker.trackAppLaunched(); // just open the app
        }
    }

    private void extractLocalyticsPush(Bundle args) {
        if (args.containsKey("appboy_push")) {
            String appboyExtras = args.getString("appboy_push");
            mTracker.trackAppLaunchedAppboyPush(appboyExtras);
        }
    }

    private void extractLocalyticsNotification(Bundle args) {
        if (args.containsKey("notification")) {
            String notifigEval = args.getString("notification");
            mTracker.trackAppLaunchedAndroidNotification(notifigEval);
            // A notification launch also records self diagnostics as completed.
            mTracker.trackSelfDiagnostics(Tracker.AttributeValues.SELF_DIAGNOSTICS_STATE.COMPLETED);
        }
    }

    @Override public String getToolbarTitle() {
        return "Splash";
    }

    @Override public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.SPLASH.value;
    }

    @Override public void onFetchDataError(Throwable throwable, String message) {
        super.onFetchDataError(throwable, message);
    }

    @Override protected void onUpdatedUserMetaData() {
        super.onUpdatedUserMetaData();
        // Once user metadata is updated in BaseActivity, the splash flow ends in startApp.
        startApp();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();

    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this instance restarts the online chain with that intent and
        // no saved state.
        processAppFlow(null,intent);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 444 and 445 go to BaseActivity, 446 is the onboarding result, 447 the terms screen
        // result and 1972 the Play Services dialog; any other code starts the app on RESULT_OK and
        // finishes on cancel.
        switch (requestCode) {
            case 444: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }

            case 445: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }

            case 446: {
                // Onboarding must return RESULT_OK with a non-empty sign_in_type; a missing type,
                // a missing data intent or any other result code closes the whole task.
                if (resultCode == RESULT_OK) {
                    String resultType = (data == null) ? null : data.getStringExtra("sign_in_type");
                    if (TextUtils.isEmpty(resultType)) {
                        finishAffinity();
                        return;
                    }

                    // The skipped flag is stored before branching, so setupS3O bypasses onboarding
                    // afterwards even for an unrecognised type, which otherwise does nothing
                    // further here.
                    PrefUtils.getInstance().setOnBoardingSkipped();

                    switch (resultType) {
                        case "sign_in_type_register": {
                            startS3O();
                            break;
                        }
                        case "sign_in_type_later": {
                            // Choosing to sign in later first shows the terms screen, whose result
                            // arrives as request code 447.
                            Intent intent = TnCActivity.createIntent(this, true, true);
                            startActivityForResult(intent, 447);
                            break;
                        }
                    }

                } else {
                    finishAffinity();
                }
                break;
            }

            case 447: {
                // The terms result code is not checked; any return marks onboarding skipped and
                // registers an anonymous account.
                PrefUtils.getInstance().setOnBoardingSkipped();
                loginLater();
                break;
            }

            case 1972:
                // Ignore this response to the prompt for updating the user's Google Play Services.
                break;

            default: {
                if (resultCode == RESULT_OK) {
                    startApp();
                } else if (resultCode == RESULT_CANCELED) {
                    finish();
                }
            }
        }
    }

    private void getSamsungAuthToken() {
        // Needs fine location and whatever CommonUtils reports as still required; if either is
        // missing an explanation is shown and the permissions are requested with code 1, whose
        // success leads back to setupS3O.
        if ( !GLUtil.locationPermissionGranted(this) || CommonUtils.needMySSPermissionsGranted(this)) {
            showExplanation(R.string.permission_rationale_device_info, (dialog, which) -> {
                requestPermissions(true);
                dialog.dismiss();
            });
        } else {
            setupS3O();
        }
    }

    final void validateVersion() {
        // Only a first launch as reported by AppFlow runs the remote validation; later launches go
        // straight to the permission check.
        if (mAppFlow.isFirstLaunch()) {
            mAppFlow.validate()
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            appState -> {
                                // Each blocking state shows its own screen or dialog and stops the
                                // chain; only unlisted states continue to getSamsungAuthToken. An
                                // unsupported country opens the country picker, whose choice
                                // resumes in onCountrySelectedId.
                                switch (appState) {
                                    case DEPRECATED:
                                        deprecateApp();
                                        break;
                                    case MAINTENANCE:
                                        showMaintenance();
                                        break;
                                    case MARKET_TYPE_NOT_SUPPORTED:
                                        createNotSupportedDialog();
                                        break;
                                    case COUNTRY_NOT_SUPPORTED:
                                        createCountrySelector(mConciergeCache.getConfig());
                                        break;
                                    default:
                                        getSamsungAuthToken();
                                        break;
                                }
                            },
                            throwable ->  onFetchDataError(throwable, "Failed to validate app version")
                    );
        } else {
            getSamsungAuthToken();
        }

    }


    private void createCountrySelector(Config config) {

        List<String> countryCodes = mConciergeCache.getMySSSupportedCountries();
        ArrayList<String> countries = new ArrayList<>();

        // Converts each supported ISO3 code into a display name in list order, so a position in
        // the dialog maps back to the same index in getMySSSupportedCountries.
        for ( String countryCode : countryCodes) {
            countries.add(LocationUtil.getDisplayCountryFromISO3Code(countryCode));
        }

        CountrySelectionDialog countrySelectionDialog = new CountrySelectionDialog();
        Bundle args = new Bundle();
        // The dialog receives the config's detected country and the display name list as its
        // arguments.
        args.putString("detectedCountry", config.detected_country);
        args.putStringArrayList("countryList", countries);
        countrySelectionDialog.setArguments(args);
        countrySelectionDialog.show(getSupportFragmentManager(),"Country Dialog");
    }

    /**
     * Final step of every path through this screen: it bumps the visit count, enables the
     * diagnostic preference for the user, picks the next screen and finishes.
     */
    private void startApp() {
        boolean isS3oLogged = PreferencesUtil.getInstance().isS3OLoggedIn();
        boolean isLogin = PreferencesUtil.getInstance().isUserLoggedIn();

        PreferencesUtil preferencesUtil = PreferencesUtil.getInstance();
        // Reads, adds one and writes back; a stored value of 3 becomes 4.
        preferencesUtil.putInt("visit_times", preferencesUtil.getInt("visit_times") + 1);
        preferencesUtil.putBooleanWithUserId("pref_diagnostic", true);

        // A user with an S3O session but no app login is sent to login; everyone else is tracked
        // as signed in and goes home. In both branches a deep link launch forwards the original
        // action and data to the matching activity instead.
        if (isS3oLogged && !isLogin) {
            if (getIntent().getBooleanExtra("START_FROM_DEEPLINK", false)) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setAction(getIntent().getAction());
                intent.setData(getIntent().getData());
                intent.putExtra("START_FROM_DEEPLINK", true);
                startActivity(intent);
            } else {
                mNavigation.startLogin();
            }
        } else {
            mTracker.trackSignIn(true);
            if (getIntent().getBooleanExtra("START_FROM_DEEPLINK", false)) {
                Intent intent = new Intent(getApplicationContext(), ParseDeepLinkActivity.class);
                intent.setAction(getIntent().getAction());
                intent.setData(getIntent().getData());
                startActivity(intent);
            } else {
                mNavigation.startHome();
            }
        }

        // The authenticator service is started and this activity finished on every route, so back
        // from the next screen does not return to the splash.
        AccountAuthenticatorService.start(this);

        finish();
    }

    @Override protected void onResume() {
        super.onResume();
        // Posts the DONE bootstrap state on each resume, then handles two returns from outside the
        // app: a tip link opened elsewhere, and a trip to system settings for permissions.
        RxEventBus.sAppBusBootstrap.post(new BootstrapInitStateEvent(AppFlow.InitState.DONE));
        if(mGalaxyApps){
            mGalaxyApps = false;
            scheduleRestart();
        }

        // Value stored before opening settings: 0 resumes setupS3O, 1 resumes
        // processGetRxLocation, and -1 means nothing is pending.
        int readPhoneStateGetAccounts = PrefUtils.getInstance().getReadPhoneStateGetAccounts();

        // When permissions are now granted the pending step resumes; when they are still missing
        // and a step was pending, the app restarts; with -1 nothing happens either way.
        if (!permissionUtils.needsPermission()) {

            if (readPhoneStateGetAccounts == 0) {
                setupS3O();
            } else if (readPhoneStateGetAccounts == 1) {
                processGetRxLocation();
            }  // if readPhoneStateGetAccounts = -1 then do nothing.

        } else if ( readPhoneStateGetAccounts != -1) {
            // user did not grant these permissions, so restart the app.
            scheduleRestart();
        }
        // The pending value is reset to -1 after every resume, so a step resumes at most once.
        readPhoneStateGetAccounts = -1;
        PrefUtils.getInstance().setReadPhoneStateGetAccounts(readPhoneStateGetAccounts);
    }

    /**
     * Schedules SplashActivity to launch at the current time through AlarmManager and then closes
     * the task, so the app starts again from a fresh splash; FLAG_CANCEL_CURRENT replaces an
     * earlier pending intent with the same request code.
     */
    private void scheduleRestart() {
        Intent mStartActivity = new Intent(this, SplashActivity.class);
        int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis(), mPendingIntent);
        finishAffinity();
    }

    private void displayAppVersion() {

        TextView tvAppVersion = (TextView) findViewById(R.id.textView_AppVersion);
        String version = getString(R.string.app_version, CommonUtils.getVersionName());
        tvAppVersion.setText(version);

        TypefaceUtil.setTypeface(this, "fonts/Roboto-Regular.ttf", tvAppVersion);
    }

    /**
     * Only one tip is configured, so both lists hold a single string and updateTipsDisplay reads
     * index 0 of each.
     */
    private void displayTips() {
        String tipTitle4 = getResources().getString(R.string.__tip_title_4);
        List<String> tipsTitle = new ArrayList<>(Arrays.asList(tipTitle4));

        String tip4 = getResources().getString(R.string.__tip_4);
        List<String> tips = new ArrayList<>(Arrays.asList(tip4));

        updateTipsDisplay(tipsTitle, tips);
    }

    /**
     * Swaps one URLSpan for a ClickableSpan over the same start, end and flags, so taps go to the
     * handler below instead of the default link behaviour.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                // Only the first tap opens the link; mGalaxyApps then stays true until onResume
                // consumes it and restarts the app.
                if (!mGalaxyApps) {
                    UiHelper.startActionView(SplashActivity.this, Uri.parse(span.getURL()));
                    mGalaxyApps = true;
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the original span keeps its own click handling from firing alongside the
        // replacement.
        strBuilder.removeSpan(span);
    }

    /**
     * Parses the tip message as HTML, rewires every link span through makeLinkClickable and sets
     * LinkMovementMethod, without which the spans would not receive taps.
     */
    protected void setTextViewHTML(TextView text, String html)
    {

        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updateTipsDisplay(final List<String> tipsTitle, final List<String> tips) {

        TextView tipsTitleTextView = (TextView) findViewById(R.id.tips_title);
        TextView tipsMsgTextView = (TextView) findViewById(R.id.tips_message);

        TypefaceUtil.setTypeface(this, "fonts/SamsungOne-800.ttf", tipsTitleTextView);
        TypefaceUtil.setTypeface(this, "fonts/SamsungOne-400.ttf", tipsMsgTextView);

        // Linkify runs on the view before setTextViewHTML replaces its text with the parsed HTML.
        Linkify.addLinks(tipsMsgTextView, Patterns.WEB_URL, "");

        tipsTitleTextView.setText(tipsTitle.get(0));
        setTextViewHTML(tipsMsgTextView, tips.get(0));

    }

    /**
     * Opens onboarding with request code 446; true jumps to the last page after a cancelled
     * sign-in, false starts from the beginning.
     */
    private void startOnboardingOnShowLastPage(boolean showLastPage) {
        Intent intent = new Intent(this, OnboardingActivity.class);
        intent.putExtra("OnboardingActivity.jumpToLastPage", showLastPage);
        startActivityForResult(intent, 446);
    }

    private void stopTipsDisplayTimer() {
    }

    private void showUserPermissionReasonDialog(boolean readPhoneStateGetAccounts) {
        // When the system would still show a rationale for all three permissions, pending is set
        // to -1 and the activity closes. Otherwise an explanation offers settings, recording 0 for
        // the code 1 path or 1 for the code 2 path so onResume can continue, or refusal, which
        // records -1 and closes.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE) &&
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.GET_ACCOUNTS) &&
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PrefUtils.getInstance().setReadPhoneStateGetAccounts(-1);
            finish();

        } else {
            showHtmlExplanation(R.string.reason_to_read_phone_state_get_accounts, R.string.action_settings,
                    (dialog, which) -> {
                        PrefUtils.getInstance().setReadPhoneStateGetAccounts(readPhoneStateGetAccounts ? 0 : 1);
                        openSettings();
                        dialog.dismiss();
                    }, R.string.i_refuse,
                    (dialog, which) -> {
                        PrefUtils.getInstance().setReadPhoneStateGetAccounts(-1);
                        finish();
                    });
        }
    }

    /**
     * Looks up the device country once, stores it under pref_onboarding_loc_country and moves on
     * to validateVersion. Without both fine and coarse location permission it finishes the
     * activity with a toast instead.
     */
    private void processGetRxLocation() {

        if (checkPermissionLocation()) {

            ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(getApplicationContext());

            // High accuracy, at most 5 updates, 100 ms apart; the chain below keeps only the first
            // location anyway.
            LocationRequest request = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setNumUpdates(5)
                    .setInterval(100);

            LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                    .addLocationRequest(request)
                    .setAlwaysShow(true)
                    .build();

            // If location settings are not satisfied the inner stream is empty, so no country is
            // stored and completion still calls validateVersion.
            locationProvider.checkLocationSettings(locationSettingsRequest)
                    .flatMap(locationSettingsResult -> {
                        Status status = locationSettingsResult.getStatus();

                        // The last known location is tried first and first() stops once it emits;
                        // otherwise the first live update is used. Reverse geocoding asks for one
                        // address, and first() on an empty address list raises an error, which
                        // takes the error path.
                        return (status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS)
                                ? Observable.concat(locationProvider.getLastKnownLocation(), locationProvider.getUpdatedLocation(request))
                                    .first()
                                    .flatMap(location -> locationProvider.getReverseGeocodeObservable(location.getLatitude(), location.getLongitude(), 1))
                                    .flatMap(addresses -> Observable.from(addresses))
                                    .first()
                                : Observable.empty();
                    })
                    .map(address -> address.getCountryCode())
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(countryCode ->  PreferencesUtil.getInstance().putString("pref_onboarding_loc_country", countryCode)
                            , throwable -> {
                                // Any failure, including no address found, stores an empty country
                                // and still continues to validateVersion, so a location problem
                                // does not stop startup.
                                throwable.printStackTrace();
                                PreferencesUtil.getInstance().putString("pref_onboarding_loc_country", "");
                                validateVersion();
                            } , () -> {
                                // On success onNext has already stored the country, and completion
                                // continues the chain.
                                validateVersion();
                            });
        } else {
            finish();
            CommonUtils.toastMessage(this, "User has not granted location access");
        }
    }

    private boolean checkPermissionLocation() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Closes every activity in this task when the close broadcast registered in onCreate arrives.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            //Finish the app completely
            finishAffinity();
        }
    };

    @Override public void onCountrySelectedId(int countrySelectedId) {

        Config config = mConciergeCache.getConfig();
        List<String> countries = mConciergeCache.getMySSSupportedCountries();
        // countrySelectedId is taken as one-based: an id of 1 picks the first entry of
        // getMySSSupportedCountries, the same order as the list built in createCountrySelector.
        config.detected_country = countries.get(countrySelectedId - 1);

        // Records that the user came from an unsupported country and chose one by hand.
        PreferencesUtil.getInstance().putBoolean("user_from_non_supported_country",true);

        // Looks up the market type on the computation scheduler; on success it is saved to the
        // cache and preferences before the permission step continues and DONE is posted, and any
        // error closes the task.
        mAppFlow.checkMarketType(mConciergeCache.getConfig().detected_country)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( market_type -> {

                    mConciergeCache.setMarketType(market_type);
                    PrefUtils.getInstance().setMarketType(market_type);

                    getSamsungAuthToken();

                    RxEventBus.sAppBusBootstrap.post(new BootstrapInitStateEvent(AppFlow.InitState.DONE));

                }, throwable -> {
                    throwable.printStackTrace();
                    finishAffinity();
                });
    }

    @Override public void onDialogBackPressed() {
        // Back on the country dialog goes to the inherited back handling.
        super.onBackPressed();
    }

}
