/*
 * Assigns HomeFragment's view fields from the inflated layout by id, attaches the help and e-store
 * click handlers, and undoes all of it in unbind. Each findRequired call throws if the id is
 * absent or the view has another type, naming the field in its message. The two clickable views
 * are kept so unbind can detach their listeners. After unbind the target is cleared, and a second
 * call throws.
 */
package com.samsung.concierge.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.roadblocks.RoadblockPageIndicator;
import com.samsung.concierge.roadblocks.RoadblockPager;
import com.samsung.concierge.views.AlertView;
import com.samsung.concierge.views.NetworkImageView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; the null check in unbind relies on
   * this.
   */
  protected T target;

  /**
   * Holds the help layout so unbind can remove its listener.
   */
  private View view2131755889;

  private View view2131755896;

  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMyDevice = Utils.findRequiredViewAsType(source, R.id.my_device, "field 'mMyDevice'", RecyclerView.class);
    target.messageNotiText = Utils.findRequiredViewAsType(source, R.id.message_noti_text, "field 'messageNotiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_layout, "field 'helpLayout' and method 'onHelpClicked'");
    target.helpLayout = Utils.castView(view, R.id.help_layout, "field 'helpLayout'", RelativeLayout.class);
    view2131755889 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, then forwards to
    // onHelpClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.estore_layout, "field 'eStoreLayout' and method 'oneStoreClicked'");
    target.eStoreLayout = Utils.castView(view, R.id.estore_layout, "field 'eStoreLayout'", RelativeLayout.class);
    view2131755896 = view;
    // Same debounced wiring for the e-store layout, forwarding to oneStoreClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneStoreClicked();
      }
    });
    // Kept as a plain View, so no cast is needed.
    target.helpLineView = Utils.findRequiredView(source, R.id.help_line_view, "field 'helpLineView'");
    target.mInboxImageView = Utils.findRequiredViewAsType(source, R.id.inbox_iv, "field 'mInboxImageView'", ImageView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.profile_iv, "field 'circleImageView'", NetworkImageView.class);
    target.mAlert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'mAlert'", AlertView.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.carousel_indicator, "field 'mPageIndicator'", RoadblockPageIndicator.class);
    target.mRoadBlocks = Utils.findRequiredViewAsType(source, R.id.carousel_pager, "field 'mRoadBlocks'", RoadblockPager.class);
    target.mRoadBlocksCarouselContainer = Utils.findRequiredViewAsType(source, R.id.carousel_container, "field 'mRoadBlocksCarouselContainer'", FrameLayout.class);
    target.mConfigCTALayoutPanel = Utils.findRequiredViewAsType(source, R.id.config_cta_layout_panel, "field 'mConfigCTALayoutPanel'", LinearLayout.class);
    target.mMainContentScrollView = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContentScrollView'", ScrollView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyDevice = null;
    target.messageNotiText = null;
    target.helpLayout = null;
    target.eStoreLayout = null;
    target.helpLineView = null;
    target.mInboxImageView = null;
    target.circleImageView = null;
    target.mAlert = null;
    target.mPageIndicator = null;
    target.mRoadBlocks = null;
    target.mRoadBlocksCarouselContainer = null;
    target.mConfigCTALayoutPanel = null;
    target.mMainContentScrollView = null;
    target.mProgressBar = null;

    // Listeners are removed so the kept views no longer call back into the fragment.
    view2131755889.setOnClickListener(null);
    view2131755889 = null;
    view2131755896.setOnClickListener(null);
    view2131755896 = null;

    this.target = null;
  }
}
