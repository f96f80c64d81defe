/*
 * Connects MyDeviceAdapter.ViewHolder fields to views inside an inflated device card, and later
 * clears them. The constructor looks up each view by id in the source view and writes it into the
 * holder. unbind nulls the same fields and drops the holder, and it may be called only once per
 * binding.
 */
package com.samsung.concierge.home.adapters;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.NetworkImageView;

public class MyDeviceAdapter$ViewHolder_ViewBinding<T extends MyDeviceAdapter.ViewHolder> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  protected T target;

  public MyDeviceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // An optional lookup stores null when the id is absent from the inflated layout, which lets
    // one holder serve both card layouts the adapter can inflate.
    target.deviceInfoContainer = Utils.findOptionalViewAsType(source, R.id.device_info_container, "field 'deviceInfoContainer'", ConstraintLayout.class);
    target.mMyPhone = Utils.findOptionalViewAsType(source, R.id.my_phone, "field 'mMyPhone'", TextView.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.device_image, "field 'image'", NetworkImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.device_name, "field 'name'", TextView.class);
    // The serial number is the only required view: if R.id.serial_number is missing, the lookup
    // throws with the field named in its message, so every card layout must contain it.
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", TextView.class);
    target.imei = Utils.findOptionalViewAsType(source, R.id.imei, "field 'imei'", TextView.class);
    target.moreInfoLayout = Utils.findOptionalViewAsType(source, R.id.more_info_layout, "field 'moreInfoLayout'", LinearLayout.class);
    target.registerWarranty = Utils.findOptionalViewAsType(source, R.id.register_prodect_button, "field 'registerWarranty'", Button.class);
    target.callSupport = Utils.findOptionalViewAsType(source, R.id.call_support_button, "field 'callSupport'", Button.class);
    target.notifications = Utils.findOptionalViewAsType(source, R.id.notification, "field 'notifications'", TextView.class);
    target.notificationsLayout = Utils.findOptionalViewAsType(source, R.id.notification_layout, "field 'notificationsLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deviceInfoContainer = null;
    target.mMyPhone = null;
    target.image = null;
    target.name = null;
    target.serialNumber = null;
    target.imei = null;
    target.moreInfoLayout = null;
    target.registerWarranty = null;
    target.callSupport = null;
    target.notifications = null;
    target.notificationsLayout = null;

    this.target = null;
  }
}
