/*
 * Connects the filter screen's title and grid fields to their views and routes taps on the close
 * layout to onHandleClose. unbind reverses both steps and may run only once.
 */
package com.samsung.concierge.devices.mydevice;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class QuickTipsFilterFragment_ViewBinding<T extends QuickTipsFilterFragment> implements Unbinder {
  protected T target;

  private View view2131756128;

  public QuickTipsFilterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mQuickTipsTitle = Utils.findRequiredViewAsType(source, R.id.quick_tips_title, "field 'mQuickTipsTitle'", TextView.class);
    target.mTipsTricksRecylerView = Utils.findRequiredViewAsType(source, R.id.tips_tricks_recyclerview, "field 'mTipsTricksRecylerView'", RecyclerView.class);
    // The close layout is kept in view2131756128 only so unbind can detach its listener.
    // DebouncingOnClickListener suppresses rapid repeat taps.
    View view = Utils.findRequiredView(source, R.id.close_layout, "method 'onHandleClose'");
    view2131756128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandleClose();
      }
    });
  }

  @Override @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQuickTipsTitle = null;
    target.mTipsTricksRecylerView = null;

    // Clearing the listener drops the anonymous listener's hold on target once unbinding is done.
    view2131756128.setOnClickListener(null);
    view2131756128 = null;

    this.target = null;
  }
}
