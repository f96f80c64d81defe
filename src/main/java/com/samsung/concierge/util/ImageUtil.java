package com.samsung.concierge.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Images for upload: decoding, EXIF rotation, and multipart request bodies.
 */
public class ImageUtil {

    public static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    private static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain");

    /**
     * A text part; null is sent as "".
     */
    public static RequestBody createRequestBodyFromString(String value) {
        return RequestBody.create(MEDIA_TYPE_TEXT, value == null ? "" : value);
    }

    /**
     * The bitmap as a JPEG body.
     */
    public static RequestBody createRequest(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return RequestBody.create(MEDIA_TYPE_JPEG, stream.toByteArray());
    }

    /**
     * The file's content with the given MIME type, or null without a file.
     */
    public static RequestBody createRequest(Context context, File file, String mimeType) {
        return file == null ? null : RequestBody.create(MediaType.parse(mimeType), file);
    }

    /**
     * As createRequest(Bitmap), with an empty JPEG body for no bitmap.
     */
    public static RequestBody createRequestWithEmptyBodyWhenNull(Bitmap bitmap) {
        return bitmap == null ? RequestBody.create(MEDIA_TYPE_JPEG, new byte[0]) : createRequest(bitmap);
    }

    /**
     * The decoded image, or null when the uri can't be read or decoded.
     */
    public static Bitmap createBitmapFromUri(Context context, Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The local file behind a file: uri or a media store content: uri, or null.
     */
    public static File getFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    String path = column < 0 ? null : cursor.getString(column);
                    return path == null ? null : new File(path);
                }
            } catch (RuntimeException e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * The bitmap turned upright as the EXIF orientation of the file at path says.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, String path) {
        int orientation;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException | RuntimeException e) {
            return bitmap;
        }
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
