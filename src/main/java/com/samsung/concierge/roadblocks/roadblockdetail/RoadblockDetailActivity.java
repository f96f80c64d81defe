/*
 * Opens a roadblock detail screen for a given slug. The activity places a RoadblockDetailFragment
 * in contentFrame and reads the slug from its launch intent. It then builds a Dagger component
 * from the application's data repository component, an ActivityModule and a presenter module that
 * holds the fragment and the slug, and injects the presenter and Navigation into itself. The
 * fragment must exist before the component is built, because the presenter module is given it. The
 * fragment's back button reaches this activity through its listener interface and ends in the
 * normal back handling.
 */
package com.samsung.concierge.roadblocks.roadblockdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.util.ActivityUtils;

import javax.inject.Inject;

public class RoadblockDetailActivity extends MainActivity implements
        RoadblockDetailFragment.OnRoadblockDetailFragmentListener {

    @Inject
    RoadblockDetailPresenter mPresenter;

    @Inject
    Navigation mNavigation;

    /**
     * Delegates to the slug overload of newIntent, so the screen opens with CLEAR_TOP and the slug
     * extra set.
     */
    public static void start(final Context launchingContext, final String slug, final Roadblock roadblock) {
        launchingContext.startActivity(RoadblockDetailActivity.newIntent(launchingContext, slug));
    }

    public static Intent newIntent(final Context launchingContext) {
        Intent intent = new Intent(launchingContext, RoadblockDetailActivity.class);
        // With CLEAR_TOP, activities above an existing instance in the task are finished rather
        // than another screen being piled on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent newIntent(final Context launchingContext, final String slug) {
        Intent intent = new Intent(launchingContext, RoadblockDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This key must match the one read in onCreate.
        intent.putExtra("roadblock_detail_slug_name", slug);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roadblock_detail);

        // The empty default only holds when there is no intent; if the extra is absent,
        // getStringExtra returns null and that null goes to the presenter module.
        String activityDetailSlug = "";
        if (getIntent() != null) {
            activityDetailSlug = getIntent().getStringExtra("roadblock_detail_slug_name");
        }

        // After a configuration change the FragmentManager has already restored the fragment, so
        // it is reused here instead of a second one being added to the same container.
        RoadblockDetailFragment fragment = (RoadblockDetailFragment) getSupportFragmentManager().
                findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = RoadblockDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.contentFrame);
        }

        // Injection runs only after the fragment is known, because the presenter module receives
        // it together with the slug; mPresenter and mNavigation are set only once inject returns.
        DaggerRoadblockDetailComponent.builder().dataRepositoryComponent(
                ((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .roadblockDetailPresenterModule(new RoadblockDetailPresenterModule(fragment, activityDetailSlug))
                .build().inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.home_tab;
    }

    /**
     * Called from the fragment's back button and routed into the activity's own back handling.
     */
    @Override
    public void onBackButtonHandler() {
        onBackPressed();
    }

}
