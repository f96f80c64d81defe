/*
 * Shows reports in a RecyclerView and asks for the next page as the user nears the end of the
 * list. The scroll listener fires onLoadMore once, then sets a flag that blocks further requests
 * until setLoaded is called. While a page loads, addLoadingItem appends a null entry drawn as a
 * bare ProgressBar. removeLoadingItem takes it out again before the page is appended with
 * updateItems.
 */
package com.samsung.concierge.bugreport.viewstatus;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.models.VOC;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the user's reports, page by page. A null item is the loading row shown at the end while
 * the next page loads; scrolling near the end asks the listener for more.
 */
public class ViewStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    /**
     * Example: with 10 rows, a last visible index of 8 gives 8 + 2 = 10, which reaches the count
     * and triggers a load; index 7 gives 9 and does not.
     */
    private static final int VISIBLE_THRESHOLD = 2;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final Context mContext;
    private final ViewStatusContract.View mView;
    private final List<VOC> mItems = new ArrayList<>();
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoading;

    public ViewStatusAdapter(Context context, ViewStatusContract.View view, RecyclerView recyclerView) {
        mContext = context;
        mView = view;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast requires the list to use a LinearLayoutManager or a subclass of it.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                if (!mLoading && lastVisible + VISIBLE_THRESHOLD >= getItemCount()
                        && mOnLoadMoreListener != null) {
                    // Set before the call so that more scroll events during this load do not
                    // request the same page again; only setLoaded clears it.
                    mLoading = true;
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public void setLoaded() {
        mLoading = false;
    }

    public void addLoadingItem() {
        mItems.add(null);
        notifyItemInserted(mItems.size() - 1);
    }

    public void removeLoadingItem() {
        // The last null entry is the loading row; if none is present nothing changes.
        int last = mItems.lastIndexOf(null);
        if (last >= 0) {
            mItems.remove(last);
            notifyItemRemoved(last);
        }
    }

    /**
     * Appends a page of reports after those already shown.
     */
    public void updateItems(List<VOC> items) {
        // Items go after whatever is already in the list, so the loading row has to be removed
        // first or it would sit between the pages.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return new RecyclerView.ViewHolder(new ProgressBar(mContext)) { };
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_status, parent, false);
        return new VocViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VOC voc = mItems.get(position);
        // The loading row has no fields to fill.
        if (voc == null) {
            return;
        }
        VocViewHolder vocHolder = (VocViewHolder) holder;
        // A report with no question shows an empty title.
        vocHolder.title.setText(voc.getQuestion() != null ? voc.getQuestion().getTitle() : null);
        vocHolder.status.setText(voc.getStatus());
        vocHolder.date.setText(voc.getReportDate());
        // The click passes the report's feedback id to the view to open its detail.
        holder.itemView.setOnClickListener(v -> mView.showVocDetail(voc.getFeedbackId()));
    }

    static class VocViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView status;
        final TextView date;

        VocViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.voc_title);
            status = (TextView) itemView.findViewById(R.id.voc_status);
            date = (TextView) itemView.findViewById(R.id.voc_date);
        }
    }
}
