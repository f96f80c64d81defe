/*
 * Loads font files from assets and applies them to views. Loaded typefaces are cached by the hash
 * of their asset path. The setTypeface overloads find views by id inside a view, dialog or
 * activity, or take the views directly, and pass each to setViewTypeface.
 */
package com.samsung.concierge.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.text.style.TypefaceSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.views.CustomTypefaceSpan;

public class TypefaceUtil {

    private static final SparseArray<Typeface> sCache = new SparseArray<>();


    /**
     * Synchronized because the static cache is shared. Throws IllegalArgumentException when the
     * asset yields no typeface, and nothing is cached in that case.
     */
    public static synchronized Typeface get(Context context, String assetPath) {
        int cacheKey = assetPath.hashCode();
        Typeface customTypeface = sCache.get(cacheKey);
        if (customTypeface == null) {
            customTypeface = Typeface.createFromAsset(context.getAssets(), assetPath);

            if (customTypeface == null) {
                throw new IllegalArgumentException("Not a typeface path");
            }

            sCache.put(cacheKey, customTypeface);
        }

        return customTypeface;
    }

    public static void setTypeface(View root, String typefacePath, int... ids) {
        Typeface typeface = get(root.getContext(), typefacePath);

        for (int id : ids) {
            setViewTypeface(root.findViewById(id), typeface);
        }
    }

    public static void setTypeface(Dialog root, String typefacePath, int... ids) {
        Typeface typeface = get(root.getContext(), typefacePath);

        for (int id : ids) {
            setViewTypeface(root.findViewById(id), typeface);
        }
    }

    public static void setTypeface(Activity activity, String typefacePath, int... ids) {
        Typeface typeface = get(activity, typefacePath);

        for (int id : ids) {
            setViewTypeface(activity.findViewById(id), typeface);
        }
    }

    public static void setTypeface(Context context, String typefacePath, View... views) {
        Typeface typeface = get(context, typefacePath);

        for (View view : views) {
            setViewTypeface(view, typeface);
        }
    }

    /**
     * A null view, such as a failed findViewById, is skipped. A TextInputLayout uses its own
     * setTypeface, and any other view is cast to TextView, so a non-text view throws
     * ClassCastException.
     */
    private static void setViewTypeface(View view, Typeface typeface) throws ClassCastException {
        if (view != null) {
            if (view instanceof TextInputLayout) {
                ((TextInputLayout) view).setTypeface(typeface);
            } else {
                ((TextView) view).setTypeface(typeface);
            }
        }
    }

    /**
     * Creates the typeface from the fixed asset path on every call, without using sCache, and
     * wraps it in a CustomTypefaceSpan with an empty family name.
     */
    public static TypefaceSpan getTypeFaceSpan800(Context context){
        Typeface alatswasyFont = Typeface
                .createFromAsset(context.getAssets(), "fonts/SamsungOne-800" + ".ttf");
        return new CustomTypefaceSpan("", alatswasyFont);
    }
}
