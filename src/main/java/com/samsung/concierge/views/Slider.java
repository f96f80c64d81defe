/*
 * SeekBar subclass adding no behaviour; its constructors only pass through, so it can be built in
 * code or inflated from XML.
 */
package com.samsung.concierge.views;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

/**
 * Slide-to-redeem control: a SeekBar whose listener the redeem screens set.
 */
public class Slider extends AppCompatSeekBar {

    public Slider(Context context) {
        super(context);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Slider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
