/*
 * Shows CMS tips as cards in a carousel, sizing each card from the width given to the constructor.
 * Items come in through updateItems and are bound to title, description and image. A click passes
 * the row position to the listener set through setOnItemClickListener, which must be set before
 * any card is clicked.
 */
package com.samsung.concierge.devices.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.models.CmsTip;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.views.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to show a list of {@link CmsTip} in a carousel.
 */
public class FeaturedTipsAdapter extends RecyclerView.Adapter<FeaturedTipsAdapter.ViewHolder> {

    protected List<CmsTip> mItems = new ArrayList<>();
    private FeatureTipAdapterListener mOnItemClickListener;
    private Context mContext;
    /**
     * Width in pixels that the cards are sized from; onCreateViewHolder subtracts a 50dp margin
     * from it.
     */
    private int viewWidth;

    public FeaturedTipsAdapter(Context context, int viewWidth) {
        super();
        mContext = context;
        this.viewWidth = viewWidth;
    }

    public void setOnItemClickListener(FeatureTipAdapterListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resource = R.layout.layout_card_view;
        View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Example: with viewWidth 1080 and 50dp converting to 150 px, each card is 930 px wide.
        layoutParams.width = viewWidth - (int) UiUtils.convertDpToPixel(50, view.getContext());
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding is skipped when the list is empty, but the click listener is still set.
        if (!mItems.isEmpty()) {
            CmsTip cmsTip = mItems.get(position);
            // A null header or description is bound as empty text, so a recycled card doesn't keep
            // the previous tip's text.
            if (cmsTip.header != null) {
                holder.titleTextView.setText(cmsTip.header);
            } else {
                holder.titleTextView.setText("");
            }
            if (cmsTip.short_description != null) {
                holder.descriptionTextView.setText(cmsTip.short_description);
            } else {
                holder.descriptionTextView.setText("");
            }
            holder.backgroundImageView.load(cmsTip.getImage(), R.drawable.placeholder_device);
        }
        // Needs a listener set through setOnItemClickListener, or the click throws
        // NullPointerException.
        holder.itemView.setOnClickListener(view -> {
            mOnItemClickListener.onFeatureTipCarouselClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void updateItems(List<CmsTip> items) {
        // A null list keeps the current items, and the adapter is notified either way.
        if (items != null) {
            mItems.clear();
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.featuredTipImage)
        NetworkImageView backgroundImageView;

        @Nullable
        @BindView(R.id.textViewCarouselTitle)
        TextView titleTextView;

        @BindView(R.id.textViewCarouselContent)
        TextView descriptionTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface FeatureTipAdapterListener {
        void onFeatureTipCarouselClick(int position);
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the adapter without a
     * notify call.
     */
    public List<CmsTip> getItem() {
        return mItems;
    }
}
