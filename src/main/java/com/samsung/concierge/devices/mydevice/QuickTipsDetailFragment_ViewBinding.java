/*
 * Links the fragment's six @BindView fields to views in an inflated layout and clears them again.
 * The constructor looks up each id under source and casts the view to the field's type, and
 * ButterKnife throws if a view is missing or has another type. unbind nulls the same fields and
 * the stored target, so the fragment keeps no view references.
 */
package com.samsung.concierge.devices.mydevice;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class QuickTipsDetailFragment_ViewBinding<T extends QuickTipsDetailFragment> implements Unbinder {
  protected T target;

  public QuickTipsDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mheaderTitlePanelLayout = Utils.findRequiredViewAsType(source, R.id.header_title_panel_layout, "field 'mheaderTitlePanelLayout'", LinearLayout.class);
    target.mTipDetailPager = Utils.findRequiredViewAsType(source, R.id.tip_detail_pager, "field 'mTipDetailPager'", ViewPager.class);
    target.mPagerControl = Utils.findRequiredViewAsType(source, R.id.tip_pager_controls, "field 'mPagerControl'", TextView.class);
    target.mPageConstraint = Utils.findRequiredViewAsType(source, R.id.tip_details_page_constraint, "field 'mPageConstraint'", ConstraintLayout.class);
    target.mNextImageView = Utils.findRequiredViewAsType(source, R.id.tip_details_page_next_image_view, "field 'mNextImageView'", ImageView.class);
    target.mPrevImageView = Utils.findRequiredViewAsType(source, R.id.tip_details_page_prev_image_view, "field 'mPrevImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mheaderTitlePanelLayout = null;
    target.mTipDetailPager = null;
    target.mPagerControl = null;
    target.mPageConstraint = null;
    target.mNextImageView = null;
    target.mPrevImageView = null;

    this.target = null;
  }
}
