/*
 * Connects a FeaturedTipsAdapter.ViewHolder to its card layout. The image and title lookups are
 * optional and leave null when the layout lacks those ids. The description is required and throws
 * when absent. unbind nulls the three fields and may run only once.
 */
package com.samsung.concierge.devices.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.NetworkImageView;

public class FeaturedTipsAdapter$ViewHolder_ViewBinding<T extends FeaturedTipsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FeaturedTipsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.backgroundImageView = Utils.findOptionalViewAsType(source, R.id.featuredTipImage, "field 'backgroundImageView'", NetworkImageView.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.textViewCarouselTitle, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textViewCarouselContent, "field 'descriptionTextView'", TextView.class);
  }

  /**
   * Throws if called again after the bindings were cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backgroundImageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;

    this.target = null;
  }
}
