package com.samsung.concierge.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.rewards.RewardsFragment;

/**
 * Scroll view that counts the user's scrolls and reports them as the privilege screen view when
 * the screen's view is destroyed.
 */
public class TrackableScrollView extends NestedScrollView implements RewardsFragment.TrackOnDestroyViewCallback {

    private int mNumberOfScrolls;
    private int mScrollYAtDown;

    public TrackableScrollView(Context context) {
        super(context);
    }

    public TrackableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScrollYAtDown = getScrollY();
                break;
            case MotionEvent.ACTION_UP:
                // A gesture counts once, and only when it moved the content.
                if (getScrollY() != mScrollYAtDown) {
                    mNumberOfScrolls++;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void trackDestroyView(ITracker trackable) {
        trackable.trackPrivilegeScreenViewed(mNumberOfScrolls);
        mNumberOfScrolls = 0;
    }
}
