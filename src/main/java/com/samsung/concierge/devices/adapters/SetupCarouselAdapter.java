/*
 * Feeds a RecyclerView carousel of setup cards. updateItems fills the adapter's own list and
 * refreshes the view. onCreateViewHolder sizes each item from the width given at construction.
 * onBindViewHolder fills the title, description, viewed marker and background image, and sends
 * taps to the listener set through setOnItemClickListener. That listener is called without a null
 * check, so it must be set before any item is tapped.
 */
package com.samsung.concierge.devices.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.models.SetUpCard;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.views.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class SetupCarouselAdapter extends RecyclerView.Adapter<SetupCarouselAdapter.ViewHolder> {

    private Context mContext;
    private List<SetUpCard> mItems = new ArrayList<>();
    /**
     * Width that every item is sized from; onCreateViewHolder narrows it by 50 dp.
     */
    private int viewWidth;

    public interface SetupCarouselAdapterListener {
        public void onSetupCarouselClick(int position);
    }

    private SetupCarouselAdapterListener mOnItemClickListener;

    public SetupCarouselAdapter(Context context, int viewWidth) {
        mContext = context;
        this.viewWidth = viewWidth;
    }

    public void setOnItemClickListener(SetupCarouselAdapterListener l) {
        mOnItemClickListener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_setup_carousel_item, parent, false);
        // Item width is viewWidth minus the converted 50 dp; for example, with viewWidth 1080 and
        // a conversion result of 150 px, each item is 930 px wide.
        view.getLayoutParams().width = viewWidth - (int) UiUtils.convertDpToPixel(50, view.getContext());

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SetUpCard setupCard = mItems.get(position);

        // Null header and description fall back to empty text, so a recycled holder never keeps
        // the previous card's strings.
        if (setupCard.getSecondPageHeader() != null) {
            holder.titleTextView.setText(setupCard.getSecondPageHeader());
        } else {
            holder.titleTextView.setText("");
        }

        if (setupCard.short_description != null) {
            holder.descriptionTextView.setText(setupCard.short_description);
        } else {
            holder.descriptionTextView.setText("");
        }

        // GONE rather than INVISIBLE frees the marker's space on cards not yet viewed.
        if (setupCard.is_viewed) {
            holder.isViewedHolder.setVisibility(View.VISIBLE);
        } else {
            holder.isViewedHolder.setVisibility(View.GONE);
        }

        holder.backgroundImageView.load(setupCard.getImage(), R.drawable.bg_placeholder);
        // Each bind replaces the click listener with one that reports the position this card was
        // bound at.
        holder.itemView.setOnClickListener(view -> {
            mOnItemClickListener.onSetupCarouselClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void updateItems(List<SetUpCard> items) {
        // A null list keeps the current items but still triggers a refresh.
        if (items != null) {
            mItems.clear();
            for (SetUpCard setUpCard : items) {
                // The adapter stores each card's clone() result instead of the caller's instance.
                mItems.add((SetUpCard)setUpCard.clone());
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_bg)
        NetworkImageView backgroundImageView;

        @BindView(R.id.txt_title)
        TextView titleTextView;

        @BindView(R.id.txt_description)
        TextView descriptionTextView;

        @BindView(R.id.lyt_is_viewed)
        LinearLayout isViewedHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
