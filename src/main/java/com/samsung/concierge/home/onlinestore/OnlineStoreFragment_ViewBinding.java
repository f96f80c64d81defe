/*
 * Binds and releases the fragment's store RecyclerView. The constructor finds the view by id in
 * the given root and assigns it to the fragment. unbind clears that field and the target, so a
 * binding can be released only once.
 */
package com.samsung.concierge.home.onlinestore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.samsung.concierge.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnlineStoreFragment_ViewBinding<T extends OnlineStoreFragment> implements Unbinder {
    protected T target;

    public OnlineStoreFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Fails at once if the layout has no view with this id, or if that view is not a
        // RecyclerView, instead of leaving the field null.
        target.mOnlieStoreList = Utils.findRequiredViewAsType(source, R.id.online_store_list, "field 'mOnlieStoreList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mOnlieStoreList = null;

        this.target = null;
    }
}
