package com.samsung.concierge.adapters;

import android.support.v4.view.PagerAdapter;

/**
 * Base of the paged carousels (the tip pager's TipsDetailAdapter): a PagerAdapter whose pages the
 * subclass builds, counts and matches.
 */
public abstract class BasePageCarouselAdapter extends PagerAdapter {
}
