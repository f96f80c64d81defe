/*
 * ButterKnife binding that finds the alert TextView in the source view and assigns it to the
 * target's mAlert field, then clears that field on unbind.
 */
package com.samsung.concierge.views;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlertView_ViewBinding<T extends AlertView> implements Unbinder {
  protected T target;

  @UiThread
  public AlertView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no view has R.id.alert or if that view is not a TextView.
    target.mAlert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'mAlert'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAlert = null;

    this.target = null;
  }
}
