/*
 * Application class that sets up the app process: attachBaseContext installs MultiDex and builds a
 * shared rules engine, then onCreate installs leak detection, builds three Dagger components,
 * initializes fonts, crash reporting and DBFlow, applies preference defaults, records the charging
 * state, seeds check timestamps and starts background services. The application component must
 * exist before the data repository component, which takes it as a dependency. Static getters
 * expose the context and rules engine to code without an Application reference; the context stays
 * null until onCreate reaches its assignment.
 */
package com.samsung.concierge;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.localytics.android.LocalyticsActivityLifecycleCallbacks;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.samsung.concierge.devices.data.datasouce.DevicesRepositoryModule;
import com.samsung.concierge.devices.services.BackupService;
import com.samsung.concierge.devices.services.DiskSpaceService;
import com.samsung.concierge.devices.services.LockScreenService;
import com.samsung.concierge.devices.services.UnknownSourcesService;
import com.samsung.concierge.di.AndroidModule;
import com.samsung.concierge.di.ApiModule;
import com.samsung.concierge.di.AppboyModule;
import com.samsung.concierge.di.ApplicationComponent;
import com.samsung.concierge.di.ConciergeCacheModule;
import com.samsung.concierge.di.ConciergeComponent;
import com.samsung.concierge.di.DaggerApplicationComponent;
import com.samsung.concierge.di.DaggerDataRepositoryComponent;
import com.samsung.concierge.di.DataRepositoryComponent;
import com.samsung.concierge.di.NavigationModule;
import com.samsung.concierge.di.NotificationsModule;
import com.samsung.concierge.di.PermissionModule;
import com.samsung.concierge.di.TrackerModule;
import com.samsung.concierge.diagnostic.di.components.DaggerDiagnosticCoreComponent;
import com.samsung.concierge.diagnostic.di.components.DiagnosticCoreComponent;
import com.samsung.concierge.diagnostic.di.modules.DiagnosticModule;
import com.samsung.concierge.home.data.datasource.HomeRepositoryModule;
import com.samsung.concierge.locateus.data.source.LocateUsRepositoryModule;
import com.samsung.concierge.receivers.BatteryLevelReceiver;
import com.samsung.concierge.rewards.data.source.RewardsRepositoryModule;
import com.samsung.concierge.services.NearbyTreatService;
import com.samsung.concierge.services.SystemAlertService;
import com.samsung.concierge.supports.email.data.source.EmailRepositoryModule;
import com.samsung.concierge.treats.data.datasource.TreatsRepositoryModule;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.PreferencesUtil;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import io.fabric.sdk.android.Fabric;

