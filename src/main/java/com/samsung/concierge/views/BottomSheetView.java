/*
 * A frame that slides up into view on show() and vanishes on dismissSheet(). mShowing tracks that
 * state, so isSheetShowing() answers without reading the view's visibility.
 */
package com.samsung.concierge.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Sheet that holds a screen's content over the bottom of the window. It is hidden until show();
 * dismissSheet() hides it again and tells the listener.
 */
public class BottomSheetView extends FrameLayout {

    public interface OnDismissedListener {
        void onDismissed(BottomSheetView bottomSheetView);
    }

    private OnDismissedListener mOnDismissedListener;
    private boolean mShowing;

    public BottomSheetView(Context context) {
        super(context);
    }

    public BottomSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDismissedListener(OnDismissedListener listener) {
        mOnDismissedListener = listener;
    }

    public void show() {
        mShowing = true;
        setVisibility(VISIBLE);
        // Starting one full height below its place and animating to 0 slides it up. Before layout
        // the height is 0, so the sheet simply appears.
        setTranslationY(getHeight());
        animate().translationY(0).start();
    }

    public void dismissSheet() {
        // Dismissing a sheet that is not showing does nothing, so the listener hears once per
        // show.
        if (!mShowing) {
            return;
        }
        mShowing = false;
        setVisibility(GONE);
        if (mOnDismissedListener != null) {
            mOnDismissedListener.onDismissed(this);
        }
    }

    public boolean isSheetShowing() {
        return mShowing;
    }
}
