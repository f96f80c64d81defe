/*
 * Connects a TreatsFragment to its inflated layout: the constructor looks up each required view by
 * id, casts it and assigns it to the matching fragment field, and attaches click handlers that
 * call onEditProfileClick and onShowManageTreats. unbind reverses this by nulling every field and
 * detaching both listeners, and it may run only once per binding.
 */
package com.samsung.concierge.treats;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.roadblocks.RoadblockPageIndicator;
import com.samsung.concierge.roadblocks.RoadblockPager;
import com.samsung.concierge.views.AlertView;

public class TreatsFragment_ViewBinding<T extends TreatsFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable notification text view so unbind can remove its listener.
   */
  private View view2131755921;

  /**
   * Keeps the manage-tip view, which is bound only for its click handler.
   */
  private View view2131756399;

  @UiThread
  public TreatsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // description names the field in that error.
    target.mRoadBlocks = Utils.findRequiredViewAsType(source, R.id.vp_roadblocks, "field 'mRoadBlocks'", RoadblockPager.class);
    target.mLatestTreats = Utils.findRequiredViewAsType(source, R.id.rv_treats_latest, "field 'mLatestTreats'", RecyclerView.class);
    target.mPopularTreats = Utils.findRequiredViewAsType(source, R.id.rv_treats_popular, "field 'mPopularTreats'", RecyclerView.class);
    target.mTreatCategory = Utils.findRequiredViewAsType(source, R.id.rv_treats_categories, "field 'mTreatCategory'", TreatCategoryView.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_roadblocks, "field 'mPageIndicator'", RoadblockPageIndicator.class);
    target.mAlert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'mAlert'", AlertView.class);
    // One view serves as both the mTreatsNotiText field and the onEditProfileClick target, so it
    // is found once and then cast.
    view = Utils.findRequiredView(source, R.id.treats_noti_text, "field 'mTreatsNotiText' and method 'onEditProfileClick'");
    target.mTreatsNotiText = Utils.castView(view, R.id.treats_noti_text, "field 'mTreatsNotiText'", TextView.class);
    view2131755921 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClick();
      }
    });
    target.mLatestLabel = Utils.findRequiredViewAsType(source, R.id.tv_latest_treats_label, "field 'mLatestLabel'", TextView.class);
    target.mPopularLabel = Utils.findRequiredViewAsType(source, R.id.tv_popular_label, "field 'mPopularLabel'", TextView.class);
    target.mTreatsProgressbar = Utils.findRequiredViewAsType(source, R.id.treats_progressbar, "field 'mTreatsProgressbar'", ProgressBar.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_manage_tip, "method 'onShowManageTreats'");
    view2131756399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowManageTreats();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoadBlocks = null;
    target.mLatestTreats = null;
    target.mPopularTreats = null;
    target.mTreatCategory = null;
    target.mPageIndicator = null;
    target.mAlert = null;
    target.mTreatsNotiText = null;
    target.mLatestLabel = null;
    target.mPopularLabel = null;
    target.mTreatsProgressbar = null;
    target.mMainContent = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment, from views
    // that may outlive it.
    view2131755921.setOnClickListener(null);
    view2131755921 = null;
    view2131756399.setOnClickListener(null);
    view2131756399 = null;

    this.target = null;
  }
}
