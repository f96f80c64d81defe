/*
 * Hosts the devices screen: it places a DevicesFragment in the content frame, builds a
 * DevicesComponent from the application's data repository component and injects its navigation and
 * presenter. Leaving with back takes two presses within two seconds. A timer subscription clears
 * the first press, and onPause cancels that timer. The tab, screen name and toolbar title it
 * reports are fixed values.
 */
package com.samsung.concierge.devices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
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

public class DevicesActivity extends MainActivity {

    private static final String TAG = DevicesActivity.class.getSimpleName();
    private Subscription mBackPressedSubscription;
    private boolean mBackButtonPressed = false;

    @Inject
    Navigation mNavigation;

    @Inject
    DevicesPresenter mDevicesPresenter;

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, DevicesActivity.class);
        // NEW_TASK lets start be called from a Context that is not an activity. CLEAR_TOP finishes
        // the activities above an existing DevicesActivity in the task instead of stacking a new
        // copy on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        // After a configuration change the fragment manager restores the fragment already in
        // content_frame. A new one is created and added only when none is found, so two fragments
        // never overlap.
        DevicesFragment devicesFragment =
                (DevicesFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (devicesFragment == null) {
            devicesFragment = DevicesFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), devicesFragment, R.id.content_frame);
        }

        // Runs after the fragment lookup so the presenter module gets the very fragment instance
        // that is on screen. Injection fills mNavigation and mDevicesPresenter as well as the
        // fields inherited from the parent activities.
        DaggerDevicesComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .devicesPresenterModule(new DevicesPresenterModule(devicesFragment))
                .build()
                .inject(this);
    }

    // A second back press within two seconds is needed to leave the screen.
    @Override
    public void onBackPressed() {
        // Drops any pending reset timer before deciding. On the leaving path this stops the timer
        // from outliving the screen, and on the first-press path a new timer takes its place.
        if (mBackPressedSubscription != null && !mBackPressedSubscription.isUnsubscribed()) {
            mBackPressedSubscription.unsubscribe();
        }
        if (mBackButtonPressed) {
            super.onBackPressed();
        } else {
            mBackButtonPressed = true;
            CommonUtils.toastMessage(this, getResources().getString(R.string.press_again_to_exit));
            // Example: a press at t=0 sets the flag and starts this timer, and a press at t=1.5s
            // finds the flag set and leaves. A press at t=3s finds it already cleared at t=2s and
            // shows the toast again. observeOn keeps the flag write on the main thread, where
            // onBackPressed runs.
            mBackPressedSubscription = Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> mBackButtonPressed = false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause within the two seconds drops the reset and clears the flag, so the next back
        // press after resuming asks again.
        if (mBackPressedSubscription != null) {
            mBackPressedSubscription.unsubscribe();
        }
        mBackButtonPressed = false;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Reports the DEVICES entry of Tracker.SCREEN_NAMES as this screen's analytics name.
     */
    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.DEVICES.value;
    }


    /**
     * Returns the devices tab id as the tab this screen starts on.
     */
    @Override
    protected int getDefaultTabId() {
        return R.id.tab_devices;
    }
}
