/*
 * Binds a StoreFilterDialog's views. The constructor finds the category RecyclerView and the close
 * button in the source view, failing if either is absent, and routes close clicks to onCloseClick
 * through a debouncing listener. unbind clears the field, the listener and the held references,
 * and a second call throws.
 */
package com.samsung.concierge.locateus;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.samsung.concierge.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreFilterDialog_ViewBinding<T extends StoreFilterDialog> implements Unbinder {
    protected T target;

    private View closeView;

    public StoreFilterDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.mCategoryFiler = Utils.findRequiredViewAsType(source, R.id.store_filter_list, "field 'mCategoryFiler'", RecyclerView.class);
        // The description string names the bound method, so the error message identifies what
        // failed to bind when the view is missing.
        View view = Utils.findRequiredView(source, R.id.close_dialog, "method 'onCloseClick'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target != null) {
            target.mCategoryFiler = null;
            // Removing the listener stops later clicks from calling into a dialog that has been
            // unbound.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
