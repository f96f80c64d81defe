/*
 * Base for RecyclerView card lists of privilege offers, where each card shows a background image,
 * a title, an optional category tag and up to two call-to-action buttons with icons.
 * onCreateViewHolder inflates one fixed card layout for every view type, and the holder looks up
 * its views and applies typefaces once. Subclasses supply the binding and the item count, and fill
 * a holder through the protected setters and loadImage. Each setter shows its views when given
 * non-empty text and hides them otherwise, so a recycled card keeps no stale text visible.
 */
package com.samsung.concierge.adapters;

import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.samsung.concierge.R;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.views.NetworkImageView;

public abstract class BasePrivelegeCardAdapter extends RecyclerView.Adapter<BasePrivelegeCardAdapter.BasePrivelegeViewHolder> {

    public static class BasePrivelegeViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView backgroundImageView;
        public Button callToActionButton1, callToActionButton2;
        public ImageView callToActionIcon1, callToActionIcon2;
        TextView titleTextView, categoryTagTextView;
        ConstraintLayout categoryTagPanel;
        /**
         * Glide target that loadImage clears before a new load; nothing in this class assigns it.
         */
        Target mTarget;

        public BasePrivelegeViewHolder(View itemView) {
            super(itemView);
            backgroundImageView = (NetworkImageView) itemView.findViewById(R.id.iv_backgorund_image);
            callToActionButton1 = (Button) itemView.findViewById(R.id.btn_offer_action_1);
            callToActionButton2 = (Button) itemView.findViewById(R.id.btn_offer_action_2);
            callToActionIcon1 = (ImageView) itemView.findViewById(R.id.btn_offer_action_icon_1);
            callToActionIcon2 = (ImageView) itemView.findViewById(R.id.btn_offer_action_icon_2);
            titleTextView = (TextView) itemView.findViewById(R.id.tv_offer_title);
            categoryTagTextView = (TextView) itemView.findViewById(R.id.tv_category_tag);
            categoryTagPanel = (ConstraintLayout) itemView.findViewById(R.id.panel_category_tag);

            // Typefaces are set once per holder rather than per bind, because the views are reused
            // across items.
            TypefaceUtil.setTypeface(itemView, "fonts/SamsungOne-800.ttf",R.id.tv_offer_title, R.id.tv_category_tag);
            TypefaceUtil.setTypeface(itemView, "fonts/SamsungSharpSans-Bold.ttf", R.id.btn_offer_action_1, R.id.btn_offer_action_2);
        }
    }

    @Override
    public BasePrivelegeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_privelege_square_card, parent, false);
        CardView cardView = (CardView) v.findViewById(R.id.cv_card_privelege);
        // Above API 21 the card keeps compat padding, leaving room for its shadow; on 21 and below
        // the elevation is set to 0, so no shadow is drawn.
        if (Build.VERSION.SDK_INT > 21) {
            cardView.setUseCompatPadding(true);
        } else {
            cardView.setCardElevation(0f);
        }
        return new BasePrivelegeViewHolder(v);
    }

    /**
     * Cancels any pending request on the holder's stored target so an earlier image cannot land on
     * a recycled card. It then hands the url and the gradient drawable to the image view's own
     * load.
     */
    protected void loadImage(BasePrivelegeViewHolder holder, String url) {
        if (holder.mTarget != null) {
            Glide.clear(holder.mTarget);
        }
        holder.backgroundImageView.load(url, R.drawable.gradient_main_privelege);
    }

    protected void setTitleText(BasePrivelegeViewHolder holder, String text) {
        if (!TextUtils.isEmpty(text)) {
            holder.titleTextView.setText(text);
            holder.titleTextView.setVisibility(View.VISIBLE);
        } else {
            holder.titleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole panel rather than just the text, so the tag's background goes with it.
     */
    protected void setCategoryTagText(BasePrivelegeViewHolder holder, String text) {
        if (!TextUtils.isEmpty(text)) {
            holder.categoryTagTextView.setText(text);
            holder.categoryTagPanel.setVisibility(View.VISIBLE);
        } else {
            holder.categoryTagPanel.setVisibility(View.GONE);
        }
    }

    protected void setCTAButton1Text(BasePrivelegeViewHolder holder, String text) {
        if (!TextUtils.isEmpty(text)) {
            holder.callToActionButton1.setText(text);
            holder.callToActionButton1.setVisibility(View.VISIBLE);
            holder.callToActionIcon1.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the card layout does not
            // shift when a card has fewer actions.
            holder.callToActionButton1.setVisibility(View.INVISIBLE);
            holder.callToActionIcon1.setVisibility(View.INVISIBLE);
        }
    }

    protected void setCTAButton2Text(BasePrivelegeViewHolder holder, String text) {
        if (!TextUtils.isEmpty(text)) {
            holder.callToActionButton2.setText(text);
            holder.callToActionButton2.setVisibility(View.VISIBLE);
            holder.callToActionIcon2.setVisibility(View.VISIBLE);
        } else {
            holder.callToActionButton2.setVisibility(View.INVISIBLE);
            holder.callToActionIcon2.setVisibility(View.INVISIBLE);
        }
    }
}
