/*
 * Hosts the rewards screen: onCreate attaches or reuses a RewardsFragment, then builds a
 * DaggerRewardsComponent around it and injects the presenter and navigation. Back presses work
 * through a flag and a two-second timer, both cleared by onPause.
 */
package com.samsung.concierge.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RewardsActivity extends MainActivity {

    /**
     * True from the first back press until the timer fires or the screen pauses; while it is true,
     * the next press exits.
     */
    private boolean mBackButtonPressed = false;
    private Subscription mBackPressedSubscription;

    @Inject RewardsPresenter mRewardsPresenter;
    @Inject Navigation mNavigation;

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing RewardsActivity in the task forward, finishing
     * activities above it, instead of stacking a new copy.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, RewardsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);

        // After recreation the fragment manager already holds the fragment, so it is reused rather
        // than added twice; whichever one results is passed into the presenter module below.
        RewardsFragment fragment = (RewardsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = RewardsFragment.newInstance();

            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }

        // Create the component.
        DaggerRewardsComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .rewardsPresenterModule(new RewardsPresenterModule(fragment))
                .build()
                .inject(this);
    }

    // A second back press within two seconds of the first one leaves the screen.
    @Override
    public void onBackPressed() {
        // Cancels any pending reset first; on the exit branch this keeps the timer from firing
        // after the screen has gone.
        if (mBackPressedSubscription != null && !mBackPressedSubscription.isUnsubscribed()) {
            mBackPressedSubscription.unsubscribe();
        }
        if (mBackButtonPressed) {
            super.onBackPressed();
        } else {
            mBackButtonPressed = true;
            CommonUtils.toastMessage(this, getResources().getString(R.string.prompt_exit));

            // Emits once after two seconds on the main thread and clears the flag: presses at 0 s
            // and 1.5 s exit, presses at 0 s and 2.5 s only show the toast twice.
            mBackPressedSubscription = Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                @Override public void call(Object aLong) {
                    clearBackButtonPressed((Long) aLong);
                }
            });
        }
    }

    void clearBackButtonPressed(Long aLong) {
        mBackButtonPressed = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing cancels the timer and clears the flag, so after returning the user must press
        // back twice again.
        if (mBackPressedSubscription != null) {
            mBackPressedSubscription.unsubscribe();
        }
        mBackButtonPressed = false;
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.title_rewards);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override protected int getDefaultTabId() {
        return R.id.rewards_tab;
    }
}
