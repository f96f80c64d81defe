/*
 * Connects the details fragment's view fields and click handlers to views found in a source
 * hierarchy, and undoes that on unbind. The constructor looks up each view by id and stores it in
 * the target's field. It also attaches debounced click listeners that forward to the target's
 * onReadMoreClick and onBackClick. The two clicked views are kept in fields so unbind can detach
 * their listeners before releasing the target. unbind is valid once per binding; a second call
 * throws.
 */
package com.samsung.concierge.inbox.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.concierge.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InboxDetailsFragment_ViewBinding<T extends InboxDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Read-more layout, kept only so unbind can remove the listener that was set on it.
   */
  private View view2131755903;

  private View view2131755273;

  @UiThread
  public InboxDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.message_title_text, "field 'mTitle'", TextView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.message_body_text, "field 'mBody'", TextView.class);
    target.mLinkText = Utils.findRequiredViewAsType(source, R.id.message_read_more_text, "field 'mLinkText'", TextView.class);
    // This one view is both the mMoreLayout field and the onReadMoreClick trigger, so it is found
    // once and then cast, and the description string names both uses.
    view = Utils.findRequiredView(source, R.id.message_read_more_layout, "field 'mMoreLayout' and method 'onReadMoreClick'");
    target.mMoreLayout = Utils.castView(view, R.id.message_read_more_layout, "field 'mMoreLayout'", ConstraintLayout.class);
    view2131755903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view2131755273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so repeating it fails loudly instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTitle = null;
    target.mBody = null;
    target.mLinkText = null;
    target.mMoreLayout = null;

    // Removing the listeners drops the anonymous classes' references to the target, so the views
    // no longer keep the fragment reachable.
    view2131755903.setOnClickListener(null);
    view2131755903 = null;
    view2131755273.setOnClickListener(null);
    view2131755273 = null;

    this.target = null;
  }
}
