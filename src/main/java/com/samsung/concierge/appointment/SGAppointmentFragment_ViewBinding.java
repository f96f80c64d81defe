/*
 * Wires the fragment's annotated fields and click methods to the inflated layout, and undoes that
 * wiring on unbind. The constructor finds each required view by id, failing if the view is absent
 * or of the wrong type. It then attaches debouncing click listeners for submit and for the NRIC
 * info icon. The two clickable views are kept in fields so unbind can detach their listeners.
 */
package com.samsung.concierge.appointment;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class SGAppointmentFragment_ViewBinding<T extends SGAppointmentFragment> implements Unbinder {
  protected T target;

  /**
   * The submit button, kept so unbind can remove its listener.
   */
  private View view2131755666;

  /**
   * The NRIC info view, kept so unbind can remove its listener.
   */
  private View view2131756200;

  public SGAppointmentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMenuSpinner = Utils.findRequiredViewAsType(source, R.id.appt_menu_spinner, "field 'mMenuSpinner'", AppCompatSpinner.class);
    target.mNricNumberLayout = Utils.findRequiredViewAsType(source, R.id.appt_nric_lyt, "field 'mNricNumberLayout'", LinearLayout.class);
    target.mNricNumber = Utils.findRequiredViewAsType(source, R.id.appt_nric_txt, "field 'mNricNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.appt_submit, "field 'mSubmit' and method 'onSubmitClicked'");
    target.mSubmit = Utils.castView(view, R.id.appt_submit, "field 'mSubmit'", Button.class);
    view2131755666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.appt_nric_info, "method 'showNricNumberInfo'");
    view2131756200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNricNumberInfo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMenuSpinner = null;
    target.mNricNumberLayout = null;
    target.mNricNumber = null;
    target.mSubmit = null;

    view2131755666.setOnClickListener(null);
    view2131755666 = null;
    view2131756200.setOnClickListener(null);
    view2131756200 = null;

    this.target = null;
  }
}
