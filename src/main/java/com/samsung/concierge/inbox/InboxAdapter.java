/*
 * Shows a list of inbox messages in a RecyclerView, one inflated inbox_item row per message.
 * updateItems replaces the held list and redraws every row, while removeItem drops a single row
 * and shifts the ones after it. Each bind fills the row's title, body, formatted time and image,
 * shows the unviewed marker only for unread messages, and sets a click that hands the message to
 * the inbox view and hides the marker.
 */
package com.samsung.concierge.inbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.samsung.concierge.R;
import com.samsung.concierge.inbox.domain.model.InboxMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"WeakerAccess", "unused"})
public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder> {

    // Backing list for all positions; updateItems fills it with the clone() result of each given
    // message, not the given objects.
    private List<InboxMessage> mItems = new ArrayList<>();
    // Receives the message of any clicked row.
    private InboxContract.View mInboxView;


    public InboxAdapter(InboxContract.View inboxView) {
        mInboxView = inboxView;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View messageView = inflater.inflate(R.layout.inbox_item, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(messageView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final InboxMessage item = mItems.get(position);

        // Rows are reused, so both states of the marker must be set on every bind, never just the
        // visible one.
        holder.viewed.setVisibility(item.isViewed() ? View.GONE : View.VISIBLE);

        holder.title.setText(item.getTitle());
        holder.body.setText(item.getBody());

        // Pattern yields day/month/year, then the 12-hour clock (hh) and an AM/PM marker; the US
        // locale keeps that marker in English whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy' 'hh:mm a", Locale.US);
        holder.date.setText(sdf.format(item.getTimeStamp()));

        // The placeholder drawable shows until the image from the message URL arrives, then
        // cross-fades into the row image.
        Glide.with(holder.itemView.getContext())
                .load(item.getImageUrl())
                .placeholder(R.drawable.bg_random)
                .crossFade()
                .into(holder.image);

        // Tags the row with its message so code holding only the view can reach the item.
        holder.itemView.setTag(item);

        // The listener captures this bind's item; the marker is hidden on this row view only,
        // without touching the message's viewed flag.
        holder.itemView.setOnClickListener(view -> {
            mInboxView.showMessageDetailUi(item);
            holder.viewed.setVisibility(View.GONE);
        });
    }

    public void updateItems(List<InboxMessage> items) {
        // A null list leaves the adapter empty rather than keeping the old items.
        mItems.clear();
        if (items != null) {
            for (InboxMessage item : items) {
                mItems.add((InboxMessage) item.clone());
            }
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Position must be within 0 to size minus one, or List.remove throws.
        mItems.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from position onward so they pick up their new positions; e.g. removing
        // index 2 of 5 leaves 4 items and passes start 2, count 4.
        notifyItemRangeChanged(position, mItems.size());
    }

    public InboxMessage getItem(int position) {
        return mItems.get(position);
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private so the generated ViewBinding class can assign these fields when
         * ButterKnife.bind runs.
         */
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.body) TextView body;
        @BindView(R.id.viewed) ImageView viewed;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
