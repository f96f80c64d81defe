/*
 * Binds the two TextViews of a BugReportAdapter.ViewHolder from its item view and clears them on
 * unbind. The holder stays referenced until unbind sets target to null.
 */
package com.samsung.concierge.bugreport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class BugReportAdapter$ViewHolder_ViewBinding<T extends BugReportAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BugReportAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field
    // description in the message.
    target.mFileName = Utils.findRequiredViewAsType(source, R.id.bugReportScreenshotFilename, "field 'mFileName'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.bugReportScreenshotDelete, "field 'mDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFileName = null;
    target.mDelete = null;

    this.target = null;
  }
}
