/*
 * Gathers facts about the running handset and builds small request helpers from them. Build
 * constants, hidden system properties read through reflection, TelephonyManager, Wi-Fi info and
 * storage stats feed the static getters. setupDeviceQuery combines several of these with a color
 * code from the cache into a Device, and the getDevice* helpers merge a live Device with a cached
 * one field by field. getSystemLog dumps logcat into a cache file and hands it to zipFile. Many
 * getters reach system services through ConciergeApplication.getContext(), and the charging flag
 * is the only mutable state they share.
 */
package com.samsung.concierge.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.models.CurrentDevice;
import com.samsung.concierge.models.Device;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.RequestBody;

import static android.os.Build.VERSION_CODES.BASE;
import static android.os.Build.VERSION_CODES.BASE_1_1;
import static android.os.Build.VERSION_CODES.CUPCAKE;
import static android.os.Build.VERSION_CODES.DONUT;
import static android.os.Build.VERSION_CODES.FROYO;
import static android.os.Build.VERSION_CODES.GINGERBREAD;
import static android.os.Build.VERSION_CODES.GINGERBREAD_MR1;
import static android.os.Build.VERSION_CODES.HONEYCOMB;
import static android.os.Build.VERSION_CODES.HONEYCOMB_MR1;
import static android.os.Build.VERSION_CODES.HONEYCOMB_MR2;
import static android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
import static android.os.Build.VERSION_CODES.KITKAT;

/**
 * To execute common and standalone methods.
 */
public class DeviceUtil {

    /**
     * Holds the last value passed to setDeviceCharging and is read back by isDeviceCharging; it
     * stays false until some caller sets it.
     */
    private static boolean deviceCharging = false;

    public static void setDeviceCharging(boolean deviceCharging) {
        DeviceUtil.deviceCharging = deviceCharging;
    }

    /**
     * Captured once when the class loads; getOSInfo and getAndroidVersion both return this same
     * string.
     */
    private static String RELEASE = android.os.Build.VERSION.RELEASE;

    private static String MODEL = Build.MODEL;

    private static Map<String, Object> deviceInfoCache = new HashMap<>();

    public static String getModel() {
        return MODEL;
    }

    public static String getOSInfo() {
        String osInfo = "Android " + RELEASE;
        // getCodeName is consulted twice. On API 22 with release "5.1" the result is "Android 5.1
        // (Lollipop)"; where the code name is empty, only "Android " plus the release is returned.
        if (!getCodeName().isEmpty()) osInfo += " (" + getCodeName() + ')';
        return osInfo;
    }

    public static String getAndroidVersion() {
        return RELEASE;
    }

