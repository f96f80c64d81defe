/*
 * Fills and clears the fragment's bound view fields. The constructor looks up each view by id in
 * the inflated root, checks its type, and writes it into the package-visible fields, which is why
 * it shares the fragment's package. unbind nulls those fields and drops the target, so a second
 * call fails.
 */
package com.samsung.concierge.devices.mydevice;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.AlertView;
import com.samsung.concierge.views.NetworkImageView;

public class MyDeviceFragment_ViewBinding<T extends MyDeviceFragment> implements Unbinder {
  protected T target;

  public MyDeviceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.mDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'mDeviceImage'", NetworkImageView.class);
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.device_name_txt, "field 'mDeviceName'", TextView.class);
    target.mDeviceSerialNo = Utils.findRequiredViewAsType(source, R.id.device_serial_txt, "field 'mDeviceSerialNo'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mAlert = Utils.findRequiredViewAsType(source, R.id.alert_view, "field 'mAlert'", AlertView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDeviceImage = null;
    target.mDeviceName = null;
    target.mDeviceSerialNo = null;
    target.mTabs = null;
    target.mScrollView = null;
    target.mAlert = null;
    target.mProgressBar = null;

    this.target = null;
  }
}
