/*
 * Shows the inbox screen. onCreate sets the layout, reuses or adds an InboxFragment in the content
 * frame, then builds the inbox component with that fragment as the presenter's view. It then
 * injects itself, so that mInboxPresenter is set.
 */
package com.samsung.concierge.inbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.util.ActivityUtils;

public class InboxActivity extends MainActivity {

    /**
     * Assigned by the members injector during onCreate; it stays null until then.
     */
    InboxPresenter mInboxPresenter;

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, InboxActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);

        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when none exists, which avoids stacking two.
        InboxFragment inboxFragment = (InboxFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (inboxFragment == null) {
            // Create the fragment
            inboxFragment = InboxFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), inboxFragment, R.id.contentFrame);
        }

        // Must follow the fragment lookup because the presenter module is built around that exact
        // fragment as the view.
        DaggerInboxComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .inboxPresenterModule(new InboxPresenterModule(inboxFragment))
                .build()
                .inject(this);

    }

    @Override
    protected int getDefaultTabId() {
        return R.id.home_tab;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.title_message);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.MESSAGE_CENTRE.value;
    }
}
