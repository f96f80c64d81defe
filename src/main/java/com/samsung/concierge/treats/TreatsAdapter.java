/*
 * RecyclerView adapter that shows a list of Deal objects as treat cards in one of three layouts
 * chosen by TreatsViewType. updateItems replaces the list, and onBindViewHolder fills each row
 * from its Deal and Merchant. Tapping a row records its position and posts a ShowTreatDetailsEvent
 * on the shared RxEventBus. notifyTreatRedeemed flags a matching deal as redeemed and refreshes
 * the list. The view type is fixed per adapter instance, so every row uses the same layout.
 */
package com.samsung.concierge.treats;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Merchant;
import com.samsung.concierge.treats.events.ShowTreatDetailsEvent;
import com.samsung.concierge.util.GLUtil;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.views.NetworkImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TreatsAdapter extends RecyclerView.Adapter<TreatsAdapter.ViewHolder> {

    private static final String TAG = TreatsAdapter.class.getSimpleName();
    /**
     * Filled only through updateItems, which stores each deal's clone() result rather than the
     * caller's list.
     */
    protected List<Deal> mItems = new ArrayList<>();
    protected TreatsAdapter.TreatsViewType mViewType;
    protected boolean mIsRedeemed = false;
    private long redeemedId = 0;
    /**
     * Adapter position of the last tapped row, read back through getCurrentPosition; it stays 0
     * until a tap is handled.
     */
    private int currentPosition = 0;

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type: CAROUSEL maps to 0, LISTING to 1 and SHORT_LISTING to
        // 2. onCreateViewHolder relies on these numbers.
        return this.mViewType == TreatsViewType.CAROUSEL ? 0
                : this.mViewType == TreatsViewType.LISTING ? 1
                : 2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0, the carousel layout, is the default, so any value other than 1 or 2 also gets
        // it.
        int resource = R.layout.list_item_treats_carousal;

        if (viewType == 1) {
            resource = R.layout.list_item_treats_listing;
        } else if (viewType == 2) {
            resource = R.layout.list_item_treats_listing_small;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);

        if (viewType == 0) {
            // Carousel cards are sized from the parent's current width minus the pixel value
            // UiUtils returns for 50dp, overriding the width set in the layout.
            view.getLayoutParams().width = parent.getWidth() - (int) UiUtils.convertDpToPixel(50, view.getContext());
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument.
        Deal item = this.mItems.get(holder.getAdapterPosition());
        Merchant merchant = item.getMerchant();
        // The merchant logo is a required view, so it always exists to supply a Context.
        Context context = holder.merchantLogo.getContext();

        // treatImage, redeemedLayout and limitedAvailability are bound optionally and can be null
        // in layouts without them.
        if (holder.treatImage != null) {
            holder.treatImage.load(item.getHeroPath(), R.drawable.vu_product_placeholder);
        }

        String merchant_logo_path = merchant.getLogoPath();
        holder.merchantLogo.load(merchant_logo_path, R.drawable.ic_store_images);

        if (holder.redeemedLayout != null) {
            holder.redeemedLayout.setVisibility(item.getHasRedeemedStatus() ? View.VISIBLE : View.GONE);
        }

        holder.merchantName.setText(merchant.getName());
        holder.treatTitle.setText(item.getTitleText());
        Long expiration = item.getExpiration();
        final Calendar c = Calendar.getInstance();
        // Expiration is in seconds and is scaled to milliseconds. It is unboxed here, so it must
        // not be null.
        c.setTimeInMillis(expiration * 1000);
        final String validTilDate = getEnglishDate(c, true);
        // Produces "<redeem_by text> <date>  •  ", with the bullet separating it from the view
        // count.
        final String validDate = context.getText(R.string.redeem_by) + " " + validTilDate + "  \u2022  ";
        holder.validTill.setText(validDate);
        holder.viewCount.setText(GLUtil.getViewCountText(context, item));
        if (holder.limitedAvailability != null) {

        }

        // The Deal is stored as the row's tag so the click listener reads the row's current deal
        // when tapped.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener((View v) -> {
            // The position is recorded and the event posted only while the bus has observers;
            // otherwise the tap does nothing.
            if (RxEventBus.sAppBusSimple.hasObervables()) {
                currentPosition = holder.getAdapterPosition();
                RxEventBus.sAppBusSimple.post(new ShowTreatDetailsEvent((Deal) v.getTag()));
            }
        });
    }

    public TreatsAdapter(TreatsViewType viewType) {
        this.mViewType = viewType;
    }

    public TreatsAdapter() {
        this(TreatsViewType.CAROUSEL);
    }

    /**
     * Scans by id and marks only the first matching deal. The full notifyDataSetChanged afterwards
     * runs whether or not a match was found.
     */
    public void notifyTreatRedeemed(Deal treat) {
        int i = 0;

        for (Deal deal : this.mItems) {
            if (deal.getId() != treat.getId()) {
                i++;
            } else {
                mIsRedeemed = true;
                redeemedId = treat.getId();
                deal.setHasRedeemed(true);
                notifyItemChanged(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null list simply empties the adapter. The redeemed flag is reset with each new list.
     */
    public void updateItems(List<Deal> items) {
        this.mIsRedeemed = false;
        this.mItems.clear();
        if (items != null) {
            for (Deal item : items) {
                this.mItems.add((Deal) item.clone());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Month names come from Locale.US regardless of device locale. With isShowYear true, day 5 of
     * March gives "5 March" plus the year; false gives "March 5". Any exception yields an empty
     * string.
     */
    private static String getEnglishDate(Calendar activityDate, boolean isShowYear) {
        String displayString = "";
        try {
            int year = activityDate.get(Calendar.YEAR);
            int day = activityDate.get(Calendar.DAY_OF_MONTH);
            String monthStr = activityDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);

            if (isShowYear)
                displayString = day + " " + monthStr + " " + year;
            else
                displayString = monthStr + " " + day;
        } catch (Exception e) {
            Log.e(TAG, "Couldn't format Date: " + e);
        }
        return displayString;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Selects both the row layout and the view type number used by the adapter.
     */
    public enum TreatsViewType {
        CAROUSEL,
        LISTING,
        SHORT_LISTING
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated binding. Optional ones may
     * stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vUserRedeemed) ConstraintLayout redeemedLayout;
        @BindView(R.id.treat_image) NetworkImageView treatImage;
        @BindView(R.id.treat_merchant_name) TextView merchantName;
        @BindView(R.id.treat_merchant_logo) NetworkImageView merchantLogo;
        @BindView(R.id.treat_title) TextView treatTitle;
        @BindView(R.id.valid_till) TextView validTill;
        @BindView(R.id.view_count) TextView viewCount;
        @BindView(R.id.limited_availability) TextView limitedAvailability;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
