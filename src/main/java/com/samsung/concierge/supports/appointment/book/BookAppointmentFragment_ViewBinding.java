/*
 * Links the booking fragment's annotated fields to views in an inflated layout and wires the
 * submit button, then undoes both in unbind. The constructor looks up each view by id with a
 * required, typed lookup that throws if the view is missing or of another class. It keeps the
 * submit view so that unbind can detach its listener. unbind works once only: a second call throws
 * because target is already null.
 */
package com.samsung.concierge.supports.appointment.book;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class BookAppointmentFragment_ViewBinding<T extends BookAppointmentFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the submit button.
   */
  private View view2131755361;

  public BookAppointmentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is not in the layout
    // or the view has the wrong type.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.book_appt_form_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mFirstNameField = Utils.findRequiredViewAsType(source, R.id.book_appt_first_name_field, "field 'mFirstNameField'", EditText.class);
    target.mLastNameField = Utils.findRequiredViewAsType(source, R.id.book_appt_last_name_field, "field 'mLastNameField'", EditText.class);
    target.mEmailField = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailField'", EditText.class);
    target.mPhoneNumberField = Utils.findRequiredViewAsType(source, R.id.book_appt_phone_number_field, "field 'mPhoneNumberField'", EditText.class);
    target.mCommentField = Utils.findRequiredViewAsType(source, R.id.book_appt_comment_field, "field 'mCommentField'", EditText.class);
    target.mReasonsSpinner = Utils.findRequiredViewAsType(source, R.id.book_appt_reason_spinner, "field 'mReasonsSpinner'", MaterialSpinner.class);
    target.mCenterSpinner = Utils.findRequiredViewAsType(source, R.id.book_appt_center_spinner, "field 'mCenterSpinner'", MaterialSpinner.class);
    target.mPolicyCheckBox = Utils.findRequiredViewAsType(source, R.id.book_appt_policy_check_box, "field 'mPolicyCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.book_appt_submit_button, "method 'onSubmitBookingButtonHandler'");
    view2131755361 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitBookingButtonHandler();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScrollView = null;
    target.mFirstNameField = null;
    target.mLastNameField = null;
    target.mEmailField = null;
    target.mPhoneNumberField = null;
    target.mCommentField = null;
    target.mReasonsSpinner = null;
    target.mCenterSpinner = null;
    target.mPolicyCheckBox = null;

    // Removes the listener, which refers to the fragment through target, so the button no longer
    // reaches it.
    view2131755361.setOnClickListener(null);
    view2131755361 = null;

    this.target = null;
  }
}
