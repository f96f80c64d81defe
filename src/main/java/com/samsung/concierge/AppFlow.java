/*
 * Drives the app's startup decisions as reactive checks over remote services, an in-memory cache
 * and persisted preferences. init copies a previously saved country, market type,
 * supported-country lists, user, config and service meta from preferences into the cache. check
 * posts device data to the init API, stores the returned service meta, and turns the user's
 * country and accepted terms version into an InitState. validate and the public checkForceUpdate
 * fetch the CMS config, may run a force-update rule fetched through S3Service, and reduce the
 * result to an AppState. validate also resolves a market type through checkMarketType, which
 * writes the chosen country to the cache and to preferences as it runs.
 */
package com.samsung.concierge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.events.ForceUpdateEvent;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.ForceUpdateConfig;
import com.samsung.concierge.models.Init;
import com.samsung.concierge.models.ServiceMeta;
import com.samsung.concierge.models.SupportedCountries;
import com.samsung.concierge.models.User;
import com.samsung.concierge.s3o.util.S3ODeviceUtil;
import com.samsung.concierge.services.ForceUpdateService;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.LocationUtil;
import com.samsung.concierge.util.MarketTypeHelper;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Handles the app flow steps
 * 1. Make an init call and validate the returned user and device data
 * 2. Make a request to CMS configs to get the latest configuration
 * 3. Check the maintenance mode and whether this build is deprecated
 */
public class AppFlow {

    /**
     * The cache is the in-memory copy of state that is also persisted through PrefUtils, and most
     * steps below write to both so that they stay in step.
     */
    private final IConciergeCache mConciergeCache;
    private final Context mContext;
    private final ChinchillaService mChinchillaService;
    private final CmsService mCmsService;
    private final S3Service mS3Service;

    /**
     * Package-private, so instances are built by code in this package, which supplies the three
     * network services and the shared cache.
     */
    AppFlow(Context context, CmsService cmsService, S3Service s3Service, ChinchillaService chinchillaService,
            IConciergeCache conciergeCache) {
        mContext = context;
        mCmsService = cmsService;
        mS3Service = s3Service;
        mChinchillaService = chinchillaService;
        mConciergeCache = conciergeCache;
    }

    /**
     * Delegates to preferences; the flag stays set until init succeeds and calls
     * markFirsLaunchDone.
     */
    public boolean isFirstLaunch() {
        return PrefUtils.getInstance().isFirstLaunch();
    }

    /**
     * Restores the cache only when all five required values are present in preferences; if any one
     * is missing it returns early, nothing is cached and the first-launch flag is left set.
     * Service meta is optional and is copied only when it exists.
     */
    public void init() {
        String marketCountry = PrefUtils.getInstance().getMarketCountry();
        CommonUtils.MARKET_TYPE type = PrefUtils.getInstance().getMarketType();
        SupportedCountries supportedCountries = getSupportedCountries();
        User user = PrefUtils.getInstance().getUser();
        Config config = PrefUtils.getInstance().getConfig();
        if (TextUtils.isEmpty(marketCountry) || type == null || supportedCountries == null
                || user == null || config == null) {
            return;
        }

        mConciergeCache.setMarketCountry(marketCountry);
        mConciergeCache.setMarketType(type);
        mConciergeCache.setSupportedCountries(supportedCountries);
        mConciergeCache.setUser(user);
        mConciergeCache.setConfig(config);

        ServiceMeta serviceMeta = PrefUtils.getInstance().getServiceMeta();
        if (serviceMeta != null) {
            mConciergeCache.setServiceMeta(serviceMeta);
        }
        // Reached only after a full restore, so a partial or failed restore is treated as a first
        // launch again next time.
        PrefUtils.getInstance().markFirsLaunchDone();
    }

