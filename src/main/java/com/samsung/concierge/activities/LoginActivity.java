/*
 * Drives a login screen that first loads the signed-in user's profile, then lets a login form edit
 * it and sends the update back. onCreate starts loginFormSubscription, which reads the stored auth
 * string, puts the fetched profile into mFormData and, on completion, replaces the loading
 * fragment with the form. A missing auth string or a failed fetch closes the task instead. next()
 * sends mFormData.user to updateProfile on an IO thread; on success it caches the user, reports
 * changed fields against mPrevUser, and after the market check opens a deep link or the main
 * screen. A "savedInstanceState" intent extra blocks fragment transactions from a state save until
 * the next restore or resume.
 */
package com.samsung.concierge.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.appboy.IAppboy;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.deeplink.ParseDeepLinkActivity;
import com.samsung.concierge.fragments.LoadingFragment;
import com.samsung.concierge.fragments.LoginDelegate;
import com.samsung.concierge.fragments.LoginFragment;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Address;
import com.samsung.concierge.models.LoginFormData;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.MarketTypeHelper;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.views.BottomSheetView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity to perform login and capture user data into their profile.
 */
public class LoginActivity extends BaseActivity implements LoginDelegate, BottomSheetView.OnDismissedListener {

    /**
     * Filled by the component's inject call in onCreate, so they are usable only after it. They
     * hide same-named BaseActivity fields, and the members injector assigns both copies.
     */
    @Inject IConciergeCache mConciergeCache;
    @Inject ChinchillaService mChinchillaService;
    @Inject IAppboy mAppboy;
    @Inject CmsService mCmsService;

