/*
 * Connects the detail fragment's fields and click handlers to its layout. The constructor looks up
 * nine views by id with a required type and gives five buttons debouncing click listeners that
 * call the fragment's click methods. Each button view is kept in a field so unbind can remove its
 * listener; unbind also nulls the fragment's view fields and may run only once.
 */
package com.samsung.concierge.appointment.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class SGApptDetailFragment_ViewBinding<T extends SGApptDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one button so its listener can be removed in unbind.
   */
  private View view2131756195;

  private View view2131756196;

  private View view2131755961;

  private View view2131756223;

  private View view2131756225;

  /**
   * The target is final so the anonymous listeners below can capture it and call its click
   * methods.
   */
  public SGApptDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBookingConfirmed = Utils.findRequiredViewAsType(source, R.id.ll_booking_confirmed, "field 'mBookingConfirmed'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.fragment_appt_detail_customer_name_edt, "field 'mName'", EditText.class);
    target.mNricNumber = Utils.findRequiredViewAsType(source, R.id.fragment_appt_detail_customer_nric_edt, "field 'mNricNumber'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.fragment_appt_detail_customer_email_edt, "field 'mEmail'", EditText.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fragment_appt_detail_customer_phonenumber, "field 'mPhoneNumber'", EditText.class);
    target.mPurpose = Utils.findRequiredViewAsType(source, R.id.fragment_appt_detail_customer_purpose_edt, "field 'mPurpose'", EditText.class);
    target.mBranchName = Utils.findRequiredViewAsType(source, R.id.booking_branch_name, "field 'mBranchName'", TextView.class);
    target.mBranchAddress = Utils.findRequiredViewAsType(source, R.id.booking_branch_address, "field 'mBranchAddress'", TextView.class);
    target.mApptWhen = Utils.findRequiredViewAsType(source, R.id.confirm_booking_date_time, "field 'mApptWhen'", TextView.class);
    // A single local is reused for each button; the matching field keeps the reference after it is
    // reassigned.
    view = Utils.findRequiredView(source, R.id.fragment_appt_detail_cancel_btn, "method 'onCancelBookingClicked'");
    view2131756195 = view;
    // A debouncing listener ignores a click that follows another too closely, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelBookingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_appt_detail_reschedule_btn, "method 'onRescheduleBookingClicked'");
    view2131756196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRescheduleBookingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_appt_detail_ok_btn, "method 'onOkClicked'");
    view2131755961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.appt_direction_btn, "method 'onDirectionClicked'");
    view2131756223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDirectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.appt_date_time_btn, "method 'onAddEventToCalendarClicked'");
    view2131756225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddEventToCalendarClicked();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBookingConfirmed = null;
    target.mName = null;
    target.mNricNumber = null;
    target.mEmail = null;
    target.mPhoneNumber = null;
    target.mPurpose = null;
    target.mBranchName = null;
    target.mBranchAddress = null;
    target.mApptWhen = null;

    // Removing the listeners stops a late click from reaching a fragment whose fields are already
    // null.
    view2131756195.setOnClickListener(null);
    view2131756195 = null;
    view2131756196.setOnClickListener(null);
    view2131756196 = null;
    view2131755961.setOnClickListener(null);
    view2131755961 = null;
    view2131756223.setOnClickListener(null);
    view2131756223 = null;
    view2131756225.setOnClickListener(null);
    view2131756225 = null;

    this.target = null;
  }
}
