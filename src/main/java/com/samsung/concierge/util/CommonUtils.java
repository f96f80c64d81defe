/*
 * Collects helpers used across the app: URL query parsing, string and version comparison, toast
 * display, package and intent lookups, permission checks, a delayed restart through the alarm
 * service, and a battery-drain estimate kept in preferences. Most methods stand alone. The battery
 * pair shares two preference keys: recordBatteryStat appends the gap since its previous call to a
 * JSON history capped at 50 entries, and batteryNotificationMessage averages that history and
 * caches the rendered text. getLatestTCVersion builds on compareVersion, and sortStringIgnoreCase
 * builds on compareStringIgnoreCase.
 */
package com.samsung.concierge.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.User;
import com.samsung.concierge.onboarding.SplashActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {

    /**
     * Created lazily by getInstance; the class keeps no other state, so the instance exists only
     * to reach the non-static helpers.
     */
    private static CommonUtils sInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CommonUtils getInstance() {
        if (sInstance == null) sInstance = new CommonUtils();
        return sInstance;
    }

    /**
     * Splits the raw query on '&' and each pair at its first '=', URL-decoding both sides as
     * UTF-8; a pair with no '=' maps to an empty value and a null query yields an empty map. A
     * repeated key keeps its first position but its last value, e.g. a=1&b&a=2 gives {a=2, b=""}.
     */
    public Map<String, String> splitQuery(URL url) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<>();
        String query = url.getQuery();
        if (query != null) {
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                int idx = pair.indexOf("=");
                query_pairs.put(URLDecoder.decode(idx < 0 ? pair : pair.substring(0, idx), "UTF-8"), idx < 0 ? "" : URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
            }
        }
        return query_pairs;
    }

    /**
     * Wraps the text in single quotes for use as a JavaScript string literal; backslashes are
     * doubled first so that the backslashes added before quotes are not doubled again, e.g. it's
     * becomes 'it\'s'.
     */
    public String toJSString(String str) {
        return "'" + str.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    /**
     * Uses the URI's path as the package name and reports false when the package manager knows no
     * package by that name.
     */
    public boolean isPackageInstalled(Context context, Uri uri) {
        boolean installed;
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri.getPath(), PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Cuts at the first dash, e.g. 1.2.3-beta becomes 1.2.3; a name without a dash is returned
     * unchanged.
     */
    public String removeVersionNameSuffix(String versionName) {
        String name = versionName;
        int dashIndex = versionName.indexOf("-");
        if (dashIndex != -1) {
            name = versionName.substring(0, dashIndex);
        }
        return name;
    }

    static public enum MARKET_TYPE {
        MY_SAMSUNG,
        GL,
        FULL,
        NOT_SUPPORTED,
        GL_TWEAK,
        MY_SAMSUNG_EXTENDED
    }

    public static boolean isProductFlavor() {
        return true;
    }

    public static void toast(Context context, CharSequence msg) {
    }

    public static void toastShort(Context context, CharSequence msg) {
    }

    public static void toast(Context context, int msgId) {
    }

    public static void toastMessage(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void toastMessage(Context context, int msgId) {
        Toast.makeText(context, msgId, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a long toast with the inflated welcome layout stretched across the bottom of the
     * screen.
     */
    public static void showWelcomeMessage(Context context) {
        final Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        View toastView = LayoutInflater.from(context).inflate(R.layout.welcome_message, null);
        toast.setView(toastView);

        toast.show();
    }

    public static void showReceiptMessage(Context context, String manual_url) {

        final Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);

        View toastView = LayoutInflater.from(context).inflate(R.layout.receipt_notification, null);
        // Without a manual URL the second text line switches to the update-manual message, and the
        // first line is hidden but still takes up its space.
        if (manual_url == null) {
            ((TextView) toastView.findViewById(R.id.text2)).setText(context.getString(R.string.update_manual_device));
            ((TextView) toastView.findViewById(R.id.text1)).setVisibility(View.INVISIBLE);
        }

        toast.setView(toastView);

        toast.show();
    }

    /**
     * Strips at most one quote from each end, each end checked on its own, so an unbalanced quote
     * is removed too and a lone quote becomes an empty string.
     */
    public String removeDoubleQuote(String text) {
        if (text.startsWith("\"")) {
            text = text.substring(1);
        }
        if (text.endsWith("\"")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Targets a fixed activity in another package; if no activity resolves for it, falls back to a
     * second activity of the same package, which is not itself checked.
     */
    public static Intent getSmartManagerIntent(Context context) {
        final PackageManager pm = context.getPackageManager();
        Intent intent = new Intent().setComponent(new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.ui.scoreboard.ScoreBoardActivity"));

        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfoList.size() == 0) {
            intent = new Intent().setComponent(new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.ui.dashboard.SmartManagerDashBoardActivity"));
        }

        return intent;
    }

    /**
     * Digits pass as well as letters: returns true when no character outside ASCII letters and
     * digits is found, so an empty string also returns true.
     */
    public boolean checkOnlyAlphabetCharacters(String string) {
        Pattern regex = Pattern.compile("[^a-zA-Z0-9]");
        Matcher matcher = regex.matcher(string);
        return !matcher.find();
    }


    /**
     * True when either the phone-state or the accounts permission is still missing, meaning the
     * caller has permissions left to request.
     */
    public static boolean needMySSPermissionsGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Does nothing when called from the splash activity itself. Otherwise sets a one-shot
     * wall-clock alarm that relaunches the splash activity after the delay, then finishes every
     * activity of this task affinity, so the app closes until the alarm fires.
     */
    public static void scheduleRestart(Activity act, long miliseconds) {
        if (!(act instanceof SplashActivity)) {
            Intent mStartActivity = new Intent(act, SplashActivity.class);
            // Request code for this PendingIntent; with FLAG_CANCEL_CURRENT, an earlier pending
            // restart with the same code is cancelled and replaced.
            int mPendingIntentId = 123456;
            PendingIntent mPendingIntent = PendingIntent.getActivity(act, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + miliseconds, mPendingIntent);
            act.finishAffinity();
        }
    }


    /**
     * Reads each map only for its first key, taken as a version string, and returns null for null
     * or empty input. Starting from 0.0.0, keys 1.2, 1.10, 1.9 give 1.10, because parts compare as
     * integers rather than text.
     */
    public static String getLatestTCVersion(List<Map<String, String>> mapList) {
        String finalVersion = null;
        if (mapList != null && !mapList.isEmpty()) {
            finalVersion = "0.0.0";
            for (int i = 0; i < mapList.size(); i++) {
                Map<String, String> myMap = mapList.get(i);
                String version = myMap.entrySet().iterator().next().getKey();
                // ">= 0" so that a later entry with the same version wins
                int compare = CommonUtils.compareVersion(version, finalVersion);
                if (compare >= 0) {
                    finalVersion = version;
                }
            }
        }
        return finalVersion;
    }

    /**
     * Returns the first key of the list's last map, or null when the list or that map is null or
     * empty.
     */
    public static String getLastItemInListMap(List<Map<String, String>> mapList) {
        String key = null;
        if (mapList != null && !mapList.isEmpty()) {
            Map<String, String> map = mapList.get(mapList.size() - 1);
            if (map != null && !map.isEmpty()) {
                key = map.entrySet().iterator().next().getKey();
            }
        }
        return key;
    }

    // compare two version
    public static int compareVersion(String v1, String v2) {
        // Defaults to -1, which is also the answer when either side is null or empty.
        int result = -1;
        if (!TextUtils.isEmpty(v1) && !TextUtils.isEmpty(v2)) {
            String splitChar = "\\.";
            String[] serverList = v1.split(splitChar);
            String[] currentList = v2.split(splitChar);
            int minLength = serverList.length < currentList.length ? serverList.length : currentList.length;
            // Compares the shared prefix part by part as integers; a part that fails to parse is
            // skipped, so 1.x.3 against 1.y.2 is decided by the third part and gives 1.
            for (int i = 0; i < minLength; i++) {
                try {
                    int left = Integer.parseInt(serverList[i]);
                    int right = Integer.parseInt(currentList[i]);

                    if (left < right) {
                        return result;
                    } else if (left > right) {
                        return 1;
                    }
                } catch (NumberFormatException nfe) {
                }
            }

            // With an equal prefix the longer version wins, so 1.2.0 is greater than 1.2, and
            // equal lengths give 0.
            result = serverList.length >= currentList.length ? serverList.length == currentList.length ? 0 : 1 : -1;
        }
        return result;
    }

    /**
     * Maps null or empty to an empty string; uppercasing uses the default locale.
     */
    public static String getUpperCase(String input) {
        return TextUtils.isEmpty(input) ? "" : input.toUpperCase();
    }


    /**
     * Puts null and empty strings first and treats them as equal to each other: (null, "a") gives
     * -1, ("", null) gives 0, ("b", "") gives 1.
     */
    public static int compareStringIgnoreCase(String o1, String o2) {
        if (TextUtils.isEmpty(o1) && !TextUtils.isEmpty(o2)) {
            return -1;
        } else if (TextUtils.isEmpty(o2)) {
            return TextUtils.isEmpty(o1) ? 0 : 1;
        } else {
            return o1.compareToIgnoreCase(o2);
        }
    }


    public static void sortStringIgnoreCase(List<String> list) {
        // Sorts in place with the empty-first ordering above, so the list must be mutable.
        Collections.sort(list, (o1, o2) -> compareStringIgnoreCase(o1, o2));
    }

    /**
     * False when the cache or its config is missing.
     */
    public static boolean isMCSDevice(IConciergeCache cache) {
        boolean isMCS = false;
        if (cache != null && cache.getConfig() != null) {
            isMCS = cache.getConfig().mcs_supported_country;
        }

        return isMCS;
    }

    public static String getUserCountry(User user) {
        return user != null && user.address != null && user.address.country != null ? user.address.country : null;
    }

    /**
     * Copies every element except the one at idx into a new array, reading each as a long; an
     * element that cannot be read as a long is logged and dropped, and an idx out of range copies
     * everything.
     */
    public static JSONArray remove(final int idx, JSONArray oldArray) {
        JSONArray narray = new JSONArray();
        for (int i = 0; i < oldArray.length(); i++) {
            if (i != idx) {
                try {
                    narray.put(oldArray.getLong(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return narray;
    }

    /**
     * Each call after the first appends the milliseconds since the previous call to the stored
     * history; every call stores the current time as the next reference.
     */
    public static void recordBatteryStat() {

        JSONArray batteryHistoryArray = new JSONArray();
        try {
            // A malformed stored history is logged and replaced by an empty array, which
            // overwrites it on the next append.
            batteryHistoryArray = new JSONArray(PreferencesUtil.getInstance().getString("battery_time_history", "[]"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long preTimeStamp = PreferencesUtil.getInstance().getLong("battery_previous_logged_time");
        long currentTimeStamp = System.currentTimeMillis();

        // On the first call there is no earlier timestamp, so the call only sets the reference.
        if (preTimeStamp != 0) {
            long timeDiff = Math.round(currentTimeStamp - preTimeStamp);

            // Allow only 50 nos
            if (batteryHistoryArray.length() == 50) {
                // Dropping index 0 discards the oldest gap, so the history keeps the most recent
                // 50.
                batteryHistoryArray = remove(0, batteryHistoryArray);
            }
            batteryHistoryArray.put(timeDiff);
            PreferencesUtil.getInstance().putString("battery_time_history", batteryHistoryArray.toString());
        }
        PreferencesUtil.getInstance().putLong("battery_previous_logged_time", currentTimeStamp);

    }

    /**
     * Returns the cached alert text unless the caller asks for a fresh one or nothing is cached; a
     * fresh text is computed from the history and cached for later calls, and the result is an
     * empty string when the history is empty or unreadable.
     */
    public static String batteryNotificationMessage(Context context, boolean currentlyDrawing) {
        String contentText = "";
        if (!currentlyDrawing) {
            contentText = PreferencesUtil.getInstance().getString("battery_alert_message", "");
            if (TextUtils.isEmpty(contentText)) {
                currentlyDrawing = true;
            }
        }

        if (currentlyDrawing) {
            JSONArray batteryHistoryArray = new JSONArray();
            try {
                batteryHistoryArray = new JSONArray(PreferencesUtil.getInstance().getString("battery_time_history", "[]"));

                long sumMilliSeconds = 0;
                for (int i = 0; i < batteryHistoryArray.length(); i++) {
                    try {
                        long timeLast = batteryHistoryArray.getLong(i);
                        sumMilliSeconds += Math.abs(timeLast);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (batteryHistoryArray.length() != 0) {
                    try {
                        // Average gap in milliseconds, scaled by 13 below; e.g. gaps averaging
                        // 600000 ms give 7800000 ms, shown as 2 hour(s) 10 min(s).
                        long timeTakenFor1Percentage = Math.round(sumMilliSeconds / batteryHistoryArray.length());
                        // In milli seconds
                        long timeTakenFor13Percentage = timeTakenFor1Percentage * 13;
                        long hoursLast = Math.abs(TimeUnit.MILLISECONDS.toHours(timeTakenFor13Percentage));
                        // Minutes left over after the whole hours are removed.
                        long minutesLast = Math.abs(TimeUnit.MILLISECONDS.toMinutes(timeTakenFor13Percentage) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeTakenFor13Percentage)));

                        String timeLastMessage;
                        // Hours are shown only when the estimate reaches at least one full hour.
                        if (hoursLast > 0) {
                            timeLastMessage = String.valueOf(hoursLast) + " hour(s) " + String.valueOf(minutesLast) + " min(s)";
                        } else {
                            timeLastMessage = String.valueOf(minutesLast) + " min(s)";
                        }
                        // The message embeds the estimate and the current time, formatted as
                        // hour:minute day month in the US locale.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm dd MMM", Locale.US);
                        Date date = new Date();

                        contentText = String.format(context.getString(R.string.battery_anomaly_notification_message_text), timeLastMessage, dateFormat.format(date));
                        PreferencesUtil.getInstance().putString("battery_alert_message", contentText);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return contentText;
    }

    /**
     * Matches when either the product serial or the serial is equal; currentDevice's serials must
     * be non-null or the call throws.
     */
    public static boolean isCurrentDevice(Device currentDevice, Device mDevice) {
        boolean isCurrentDevice = false;
        if (currentDevice != null && mDevice != null) {
            if (currentDevice.getProductSerial().equals(mDevice.getProductSerial()) || currentDevice.getSerial().equals(mDevice.getSerial())) {
                isCurrentDevice = true;
            }
        }
        return isCurrentDevice;
    }

    /**
     * Returns a fixed label; it is not read from the package manager.
     */
    public static String getVersionName() {
        return "v3.0.15";
    }

    /* Deletes the files directly inside the given directory */
    public static void deleteRecursive(File fileOrDirectory) {

        // A missing path or a plain file is ignored; a child directory that is not empty stays,
        // because File.delete only removes empty directories, and failed deletions are not
        // reported.
        if (fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files != null) {
                for (File child : files) {
                    child.delete();
                }
            }
        }

    }

    /**
     * Builds the path of a fixed folder at the root of external storage; the directory is neither
     * created nor checked here.
     */
    public static File getMyssDirectoryPath() {
        File myssDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "mySamsung" + File.separator);
        return myssDirectory;
    }


}
