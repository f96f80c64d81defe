/*
 * Shows one category's tips in a vertical list and scrolls to the tip whose slug matches the
 * requested one. It sends a one-time content-viewed event when the end of the list comes into
 * view, and reloads GIF rows depending on which row is most visible. newInstance packs the
 * category, slug and page index into arguments; onCreate unpacks them and builds the adapter;
 * onCreateView binds the list and fills it. One scroll listener drives both the tracking and the
 * GIF handling, and previousGifIndex carries the last GIF row from one idle scroll to the next.
 */
package com.samsung.concierge.devices.tips;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.CmsTip;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.views.NetworkImageView;

import java.util.List;

import org.parceler.Parcels;

public class CategoryFragment extends Fragment {

    /**
     * Assigned by the binding in onCreateView through ButterKnife.bind, so it is null before the
     * view exists.
     */
    @BindView(R.id.rv_category)
    public RecyclerView tipsRecyclerView;

    private CmsCategory category;
    private TipsAdapter tipsAdapter;
    private ITracker mTracker;
    private String slug;
    private int index;
    /**
     * Set when the end-of-list event is sent, which limits that event to once per fragment
     * instance.
     */
    private boolean contentViewedTracked = false;

    /**
     * Adapter position of the last GIF row chosen as most visible, or null until one is seen; that
     * row is reloaded with play false once another row wins.
     */
    private Integer previousGifIndex = null;

    /**
     * Stores everything in the arguments bundle, which the framework keeps when it recreates the
     * fragment; the category goes through Parceler so it can be stored there.
     */
    public static CategoryFragment newInstance(CmsCategory cmsCategory, String slug, int index) {
        Bundle args = new Bundle();
        args.putParcelable("category", Parcels.wrap(cmsCategory));
        args.putString("slug", slug);
        args.putInt("index", index);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments written by newInstance; without them getArguments() is null.
        category = Parcels.unwrap(getArguments().getParcelable("category"));
        slug = getArguments().getString("slug");
        index = getArguments().getInt("index");
        mTracker = ActivityUtils.getTracker(this);

        // The adapter is built once, before any view exists, so onCreateView only attaches and
        // refills it.
        tipsAdapter = new TipsAdapter(getActivity(), mTracker);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(2130968660, container, false);
        ButterKnife.bind(this, root);

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        tipsRecyclerView.setLayoutManager(mLayoutManager);
        tipsRecyclerView.setAdapter(tipsAdapter);

        final List<CmsTip> items = category.getTips();
        tipsAdapter.updateItems(category.getTips());

        // Scrolls to the first tip whose slug matches, ignoring case. For example, slug "wifi"
        // with tips battery, WiFi, camera scrolls to position 1; with no match the list stays at
        // the top.
        if (!TextUtils.isEmpty(slug) && !items.isEmpty()) {
            int currentItem = 0;
            for(CmsTip item: items) {
                if (item.getSlug().equalsIgnoreCase(slug)) {
                    tipsRecyclerView.scrollToPosition(currentItem);
                    break;
                }
                ++currentItem;
            }
        }
        tipsRecyclerView.addOnScrollListener(mScrollListener);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Row 0 is the one shown first, so a GIF there is recorded as previous; the first idle
        // scroll that picks another row then reloads it with play false.
        if (tipsAdapter.getItemCount() > 0 && tipsAdapter.isGifImage(0)) {
            previousGifIndex = 0;
        }
    }

    RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The end-of-list test adds the first visible position to the count of attached
            // children. For example, 10 tips with first visible 7 and 3 children gives 7+3=10 >=
            // 10, so the event fires.
            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

            if (pastVisibleItems + visibleItemCount >= totalItemCount) {
                // isAdded skips callbacks that arrive after the fragment is detached; the flag
                // keeps the event to one.
                if (isAdded() && mTracker != null && !contentViewedTracked) {
                    contentViewedTracked = true;
                    // The page index is sent one-based, together with every tip id joined into one
                    // string.
                    mTracker.trackTipsContentViewed(index + 1, category.getName(), getTipsIds());
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // GIF selection runs only when scrolling settles, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                handleGifAnimation();
            }
        }
    };

    /**
     * Adds the separator only once the buffer holds text: ids 4, 9, 12 give "4, 9, 12", and no
     * tips give "".
     */
    private String getTipsIds() {
        StringBuilder buffer = new StringBuilder();
        for (CmsTip tip: category.getTips()) {
            if (buffer.length() != 0) {
                buffer.append(", ");
            }
            buffer.append(tip.getId());
        }
        return buffer.toString();
    }

    /**
     * Created in onCreateView; handleGifAnimation returns early while it is still null.
     */
    LinearLayoutManager mLayoutManager;

    private void handleGifAnimation() {

        if (mLayoutManager == null) {
            return;
        }

        // Compares only the first visible row and the one after it, by how many pixels of each are
        // visible on screen.
        int firstItemIndex = mLayoutManager.findFirstVisibleItemPosition();
        int secondItemIndex = firstItemIndex + 1;

        int firstItemHeight = 0;
        int secondItemHeight = 0;
        // No laid-out view exists at position -1 (empty list) or past the last row, so that row's
        // height stays 0.
        View firstView = mLayoutManager.findViewByPosition(firstItemIndex);
        if (firstView != null) {
            Rect finalBounds1 = new Rect();
            firstView.getGlobalVisibleRect(finalBounds1);
            firstItemHeight = finalBounds1.height();
        }

        View secondView = mLayoutManager.findViewByPosition(secondItemIndex);
        if (secondView != null) {
            Rect finalBounds2 = new Rect();
            secondView.getGlobalVisibleRect(finalBounds2);
            secondItemHeight = finalBounds2.height();
        }

        // Ties go to the second row: visible heights 300 and 300 pick firstItemIndex+1, while 301
        // and 300 pick the first row.
        int mostVisibleItemIntex = (firstItemHeight > secondItemHeight) ? firstItemIndex : secondItemIndex;

        // A non-GIF winner gets no play call, but the previous GIF row is still reloaded below.
        if (tipsAdapter.isGifImage(mostVisibleItemIntex)) {
            updateGifFrame(mostVisibleItemIntex, true);
        }

        if (previousGifIndex != null && mostVisibleItemIntex != previousGifIndex) {
            updateGifFrame(previousGifIndex, false);
        }

        // Moves only to GIF rows, so after a non-GIF winner later idle scrolls keep reloading the
        // old GIF row with play false until another GIF row wins.
        if (tipsAdapter.isGifImage(mostVisibleItemIntex)) {
            previousGifIndex = mostVisibleItemIntex;
        }
    }

    /**
     * Does nothing if the position has no bound view holder or the holder has no tip image. The
     * two branches differ only by the extra true argument.
     */
    private void updateGifFrame(int itemPosition, boolean play) {
        // Looks the row up by adapter position; rows that were scrolled off and recycled have no
        // holder here.
        RecyclerView.ViewHolder viewHolder = tipsRecyclerView.findViewHolderForAdapterPosition(itemPosition);

        if (viewHolder != null) {
            NetworkImageView imageView = (NetworkImageView) (viewHolder.itemView).findViewById(R.id.iv_tips_item_image);
            if (imageView != null) {
                // The image comes from the adapter item at the same position, so the position must
                // match the adapter's current contents.
                CmsTip tip = tipsAdapter.getItem(itemPosition);
                if (play) {
                    imageView.load(tip.getImage(), 2131623955);
                } else {
                    imageView.load(tip.getImage(), 2131623955, true);
                }
            }
        }
    }
}
