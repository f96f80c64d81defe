/*
 * An image view that acts as a checkbox: its checked flag chooses which of two drawables is shown.
 * Every performClick flips the flag before normal click handling runs. The two-argument
 * constructor reads the initial state, both drawables and the auto-toggle flag from XML
 * attributes. The setters and toggle all go through updateView, which swaps the image and redraws.
 */
package com.samsung.concierge.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.samsung.concierge.R;

public class CheckBoxImageView extends AppCompatImageView implements Checkable {

    private boolean isChecked = false;
    /**
     * Read only in the attribute constructor, where it decides whether a forwarding click listener
     * is installed. Clicks toggle the state whatever its value.
     */
    private boolean isAutoToggle = true;

    private Drawable mCheckedDrawable;
    private Drawable mUncheckedDrawable;

    /**
     * Holds the caller's listener so the listener installed by the constructor can forward clicks
     * to it.
     */
    View.OnClickListener mOnClickListener;


    /**
     * This constructor reads no attributes and installs no internal listener.
     */
    public CheckBoxImageView(Context context) {
        super(context);
    }

    public CheckBoxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxImageView);

        try {
            isChecked = a.getBoolean(R.styleable.CheckBoxImageView_isChecked, false);
            mCheckedDrawable = a.getDrawable(R.styleable.CheckBoxImageView_checkedDrawable);
            mUncheckedDrawable = a.getDrawable(R.styleable.CheckBoxImageView_uncheckedDrawable);
            isAutoToggle = a.getBoolean(R.styleable.CheckBoxImageView_isAutoToggle, true);
        } finally {
            a.recycle();
        }

        // Applies the drawable for the state read from XML before any click can arrive.
        updateView();

        if (isAutoToggle) {
            // Registered on super so the view is clickable before any listener is set. The base
            // view's setOnClickListener also makes the view clickable.
            super.setOnClickListener(view -> {
                if (mOnClickListener != null) mOnClickListener.onClick(view);
            });
        }
    }

    /**
     * Unlike the two-argument form, this constructor reads no attributes. The view starts
     * unchecked, with no drawables and no forwarding listener.
     */
    public CheckBoxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateView() {
        if (isChecked) {
            // A missing drawable for the current state keeps the image already set instead of
            // clearing it.
            if (mCheckedDrawable != null) setImageDrawable(mCheckedDrawable);
        } else {
            if (mUncheckedDrawable != null) setImageDrawable(mUncheckedDrawable);
        }
        this.invalidate();
        this.requestLayout();
    }

    public void setCheckedDrawable(@DrawableRes int resId) {
        // Resource ID 0 counts as none and leaves the stored drawable unchanged.
        Drawable d = resId == 0 ? null : getResources().getDrawable(resId);
        if (d != null) setCheckedDrawable(d);
    }

    public void setUncheckedDrawable(@DrawableRes int resId) {
        Drawable d = resId == 0 ? null : getResources().getDrawable(resId);
        if (d != null) setUncheckedDrawable(d);
    }

    public void setCheckedDrawable(Drawable checkedDrawable) {
        this.mCheckedDrawable = checkedDrawable;
        updateView();
    }

    public void setUncheckedDrawable(Drawable uncheckedDrawable) {
        this.mUncheckedDrawable = uncheckedDrawable;
        updateView();
    }

    /**
     * Stores the listener and registers it on the base view, which also makes the view clickable.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        // Replacing the base listener drops the forwarding listener from the constructor. The
        // caller's listener is then invoked directly.
        super.setOnClickListener(onClickListener);
    }

    @Override
    public void setChecked(boolean b) {
        isChecked = b;
        updateView();
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means click listeners already see the new checked
        // state.
        toggle();
        return super.performClick();
    }
}
