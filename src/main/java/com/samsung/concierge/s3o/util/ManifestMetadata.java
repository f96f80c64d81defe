package com.samsung.concierge.s3o.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public class ManifestMetadata {

    /**
     * Retrieve a value from the project's AndroidManifest.xml <meta-data> element
     *
     *      <application>
     *          <meta-data
     *              android:name="your_metadata_key"
     *              android:value="your_metadata_value" />
     *      </application>
     *
     * @param context Context that can access the package manager
     * @param packageName Package to search
     * @param key Metadata key to search for
     * @return the metadata value, or null if it could not be found
     */
    public static String getValue(Context context, String packageName, String key) {
        String value = null;
        try {
            // Missing package throws NameNotFoundException; an app with no metadata bundle throws
            // NullPointerException; both make this return null.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // getString also gives null when the key is absent or not a string.
            Object objectValue = ai.metaData.getString(key);
            return (String) objectValue;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) { }

        return value;
    }

    public static String getApplicationName(Context context) {
        // labelRes is 0 when the label is a literal string rather than a resource.
        int stringId = context.getApplicationInfo().labelRes;
        try {
            return context.getString(stringId);
        } catch (Resources.NotFoundException e) {
            // An empty string, never null, when the label resource can't be resolved.
            return "";
        }
    }
}
