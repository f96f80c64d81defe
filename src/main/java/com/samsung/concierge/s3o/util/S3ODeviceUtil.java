package com.samsung.concierge.s3o.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.samsung.concierge.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to construct the device data for device registration.
 *
 * The following permissions are needed to get all the elements of device data:
 * <ul>
 *     <li>android.permission.READ_PHONE_STATE</li>
 *     <li>android.permission.READ_SMS (allows reading the phone number)</li>
 * </ul>
 */
public final class S3ODeviceUtil {

    /**
     * Given an android context, build the device data payload for device registration.
     *
     * @param context Android Context to obtain managers and content resolver
     * @return The serialized JSON object of device data
     */
    public static String buildRequestBody(Context context) throws JSONException {

        final TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final WifiManager wifiManager =
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        final String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The overload taking collaborators lets callers pass their own permission checker and
        // managers.
        return buildRequestBody(new PermissionChecker(context), telephonyManager, wifiManager,
                androidId);
    }

    /**
     * Build the device data payload for device registration.
     *
     * @param permissionChecker Validate Android runtime permissions
     * @param telephonyManager Required for telephony data
     * @param wifiManager Retrieve network details of the device
     * @param androidId Retrieved from Android Settings
     * @return The serialized JSON object of device data
     */
    public static String buildRequestBody(PermissionChecker permissionChecker,
                                          TelephonyManager telephonyManager, WifiManager wifiManager, String androidId)
            throws JSONException {
        final String networkOperator = telephonyManager.getNetworkOperator();
        // SIM operator is read only when the SIM is ready; otherwise sim_mcc and sim_mnc get null.
        final String simOperator = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY
                ? telephonyManager.getSimOperator() : null;
        final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        final int sdkVersion = Build.VERSION.SDK_INT;

        JSONObject data = new JSONObject();
        // putOpt leaves out device_id when androidId is null.
        data.putOpt("device_id", androidId);

        // Keeps the android_sdk key away unless the version is positive.
        if (sdkVersion > 0) {
            data.put("android_sdk", sdkVersion);
        }

        JsonUtil.putNullable(data, "os_version", System.getProperty("os.version"));
        JsonUtil.putNullable(data, "manufacturer", android.os.Build.MANUFACTURER);
        JsonUtil.putNullable(data, "model", android.os.Build.MODEL);
        JsonUtil.putNullable(data, "serial", android.os.Build.SERIAL);
        JsonUtil.putNullable(data, "mac_address", connectionInfo.getMacAddress());
        JsonUtil.putNullable(data, "network_mcc", operatorMCC(networkOperator));
        JsonUtil.putNullable(data, "network_mnc", operatorMNC(networkOperator));

        JsonUtil.putNullable(data, "sim_network", telephonyManager.getSimOperatorName());
        JsonUtil.putNullable(data, "sim_mcc", operatorMCC(simOperator));
        JsonUtil.putNullable(data, "sim_mnc", operatorMNC(simOperator));

        // IMEI needs READ_PHONE_STATE; the phone number is attempted when either permission is
        // granted.
        final boolean readPhoneState = permissionChecker.isGranted(Manifest.permission.READ_PHONE_STATE);
        final boolean readSms = permissionChecker.isGranted(Manifest.permission.READ_SMS);
        if (readPhoneState) {
            JsonUtil.putNullable(data, "imei", telephonyManager.getDeviceId());
        }
        if (readPhoneState || readSms) {
            JsonUtil.putNullable(data, "phone_number", telephonyManager.getLine1Number());
        }

        return data.toString();
    }

    /**
     * Given an operator string (MCC followed by MNC), extract the mobile country
     * code.
     */
    public static String operatorMCC(final String operatorString) {
        return operatorString == null || operatorString.length() == 0
                ? null
                : operatorString.substring(0, 3);
    }

    /**
     * Given an operator string (MCC followed by MNC), extract the mobile network
     * code.
     */
    public static String operatorMNC(final String operatorString) {
        return operatorString == null || operatorString.length() < 4
                ? null
                : operatorString.substring(3);
    }

    /**
     * Wrapper class for verifying Android runtime permissions.
     */
    public static class PermissionChecker {

        private Context mContext;

        public PermissionChecker(Context context) {
            this.mContext = context;
        }

        /**
         * True only when the permission is currently granted to mContext.
         */
        public boolean isGranted(String permission) {
            return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
