/*
 * Binds the fragment's message RecyclerView field and clears it on unbind; a second unbind throws
 * because the target reference is already null.
 */
package com.samsung.concierge.inbox;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

@SuppressWarnings("ALL")
public class InboxFragment_ViewBinding<T extends InboxFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InboxFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout has no RecyclerView with id messages.
        target.mMessages = Utils.findRequiredViewAsType(source, R.id.messages, "field 'mMessages'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMessages = null;

        this.target = null;
    }
}