    /**
     * Emits exactly one InitState for a successful init response. Network errors are logged to
     * Crashlytics by doOnError and still reach the subscriber. A JSONException while building the
     * request body is returned as an error Observable rather than thrown.
     */
    public Observable<InitState> check() {
        try {
            String request = S3ODeviceUtil.buildRequestBody(mContext);
            return mChinchillaService.initApi
                    .getInit(DeviceUtil.createRequest(request))
                    .flatMap(initRes -> {
                        // Any missing user, service record or device id ends the flow at INVALID
                        // before anything is stored.
                        boolean isValid = isInitDataValid(initRes);
                        if (!isValid) {
                            return Observable.just(InitState.INVALID);
                        }

                        Init init = new Init(initRes);

                        // The join date, service meta and user id are stored before the country
                        // decision, so they are kept even when the result is COUNTRY_CHANGED.
                        PreferencesUtil.getInstance().putString("join_date", init.serviceMeta.getJoinedDate());

                        ServiceMeta serviceMeta = init.serviceMeta;
                        mConciergeCache.setServiceMeta(init.serviceMeta);
                        PrefUtils.getInstance().setServiceMeta(init.serviceMeta);
                        User user = init.user;
                        String initCountry = CommonUtils.getUserCountry(init.user);
                        // The previously stored country is read before any update below, so the
                        // comparison is between the old country and the one the server reports.
                        String preCountry = PrefUtils.getInstance().getMarketCountry();

                        // The hide flag is only ever set here, never cleared, so a user whose
                        // earlier country was "aus" keeps it hidden.
                        if (!TextUtils.isEmpty(preCountry) && preCountry.equalsIgnoreCase("aus")) {
                            PrefUtils.getInstance().setHidePOP(true);
                        }

                        Crashlytics.setUserIdentifier(user.public_id);

                        // When the change can be skipped, the server country replaces the stored
                        // one and the terms checks decide the state. Otherwise the user is asked
                        // to confirm the new country.
                        if (couldSkipShowCountryChange(initCountry, preCountry)) {

                            //update country from Init into cache
                            mConciergeCache.setMarketCountry(initCountry);
                            // Both writes happen before the GL list lookup below, which reads the
                            // market country back from the cache.
                            PrefUtils.getInstance().setMarketCountry(initCountry);

                            //- Get the TnC current version
                            //- Get the Email privacy version
                            String currentTnCVersion = CommonUtils.getLatestTCVersion(serviceMeta.tc_version);
                            String currentEmailPrivacy = CommonUtils.getLastItemInListMap(serviceMeta.email_opt);

                            // An empty email privacy version means the user still has to see the
                            // email consent screen.
                            boolean shouldShowEmailOnly = TextUtils.isEmpty(currentEmailPrivacy);
                            // No accepted terms version at all means both the email and terms
                            // screens are needed, whatever the country.
                            if (TextUtils.isEmpty(currentTnCVersion)) {
                                return Observable.just(InitState.SHOW_EMAIL_WITH_TNC);
                            }

                            // Check if user has accepted TnC version 2.0.0 or later.
                            // If so, start the app; otherwise decide by the GL list.
                            int tnC = CommonUtils.compareVersion(currentTnCVersion, "2.0.0");

                            // A non-negative comparison result means the accepted version is 2.0.0
                            // or newer. For example, "2.1.0" passes, and the result then depends
                            // only on whether the email consent is missing.
                            if (tnC >= 0) {
                                if (shouldShowEmailOnly) {
                                    return Observable.just(InitState.SHOW_EMAIL_ONLY);
                                } else {
                                    return Observable.just(InitState.DONE);
                                }
                            } else {
                                // mConciergeCache must first be set correctly
                                if (MarketTypeHelper.getGLSupportedList(mConciergeCache)
                                        .contains(mConciergeCache.getMarketCountry())) {
                                    return Observable.just(InitState.SHOW_EMAIL_WITH_TNC);
                                }

                                // for all non-GL countries
                                if (shouldShowEmailOnly) {
                                    return Observable.just(InitState.SHOW_EMAIL_ONLY);
                                } else {
                                    // A non-GL country that has older terms but already has an
                                    // email consent only needs its service meta updated.
                                    return Observable.just(InitState.UPDATE_SERVICE_META);
                                }
                            }
                        }
                        //show country popup as new country detected
                        return Observable.just(InitState.COUNTRY_CHANGED);
                    }).doOnError(throwable -> {
                        // The wrapped exception carries user and device identifiers so the
                        // non-fatal report can be traced to a device.
                        ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(throwable));
                    });
        } catch (JSONException e) {
            return Observable.error(e);
        }
    }

    /**
     * check if app is live or not
     *
     * @return {@link AppState}
     */
    public Observable<AppState> validate() {
        // Emits at most one AppState per successful config fetch. A deprecated config, or one in
        // maintenance, is dropped by the filter, so the Observable then completes without
        // emitting, and the caller has to treat an empty completion as "not live".
        return mCmsService.configsApi
                .get()
                .flatMap(new Func1<Config, Observable<? extends Config>>() {
                    @Override
                    public Observable<? extends Config> call(Config config) {
                        // A deprecated config skips the force-update lookup because its outcome is
                        // already decided.
                        switch (config.getStatus()) {
                            case DEPRECATED:
                                return Observable.just(config);

                            default:
                                // Verify if app needs force update
                                if (!TextUtils.isEmpty(config.forceUpdate)) {
                                    return checkForceUpdate(config);
                                } else {
                                    return Observable.just(config);
                                }
                        }
                    }
                })
                .filter(
                        config -> config.getStatus() != Config.Status.DEPRECATED
                                && config.getMaintenanceMode() != Config.MaintenanceMode.ENABLED
                )
                .flatMap(config -> {
                    // Step 2: check if public cms allows concierge is supported or not, base on country that API detected

                    mConciergeCache.setConfig(config);
                    // The flag is stored as text, so true is cached as "true".
                    mConciergeCache.setDeviceSupport(String.valueOf(config.device_compatible));

                    // A missing supported-country list falls back to a built-in JSON array with
                    // one object holding "gl" and "mySS" country lists, so the parse below always
                    // has input.
                    if (config.supportedCountry == null ) {
                        config.supportedCountry = "[{\"gl\":[\"SGP\",\"MYS\",\"TWN\",\"PHL\",\"KHM\"],\"mySS\":[\"AUS\",\"KHM\",\"IDN\",\"MYS\",\"MMR\",\"NZL\",\"PHL\",\"SGP\",\"TWN\",\"THA\",\"VNM\"]}]";
                    }

                    Gson gson = new Gson();
                    // The value is a JSON array, and index 0 throws if the array is empty; such an
                    // error, like a network error, triggers the retry below.
                    List<SupportedCountries> list = gson.fromJson(config.supportedCountry, new TypeToken<ArrayList<SupportedCountries>>(){}.getType());
                    mConciergeCache.setSupportedCountries(list.get(0)); // Only the first entry is used.

                    // Store in prefs as well.
                    PrefUtils.getInstance().setConfig(config);

                    String cachedCountry = PrefUtils.getInstance().getMarketCountry();
                    // The toast is posted through a main-thread worker because Android toasts must
                    // be created on a looper thread, whatever thread this operator runs on.
                    AndroidSchedulers.mainThread()
                            .createWorker()
                            .schedule(() -> CommonUtils.toast(mContext, "Detected country: " + config.detected_country + " cached country="+cachedCountry));
                    // A country the user already chose takes priority over the one the server
                    // detects, so a traveller keeps their market. The detected country is used
                    // only for a new user, and only if it is in the mySS list.
                    if (!TextUtils.isEmpty(cachedCountry)) {
                        // a country has already been selected
                        return flatMapCheckMarketType(cachedCountry);
                    } else if (isSupportCountry(config)) {
                        // new user, new country, detected
                        return flatMapCheckMarketType(config.detected_country);
                    }
                    // Reached when nothing is cached and the detected country is empty or not in
                    // the mySS list.
                    return Observable.just(AppState.COUNTRY_NOT_SUPPORTED);
                })
                .retry(3);
    }

    /**
     * check if app is deprecated or in maintenance
     *
     * @return {@link AppState}
     */
    public Observable<AppState> checkForceUpdate() {
        // Shares the config fetch and force-update step with validate, but maps deprecation and
        // maintenance to explicit states instead of filtering them out. Only this path stores the
        // maintenance message and sets the hide flag from the detected country.
        return mCmsService.configsApi
                .get()
                .doOnNext(config -> {
                    if ("aus".equalsIgnoreCase(config.detected_country)) {
                        PrefUtils.getInstance().setHidePOP(true);
                    }
                })
                .flatMap(new Func1<Config, Observable<? extends Config>>() {
                    @Override
                    public Observable<? extends Config> call(Config config) {
                        switch (config.getStatus()) {
                            case DEPRECATED:
                                return Observable.just(config);

                            default:
                                // Verify if app needs force update
                                if (!TextUtils.isEmpty(config.forceUpdate)) {
                                    return checkForceUpdate(config);
                                } else {
                                    return Observable.just(config);
                                }
                        }
                    }
                })
                .flatMap(config -> {
                    // Step 2: check if public cms allows this build or not
                    if (config.getStatus() == Config.Status.DEPRECATED) {
                        // This also catches configs that the private checkForceUpdate has just
                        // marked as deprecated because a force-update rule matched.
                        return Observable.just(AppState.DEPRECATED);
                    }

                    // Step 3: check if public cms describe concierge is in maintenance mode
                    if (config.getMaintenanceMode() == Config.MaintenanceMode.ENABLED) {
                        // The message is saved before the state is emitted, so
                        // getMaintenanceMessage can return it as soon as a subscriber sees
                        // MAINTENANCE.
                        PrefUtils.getInstance().setMaintenanceMessage(config.maintenance_message);
                        return Observable.just(AppState.MAINTENANCE);
                    }

                    return Observable.just(AppState.NONE);
                });
    }

    /**
     * check if detectedCountry support/not support concierge app, if so happy flow go live else redirect not support screen
     */
    Observable<AppState> flatMapCheckMarketType(String country) {
        //check if country is support or not
        return checkMarketType(country)
                .onErrorReturn(throwable -> CommonUtils.MARKET_TYPE.GL)
                .map(type -> {
                    // checkMarketType never fails on its own, and errors are replaced by GL above,
                    // so the market type is always one of its emitted values at this point.
                    if (type == CommonUtils.MARKET_TYPE.NOT_SUPPORTED) {
                        return AppState.MARKET_TYPE_NOT_SUPPORTED;
                    }

                    // check if market changed or not
                    AppState state = AppState.LIVE;
                    CommonUtils.MARKET_TYPE cachedType = PrefUtils.getInstance().getMarketType();
                    // A changed market type raises MARKET_CHANGED unless the user has just changed
                    // country on purpose. On a first run there is no cached type, so the state
                    // stays LIVE.
                    if (cachedType != null && type != cachedType) {
                        if (PrefUtils.getInstance().getMarketCountryChanged()) {
                            state = AppState.LIVE;
                        } else {
                            state = AppState.MARKET_CHANGED;
                        }
                    }

                    //cache type in memory and prefs
                    mConciergeCache.setMarketType(type);
                    // The new type is stored in both cache and preferences even when
                    // MARKET_CHANGED is returned, so the next run compares against it.
                    PrefUtils.getInstance().setMarketType(type);

                    return state;
                }).flatMap(state -> Observable.just(state));
    }

    public String getMaintenanceMessage() {
        return PrefUtils.getInstance().getMaintenanceMessage();
    }

    /**
     * Returns true when the country popup is not needed. A pending user-made country change wins
     * once: its flag is cleared here, so only the next check is affected. A null server country is
     * also accepted. Otherwise the two countries must fall in the same support group as judged by
     * MarketTypeHelper.
     */
    private boolean couldSkipShowCountryChange(String initCountry, String cachedCountry) {
        if (PrefUtils.getInstance().getMarketCountryChanged()) {
            PrefUtils.getInstance().setMarketCountryChanged(false);
            return true;
        }

        if (initCountry == null) {
            return true;
        }

        return MarketTypeHelper.isSameSupportCountryGroup(initCountry, cachedCountry, mConciergeCache);
    }

    /**
     * Fetches the force-update rules and tests only the first one. Each criterion that is present
     * (models, countries, SDK levels, minimum version code) adds one to expectedCount, and each
     * that matches this device adds one to actualCount. The update is forced only when every
     * present criterion matches. For example, with a model list containing this model and a
     * minimum of "300", version 250 gives 2 of 2 and forces the update, while version 300 gives 1
     * of 2 and does not.
     */
    private Observable<Config> checkForceUpdate(final Config config) {
        return mS3Service.s3Api.getForceUpdateConfig(config.forceUpdate)
                .flatMap(forceUpdateConfigs -> {
                    String deviceModel = DeviceUtil.getModel();
                    int sdkVersion = Build.VERSION.SDK_INT;
                    int versionCode = getInstalledVersionCode();
                    String country = LocationUtil.getCountryCodeFromUser(mConciergeCache.getChinchillaUser());
                    int expectedCount = 0;
                    int actualCount = 0;

                    // An empty rule list leaves the config unchanged and starts no service.
                    if (forceUpdateConfigs.size() > 0) {
                        ForceUpdateConfig forceUpdateConfig = (ForceUpdateConfig) forceUpdateConfigs.get(0);
                        if (forceUpdateConfig.deviceModel != null && forceUpdateConfig.deviceModel.size() > 0) {
                            expectedCount++;
                            for (String model : forceUpdateConfig.deviceModel) {
                                if (TextUtils.equals(deviceModel, model)) {
                                    actualCount++;
                                    break;
                                }
                            }
                        }

                        if (forceUpdateConfig.country != null && forceUpdateConfig.country.size() > 0) {
                            expectedCount++;
                            for (String countryCode : forceUpdateConfig.country) {
                                if (TextUtils.equals(country, countryCode)) {
                                    actualCount++;
                                    break;
                                }
                            }
                        }

                        if (forceUpdateConfig.sdkVersion != null && forceUpdateConfig.sdkVersion.length > 0) {
                            expectedCount++;
                            for (int sdk : forceUpdateConfig.sdkVersion) {
                                if (sdkVersion == sdk) {
                                    actualCount++;
                                    break;
                                }
                            }
                        }

                        // Only a digit string is parsed; any other text still counts as expected
                        // but can never match, so that rule cannot force an update.
                        if (!TextUtils.isEmpty(forceUpdateConfig.minimumVersionCode)) {
                            expectedCount++;
                            if (TextUtils.isDigitsOnly(forceUpdateConfig.minimumVersionCode)) {
                                try {
                                    int minVersionCode = Integer.parseInt(forceUpdateConfig.minimumVersionCode);
                                    if (versionCode < minVersionCode) {
                                        actualCount++;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        //going to kick start Force update service
                        ConciergeApplication conciergeApplication = (ConciergeApplication) mContext.getApplicationContext();
                        final boolean isAppInBackground = Foreground.get(conciergeApplication).isBackground();

                        // Both branches store the interval. The difference is that a changed
                        // interval restarts the update service, and only when the app's current
                        // foreground or background state matches the interval that changed. A
                        // stored default of 0 means a server value of 0 counts as unchanged.
                        if (forceUpdateConfig.backgroundTaskInterval !=
                                PreferencesUtil.getInstance().getInt("force_update_background_interval", 0)) {

                            PreferencesUtil.getInstance().putInt("force_update_background_interval",
                                    forceUpdateConfig.backgroundTaskInterval);
                            if (isAppInBackground) { //app is sleeping in bg
                                ForceUpdateService.kickStart(mContext, isAppInBackground);
                            }
                        } else {
                            //not changed
                            PreferencesUtil.getInstance().putInt("force_update_background_interval",
                                    forceUpdateConfig.backgroundTaskInterval);
                        }

                        if (forceUpdateConfig.foreGroundTaskInterval !=
                                PreferencesUtil.getInstance().getInt("force_update_foreground_interval", 0)) {
                            PreferencesUtil.getInstance().putInt("force_update_foreground_interval",
                                    forceUpdateConfig.foreGroundTaskInterval);
                            //app is foreground
                            if (!isAppInBackground) {
                                ForceUpdateService.kickStart(mContext, isAppInBackground);
                            }
                        } else {
                            //not changed
                            PreferencesUtil.getInstance().putInt("force_update_foreground_interval",
                                    forceUpdateConfig.foreGroundTaskInterval);
                        }

                        //fire up event to main screen
                        if (actualCount == expectedCount) {
                            config.setForceUpdateConfig(forceUpdateConfig);
                            // Marks the config as deprecated so that later operators treat it the
                            // same as a server-side deprecation.
                            config.api_version_status = Config.Status.DEPRECATED.toString();
                            mConciergeCache.setConfig(config);

                            //persist data into DB
                            FlowManager.getDatabase(AppDatabase.class)
                                    .executeTransaction((db) -> {
                                        // Deleting the table first inside one transaction leaves
                                        // at most the matched rule stored.
                                        Delete.table(ForceUpdateConfig.class);
                                        forceUpdateConfig.save();
                                    });

                            //cancel service
                            ForceUpdateService.cancelAll(mContext);

                            //do event
                            RxEventBus.sAppBusForceUpdate.post(new ForceUpdateEvent());
                        }
                    }

                    return Observable.just(config);
                });
    }

    /**
     * Verify if market type is support or not (GL, MyS, MySExtended)
     *
     * @param detectedCountry country to check
     */
    public Observable<CommonUtils.MARKET_TYPE> checkMarketType(final String detectedCountry) {
        // Runs each time it is subscribed. It first stores the country in both cache and
        // preferences, then classifies it against the lists saved in preferences. A country
        // outside mySS, or an empty one, yields MY_SAMSUNG_EXTENDED. A mySS country yields FULL or
        // GL if it is also in GL, and MY_SAMSUNG or MY_SAMSUNG_EXTENDED otherwise, depending on
        // device compatibility. For example, a compatible device in a code found in both lists
        // gives FULL.
        return Observable.create(subscriber -> {
            mConciergeCache.setMarketCountry(detectedCountry);
            PrefUtils.getInstance().setMarketCountry(detectedCountry);
            CommonUtils.MARKET_TYPE marketType = CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED;

            //check GL server side dynamic country list & my samsung list
            SupportedCountries supportedCountries = getSupportedCountries();
            // Input is upper-cased before each lookup, so "sgp" and "SGP" are treated the same.
            boolean isSupport = !TextUtils.isEmpty(detectedCountry) && getMySSSupportedList().contains(detectedCountry.toUpperCase());

            if (!isSupport) {
                //country not in my SS list
                subscriber.onNext(marketType);
                subscriber.onCompleted();
            } else {
                boolean isDeviceCompatible = PrefUtils.getInstance().isDeviceSupport();
                //check in GL list
                if (getGLSupportedList().contains(detectedCountry.toUpperCase())) {
                    if (isDeviceCompatible) {
                        marketType = CommonUtils.MARKET_TYPE.FULL;
                    } else {
                        marketType = CommonUtils.MARKET_TYPE.GL;
                    }
                } else if (getNonGLSupportedList().contains(detectedCountry.toUpperCase())) {
                    if (isDeviceCompatible) {
                        marketType = CommonUtils.MARKET_TYPE.MY_SAMSUNG;
                    } else {
                        marketType = CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED;
                    }
                }

                subscriber.onNext(marketType);
                subscriber.onCompleted();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    private SupportedCountries getSupportedCountries() {
        return PrefUtils.getInstance().getSupportedCountries();
    }

    /**
     * Falls back to a fixed version code when the package lookup fails.
     */
    private int getInstalledVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 301500;
        }
    }

    /**
     * A null gl list becomes an empty list, so the lookups in this class see an empty list rather
     * than null.
     */
    private List<String> getGLSupportedList() {
        SupportedCountries supportedCountries = getSupportedCountries();
        return supportedCountries.gl == null ? new ArrayList<>() : supportedCountries.gl;
    }

    private List<String> getMySSSupportedList() {
        SupportedCountries supportedCountries = getSupportedCountries();
        return supportedCountries.mySS == null ? new ArrayList<>() : supportedCountries.mySS;
    }

    /**
     * Removes the GL entries from the list returned by getMySSSupportedList and returns what
     * remains.
     */
    private List<String> getNonGLSupportedList() {
        List<String> mySSList = getMySSSupportedList();
        List<String> glList = getGLSupportedList();
        mySSList.removeAll(glList);

        return mySSList;
    }

    /**
     * Device lookups that throw leave their field as "null" in the message rather than stopping
     * the report, and the original throwable is kept as the cause.
     */
    private Exception getNonFatalFabricExp(Throwable ex) {
        StringBuilder builder = new StringBuilder();
        builder.append("Process App Flow error: ");
        User mChinchillaUser = PrefUtils.getInstance().getUser();
        builder.append((mChinchillaUser != null) ? ("user public id: " + mChinchillaUser.public_id) : "user not login yet");
        String deviceID = null, serial = null, imei = null, model = null;
        try {
            deviceID = DeviceUtil.getAndroidID();
            serial = DeviceUtil.getSerial();
            imei = DeviceUtil.getIMEI(mContext);
            model = DeviceUtil.getModel();
        } catch (Exception e) {
        }
        builder.append(" deviceID=").append(deviceID)
                .append(" serial=").append(serial)
                .append(" imei=").append(imei)
                .append(" model=").append(model)
                .append(" ").append(ex);

        return new Exception(builder.toString(), ex);
    }

    /**
     * A device record without an id counts as invalid, just like a missing user or service record.
     */
    private boolean isInitDataValid(Init.InitRes initRes) {
        return initRes != null && initRes.user != null && initRes.user_mscsea_service != null
                && initRes.device != null && !TextUtils.isEmpty(initRes.device.id);
    }

    private boolean isSupportCountry(Config config) {
        return config != null
                && !TextUtils.isEmpty(config.detected_country)
                && getMySSSupportedList().contains(CommonUtils.getUpperCase(config.detected_country));
    }

    /**
     * Outcomes of validate and the public checkForceUpdate. NONE comes only from the latter and
     * means no blocking condition.
     */
    public enum AppState {
        DEPRECATED,
        NONE,
        MARKET_TYPE_NOT_SUPPORTED,
        MARKET_CHANGED,
        MAINTENANCE,
        LIVE,
        COUNTRY_NOT_SUPPORTED
    }

    /**
     * Outcomes of check, naming which consent or country screen to show next, or DONE when none is
     * needed.
     */
    public enum InitState {
        DONE,
        INVALID,
        COUNTRY_CHANGED,
        SHOW_EMAIL_ONLY,
        SHOW_EMAIL_WITH_TNC,
        UPDATE_SERVICE_META
    }
}
