/*
 * On construction, binds the fragment's three view fields to views in the inflated layout; unbind
 * clears those fields and the target, so a second unbind returns early.
 */
package com.samsung.concierge.home.shopnow;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class ShopNowFragment_ViewBinding<T extends ShopNowFragment> implements Unbinder {
  protected T target;

  public ShopNowFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails immediately if the layout lacks the id or the view has a different
    // type.
    target.mOnlineHolder = Utils.findRequiredViewAsType(source, R.id.rl_shop_online_holder, "field 'mOnlineHolder'", RelativeLayout.class);
    target.mInStoreHolder = Utils.findRequiredViewAsType(source, R.id.rl_experience_samsung_holder, "field 'mInStoreHolder'", RelativeLayout.class);
    target.mDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      return;
    }
    target.mOnlineHolder = null;
    target.mInStoreHolder = null;
    target.mDivider = null;
    this.target = null;
  }
}
