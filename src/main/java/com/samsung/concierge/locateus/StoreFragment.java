/*
 * Shows a searchable list of store locations and feeds the device location into the list adapter.
 * onCreate builds a location pipeline gated on the runtime location permissions. onResume
 * subscribes to it on the main thread and passes each location to the adapter's setLocation;
 * onPause and onDestroyView unsubscribe. The presenter must be set before the view is created,
 * because it supplies the store type that decides which controls are visible; it sends categories,
 * suggestions and results back through setCategories, setLocationSuggestions and showStores.
 * Picking a category or pressing clear empties the list, and picking a suggestion shows either all
 * held matches or a single store.
 */
package com.samsung.concierge.locateus;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.samsung.concierge.KeyboardWarrior;
import com.samsung.concierge.R;
import com.samsung.concierge.dialogs.LocationDialog;
import com.samsung.concierge.locateus.domain.model.LocationCategory;
import com.samsung.concierge.locateus.domain.model.StoreType;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.FormUtils;
import com.samsung.concierge.util.UiHelper;
import com.samsung.concierge.views.ConciergeMaterialSpinner;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StoreFragment extends Fragment implements StoreContract.View {

    private static final String TAG = StoreFragment.class.getSimpleName();

    @BindView(R.id.location_description_label)
    TextView mMessageView;

    @BindView(R.id.retailers_spinner)
    ConciergeMaterialSpinner mLocationCategoriesSpinner;

    @BindView(R.id.autocompleted_holder)
    FrameLayout mAutoCompletedHolder;
    @BindView(R.id.search_retailers)
    AutoCompleteTextView mLocationAutoComplete;
    @BindView(R.id.clear_button)
    ImageView mClearButton;
    @BindView(R.id.reseller_list_view)
    RecyclerView mStoresRecyclerView;

    private StoreContract.Presenter mPresenter;

    /**
     * Null until setLocationSuggestions runs; the autocomplete click handler reads it for the
     * first row.
     */
    private StoreAutoCompleteAdapter mStoreAutoCompleteAdapter = null;
    private StoreAdapter mStoreAdapter;
    /**
     * True while the turn-on-location dialog is open; every path in TurnOnLocationDialogCallback
     * sets it back to false.
     */
    private boolean mTurnOnDialogShowed;
    /**
     * Set together with mTurnOnDialogShowed but cleared nowhere in this class, so showTurnOnDialog
     * opens the dialog at most once per fragment instance.
     */
    private boolean mTurnOnDialogRequested;
    /**
     * Built once in onCreate, subscribed anew on each onResume and set to null in onDestroy.
     */
    private Observable<Location> mLocationObservable;
    /**
     * Holds the onResume subscription so that onPause and onDestroyView can cancel it.
     */
    private Subscription mSubscription;

    /**
     * Indexed by spinner position, so it must keep the same order as the names given to the
     * spinner adapter.
     */
    List<LocationCategory> mLocationCategories  = new ArrayList<>();
    /**
     * Suggestions last given to the autocomplete; clicks on rows other than the first look up the
     * store here by position.
     */
    List<com.samsung.concierge.locateus.domain.model.Location> mStores = new ArrayList<>();
    LocationCategory mSelectedCategory = null;

    public StoreFragment() {
// Required empty public constructor
    }

    public static StoreFragment newInstance() {
        Bundle args = new Bundle();
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(StoreContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Requests fine and coarse location together, and requestEach emits one result per
        // permission. distinctUntilChanged on granted drops the second result when it matches the
        // first, so both granted or both denied run the branch below once, while a mixed answer
        // runs it twice.
        mLocationObservable = RxPermissions.getInstance(getActivity())
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .distinctUntilChanged(permission -> permission.granted)
                .flatMap(permission -> {
                    Observable<Location> locationObservable;
                    if (permission.granted) {
                        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(getContext().getApplicationContext());
                        // High-accuracy request for at most five updates, asked for every 100 ms.
                        LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setNumUpdates(5).setInterval(100);

                        // When the cache asks for a GPS check, it is marked done before the device
                        // settings are checked; otherwise the location is requested directly.
                        boolean shouldCheckSettings = mPresenter.getConciergeCache().shouldRequestGPS();
                        if (shouldCheckSettings) {
                            mPresenter.getConciergeCache().markRequestGPSDone();
                            // A location is fetched only when the settings status is SUCCESS; any
                            // other status, RESOLUTION_REQUIRED included, ends this branch with no
                            // location.
                            locationObservable = locationProvider.checkLocationSettings(
                                    new LocationSettingsRequest.Builder()
                                            .addLocationRequest(request)
                                            .setAlwaysShow(true)
                                            .build()
                            ).doOnNext(locationSettingsResult -> {
                                Status status = locationSettingsResult.getStatus();
                                // Only RESOLUTION_REQUIRED prompts the user, through
                                // showTurnOnDialog; other status codes pass through unchanged.
                                switch (status.getStatusCode()) {
                                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                        showTurnOnDialog();
                                        break;
                                }
                            })
                                    .flatMap(locationSettingsResult ->
                                            locationSettingsResult.getStatus().getStatusCode() == LocationSettingsStatusCodes.SUCCESS
                                                    ? updatedLocationObservable(locationProvider, request)
                                                    : Observable.empty());
                        } else {
                            locationObservable = updatedLocationObservable(locationProvider, request);
                        }
                    } else {
                        // Denied: if a rationale should be shown, nothing is emitted. Otherwise
                        // UiHelper's rationale dialog is shown and whatever it emits is switched
                        // to an empty stream, so a denial never yields a location.
                        locationObservable = permission.shouldShowRequestPermissionRationale
                                ? Observable.empty()
                                : UiHelper.showRequestPermissionRationale(getContext(),
                                R.string.dialog_permission_location).switchMap(
                                ignored -> Observable.empty());
                    }

                    return locationObservable;
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stores, container, false);
        ButterKnife.bind(this, view);
        KeyboardWarrior.bind(view);

        // The store type picks the controls. Service centres keep the category spinner, with
        // search disabled until a category is chosen. Experience stores hide the message and
        // spinner and enable search, and all-locations also hides the search holder. Any other
        // type keeps the layout as inflated.
        StoreType storeType = mPresenter.getStoreType();
        if (storeType == StoreType.SERVICE_CENTRES) {
            mLocationAutoComplete.setEnabled(false);
        }  else if (storeType == StoreType.EXPERIENCE_STORES) {
            mMessageView.setVisibility(View.GONE);
            mLocationCategoriesSpinner.setVisibility(View.GONE);
            mLocationAutoComplete.setEnabled(true);
        } else if (storeType == StoreType.ALL_LOCATIONS) {
            mMessageView.setVisibility(View.GONE);
            mLocationCategoriesSpinner.setVisibility(View.GONE);
            mAutoCompletedHolder.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * One instance serves the positive button, the negative button and the dismiss listener, and
     * every path clears mTurnOnDialogShowed.
     */
    private class TurnOnLocationDialogCallback implements DialogInterface.OnCancelListener,
            DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            mTurnOnDialogShowed = false;
            // Opens the system location settings; if no activity handles the intent, the failure
            // is logged and the dialog still closes.
            Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            try {
                startActivity(viewIntent);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "Failed to start locations", e);
            }
            dialog.dismiss();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            mTurnOnDialogShowed = false;
            dialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            mTurnOnDialogShowed = false;
            dialog.dismiss();
        }
    }

    /**
     * Used by category changes and the clear button; mStoreAdapter is null before onViewCreated,
     * so at that point only the search text is reset.
     */
    private void clearList() {
        if (mStoreAdapter != null) {
            mStoreAdapter.updateItems(new ArrayList<>(), true);
        }
        mLocationAutoComplete.setText("");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Recreated with each view from this fragment and the presenter's store type; onResume
        // later feeds it locations.
        mStoreAdapter = new StoreAdapter(getContext(),
                this, mPresenter.getStoreType());
        mStoresRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mStoresRecyclerView.setAdapter(mStoreAdapter);

        mLocationCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions map one to one onto mLocationCategories. A chosen category
                // goes to the presenter, the list is emptied and search is enabled; a negative
                // position, meaning no selection, disables search.
                if (position >=0) {
                    mSelectedCategory = mLocationCategories.get(position);
                    if (mSelectedCategory != null) {
                        mPresenter.setSelectedCategory(mSelectedCategory);
                        clearList();
                    }
                    mLocationAutoComplete.setEnabled(true);
                } else {
                    mLocationAutoComplete.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mLocationAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FormUtils.hideKeyboard(getActivity());
                // Row 0 shows every location the autocomplete adapter returns from
                // getTempLocations. Any other row i shows only mStores.get(i); for example,
                // picking row 3 lists the fourth suggestion alone.
                if (i == 0) {
                    List<com.samsung.concierge.locateus.domain.model.Location> tempLocations = mStoreAutoCompleteAdapter.getTempLocations();
                    showStores(tempLocations);
                } else {
                    com.samsung.concierge.locateus.domain.model.Location s = mStores.get(i);
                    if (s != null) {
                        // Moves the cursor to the start of the chosen text.
                        mLocationAutoComplete.setSelection(0);
                        ArrayList<com.samsung.concierge.locateus.domain.model.Location> stores = new ArrayList<>();
                        stores.add(s);
                        showStores(stores);
                    }
                }
            }
        });

        mClearButton.setOnClickListener( clickedView -> {
            clearList();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter subscribes first, then each location is delivered on the main thread to
        // the adapter's setLocation. Errors are only printed, and an error ends that subscription
        // until the next onResume.
        mPresenter.subscribe();
        mSubscription = mLocationObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(mStoreAdapter::setLocation,
                Throwable::printStackTrace);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the location request while paused; onResume creates a new subscription.
        if (!mSubscription.isUnsubscribed()) mSubscription.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released with the view. The location pipeline is kept until onDestroy,
        // since it is built only by onCreate.
        mPresenter.unsubscribe();
        if (!mSubscription.isUnsubscribed()) mSubscription.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pipeline, whose lambdas hold this fragment and reach the presenter through
        // it.
        mLocationObservable = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0: {
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        break;
                    }
                    case Activity.RESULT_CANCELED: {
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Drops only the first element, and only when it is a placeholder row; the caller's list is
     * changed in place, and an empty list is left alone.
     */
    private void removePlaceHolderFromList(List<com.samsung.concierge.locateus.domain.model.Location> locations) {
        if (locations.size() > 0) {
            com.samsung.concierge.locateus.domain.model.Location location = locations.get(0);
            if ((location != null) && (location.isPlaceHolderRow)) {
                locations.remove(location);
            }
        }
    }

    @Override
    public void showStores(List<com.samsung.concierge.locateus.domain.model.Location> locations) {
        removePlaceHolderFromList(locations);
        // Counted after the placeholder is removed: [placeholder, a, b] leaves two rows and passes
        // true, while three or more real rows pass false.
        if (locations.size() > 2) {
            mStoreAdapter.updateItems(locations, false);
        } else {
            mStoreAdapter.updateItems(locations, true);
        }
    }

    @Override
    public void showStoreDetailUi(com.samsung.concierge.locateus.domain.model.Location location) {
        // Service centres are tracked by id (as a string), name and country before the detail
        // screen opens; other locations go straight to navigation.
        if (location.isServiceCentre()) {
            ActivityUtils.getTracker(this).trackServiceCentreViewed(String.valueOf(location.getId()),
                    location.getName(),
                    location.getCountry());
        }
        mPresenter.navigation().startStoreDetail(mPresenter.getStoreType(), location);
    }

    @Override
    public void setCategories(List<LocationCategory> categories) {
        // The old list is cleared and then replaced by the caller's list, whose order also sets
        // the spinner names, so spinner position and list index stay in step.
        mLocationCategories.clear();
        mLocationCategories = categories;
        List<String> retailersList = new ArrayList<String>();
        for (LocationCategory category : categories) {
            retailersList.add(category.getCategoryText());
        }
        ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(getActivity(), R.layout.view_spinner_storelist, retailersList);
        mLocationCategoriesSpinner.setAdapter(mAdapter);
    }

    @Override
    public void setLocationSuggestions(List<com.samsung.concierge.locateus.domain.model.Location> locations) {
        // Kept for click lookup and given to a fresh autocomplete adapter on each call.
        mStores = locations;
        mStoreAutoCompleteAdapter = new StoreAutoCompleteAdapter(getActivity(), locations);
        mLocationAutoComplete.setAdapter(mStoreAutoCompleteAdapter);
    }

    private Observable<Location> updatedLocationObservable(ReactiveLocationProvider locationProvider, LocationRequest locationRequest) {
        // Emits the last known location if there is one, and only otherwise waits for the first
        // update. first() ends the stream after one location and signals an error if both sources
        // complete empty.
        return Observable.concat(locationProvider.getLastKnownLocation(),
                locationProvider.getUpdatedLocation(locationRequest))
                .first();
    }

    private void showTurnOnDialog() {
        // Returns early if a dialog is open or has already been requested by this fragment.
        if (mTurnOnDialogShowed || mTurnOnDialogRequested) {
            return;
        }

        TurnOnLocationDialogCallback callback = new TurnOnLocationDialogCallback();
        LocationDialog dialog = new LocationDialog.Builder(getContext())
                .setPositiveButton(R.string.location_dialog_turn_on, callback)
                .setNegativeButton(R.string.cancel, callback)
                .setOnDismissListener(callback)
                .build();
        dialog.show();
        mTurnOnDialogShowed = true;
        mTurnOnDialogRequested = true;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dialog.show();
        }
    }
}
