/*
 * Shows one treat's details. Static helpers build intents carrying either a deal id or a slug, and
 * onCreate reads them and attaches the detail fragment. It then builds DaggerTreatDetailComponent,
 * so the presenter is created with that fragment as its view along with the id and slug.
 */
package com.samsung.concierge.treats.treatsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.util.ActivityUtils;

import javax.inject.Inject;

public class TreatDetailActivity extends MainActivity
  implements TreatDetailFragment.OnTreatDetailFragmentFragmentListener {

  @Inject TreatDetailPresenter mTreatDetailPresenter;
  @Inject Navigation mNavigation;

  /**
   * newIntent adds FLAG_ACTIVITY_NEW_TASK, which lets this start from a non-activity context.
   */
  public static void startDealWithId(Context context, long id) {
    context.startActivity(newIntent(context, id));
  }

  public static Intent newIntent(Context context, long dealId) {
    Intent intent = new Intent(context, TreatDetailActivity.class);
    intent.putExtra("deal_id", dealId);
    return intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  public static Intent newIntent(Context context, String slug) {
    Intent intent = new Intent(context, TreatDetailActivity.class);
    intent.putExtra("deal_slug", slug);
    return intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2130968935);

    Deal deal = (Deal) getIntent().getParcelableExtra("deal");
    // A missing extra gives 0 here and null for the slug, and the null slug is turned into "". So
    // newIntent(context, 42L) yields id 42 and slug "", while newIntent(context, "abc") yields id
    // 0 and slug "abc".
    long id = getIntent().getLongExtra("deal_id", 0L);
    String slug = getIntent().getStringExtra("deal_slug");

    if (TextUtils.isEmpty(slug)) {
      slug = "";
    }

    // After recreation the fragment manager already holds the fragment in container_main, so it is
    // reused instead of a second one being added.
    TreatDetailFragment treatDetailFragment = (TreatDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container_main);
    // The fragment must exist before the module below is built, since TreatDetailPresenterModule
    // receives it as the presenter's view.
    if (treatDetailFragment == null) {
      treatDetailFragment = TreatDetailFragment.newInstance();
      ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), treatDetailFragment, R.id.container_main);
    }

    // Create the presenter
    DaggerTreatDetailComponent.builder()
      .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
      .activityModule(new ActivityModule(this))
      .treatDetailPresenterModule(new TreatDetailPresenterModule(treatDetailFragment, id, slug))
      .build()
      .inject(this);
  }

  @Override
  public String getLocalyticsScreenName() {
    return null;
  }

  @Override
  public String getToolbarTitle() {
    return null;
  }

  @Override
  protected int getDefaultTabId() {
    return R.id.tab_treats;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Fragment listener callback; routes the fragment's back button through the same onBackPressed
   * handling as the system back key.
   */
  @Override
  public void onBackButtonHandler() {
    onBackPressed();
  }
}
