/*
 * Wraps the default SharedPreferences in a lazily created, process-wide singleton with typed
 * get/set pairs for flags, strings, an int and Gson-serialized objects, plus two single-row DBFlow
 * queries. Most cache entries share one pattern: a boolean key that reads true (dirty) when
 * absent, is set false by a markXDone call and true by a setXDirty call, so data counts as stale
 * until first marked done. Every write uses apply(), which updates the in-memory values at once
 * and writes to disk asynchronously. setConfig fans one Config out into three entries: the config
 * JSON, the device-compatible flag and the supported-country JSON.
 */
package com.samsung.concierge.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.ForceUpdateConfig;
import com.samsung.concierge.models.ServiceMeta;
import com.samsung.concierge.models.SupportedCountries;
import com.samsung.concierge.models.User;

import java.util.List;

public class PrefUtils {
  private static PrefUtils sInstance;
  private final SharedPreferences mSharedPrefs;

  /**
   * Synchronized so that concurrent first calls create only one instance.
   * ConciergeApplication.getContext() must already return a context by the first call.
   */
  public static synchronized PrefUtils getInstance() {
    if (sInstance == null) {
      sInstance = new PrefUtils(ConciergeApplication.getContext());
    }
    return sInstance;
  }

  private PrefUtils(Context context) {
    mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public void enableOfflineMode(boolean enable) {
    mSharedPrefs.edit().putBoolean("pref_offline_mode", enable).apply();
  }

  /**
   * Reads false until enableOfflineMode has stored a value.
   */
  public boolean isOfflineMode() {
    return mSharedPrefs.getBoolean("pref_offline_mode", false);
  }

  /**
   * Used to identify if the current device model number has been entered into the app before
   */
  public void markCurrentDeviceModelNumberEntered() {
    mSharedPrefs.edit().putBoolean("pref_current_model_number_entered", true)
        .apply();
  }

  public boolean isCurrentDeviceModelNumberEntered() {
    return mSharedPrefs.getBoolean("pref_current_model_number_entered", false);
  }

  /**
   * Stores the country only when the user, its address and a non-empty country are all present;
   * otherwise the previously stored country is kept.
   */
  public void setUserCountry(User user) {
    if (user != null && user.address != null && !TextUtils.isEmpty(user.address.country)) {
      setUserCountry(user.address.country);
    }
  }

  public void setUserCountry(String alpha3Code) {
    mSharedPrefs.edit().putString("pref_user_country", alpha3Code).apply();
  }

  /**
   * Falls back to the fixed code "SGP" when no country has been stored.
   */
  public String getUserCountry() {
    return mSharedPrefs.getString("pref_user_country",
        "SGP");
  }

  /**
   * Uses key pref_cached_treats, which is separate from pref_cached_roadblocks_treats used by the
   * RoadBlocksTreats methods; the two flags change independently.
   */
  public void markCachedTreatsDone() {
    mSharedPrefs.edit().putBoolean("pref_cached_treats", false).apply();
  }

  public void setCachedTreatsDirty() {
    mSharedPrefs.edit().putBoolean("pref_cached_treats", true).apply();
  }

  public boolean isCachedTreatsDirty() {
    return mSharedPrefs.getBoolean("pref_cached_treats", true);
  }

  public void markCachedRoadBlocksHomeDone() {
    mSharedPrefs.edit().putBoolean("pref_cached_roadblocks_home", false)
        .apply();
  }

  public void setCachedRoadBlocksHomeDirty() {
    mSharedPrefs.edit().putBoolean("pref_cached_roadblocks_home", true).apply();
  }

  public boolean isCachedRoadBlocksHomeDirty() {
    return mSharedPrefs.getBoolean("pref_cached_roadblocks_home", true);
  }

  public void markCachedOwnedDevicesDone() {
    mSharedPrefs.edit().putBoolean("pref_cached_owned_devices", false).apply();
  }

  public void setCachedOwnedDevicesDirty() {
    mSharedPrefs.edit().putBoolean("pref_cached_owned_devices", true).apply();
  }

  public boolean isCachedOwnedDeviceDirty() {
    return mSharedPrefs.getBoolean("pref_cached_owned_devices", true);
  }

  public void setUserSamsungEmail(String samsungId) {
    mSharedPrefs.edit().putString("pref_user_samsung_email", samsungId)
        .apply();
  }

  public String getUserSamsungEmail() {
    return mSharedPrefs.getString("pref_user_samsung_email", null);
  }

  /**
   * After removal the getter returns null again, the same as before any email was stored.
   */
  public void removeUserSamsungEmail() {
    mSharedPrefs.edit().remove("pref_user_samsung_email").apply();
  }

  // Config
  public void markCachedConfigDone() {
    mSharedPrefs.edit().putBoolean("pref_cached_config", false).apply();
  }

  public void setCachedConfigDirty() {
    mSharedPrefs.edit().putBoolean("pref_cached_config", true).apply();
  }

  public boolean isCachedConfigDirty() {
    return mSharedPrefs.getBoolean("pref_cached_config", true);
  }

  // User
  public void markCachedUserDone() {
    mSharedPrefs.edit().putBoolean("pref_cached_user", false).apply();
  }

  public void setCachedUserDirty() {
    mSharedPrefs.edit().putBoolean("pref_cached_user", true).apply();
  }

  public boolean isCachedUserDirty() {
    return mSharedPrefs.getBoolean("pref_cached_user", true);
  }

  // PreLoad Image
  public void markCachedPreLoadImageDone() {
    mSharedPrefs.edit().putBoolean("pref_cached_preload_image", false).apply();
  }

  public void setCachedPreLoadImageDirty() {
    mSharedPrefs.edit().putBoolean("pref_cached_preload_image", true).apply();
  }

  // Privilege cards
  public void markCachedPrivilegeCardDone() {
    mSharedPrefs.edit().putBoolean("pref_privilege_cards", false)
        .apply();
  }

  public void setCachedPrivilegeCardDirty() {
    mSharedPrefs.edit().putBoolean("pref_privilege_cards", true).apply();
  }

  public boolean isCachedPrivilegeCardDirty() {
    return mSharedPrefs.getBoolean("pref_privilege_cards", true);
  }

  //Voucher Cards
  public void markCachedVoucherCardDone(){
    mSharedPrefs.edit().putBoolean("pref_voucher_cards", false)
            .apply();
  }

  public void setCachedVoucherCardDirty() {
    mSharedPrefs.edit().putBoolean("pref_voucher_cards", true).apply();
  }

  public boolean isCachedVoucherCardDirty() {
    return mSharedPrefs.getBoolean("pref_voucher_cards", true);
  }

  // Rewards
  public void markCachedRoadBlocksRewardsDone() {
    mSharedPrefs.edit().putBoolean("pref_cached_roadblocks_rewards", false)
        .apply();
  }

  public void setCachedRoadBlocksRewardsDirty() {
    mSharedPrefs.edit().putBoolean("pref_cached_roadblocks_rewards", true)
        .apply();
  }

  public boolean isCachedRoadBlocksRewardsDirty() {
    return mSharedPrefs.getBoolean("pref_cached_roadblocks_rewards", true);
  }

  // Treats
  public void markCachedRoadBlocksTreatsDone() {
    mSharedPrefs.edit().putBoolean("pref_cached_roadblocks_treats", false)
        .apply();
  }

  public void setCachedRoadBlocksTreatsDirty() {
    mSharedPrefs.edit().putBoolean("pref_cached_roadblocks_treats", true)
        .apply();
  }

  public boolean isCachedRoadBlocksTreatsDirty() {
    return mSharedPrefs.getBoolean("pref_cached_roadblocks_treats", true);
  }

  /**
   * A null meta is ignored, so the earlier JSON stays and this method cannot clear it.
   */
  public void setServiceMeta(ServiceMeta meta) {
    if (meta != null) {
      String prefs = new Gson().toJson(meta, new TypeToken<ServiceMeta>() {
      }.getType());
      mSharedPrefs.edit().putString("pref_service_meta", prefs).apply();
    }
  }

  /**
   * Returns null when nothing (or an empty string) is stored; otherwise Gson rebuilds the object
   * from the stored JSON.
   */
  public ServiceMeta getServiceMeta() {
    String json = mSharedPrefs.getString("pref_service_meta", null);

    ServiceMeta serviceMeta = null;

    if (!TextUtils.isEmpty(json)) {
      serviceMeta = new Gson().fromJson(json, new TypeToken<ServiceMeta>() {
      }.getType());
    }
    return serviceMeta;
  }

  /**
   * Reads the first User row from the local database rather than preferences; DBFlow's querySingle
   * returns null when the table has no rows.
   */
  public User getUser() {
    return SQLite.select().from(User.class).querySingle();
  }

  // Force Update Config
  public ForceUpdateConfig getForceUpdateConfig() {
    return SQLite.select().from(ForceUpdateConfig.class).querySingle();
  }


  /**
   * Shares key pref_device_compatible with isDeviceSupport, which reads false until setConfig or
   * this method stores a value.
   */
  public void setDeviceCompatible(boolean isDeviceCompatible) {
    mSharedPrefs.edit().putBoolean("pref_device_compatible", isDeviceCompatible)
        .apply();
  }

  public boolean isDeviceSupport() {
    return mSharedPrefs.getBoolean("pref_device_compatible", false);
  }

  public void setMarketCountry(String marketCountry) {
    if (!TextUtils.isEmpty(marketCountry)) {
      mSharedPrefs.edit().putString("pref_market_country", marketCountry)
          .apply();
    }
  }

  public String getMarketCountry() {
    return mSharedPrefs.getString("pref_market_country", null);
  }

  /**
   * Stores the enum's toString() text, which getMarketType turns back into a constant with
   * valueOf. The round trip works only while toString returns the constant name; a stored name
   * with no matching constant makes valueOf throw IllegalArgumentException.
   */
  public void setMarketType(CommonUtils.MARKET_TYPE marketType) {
    if (marketType != null) {
      mSharedPrefs.edit().putString("pref_market_type", marketType.toString())
          .apply();
    }
  }

  public CommonUtils.MARKET_TYPE getMarketType() {
    CommonUtils.MARKET_TYPE type = null;
    String temp = mSharedPrefs.getString("pref_market_type", null);
    if (!TextUtils.isEmpty(temp)) {
      type = CommonUtils.MARKET_TYPE.valueOf(temp);
    }
    return type;
  }

  public void setMarketCountryChanged(boolean changed) {
    mSharedPrefs.edit().putBoolean("pref_market_country_changed", changed)
        .apply();
  }

  /**
   * Reads false when the flag was never set.
   */
  public boolean getMarketCountryChanged() {
    return mSharedPrefs.getBoolean("pref_market_country_changed", false);
  }

  public void setSupportedCountries(String supported) {
    if (!TextUtils.isEmpty(supported)) {
      mSharedPrefs.edit().putString("pref_supported_country", supported)
          .apply();
    }
  }

  /**
   * Parses the stored JSON array and returns its first element. When nothing is stored, it parses
   * a built-in array holding one object with "gl" and "mySS" code lists instead. The stored JSON
   * must be an array with at least one element for get(0) to succeed.
   */
  public SupportedCountries getSupportedCountries() {
    Gson gson = new Gson();

    List<SupportedCountries> supportedCountries =
        gson.fromJson(mSharedPrefs.getString("pref_supported_country",
            "[{\"gl\":[\"SGP\",\"MYS\",\"TWN\",\"PHL\",\"KHM\"],\"mySS\":[\"AUS\",\"KHM\",\"IDN\",\"MYS\",\"MMR\",\"NZL\",\"PHL\",\"SGP\",\"TWN\",\"THA\",\"VNM\"]}]"),
            new TypeToken<List<SupportedCountries>>() {
        }.getType());

    return supportedCountries.get(0);
  }

  /**
   * Null or empty messages are ignored, so the previous message, if any, stays stored.
   */
  public void setMaintenanceMessage(String maintenanceMessage) {
    if (!TextUtils.isEmpty(maintenanceMessage)) {
      mSharedPrefs.edit()
          .putString("maintenance_message", maintenanceMessage).apply();
    }
  }

  public String getMaintenanceMessage() {
    return mSharedPrefs.getString("maintenance_message", null);
  }

  /**
   * A null config is ignored. A missing supportedCountry is filled with the same default JSON that
   * getSupportedCountries uses, before serializing, so the stored config JSON and the separate
   * supported-country entry agree. The three writes are separate apply() calls, so they are not
   * one atomic update.
   */
  public void setConfig(Config config) {
    if (config != null) {

      if(config.supportedCountry == null) {
        config.supportedCountry = "[{\"gl\":[\"SGP\",\"MYS\",\"TWN\",\"PHL\",\"KHM\"],\"mySS\":[\"AUS\",\"KHM\",\"IDN\",\"MYS\",\"MMR\",\"NZL\",\"PHL\",\"SGP\",\"TWN\",\"THA\",\"VNM\"]}]";
      }

      // Store config into sharedPref
      mSharedPrefs.edit()
          .putString("pref_config", new Gson().toJson(config,
              new TypeToken<Config>() {
              }.getType())).apply();

      // store some of config data separately
      setDeviceCompatible(config.device_compatible);
      // An empty supportedCountry string passes the null check above but is skipped by
      // setSupportedCountries, which leaves the earlier stored list in place.
      setSupportedCountries(config.supportedCountry);

    }
  }

  /**
   * Returns null until setConfig has stored a config.
   */
  public Config getConfig() {
    Config config = null;
    String json = mSharedPrefs.getString("pref_config", null);
    if (!TextUtils.isEmpty(json)) {
      config = new Gson().fromJson(json, new TypeToken<Config>() {
      }.getType());
    }
    return config;
  }

  /**
   * Writes false to pref_first_launch, which isFirstLaunch reads as true when absent;
   * resetFirsLaunch writes true again.
   */
  public void markFirsLaunchDone() {
    mSharedPrefs.edit().putBoolean("pref_first_launch", false).apply();
  }

  /**
   * Marks the first launch of the settings page as done
   */
  public void markSettingsFirsLaunchDone() {
    mSharedPrefs.edit().putBoolean("pref_first_launch_settings", false).apply();
  }

  public void resetFirsLaunch() {
    mSharedPrefs.edit().putBoolean("pref_first_launch", true).apply();
  }

  public boolean isFirstLaunch() {
    return mSharedPrefs.getBoolean("pref_first_launch", true);
  }

  /**
   * Getter for the settings page first launch
   */
  public boolean isSettingsFirstLaunch() {
    // Reads true until markSettingsFirsLaunchDone has run.
    return mSharedPrefs.getBoolean("pref_first_launch_settings", true);
  }

  // Current device id, stored under the user's id as key
  public void setCurrentDeviceId(String newDeviceId, String userSamsungId) {
    // The id string itself is the preference key, so each user keeps a separate entry and
    // switching users does not overwrite another user's device id.
    mSharedPrefs.edit().putString(userSamsungId, newDeviceId).apply();
  }

  public String getCurrentDeviceId(String userSamsungId) {
    // A null or empty id returns "" without a lookup; an id with no stored entry also returns "".
    if (userSamsungId == null || TextUtils.isEmpty(userSamsungId)) {
      return "";
    }
    return mSharedPrefs.getString(userSamsungId, "");
  }

  // CurrentDevice
  public void markCachedCurrentDeviceDone() {
    mSharedPrefs.edit().putBoolean("pref_cached_current_device", false).apply();
  }

  public void setCachedCurrentDeviceDirty() {
    mSharedPrefs.edit().putBoolean("pref_cached_current_device", true).apply();
  }

  public boolean isCachedCurrentDeviceDirty() {
    return mSharedPrefs.getBoolean("pref_cached_current_device", true);
  }

  public void setInboxForceUpdate(boolean forceUpdate) {
    mSharedPrefs.edit().putBoolean("pref_appboy_force_update", forceUpdate)
        .apply();
  }

  /**
   * Reads false until setInboxForceUpdate stores a value.
   */
  public boolean getInboxForceUpdate() {
    return mSharedPrefs.getBoolean("pref_appboy_force_update", false);
  }

  public void setReadPhoneStateGetAccounts(int read) {
    mSharedPrefs.edit().putInt("pref_read_phone_state_get_accounts", read)
        .apply();
  }

  /**
   * Returns -1 when no value was ever stored.
   */
  public int getReadPhoneStateGetAccounts() {
    return mSharedPrefs.getInt("pref_read_phone_state_get_accounts", -1);
  }

  public boolean isDeviceWarrantyNotificationAlreadyShown() {
    return mSharedPrefs.getBoolean("SharedPrefIsWarrantyNotificationShownAlready",
        false);
  }

  /**
   * This key has no pref_ prefix, and only true is ever written here, so once set the flag stays
   * set.
   */
  public void setDeviceWarrantyNotificationShown() {
    mSharedPrefs.edit()
        .putBoolean("SharedPrefIsWarrantyNotificationShownAlready", true).apply();
  }

  public void setOnBoardingSkipped() {
    // One-way flag: nothing here writes false back.
    mSharedPrefs.edit().putBoolean("pref_skip_on_boarding", true).apply();
  }

  public boolean isOnBoardingSkipped() {
    return mSharedPrefs.getBoolean("pref_skip_on_boarding", false);
  }

  public void setKickStartDone(boolean done) {
    mSharedPrefs.edit().putBoolean("pref_kick_start_done", done).apply();
  }

  public boolean isKickStartDone() {
    // Reads false until setKickStartDone(true) is called.
    return mSharedPrefs.getBoolean("pref_kick_start_done", false);
  }

  public void setHidePOP(boolean hide) {
    mSharedPrefs.edit().putBoolean("pref_hide_pop", hide).apply();
  }

  public boolean shouldHidePOP(){
    // Reads false, meaning not hidden, until setHidePOP stores a value.
    return mSharedPrefs.getBoolean("pref_hide_pop", false);
  }
}
