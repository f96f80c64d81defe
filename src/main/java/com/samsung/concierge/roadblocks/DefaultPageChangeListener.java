/*
 * Keeps a looping ViewPager and its dot indicator in step. When a selection lands on an edge page,
 * onPageSelected highlights the dot of the matching real page. It then schedules a jump to that
 * page, without animation, one second later on the main thread. Each new selection cancels any
 * pending jump, so the subscription field holds at most one live timer. Dot updates are skipped
 * until setPagerIndicator is called.
 */
package com.samsung.concierge.roadblocks;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * {@link ViewPager.OnPageChangeListener} listener used to add infinite swiping.
 */
public class DefaultPageChangeListener implements ViewPager.OnPageChangeListener {

    private ViewPager viewpager;
    private RoadblockPageIndicator pagerIndicator;
    private Subscription subscription;

    public DefaultPageChangeListener(ViewPager viewpager) {
        this.viewpager = viewpager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // Cancels a jump scheduled by an earlier selection, so a stale timer cannot move the pager
        // after the user has moved on.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        PagerAdapter pagerAdapter = viewpager.getAdapter();
        // the adapter holds one extra page at each end
        final int dataSetSize = pagerAdapter.getCount() - 2;

        // should make infinite swipe smooth
        int pageNumber = position == 0 ? dataSetSize : (position == dataSetSize + 1 ? 1 : position);
        // With 3 real pages (count 5), position 2 lights dot 1. Position 4 maps to page 1, lights
        // dot 0 and jumps to 1, and position 0 maps to page 3, lights dot 2 and jumps to 3.
        if (position >= 1 && position <= dataSetSize) {
            setPageSelection(position - 1);
        }
        if (position != pageNumber) {

            final int finalPageNumber = pageNumber;
            setPageSelection(finalPageNumber - 1);
            subscription = Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                        viewpager.setCurrentItem(finalPageNumber, false);
                    });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Takes a zero-based dot index and gives the selected oval to that child and the plain oval to
     * all others; an index outside the children leaves every dot plain.
     */
    private void setPageSelection(int position) {

        if (pagerIndicator != null) {
            int count = pagerIndicator.getChildCount();
            for (int i = 0; i < count; i++) {
                ImageView dotNext = (ImageView) pagerIndicator.getChildAt(i);
                if (position == i) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        dotNext.setBackground(pagerIndicator.getGdOvalSelected());
                    } else {
                        dotNext.setBackgroundDrawable(pagerIndicator.getGdOvalSelected());
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        dotNext.setBackground(pagerIndicator.getGdOval());
                    } else {
                        dotNext.setBackgroundDrawable(pagerIndicator.getGdOval());
                    }
                }
            }
        }
    }

    /**
     * Sets page indicator used for update position selection.
     */
    public void setPagerIndicator(RoadblockPageIndicator pagerIndicator) {
        this.pagerIndicator = pagerIndicator;
    }

}
