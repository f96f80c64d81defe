/*
 * Binds MoreFragment's two profile views and five click handlers to the inflated layout through
 * ButterKnife. The constructor looks up each required view, stores it on the fragment or in a
 * private field, and attaches a DebouncingOnClickListener that calls the matching handler. unbind
 * reverses all of it once, clearing the fragment fields, the listeners and the target.
 */
package com.samsung.concierge.more;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.NetworkImageView;

public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners. Each field name
   * matches the view it stores.
   */
  private View view2131755983;

  private View view2131755986;

  private View view2131755990;

  private View view2131755993;

  private View view2131755992;

  public MoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These are required lookups. The description string identifies the field or method in the
    // error ButterKnife raises when the view is absent.
    target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.profile_view, "field 'mProfileImageView'", NetworkImageView.class);
    target.mProfileNameTextView = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'mProfileNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_account, "method 'onMyAccountButtonHandler'");
    view2131755983 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not start
    // the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyAccountButtonHandler();
      }
    });
    view = Utils.findRequiredView(source, R.id.supports, "method 'onSupportButtonHandler'");
    view2131755986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportButtonHandler();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_now, "method 'onShopNowButtonHandler'");
    view2131755990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopNowButtonHandler();
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onAboutButtonHandler'");
    view2131755993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutButtonHandler();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_prefs, "method 'onNotificationPrefButtonHandler'");
    view2131755992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationPrefButtonHandler();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulls target at the end.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mProfileImageView = null;
    target.mProfileNameTextView = null;

    // Removing each listener drops the anonymous class's reference to the fragment held by the
    // view.
    view2131755983.setOnClickListener(null);
    view2131755983 = null;
    view2131755986.setOnClickListener(null);
    view2131755986 = null;
    view2131755990.setOnClickListener(null);
    view2131755990 = null;
    view2131755993.setOnClickListener(null);
    view2131755993 = null;
    view2131755992.setOnClickListener(null);
    view2131755992 = null;

    // Cleared last, so it serves as the already-unbound marker checked above.
    this.target = null;
  }
}
