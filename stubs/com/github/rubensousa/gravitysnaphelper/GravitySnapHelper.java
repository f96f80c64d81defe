package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for GravitySnapHelper (library not served): with Gravity.START (or TOP) a fling or
 * scroll settles with an item at the list's start edge; other gravities snap to the centre as
 * LinearSnapHelper does.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int mGravity;

    public GravitySnapHelper(int gravity) {
        mGravity = gravity;
    }

    private boolean snapsToStart() {
        return mGravity == Gravity.START || mGravity == Gravity.TOP || mGravity == Gravity.LEFT;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (!snapsToStart()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = layoutManager.getDecoratedLeft(targetView) - layoutManager.getPaddingLeft();
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = layoutManager.getDecoratedTop(targetView) - layoutManager.getPaddingTop();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!snapsToStart() || !(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        int first = linear.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION
                || linear.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            return null;
        }
        View child = layoutManager.findViewByPosition(first);
        boolean horizontal = layoutManager.canScrollHorizontally();
        int end = horizontal ? layoutManager.getDecoratedRight(child) : layoutManager.getDecoratedBottom(child);
        int size = horizontal ? layoutManager.getDecoratedMeasuredWidth(child) : layoutManager.getDecoratedMeasuredHeight(child);
        // More than half of the first item showing: snap back to it, else on to the next one.
        return end >= size / 2 ? child : layoutManager.findViewByPosition(first + 1);
    }
}
