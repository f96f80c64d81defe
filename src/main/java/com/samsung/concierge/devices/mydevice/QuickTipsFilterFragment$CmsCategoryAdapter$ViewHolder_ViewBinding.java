/*
 * Wires the three views of one category grid cell into the holder's fields when it is constructed,
 * and clears them again on unbind. The constructor needs the inflated cell view as source, and
 * unbind may run only once per binding.
 */
package com.samsung.concierge.devices.mydevice;

import android.support.annotation.CallSuper;
import android.support.design.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuickTipsFilterFragment$CmsCategoryAdapter$ViewHolder_ViewBinding<T extends QuickTipsFilterFragment.CmsCategoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public QuickTipsFilterFragment$CmsCategoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.backgroundPanel = Utils.findRequiredViewAsType(source, com.samsung.concierge.R.id.background_panel, "field 'backgroundPanel'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, com.samsung.concierge.R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, so each binding is cleared at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backgroundPanel = null;
    target.name = null;
    target.icon = null;

    this.target = null;
  }
}
