/*
 * Shows one voucher's details inside the main activity shell. start and newIntent pack the voucher
 * into an intent; onCreate unpacks it, reuses or adds the detail fragment, then builds the
 * component with that fragment and voucher to inject the presenter and navigation fields.
 * VoucherType offers null-tolerant checks on a voucher's type and format strings.
 */
package com.samsung.concierge.rewards.voucherdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.util.ActivityUtils;

import javax.inject.Inject;

public class VoucherDetailActivity extends MainActivity
    implements VoucherDetailFragment.OnVoucherDetailFragmentListener {

  /**
   * The same key is used to write the voucher in newIntent and read it in onCreate.
   */
  protected static final String EXTRA_PRIVILEGE_CARD = "VoucherDetailActivity.EXTRA_PRIVILEGE_CARD";

  public static void start(Context context, Voucher voucher) {
    context.startActivity(newIntent(context, voucher));
  }

  public static Intent newIntent(Context context, Voucher voucher) {
    Intent intent = new Intent(context, VoucherDetailActivity.class);
    // With CLEAR_TOP, an instance already in the task is returned to and the activities above it
    // are closed, instead of stacking a second detail screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // onCreate reads this with getSerializableExtra and a cast, so the voucher must travel as a
    // Serializable.
    intent.putExtra(EXTRA_PRIVILEGE_CARD, voucher);
    return intent;
  }

  @Inject VoucherDetailPresenter mVoucherDetailPresenter;
  @Inject Navigation mNavigation;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_voucher_detail);

    // Null if the intent has no such extra; the value is passed on to the presenter module
    // unchanged.
    Voucher voucher = (Voucher) getIntent().getSerializableExtra(EXTRA_PRIVILEGE_CARD);

    VoucherDetailFragment voucherDetailFragment =
        (VoucherDetailFragment)
            getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    // After recreation the fragment manager restores the fragment, so a new one is added only on
    // first creation, which avoids two fragments in the container.
    if (voucherDetailFragment == null) {
      voucherDetailFragment = VoucherDetailFragment.newInstance();
      ActivityUtils.addFragmentToActivity(
          getSupportFragmentManager(), voucherDetailFragment, R.id.fragment_container);
    }

    // The injected fields stay null until this chain finishes, after super.onCreate and the
    // fragment setup.
    DaggerVoucherDetailComponent.builder()
        .dataRepositoryComponent(
            ((ConciergeApplication) getApplication()).getDataRepositoryComponent())
        .activityModule(new ActivityModule(this))
        .voucherDetailPresenterModule(
            new VoucherDetailPresenterModule(voucherDetailFragment, voucher))
        .build()
        .inject(this);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public String getToolbarTitle() {
    return getResources().getString(R.string.nav_privilege_card);
  }

  @Override
  public String getLocalyticsScreenName() {
    return null;
  }

  @Override
  protected int getDefaultTabId() {
    return R.id.rewards_tab;
  }

  @Override
  public void onBackButtonHandler() {
    onBackPressed();
  }

  public static class VoucherType {
    /** Checks whether the voucher belongs to a lucky draw campaign. */
    public static boolean isLuckyDrawCampaign(Voucher voucher) {
      // A null voucher gives false, and the constant string is on the left so a null type or
      // format also gives false; both comparisons ignore case.
      return voucher != null
          && "CodeVoucherCampaign".equalsIgnoreCase(voucher.type)
          && "lucky_draw".equalsIgnoreCase(voucher.campaign_format);
    }

    /**
     * Differs from the lucky draw check in reading publish_format rather than campaign_format.
     */
    public static boolean isStaggerCampaign(Voucher voucher) {
      return voucher != null
          && "CodeVoucherCampaign".equalsIgnoreCase(voucher.type)
          && "stagger".equalsIgnoreCase(voucher.publish_format);
    }
  }
}
