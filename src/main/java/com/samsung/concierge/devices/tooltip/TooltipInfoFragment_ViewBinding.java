/*
 * Connects the tooltip dialog's three clickable views to TooltipInfoFragment's handlers and later
 * disconnects them. The constructor finds the OK button, the enlarge button and the info image in
 * the given view, keeps each one in a field, and installs click listeners that call onOkClick or
 * onEnlargeClick. unbind clears those listeners and references, and it can run only once.
 */
package com.samsung.concierge.devices.tooltip;

import android.view.View;

import com.samsung.concierge.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TooltipInfoFragment_ViewBinding<T extends TooltipInfoFragment> implements Unbinder {
  /**
   * The fragment that receives clicks; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  private View view2131755961;

  private View view2131756311;

  private View view2131756310;

  public TooltipInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present in source, and the description text names
    // the handler in the error message.
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOkClick'");
    view2131755961 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // enlarge opens the photo view once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_enlarge, "method 'onEnlargeClick'");
    view2131756311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnlargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_info, "method 'onEnlargeClick'");
    view2131756310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnlargeClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the fragment reachable.
    view2131755961.setOnClickListener(null);
    view2131755961 = null;
    view2131756311.setOnClickListener(null);
    view2131756311 = null;
    view2131756310.setOnClickListener(null);
    view2131756310 = null;

    this.target = null;
  }
}
