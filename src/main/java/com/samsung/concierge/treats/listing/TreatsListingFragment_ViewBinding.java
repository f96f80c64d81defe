/*
 * Connects a treats listing fragment's view fields and click handlers to the views in its layout,
 * then releases them. The constructor finds each required view by id under the source view, stores
 * it in the target's fields, and attaches debounced click listeners that call the fragment's
 * methods. unbind reverses this by nulling those fields, removing the listeners and clearing the
 * target. unbind must follow the constructor and can run only once.
 */
package com.samsung.concierge.treats.listing;

import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TreatsListingFragment_ViewBinding<T extends TreatsListingFragment> implements Unbinder {
  protected T target;

  private View view2131755921;

  private View view2131756309;

  private View view2131756399;

  public TreatsListingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTreatListing = Utils.findRequiredViewAsType(source, R.id.treat_listing, "field 'mTreatListing'", RecyclerView.class);
    target.mToolbarHeader = Utils.findRequiredViewAsType(source, R.id.title_mode_text, "field 'mToolbarHeader'", TextView.class);
    // This one view is both the mTreatsNotiText field and the click source for onEditProfileClick.
    // It is looked up once, then cast for the field and also kept here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.treats_notification_edit, "field 'mTreatsNotiText' and method 'onEditProfileClick'");
    target.mTreatsNotiText = Utils.castView(view, R.id.treats_notification_edit, "field 'mTreatsNotiText'", TextView.class);
    view2131755921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClick();
      }
    });
    target.mTreatNoTextMessage = Utils.findRequiredViewAsType(source, R.id.no_list_text, "field 'mTreatNoTextMessage'", TextView.class);
    target.mSortbySpinner = Utils.findRequiredViewAsType(source, R.id.sort_by_spinner, "field 'mSortbySpinner'", AppCompatSpinner.class);
    // toolbar_title and manage_treats_icon bind only click handlers, with no target field. Their
    // views are kept only so unbind can clear the listeners.
    view = Utils.findRequiredView(source, R.id.toolbar_title, "method 'toolbarTitleClick'");
    view2131756309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_treats_icon, "method 'onShowManageTreats'");
    view2131756399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowManageTreats();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: null means unbind has already run, so a second call
    // fails here instead of dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTreatListing = null;
    target.mToolbarHeader = null;
    target.mTreatsNotiText = null;
    target.mTreatNoTextMessage = null;
    target.mSortbySpinner = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // anonymous listeners that capture the fragment.
    view2131755921.setOnClickListener(null);
    view2131755921 = null;
    view2131756309.setOnClickListener(null);
    view2131756309 = null;
    view2131756399.setOnClickListener(null);
    view2131756399 = null;

    this.target = null;
  }
}
