/*
 * Wraps the app's default SharedPreferences in one lazily created shared instance with typed
 * get/put helpers, and stores the auth token, public user id and user email encrypted through
 * AESUtils. Reads of the token and id try an in-memory cache first, then decrypt the stored value,
 * and clear the cache and the stored keys when decryption fails. The encrypted putters and these
 * readers lock the same monitor. Per-user flags are keyed by appending the public user id or the
 * active account name. A few methods use a separately named preferences file or the Android
 * keystore instead.
 */
package com.samsung.concierge.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.models.OnlineSupportUser;

import java.security.KeyStore;

public class PreferencesUtil {
    final String TAG = getClass().getSimpleName();

    /**
     * Declared volatile so that the double-checked lookup in getInstance sees a fully constructed
     * instance from other threads.
     */
    private static volatile PreferencesUtil sInstance;
    private final static Object mLock = new Object();

    private final SharedPreferences mSharedPreferences;
    /**
     * Plaintext copies of values that are stored encrypted; the getters return them directly when
     * non-empty and skip decryption.
     */
    private String mAuthToken;
    private String mPublicUserId;
    private String mUserEmail;

    private Context mContext;

    /**
     * Keystore alias whose presence makes migrateRSAToAES wipe the stored credentials.
     */
    private final String KEY_ALLIAS = "mySSAuth";

