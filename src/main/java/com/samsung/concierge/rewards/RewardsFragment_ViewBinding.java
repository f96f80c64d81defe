/*
 * Looks up eight child views of the rewards screen's inflated layout by resource id and stores
 * each one in the matching field of the fragment. unbind sets those fields back to null. The
 * constructor must run after the layout exists, because every lookup is required. unbind may run
 * only once per binding, and afterwards the fragment holds none of those views.
 */
package com.samsung.concierge.rewards;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.roadblocks.RoadblockPageIndicator;
import com.samsung.concierge.roadblocks.RoadblockPager;
import com.samsung.concierge.views.AlertView;

public class RewardsFragment_ViewBinding<T extends RewardsFragment> implements Unbinder {
  /**
   * The constructor sets this and unbind clears it, so null here means the bindings were already
   * released.
   */
  protected T target;

  public RewardsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup fails with an exception if the id is not in source or the view is not of the given
    // class, and the quoted field name goes into that message.
    target.mRoadBlocksCarouselContainer = Utils.findRequiredViewAsType(source, R.id.roadblocks_carousel_container, "field 'mRoadBlocksCarouselContainer'", FrameLayout.class);
    target.mRoadBlocks = Utils.findRequiredViewAsType(source, R.id.roadblocks_pager, "field 'mRoadBlocks'", RoadblockPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.roadblock_indicator, "field 'mPageIndicator'", RoadblockPageIndicator.class);
    target.mPrivilegesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rewards_privileges_content, "field 'mPrivilegesRecyclerView'", RecyclerView.class);
    target.mCampaignsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rewards_campaigns_content, "field 'mCampaignsRecyclerView'", RecyclerView.class);
    target.mRewardsProgressbar = Utils.findRequiredViewAsType(source, R.id.rewards_progressbar, "field 'mRewardsProgressbar'", ProgressBar.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", NestedScrollView.class);
    target.mAlert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'mAlert'", AlertView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoadBlocksCarouselContainer = null;
    target.mRoadBlocks = null;
    target.mPageIndicator = null;
    target.mPrivilegesRecyclerView = null;
    target.mCampaignsRecyclerView = null;
    target.mRewardsProgressbar = null;
    target.mMainContent = null;
    target.mAlert = null;

    // Clearing the target last means any later unbind call hits the check above.
    this.target = null;
  }
}
