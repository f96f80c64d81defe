/*
 * Wires the fragment's six view fields to views found by id in the inflated layout, and clears
 * them on unbind. The constructor looks up each view with findRequiredViewAsType, which fails if
 * an id is missing or the view has another type; the quoted field name appears in that failure.
 */
package com.samsung.concierge.locateus;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.ConciergeMaterialSpinner;

public class StoreFragment_ViewBinding<T extends StoreFragment> implements Unbinder {
    protected T target;

    /**
     * Runs when ButterKnife.bind is called from onCreateView; StoreFragment reads these fields
     * only after that call.
     */
    public StoreFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.mMessageView = Utils.findRequiredViewAsType(source, R.id.location_description_label, "field 'mMessageView'", TextView.class);
        target.mLocationCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.retailers_spinner, "field 'mLocationCategoriesSpinner'", ConciergeMaterialSpinner.class);
        target.mAutoCompletedHolder = Utils.findRequiredViewAsType(source, R.id.autocompleted_holder, "field 'mAutoCompletedHolder'", FrameLayout.class);
        target.mLocationAutoComplete = Utils.findRequiredViewAsType(source, R.id.search_retailers, "field 'mLocationAutoComplete'", AutoCompleteTextView.class);
        target.mStoresRecyclerView = Utils.findRequiredViewAsType(source, R.id.reseller_list_view, "field 'mStoresRecyclerView'", RecyclerView.class);
        target.mClearButton = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'mClearButton'", ImageView.class);
    }

    // Releases the bound views.
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            return;
        }
        target.mMessageView = null;
        target.mLocationCategoriesSpinner = null;
        target.mAutoCompletedHolder = null;
        target.mLocationAutoComplete = null;
        target.mStoresRecyclerView = null;
        target.mClearButton = null;
        // Dropping the target makes any later unbind call return early at the null check.
        this.target = null;
    }
}
