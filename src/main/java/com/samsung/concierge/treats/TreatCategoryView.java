package com.samsung.concierge.treats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of treat categories inside the treats screen's scroll view. It does not scroll itself: it
 * measures to the full height of its rows so the enclosing scroll view scrolls the whole page.
 */
public class TreatCategoryView extends GridView {

    public TreatCategoryView(Context context) {
        super(context);
    }

    public TreatCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreatCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height lets the grid lay out every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
