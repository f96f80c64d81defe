/*
 * Hosts the treats screen. onCreate() attaches a TreatsFragment to R.id.content and then builds
 * the Dagger component with that fragment, so that inject(this) can fill mTreatsPresenter. Back
 * presses use a press-twice-to-exit scheme: the first press sets a flag, and that flag is cleared
 * either by a two-second timer or by onPause().
 */
package com.samsung.concierge.treats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TreatsActivity extends MainActivity {

    public static void start(Context context) {
        Intent intent = newIntent(context);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, TreatsActivity.class);
        // NEW_TASK lets start() work from a non-activity context. CLEAR_TOP removes any activities
        // stacked above an existing TreatsActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Inject
    TreatsPresenter mTreatsPresenter;

    private boolean mBackButtonPressed = false;
    private Subscription mBackPressedSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treats);

        TreatsFragment treatsFragment = (TreatsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content);
        // After a configuration change the fragment manager restores the fragment. A new one is
        // therefore created and added only when none is found, which avoids showing two.
        if (treatsFragment == null) {
            treatsFragment = TreatsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    treatsFragment, R.id.content);
        }

        // This has to come after the fragment lookup, because TreatsPresenterModule is built with
        // the same fragment instance that is on screen.
        DaggerTreatsComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .treatsPresenterModule(new TreatsPresenterModule(treatsFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // Any pending reset is cancelled first, so an older timer cannot clear the flag set by a
        // newer press.
        if (mBackPressedSubscription != null && !mBackPressedSubscription.isUnsubscribed()) {
            mBackPressedSubscription.unsubscribe();
        }

        // Example: a press at 0 s shows the toast and schedules a reset at 2 s. A second press at
        // 1.5 s exits through super.onBackPressed(), while a press at 2.5 s finds the flag cleared
        // and shows the toast again.
        if (mBackButtonPressed) {
            super.onBackPressed();
        } else {
            mBackButtonPressed = true;

            CommonUtils.toastMessage(this,
                    getResources().getString(R.string.treats_back_again_to_exit));
            mBackPressedSubscription = Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> mBackButtonPressed = false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the pending reset while the activity is not in the foreground and clears the flag.
        if (mBackPressedSubscription != null) {
            mBackPressedSubscription.unsubscribe();
        }
        mBackButtonPressed = false;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.menu_item_treats);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.TREATS.value;
    }

    @Override
    protected int getDefaultTabId() {
        // id of the treats tab
        return 2131756451;
    }
}
