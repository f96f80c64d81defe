/*
 * Binds a TreatCategoryAdapter.ViewHolder's name, description and image fields to views found by
 * id inside a row view, and clears them again in unbind(). The constructor does the lookup, so the
 * holder can be used as soon as this object exists.
 */
package com.samsung.concierge.treats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.NetworkImageView;

public class TreatCategoryAdapter$ViewHolder_ViewBinding<T extends TreatCategoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TreatCategoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", NetworkImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call ends up here, because the first one sets target to null as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.description = null;
    target.image = null;

    this.target = null;
  }
}
