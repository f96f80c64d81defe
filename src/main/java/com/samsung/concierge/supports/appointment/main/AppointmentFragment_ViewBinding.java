/*
 * ButterKnife binder that copies the eight required views from the inflated layout into the
 * fragment's fields. unbind then sets those fields back to null. findRequiredViewAsType fails when
 * an id is missing or has the wrong type, so the layout must contain every one of these ids with a
 * matching view class.
 */
package com.samsung.concierge.supports.appointment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.LinearListView;

import fr.ganfra.materialspinner.MaterialSpinner;

public class AppointmentFragment_ViewBinding<T extends AppointmentFragment> implements Unbinder {
  protected T target;

  /**
   * Runs when ButterKnife.bind is called in onCreateView. After that, the fragment's view fields
   * are non-null until unbind.
   */
  public AppointmentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSearchResultTextView = Utils.findRequiredViewAsType(source, R.id.search_result_text_view, "field 'mSearchResultTextView'", TextView.class);
    target.mSearchContainerLayout = Utils.findRequiredViewAsType(source, R.id.search_container_layout, "field 'mSearchContainerLayout'", LinearLayout.class);
    target.mStateSpinner = Utils.findRequiredViewAsType(source, R.id.state_spinner, "field 'mStateSpinner'", MaterialSpinner.class);
    target.mSearchResultsContainer = Utils.findRequiredViewAsType(source, R.id.search_results_container, "field 'mSearchResultsContainer'", LinearLayout.class);
    target.mServiceCenterContainer = Utils.findRequiredViewAsType(source, R.id.service_center_container, "field 'mServiceCenterContainer'", LinearListView.class);
    target.mViewMoreLayout = Utils.findRequiredViewAsType(source, R.id.view_more_layout, "field 'mViewMoreLayout'", LinearLayout.class);
    target.mMyApptListView = Utils.findRequiredViewAsType(source, R.id.my_appointment_listview, "field 'mMyApptListView'", LinearListView.class);
    target.mMyAppTextView = Utils.findRequiredViewAsType(source, R.id.my_appointment_text, "field 'mMyAppTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSearchResultTextView = null;
    target.mSearchContainerLayout = null;
    target.mStateSpinner = null;
    target.mSearchResultsContainer = null;
    target.mServiceCenterContainer = null;
    target.mViewMoreLayout = null;
    target.mMyApptListView = null;
    target.mMyAppTextView = null;
    this.target = null;
  }
}
