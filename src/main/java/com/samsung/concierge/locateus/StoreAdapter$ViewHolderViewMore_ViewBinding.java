/*
 * Binds the single view-more TextView of a StoreAdapter.ViewHolderViewMore by id, and unbind
 * clears it and the stored target.
 */
package com.samsung.concierge.locateus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class StoreAdapter$ViewHolderViewMore_ViewBinding<T extends StoreAdapter.ViewHolderViewMore> implements Unbinder {
  protected T target;

  public StoreAdapter$ViewHolderViewMore_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewMore = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'mViewMore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewMore = null;

    this.target = null;
  }
}
