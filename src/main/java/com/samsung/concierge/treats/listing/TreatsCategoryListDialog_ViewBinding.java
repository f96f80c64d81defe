/*
 * Looks up the dialog's category RecyclerView and close ImageButton in a source view by id and
 * stores them on the target; findRequiredViewAsType fails if either view is absent or of another
 * type. unbind clears both fields and drops the target.
 */
package com.samsung.concierge.treats.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.samsung.concierge.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TreatsCategoryListDialog_ViewBinding<T extends TreatsCategoryListDialog> implements Unbinder {
  protected T target;

  public TreatsCategoryListDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mCategoryFilterList = Utils.findRequiredViewAsType(source, R.id.category_filter_list, "field 'mCategoryFilterList'", RecyclerView.class);
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'mCloseButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Makes a second unbind a no-op, because the first call sets target to null at its end.
    if (target == null) {
      return;
    }
    target.mCategoryFilterList = null;
    target.mCloseButton = null;
    target = null;
  }
}
