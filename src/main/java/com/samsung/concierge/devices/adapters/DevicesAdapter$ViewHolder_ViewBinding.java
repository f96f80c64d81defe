/*
 * Connects a DevicesAdapter.ViewHolder to its row layout. The constructor finds each of eight
 * views by id, casts it to the expected type and stores it in the holder's matching field. unbind
 * later nulls those same fields. Each binding object serves one holder and can be unbound once.
 */
package com.samsung.concierge.devices.adapters;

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

public class DevicesAdapter$ViewHolder_ViewBinding<T extends DevicesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of another type throws, with the quoted field
   * name in the message, before the holder is used.
   */
  public DevicesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.deviceInfoContainer = Utils.findRequiredViewAsType(source, R.id.deviceInfoContainer, "field 'deviceInfoContainer'", ConstraintLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.imageViewDeviceProduct, "field 'image'", NetworkImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.textViewDeviceName, "field 'name'", TextView.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.textViewSerialNumber, "field 'serialNumber'", TextView.class);
    target.moreInfo = Utils.findRequiredViewAsType(source, R.id.linearLayoutMoreInfo, "field 'moreInfo'", LinearLayout.class);
    target.registerWarranty = Utils.findRequiredViewAsType(source, R.id.buttonDeviceRegisterWarranty, "field 'registerWarranty'", Button.class);
    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.textViewDeviceUpdateNotification, "field 'notificationTextView'", TextView.class);
    target.notificationFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayoutDeviceUpdateNotification, "field 'notificationFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deviceInfoContainer = null;
    target.image = null;
    target.name = null;
    target.serialNumber = null;
    target.moreInfo = null;
    target.registerWarranty = null;
    target.notificationTextView = null;
    target.notificationFrameLayout = null;

    // Dropping the reference marks this binding as cleared for the check above.
    this.target = null;
  }
}
