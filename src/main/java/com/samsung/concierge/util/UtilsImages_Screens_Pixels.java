/*
 * Writes a bitmap as a JPEG to one fixed file at the root of external storage. It then returns a
 * content URI for that file from the app's FileProvider, so the image can be handed to other apps.
 */
package com.samsung.concierge.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.util.TypedValue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UtilsImages_Screens_Pixels {
    private static TypedValue mTypedValue = new TypedValue();
    private static int screenWidthPx = 0;

    /**
     * Returns null when external storage is not mounted or the file cannot be opened. Every call
     * overwrites the same file, so any URI returned earlier now points at the newest image.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        Uri uri = null;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File dir = new File(Environment.getExternalStorageDirectory() + "/" + "instagram.jpg");
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(dir);
                inImage.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            } catch (FileNotFoundException e) {
                Log.e("UtilsImage", "File not found", e);
                return null;
            } finally {
                if (fOut != null) {
                    try {
                        fOut.flush();
                        fOut.close();
                    } catch (IOException e) {
                        Log.e("UtilsImage", "Failed to close file", e);
                    }
                }
            }
            // The authority must match the FileProvider declared for this app, or getUriForFile
            // throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(inContext, "com.samsung.concierge.fileprovider", dir);
        }
        return uri;
    }
}
