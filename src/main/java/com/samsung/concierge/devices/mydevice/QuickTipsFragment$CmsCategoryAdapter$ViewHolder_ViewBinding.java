/*
 * Looks up the title TextView and icon ImageView in a quick-tips category row and stores them on
 * the holder's name and icon fields; unbind() clears both.
 */
package com.samsung.concierge.devices.mydevice;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class QuickTipsFragment$CmsCategoryAdapter$ViewHolder_ViewBinding<T extends QuickTipsFragment.CmsCategoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public QuickTipsFragment$CmsCategoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing or holds another view type; the quoted name appears in the
    // error.
    target.name = Utils.findRequiredViewAsType(source, R.id.device_detail_quick_tips_item_title, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.device_detail_quick_tips_item_icon, "field 'icon'", ImageView.class);
  }

  @Override @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.icon = null;

    this.target = null;
  }
}
