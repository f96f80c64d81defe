/*
 * Shows the account profile screen inside the MainActivity shell. A User travels in the intent
 * extra "EXTRA_USER", wrapped with Parceler, and onCreate unwraps it to build an AccountFragment.
 * If the fragment manager already holds the fragment, that one is reused instead. onCreate then
 * builds a Dagger component from the application's data repository component, an ActivityModule
 * and an AccountPresenterModule wrapping the fragment. The component injects this activity, which
 * fills mAccountPresenter and the inherited fields. Each onResume records a profile screen view
 * through the tracker.
 */
package com.samsung.concierge.more.accountprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.ActivityUtils;

import org.parceler.Parcels;

public class AccountActivity extends  MainActivity {
  private AccountFragment mAccountFragment;
  protected IConciergeCache mConciergeCache;
  AccountPresenter mAccountPresenter;
  private boolean mBackButtonPressed;

  public AccountActivity() {
    mBackButtonPressed = false;
  }

  public static void start(Context context, User user) {
    Intent starter = new Intent(context, AccountActivity.class);
    // CLEAR_TOP removes any activities above an existing AccountActivity in the task. NEW_TASK
    // lets start be called from a context that is not an activity.
    starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    starter.putExtra("EXTRA_USER", Parcels.wrap(user));
    context.startActivity(starter);
  }

  /**
   * Unlike start, this sets no flags, so the caller decides how the intent is launched.
   */
  public static Intent newIntent(Context context, User user) {
    Intent intent = new Intent(context, AccountActivity.class);
    intent.putExtra("EXTRA_USER", Parcels.wrap(user));
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account);

    User user = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_USER"));

    // After a configuration change the fragment manager restores the fragment, so it is looked up
    // first. A restored fragment keeps its own arguments and ignores the user in the current
    // intent.
    mAccountFragment = (AccountFragment) getSupportFragmentManager().findFragmentById(R.id.accountFragment);
    if (mAccountFragment == null) {
      // Create the fragment
      mAccountFragment = AccountFragment.newInstance(user);
      ActivityUtils.addFragmentToActivity(
              getSupportFragmentManager(), mAccountFragment, R.id.accountFragment);
    }

    // Create the presenter
    DaggerAccountComponent.builder()
            .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
            .activityModule(new ActivityModule(this))
            .accountPresenterModule(new AccountPresenterModule(mAccountFragment))
            .build().inject(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mTracker.trackProfileScreenViewed();
  }


  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public String getToolbarTitle() {
    return getString(R.string.title_account);
  }

  @Override
  public String getLocalyticsScreenName() {
    // No screen name is reported for this screen.
    return null;
  }

  @Override
  protected int getDefaultTabId() {
    return super.getDefaultTabId();
  }
}
