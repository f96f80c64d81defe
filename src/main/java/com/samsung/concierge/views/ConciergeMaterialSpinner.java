/*
 * A MaterialSpinner that can hide and restore its dropdown arrow by writing the superclass's
 * private arrowSize field through reflection. Each constructor looks up the field and records its
 * value at that moment. toggleArrowSize later writes back either that value or zero, then redraws.
 */
package com.samsung.concierge.views;

import android.content.Context;
import android.util.AttributeSet;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.lang.reflect.Field;

public class ConciergeMaterialSpinner extends MaterialSpinner {
    private Field mArrowSizeField;
    private float mOriginArrowSize;
    public ConciergeMaterialSpinner(Context context) {
        super(context);
        init();
    }

    public ConciergeMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConciergeMaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        try {
            // If the field is not found, mArrowSizeField stays null and toggleArrowSize does
            // nothing.
            mArrowSizeField = MaterialSpinner.class.getDeclaredField("arrowSize");
            mArrowSizeField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (mArrowSizeField != null) {
            try {
                // The size is read after the superclass constructor has finished, so it includes
                // any value set from attributes. It stays 0 if the read fails.
                mOriginArrowSize = mArrowSizeField.getFloat(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public void toggleArrowSize(boolean isShow) {
        if (mArrowSizeField != null) {
            try {
                mArrowSizeField.setFloat(this, isShow ? mOriginArrowSize : 0);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // The new arrow size only takes effect on the next draw, so the view is invalidated
            // after every write.
            invalidate();
        }
    }
}
