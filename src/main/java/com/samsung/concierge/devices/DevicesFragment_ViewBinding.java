/*
 * Connects DevicesFragment's two bound fields to views found under the given root, failing if an
 * id is missing or has the wrong type. Unbinding nulls both fields again.
 */
package com.samsung.concierge.devices;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class DevicesFragment_ViewBinding<T extends DevicesFragment> implements Unbinder {
  protected T target;

  public DevicesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mDevicesProgressbar = Utils.findRequiredViewAsType(source, R.id.devices_progressbar, "field 'mDevicesProgressbar'", ProgressBar.class);
    target.mDevicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.devices_recycler_view, "field 'mDevicesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDevicesProgressbar = null;
    target.mDevicesRecyclerView = null;

    this.target = null;
  }
}
