/*
 * Connects QuickTipsFragment's ten view fields to views in its inflated layout and sends taps on
 * the random-tip description layout to onRandomTipClick. Each lookup requires its id to exist
 * under source, so a layout missing any of them fails during construction. unbind nulls every
 * field and removes the click listener, and it throws if called a second time.
 */
package com.samsung.concierge.devices.mydevice;

import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class QuickTipsFragment_ViewBinding<T extends QuickTipsFragment> implements Unbinder {
  protected T target;

  private View view2131756136;

  public QuickTipsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // mDivider is kept as a plain View, so no type check is applied to it.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mSetupLayout = Utils.findRequiredViewAsType(source, R.id.setup_layout, "field 'mSetupLayout'", ConstraintLayout.class);
    target.mTipTricksLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'mTipTricksLayout'", ConstraintLayout.class);
    target.mRandomTipTricks = Utils.findRequiredViewAsType(source, R.id.layout_random_tip_trivia, "field 'mRandomTipTricks'", ConstraintLayout.class);
    target.featuredTipsRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_featured_recycler_view, "field 'featuredTipsRecyclerView'", RecyclerView.class);
    target.carouselViewPager = Utils.findRequiredViewAsType(source, R.id.carousel_view_pager, "field 'carouselViewPager'", RecyclerView.class);
    // One lookup serves both the field and the click handler. The view is cast to LinearLayout for
    // randomTipLayout and also kept in view2131756136 so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.random_tip_description_layout, "field 'randomTipLayout' and method 'onRandomTipClick'");
    target.randomTipLayout = Utils.castView(view, R.id.random_tip_description_layout, "field 'randomTipLayout'", LinearLayout.class);
    view2131756136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as the handler's argument.
        target.onRandomTipClick(p0);
      }
    });
    target.alertItems = Utils.findRequiredViewAsType(source, R.id.layout_alert, "field 'alertItems'", RecyclerView.class);
    target.mTipsTricksRecyclerView = Utils.findRequiredViewAsType(source, R.id.tips_tricks_recyclerview, "field 'mTipsTricksRecyclerView'", RecyclerView.class);
    target.mQuickTipsTitle = Utils.findRequiredViewAsType(source, R.id.quick_tips_title, "field 'mQuickTipsTitle'", TextView.class);
  }

  @Override @CallSuper
  public void unbind() {
    T target = this.target;
    // target is read into a local and set to null last, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDivider = null;
    target.mSetupLayout = null;
    target.mTipTricksLayout = null;
    target.mRandomTipTricks = null;
    target.featuredTipsRecyclerView = null;
    target.carouselViewPager = null;
    target.randomTipLayout = null;
    target.alertItems = null;
    target.mTipsTricksRecyclerView = null;
    target.mQuickTipsTitle = null;

    // Removing the listener drops its captured reference to target.
    view2131756136.setOnClickListener(null);
    view2131756136 = null;

    this.target = null;
  }
}
