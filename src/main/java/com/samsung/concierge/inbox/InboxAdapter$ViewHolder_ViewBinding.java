/*
 * Binds the five views of one inbox row to the holder's fields by resource id and clears them
 * again. The constructor fills the fields from the row view, and unbind nulls them and drops the
 * holder reference, so each binding can be cleared only once.
 */
package com.samsung.concierge.inbox;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

@SuppressWarnings("ALL")
public class InboxAdapter$ViewHolder_ViewBinding<T extends InboxAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InboxAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the row layout has no view with that id or the view is of another
        // type; the quoted field name appears in that error.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
        target.viewed = Utils.findRequiredViewAsType(source, R.id.viewed, "field 'viewed'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;
        target.date = null;
        target.title = null;
        target.body = null;
        target.viewed = null;

        this.target = null;
    }
}
