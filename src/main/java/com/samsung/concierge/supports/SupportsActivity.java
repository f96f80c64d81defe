/*
 * Hosts the support screen fragment, reads the market type passed in the launching intent, and
 * builds the Dagger component that links the fragment to its presenter. onCreate must restore the
 * market type before anything reads it, and it must add the fragment before the component is
 * built, because the presenter module takes that fragment. For every market type except FULL, back
 * presses are intercepted: the first press shows a warning toast and opens a two-second window,
 * and a second press inside it performs the normal back action. onPause cancels the window's timer
 * and clears the flag.
 */
package com.samsung.concierge.supports;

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
import com.samsung.concierge.util.EnumUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Container activity hosting SupportsFragment.
 */
public class SupportsActivity extends MainActivity {

    /**
     * Filled in by the component's inject call at the end of onCreate, not by this class.
     */
    SupportsPresenter mSupportsPresenter;

    private Subscription mBackPressedSubscription;
    /**
     * True from the first intercepted back press until the timer fires or the activity pauses; a
     * press while true passes through to super.onBackPressed.
     */
    private boolean mBackButtonPressed = false;
    private CommonUtils.MARKET_TYPE mMarketType;

    /**
     * NEW_TASK lets a non-activity context such as the application start this screen; CLEAR_TOP
     * finishes any activities above an existing instance in the task.
     */
    public static void start(Context context, CommonUtils.MARKET_TYPE marketType) {
        Intent intent = new Intent(context, SupportsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        EnumUtil.serialize(marketType).to(intent);
        context.startActivity(intent);
    }

    /**
     * Same market-type extra as start but with no flags, so the caller chooses how to launch the
     * intent.
     */
    public static Intent newIntent(Context context, CommonUtils.MARKET_TYPE marketType) {
        Intent intent = new Intent(context, SupportsActivity.class);
        EnumUtil.serialize(marketType).to(intent);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMarketType = (CommonUtils.MARKET_TYPE) EnumUtil.deserialize(CommonUtils.MARKET_TYPE.class).from(getIntent());
        setContentView(R.layout.activity_contact);
        SupportsFragment supportsFragment =
                (SupportsFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.content_frame);
        // The fragment manager restores the fragment after recreation, so a new one is added only
        // on first creation and no duplicate is stacked in content_frame.
        if (supportsFragment == null) {
            // Create the fragment
            supportsFragment = SupportsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), supportsFragment, R.id.content_frame);
        }

        DaggerSupportsComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .supportsPresenterModule(new SupportsPresenterModule(supportsFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {

        // Cancelling the pending timer first means a new warning starts a full two-second window
        // instead of being reset early by an older timer.
        if (mBackPressedSubscription != null && !mBackPressedSubscription.isUnsubscribed()) {
            mBackPressedSubscription.unsubscribe();
        }

        // Example for a non-FULL market: first press, flag false, so toast, flag set, timer
        // starts; a second press at 1.5 s finds the flag true and goes back; a press at 3 s finds
        // it cleared and warns again. FULL markets always go straight back.
        if (mMarketType != CommonUtils.MARKET_TYPE.FULL && !mBackButtonPressed) {
            mBackButtonPressed = true;
            CommonUtils.toastMessage(this, getResources().getString(R.string.support_user_alert_msg));

            // The timer emits once after two seconds on a background scheduler, so observeOn moves
            // the flag write onto the main thread, where onBackPressed reads it.
            mBackPressedSubscription = Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignored -> {
                        mBackButtonPressed = false;
                    });

            // Recorded each time the warning is shown, with NONE as the action.
            mTracker.trackContactSupportViewed(Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS.NONE);

        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribe to avoid memory leak i.e. leaking the activity context.
        if (mBackPressedSubscription != null) {
            mBackPressedSubscription.unsubscribe();
        }
        // Resetting here means that returning to the screen needs the warning press again before
        // back leaves it.
        mBackButtonPressed = false;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.support_title);
    }

    @Override
    public String getLocalyticsScreenName() { return null;
    }

    @Override
    protected int getDefaultTabId() {
        // Only FULL selects the full support tab; every other value, null included, selects the
        // alert tab.
        return mMarketType == CommonUtils.MARKET_TYPE.FULL ? R.id.navigation_support_full : R.id.navigation_support_alert;
    }
}
