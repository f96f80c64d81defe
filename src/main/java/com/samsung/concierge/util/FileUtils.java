package com.samsung.concierge.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

public class FileUtils {

    /**
     * The file type of the uri as an extension such as "jpg" or "gif" (from the content
     * provider's MIME type, or else from the path), or null when it is unknown.
     */
    public static String getMimeType(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String mimeType = context.getContentResolver().getType(uri);
            return mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return extension == null ? null : extension.toLowerCase();
    }
}
