/*
 * Binds the share sheet's three ImageView fields on a ShareBottomSheet to views in the source
 * layout by id, and unbind clears them.
 */
package com.samsung.concierge.treats.treatsdetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareBottomSheet_ViewBinding<T extends ShareBottomSheet> implements Unbinder {
  protected T target;

  public ShareBottomSheet_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the source has no view with that id or the view is not an
    // ImageView, so the layout must contain all three.
    target.facebook = Utils.findRequiredViewAsType(source, 2131756228, "field 'facebook'", ImageView.class);
    target.insta = Utils.findRequiredViewAsType(source, 2131756229, "field 'insta'", ImageView.class);
    target.twitter = Utils.findRequiredViewAsType(source, 2131756230, "field 'twitter'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.facebook = null;
    target.insta = null;
    target.twitter = null;

    this.target = null;
  }
}
