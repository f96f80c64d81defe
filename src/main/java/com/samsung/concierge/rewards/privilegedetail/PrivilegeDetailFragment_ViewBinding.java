/*
 * Connects the fragment's fields and back-button click to the inflated layout. The constructor
 * looks up each required view, assigns it to the fragment and routes back-button clicks to
 * onBackButtonHandler. unbind clears all of this, and calling it a second time throws.
 */
package com.samsung.concierge.rewards.privilegedetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.NetworkImageView;

public class PrivilegeDetailFragment_ViewBinding<T extends PrivilegeDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Back-button view kept so that unbind can detach its click listener.
   */
  private View view2131755517;

  public PrivilegeDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the message names the
    // field.
    target.mDetailImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mDetailImageView'", NetworkImageView.class);
    target.mHeaderTitleTextView = Utils.findRequiredViewAsType(source, R.id.header_txt, "field 'mHeaderTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.message_txt, "field 'mMessageTextView'", TextView.class);
    target.mCTAButton = Utils.findRequiredViewAsType(source, R.id.cta_button, "field 'mCTAButton'", Button.class);
    target.mCTAButtonIcon = Utils.findRequiredViewAsType(source, R.id.cta_btn_forward, "field 'mCTAButtonIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonHandler'");
    view2131755517 = view;
    // A debouncing listener guards against rapid repeated clicks on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonHandler();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDetailImageView = null;
    target.mHeaderTitleTextView = null;
    target.mMessageTextView = null;
    target.mCTAButton = null;
    target.mCTAButtonIcon = null;

    // Removing the listener drops its reference to the fragment, so a view that outlives it does
    // not keep it alive.
    view2131755517.setOnClickListener(null);
    view2131755517 = null;

    this.target = null;
  }
}
