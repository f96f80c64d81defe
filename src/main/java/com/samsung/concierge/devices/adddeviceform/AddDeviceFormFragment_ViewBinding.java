/*
 * Wires the add-device fragment's view fields to views in an inflated layout, and clears them
 * again. The constructor looks up each view by id under `source`, casting it to the field's type;
 * a missing view or a wrong type ends in an exception. `unbind` nulls every field and then the
 * stored target, so it may run only once per binding.
 */
package com.samsung.concierge.devices.adddeviceform;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.ConciergeMaterialSpinner;

public class AddDeviceFormFragment_ViewBinding<T extends AddDeviceFormFragment> implements Unbinder {
  /**
   * The bound fragment; null means the bindings have been cleared, and `unbind` uses it as that
   * marker.
   */
  protected T target;

  /**
   * `source` must be the root that contains every id below, since each lookup is required and none
   * is optional.
   */
  public AddDeviceFormFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mProductCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.product_categories_spinner, "field 'mProductCategoriesSpinner'", ConciergeMaterialSpinner.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'mDoneButton'", Button.class);
    target.mSerialInfoImageView = Utils.findRequiredViewAsType(source, R.id.serial_info_imageview, "field 'mSerialInfoImageView'", ImageView.class);
    target.mImeiInfoImageView = Utils.findRequiredViewAsType(source, R.id.imei_info_imageview, "field 'mImeiInfoImageView'", ImageView.class);
    target.mModelNamesSpinner = Utils.findRequiredViewAsType(source, R.id.model_names_spinner, "field 'mModelNamesSpinner'", ConciergeMaterialSpinner.class);
    target.mColorsSpinner = Utils.findRequiredViewAsType(source, R.id.colors_spinner, "field 'mColorsSpinner'", ConciergeMaterialSpinner.class);
    target.mModelNumberInfoImageView = Utils.findRequiredViewAsType(source, R.id.model_number_info_imageview, "field 'mModelNumberInfoImageView'", ImageView.class);
    target.mModelNumberSpinner = Utils.findRequiredViewAsType(source, R.id.model_number_spinner, "field 'mModelNumberSpinner'", AutoCompleteTextView.class);
    // These two groups are bound as plain `View` with no type cast, so any view class in the
    // layout is accepted for them.
    target.mImeiViewGroup = Utils.findRequiredView(source, R.id.imei_view_group, "field 'mImeiViewGroup'");
    target.mFieldsViewGroup = Utils.findRequiredView(source, R.id.fields_viewgroup, "field 'mFieldsViewGroup'");
    target.mModelNameHintText = Utils.findRequiredViewAsType(source, R.id.model_name_hin_text, "field 'mModelNameHintText'", TextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mMainScrollView = Utils.findRequiredViewAsType(source, R.id.main_scrollview, "field 'mMainScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second `unbind` fails here instead of silently nulling the fields of a fragment that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductCategoriesSpinner = null;
    target.mDoneButton = null;
    target.mSerialInfoImageView = null;
    target.mImeiInfoImageView = null;
    target.mModelNamesSpinner = null;
    target.mColorsSpinner = null;
    target.mModelNumberInfoImageView = null;
    target.mModelNumberSpinner = null;
    target.mImeiViewGroup = null;
    target.mFieldsViewGroup = null;
    target.mModelNameHintText = null;
    target.mProgressbar = null;
    target.mMainScrollView = null;

    // Clearing the target last makes any later `unbind` hit the check above.
    this.target = null;
  }
}
