/*
 * Connects an EditDeviceFragment to its inflated layout: the constructor looks up each bound view
 * by id, stores it in the matching fragment field and attaches a click listener that calls
 * onSubmitClick. unbind reverses this by nulling those fields, detaching the listener and dropping
 * the target. A second unbind call throws.
 */
package com.samsung.concierge.devices.editdevice;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class EditDeviceFragment_ViewBinding<T extends EditDeviceFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the submit button so unbind can remove its listener after the fragment's own field is
   * nulled.
   */
  private View view2131755666;

  public EditDeviceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this throw, with the quoted field name in the
    // message.
    target.mModelName = Utils.findRequiredViewAsType(source, R.id.textView_model_name, "field 'mModelName'", TextView.class);
    target.mSerialNumber = Utils.findRequiredViewAsType(source, R.id.editText_serial_number, "field 'mSerialNumber'", EditText.class);
    target.mImeiLayout = Utils.findRequiredViewAsType(source, R.id.imei_layout, "field 'mImeiLayout'", ConstraintLayout.class);
    target.mImei = Utils.findRequiredViewAsType(source, R.id.editText_imei, "field 'mImei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'mSubmit' and method 'onSubmitClick'");
    target.mSubmit = Utils.castView(view, R.id.button_submit, "field 'mSubmit'", Button.class);
    view2131755666 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // fast double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.mModelNumberSpinner = Utils.findRequiredViewAsType(source, R.id.editText_model_number, "field 'mModelNumberSpinner'", AutoCompleteTextView.class);
    target.mModelNumberLabel = Utils.findRequiredViewAsType(source, R.id.textView_model_number_label, "field 'mModelNumberLabel'", TextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mMainScrollView = Utils.findRequiredViewAsType(source, R.id.main_scrollview, "field 'mMainScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this guard turns a repeated unbind into a clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mModelName = null;
    target.mSerialNumber = null;
    target.mImeiLayout = null;
    target.mImei = null;
    target.mSubmit = null;
    target.mModelNumberSpinner = null;
    target.mModelNumberLabel = null;
    target.mProgressbar = null;
    target.mMainScrollView = null;

    view2131755666.setOnClickListener(null);
    view2131755666 = null;

    this.target = null;
  }
}
