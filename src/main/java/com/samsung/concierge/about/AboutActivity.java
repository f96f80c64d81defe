/*
 * Screen that shows the about page inside the MainActivity shell. It puts an AboutFragment in the
 * content frame and then has a Dagger component inject the activity, wiring an AboutPresenter to
 * that fragment. It also gives the toolbar title and the analytics screen name.
 */
package com.samsung.concierge.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.util.ActivityUtils;

public class AboutActivity extends MainActivity {
    AboutFragment mAboutFragment;

    AboutPresenter mAboutPresenter;

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed);

        // After a configuration change, the fragment manager restores the fragment, so reusing it
        // here prevents a second copy being added.
        mAboutFragment = (AboutFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        if (mAboutFragment == null) {
            mAboutFragment = AboutFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mAboutFragment, R.id.contentFrame);
        }

        // This must run after the fragment is resolved, because the presenter module is built from
        // mAboutFragment. A null fragment here would give the presenter no view.
        DaggerAboutComponent
                .builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .aboutPresenterModule(new AboutPresenterModule(mAboutFragment))
                .build()
                .inject(this);
    }

    /**
     * Only defers to the parent, so the default tab matches MainActivity's.
     */
    @Override
    protected int getDefaultTabId() {
        return super.getDefaultTabId();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.info_dialog_title);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.ABOUT.value;
    }
}
