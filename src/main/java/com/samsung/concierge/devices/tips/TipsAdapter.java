/*
 * Backs a RecyclerView list of tips and turns each CmsTip into a row with an image, a title, an
 * HTML message and an optional call-to-action button. updateItems replaces the list with clones of
 * the given tips and redraws it. onBindViewHolder reads the tip at the position, wires a video
 * dialog to the overlay and a CmsCallToActionController to the button, and reports the button's
 * URL and package to the tracker. The activity is held weakly, and binding is skipped once it is
 * gone.
 */
package com.samsung.concierge.devices.tips;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.actions.IAction;
import com.samsung.concierge.controllers.CmsCallToActionController;
import com.samsung.concierge.dialogs.YouTubeDialogFragment;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.CmsTip;
import com.samsung.concierge.util.PackageUtil;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.views.HtmlHttpImageGetter;
import com.samsung.concierge.views.HtmlTagHandler;
import com.samsung.concierge.views.NetworkImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TipsAdapter
extends RecyclerView.Adapter<TipsAdapter.ViewHolder> {

    /**
     * The adapter's own list of tips, filled only by updateItems.
     */
    private List<CmsTip> items = new ArrayList<>();

    /**
     * Weak so that the adapter does not keep the activity alive; every bind reads it again.
     */
    WeakReference<Activity> weakActivity;
    ITracker mTracker;

    public TipsAdapter(Activity activity, ITracker tracker) {
        weakActivity = new WeakReference<>(activity);
        mTracker = tracker;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.tips_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Context context = weakActivity.get();
        if (context == null) {
            return;
        }
        final CmsTip item = items.get(position);
        final int glideImageResId = R.drawable.loading_bg_square;

        // GIF images are loaded with the extra third argument, except at position 0, which always
        // uses the two-argument load.
        if (isGifImage(position) && position != 0) {
            holder.imageView.load(item.getImage(), glideImageResId, true);
        } else {
            holder.imageView.load(item.getImage(), glideImageResId);
        }

        // A tap disables the overlay, opens the YouTube dialog for this tip, and enables it again
        // 300 ms later, so a second tap inside that window opens no second dialog. The listener is
        // set on every row, but the overlay is only visible when the tip has a "youtube" action.
        holder.overlayView.setOnClickListener(v -> {
            if (v.isEnabled()) {
                v.setEnabled(false);
                YouTubeDialogFragment youTubeDialogFragment = YouTubeDialogFragment.newInstance(item);
                youTubeDialogFragment.show(weakActivity.get().getFragmentManager(), "YouTube");
                v.getHandler().postDelayed(() -> v.setEnabled(true), 300);
            }
        });

        boolean shouldShowOverlay = CmsTip.hasAction(item, "youtube");

        // The image is drawn at half opacity when an overlay covers it, and at full opacity
        // otherwise.
        float alpha = shouldShowOverlay ? 0.5f : 1.0f;
        holder.imageView.setAlpha(alpha);

        holder.titleTextView.setText(item.header);

        // From Android N, the overload of Html.fromHtml that takes flags is used, where 0 is
        // legacy mode. Below N, the older overload without flags is used with the same image
        // getter and tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.messageTextView.setText(Html.fromHtml(item.message,
                    0,
                    new HtmlHttpImageGetter(holder.messageTextView),
                    new HtmlTagHandler()));
        } else {
            holder.messageTextView.setText(Html.fromHtml(item.message,
                    new HtmlHttpImageGetter(holder.messageTextView),
                    new HtmlTagHandler()));
        }

        // Links are added after the HTML text is set, and LinkMovementMethod makes them tappable.
        UiUtils.addWebLinks(holder.messageTextView);
        holder.messageTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // A tip with an action package always shows the button. If that app is installed and
        // enabled and its package text is not null, the button shows that text, or the "open"
        // string when the text is empty. Otherwise it shows the action text or the "download"
        // string. Example: a package that is not installed plus an empty action text gives the
        // download string. A tip without a package shows the button only when both the action URL
        // and the action text are set.
        boolean isDeeplinkToAppCard = !TextUtils.isEmpty(item.getAction_package());
        if (isDeeplinkToAppCard) {
            holder.ctaButton.setVisibility(View.VISIBLE);
            if (PackageUtil.isPackageInstalled(context,item.getAction_package()) && PackageUtil.isAppEnabled(context,item.getAction_package())
                    && item.getTextForActionPackage() != null) {
                holder.ctaButton.setText(!TextUtils.isEmpty(item.getTextForActionPackage()) ? item.getTextForActionPackage() :
                        context.getString(R.string.open));
            } else {
                holder.ctaButton.setText(!TextUtils.isEmpty(item.getAction_text()) ?
                        item.getAction_text() : context.getString(R.string.download));
            }
        } else if (TextUtils.isEmpty(item.getAction_url()) || TextUtils.isEmpty(item.getAction_text())) {
            holder.ctaButton.setVisibility(View.GONE);
        } else {
            holder.ctaButton.setVisibility(View.VISIBLE);
            holder.ctaButton.setText(item.getAction_text());
        }
        // Each click builds a new controller from the tip's URL, package and text, runs the action
        // it creates, and then tracks the URL and package.
        holder.ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CmsCallToActionController callToActionController =
                        new CmsCallToActionController(context, item.getAction_url(), item.getAction_package(), item.getAction_text());
                IAction action = callToActionController.createAction();
                action.execute();
                mTracker.trackTipsActionUrl(item.getAction_url(), item.getAction_package());
            }
        });

        // INVISIBLE keeps the overlay's space in the layout, which GONE would not.
        holder.overlayView.setVisibility(shouldShowOverlay ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clearing first means each call replaces the list instead of appending to it. Each tip is
     * stored as a clone rather than as the caller's object, and notifyDataSetChanged redraws every
     * row.
     */
    public void updateItems(List<CmsTip> items) {
        this.items.clear();
        for (CmsTip item : items) {
            this.items.add((CmsTip) item.clone());
        }
        notifyDataSetChanged();
    }

    public CmsTip getItem(int position) {
        return items.get(position);
    }

    /**
     * True when the image URL contains ".gif" anywhere, in any letter case, and false for a null
     * image. Example: "a/B.GIF?x" gives true.
     */
    public boolean isGifImage(int position) {
        CmsTip cmsTip = getItem(position);
        return cmsTip.getImage() != null ? cmsTip.getImage().toLowerCase().contains(".gif") : false;
    }

    public class ViewHolder
            extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_tips_item_image)
        public NetworkImageView imageView;

        @BindView(R.id.iv_overlay)
        public ImageView overlayView;

        @BindView(R.id.tv_tips_item_title)
        public TextView titleTextView;

        @BindView(R.id.tv_tips_item_message)
        public TextView messageTextView;

        @BindView(R.id.btn_cta)
        public Button ctaButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
