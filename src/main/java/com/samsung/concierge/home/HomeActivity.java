/*
 * Hosts the home tab. onCreate reuses or adds a HomeFragment, builds a DaggerHomeComponent around
 * that fragment, the activity and the app's DataRepositoryComponent, then injects the presenter
 * and services into the fields marked @Inject. Back presses follow a two-step exit driven by a
 * boolean flag and an Rx timer subscription; onPause cancels the timer and resets the flag.
 */
package com.samsung.concierge.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.appboy.AppboyUser;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.services.BootstrapService;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.S3OUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HomeActivity extends MainActivity {
    private static final String TAG = HomeActivity.class.getSimpleName();

    @Inject
    HomePresenter mHomePresenter;

    @Inject
    Navigation mNavigation;

    @Inject
    AppboyUser mAppboyUser;

    @Inject
    ITracker mTracker;

    /**
     * Pending two-second timer that clears mBackButtonPressed; null until the first back press.
     */
    private Subscription mBackPressedSubscription;
    /**
     * True only between a first back press and the timer firing or the activity pausing.
     */
    private boolean mBackButtonPressed = false;

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    /**
     * NEW_TASK lets callers start it from a non-activity Context; CLEAR_TOP removes activities
     * above an existing HomeActivity instead of stacking a second one.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968769);

        HomeFragment homeFragment =
                (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.content_container);

        // After a configuration change the fragment manager has already restored the fragment, so
        // a new one is only added when none is found in the container.
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), homeFragment, R.id.content_container);
        }

        // Built after the fragment is resolved because HomePresenterModule needs the fragment that
        // will act as the presenter's view.
        HomeComponent component =
            DaggerHomeComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .homePresenterModule(new HomePresenterModule(homeFragment))
                .build();
        component.inject(this);

        // The app flow is only started when S3OUtil.isLoggedIn() reports true.
        if (S3OUtil.isLoggedIn()) {
            BootstrapService.startAppFlow(this);
        }
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.home_tab;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Cancels any pending reset so it cannot fire after the decision below.
        if (mBackPressedSubscription != null && !mBackPressedSubscription.isUnsubscribed()) {
            mBackPressedSubscription.unsubscribe();

        }
        // First press sets the flag and shows a toast; a press while the flag is still set runs
        // the normal back handling.
        if (mBackButtonPressed) {
            super.onBackPressed();
        } else {
            mBackButtonPressed = true;
            CommonUtils.toastMessage(this, getResources().getString(2131296894));
            // A second back press within two seconds leaves the activity
            mBackPressedSubscription = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> mBackButtonPressed = false );
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer firing while paused and clears the flag, so a later press asks again.
        if (mBackPressedSubscription != null) {
            mBackPressedSubscription.unsubscribe();
        }
        mBackButtonPressed = false;
    }

}
