/*
 * Assorted UI helpers: date and timer formatting, a view-count label, the last rating time stored
 * through PreferencesUtil, location-permission and API-level checks, filtering stores by
 * coordinates, and opening an app store page. chosenState is a public static field that any caller
 * can read or replace; the other helpers keep no state of their own.
 */
package com.samsung.concierge.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.samsung.concierge.R;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Region;
import com.samsung.concierge.models.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GLUtil {

    public static Region chosenState = null;

    public static String getEnglishDate(long unixTs) {
        // The input is in seconds, and multiplying by 1000L in long arithmetic turns it into
        // milliseconds. Month names come out in English because of Locale.US, while the time zone
        // is the device default.
        Date date = new Date(unixTs * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        return sdf.format(date);
    }

    public static CharSequence getViewCountText(Context context, Deal deal) {
        if (deal != null) {
            int viewCount = deal.getViewCount();
            // A count below zero gives "".
            if (viewCount > -1) {
                return String.format(Locale.getDefault(), "%d %s", viewCount, context.getString(R.string.md_view_count));
            }
        }
        return "";
    }

    public static String formatTime(long milliSeconds) {
        // Hours are dropped: 3,725,000 ms is 3725 s, which gives 62 minutes, then 62 % 60 = 2 and
        // 5 seconds remain, so the result is "02 : 05".
        long seconds = milliSeconds / 1000;
        long minutes = seconds / 60;
        seconds %= 60;
        minutes %= 60;
        String sec = String.valueOf(seconds);
        String min = String.valueOf(minutes);

        // Single digits get a leading zero.
        if (seconds < 10) sec = "" + '0' + seconds;
        if (minutes < 10) min = "" + '0' + minutes;

        return "" + min + " : " + sec;
    }

    public static void setLastRatingTime(Context context, Long lastRatingTime) {
        // Uses the same key as getLastRatingTime.
        PreferencesUtil.getInstance().putLong("last_rating_time", lastRatingTime);
    }

    public static Long getLastRatingTime(Context context) {
        return PreferencesUtil.getInstance().getLong("last_rating_time");
    }

    public static boolean locationPermissionGranted(Context context) {
        // Below API 23 this is always true; from 23 onward, both fine and coarse location must be
        // granted.
        return !GLUtil.isMOSAndLater()
                || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean isMOSAndLater() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static List<Store> filterForStoreLocation(List<Store> store) {
        List<Store> filteredStore = new ArrayList<>();

        for (Store s : store) {
            // Stores with a missing or exactly zero latitude or longitude are left out. The others
            // keep their order, and the input list is not changed.
            if (s.getLng() == null || s.getLat() == null
                    || s.getLat() == 0d || s.getLng() == 0d) continue;

            filteredStore.add(s);
        }

        return filteredStore;
    }

    public static boolean isPackageExisted(Context ctx, String targetPackage) {
        boolean existed = false;
        PackageManager pm = ctx.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);

        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(targetPackage)) {
                // An installed but disabled package counts as absent, and a package that is not
                // found gives false.
                existed = packageInfo.enabled;
                break;
            }
        }
        return existed;
    }

    public static void openStore(Context context, String store, String source) {
        try{
            String scheme = store.equals("samsung") ? "samsungapps://ProductDetail/" : "market://details?id=";
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // The flags are distinct bits, so adding them gives the same value as OR-ing them.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    + Intent.FLAG_ACTIVITY_CLEAR_TOP
                    + Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            installIntent.setData(Uri.parse(scheme + source));
            context.startActivity(installIntent);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }


}
