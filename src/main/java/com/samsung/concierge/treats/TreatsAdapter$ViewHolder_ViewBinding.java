/*
 * Generated-style ButterKnife binding that looks up each view of a treat row by id and stores it
 * in the matching TreatsAdapter.ViewHolder field. unbind clears those fields again.
 */
package com.samsung.concierge.treats;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.NetworkImageView;

/**
 * Holds the bound holder until unbind, which nulls it to mark the binding as spent.
 */
public class TreatsAdapter$ViewHolder_ViewBinding<T extends TreatsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TreatsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Optional lookups yield null when the inflated layout lacks the id. Required lookups throw
    // instead, so every row layout must contain the logo, name, title, valid-till and view-count
    // views.
    target.redeemedLayout = Utils.findOptionalViewAsType(source, R.id.vUserRedeemed, "field 'redeemedLayout'", ConstraintLayout.class);
    target.treatImage = Utils.findOptionalViewAsType(source, R.id.treat_image, "field 'treatImage'", NetworkImageView.class);
    target.merchantLogo = Utils.findRequiredViewAsType(source, R.id.treat_merchant_logo, "field 'merchantLogo'", NetworkImageView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.treat_merchant_name, "field 'merchantName'", TextView.class);
    target.treatTitle = Utils.findRequiredViewAsType(source, R.id.treat_title, "field 'treatTitle'", TextView.class);
    target.validTill = Utils.findRequiredViewAsType(source, R.id.valid_till, "field 'validTill'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    target.limitedAvailability = Utils.findOptionalViewAsType(source, R.id.limited_availability, "field 'limitedAvailability'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.redeemedLayout = null;
    target.treatImage = null;
    target.merchantLogo = null;
    target.merchantName = null;
    target.treatTitle = null;
    target.validTill = null;
    target.viewCount = null;
    target.limitedAvailability = null;

    // Dropping the reference lets the holder and its views be collected.
    this.target = null;
  }
}
