/*
 * Binds a DeviceInfoFragment's view fields to views found under a root view, hooks nine of those
 * views' clicks to the fragment's handler methods, and loads three themed drawables into it. The
 * constructor does every lookup at once and throws if a required view is absent or of the wrong
 * class. unbind then clears every view field and every listener it set, and may run only once per
 * binding.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.concierge.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type bound lets one binding serve DeviceInfoFragment or any subclass, since it only touches
 * members reachable through DeviceInfoFragment.
 */
public class DeviceInfoFragment_ViewBinding<T extends DeviceInfoFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Each view* field keeps a view that was given a click listener, so unbind can remove it. Three
   * of them (the date edit, no-proof and delete containers) are held only here and never on the
   * fragment.
   */
  private View view2131755626;

  private View view2131755641;

  private View view2131755642;

  private View view2131755648;

  private View view2131755653;

  private View view2131755657;

  private View view2131755658;

  private View view2131755666;

  private View view2131755670;

  /**
   * Every lookup runs against source, which must already contain all the ids used below. A missing
   * id makes Utils throw with the quoted description in its message, and a view of another class
   * fails the cast. The target's fields are written directly, so they cannot be private.
   */
  public DeviceInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found untyped first, so
    // one reference can be cast for the field and also kept for unbinding.
    View view;
    target.mDeviceImei = Utils.findRequiredViewAsType(source, R.id.device_imei_value, "field 'mDeviceImei'", TextView.class);
    target.mDateOfPurchase = Utils.findRequiredViewAsType(source, R.id.date_of_purchase, "field 'mDateOfPurchase'", TextView.class);
    target.mWarrantyRegistered = Utils.findRequiredViewAsType(source, R.id.warranty_registered, "field 'mWarrantyRegistered'", ConstraintLayout.class);
    target.mReceiptImage = Utils.findRequiredViewAsType(source, R.id.receipt_imageview, "field 'mReceiptImage'", ImageView.class);
    target.mRegisterWarrantyLayout = Utils.findRequiredViewAsType(source, R.id.warranty_layout, "field 'mRegisterWarrantyLayout'", ConstraintLayout.class);
    target.mRegisterWarrantyContent = Utils.findRequiredViewAsType(source, R.id.warranty_content, "field 'mRegisterWarrantyContent'", ConstraintLayout.class);
    target.mEditDateOfPurchase = Utils.findRequiredViewAsType(source, R.id.edit_date_of_purchase, "field 'mEditDateOfPurchase'", TextView.class);
    target.mToggle = Utils.findRequiredViewAsType(source, R.id.toggle_arrow, "field 'mToggle'", ImageView.class);
    target.mProofOfPurchase = Utils.findRequiredViewAsType(source, R.id.edit_proof_of_purchase, "field 'mProofOfPurchase'", ImageView.class);
    target.mEditProofOfPurchase = Utils.findRequiredViewAsType(source, R.id.edit_proof_button, "field 'mEditProofOfPurchase'", ImageView.class);
    target.mAddProofOfPurchase = Utils.findRequiredViewAsType(source, R.id.add_proof_button, "field 'mAddProofOfPurchase'", ImageView.class);
    target.mNoProofPurchase = Utils.findRequiredViewAsType(source, R.id.no_proof_of_purchase, "field 'mNoProofPurchase'", TextView.class);
    target.mDeviceImeiLayout = Utils.findRequiredViewAsType(source, R.id.device_imei_layout, "field 'mDeviceImeiLayout'", ConstraintLayout.class);
    target.mDateOfPurchaseContainer = Utils.findRequiredViewAsType(source, R.id.date_of_purchase_container, "field 'mDateOfPurchaseContainer'", ConstraintLayout.class);
    // The description names both the field and the method, so an error for a missing view reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.toggle_register_warranty, "field 'mToggleRegisterWarranty' and method 'toggleRegisterWarranty'");
    target.mToggleRegisterWarranty = Utils.castView(view, R.id.toggle_register_warranty, "field 'mToggleRegisterWarranty'", ConstraintLayout.class);
    view2131755648 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous debounced click, so a fast double tap calls toggleRegisterWarranty only once. The
    // clicked view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleRegisterWarranty();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'editDevice'");
    target.mEdit = Utils.castView(view, R.id.edit, "field 'mEdit'", ConstraintLayout.class);
    view2131755642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editDevice();
      }
    });
    target.mEmailLinkContainer = Utils.findRequiredViewAsType(source, R.id.email_link_container, "field 'mEmailLinkContainer'", LinearLayout.class);
    target.mEmailLink = Utils.findRequiredViewAsType(source, R.id.email_link, "field 'mEmailLink'", TextView.class);
    target.mRemoveDevicePanel = Utils.findRequiredViewAsType(source, R.id.remove_device_panel, "field 'mRemoveDevicePanel'", ConstraintLayout.class);
    target.mWarrantyRegisteredTextView = Utils.findRequiredViewAsType(source, R.id.warranty_registered_text_view, "field 'mWarrantyRegisteredTextView'", TextView.class);
    target.mReceiptProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_receipt_image, "field 'mReceiptProgressBar'", ProgressBar.class);
    target.mPopProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_pop_image, "field 'mPopProgressBar'", ProgressBar.class);
    // No form data is passed, so registerWarranty has to read what it needs from the fragment's
    // bound fields.
    view = Utils.findRequiredView(source, R.id.cta_submit, "field 'mSubmitButton' and method 'registerWarranty'");
    target.mSubmitButton = Utils.castView(view, R.id.cta_submit, "field 'mSubmitButton'", Button.class);
    view2131755666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerWarranty();
      }
    });
    target.mRegisterWarrantyLabel = Utils.findRequiredViewAsType(source, R.id.register_warranty_label, "field 'mRegisterWarrantyLabel'", TextView.class);
    target.mPopImageHolder = Utils.findRequiredViewAsType(source, R.id.pop_image_holder, "field 'mPopImageHolder'", RelativeLayout.class);
    target.mDateOfPurchaseLabel = Utils.findRequiredViewAsType(source, R.id.date_of_purchase_label, "field 'mDateOfPurchaseLabel'", TextView.class);
    // Looked up under the imei_info id but stored as mModelNumberInfo. Renaming the layout id
    // means changing this lookup, the cast and both quoted descriptions together.
    view = Utils.findRequiredView(source, R.id.imei_info, "field 'mModelNumberInfo' and method 'onModelInfoClick'");
    target.mModelNumberInfo = Utils.castView(view, R.id.imei_info, "field 'mModelNumberInfo'", ImageView.class);
    view2131755626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModelInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.your_proof_of_purchase_layout, "field 'mProofOfPurchaseLayout' and method 'addReceipt'");
    target.mProofOfPurchaseLayout = Utils.castView(view, R.id.your_proof_of_purchase_layout, "field 'mProofOfPurchaseLayout'", RelativeLayout.class);
    view2131755653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReceipt();
      }
    });
    target.mMcsPurchaseImage = Utils.findRequiredViewAsType(source, R.id.your_proof_of_purchase_mcs_logo, "field 'mMcsPurchaseImage'", ImageView.class);
    target.mModelNumberLabel = Utils.findRequiredViewAsType(source, R.id.imei_label, "field 'mModelNumberLabel'", TextView.class);
    // This info view and no_proof_of_purchase_container further down both call openWarrantyInfo,
    // so that method runs from two different taps and cannot tell which view was pressed.
    view = Utils.findRequiredView(source, R.id.info, "field 'mMoreInfoButton' and method 'openWarrantyInfo'");
    target.mMoreInfoButton = Utils.castView(view, R.id.info, "field 'mMoreInfoButton'", TextView.class);
    view2131755641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWarrantyInfo();
      }
    });
    target.mYourProofOfPurchaseText = Utils.findRequiredViewAsType(source, R.id.your_proof_of_purchase_text, "field 'mYourProofOfPurchaseText'", TextView.class);
    target.mMcsYourProofOfPurchaseText = Utils.findRequiredViewAsType(source, R.id.your_proof_of_purchase_mcs_text, "field 'mMcsYourProofOfPurchaseText'", TextView.class);
    // Only a listener is bound here. The fragment holds no reference to this container, the
    // no-proof container or the delete container, and learns of taps on them only through
    // showDatePicker, openWarrantyInfo and onDeleteDevice.
    view = Utils.findRequiredView(source, R.id.date_of_purchase_edit_container, "method 'showDatePicker'");
    view2131755657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_proof_of_purchase_container, "method 'openWarrantyInfo'");
    view2131755658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWarrantyInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_device_container, "method 'onDeleteDevice'");
    view2131755670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteDevice();
      }
    });

    // The drawables are resolved with the resources and theme of the root view's context, so any
    // theme attributes in them follow the theme that inflated this layout.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mAddDrawable = Utils.getDrawable(res, theme, R.drawable.add_blue);
    target.mMinusDrawable = Utils.getDrawable(res, theme, R.drawable.minus_blue);
    target.mAddDrawableDisabled = Utils.getDrawable(res, theme, R.drawable.add_btn_disabled);
  }

  /**
   * Must follow the constructor and run once; a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields drops the fragment's references to the old view tree, so those views
    // can be collected while the fragment lives on. Fragment code running after this must expect
    // these fields to be null.
    target.mDeviceImei = null;
    target.mDateOfPurchase = null;
    target.mWarrantyRegistered = null;
    target.mReceiptImage = null;
    target.mRegisterWarrantyLayout = null;
    target.mRegisterWarrantyContent = null;
    target.mEditDateOfPurchase = null;
    target.mToggle = null;
    target.mProofOfPurchase = null;
    target.mEditProofOfPurchase = null;
    target.mAddProofOfPurchase = null;
    target.mNoProofPurchase = null;
    target.mDeviceImeiLayout = null;
    target.mDateOfPurchaseContainer = null;
    target.mToggleRegisterWarranty = null;
    target.mEdit = null;
    target.mEmailLinkContainer = null;
    target.mEmailLink = null;
    target.mRemoveDevicePanel = null;
    target.mWarrantyRegisteredTextView = null;
    target.mReceiptProgressBar = null;
    target.mPopProgressBar = null;
    target.mSubmitButton = null;
    target.mRegisterWarrantyLabel = null;
    target.mPopImageHolder = null;
    target.mDateOfPurchaseLabel = null;
    target.mModelNumberInfo = null;
    target.mProofOfPurchaseLayout = null;
    target.mMcsPurchaseImage = null;
    target.mModelNumberLabel = null;
    target.mMoreInfoButton = null;
    target.mYourProofOfPurchaseText = null;
    target.mMcsYourProofOfPurchaseText = null;

    // Each listener is an anonymous class that captures target, so removing it cuts the path from
    // the view back to the fragment before this binding drops the view too.
    view2131755648.setOnClickListener(null);
    view2131755648 = null;
    view2131755642.setOnClickListener(null);
    view2131755642 = null;
    view2131755626.setOnClickListener(null);
    view2131755626 = null;
    view2131755653.setOnClickListener(null);
    view2131755653 = null;
    view2131755641.setOnClickListener(null);
    view2131755641 = null;
    view2131755657.setOnClickListener(null);
    view2131755657 = null;
    view2131755658.setOnClickListener(null);
    view2131755658 = null;
    view2131755666.setOnClickListener(null);
    view2131755666 = null;
    view2131755670.setOnClickListener(null);
    view2131755670 = null;

    // Cleared last; this is the state that makes any later unbind call throw.
    this.target = null;
  }
}