    /**
     * Uses the context from ConciergeApplication.getContext(), so that context must exist before
     * the first getInstance call.
     */
    public PreferencesUtil() {
        mContext = ConciergeApplication.getContext();
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * The outer check avoids locking once the instance exists; the inner check, made under mLock,
     * stops two threads that both saw null from creating two instances.
     */
    public static PreferencesUtil getInstance() {
        if (sInstance == null) {
            synchronized(mLock) {
                if (sInstance == null) {
                    sInstance = new PreferencesUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Missing keys read as false here, 0 in getInt and getLong, and null in getString(key); every
     * put uses apply, which writes to disk asynchronously.
     */
    public boolean getBoolean(String key){
        return mSharedPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value){
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key){
        return mSharedPreferences.getInt(key, 0);
    }

    public int getInt(String key, int defValue){
        return mSharedPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value){
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public Long getLong(String key){
        return mSharedPreferences.getLong(key, 0L);
    }

    /**
     * The value is unboxed for putLong, so it must not be null.
     */
    public void putLong(String key, Long value){
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key){
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return mSharedPreferences.getString(key, defValue);
    }

    /**
     * Runs only while the keystore still holds the alias. It removes every stored token variant,
     * the public id and the email, then deletes the keystore entry, so later calls find no alias
     * and do nothing.
     */
    public void migrateRSAToAES() {
        if (PreferencesUtil.containsAlias(KEY_ALLIAS)) {
            Log.i(TAG, "Start migration");
            // remove all keys from default shared preferences
            mSharedPreferences.edit()
                    .remove("auth_token")
                    .remove("auth_token_v2")
                    .remove("auth_token_encrypted")
                    .remove("auth_token_use_base64")
                    .remove("public_user_id")
                    .remove("loggedin_user_email")
                    .apply();
            // delete RSA key from keystore
            PreferencesUtil.removeAlias(KEY_ALLIAS);
        }
    }

    /**
     * Prefers the legacy auth_token over auth_token_v2 whenever auth_token is non-empty. An
     * unencrypted value is re-saved through putAuthToken, which also caches it. An encrypted value
     * is decrypted and cached, and a failed decryption wipes all token keys and yields null.
     */
    public String getAuthString() {
        synchronized (this) {
            String result = mAuthToken;

            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            String v1 = mSharedPreferences.getString("auth_token", null);
            String v2 = mSharedPreferences.getString("auth_token_v2", null);
            result = TextUtils.isEmpty(v1)? v2 : v1;
            boolean encrypted = mSharedPreferences.getBoolean("auth_token_encrypted", false);
            if (result != null) {
                if (!encrypted) {
                    // result stays the plaintext read from storage; putAuthToken moves it to
                    // auth_token_v2 and drops auth_token, so the next cold read takes the decrypt
                    // path.
                    putAuthToken(result); // convert to AES-encrypted string
                } else {
                    try {
                        result = AESUtils.decrypt(mContext, result);
                        mAuthToken = result;
                    } catch (Exception e) {
                        mAuthToken = null;
                        //if we can't decrypt return null and remove the key
                        mSharedPreferences.edit()
                                .remove("auth_token")
                                .remove("auth_token_v2")
                                .remove("auth_token_encrypted")
                                .remove("auth_token_use_base64")
                                .apply();
                        Log.e(TAG, "decrypt: " + Log.getStackTraceString(e));
                        result = null;
                    }
                }

                // reject tokens containing non-printable characters
                if (result != null) {
                    for (int i = 0, length = result.length(); i < length; ++i) {
                        char c = result.charAt(i);
                        // Only 0x20 to 0x7E pass. In "ab\n" the newline (0x0A) fails the first
                        // test, and 'é' (0xE9) fails the second. Only the cache is cleared; the
                        // stored value stays.
                        if (c <= 0x1F || c >= 0x7F) {
                            result = null;
                            mAuthToken = null;
                            break;
                        }
                    }
                }
            }
            return result;
        }
    }

    /**
     * Follows the same cache-then-decrypt flow as getAuthString for public_user_id, but has no
     * unencrypted path. It returns null when nothing is stored, and a failed decryption removes
     * the stored key and clears the cache.
     */
    public String getUserPublicId() {
        synchronized (this) {
            String result = mPublicUserId;

            if (!TextUtils.isEmpty(result)) {
                return result;
            }

            String encryptedResult = mSharedPreferences.getString("public_user_id", null);
            if (encryptedResult != null) {
                try {
                    result = AESUtils.decrypt(mContext, encryptedResult);
                    mPublicUserId = result;
                } catch (Exception e) {
                    mPublicUserId = null;
                    mSharedPreferences.edit()
                            .remove("public_user_id")
                            .apply();
                    Log.e(TAG, "decrypt: " + Log.getStackTraceString(e));
                }

                if (result != null) {
                    for (int i = 0, length = result.length(); i < length; ++i) {
                        char c = result.charAt(i);
                        if (c <= 0x1F || c >= 0x7F) {
                            result = null;
                            mPublicUserId = null;
                            break;
                        }
                    }
                }

                return result;
            }

            return null;
        }
    }

    /**
     * Holds the same monitor that getAuthString locks. Writes the ciphertext under auth_token_v2,
     * removes the legacy key and sets both flags; if encryption throws, nothing is stored and the
     * cache keeps its previous value.
     */
    public synchronized void putAuthToken(String value){
        try {
            String encryptedResult = AESUtils.encrypt(mContext, value);
            mSharedPreferences.edit()
                    .putString("auth_token_v2", encryptedResult)
                    .remove("auth_token") // remove old key
                    .putBoolean("auth_token_encrypted", true)
                    .putBoolean("auth_token_use_base64", true)
                    .apply();
            mAuthToken = value;
        } catch (Exception e) {
            Log.d(TAG, "encrypt: " + Log.getStackTraceString(e));
        }
    }

    public synchronized void putUserEmail(String value){
        try {
            String encryptedResult = AESUtils.encrypt(mContext, value);
            mSharedPreferences.edit().putString("loggedin_user_email", encryptedResult).apply();
            mUserEmail = value;
        } catch (Exception e) {
            Log.d(TAG, "encrypt: " + Log.getStackTraceString(e));
        }
    }

    /**
     * As with the email, a failed encryption leaves storage and the cache unchanged and is only
     * logged.
     */
    public synchronized void putPublicUserId(String value) {
        try {
            String encryptedResult = AESUtils.encrypt(mContext, value);
            mSharedPreferences.edit().putString("public_user_id", encryptedResult).apply();
            mPublicUserId = value;
        } catch (Exception e) {
            Log.d(TAG, "encrypt: " + Log.getStackTraceString(e));
        }
    }

    public void putSAAcessToken(String accessToken) {
        mSharedPreferences.edit().putString("samsung_account_access_token", accessToken).apply();
    }

    /**
     * Returns an empty string rather than null when nothing is stored, as getSAGuid does.
     */
    public String getSAAccessToken() {
        return mSharedPreferences.getString("samsung_account_access_token", "");
    }

    public void putSAGuid(String guid) {
        mSharedPreferences.edit().putString("samsung_account_guid", guid).apply();
    }

    public String getSAGuid() {
        return mSharedPreferences.getString("samsung_account_guid", "");
    }

    /**
     * The key becomes key + "_" + public id, for example "tour_done_abc123". With no stored id,
     * the write is silently dropped.
     */
    public void putBooleanWithUserId(String key, boolean value) {
        String userId = getUserPublicId();
        if (!TextUtils.isEmpty(userId)) {
            putBoolean(key + "_" + getUserPublicId(), value);
        }
    }

    /**
     * Reads false when no public id is stored, whatever was saved for earlier ids.
     */
    public boolean getBooleanWithUserId(String key) {
        String userId = getUserPublicId();
        if (TextUtils.isEmpty(userId)) {
            return false;
        }

        return getBoolean(key + "_" + getUserPublicId());
    }

    /**
     * Scopes the flag to the account name from AccountUtil; the write is skipped when there is no
     * name, and the getter then reads false.
     */
    public void putBooleanWithAccountName(String key, boolean value) {
        String accountName = AccountUtil.getActiveSamsungAccountName(mContext);
        if (!TextUtils.isEmpty(accountName)) {
            putBoolean(key + "_" + accountName, value);
        }
    }

    public boolean getBooleanWithAccountName(String key) {
        String accountName = AccountUtil.getActiveSamsungAccountName(mContext);
        if (TextUtils.isEmpty(accountName)) {
            return false;
        }

        return mSharedPreferences.getBoolean(key + "_" + accountName, false);
    }


    /**
     * The key carries the current public id, so getOnlineSupportUser finds this JSON only while
     * the same id is stored.
     */
    public void putOnlineSupportUser(OnlineSupportUser user) {
        String json = JsonUtil.toString(user);
        putString("online_support_user_data" + "_" + getUserPublicId(), json);
    }

    public OnlineSupportUser getOnlineSupportUser() {
        String json = getString("online_support_user_data" + "_" + getUserPublicId());
        return JsonUtil.fromString(json, OnlineSupportUser.class);
    }

    /**
     * Uses a named preferences file. It returns true and saves the current time only when a
     * timestamp exists and at least offTime ms have passed. With offTime 60000, stored 1000 and
     * now 70000, duration 69000 passes and 70000 is saved; a call at 80000 then sees 10000 and
     * returns false. A missing timestamp (-1) returns false and saves nothing.
     */
    public boolean checkTimeIsUp(Context context, String sharePrefName, String keyLogin, long offTime){
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        long restoredText = sharedPreferences.getLong(keyLogin, -1);
        if (restoredText != -1){
            long duration=currentTime-restoredText;
            if (duration >= offTime){
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong(keyLogin, currentTime);
                editor.apply();
                return true;
            }
        }
        return false;
    }

    public void setShown(String notifKey) {
       setShown(notifKey, true);
    }

    /**
     * These flags live in the MySamsungSharedPreference file, not the default preferences, so
     * getBoolean cannot see them.
     */
    public void setShown(String notifKey, boolean val) {
        SharedPreferences preferences = mContext.getSharedPreferences("MySamsungSharedPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(notifKey, val);
        editor.apply();
    }

    public boolean isShown(String notifKey) {
        return isShown(notifKey, false);
    }

    public boolean  isShown(String notifKey, boolean defaultVal ){
        SharedPreferences preferences = mContext.getSharedPreferences("MySamsungSharedPreference", Context.MODE_PRIVATE);
        return preferences.getBoolean(notifKey, defaultVal);
    }

    /**
     * Each deal gets its own key; id 42 gives "cached_deals42".
     */
    public void putCachedDeal(long id, String json){
        putString("cached_deals"+id, json);
    }

    public String getCachedDeals(long id){
        return getString("cached_deals"+id);
    }

    public void putNearbyDealList(String json){
        putString("nearby_deal_list", json);
    }

    public String getKeyNearbyDealList(){
        return getString("nearby_deal_list");
    }

    /**
     * Any keystore failure, including AndroidKeyStore being unavailable, reports false, so
     * migrateRSAToAES then does nothing.
     */
    public static boolean containsAlias(String alias) {
        boolean result = false;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            result = keyStore.containsAlias(alias);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Does nothing when the alias is absent; failures are printed and not rethrown.
     */
    public static void removeAlias(String alias) {
        try {
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias(alias)) {
                return;
            }
            keyStore.deleteEntry(alias);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isS3OLoggedIn() {
        return getBooleanWithAccountName("s3o_logged_in");
    }

    /**
     * Needs both the per-user is_logged_in flag and a non-empty token, and getAuthString may
     * re-encrypt or wipe storage as a side effect.
     */
    public boolean isUserLoggedIn() {
        return getBooleanWithUserId("is_logged_in")
                && !TextUtils.isEmpty(getAuthString());
    }

}
