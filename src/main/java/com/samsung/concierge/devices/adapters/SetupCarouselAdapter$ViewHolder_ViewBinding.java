/*
 * Binds a setup carousel item holder's child views from its root view and clears them again. The
 * constructor looks up four views by id and stores them in the holder's fields. ButterKnife's
 * optional lookups leave the image and title fields null when those views are absent, while the
 * required description and viewed-marker lookups throw. unbind nulls the same fields and drops the
 * target, so it can succeed only once per binding.
 */
package com.samsung.concierge.devices.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.NetworkImageView;

public class SetupCarouselAdapter$ViewHolder_ViewBinding<T extends SetupCarouselAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public SetupCarouselAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.backgroundImageView = Utils
                .findOptionalViewAsType(source, R.id.image_bg, "field 'backgroundImageView'", NetworkImageView.class);
        target.titleTextView = Utils
                .findOptionalViewAsType(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils
                .findRequiredViewAsType(source, R.id.txt_description, "field 'descriptionTextView'", TextView.class);
        target.isViewedHolder = Utils
                .findRequiredViewAsType(source, R.id.lyt_is_viewed, "field 'isViewedHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.backgroundImageView = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.isViewedHolder = null;

        this.target = null;
    }
}
