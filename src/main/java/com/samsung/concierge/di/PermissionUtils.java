/*
 * Reports whether runtime permissions are still missing by checking location, phone-state and
 * accounts grants against a stored Context through ContextCompat. Callers either build an instance
 * with the package-private constructor or share one through getInstance.
 */
package com.samsung.concierge.di;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    private Context mContext;

    private static PermissionUtils sInstance;

    /**
     * Used by PermissionUtils_Factory, which makes a separate instance each time instead of the
     * shared one.
     */
    PermissionUtils(Context context) {
        mContext = context;
    }

    public PermissionUtils() {}

    /**
     * Synchronized, so concurrent first calls create one instance. The context is stored only on
     * creation; later calls return that instance and ignore their argument.
     */
    public static synchronized PermissionUtils getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new PermissionUtils();
            sInstance.mContext = context;
        }
        return sInstance;
    }

    /**
     * Returns true when either READ_PHONE_STATE or GET_ACCOUNTS is not granted.
     */
    public boolean needMySSPermissionsGranted() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED;
    }

    public boolean locationPermissionGranted(){
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true if any of the four permissions is missing; for example, fine location granted
     * but coarse denied gives true.
     */
    public boolean needsPermission(){
        return !locationPermissionGranted() || needMySSPermissionsGranted();
    }
}
