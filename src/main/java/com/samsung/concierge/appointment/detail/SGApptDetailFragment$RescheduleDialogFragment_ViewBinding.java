/*
 * Binds the reschedule dialog's close image, calendar panel and confirm button from its root view
 * into the dialog's fields, and clears them again in unbind. The constructor looks up each view by
 * id with a required type, so a layout missing one of these ids, or holding a view of another type
 * there, fails at bind time instead of leaving a null field. unbind may run once; it drops the
 * target afterwards.
 */
package com.samsung.concierge.appointment.detail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class SGApptDetailFragment$RescheduleDialogFragment_ViewBinding<T extends SGApptDetailFragment.RescheduleDialogFragment> implements Unbinder {
  protected T target;

  public SGApptDetailFragment$RescheduleDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCloseButtonImageView = Utils.findRequiredViewAsType(source, R.id.dialog_btn_close, "field 'mCloseButtonImageView'", ImageView.class);
    target.mDatePanel = Utils.findRequiredViewAsType(source, R.id.dialog_calendar_panel, "field 'mDatePanel'", FrameLayout.class);
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.dialog_reschedule_btn, "field 'mConfirmButton'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseButtonImageView = null;
    target.mDatePanel = null;
    target.mConfirmButton = null;

    this.target = null;
  }
}
