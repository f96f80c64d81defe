/*
 * Connects SGBookApptFragment's bound fields and click handler to views in an inflated layout, and
 * later clears them. The constructor finds each required view by id and checks its type, failing
 * with a message that names the field if the view is missing. It also wraps the Book Now button in
 * a debouncing listener that calls onBookNowClicked. unbind nulls the fields, detaches that
 * listener and may run only once.
 */
package com.samsung.concierge.appointment.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class SGBookApptFragment_ViewBinding<T extends SGBookApptFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the button so unbind can remove its listener.
   */
  private View view2131756211;

  @UiThread
  public SGBookApptFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.create_appt_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mNricNumber = Utils.findRequiredViewAsType(source, R.id.bookAppt_nric_value, "field 'mNricNumber'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.bookAppt_name_value, "field 'mName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.emailId_value, "field 'mEmail'", EditText.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.bookAppt_phone_value, "field 'mPhoneNumber'", EditText.class);
    target.mApptServices = Utils.findRequiredViewAsType(source, R.id.bookAppt_sgService, "field 'mApptServices'", AppCompatSpinner.class);
    target.mApptBranches = Utils.findRequiredViewAsType(source, R.id.bookAppt_sgBranch, "field 'mApptBranches'", AppCompatSpinner.class);
    target.mPolicy = Utils.findRequiredViewAsType(source, R.id.createAppt_policy, "field 'mPolicy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bookAppt_book_now_button, "method 'onBookNowClicked'");
    view2131756211 = view;
    // The debouncing listener ignores a click that follows too closely on the previous one, so a
    // quick double tap makes one booking attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookNowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScrollView = null;
    target.mNricNumber = null;
    target.mName = null;
    target.mEmail = null;
    target.mPhoneNumber = null;
    target.mApptServices = null;
    target.mApptBranches = null;
    target.mPolicy = null;

    view2131756211.setOnClickListener(null);
    view2131756211 = null;

    // Clearing target last is what marks this binding as already unbound.
    this.target = null;
  }
}
