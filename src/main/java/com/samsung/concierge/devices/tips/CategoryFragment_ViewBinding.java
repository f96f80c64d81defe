/*
 * ButterKnife binding for CategoryFragment: its constructor finds the list view by id in the
 * inflated root and assigns it to tipsRecyclerView, and unbind clears that field and drops the
 * target.
 */
package com.samsung.concierge.devices.tips;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  public CategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a RecyclerView, naming the field in the message.
    target.tipsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'tipsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipsRecyclerView = null;

    this.target = null;
  }
}
