/*
 * Supplies one CategoryFragment page per category to a view pager, titled by each category's
 * header. updateItems replaces the list with clones and notifies the pager. getItem first looks
 * for a fragment already registered under the tag that FragmentPagerAdapter gives its pages, and
 * creates one only when none is found. That tag uses the container id saved in startUpdate, so
 * startUpdate must run before getItem.
 */
package com.samsung.concierge.devices.tips;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.samsung.concierge.models.CmsCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

    private List<CmsCategory> items = new ArrayList<>();
    private final FragmentManager fragmentManager;
    private final String slug;
    /**
     * Saved in startUpdate; getItem needs its id to rebuild page tags.
     */
    private ViewGroup container;

    public CategoryPagerAdapter(FragmentManager fm, String slug) {
        super(fm);
        this.fragmentManager = fm;
        this.slug = slug;
    }

    @Override
    public Fragment getItem(int position) {
        // Not overridden here, so getItemId returns the position itself.
        long itemId = getItemId(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        CategoryFragment fragment = (CategoryFragment) fragmentManager.findFragmentByTag(name);
        if (fragment == null) {
            // The page position becomes the fragment's index, which its tracking reports
            // one-based.
            fragment = CategoryFragment.newInstance(items.get(position), slug, position);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        this.container = container;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getHeader();
    }

    public void updateItems(List<CmsCategory> items) {
        this.items.clear();
        for (CmsCategory item: items) {
            // The list stores clones rather than the caller's objects; clone() returns Object,
            // hence the cast.
            this.items.add((CmsCategory) item.clone());
        }
        notifyDataSetChanged();
    }

    private static String makeFragmentName(int viewId, long id) {
        // Matches FragmentPagerAdapter's own tag format, so the lookup finds fragments it attached
        // earlier, including ones restored after recreation.
        return "android:switcher:" + viewId + ":" + id;
    }
}
