/*
 * Shows the notification settings screen and turns each toggle into side effects. onCreate lays
 * out a warning text and a settings link, injects dependencies through
 * DaggerNotificationSettingsComponent, then reads the market type from the cache to decide which
 * PrefsFragment instances to place in which containers. Each PrefsFragment is created with a
 * preference key, loads the matching XML preference and registers itself as its change listener.
 * When a toggle changes, onPreferenceChange reads the Appboy user, Appboy instance and tracker
 * from the host activity. Depending on the key, it then updates push config, user attributes, a
 * stored flag or background services.
 */
package com.samsung.concierge.more.notificationsettings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.Html;
import android.widget.TextView;

import com.appboy.AppboyUser;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.services.BackupService;
import com.samsung.concierge.devices.services.DiskSpaceService;
import com.samsung.concierge.devices.services.LockScreenService;
import com.samsung.concierge.devices.services.UnknownSourcesService;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.services.NearbyTreatService;
import com.samsung.concierge.util.AppboyUtil;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.PreferencesUtil;

import javax.inject.Inject;

public class NotificationSettingsActivity extends MainActivity {
    private final static String TAG = NotificationSettingsActivity.class.getSimpleName();

    /**
     * Filled by the inject() call in onCreate and null before it, so it must not be read any
     * earlier.
     */
    @Inject
    IConciergeCache mConciergeCache;

