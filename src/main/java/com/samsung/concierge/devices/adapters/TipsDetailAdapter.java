/*
 * Builds the pages of a page-based tips carousel, one inflated page per CmsTip. updateData
 * replaces the tip list and notifies observers. instantiateItem inflates a page and fills its
 * image, title, HTML body and call-to-action button from the tip at that position. It then adds
 * the page to the container and returns the page view itself as the key, which isViewFromObject
 * compares by identity and destroyItem removes. Tips with a youtube action get a dimmed image and
 * an overlay that opens a video dialog.
 */
package com.samsung.concierge.devices.adapters;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.actions.IAction;
import com.samsung.concierge.adapters.BasePageCarouselAdapter;
import com.samsung.concierge.controllers.CmsCallToActionController;
import com.samsung.concierge.dialogs.YouTubeDialogFragment;
import com.samsung.concierge.models.CmsTip;
import com.samsung.concierge.util.PackageUtil;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.views.HtmlHttpImageGetter;
import com.samsung.concierge.views.HtmlTagHandler;
import com.samsung.concierge.views.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class TipsDetailAdapter extends BasePageCarouselAdapter {
    private static final String TAG = TipsDetailAdapter.class.getSimpleName();

    private List<CmsTip> mCmsTips = new ArrayList<>();
    /**
     * Kept as an Activity, not just a Context, because the overlay needs its fragment manager to
     * show the dialog.
     */
    private Activity mContext;

    public TipsDetailAdapter(Activity activity) {
        this.mContext = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.layout_tip_items, collection, false);
        NetworkImageView image = (NetworkImageView) layout.findViewById(2131756299);
        ImageView overlay = (ImageView) layout.findViewById(R.id.image_vod_overlay);

        TextView titleTextView = (TextView) layout.findViewById(2131756300);
        TextView descriptionTextView = (TextView) layout.findViewById(R.id.txt_body);

        Button footNoteButton = (Button) layout.findViewById(R.id.btn_foot_note);


        // With no tips loaded, the page is still inflated and added but left unfilled; only the
        // image sizing below applies.
        if (!mCmsTips.isEmpty()) {
            final CmsTip cmsTip = mCmsTips.get(position);

            // Disabling the overlay before showing the dialog makes the isEnabled check drop any
            // tap that arrives before the delayed re-enable.
            overlay.setOnClickListener(v -> {
                if (v.isEnabled()) {
                    v.setEnabled(false);
                    YouTubeDialogFragment dialogFragment = YouTubeDialogFragment.newInstance(cmsTip);
                    dialogFragment.show(mContext.getFragmentManager(), TAG);
                    // Re-enable after a short delay so repeated taps don't open the dialog twice
                    v.getHandler().postDelayed(() -> v.setEnabled(true), 300);
                }
            });
            titleTextView.setText(cmsTip.header);

            // From API 24 (N), fromHtml takes a mode flag; FROM_HTML_MODE_LEGACY keeps the
            // behaviour of the older two-argument-plus-handlers form used below that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descriptionTextView.setText(
                        Html.fromHtml(cmsTip.message, Html.FROM_HTML_MODE_LEGACY, new HtmlHttpImageGetter(descriptionTextView), new HtmlTagHandler()));
            } else {
                descriptionTextView.setText(
                        Html.fromHtml(cmsTip.message, new HtmlHttpImageGetter(descriptionTextView), new HtmlTagHandler()));
            }

            // Runs after the HTML is set so bare URLs in the text also become links.
            UiUtils.addWebLinks(descriptionTextView);


            // Without LinkMovementMethod, the link spans would render but taps on them would do
            // nothing.
            descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());


            image.load(cmsTip.image, R.drawable.bg_placeholder);
            // A non-empty action package marks an app deep-link tip; in that branch only the
            // button text changes and its visibility stays as inflated.
            boolean isDeeplinkToAppCard = !TextUtils.isEmpty(cmsTip.getAction_package());
            if (isDeeplinkToAppCard) {
                // The generic texts apply when the app is missing, disabled, or has no
                // package-specific text; for example, an installed, enabled app whose
                // getTextForActionPackage returns null still lands here.
                if ((!PackageUtil.isPackageInstalled(mContext, cmsTip.getAction_package()) || !PackageUtil.isAppEnabled(mContext, cmsTip.getAction_package())) || cmsTip.getTextForActionPackage() == null) {
                    if (!TextUtils.isEmpty(cmsTip.getAction_text())) {
                        footNoteButton.setText(cmsTip.getAction_text());
                    } else {
                        footNoteButton.setText(mContext.getString(R.string.tips_foot_note_text));
                    }
                } else {
                    // Package text can be non-null but empty; then the start_exercising string is
                    // shown.
                    if (!TextUtils.isEmpty(cmsTip.getTextForActionPackage())) {
                        footNoteButton.setText(cmsTip.getTextForActionPackage());
                    } else {
                        footNoteButton.setText(mContext.getString(R.string.start_exercising));
                    }
                }

            } else {
                // Without a package, the button shows only when both URL and text are non-empty;
                // otherwise it is removed with GONE.
                if (!TextUtils.isEmpty(cmsTip.getAction_url()) && !TextUtils.isEmpty(cmsTip.getAction_text())) {
                    footNoteButton.setVisibility(View.VISIBLE);
                    footNoteButton.setText(cmsTip.getAction_text());
                } else {
                    footNoteButton.setVisibility(View.GONE);
                }

            }
            // The click handler is attached even when the button is hidden; each tap builds a
            // fresh controller from the tip's URL, package and text and runs the action it
            // creates.
            footNoteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CmsCallToActionController controller = new CmsCallToActionController(mContext, cmsTip.getAction_url(), cmsTip.getAction_package(), cmsTip.getAction_text());
                    IAction action = controller.createAction();
                    action.execute();
                }
            });


            // A youtube action halves the image's opacity beneath a visible overlay; INVISIBLE
            // keeps the overlay's layout space for other tips.
            boolean hasYoutube = CmsTip.hasAction(cmsTip, "youtube");
            float alpha = hasYoutube ? 0.5f : 1.0f;
            image.setAlpha(alpha);
            overlay.setVisibility(hasYoutube ? View.VISIBLE : View.INVISIBLE);

        }
        // The height depends on the page width, which is known only after layout; the listener
        // removes itself so it runs once per page. For example, a width of 1080 gives 1080 * 9 /
        // 16 = 607, because integer division drops the .5.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Keep the image at a 16:9 ratio of the page width once it is laid out
                image.getLayoutParams().height = layout.getWidth() * 9 / 16;
            }
        });
        // The same view is added to the container and returned as this page's key object.
        collection.addView(layout);
        return layout;

    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        Log.i("TAPPPP", "destroyItem:::" + position);
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return mCmsTips == null ? 0 : mCmsTips.size();
    }

    /**
     * Uses CmsTip's equals and returns -1 when the tip is not in the list.
     */
    public int getItemPosition(CmsTip item) {
        return mCmsTips.indexOf(item);
    }

    public CmsTip getItem(int position) {
        return mCmsTips.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Replaces the whole list in place and keeps the same list instance.
     */
    public void updateData(List<CmsTip> viewModels) {
        if (!mCmsTips.isEmpty()) {
            mCmsTips.clear();
        }
        mCmsTips.addAll(viewModels);
        notifyDataSetChanged();
    }
}
