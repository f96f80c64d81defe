/*
 * Hosts the manage-treats screen. onCreate inflates the layout, makes sure a ManageTreatsFragment
 * sits in the content container, then builds a DaggerManageTreatsComponent whose presenter module
 * wraps that fragment and injects this activity. The other overrides give MainActivity the tab id,
 * the tracking screen name and the toolbar title.
 */
package com.samsung.concierge.treats.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.util.ActivityUtils;

public class ManageTreatsActivity extends MainActivity {


    public static void start(Context context) {
        context.startActivity(ManageTreatsActivity.newIntent(context));
    }

    /**
     * The intent carries no extras, so the screen takes no arguments.
     */
    public static Intent newIntent(Context context) {
        final Intent intent = new Intent(context, ManageTreatsActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_treats);

        ManageTreatsFragment fragment = (ManageTreatsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_container);
        // After recreation the fragment manager may already hold the fragment, so a new one is
        // added only when none is found. This keeps the container from getting two copies.
        if (fragment == null) {
            fragment = ManageTreatsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.content_container);
        }
        // Injection runs last, so every injected field, the presenter included, stays null until
        // this statement finishes. The fragment found or created above becomes the contract View.
        DaggerManageTreatsComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .manageTreatsPresenterModule(new ManageTreatsPresenterModule(fragment))
                .build().inject(this);
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.tab_treats;
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.MANAGE_TREATS.value;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.manage_treats);
    }

    /**
     * Written directly by ManageTreatsActivity_MembersInjector, so it must stay visible within the
     * package.
     */
    ManageTreatsPresenter mManageTreatsPresenter;
}
