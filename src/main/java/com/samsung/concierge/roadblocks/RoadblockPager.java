/*
 * A ViewPager that takes a RoadblockAdapter, opens on item 1, draws an optional dot indicator, and
 * registers a DefaultPageChangeListener that is given that indicator.
 */
package com.samsung.concierge.roadblocks;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class RoadblockPager extends ViewPager {

    public RoadblockPager(Context context) {
        super(context);
    }

    public RoadblockPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Item 1 is the first real page, and the dot count excludes the two end pages. For example,
     * getCount() of 5 gives 3 dots. A count below 2 gives a negative size, so no dots are drawn.
     * The listener is given the indicator even when it is null.
     */
    public void setAdapter(RoadblockAdapter adapter, RoadblockPageIndicator roadblockPageIndicator) {
        super.setAdapter(adapter);
        this.setCurrentItem(1);

        // the adapter holds one extra page at each end
        int pageSize = adapter.getCount() - 2;

        if (roadblockPageIndicator != null) {
            roadblockPageIndicator.setIndicator(pageSize);
        }

        DefaultPageChangeListener defaultPageChangeListener = new DefaultPageChangeListener(this);
        defaultPageChangeListener.setPagerIndicator(roadblockPageIndicator);

        this.addOnPageChangeListener(defaultPageChangeListener);
    }


    /**
     * Same setup with no dots; the page-change listener is still registered.
     */
    public void setAdapter(RoadblockAdapter adapter) {

        this.setAdapter(adapter, null);
    }
}
