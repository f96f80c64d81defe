/*
 * Lazily created singleton that reads two boolean testing flags from the app's default shared
 * preferences. Each flag is false when its key is absent.
 */
package com.samsung.concierge.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.samsung.concierge.ConciergeApplication;

/**
 * Singleton that reads the testing flags from the default shared preferences.
 *
 */
public class UnitTestUtils {

    private static UnitTestUtils sInstance;

    private final SharedPreferences mSharedPrefs;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized UnitTestUtils getInstance() {
        if (sInstance == null) {
            sInstance = new UnitTestUtils(ConciergeApplication.getContext());
        }
        return sInstance;
    }

    private UnitTestUtils(Context ctx) {
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * Reads pref_offline_mode, which is a different key from the pref_offline read by isOffline.
     */
    public boolean isOfflineMode() {
        return mSharedPrefs.getBoolean("pref_offline_mode", false);
    }

    /**
     *
     * @return true if pref_offline is true
     */
    public boolean isOffline() {
        return mSharedPrefs.getBoolean("pref_offline", false);
    }
}