    public static String getIMEI(Context context) {
        // Without READ_PHONE_STATE, or when no telephony service comes back, this returns ""
        // rather than null.
        if (hasReadPhoneStatePermisison(context)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) return tm.getDeviceId();
        }
        return "";
    }

    public static String getSerial() {
        // Goes through getProductProperty, so an unset property yields "unknown" and a failed
        // reflection lookup yields "".
        return getProductProperty("ril.serialnumber");
    }

    public static String getProductCode() {
        return getProductProperty("ril.product_code");
    }

    public static String getProductModel() {
        return getProductProperty("ro.product.model");
    }

    @SuppressWarnings("ResourceType")
    public static String getPhoneNumber(Context context) {
        String phoneNumber;
        // Unlike getIMEI, a missing permission gives null here, not "".
        if (!hasReadPhoneStatePermisison(context)) {
            phoneNumber = null;
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            phoneNumber = telephonyManager.getLine1Number();
        }
        return phoneNumber;
    }

    public static long getStoragePercentAvail() {
        StatFs stat = getStatFs();
        long availBlocks, totalBlocks;
        // The long variants exist only from API 18 (JELLY_BEAN_MR2), so older releases use the int
        // ones.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availBlocks = stat.getAvailableBlocksLong();
            totalBlocks = stat.getBlockCountLong();
        } else {
            availBlocks = stat.getAvailableBlocks();
            totalBlocks = stat.getBlockCount();
        }
        // Float division followed by truncation in the cast: 250 available of 1000 total blocks
        // gives 0.25 * 100 = 25. The block size cancels out, so only the counts matter.
        return (long) ((float)availBlocks / (float)totalBlocks * 100f);
    }

    public static void setDeviceInfo(Context context, CurrentDevice device) {
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = manager.getSimOperator();
        // The operator string is the MCC followed by the MNC. The first three characters go to the
        // MCC field and the rest to the MNC, so "45005" splits into "450" and "05". An empty value
        // leaves the device fields untouched.
        if (!TextUtils.isEmpty(simOperator)) {
            device.sim_mcc = simOperator.substring(0,3);
            device.sim_mnc = simOperator.substring(3);
        }
        String networkOperator = manager.getNetworkOperator();
        if (!TextUtils.isEmpty(networkOperator)) {
            device.network_mcc = networkOperator.substring(0,3);
            device.network_mnc = networkOperator.substring(3);
        }
    }

    public static String getISO2LanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static String getISO2CountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String getCSC() {
        String csc = getProductProperty("ro.csc.sales_code");
        // getProductProperty passes "unknown" as its default, so an unset sales code comes back as
        // that word and is turned into "" here.
        if (csc.equals("unknown")) {
            csc = "";
        }
        return csc;
    }

    public static String getMCC() {
        // Same split as setDeviceInfo, but read through the application context; returns "" when
        // there is no SIM operator.
        TelephonyManager manager = (TelephonyManager) ConciergeApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = manager.getSimOperator();
        if (!TextUtils.isEmpty(simOperator)) {
            simOperator = simOperator.substring(0, 3);
        } else {
            simOperator = "";
        }
        return simOperator;
    }

    public static String getMNC() {
        TelephonyManager manager = (TelephonyManager) ConciergeApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = manager.getSimOperator();
        if (!TextUtils.isEmpty(simOperator)) {
            // Takes everything after the three-character MCC, so a two- or three-digit MNC is
            // returned whole.
            simOperator = simOperator.substring(3);
        } else {
            simOperator = "";
        }
        return simOperator;
    }

    public static String getSimISO2CountryCode() {
        TelephonyManager manager = (TelephonyManager) ConciergeApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String simCountryIso = manager.getSimCountryIso();
        // Null is normalized to "", so callers always get a string.
        if (TextUtils.isEmpty(simCountryIso)) {
            simCountryIso = "";
        }
        return simCountryIso;
    }

    /**
     * Maps the running API level to a release name. Levels not listed, including 20 and every level
     * above 22, give "", which getOSInfo then omits.
     */
    @SuppressLint("SwitchIntDef")
    private static String getCodeName() {
        String codeName;
        switch (android.os.Build.VERSION.SDK_INT) {
            case BASE:
            case BASE_1_1:
                codeName = "";
                break;
            case CUPCAKE:
                codeName = "Cupcake";
                break;
            case DONUT:
                codeName = "Donut";
                break;
            case 5:
            case 6:
            case 7:
                codeName = "Eclair";
                break;
            case FROYO:
                codeName = "Froyo";
                break;
            case GINGERBREAD:
            case GINGERBREAD_MR1:
                codeName = "Gingerbread";
                break;
            case HONEYCOMB:
            case HONEYCOMB_MR1:
            case HONEYCOMB_MR2:
                codeName = "Honeycomb";
                break;
            case 14:
            case 15:
                codeName = "Ice Cream Sandwich";
                break;
            case 16:
            case 17:
            case JELLY_BEAN_MR2:
                codeName = "Jelly Bean";
                break;
            case KITKAT:
                codeName = "KitKat";
                break;
            case 21:
            case 22:
                codeName = "Lollipop";
                break;
            default:
                codeName = "";
                break;
        }
        return codeName;
    }

    public static boolean isDeviceCharging() {
        return deviceCharging;
    }

    /**
     * Reports on the data partition, which is what getStoragePercentAvail measures.
     */
    @SuppressWarnings("deprecation")
    private static StatFs getStatFs() {
        File path = Environment.getDataDirectory();
        return new StatFs(path.getPath());
    }

    /**
     * SystemProperties is not public API, so it is reached by reflection and called as get(key,
     * default). The result is "unknown" when the key is unset, and "" when any of the caught
     * reflection errors occurs.
     */
    private static String getProductProperty(String prop) {
        String property = "";
        try {
            @SuppressLint("PrivateApi")
            final Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            property = (String) (get.invoke(c, prop, "unknown"));
        } catch (ClassNotFoundException
                | NoSuchMethodException
                | InvocationTargetException
                | IllegalAccessException ignore) {
        }
        return property;

    }

    public static String getBuildNumber() {
        // String plus char concatenation gives the ID and the incremental value joined by a '.'.
        return Build.ID + '.' + android.os.Build.VERSION.INCREMENTAL;
    }

    public static String getServiceProviderOrNetworkProvider() {
        TelephonyManager manager = (TelephonyManager)ConciergeApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getSimOperatorName();
        // When the SIM reports no operator name, the connected Wi-Fi SSID is used instead.
        if (TextUtils.isEmpty(carrierName)) {
            WifiManager wifiMgr = (WifiManager) ConciergeApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            carrierName = wifiInfo.getSSID();
        }
        // Android wraps UTF-8 SSIDs in double quotes, so the name passes through
        // removeDoubleQuote; Uri.encode then makes it fit for use inside a URL.
        return Uri.encode(CommonUtils.getInstance().removeDoubleQuote(carrierName));
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasReadPhoneStatePermisison(Context context) {
        // Before M, permissions are granted at install, so ContextCompat reports this one as
        // granted on those releases.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Get the Device ID
     */
    @SuppressWarnings("ResourceType")
    private static String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) ConciergeApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);

        return tm.getDeviceId();
    }

    /**
     * Get the Android ID
     */
    public static String getAndroidID() {
        return Settings.Secure.getString(ConciergeApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressWarnings("ResourceType")
    public static String getUUID() {
        final String deviceId = getDeviceId();
        TelephonyManager tm = (TelephonyManager) ConciergeApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);

        final String tmSerial = tm.getSimSerialNumber();
        final String androidId = getAndroidID();
        final String serialNumber = Build.SERIAL;

        // Null inputs become "" so that hashCode can be called on them. The first hash fills the
        // high 32 bits. The second is masked with 0x7fffffff so its sign bit is dropped; otherwise
        // a negative int widened to long would set all 32 high bits and erase the first hash in
        // the OR. For example, hashes 1 and -1 give 0x000000017FFFFFFF.
        long first = ((long) (deviceId != null ? deviceId : "").hashCode() << 32) |
                ((tmSerial != null ? tmSerial : "").hashCode() & 0x7fffffff);

        long second = ((long) (androidId != null ? androidId : "").hashCode() << 32) |
                ((serialNumber != null ? serialNumber : "").hashCode() & 0x7fffffff);

        // The Android ID and build serial pair becomes the most significant 64 bits, and the
        // device ID and SIM serial pair the least significant, so the same inputs always produce
        // the same UUID string.
        UUID deviceUUID = new UUID(second, first);

        return deviceUUID.toString();
    }

    public static String getSystemLog(Context context) {
        Context applicationContext = context.getApplicationContext();
        ConciergeApplication conApp = (ConciergeApplication) applicationContext;
        // Under unit tests the logcat process is never started and "" is returned.
        if (conApp.isInUnitTests()) {
            return "";
        }

        try {
            File filename = new File(applicationContext.getCacheDir(), "samsunglog.txt");
            // exists() is checked first, so a file left by an earlier call is reused instead of
            // counting as a creation failure.
            boolean isCreated = filename.exists() || filename.createNewFile();
            if(!isCreated) throw new Exception("Cann't create file");

            // The -d option makes logcat dump the current buffer and exit instead of following it,
            // so the reads below come to an end.
            String cmd = "logcat -d -f"+ " " +filename.getAbsolutePath();

            Process proc = Runtime.getRuntime().exec(cmd);
            BufferedReader stdInput = new BufferedReader(new
                    InputStreamReader(proc.getInputStream()));

            BufferedReader stdError = new BufferedReader(new
                    InputStreamReader(proc.getErrorStream()));

            String s;
            // Both streams are read to the end, with their lines echoed to standard out, so the
            // child process is not left blocked on a full pipe. The file is zipped only after both
            // have been drained.
            while ((s = stdInput.readLine()) != null) {
                System.out.println(s);
            }

            while ((s = stdError.readLine()) != null) {
                System.out.println(s);
            }
            return zipFile(filename.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Zip file as *.zip
     * @param filePath: path + name of file
     * @return zipped file path. It does not change anything
     */
    public static String zipFile(String filePath) {
        // The archive always has the same name in the cache directory, so each call overwrites the
        // previous one.
        String zipFilePath = new File(ConciergeApplication.getContext().getCacheDir(), "samsunglog.zip").getAbsolutePath();
        try {
            FileOutputStream dest = new FileOutputStream(zipFilePath);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    dest));

            // Copies in 80,000-byte chunks, and the input buffer uses the same size.
            byte data[] = new byte[80000];
            Log.v("Compress", "Adding: " + filePath);
            FileInputStream fi = new FileInputStream(filePath);
            BufferedInputStream origin = new BufferedInputStream(fi, data.length);
            // The entry is named after the text following the last '/', so
            // ".../cache/samsunglog.txt" becomes "samsunglog.txt".
            ZipEntry entry = new ZipEntry(filePath.substring(filePath.lastIndexOf("/") + 1));
            out.putNextEntry(entry);
            int count;
            while ((count = origin.read(data, 0, data.length)) != -1) {
                out.write(data, 0, count);
            }
            origin.close();
            // Closing the zip stream finishes the entry and the archive and also closes the file
            // stream beneath it.
            out.close();
            return zipFilePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same path is returned even after a caught exception, so receiving a path does not
        // prove the archive was written.
        return zipFilePath;
    }

    /**
     * Check if the current Device is the same as the cached Device
     * @param device The current Device
     * @param cachedDevice The cached Device
     * @return True if they are the same, false otherwise
     */
    public static boolean isSameDevice
    (@Nullable Device device, @Nullable Device cachedDevice) {
        if (device == null && cachedDevice == null) {
            return true;
        }
        if (device == null || cachedDevice == null) {
            return false;
        }
        // TextUtils.equals is null-safe, so two devices that both lack a product serial count as
        // the same.
        return TextUtils.equals(device.getProductSerial(), cachedDevice.getProductSerial());
    }

    public static String getDeviceImei(Device device,
                                       Device cachedDevice) {
        // Prefers the live device's value. The cached device is consulted only when that value is
        // null or empty, and the result is null when there is no cache. device itself must be
        // non-null. The three helpers below apply the same rule to their own field.
        return TextUtils.isEmpty(device.imei) ? cachedDevice == null ?
                null : cachedDevice.imei : device.imei;
    }

    public static String getDeviceProductSerial(Device device,
                                                Device cachedDevice) {
        return TextUtils.isEmpty(device.getProductSerial()) ? cachedDevice == null ?
                null : cachedDevice.getProductSerial() : device.getProductSerial();
    }

    public static String getDeviceModelCode(Device device,
                                            Device cachedDevice) {
        return TextUtils.isEmpty(device.model_code) ? cachedDevice == null ?
                null : cachedDevice.model_code : device.model_code;
    }

    public static String getDeviceModelRegionCode(Device device,
                                                  Device cachedDevice) {
        return TextUtils.isEmpty(device.model_region_code) ? cachedDevice == null ?
                null : cachedDevice.model_region_code : device.model_region_code;
    }

    public static boolean isMobileSerialNumberValid(String serialNumber) {
        // This is a length check only: any 11-character string passes whatever its characters, and
        // a null argument throws.
        return serialNumber.length() == 11;
    }

    public static boolean isNonMobileSerialNumberValid(String serialNumber) {
        return serialNumber.length() == 15;
    }

    /**
     * Applies the same 15-character length test as the non-mobile serial check.
     */
    public static boolean isMobileImeiValid(String modelNumber) {
        return modelNumber.length() == 15;
    }

    /**
     * Setup some information for the device query.
     * @return Device with some information populated
     * (depending on what permission was allowed by the user)
     */
    public static Device setupDeviceQuery(@NonNull IConciergeCache cache) {
        Context context = ConciergeApplication.getContext();
        boolean hasPermissions = ContextCompat
                .checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;

        String product_code = DeviceUtil.getProductCode();
        String modelCode = getModel();
        // The color code is looked up in the cache by the build model. It is used as a
        // product-code suffix and is also stored on the result.
        String colorCode = cache.getColorCodeByModelCode(getModel());

        if (TextUtils.isEmpty(product_code)) {
            // Only the "" from a failed property lookup counts as empty here, since an unset
            // property arrives as "unknown". In that case the model plus color code is used
            // instead, so model "SM-X" with color "ZK" gives "SM-XZK".
            product_code = getModel() + colorCode;
        }
        // Without the permission imei is null, not the "" that getIMEI itself would return.
        String imei = (hasPermissions) ? getIMEI(context) : null;
        String serial = getSerial();

        Device device = new Device("",
                "",
                "",
                modelCode,
                "",
                modelCode,
                DeviceUtil.getOSInfo(),
                DeviceUtil.getSerial(),
                serial,
                imei,
                "",
                product_code);
        // The color code is set on the device after construction.
        device.color_code = colorCode;
        return device;
    }

    public static boolean isInvalidProductCode(String search) {
        // Returns true for null or empty input. Otherwise it returns true when the search text
        // occurs inside any listed entry, ignoring case: "active", "unknown" or a fragment such as
        // "not" match, while "SM-X" does not.
        if (!TextUtils.isEmpty(search)) {
            List<String> invalidProductList = new ArrayList<>();
            invalidProductList.add("Not Active");
            invalidProductList.add("not active");
            invalidProductList.add("Unknown");
            for (String item : invalidProductList) {
                if (item.trim().toLowerCase().contains(search.toLowerCase())) {
                    return true;
                }
            }
        }
        else {
            return true;
        }
        return false;
    }

    public static String getVocAuthorization() {
        String stringToEncode = "YOUR_VOC_CLIENT_ID:YOUR_VOC_CLIENT_SECRET";
        // Base64.DEFAULT ends its output with a newline, which trim removes before the value is
        // used in a header.
        String encoded = Base64.encodeToString(stringToEncode.getBytes(), Base64.DEFAULT);
        return "Basic " + encoded.trim();
    }

    public static String getVocSaAuthorization() {
        String stringToEncode = "YOUR_VOC_CLIENT_ID:YOUR_VOC_SA_SECRET";
        // Unlike getVocAuthorization, this returns only the encoded credentials, without the
        // "Basic " prefix.
        return Base64.encodeToString(stringToEncode.getBytes(), Base64.DEFAULT).trim();
    }

    public static RequestBody createRequest(String body) {
        // A null body passes through as null. Otherwise the text is wrapped with
        // ChinchillaService.MEDIA_TYPE_S3O as its content type.
        return (body == null) ? null : RequestBody.create(ChinchillaService.MEDIA_TYPE_S3O, body);
    }
}
