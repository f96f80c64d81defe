/*
 * Connects the fragment's four annotated fields to views in the inflated layout and releases them
 * again. The constructor looks up each id in the source view and checks it against the field's
 * type, which fails if a view is missing or of another type. unbind nulls the fields and the
 * stored target. A second unbind throws because the target is already null.
 */
package com.samsung.concierge.treats.manage;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class ManageTreatsFragment_ViewBinding<T extends ManageTreatsFragment> implements Unbinder {
  protected T target;

  public ManageTreatsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mTreatsSaved = Utils.findRequiredViewAsType(source, R.id.recycle_view_treats_saved, "field 'mTreatsSaved'", RecyclerView.class);
    target.mTreatsRedeemed = Utils.findRequiredViewAsType(source, R.id.recycle_view_treats_redeemed, "field 'mTreatsRedeemed'", RecyclerView.class);
    target.mYetNotMessage = Utils.findRequiredViewAsType(source, R.id.text_treat_not_yet, "field 'mYetNotMessage'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mTreatsSaved = null;
    target.mTreatsRedeemed = null;
    target.mYetNotMessage = null;

    this.target = null;
  }
}
