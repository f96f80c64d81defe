/*
 * Hosts the More tab. onCreate inflates the layout, reuses or adds a MoreFragment in contentFrame,
 * then builds a DaggerMoreComponent with that fragment as the presenter's view and injects this
 * activity. Back handling needs two presses within two seconds: the first shows a toast and starts
 * a timer that clears the flag, and onPause cancels the timer and clears the flag.
 */
package com.samsung.concierge.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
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

public class MoreActivity extends MainActivity {

  /**
   * Set only by the component built in onCreate, which creates the presenter with the fragment as
   * its view.
   */
  @Inject
  MorePresenter mMorePresenter;
  /**
   * True from a first back press until the two-second timer or onPause clears it.
   */
  private boolean mBackButtonPressed = false;
  private Subscription mBackPressedSubscription;

  /**
   * Starts the screen with the new-task and clear-top flags set.
   */
  public static void start(Context context) {

    Intent starter = new Intent(context, MoreActivity.class);
    starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_more);

    // After recreation the FragmentManager has already restored the fragment, so it is looked up
    // first to avoid adding a second copy.
    MoreFragment moreFragment = (MoreFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

    if (moreFragment == null) {
      moreFragment = MoreFragment.newInstance();
      ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), moreFragment, R.id.contentFrame);
    }

    // Must follow the fragment lookup because MorePresenterModule is given that fragment instance;
    // build throws if any of the three inputs is missing.
    DaggerMoreComponent.builder()
        .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
        .activityModule(new ActivityModule(this))
        .morePresenterModule(new MorePresenterModule(moreFragment))
        .build()
        .inject(this);
  }

  @Override
  public void onBackPressed() {
    // Any pending reset is cancelled first, so an older timer cannot clear the flag for this
    // press.
    if (mBackPressedSubscription != null && !mBackPressedSubscription.isUnsubscribed()) {
      mBackPressedSubscription.unsubscribe();
    }

    if (mBackButtonPressed) {
      super.onBackPressed();
    } else {
      mBackButtonPressed = true;
      CommonUtils.toastMessage(this, getResources().getString(R.string.press_back_button_again_to_exit));
      // The timer emits once after two seconds on the main thread and clears the flag. Example: a
      // press at 0 s shows the toast, a press at 1.5 s exits, but a press at 2.5 s shows the toast
      // again.
      mBackPressedSubscription = Observable.timer(2, TimeUnit.SECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(aLong -> resetBackButtonPressed(aLong));
    }
  }

  /**
   * The emitted value is ignored; only the timing matters.
   */
  void resetBackButtonPressed(Long aLong) {
    mBackButtonPressed = false;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops a pending reset and clears the flag while the screen is not in the foreground.
    if (mBackPressedSubscription != null) {
      mBackPressedSubscription.unsubscribe();
    }
    mBackButtonPressed = false;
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
  protected int getDefaultTabId() {
    // Reports navigation_more as this screen's default tab id.
    return R.id.navigation_more;
  }
}