import org.easyrules.api.RulesEngine;
import org.easyrules.core.RulesEngineBuilder;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class ConciergeApplication extends Application {

    private RefWatcher refWatcher;

    /**
     * Built once in onCreate; the null check there skips rebuilding if it is already set.
     */
    private ConciergeComponent component = null;

    /**
     * Static so code without an Application reference can reach it; set near the end of onCreate.
     */
    private static Context mContext;

    /**
     * Built in attachBaseContext, which runs before onCreate, so it exists before any component or
     * service starts.
     */
    private static RulesEngine rulesEngine;

    private DataRepositoryComponent mDataRepositoryComponent;
    private DiagnosticCoreComponent diagnosticCoreComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Returning here leaves every component and static field except rulesEngine unset in that
        // process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        refWatcher = LeakCanary.install(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setUpLocalyticsCallback();

        if (component == null) {
            component = DaggerApplicationComponent.builder()
                    .androidModule(new AndroidModule(this))
                    .apiModule(new ApiModule())
                    .appboyModule(new AppboyModule())
                    .conciergeCacheModule(new ConciergeCacheModule())
                    .navigationModule(new NavigationModule())
                    .notificationsModule(new NotificationsModule())
                    .trackerModule(new TrackerModule())
                    .permissionModule(new PermissionModule())
                    .build();
        }

        // Must come after the component is built, since it takes that component as its dependency
        // through getAppComponent.
        mDataRepositoryComponent = DaggerDataRepositoryComponent.builder()
                .applicationComponent(getAppComponent())
                .devicesRepositoryModule(new DevicesRepositoryModule())
                .homeRepositoryModule(new HomeRepositoryModule())
                .rewardsRepositoryModule(new RewardsRepositoryModule())
                .treatsRepositoryModule(new TreatsRepositoryModule())
                .emailRepositoryModule(new EmailRepositoryModule())
                .locateUsRepositoryModule(new LocateUsRepositoryModule())
                .build();

        // Its module objects are new instances, not the ones passed to the application component
        // above.
        diagnosticCoreComponent = DaggerDiagnosticCoreComponent.builder()
                .androidModule(new AndroidModule(this))
                .apiModule(new ApiModule())
                .appboyModule(new AppboyModule())
                .conciergeCacheModule(new ConciergeCacheModule())
                .navigationModule(new NavigationModule())
                .trackerModule(new TrackerModule())
                .diagnosticModule(new DiagnosticModule())
                .build();

        // Sets Roboto Light from assets as the default font for views Calligraphy inflates, read
        // through the fontPath attribute.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Light.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        Fabric.with(this, new Crashlytics());
        // Opens the registered databases right away rather than on first query, so schema upgrades
        // and migrations run during startup.
        FlowManager.init(new FlowConfig.Builder(this)
                .openDatabasesOnInit(true).build());
        // Assigned only after DBFlow is ready; getContext returns null before this point.
        mContext = this;

        // Migrate stored preferences from RSA to AES encryption.
        PreferencesUtil.getInstance().migrateRSAToAES();

        // With readAgain true the defaults in these three files are applied on every launch, but
        // setDefaultValues only fills keys that have no value yet, so user choices are kept. The
        // last call uses false and is applied only once, tracked by a flag in shared preferences.
        PreferenceManager.setDefaultValues(this, R.xml.preference_default_schedule, true);
        PreferenceManager.setDefaultValues(this, R.xml.preferences_activities, true);
        PreferenceManager.setDefaultValues(this, R.xml.preference_default_my_services, true);
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        //Set the value for charging and disconnected.
        initialChargingStatus();

        // initialChargingStatus only reads the current sticky state; this receiver stays
        // registered to get later battery changes.
        registerBatteryChangedReceiver();
        checkAndUpdateDate();

        //Setup service
        boolean shouldStartDiagnostic = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_diagnostic_service", false);
        // The false passed above is used only if none of the preference files applied earlier
        // defined the key.
        if (shouldStartDiagnostic) {
            startService(new Intent(getBaseContext(), UnknownSourcesService.class));
            startService(new Intent(getBaseContext(), DiskSpaceService.class));
            startService(new Intent(getBaseContext(), BackupService.class));
            startService(new Intent(getBaseContext(), LockScreenService.class));
        }
        // Started on every launch regardless of preferences.
        startService(new Intent(getApplicationContext(), SystemAlertService.class));

        boolean shouldStartNearbyTreat = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_nearby_alert", false);
        if (shouldStartNearbyTreat) {
            NearbyTreatService.kickstart(getApplicationContext());
        }
    }

    /**
     * Seeds each check timestamp with the current time only when absent, using -1 as the marker
     * for a missing key, so later launches keep the first value. For example, a first launch at
     * 1000 ms stores 1000; a later launch at 5000 reads 1000 and writes nothing.
     */
    private void checkAndUpdateDate() {
        SharedPreferences sp = getSharedPreferences("MySamsungSharedPreference", Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();

        if (sp.getLong("SharedPreferenceTimeDiskStorage", -1) == -1) {
            SharedPreferences.Editor editor = getSharedPreferences("MySamsungSharedPreference", Context.MODE_PRIVATE).edit();
            editor.putLong("SharedPreferenceTimeDiskStorage", currentTime);
            editor.apply();
        }

        if (sp.getLong("SharedPreferenceTimeLockScreen", -1) == -1) {
            SharedPreferences.Editor editor = getSharedPreferences("MySamsungSharedPreference", Context.MODE_PRIVATE).edit();
            editor.putLong("SharedPreferenceTimeLockScreen", currentTime);
            editor.apply();
        }

        if (sp.getLong("SharedPreferenceTimeUnknownSources", -1) == -1) {
            SharedPreferences.Editor editor = getSharedPreferences("MySamsungSharedPreference", Context.MODE_PRIVATE).edit();
            editor.putLong("SharedPreferenceTimeUnknownSources", currentTime);
            editor.apply();
        }

        if (sp.getLong("SharedPreferenceBatteryLevel", -1) == -1) {
            SharedPreferences.Editor editor = getSharedPreferences("MySamsungSharedPreference", Context.MODE_PRIVATE).edit();
            editor.putLong("SharedPreferenceBatteryLevel", currentTime);
            editor.apply();
        }

        long lastCheckedTimeBackup = sp.getLong("SharedPreferenceTimeBackup", -1);
        long lastCheckedTimeBackup_60 = sp.getLong("SharedPreferenceTimeBackup_60", -1);
        // These two keys are seeded together: if either is missing, both are reset to now,
        // overwriting the one that was present.
        if (lastCheckedTimeBackup == -1 || lastCheckedTimeBackup_60 == -1) {
            long timeNow = System.currentTimeMillis();
            SharedPreferences.Editor editor = getSharedPreferences("MySamsungSharedPreference", Context.MODE_PRIVATE).edit();
            editor.putLong("SharedPreferenceTimeBackup", timeNow);
            editor.putLong("SharedPreferenceTimeBackup_60", timeNow);
            editor.apply();
        }
    }

    /**
     * Registered on the application object, so it receives battery updates for as long as the
     * process lives.
     */
    private void registerBatteryChangedReceiver() {
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        BatteryLevelReceiver receiver = new BatteryLevelReceiver();
        this.registerReceiver(receiver, iFilter);
    }

    //Set the charging status
    private void initialChargingStatus() {
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // With a null receiver nothing is registered; the call just returns the last sticky
        // battery broadcast, or null if there is none.
        Intent batteryStatus = registerReceiver(null, iFilter);
        if (batteryStatus != null && batteryStatus.getExtras() != null) {
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Full counts as charging; a missing status extra gives -1, which matches neither, so
            // the device is treated as not charging.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            DeviceUtil.setDeviceCharging(isCharging);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate; MultiDex must be installed here so classes from secondary dex
        // files can load during the rest of startup.
        super.attachBaseContext(base);
        MultiDex.install(this);

        rulesEngine = RulesEngineBuilder.aNewRulesEngine().build();
    }

    protected void setUpLocalyticsCallback() {
        registerActivityLifecycleCallbacks(new LocalyticsActivityLifecycleCallbacks(this));
    }

    public static RulesEngine getRulesEngine() {
        return rulesEngine;
    }

    public ConciergeComponent getComponent() {
        return component;
    }

    /**
     * Same object as getComponent, viewed through a cast; it is null until onCreate builds it.
     */
    public ApplicationComponent getAppComponent() {
        return (ApplicationComponent) component;
    }

    public DataRepositoryComponent getDataRepositoryComponent() {
        return mDataRepositoryComponent;
    }

    /**
     * Returns the diagnostic core component, not the one from getAppComponent.
     */
    public DiagnosticCoreComponent getApplicationComponent() {
        return diagnosticCoreComponent;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Fixed false here; overridable because the method is neither final nor private.
     */
    public boolean isInUnitTests() { return false; }

    /**
     * Records a non-fatal error with Crashlytics, which relies on Fabric.with having run in
     * onCreate.
     */
    public static void logNonFatalCrashlytics(Throwable e) {
        Crashlytics.logException(e);
    }
}