    /**
     * Starts this screen from the given context, using the plain intent built by newIntent.
     */
    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, NotificationSettingsActivity.class);
        return intent;
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.navigation_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_settings);
        TextView mTvWarning = (TextView) findViewById(R.id.tv_notification_warning);
        // The warning string is parsed as HTML, so markup in the resource is rendered rather than
        // shown as raw text.
        mTvWarning.setText(Html.fromHtml(getString(R.string.notification_warning_full)));

        TextView mSettingUrl = (TextView) findViewById(R.id.tv_setting_url);
        mSettingUrl.setPaintFlags(mSettingUrl.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Clicking the underlined link passes the notification_setting_urls string to
        // Navigation.startIntentView, with this activity as the context.
        mSettingUrl.setOnClickListener((v) -> Navigation.startIntentView(this, getString(R.string.notification_setting_urls)));

        // Injection has to happen here, before mConciergeCache is read below. The component is
        // built anew on each onCreate, so a recreated activity gets fresh wiring.
        DaggerNotificationSettingsComponent.builder()
                .applicationComponent(((ConciergeApplication) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);

        CommonUtils.MARKET_TYPE marketType = mConciergeCache.getMarKetType();
        // The diagnostic service setting is not offered in GL and MY_SAMSUNG_EXTENDED markets.
        if (marketType == CommonUtils.MARKET_TYPE.GL || marketType == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.marketing_info, PrefsFragment.newInstance("pref_marketing"))
                    .replace(R.id.latest_reward, PrefsFragment.newInstance("pref_latest_reward"))
                    .commit();
        } else {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.marketing_info, PrefsFragment.newInstance("pref_marketing"))
                    .replace(R.id.latest_reward, PrefsFragment.newInstance("pref_latest_reward"))
                    .replace(R.id.prevent_infringement, PrefsFragment.newInstance("pref_diagnostic_service"))
                    .commit();
        }

        // Nearby alerts go in a separate transaction, and only for FULL and GL. For example, FULL
        // takes the else branch above and then this block, ending with four fragments (marketing,
        // reward, diagnostic, nearby). GL takes the first branch and then this block, ending with
        // three (no diagnostic).
        if (marketType == CommonUtils.MARKET_TYPE.FULL || marketType == CommonUtils.MARKET_TYPE.GL) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.nearby_offers, PrefsFragment.newInstance("pref_nearby_alert"))
                    .commit();
        }
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.NOTIFICATION_SETTINGS.value;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.title_notifications);
    }

    /**
     * Hosts the one preference chosen by the key passed to newInstance. Change events go to
     * onPreferenceChange, which requires the host to be a NotificationSettingsActivity.
     */
    public static class PrefsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {


        /**
         * Stores the key in the arguments bundle under "key", which survives fragment recreation,
         * so onCreate can read it back.
         */
        public static PrefsFragment newInstance(String keyname) {
            Bundle args = new Bundle();
            args.putString("key", keyname);
            PrefsFragment fragment = new PrefsFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The XML loaded just before must define a preference with this same key; otherwise
         * findPreference returns null and this call throws.
         */
        private void bindPreferenceSummaryToValue(Preference preference) {
            // Set the listener to watch for value changes.
            preference.setOnPreferenceChangeListener(this);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keys compare case-insensitively here. An unrecognised key loads no XML and leaves
            // the fragment empty.
            String keyname = getArguments().getString("key");
            if ("pref_marketing".equalsIgnoreCase(keyname)) {
                // Load the settings from an XML resource
                addPreferencesFromResource(R.xml.pref_marketing_info);
                bindPreferenceSummaryToValue(findPreference("pref_marketing"));
            } else if ("pref_latest_reward".equalsIgnoreCase(keyname)) {
                addPreferencesFromResource(R.xml.pref_latest_reward);
                bindPreferenceSummaryToValue(findPreference("pref_latest_reward"));
            } else if ("pref_diagnostic_service".equalsIgnoreCase(keyname)) {
                addPreferencesFromResource(R.xml.pref_diagnostic_service);
                bindPreferenceSummaryToValue(findPreference("pref_diagnostic_service"));
            } else if ("pref_nearby_alert".equalsIgnoreCase(keyname)) {
                addPreferencesFromResource(R.xml.pref_nearby_alert);
                bindPreferenceSummaryToValue(findPreference("pref_nearby_alert"));
            }
        }


        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            // The host and its injected fields are read on each change, so the activity must
            // already have run inject().
            NotificationSettingsActivity notificationSettingsActivity = (NotificationSettingsActivity) getActivity();
            AppboyUser appboyUser = notificationSettingsActivity.mAppboyUser;
            ITracker tracker = notificationSettingsActivity.mTracker;
            // The cast assumes every hosted preference stores a boolean; a non-Boolean value would
            // throw ClassCastException. The key checks below are case-sensitive, unlike those in
            // onCreate.
            boolean isValChanged = (boolean) newValue;
            // The marketing toggle updates three places with the same value: the Appboy push
            // config, the tracker event, and the opt_in_update user attribute.
            if (preference.getKey().equals("pref_marketing")) {
                AppboyUtil.getInstance(appboyUser).setMarketingPushConfig(isValChanged, notificationSettingsActivity.mAppboy);
                tracker.trackSettingsChanged(isValChanged);
                appboyUser.setCustomUserAttribute("opt_in_update", isValChanged);
            } else if (preference.getKey().equals("pref_latest_reward")) {
                appboyUser.setCustomUserAttribute("opt_in_rewards", isValChanged);
            } else if (preference.getKey().equals("pref_nearby_alert")) {
                // The flag is written to PreferencesUtil under the same key as the preference
                // before the nearby service is started or stopped.
                if (isValChanged) {
                    PreferencesUtil.getInstance().putBoolean("pref_nearby_alert", true);
                    NearbyTreatService.kickstart(getActivity().getApplicationContext());
                } else {
                    PreferencesUtil.getInstance().putBoolean("pref_nearby_alert", false);
                    NearbyTreatService.stop(getActivity().getApplicationContext());
                }
            } else if (preference.getKey().equals("pref_diagnostic_service")) {
                // Enabling starts four device-check services. Disabling stops the same four with
                // new intents naming the same service classes, which is what stopService matches
                // on.
                if (isValChanged) {
                    getActivity().startService(new Intent(getActivity(), UnknownSourcesService.class));
                    getActivity().startService(new Intent(getActivity(), DiskSpaceService.class));
                    getActivity().startService(new Intent(getActivity(), BackupService.class));
                    getActivity().startService(new Intent(getActivity(), LockScreenService.class));
                } else {
                    Intent unknownSources = new Intent(getActivity(), UnknownSourcesService.class);
                    getActivity().stopService(unknownSources);
                    Intent diskSpace = new Intent(getActivity(), DiskSpaceService.class);
                    getActivity().stopService(diskSpace);
                    Intent backup = new Intent(getActivity(), BackupService.class);
                    getActivity().stopService(backup);
                    Intent lockScreen = new Intent(getActivity(), LockScreenService.class);
                    getActivity().stopService(lockScreen);
                }
            }
            // Returning true lets the preference save the new value; returning false would keep
            // the old state.
            return true;
        }
    }
}
