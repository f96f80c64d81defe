/*
 * Shows a two-column grid of tip categories for a device, highlights the category passed in at
 * creation, and leaves for the tip detail screen when a cell or the close control is tapped.
 * newInstance packs the category, slug and device into arguments that onCreate unpacks.
 * onViewCreated subscribes the presenter, whose results come back through showTipsTricks into the
 * adapter, and onDestroyView unsubscribes it. setPresenter must be called before the view is
 * created, because onViewCreated uses the presenter without a null check.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.samsung.concierge.R;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.Device;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class QuickTipsFilterFragment extends Fragment implements QuickTipsFilterContract.View {

    private static final String TAG = QuickTipsFilterFragment.class.getSimpleName();
    private CmsCategoryAdapter mCategoryAdapter;
    private QuickTipsFilterContract.Presenter mPresenter;

    private CmsCategory mCmsCategory;
    private String mSlug;
    private Device mDevice;

    @BindView(R.id.quick_tips_title)
    TextView mQuickTipsTitle;

    @BindView(R.id.tips_tricks_recyclerview)
    RecyclerView mTipsTricksRecylerView;
    private List<CmsCategory> mCmsCategories;

    /**
     * Parcels.wrap lets the category and device travel in the Bundle as Parcelables; these three
     * keys must match the ones read back in onCreate.
     */
    public static QuickTipsFilterFragment newInstance(CmsCategory cmsCategory, String slug, Device device) {
        Bundle args = new Bundle();
        args.putParcelable("QuickTipsFilterActivity.cms_category",Parcels.wrap(cmsCategory));
        args.putString("QuickTipsFilterActivity.slug", slug);
        args.putParcelable("QuickTipsFilterActivity.device", Parcels.wrap(device));
        QuickTipsFilterFragment fragment = new QuickTipsFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created once per fragment rather than per view, so it already exists when
        // the presenter is subscribed in onViewCreated, before setAdapter runs.
        mCategoryAdapter = new CmsCategoryAdapter(getActivity());
        mCmsCategory = Parcels.unwrap(getArguments().getParcelable("QuickTipsFilterActivity.cms_category"));
        mSlug = getArguments().getString("QuickTipsFilterActivity.slug", null);
        mDevice = Parcels.unwrap(getArguments().getParcelable("QuickTipsFilterActivity.device"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root =  inflater.inflate(R.layout.fragment_quick_tips_filter, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts before the adapter is attached; results still reach it because
        // showTipsTricks feeds the adapter created in onCreate.
        mPresenter.subscribe();

        mTipsTricksRecylerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mTipsTricksRecylerView.setAdapter(mCategoryAdapter);
        // Example with spacing of 32 px and no edge: column 0 gets left 0 and right 16, column 1
        // gets left 16 and right 0, so cells are 32 px apart with no outer margin.
        int spanCount = 2; // 2 columns
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_16dp);
        boolean includeEdge = false;
        mTipsTricksRecylerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));


        // Stays empty when no device was passed, so the title still shows with the token replaced
        // by nothing.
        String deviceName = "";
        if(mDevice != null) {
            deviceName = mDevice.device.name.toUpperCase();
        }
        String quicktipsText = getResources().getString(R.string.settings_sub_item_my_device_quick_tips);
        // String.replace swaps every literal {1} token in the resource text, not just the first.
        String text = quicktipsText.replace("{1}", deviceName);

        mQuickTipsTitle.setText(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with subscribe in onViewCreated, so a load still running does not deliver into a
        // destroyed view.
        mPresenter.unsubscribe();
    }

    @OnClick void onHandleClose() {
        // Opens the detail for the category passed to newInstance, which is the one highlighted in
        // the grid.
        showQuickTipDetail(mCmsCategory);
    }

    @Override
    public void setPresenter(QuickTipsFilterContract.Presenter presenter) {
       mPresenter = presenter;
    }

    @Override
    public void showTipsTricks(List<CmsCategory> cmsCategories) {
        mCmsCategories = cmsCategories;
        mCategoryAdapter.updateItems(cmsCategories);
    }

    public class CmsCategoryAdapter extends RecyclerView.Adapter<CmsCategoryAdapter.ViewHolder> {

        private List<CmsCategory> mItems;
        private final Context mContext;

        public CmsCategoryAdapter(Context context) {
            mItems = new ArrayList<>();
            mContext = context;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // RecyclerView's default for this overload calls the two-argument onBindViewHolder, so
            // payload updates rebind the whole cell.
            super.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onBindViewHolder(CmsCategoryAdapter.ViewHolder holder, int position) {
            CmsCategory item = mItems.get(position);
            holder.itemView.setTag(item);
            holder.name.setText(item.getHeader());

            // Matching is by order value only. The row whose order equals the passed-in category's
            // order gets white text and the first drawable, and every other row gets black text
            // and the border drawable. Both branches set both values because recycled holders keep
            // the state of their last row.
            if(item.order == mCmsCategory.getOrder()){
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white));
                holder.backgroundPanel.setBackground(ContextCompat.getDrawable(mContext,R.drawable.quicktips_filter_rounded_background));
            }else{
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black));
                holder.backgroundPanel.setBackground(ContextCompat.getDrawable(mContext,R.drawable.quicktips_filter_border_rounded_background));
            }


            // DiskCacheStrategy.SOURCE caches the downloaded source data. The black color fills
            // the icon until the image arrives, and the image then cross-fades in.
            Glide.with(QuickTipsFilterFragment.this.getActivity())
                    .load(item.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.color.text_color_black)
                    .crossFade()
                    .into(holder.icon);
            // Each bind installs a fresh listener, replacing the one left over from the holder's
            // previous row. The listener reads the category back from the tag set above.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQuickTipDetail((CmsCategory)v.getTag());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public CmsCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_tips_filter_category_item_1, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }

        public void updateItems(List<CmsCategory> items) {
            // A null list leaves the grid empty. Otherwise the adapter keeps its own list of each
            // item's clone() result, so later adds or removes in the caller's list do not change
            // the grid until the next call.
            mItems.clear();
            if (items != null) {
                for (CmsCategory item : items) {
                    mItems.add((CmsCategory)item.clone());
                }
            }
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.icon)
            public ImageView icon;
            @BindView(R.id.name)
            public TextView name;

            @BindView(R.id.background_panel)
            RelativeLayout backgroundPanel;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

        }

    }

    /**
     * Offsets each cell by its adapter position. spanCount must equal the GridLayoutManager's
     * column count for the column math to line up with the layout.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spacing of 32 and two columns: column 0 gets left 32 and right 16,
                // and column 1 gets left 16 and right 32, so the outer margins and the gap between
                // cells are all 32. Integer division truncates when spacing is not a multiple of
                // spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Only rows after the first get a top offset, and only half the spacing; this
                // branch sets no bottom offset.
                if (position >= spanCount) {
                    outRect.top = spacing / 2; // item top
                }
            }
        }
    }

    private void showQuickTipDetail(CmsCategory cmsCategory) {
        // finish() does not detach the fragment at once, so getActivity() still returns the same
        // activity as the context for starting the detail screen.
        getActivity().finish();
        QuicktipsDetailActivity.start(getActivity(), cmsCategory,null);
    }
}
