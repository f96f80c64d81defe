/*
 * Shows an Australian service-centre search and the user's booked appointments, and hands each
 * user action to the presenter. After the view is created, the permission check leads to
 * getServiceLocations. The presenter then calls updateSearchContainerPanel, and choosing a state
 * calls getAusServiceCenters. That result returns through
 * updateSearchResultsServiceCenterContainer, which adds distances, sorts the stores and shows them
 * as cards. The presenter must be set through setPresenter before the view is created, because the
 * lifecycle methods and listeners all call mPresenter. It is subscribed in onResume and
 * unsubscribed in onPause.
 */
package com.samsung.concierge.supports.appointment.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.samsung.concierge.R;
import com.samsung.concierge.adapters.AusServiceCentreCardAdapter;
import com.samsung.concierge.adapters.MyAppointmentCardAdapter;
import com.samsung.concierge.main.BaseFragment;
import com.samsung.concierge.models.AusStore;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.util.AusBookingUtil;
import com.samsung.concierge.util.LocationUtil;
import com.samsung.concierge.views.LinearListView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class AppointmentFragment extends BaseFragment implements AppointmentContract.View {

  private static final String TAG = AppointmentFragment.class.getSimpleName();
  @BindView(R.id.search_result_text_view)
  TextView mSearchResultTextView;
  @BindView(R.id.search_container_layout)
  LinearLayout mSearchContainerLayout;
  @BindView(R.id.state_spinner)
  MaterialSpinner mStateSpinner;
  @BindView(R.id.search_results_container)
  LinearLayout mSearchResultsContainer;
  @BindView(R.id.service_center_container)
  LinearListView mServiceCenterContainer;
  @BindView(R.id.view_more_layout)
  LinearLayout mViewMoreLayout;
  @BindView(R.id.my_appointment_listview)
  LinearListView mMyApptListView;
  @BindView(R.id.my_appointment_text)
  TextView mMyAppTextView;

  private AppointmentContract.Presenter mPresenter;
  private AusServiceCentreCardAdapter mAusServiceCentreAdapter;
  private MyAppointmentCardAdapter mAppointmentsAdapter;
  private CompositeSubscription mSubscriptions;
  /**
   * Set once per fragment instance, so only the first onItemSelected callback after the listener
   * is attached is ignored.
   */
  private boolean isFirstTime = true;

  public AppointmentFragment() {
  }

  public static AppointmentFragment newInstance() {
    return new AppointmentFragment();
  }

  @Override
  public void setPresenter(AppointmentContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mSubscriptions = new CompositeSubscription();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.overview_appointment_box_for_aus, container, false);
    ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupUI();
    // Service locations are requested from the permission callback, so loading waits until the
    // permission step has run.
    LocationUtil.checkPermissions(getActivity(), () -> processGetServiceCenterLocations());
    mAusServiceCentreAdapter = new AusServiceCentreCardAdapter(R.layout.bundle_ausservice_center_inner_info_popup);

    mAusServiceCentreAdapter.setItemClickListener((v, i) -> {
      // The cache gets the adapter's current list first, because the index i passed next is a
      // position in that list.
      mPresenter.getConciergeCache().setAusServiceCenterList(mAusServiceCentreAdapter.getSsList());
      mPresenter.navigation().startBookAppointment(mPresenter.getConciergeCache().getMarKetType(), i);
    });

    // Without fine location permission the adapter is given no current location.
    if (ContextCompat
        .checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      mAusServiceCentreAdapter.setCurrentLocation(LocationUtil.getLastKnownCoordinates(getActivity()));
    }
    mServiceCenterContainer.setAdapter(mAusServiceCentreAdapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume hides the old results and puts the spinner back on its hint. The state
    // search then starts fresh.
    mSearchResultsContainer.setVisibility(View.GONE);
    mStateSpinner.setSelection(0);
    mPresenter.subscribe();
  }

  @Override
  public void onPause() {
    super.onPause();
    mPresenter.unsubscribe();
    mSubscriptions.clear();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Locations are requested whatever the grant result, so a denied permission still loads the
    // search panel.
    if (requestCode == LocationUtil.REQUEST_LOCATION_PERMISSION) {
      processGetServiceCenterLocations();
    }
  }

  public void setupUI() {
    ArrayAdapter<LocationUtil.State> adapter = new ArrayAdapter<>(getActivity(),
        R.layout.support_simple_spinner_dropdown_item);

    adapter.addAll(LocationUtil.getAusStates());

    mStateSpinner.setAdapter(adapter);
    // Each real selection starts a new store query for that state's code.
    mStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Ignore the selection callback fired when the spinner is first set up
        if (isFirstTime) {
          isFirstTime = false;
        } else {
          // A negative position, rather than a state, hides the results instead of starting a
          // query.
          if (position >= 0) {
            mSearchResultsContainer.setVisibility(View.VISIBLE);
            LocationUtil.State state = adapter.getItem(position);
            mPresenter.getAusServiceCenters(state.code);
          } else {
            mSearchResultsContainer.setVisibility(View.GONE);
          }
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    // Keeps results hidden while the hint is selected.
    if (mStateSpinner.getSelectedItemPosition() == 0) {
      mSearchResultsContainer.setVisibility(View.GONE);
    }
    setUpMyApptListView();
  }

  @Override
  public void updateSearchContainerPanel() {
    mSearchContainerLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void updateSearchResultsServiceCenterContainer(List<AusStore> serviceItems) {
    // With no last known location this block is skipped, and stores stay in the order the
    // presenter delivered them.
    LatLng mLocation = LocationUtil.getLastKnownCoordinates(getActivity());
    if (mLocation != null) {

      // Sort the stores by distance from the last known location
      final Location loc_current = new Location("custom");
      loc_current.setLatitude(mLocation.latitude);
      loc_current.setLongitude(mLocation.longitude);

      // Observable.from over a list runs synchronously, so toBlocking().first() returns at once on
      // the calling thread. toSortedList orders by AusStore's own natural ordering, so the
      // distance set here affects the order only through that comparison.
      List<AusStore> serviceItems_temp = Observable.from(serviceItems).map(ausstore -> {
        // The coordinates come from the matching ServiceLocation when one exists, or else from the
        // store itself.
        AusServiceCentreCardAdapter.AusSSItem serviceLocation = getServiceLocation(ausstore);
        if (serviceLocation.getLat() == null || serviceLocation.getLong() == null) {
          ausstore.distance = (float) 99999; // No lat & long
        } else {
          final Location loc_ss = new Location("custom");
          // Coordinates are strings, so a non-numeric value throws NumberFormatException here.
          loc_ss.setLatitude(Double.parseDouble(serviceLocation.getLat()));
          loc_ss.setLongitude(Double.parseDouble(serviceLocation.getLong()));
          ausstore.distance = LocationUtil.getDistanceInInt(loc_current, loc_ss); // Set distance
        }
        return ausstore;
      }).toSortedList().toBlocking().first();

      // The caller's list is emptied and the local reference now points to the sorted copy.
      // Everything below therefore uses the sorted order.
      serviceItems.clear();
      serviceItems = serviceItems_temp;
    }

    if (serviceItems.size() == 0) {
      mSearchResultsContainer.setVisibility(View.GONE);
      Toast.makeText(getActivity(), getString(R.string.AUS_002_POP_018), Toast.LENGTH_SHORT).show(); // No results message
    } else {
      // Items beyond the first few are revealed only through the view-more layout, which this
      // listener wires to showAllItems.
      mViewMoreLayout.setOnClickListener(l -> mServiceCenterContainer.showAllItems());
      mServiceCenterContainer.setViewMoreBtn(mViewMoreLayout);
      List<AusServiceCentreCardAdapter.AusSSItem> addItems = new ArrayList<>();
      for (AusStore ss : serviceItems) {
        // Every store is tagged with the state selected when the response arrives, not when the
        // query was sent.
        ss.state = ((LocationUtil.State) mStateSpinner.getSelectedItem()).code;
        addItems.add(getServiceLocation(ss));
      }
      mAusServiceCentreAdapter.setItems(addItems);
      // The title count comes from the adapter after setItems, so it matches the cards actually
      // shown.
      mSearchResultTextView.setText(AusBookingUtil.addItemCountsToTitle(getString(R.string.SS_001_TXT_002), mAusServiceCentreAdapter.getCount()));
    }
  }

  final void processGetServiceCenterLocations() {
    mPresenter.getServiceLocations();
  }

  /**
   * Returns the richer ServiceLocation from AusBookingUtil's map when the store code matches. If
   * there is no match, or the map has not been filled yet, it returns the store itself.
   */
  private AusServiceCentreCardAdapter.AusSSItem getServiceLocation(AusStore ausstore) {
    ServiceLocation serviceLocation = AusBookingUtil.getInstance().findLocationByStoreCode(ausstore);
    if (serviceLocation != null) {
      return serviceLocation;
    }
    return ausstore;
  }

  private void setUpMyApptListView() {
    mAppointmentsAdapter = new MyAppointmentCardAdapter();
    mMyApptListView.setAdapter(mAppointmentsAdapter, true);
    // The item click passes the Booking at the clicked index to the detail screen. The final false
    // is passed unchanged to startAppointmentDetail.
    mAppointmentsAdapter.setItemClickListener((v, i) -> {
      mPresenter.navigation().startAppointmentDetail(mPresenter.getConciergeCache().getMarKetType(), mAppointmentsAdapter.getItem(i), false);
    });
  }

  @Override
  public void updateListWithBookingAppointments(List<Booking> bookings) {
    mAppointmentsAdapter.setItems(bookings);
    // Uses the adapter's count after setItems, so an empty list still updates the title.
    mMyAppTextView.setText(AusBookingUtil.addItemCountsToTitle(getString(R.string.MY_APPOINTMENTS), mAppointmentsAdapter.getCount()));
  }

  @Override
  public void refreshAppointmentsListFromDeleteBooking(Booking booking) {
    // The booking passed in is not used; the whole list is fetched again instead.
    mPresenter.getBookingAppointments();
  }

}
