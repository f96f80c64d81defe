/*
 * Wires MaintenanceFragment's views: it finds the message TextView and the ok button in the given
 * root view and sends button clicks to onOkClick through a debouncing listener. unbind clears both
 * and may run only once; a second call throws IllegalStateException.
 */
package com.samsung.concierge.dialogs;

import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MaintenanceFragment_ViewBinding<T extends MaintenanceFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view2131755961;

  public MaintenanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.maintenance_message, "field 'mMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_action_button, "method 'onOkClick'");
    view2131755961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessage = null;

    // Removing the listener stops clicks reaching a target that has been unbound.
    view2131755961.setOnClickListener(null);
    view2131755961 = null;

    this.target = null;
  }
}
