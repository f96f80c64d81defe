/*
 * ButterKnife binder that ties a VoucherDetailFragment's view fields and its back-button click to
 * the views of an inflated layout. The constructor looks up each view by resource id and stores it
 * on the target. It also registers a click listener on the left button that calls
 * onBackButtonHandler. unbind reverses this by clearing every field and the listener, and it may
 * be called only once per binding.
 */
package com.samsung.concierge.rewards.voucherdetail;

import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.NetworkImageView;
import com.samsung.concierge.views.Slider;

public class VoucherDetailFragment_ViewBinding<T extends VoucherDetailFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind clears it, and its null state is what marks the binding
   * as already released.
   */
  protected T target;

  /**
   * Keeps the back-button view so unbind can detach its click listener after the fragment's own
   * fields have been cleared.
   */
  private View view2131755517;

  public VoucherDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id inside source and casts it to the stated class, and it
    // throws when the view is missing or of another type. The quoted field name is used only to
    // make that error message readable.
    target.mDetailImageView = Utils.findRequiredViewAsType(source, R.id.detail_image_view, "field 'mDetailImageView'", NetworkImageView.class);
    target.mHeaderTitleTextView = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mHeaderTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'mMessageTextView'", TextView.class);
    target.mFootNoteButton = Utils.findRequiredViewAsType(source, R.id.foot_note_button, "field 'mFootNoteButton'", Button.class);
    target.mVoucherWinLoseMessage = Utils.findRequiredViewAsType(source, R.id.voucher_win_lose_message, "field 'mVoucherWinLoseMessage'", TextView.class);
    target.mUrlVoucherCampaignContent = Utils.findRequiredViewAsType(source, R.id.url_voucher_campaign_content, "field 'mUrlVoucherCampaignContent'", ConstraintLayout.class);
    target.mUrlRedeemButton = Utils.findRequiredViewAsType(source, R.id.url_redeem_button, "field 'mUrlRedeemButton'", Button.class);
    target.mCodeVoucherCampaignContent = Utils.findRequiredViewAsType(source, R.id.code_voucher_campaign_content, "field 'mCodeVoucherCampaignContent'", ConstraintLayout.class);
    target.mCodeVoucherRedemptionPanel = Utils.findRequiredViewAsType(source, R.id.code_voucher_redemption_panel, "field 'mCodeVoucherRedemptionPanel'", ConstraintLayout.class);
    target.voucherCodeTextView = Utils.findRequiredViewAsType(source, R.id.voucher_code_text_view, "field 'voucherCodeTextView'", TextView.class);
    target.mGenerateCodeButton = Utils.findRequiredViewAsType(source, R.id.generate_code_button, "field 'mGenerateCodeButton'", Button.class);
    target.mRedeemNowButton = Utils.findRequiredViewAsType(source, R.id.redeem_now_button, "field 'mRedeemNowButton'", Button.class);
    target.mSwipeVoucherCampaignContent = Utils.findRequiredViewAsType(source, R.id.swipe_voucher_campaign_content, "field 'mSwipeVoucherCampaignContent'", ConstraintLayout.class);
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.voucher_redeem_slider, "field 'mSlider'", Slider.class);
    target.mSeekBarText = Utils.findRequiredViewAsType(source, R.id.voucher_redeem_slider_instruction, "field 'mSeekBarText'", TextView.class);
    target.mRedemptionCodeLabel = Utils.findRequiredViewAsType(source, R.id.redemption_code_label, "field 'mRedemptionCodeLabel'", TextView.class);
    // The back button is not stored on the fragment, so the binding keeps it itself, because only
    // a method is bound to it.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onBackButtonHandler'");
    view2131755517 = view;
    // A debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // onBackButtonHandler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonHandler();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the fragment from holding views after its layout is gone.
    target.mDetailImageView = null;
    target.mHeaderTitleTextView = null;
    target.mMessageTextView = null;
    target.mFootNoteButton = null;
    target.mVoucherWinLoseMessage = null;
    target.mUrlVoucherCampaignContent = null;
    target.mUrlRedeemButton = null;
    target.mCodeVoucherCampaignContent = null;
    target.mCodeVoucherRedemptionPanel = null;
    target.voucherCodeTextView = null;
    target.mGenerateCodeButton = null;
    target.mRedeemNowButton = null;
    target.mSwipeVoucherCampaignContent = null;
    target.mSlider = null;
    target.mSeekBarText = null;
    target.mRedemptionCodeLabel = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // target and would otherwise keep the fragment reachable from the view.
    view2131755517.setOnClickListener(null);
    view2131755517 = null;

    this.target = null;
  }
}
