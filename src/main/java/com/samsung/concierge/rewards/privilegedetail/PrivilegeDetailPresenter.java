package com.samsung.concierge.rewards.privilegedetail;

import android.content.Context;

/**
 * Presenter of the privilege detail screen. The fragment shows the card it was given, so there is
 * nothing to load: subscribe and unsubscribe do nothing.
 */
public class PrivilegeDetailPresenter implements PrivilegeDetailContract.Presenter {

    private final Context mContext;
    private final PrivilegeDetailContract.View mView;

    PrivilegeDetailPresenter(Context context, PrivilegeDetailContract.View view) {
        mContext = context;
        mView = view;
    }

    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }
}
