/*
 * Connects a StoreAdapter.ViewHolderNormal to the views of its row. The constructor looks up five
 * child views by id in source and writes them into the holder's fields, and unbind clears those
 * fields and the stored target. The findRequired lookups throw when an id is absent, or when a
 * typed lookup finds the wrong view class, naming the field from the description string.
 */
package com.samsung.concierge.locateus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class StoreAdapter$ViewHolderNormal_ViewBinding<T extends StoreAdapter.ViewHolderNormal> implements Unbinder {
  protected T target;

  public StoreAdapter$ViewHolderNormal_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'icon'", ImageView.class);
    target.bar = Utils.findRequiredView(source, R.id.locateus_others_bar, "field 'bar'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.address = null;
    target.distance = null;
    target.icon = null;
    target.bar = null;

    this.target = null;
  }
}
