/*
 * Finds the fragment's empty-state TextView and VOC RecyclerView in an inflated layout and assigns
 * them to its fields. The lookup fails at once if either id is missing or has the wrong type.
 * unbind nulls both fields.
 */
package com.samsung.concierge.bugreport.viewstatus;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class ViewStatusFragment_ViewBinding<T extends ViewStatusFragment> implements Unbinder {
  protected T target;

  public ViewStatusFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
    target.mVocList = Utils.findRequiredViewAsType(source, R.id.voc_recyclerview, "field 'mVocList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmpty = null;
    target.mVocList = null;

    this.target = null;
  }
}