    /**
     * Holds the profile-loading subscription started in onCreate, so onDestroy can unsubscribe it
     * and stop a pending fetch from calling back into a dead activity.
     */
    private CompositeSubscription mViewSubscription = new CompositeSubscription();
    /**
     * Shared with the fragments through getFormData and parceled across state saves; its user is
     * what gets edited and submitted.
     */
    private LoginFormData mFormData = new LoginFormData();

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate so that fragments restored during that call already find
        // the saved form data through getFormData.
        if (savedInstanceState != null) {
            mFormData = savedInstanceState.getParcelable("mFormData");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ((ConciergeApplication) getApplication()).getComponent().inject(this);

        // The loading fragment is never put on the back stack, so a count of 0 after a restore
        // means the form was never shown and the profile must be loaded again.
        if (savedInstanceState == null || getSupportFragmentManager().getBackStackEntryCount() == 0) {
            CompositeSubscription viewSubscription = new CompositeSubscription();
            viewSubscription.add(loginFormSubscription());
            LoadingFragment loadingFragment = LoadingFragment.newInstance();
            show(loadingFragment, false);
            // Kept so that onDestroy can cancel this fetch.
            mViewSubscription = viewSubscription;
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Clears the flag set in saveInstanceState, so show may commit fragments again once the
        // activity has resumed.
        getIntent().removeExtra("savedInstanceState");
    }

    @Override protected void onDestroy() {
        mViewSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        restoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreInstanceState(savedInstanceState);
    }

    /**
     * Clears the same flag as onPostResume, so fragment changes are allowed again after a restore.
     */
    private void restoreInstanceState(Bundle savedInstanceState) {
        getIntent().removeExtra("savedInstanceState");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        saveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    private void saveInstanceState(Bundle outState) {
        outState.putParcelable("mFormData", mFormData);
        // Sets the flag that show checks, so no fragment is committed between this save and the
        // next restore or resume.
        getIntent().putExtra("savedInstanceState", true);
    }

    @Override
    public LoginFormData getFormData() {
        return mFormData;
    }

    @Override
    public void onBackPressed() {
        // The form is the first back-stack entry, so backing out of it (count 1) or out of the
        // loading screen (count 0) closes the whole task rather than returning to the loading
        // fragment.
        if(getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDismissed(BottomSheetView view) {
        // With a country set, dismissing the sheet goes to the main screen; without one, the user
        // must either pick a country or quit.
        if(hasCountry()){
            cancel();
        }else{
            showCountryDialog(view);
        }
    }

    private boolean hasCountry() {
        Address address = mFormData.user.address;
        // A null address, a null country and an empty country all count as missing.
        return address != null && !TextUtils.isEmpty(address.country);
    }

    private void showCountryDialog(BottomSheetView view) {
        // The dialog is skipped once the activity is finishing or destroyed, because it could no
        // longer be shown.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        new AlertDialog.Builder(this)
                .setMessage(R.string.country_missing_text)
                .setPositiveButton(R.string.select_country, (dialog, which) ->{
                    // Shows the form again without adding a back-stack entry, then reopens the
                    // sheet the user dismissed. The dialog cannot be cancelled, so one of the two
                    // buttons must be chosen.
                    LoginFragment loginFragment = new LoginFragment();
                    show(loginFragment, false);
                    view.show();
                } )
                .setNegativeButton(R.string.more_cancel, (dialog, which) -> finishAffinity())
                .setCancelable(false)
                .create()
                .show();
    }
    /**
     * Closes this screen and opens the main screen.
     */
    public void cancel() {
        // finish() only schedules the close, so the navigation below still runs.
        finish();

        navigator.navigateToMainActivity(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
            case R.id.button_sign_in_continue:
                next();
                break;
        }
    }

    private void next() {
        PreferencesUtil.getInstance().putBoolean("user_from_non_supported_country", false);
        // The request runs on an IO thread, and mUserStateSubscriber or mUserErrorSubscriber
        // handles the result on the main thread.
        updateProfileObservable(mFormData)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUserStateSubscriber, mUserErrorSubscriber);
    }

    /**
     * trackChanges must run before setPrevUser, so a change is measured against the last saved
     * snapshot and the next submit compares against this user. The screen is left only if the user
     * has an address, and only after the market check ends.
     */
    private Action1<User> mUserStateSubscriber = user -> {
        mConciergeCache.setUser(user);

        trackChanges(user, "Success");
        setPrevUser(user);

        PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", true);

        if (user.address != null){
            MarketTypeHelper.checkMarketType(mConciergeCache, mCmsService, user.address.country,
                    new MarketTypeHelper.MarketDetectionListener() {
                        @Override
                        public void onCheckDone(CommonUtils.MARKET_TYPE marketType) {

                            // When the activity was launched from a deep link, the link's original
                            // action and data are passed on to ParseDeepLinkActivity instead of
                            // opening the main screen.
                            if ( getIntent().getBooleanExtra("START_FROM_DEEPLINK", false) ) {
                                Intent intent = new Intent(getApplicationContext(), ParseDeepLinkActivity.class);
                                intent.setAction(getIntent().getAction());
                                intent.setData(getIntent().getData());
                                startActivity(intent);
                            } else {
                                navigator.navigateToMainActivity(LoginActivity.this);
                            }
                            finish();
                        }

                        @Override
                        public void onCheckError(Throwable throwable) {
                            // The activity stays open here, even though the profile update itself
                            // already succeeded and the user was cached.
                            CommonUtils.toastMessage(LoginActivity.this, R.string.all_something_went_wrong);
                        }
                    });
        }
    };

    private Action1<Throwable> mUserErrorSubscriber = throwable -> {
        Log.e("Device Registration", "Failed to update user.", throwable);
        // No user came back from the server, so the failure is reported against the form's user.
        trackChanges(mFormData.user, "Failed");
        CommonUtils.toast(LoginActivity.this, R.string.all_something_went_wrong);
    };
    
    private void trackChanges(User user, String status) {
        // No snapshot exists yet, because loading has not completed, so only a confirmation event
        // is sent.
        if (mPrevUser == null) {
            mTracker.trackYourDetailsViewed(Tracker.AttributeValues.YOUR_DETAILS_VIEWED_STATE.CONFIRMED, null, status);
            return;
        }

        List<String> modifiedDetails = new ArrayList<>(3);

        User prevUser = mPrevUser;
        if (valuesDiffer(prevUser.first_name, user.first_name)) {
            modifiedDetails.add("First name");
        }
        if (valuesDiffer(prevUser.last_name, user.last_name)) {
            modifiedDetails.add("Last name");
        }
        if (valuesDiffer(prevUser.address, user.address)) {
            modifiedDetails.add("Country");
        }

        // An event is sent only if something changed. Example: prev {Ann, Lee, GB} and new {Ann,
        // Li, FR} give "Last name, Country" with MODIFIED; identical values send no event at all.
        if (modifiedDetails.size() > 0) {
            String modifiedDetailsString = TextUtils.join(", ", modifiedDetails); // ["First name", "Last name"] -> "First name, Last name"
            mTracker.trackYourDetailsViewed(Tracker.AttributeValues.YOUR_DETAILS_VIEWED_STATE.MODIFIED, modifiedDetailsString, status);
        }
    }

    /**
     * Only the country is compared, matching setPrevUser, which keeps nothing else of the address.
     * A null address compares equal to one with a null country.
     */
    private boolean valuesDiffer(Address addressA, Address addressB) {
        String valueA = (addressA == null) ? null : addressA.country;
        String valueB = (addressB == null) ? null : addressB.country;
        return valuesDiffer(valueA, valueB);
    }

    /**
     * This is a null-safe equality test: null equals only null, so an empty string and null count
     * as different.
     */
    private boolean valuesDiffer(String valueA, String valueB) {
        if (valueA == null && valueB == null) {
            return false; // both are null so they don't differ
        } else if (valueA == null) {
            return true; // one is not null, so they differ (since both aren't null)
        } else if (valueB == null) {
            return true; // one is not null, so they differ (since both aren't null)
        } else if (!valueA.equals(valueB)) {
            return true; // they differ because the values don't match
        } else {
            return false; // their values do match, so they don't differ
        }
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.login_title);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.DEVICE_REGISTRATION.value;
    }

    /**
     * A null or empty auth string becomes an error, which onError answers by closing the task.
     */
    private Subscription loginFormSubscription() {
        return Observable.just(PreferencesUtil.getInstance().getAuthString())
            .flatMap(authToken -> {
                if (TextUtils.isEmpty(authToken)) {
                    return Observable.error(new Exception("No account on device"));
                }

                return getProfileObservable(authToken);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<User>() {
                // Only completion shows the form, and it adds the form to the back stack. onNext
                // is empty because getProfileObservable already stored the user in mFormData, and
                // that user becomes the baseline for trackChanges.
                @Override public void onCompleted() {
                    LoginFragment loginFragment = LoginFragment.newInstance();
                    show(loginFragment);
                    setPrevUser(mFormData.user);
                }

                @Override public void onError(Throwable e) {
                    finishAffinity();
                }

                @Override public void onNext(User user) {

                }
            });
    }

    private void setPrevUser(User user) {
        // The snapshot is a new User holding only the names and the country, in a new Address, so
        // later edits to the form's address do not change it.
        mPrevUser = new User.Builder().build();
        mPrevUser.first_name = user.first_name;
        mPrevUser.last_name = user.last_name;
        mPrevUser.address = new Address(user.address == null ? null : user.address.country, null, null, null, null, null);
    }

    private User mPrevUser; // used to track changes for tracking purposes

    private Observable<User> getProfileObservable(String authToken) {
        return mChinchillaService.getChinchilla()
            .getProfile()
            .map(user -> {
                // The fetched profile becomes the form's user before any subscriber sees it.
                mFormData.user = user;
                return user;
            });
    }

    private Observable<User> updateProfileObservable(LoginFormData formData) {
        return mChinchillaService.getChinchilla().updateProfile(formData.user);
    }

    private void show(Fragment fragment) {
        show(fragment, true);
    }
    private void show(Fragment fragment, boolean shouldAddToBackStack) {
        boolean isSavedState = getIntent().getBooleanExtra("savedInstanceState", false);
        // Fragment changes are dropped after a save and before restore or resume, and while finishing, to
        // avoid committing into a stale state.
        if (isSavedState || isFinishing() || isDestroyed()) {
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in frame_container. Without a back-stack entry,
        // back cannot return to that fragment.
        ft.replace(R.id.frame_container, fragment);
        if (shouldAddToBackStack) {
            ft.addToBackStack(null);
        }
        // A commit allowing state loss does not throw if it races a state save. The flag check
        // above covers the known save-to-resume window.
        ft.commitAllowingStateLoss();
    }
}
