/*
 * Puts a list of privilege cards into card views. For each card it picks two call-to-action labels
 * from the card's text fields and from whether a named app package is installed and enabled on the
 * device. Clicks on the background image and on both buttons go to a listener with the card, the
 * button's current label and the position it was bound at. updateData replaces the whole list and
 * redraws every row.
 */
package com.samsung.concierge.rewards.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.samsung.concierge.R;
import com.samsung.concierge.adapters.BasePrivelegeCardAdapter;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.util.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class PrivilegesAdapter extends BasePrivelegeCardAdapter {

    /**
     * Used for the package checks and to read the fallback label strings.
     */
    private Context mContext;
    /**
     * The adapter owns this list: updateData copies items into it, so later changes to the
     * caller's list do not show up here.
     */
    private List<PrivilegeCard> mPrivileges = new ArrayList<>();
    /**
     * Receives every click. It is never checked for null, so a null listener fails on the first
     * click.
     */
    PrivilegesAdapterListener mPrivilegeCardAdapterCallback;

    public PrivilegesAdapter(Context applicationContext, PrivilegesAdapterListener listener) {
        mContext = applicationContext;
        mPrivilegeCardAdapterCallback = listener;
    }

    @Override
    public void onBindViewHolder(BasePrivelegeViewHolder holder, int position) {
        PrivilegeCard item = mPrivileges.get(position);
        bindCard(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return mPrivileges == null ? 0 : mPrivileges.size();
    }

    private void bindCard(BasePrivelegeViewHolder holder, int position,
                                 PrivilegeCard privilegeCard) {
        setCategoryTagText(holder, privilegeCard.getCategory());
        setTitleText(holder, privilegeCard.getSecondPageHeader());

        String actualCTAButton1Text;
        String actionText = privilegeCard.getAction_text();
        String actionPackageText = privilegeCard.getTextForActionPackage();
        String actionPackage = privilegeCard.getAction_package();
        // A non-empty package name switches to the app-dependent rules. Otherwise the label is the
        // plain action text, which may be null or empty.
        boolean isDeeplinkToAppCard = !TextUtils.isEmpty(actionPackage);

        // Example: with the package set, the app installed and enabled, and the package text
        // empty, the label is the open string from resources. With the same package but the app
        // missing, it is the learn-more string. A non-empty package text wins in both cases, so
        // the installed check matters only when that text is empty.
        if (isDeeplinkToAppCard) {
            if (PackageUtil.isPackageInstalled(mContext, actionPackage)
                && PackageUtil.isAppEnabled(mContext, actionPackage)) {
                if (!TextUtils.isEmpty(actionPackageText)) {
                    actualCTAButton1Text = actionPackageText;
                } else {
                    actualCTAButton1Text = mContext.getString(R.string.rc_cta_open);
                }
            } else {
                if (!TextUtils.isEmpty(actionPackageText)) {
                    actualCTAButton1Text = actionPackageText;
                } else {
                    actualCTAButton1Text = mContext.getString(R.string.rc_cta_learn_more);
                }
            }
        } else {
            actualCTAButton1Text = actionText;
        }

        setCTAButton1Text(holder, actualCTAButton1Text);

        // The second button follows the first button's rules, using the card's second set of
        // fields.
        String actualCTAButton2Text;
        String actionText2 = privilegeCard.getActionText2();
        String actionPackageText2 = privilegeCard.getActionTextPackage2();
        String actionPackage2 = privilegeCard.getActionPackage2();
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
                if (!TextUtils.isEmpty(actionPackageText2)) {
                    actualCTAButton2Text = actionPackageText2;
                } else {
                    actualCTAButton2Text = mContext.getString(R.string.rc_cta_learn_more);
                }
            }
        } else {
            actualCTAButton2Text = actionText2;
        }

        setCTAButton2Text(holder, actualCTAButton2Text);

        // A tap on the image is reported as a first-button selection with an empty label, which
        // lets the listener tell it apart from a real button press.
        holder.backgroundImageView.setOnClickListener(
                v -> mPrivilegeCardAdapterCallback.onPrivelegeCTAButton1Selected(privilegeCard, "", position));

        holder.callToActionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Button b = (Button) view;
                // The label is read from the button at click time, so the listener sees the text
                // set by the most recent bind.
                String buttonText = b.getText().toString();
                mPrivilegeCardAdapterCallback.onPrivelegeCTAButton1Selected(privilegeCard, buttonText, position);
            }
        });

        holder.callToActionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Button b = (Button) view;
                String buttonText = b.getText().toString();
                mPrivilegeCardAdapterCallback.onPrivelegeCTAButton2Selected(privilegeCard, buttonText, position);
            }
        });

        // Detailed cards hide the second button and its icon and leave the first pair untouched.
        // Other cards show each button only when its matching action URL is non-empty.
        if (privilegeCard.isDetailed()) {
            holder.callToActionButton2.setVisibility(View.INVISIBLE);
            holder.callToActionIcon2.setVisibility(View.INVISIBLE);
        } else {
            // TextUtils.isEmpty already treats null as empty. INVISIBLE keeps the button's space
            // in the layout, unlike GONE.
            if (privilegeCard.getAction_url() == null || TextUtils.isEmpty(privilegeCard.getAction_url())) {
                holder.callToActionButton1.setVisibility(View.INVISIBLE);
                holder.callToActionIcon1.setVisibility(View.INVISIBLE);
            } else {
                holder.callToActionButton1.setVisibility(View.VISIBLE);
                holder.callToActionIcon1.setVisibility(View.VISIBLE);
            }

            if (privilegeCard.getActionUrl2() == null || TextUtils.isEmpty(privilegeCard.getActionUrl2())) {
                holder.callToActionButton2.setVisibility(View.INVISIBLE);
                holder.callToActionIcon2.setVisibility(View.INVISIBLE);
            } else {
                holder.callToActionButton2.setVisibility(View.VISIBLE);
                holder.callToActionIcon2.setVisibility(View.VISIBLE);
            }
        }

        loadImage(holder, privilegeCard.getImage());
    }

    /**
     * Replaces the contents instead of appending. A null argument makes addAll throw
     * NullPointerException after any old items have already been removed.
     */
    public void updateData(List<PrivilegeCard> viewModels) {
        if (!mPrivileges.isEmpty()) {
            mPrivileges.clear();
        }

        mPrivileges.addAll(viewModels);

        // Full refresh: every visible row is bound again, which reruns the package checks for each
        // one.
        notifyDataSetChanged();
    }

    public interface PrivilegesAdapterListener {
        void onPrivelegeCTAButton1Selected(PrivilegeCard privilegeCard, String callToActionText, int pos);
        void onPrivelegeCTAButton2Selected(PrivilegeCard privilegeCard, String callToActionText, int pos);
    }
}
