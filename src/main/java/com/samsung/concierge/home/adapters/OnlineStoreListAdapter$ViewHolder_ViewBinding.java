/*
 * Fills the four store-row views of OnlineStoreListAdapter.ViewHolder from an inflated store_item
 * view, and clears them on unbind. Every lookup is required, so a layout missing any of these ids
 * throws during construction.
 */
package com.samsung.concierge.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class OnlineStoreListAdapter$ViewHolder_ViewBinding<T extends OnlineStoreListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OnlineStoreListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.storeContainer = Utils.findRequiredViewAsType(source, R.id.store_container, "field 'storeContainer'", LinearLayout.class);
    target.storeImage = Utils.findRequiredViewAsType(source, R.id.store_image, "field 'storeImage'", ImageView.class);
    target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
    target.callToAction = Utils.findRequiredViewAsType(source, R.id.call_to_action, "field 'callToAction'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks a finished unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storeContainer = null;
    target.storeImage = null;
    target.storeText = null;
    target.callToAction = null;

    this.target = null;
  }
}
