/*
 * Looks up the three views of the reschedule dialog in an inflated layout and stores them in the
 * target's fields, then clears them again on unbind. Each lookup fails, naming the quoted field,
 * if the id is missing or the view has another type.
 */
package com.samsung.concierge.supports.appointment.detail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class AppointmentDetailFragment$RescheduleDialogFragment_ViewBinding<T extends AppointmentDetailFragment.RescheduleDialogFragment> implements Unbinder {
  protected T target;

  public AppointmentDetailFragment$RescheduleDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCloseButtonImageView = Utils.findRequiredViewAsType(source, R.id.close_button_imageview, "field 'mCloseButtonImageView'", ImageView.class);
    target.mDatePanel = Utils.findRequiredViewAsType(source, R.id.date_panel, "field 'mDatePanel'", FrameLayout.class);
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'mConfirmButton'", Button.class);
  }

  /**
   * Nulling target makes any later call return early without touching the fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      return;
    }
    target.mCloseButtonImageView = null;
    target.mDatePanel = null;
    target.mConfirmButton = null;
    this.target = null;
  }
}
