/*
 * Hosts the bug report screen. onCreate reuses the BugReportFragment already in content_frame, or
 * adds a new one. It then builds a BugReportComponent from the application's data repository
 * component, an ActivityModule and a BugReportPresenterModule that wraps that fragment as the
 * view. Finally it injects the presenter into this activity. The fragment must exist before the
 * component is built, because the presenter module takes it as its view.
 */
package com.samsung.concierge.bugreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.util.ActivityUtils;

import javax.inject.Inject;

public class BugReportActivity extends BaseActivity {
    private static final String TAG = BugReportActivity.class.getSimpleName();

    @Inject BugReportPresenter mBugReportPresenter;

    /**
     * The intent from newIntent carries no extras, so the screen always opens empty.
     */
    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, BugReportActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // reseRXtHook runs before super.onCreate and addRXHook runs before super.onDestroy, so the
        // two calls bracket the activity's life.
        reseRXtHook();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bug_report);

        // After a configuration change the fragment manager restores the earlier fragment, so the
        // lookup comes first to avoid adding a second copy.
        BugReportFragment bugReportFragment =
                (BugReportFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.content_frame);

        if (bugReportFragment == null) {
            bugReportFragment = BugReportFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    bugReportFragment,
                    R.id.content_frame);
        }

        // Injection runs after super.onCreate and after the fragment is attached, so
        // mBugReportPresenter stays null until the end of this method.
        DaggerBugReportComponent.builder()
                .dataRepositoryComponent(
                        ((ConciergeApplication) getApplication())
                                .getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .bugReportPresenterModule(new BugReportPresenterModule(bugReportFragment))
                .build()
                .inject(this);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.nav_bug_report);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.BUG_REPORT.value;
    }

    @Override
    protected void onDestroy() {
        addRXHook();
        super.onDestroy();
    }
}
