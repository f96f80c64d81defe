/*
 * Puts a list of vouchers into the same card views used for privileges. For each voucher it picks
 * two button labels from its text fields and from whether a named app package is installed and
 * enabled. Button and background-image clicks go to a listener with the voucher, the button's
 * current label and the position it was bound at. updateData replaces the list and redraws all
 * rows. Binding here does not change button visibility.
 */
package com.samsung.concierge.rewards.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.samsung.concierge.R;
import com.samsung.concierge.adapters.BasePrivelegeCardAdapter;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.util.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class VoucherAdapter extends BasePrivelegeCardAdapter {

    private Context mContext;
    /**
     * updateData copies items into this list, so the caller's list can change afterwards without
     * affecting what is shown.
     */
    private List<Voucher> mVouchers = new ArrayList<>();
    VoucherAdapterListener mVoucherAdapterCallback;

    public VoucherAdapter(Context applicationContext, VoucherAdapterListener voucherAdapterListener) {
        mContext = applicationContext;
        mVoucherAdapterCallback = voucherAdapterListener;
    }

    @Override
    public void onBindViewHolder(BasePrivelegeViewHolder holder, int position) {
        Voucher item = mVouchers.get(position);
        bindCard(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return mVouchers == null ? 0 : mVouchers.size();
    }

    private void bindCard(BasePrivelegeViewHolder holder, final int position, final Voucher voucher) {
        setCategoryTagText(holder, voucher.getCategory());
        // The title is read from the header field directly, not through a getter.
        setTitleText(holder, voucher.header);

        String actualCTAButton1Text;
        String actionText = voucher.getAction_text();
        String actionPackageText = voucher.getTextForActionPackage();
        String actionPackage = voucher.getAction_package();
        // An empty or null package name means the label is the plain action text as given.
        boolean isDeeplinkToAppCard = !TextUtils.isEmpty(actionPackage);

        // Example: with the app installed and enabled and the package text empty, the label is the
        // open string. With the app missing, the label is the action text if that is non-empty,
        // else the learn-more string. So the package text is used only when the app is present.
        if (isDeeplinkToAppCard) {
            if (PackageUtil.isPackageInstalled(mContext, actionPackage)
                && PackageUtil.isAppEnabled(mContext, actionPackage)) {
                if (!TextUtils.isEmpty(actionPackageText)) {
                    actualCTAButton1Text = actionPackageText;
                } else {
                    actualCTAButton1Text = mContext.getString(R.string.rc_cta_open);
                }
            } else {
                if (!TextUtils.isEmpty(actionText)) {
                    actualCTAButton1Text = actionText;
                } else {
                    actualCTAButton1Text = mContext.getString(R.string.rc_cta_learn_more);
                }
            }
        } else {
            actualCTAButton1Text = actionText;
        }

        setCTAButton1Text(holder, actualCTAButton1Text);

        // The second button follows the same rules on the voucher's second set of fields,
        // including the action-text fallback when the app is absent.
        String actualCTAButton2Text;
        String actionText2 = voucher.getActionText2();
        String actionPackageText2 = voucher.getActionTextPackage2();
        String actionPackage2 = voucher.getActionPackage2();
        boolean isDeeplinkToAppCard2 = !TextUtils.isEmpty(actionPackage2);

        if (isDeeplinkToAppCard2) {
            if (PackageUtil.isPackageInstalled(mContext, actionPackage2)
                && PackageUtil.isAppEnabled(mContext, actionPackage2)) {
                if (!TextUtils.isEmpty(actionPackageText2)) {
                    actualCTAButton2Text = actionPackageText2;
                } else {
                    actualCTAButton2Text = mContext.getString(R.string.rc_cta_open);
                }
            } else {
                if (!TextUtils.isEmpty(actionText2)) {
                    actualCTAButton2Text = actionText2;
                } else {
                    actualCTAButton2Text = mContext.getString(R.string.rc_cta_learn_more);
                }
            }
        } else {
            actualCTAButton2Text = actionText2;
        }

        setCTAButton2Text(holder, actualCTAButton2Text);

        // A tap on the image is reported as a first-button selection with an empty label.
        holder.backgroundImageView.setOnClickListener(
                v -> mVoucherAdapterCallback.onVoucherCTAButton1Selected(voucher, "", position));

        holder.callToActionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Button b = (Button) view;
                // The label is read at click time, so it reflects the most recent bind of this
                // holder.
                String buttonText = b.getText().toString();
                mVoucherAdapterCallback.onVoucherCTAButton1Selected(voucher, buttonText, position);
            }
        });

        holder.callToActionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Button b = (Button) view;
                String buttonText = b.getText().toString();
                mVoucherAdapterCallback.onVoucherCTAButton2Selected(voucher, buttonText, position);
            }
        });

        loadImage(holder, voucher.image);
    }

    /**
     * Clears, then copies. A null list makes addAll throw NullPointerException after any old items
     * have been removed.
     */
    public void updateData(List<Voucher> viewModels) {
        if (!mVouchers.isEmpty()) {
            mVouchers.clear();
        }

        mVouchers.addAll(viewModels);

        notifyDataSetChanged();
    }

    public interface VoucherAdapterListener {
        void onVoucherCTAButton1Selected(Voucher voucher, String callToActionText, int position);
        void onVoucherCTAButton2Selected(Voucher voucher, String callToActionText, int position);
    }
}
