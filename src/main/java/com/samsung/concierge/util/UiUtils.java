/*
 * Static helpers for views. They convert dp to pixels, name the device, link web addresses and set
 * HTML in a TextView, and tint a drawable resource. vectorToBitmap builds on vectorToDrawable to
 * rasterize the tinted result into a map marker icon. None of them keep state.
 */
package com.samsung.concierge.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class UiUtils {

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // densityDpi over DENSITY_DEFAULT (160) is the scale factor: 16 dp on a 480 dpi screen
        // gives 16 * 480 / 160 = 48 px, returned unrounded.
        return dp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * The name the user gave this device, else its model name.
     */
    public static String getMyDeviceName(Context context) {
        // Reads the system-wide "device_name" setting; null or "" falls back to Build.MODEL.
        String name = Settings.Global.getString(context.getContentResolver(), "device_name");
        return TextUtils.isEmpty(name) ? Build.MODEL : name;
    }

    /**
     * Turns the web addresses in the text into links. An address written without a scheme opens
     * as http.
     */
    public static void addWebLinks(TextView textView) {
        Linkify.addLinks(textView, Patterns.WEB_URL, "", null,
                (match, url) -> url.contains("://") ? url : "http://" + url);
    }

    @SuppressWarnings("deprecation")
    public static void setHtml(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
    }

    /**
     * The drawable, tinted with color.
     */
    public static Drawable vectorToDrawable(Resources resources, int id, int color) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable drawable = ResourcesCompat.getDrawable(resources, id, null).mutate();
        // Wrapping lets DrawableCompat apply the tint on platform versions without native drawable
        // tinting.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * The tinted drawable drawn into a bitmap, as a map marker icon.
     */
    public static BitmapDescriptor vectorToBitmap(Resources resources, int id, int color) {
        Drawable drawable = vectorToDrawable(resources, id, color);
        // A drawable with no intrinsic size reports -1; Math.max keeps the bitmap at least 1 x 1,
        // since createBitmap rejects zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds equal to the bitmap make the drawable fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
