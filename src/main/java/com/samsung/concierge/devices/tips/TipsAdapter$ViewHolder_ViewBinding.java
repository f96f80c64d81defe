/*
 * Ties the five views of a tips list row (image, overlay, title, message and call-to-action
 * button) to the fields of a TipsAdapter.ViewHolder, and sets them back to null on unbind.
 * ButterKnife.bind in the ViewHolder constructor is what runs this binding.
 */
package com.samsung.concierge.devices.tips;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.NetworkImageView;

public class TipsAdapter$ViewHolder_ViewBinding<T extends TipsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TipsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The image must be the project's NetworkImageView; a row layout that uses another class for
    // iv_tips_item_image makes this lookup fail.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_tips_item_image, "field 'imageView'", NetworkImageView.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'overlayView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_tips_item_title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.tv_tips_item_message, "field 'messageTextView'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.btn_cta, "field 'ctaButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.overlayView = null;
    target.titleTextView = null;
    target.messageTextView = null;
    target.ctaButton = null;

    this.target = null;
  }
}
