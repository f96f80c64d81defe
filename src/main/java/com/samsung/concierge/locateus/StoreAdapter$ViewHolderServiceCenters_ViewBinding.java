/*
 * Connects a StoreAdapter.ViewHolderServiceCenters to its row's views. The constructor finds four
 * child views by id in source and assigns them to the holder, and unbind nulls them and the
 * target. A missing id or a wrong view class makes the lookup throw, quoting the field
 * description.
 */
package com.samsung.concierge.locateus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class StoreAdapter$ViewHolderServiceCenters_ViewBinding<T extends StoreAdapter.ViewHolderServiceCenters> implements Unbinder {
  protected T target;

  public StoreAdapter$ViewHolderServiceCenters_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'mTvDistance'", TextView.class);
    target.mDistanceIcon = Utils.findRequiredViewAsType(source, R.id.distanceIcon, "field 'mDistanceIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvDistance = null;
    target.mDistanceIcon = null;

    this.target = null;
  }
}
