/*
 * Binds the store-detail fragment's views by id and sends clicks on four of them to the fragment's
 * handler methods. The constructor looks up each required view in source and assigns it to the
 * matching fragment field. It also keeps every clickable view in a field of its own, so unbind can
 * remove that view's listener. unbind nulls each bound fragment field, detaches the listeners and
 * drops target, which is why a second unbind throws.
 */
package com.samsung.concierge.locateus.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.samsung.concierge.R;

public class StoreDetailFragment_ViewBinding<T extends StoreDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here only so unbind can clear their listeners; they are not read
   * anywhere else.
   */
  private View view2131756248;

  private View view2131756249;

  private View view2131756252;

  private View view2131756223;

  public StoreDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.store_detail_map, "field 'mMapView'", MapView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.store_detail_name, "field 'mName'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.store_detail_distance, "field 'mDistance'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.store_detail_address, "field 'mAddress'", TextView.class);
    target.mWebsite = Utils.findRequiredViewAsType(source, R.id.store_detail_contact_site, "field 'mWebsite'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.store_detail_contact_phone, "field 'mPhone'", TextView.class);
    target.mOpenHours = Utils.findRequiredViewAsType(source, R.id.store_detail_contact_time, "field 'mOpenHours'", TextView.class);
    // The view is fetched once as a plain View so the same reference can be cast into the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.store_detail_button_website, "field 'mWebsiteLayout' and method 'onOpenWebsiteClick'");
    target.mWebsiteLayout = Utils.castView(view, R.id.store_detail_button_website, "field 'mWebsiteLayout'", LinearLayout.class);
    view2131756248 = view;
    // The debouncing listener ignores a second tap that follows too closely on the first, so the
    // handler is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenWebsiteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.store_detail_button_phone, "field 'mPhoneLayout' and method 'onPhoneCallClick'");
    target.mPhoneLayout = Utils.castView(view, R.id.store_detail_button_phone, "field 'mPhoneLayout'", LinearLayout.class);
    view2131756249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneCallClick();
      }
    });
    // The open-hours layout is bound but gets no click listener, so unbind has nothing to detach
    // for it.
    target.mOpenHoursLayout = Utils.findRequiredViewAsType(source, R.id.store_detail_button_time, "field 'mOpenHoursLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_detail_button_appointment, "field 'mAppointmentLayout' and method 'onBookAppointmentClick'");
    target.mAppointmentLayout = Utils.castView(view, R.id.store_detail_button_appointment, "field 'mAppointmentLayout'", LinearLayout.class);
    view2131756252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookAppointmentClick();
      }
    });
    // The direction button fills no fragment field and is held only so its click handler can be
    // attached now and removed later.
    view = Utils.findRequiredView(source, R.id.store_detail_button_direction, "method 'onDirectionClick'");
    view2131756223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirectionClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind, because target was set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mName = null;
    target.mDistance = null;
    target.mAddress = null;
    target.mWebsite = null;
    target.mPhone = null;
    target.mOpenHours = null;
    target.mWebsiteLayout = null;
    target.mPhoneLayout = null;
    target.mOpenHoursLayout = null;
    target.mAppointmentLayout = null;

    // Removing the listeners stops later clicks from reaching a fragment whose fields are already
    // null.
    view2131756248.setOnClickListener(null);
    view2131756248 = null;
    view2131756249.setOnClickListener(null);
    view2131756249 = null;
    view2131756252.setOnClickListener(null);
    view2131756252 = null;
    view2131756223.setOnClickListener(null);
    view2131756223 = null;

    this.target = null;
  }
}
