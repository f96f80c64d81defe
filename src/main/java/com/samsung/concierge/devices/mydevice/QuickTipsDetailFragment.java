/*
 * Shows the tips of one CMS category as swipeable pages and opens on the tip whose slug matches
 * the one it was given. newInstance puts the category and slug into the argument bundle and gives
 * the caches and device to setters; onCreate reads the arguments back. onCreateView binds the
 * views, fills the pager through getTipFromCmsCache and wires the page listener and arrow clicks.
 * The page counter and the previous and next arrows follow the current page on first load and on
 * each page change, and tapping the header closes the host activity and reopens
 * QuickTipsFilterActivity with the same category, slug and device.
 */
package com.samsung.concierge.devices.mydevice;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.adapters.TipsDetailAdapter;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.CmsTip;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.TypefaceUtil;

import java.util.List;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuickTipsDetailFragment extends Fragment {
    private final static String TAG = QuickTipsFragment.class.getSimpleName();
    private static final String ARGUMENT_CMS_CATEGORY = "ARGUMENT_CMS_CATEGORY";
    private static final String ARGUMENT_SLUG = "ARGUMENT_SLUG";
    @BindView(R.id.tip_detail_pager)
    public ViewPager mTipDetailPager;
    @BindView(R.id.tip_pager_controls)
    public TextView mPagerControl;
    @BindView(R.id.tip_details_page_constraint)
    public ConstraintLayout mPageConstraint;
    @BindView(R.id.tip_details_page_next_image_view)
    public ImageView mNextImageView;
    @BindView(R.id.tip_details_page_prev_image_view)
    public ImageView mPrevImageView;
    @BindView(R.id.header_title_panel_layout)
    public LinearLayout mheaderTitlePanelLayout;
    private CmsCategory mCmsCategory;
    private ICmsCache mCmsCache;
    private IConciergeCache mConciergeCache;
    private long mStartTime;
    private TipsDetailAdapter detailAdapter;
    private String mSlug;
    private int mDefaultPosition;
    private Device mDevice;

    /**
     * The category travels in the arguments as a Parceler wrapper and is unwrapped in onCreate,
     * while the two caches and the device are stored straight into fields rather than the bundle.
     */
    public static QuickTipsDetailFragment newInstance(ICmsCache cmsCache, IConciergeCache conciergeCache, CmsCategory category, String slug, Device device) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARGUMENT_CMS_CATEGORY, Parcels.wrap(category));
        arguments.putString(ARGUMENT_SLUG, slug);
        QuickTipsDetailFragment quickTipsDetailFragment = new QuickTipsDetailFragment();
        quickTipsDetailFragment.setArguments(arguments);
        quickTipsDetailFragment.setCmsCache(cmsCache);
        quickTipsDetailFragment.setConciergeCache(conciergeCache);
        quickTipsDetailFragment.setDevice(device);
        return quickTipsDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on newInstance having set the arguments; a missing slug key yields null, which
        // matches no tip later, so the pager stays on its first page.
        mCmsCategory = Parcels.unwrap(getArguments().getParcelable(ARGUMENT_CMS_CATEGORY));
        mSlug = getArguments().getString(ARGUMENT_SLUG, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quick_tips_details, container, false);
        // Binding has to come before any @BindView field is used below, because those fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, root);

        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.tip_pager_controls);

        detailAdapter = new TipsDetailAdapter(getActivity());
        mTipDetailPager.setAdapter(detailAdapter);
        // Runs after setAdapter because the pager must already hold detailAdapter for the later
        // setCurrentItem call to move it.
        getTipFromCmsCache();

        mTipDetailPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mDefaultPosition == position) {
                }
                detailAdapter.getItem(position);
                // Positions are zero-based and the label is one-based, so position 2 in a category
                // of 5 tips reads "3 of 5".
                mPagerControl.setText(String.valueOf(position + 1) + " of " + String.valueOf(mCmsCategory.getTips().size()));

                // With 5 tips, position 0 takes the first branch, 4 takes the second and 1 to 3
                // take the third; a single tip at position 0 takes the first branch, so previous
                // is hidden and next is shown.
                if (position == 0) {
                    //first item on page, hide the previous image view
                    mPrevImageView.setVisibility(View.INVISIBLE);
                    mNextImageView.setVisibility(View.VISIBLE);
                } else if (position == mCmsCategory.getTips().size() - 1) {
                    //Last item on page, hide the next image view
                    mNextImageView.setVisibility(View.INVISIBLE);
                    mPrevImageView.setVisibility(View.VISIBLE);
                } else {
                    mPrevImageView.setVisibility(View.VISIBLE);
                    mNextImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager.setCurrentItem clamps an index past the last page to the last page, so a tap
        // on the last page stays there.
        mNextImageView.setOnClickListener(view -> {
            if (mTipDetailPager.getCurrentItem() < mCmsCategory.getTips().size()) {
                mTipDetailPager.setCurrentItem(mTipDetailPager.getCurrentItem() + 1);
            }
        });

        mPrevImageView.setOnClickListener(view -> {
            if (mTipDetailPager.getCurrentItem() > 0) {
                mTipDetailPager.setCurrentItem(mTipDetailPager.getCurrentItem() - 1);
            }
        });

        // finish() only schedules the activity's teardown, so getActivity() still returns a usable
        // Context for the start call that follows.
        mheaderTitlePanelLayout.setOnClickListener(view -> {
            getActivity().finish();
            QuickTipsFilterActivity.start(getActivity(), mCmsCategory, mSlug, mDevice);
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTime = System.currentTimeMillis();
    }

    private void setCmsCache(ICmsCache cmsCache) {
        mCmsCache = cmsCache;
    }

    private void setConciergeCache(IConciergeCache conciergeCache) {
        mConciergeCache = conciergeCache;
    }

    private void setDevice(Device device) {
        mDevice = device;
    }

    private void getTipFromCmsCache() {
        // Without a slug, the next arrow is made visible here because the subscriber below moves
        // no arrows unless a tip matches; a null slug matches nothing under equalsIgnoreCase.
        if (TextUtils.isEmpty(mSlug)) {
            mNextImageView.setVisibility(View.VISIBLE);
        }

        // Show all tips of the category, then jump to the one matching the slug
        Observable.just(mCmsCategory)
                .map(cmsCategory -> cmsCategory.getTips())
                .doOnNext(cmsTips -> showOnViewPager(cmsTips))
                .flatMap(cmsTips -> Observable.from(cmsTips))
                .firstOrDefault(null, cmsTip -> cmsTip.getSlug().equalsIgnoreCase(mSlug))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cmsTip -> {
                            // firstOrDefault emits null when no slug matched, so this guard leaves
                            // the pager on its first page; doOnNext already ran showOnViewPager,
                            // so the adapter holds the tips when getItemPosition looks this one
                            // up.
                            if (cmsTip != null) {
                                mDefaultPosition = detailAdapter.getItemPosition(cmsTip);
                                mTipDetailPager.setCurrentItem(mDefaultPosition);

                                // The first two branches each change only one arrow, so the other
                                // arrow keeps whatever visibility it already had.
                                if (detailAdapter.getItemPosition(cmsTip) == 0) {
                                    mPrevImageView.setVisibility(View.INVISIBLE);
                                } else if (detailAdapter.getItemPosition(cmsTip) == detailAdapter.getCount() - 1) {
                                    mNextImageView.setVisibility(View.INVISIBLE);
                                } else {
                                    mPrevImageView.setVisibility(View.VISIBLE);
                                    mNextImageView.setVisibility(View.VISIBLE);
                                }
                            }
                        },
                        throwable -> {
                            // Errors from any step of the chain, including showOnViewPager and the
                            // slug test, end up here and are only printed.
                            throwable.printStackTrace();
                        });
    }

    /**
     * A single tip hides the page-controls layout; otherwise the counter is reset to the first
     * page, for example "1 of 4", and the layout is shown.
     */
    final void showOnViewPager(List<CmsTip> cmsTips) {
        detailAdapter.updateData(cmsTips);
        if (cmsTips.size() == 1) {
            mPageConstraint.setVisibility(View.GONE);
        } else {
            mPagerControl.setText(String.valueOf(1) + " of " + String.valueOf(cmsTips.size()));
            mPageConstraint.setVisibility(View.VISIBLE);
        }
    }
}
