/*
 * Shows three share icons for a deal as a bottom sheet. Each icon calls share with its own
 * provider name, which passes the deal, the provider and a fixed hashtag to
 * UtilsActions.startShareActivity, then closes the sheet. The deal and context come from setters
 * rather than fragment arguments, so they must be set before a tap and are not kept if the
 * fragment is recreated.
 */
package com.samsung.concierge.treats.treatsdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.samsung.concierge.R;
import com.samsung.concierge.actions.UtilsActions;
import com.samsung.concierge.models.Deal;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Bottom sheet with the share targets for a treat. A tap shares the deal through SharingActivity
 * with that provider and closes the sheet.
 */
public class ShareBottomSheet extends BottomSheetDialogFragment {

    private static final String HASHTAG = "#mySamsung";

    @BindView(2131756228) ImageView facebook;
    @BindView(2131756229) ImageView insta;
    @BindView(2131756230) ImageView twitter;

    private Deal mDeal;
    /**
     * Optional; share falls back to the hosting activity when this is null.
     */
    private Context mContext;

    public void setDeal(Deal deal) {
        mDeal = deal;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_share_treat, container, false);
        ButterKnife.bind(this, root);
        facebook.setOnClickListener(v -> share("facebook"));
        insta.setOnClickListener(v -> share("instagram"));
        twitter.setOnClickListener(v -> share("twitter"));
        return root;
    }

    private void share(String provider) {
        // Sharing needs an Activity, so with no deal, or with a context that is not an Activity, a
        // tap only closes the sheet.
        Context context = mContext != null ? mContext : getActivity();
        if (mDeal != null && context instanceof Activity) {
            UtilsActions.startShareActivity((Activity) context, mDeal, provider, HASHTAG);
        }
        dismiss();
    }
}
