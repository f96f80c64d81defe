/*
 * Connects RoadblockDetailFragment to its inflated layout. The constructor looks up each bound
 * view by id and writes it into the fragment's fields, failing with the quoted field description
 * if a view is missing or of the wrong type. It also routes back button clicks to
 * onBackButtonHandler through a listener that filters rapid repeat taps. unbind reverses this by
 * nulling the fields and the click listener, and it may be called only once.
 */
package com.samsung.concierge.roadblocks.roadblockdetail;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.NetworkImageView;

public class RoadblockDetailFragment_ViewBinding<T extends RoadblockDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View mBackButtonView;

  public RoadblockDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mDetailImageView = Utils.findRequiredViewAsType(source, R.id.detailImageView, "field 'mDetailImageView'", NetworkImageView.class);
    target.mHeaderTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mHeaderTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'mMessageTextView'", TextView.class);
    target.mCTAButton = Utils.findRequiredViewAsType(source, R.id.bottomButton, "field 'mCTAButton'", Button.class);
    target.mCTAButtonIcon = Utils.findRequiredViewAsType(source, R.id.bottomButtonIcon, "field 'mCTAButtonIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonHandler'");
    mBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonHandler();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDetailImageView = null;
    target.mHeaderTitleTextView = null;
    target.mMessageTextView = null;
    target.mCTAButton = null;
    target.mCTAButtonIcon = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment reachable.
    mBackButtonView.setOnClickListener(null);
    mBackButtonView = null;

    this.target = null;
  }
}
