/*
 * Shows the details of one store or service centre: name, address, website, phone, today's opening
 * hours, a map marker and the user's distance from it, plus actions to browse, call, get
 * directions or book an appointment. A presenter is injected through setPresenter, is subscribed
 * in onResume and pushes data back through showStore and displayApptBooking. onMapReady reads
 * mStore, so showStore must run before the map callback arrives. A location stream is built once
 * in onCreate, subscribed in onResume and unsubscribed in onPause. Each new user position goes
 * through updateLocation, which updates the distance label and reframes the map to fit both the
 * store and the user.
 */
package com.samsung.concierge.locateus.detail;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.dialogs.ActionConfirmationDialog;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.AusStore;
import com.samsung.concierge.rx.transformers.MapWithIndexTransformer;
import com.samsung.concierge.supports.appointment.book.BookAppointmentActivity;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.GooglePlayUtil;
import com.samsung.concierge.util.UiHelper;
import com.samsung.concierge.util.UiUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Calendar;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StoreDetailFragment extends Fragment implements
        OnMapReadyCallback, StoreDetailContract.View {

    /**
     * Injected through setPresenter and used without a null check in onResume, onPause and the
     * booking click, so it must be set before the fragment resumes.
     */
    private StoreDetailContract.Presenter mPresenter;

    @BindView(R.id.store_detail_name)
    TextView mName;
    @BindView(R.id.store_detail_address)
    TextView mAddress;
    @BindView(R.id.store_detail_opening_hours)
    TextView mOpenHours;
    @BindView(R.id.store_detail_opening_hours_layout)
    LinearLayout mOpenHoursLayout;
    @BindView(R.id.store_detail_phone)
    TextView mPhone;
    @BindView(R.id.store_detail_website)
    TextView mWebsite;
    @BindView(R.id.store_detail_phone_layout)
    LinearLayout mPhoneLayout;
    @BindView(R.id.store_detail_website_layout)
    LinearLayout mWebsiteLayout;
    @BindView(R.id.store_detail_appointment_layout)
    LinearLayout mAppointmentLayout;
    @BindView(R.id.store_detail_map)
    MapView mMapView;

    @BindView(R.id.store_detail_distance)
    TextView mDistance;

    /**
     * The location last passed to showStore; the map marker, the click handlers and the distance
     * calculation all read it.
     */
    private com.samsung.concierge.locateus.domain.model.Location mStore;

    /**
     * Null until onMapReady and again after onDestroyView; setMapMyLocation and drawInfoOnMap
     * check it so that an early or late location fix does not touch a map that is absent.
     */
    private GoogleMap mMap;
    /**
     * The last user fix that was applied; updateLocation compares new fixes against it to skip
     * repeats.
     */
    private Location mLocation;
    /**
     * Built once per fragment instance in onCreate and resubscribed on every resume, so each
     * resume asks for permissions and a fresh fix again.
     */
    private Observable<Location> mLocationObservable;
    private Subscription mSubscription;
    /**
     * Set only in onMapReady together with mMap, so whenever mMap is non-null drawInfoOnMap can
     * rely on the marker being present.
     */
    private Marker mStoreMarker = null;

    private ITracker mTracker;

    public static StoreDetailFragment newInstance() {
        Bundle args = new Bundle();

        StoreDetailFragment fragment = new StoreDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTracker = ActivityUtils.getTracker(this);

        // requestEach emits one result per requested permission, and distinctUntilChanged on the
        // granted flag drops a result whose flag matches the previous one; when both permissions
        // are granted, only the first result triggers a location lookup.
        mLocationObservable = RxPermissions.getInstance(getActivity())
                .requestEach(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .distinctUntilChanged(permission -> permission.granted)
                .flatMap(permission -> {
                    if (permission.granted) {
                        ReactiveLocationProvider locationProvider =
                                new ReactiveLocationProvider(getActivity().getApplicationContext());
                        // High accuracy, at most five updates, requested every 100 ms, which is
                        // enough to get a quick fresh fix.
                        LocationRequest request = LocationRequest.create()
                                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                .setNumUpdates(5)
                                .setInterval(100);
                        // Prefers the last known location and otherwise waits for the first live
                        // update; first() keeps only one value, and if nothing is emitted it
                        // signals an error that the subscriber in onResume just prints.
                        return Observable
                                .concat(
                                        locationProvider.getLastKnownLocation(),
                                        locationProvider.getUpdatedLocation(request))
                                .first();
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        return UiHelper
                                .showRequestPermissionRationale(getContext(), R.string.permission_rationale_location).switchMap((ret) -> {
                                    return Observable.empty();
                                });
                    } else {
                        return Observable.empty();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store_details, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // MapView needs its host's lifecycle forwarded to it: create here, resume and pause below,
        // destroy in onDestroyView.
        mMapView.onCreate(savedInstanceState);

        // Underline website
        mWebsite.setPaintFlags(mWebsite.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Hide the distance until a user location is known
        mDistance.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The map is requested again on every start; onMapReady clears the map and redraws the
        // marker each time.
        mMapView.getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        mMapView.onResume();

        mPresenter.subscribe();
        // Each subscription gets at most one location from this stream, so the distance is
        // refreshed once per resume.
        mSubscription = mLocationObservable
                .subscribe(this::updateLocation, Throwable::printStackTrace);
    }

    @Override
    public void onPause() {
        super.onPause();

        mMapView.onPause();

        mPresenter.unsubscribe();
        // Assumes onResume has already stored a subscription, which the fragment lifecycle
        // guarantees before a pause.
        if (!mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releasing the marker and nulling mMap here makes later location callbacks skip the map
        // until a new map is ready.
        if (mStoreMarker != null) mStoreMarker.remove();
        mStoreMarker = null;
        if (mMap != null) {
            mMap.clear();
            mMap = null;
        }
        mMapView.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Dropped so the permission and location chain, which captures this fragment, is not kept
        // after destruction.
        mLocationObservable = null;
    }

    @Override
    public void setPresenter(StoreDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showStore(com.samsung.concierge.locateus.domain.model.Location store) {
        // Stored for the click handlers and for onMapReady, which builds the marker from it.
        mStore = store;

        mName.setText(store.getName());
        mAddress.setText(store.getAddress());

        // An empty website or phone hides the whole row, and with it the click target that opens
        // the site or dialer.
        if (!TextUtils.isEmpty(store.getWebsite())) {
            mWebsite.setText(store.getWebsite());
        } else {
            mWebsiteLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(store.getPhoneNumber())) {
            mPhone.setText(store.getPhoneNumber());
        } else {
            mPhoneLayout.setVisibility(View.GONE);
        }

        // getOpeningHours must return a non-null array; an empty one hides the opening-hours row.
        if (store.getOpeningHours().length > 0) {
            String todayHour = null;
            // With several entries, the entry whose text contains today's English weekday name is
            // chosen; for example, on a Tuesday with "Monday 9-5" and "Tuesday 10-6", the second
            // entry is used. If no entry matches, todayHour stays null and the label is set to
            // null.
            if (store.getOpeningHours().length > 1) {
                // Selecting current day opening hour if opening hours has more than 1
                int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                for (String openingHour : store.getOpeningHours()) {
                    if (day == Calendar.SUNDAY && openingHour.contains("Sunday")) {
                        todayHour = openingHour;
                        break;
                    } else if (day == Calendar.MONDAY && openingHour.contains("Monday")) {
                        todayHour = openingHour;
                        break;
                    } else if (day == Calendar.TUESDAY && openingHour.contains("Tuesday")) {
                        todayHour = openingHour;
                        break;
                    } else if (day == Calendar.WEDNESDAY && openingHour.contains("Wednesday")) {
                        todayHour = openingHour;
                        break;
                    } else if (day == Calendar.THURSDAY && openingHour.contains("Thursday")) {
                        todayHour = openingHour;
                        break;
                    } else if (day == Calendar.FRIDAY && openingHour.contains("Friday")) {
                        todayHour = openingHour;
                        break;
                    } else if (day == Calendar.SATURDAY && openingHour.contains("Saturday")) {
                        todayHour = openingHour;
                        break;
                    }
                }
            } else { //retrieve the first opening hour if one opening hour only
                // A single entry is shown as is, whatever day it names.
                todayHour = store.getOpeningHours()[0];
            }

            // English day names inside the chosen entry are replaced with localized strings; each
            // replace changes every occurrence of that name.
            if (todayHour != null) {
                if (todayHour.contains("Sunday")) {
                    todayHour = todayHour.replace("Sunday", getContext().getString(R.string.store_detail_opening_hour_sunday));
                }

                if (todayHour.contains("Monday")) {
                    todayHour = todayHour.replace("Monday", getContext().getString(R.string.store_detail_opening_hour_monday));
                }
                if (todayHour.contains("Tuesday")) {
                    todayHour = todayHour.replace("Tuesday", getContext().getString(R.string.store_detail_opening_hour_tuesday));
                }
                if (todayHour.contains("Wednesday")) {
                    todayHour = todayHour.replace("Wednesday", getContext().getString(R.string.store_detail_opening_hour_wednesday));
                }
                if (todayHour.contains("Thursday")) {
                    todayHour = todayHour.replace("Thursday", getContext().getString(R.string.store_detail_opening_hour_thursday));
                }
                if (todayHour.contains("Friday")) {
                    todayHour = todayHour.replace("Friday", getContext().getString(R.string.store_detail_opening_hour_friday));
                }
                if (todayHour.contains("Saturday")) {
                    todayHour = todayHour.replace("Saturday", getContext().getString(R.string.store_detail_opening_hour_saturday));
                }
            }

            mOpenHours.setText(todayHour);
        } else {
            mOpenHoursLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayApptBooking() {
        // Only ever shows the booking row; nothing in this class hides it again.
        mAppointmentLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.store_detail_website_layout)
    void onOpenWebsiteClick() {
        openWebsite(mStore);
    }

    @OnClick(R.id.store_detail_phone_layout)
    void onPhoneCallClick() {
        openPhoneCall(mStore);
    }

    @OnClick(R.id.store_detail_appointment_layout)
    void onBookAppointmentClick() {
        // The presenter supplies the store together with its index, and that index is passed to
        // the booking screen; a null result means there is no bookable store and a toast is shown
        // instead.
        MapWithIndexTransformer.Indexed<AusStore> ausStore = mPresenter.getAusStore();

        if (ausStore != null) {
            CommonUtils.MARKET_TYPE marketType = mPresenter.getConciergeCache().getRealMarketType();
            startActivity(BookAppointmentActivity.newIntent(getContext(), marketType, (int) ausStore.index()));
        } else {
            CommonUtils.toastMessage(getContext(), getString(R.string.oops_sorry_no_appointment));
        }
    }

    @OnClick(R.id.store_detail_get_directions)
    void onDirectionClick() {
        openDirections(mStore);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The async map callback can arrive after the fragment has been detached, when there is no
        // context for resources or the Maps check.
        if (getContext() == null) {
            return;
        }

        mMap = googleMap;
        mMap.getUiSettings().setAllGesturesEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        // The map toolbar, which opens the Maps app, is offered only when GooglePlayUtil reports
        // Maps as enabled.
        if (GooglePlayUtil.isGoogleMapsEnabled(getContext())) {
            mMap.getUiSettings().setMapToolbarEnabled(true);
        } else {
            mMap.getUiSettings().setMapToolbarEnabled(false);
        }

        MapsInitializer.initialize(getContext());

        mMapView.setVisibility(View.VISIBLE);
        // Clearing first prevents a duplicate marker when the map becomes ready again after
        // another onStart.
        mMap.clear();

        // Dereferences mStore without a check, so showStore must already have run.
        LatLng storeLatLng = new LatLng(mStore.getLatitude(), mStore.getLongitude());

        mStoreMarker = mMap.addMarker(new MarkerOptions()
                .icon(UiUtils.vectorToBitmap(getResources(), R.drawable.ic_map_blue_marker, Color.parseColor("#00B3E3")))
                .title(mStore.getName())
                .snippet(mStore.getAddress())
                .position(storeLatLng));

        // Centres on the store at zoom 15 with no user location; drawInfoOnMap reframes the camera
        // once a user fix arrives.
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(mStoreMarker.getPosition(), 15.0f);
        mMap.animateCamera(CameraUpdateFactory.zoomTo(14.0f), 2000, null);
        mMap.moveCamera(cu);

    }

    public void openWebsite(com.samsung.concierge.locateus.domain.model.Location location) {
        // Tracking happens only for regular stores that carry a deal; service centres are never
        // tracked here.
        if (!location.isServiceCentre() && location.deal != null) {
            mTracker.trackStoreWebsite(location);
        }

        String url = location.getWebsite();
        // An empty or invalid URL is ignored silently with no feedback.
        if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
            Navigation.startIntentView(getActivity(), url);
        }
    }

    public void openDirections(com.samsung.concierge.locateus.domain.model.Location location) {
        // Without the Maps app, the user is offered the Play Store dialog instead.
        if (!GooglePlayUtil.isGoogleMapsInstalled(getActivity())) {
            //If Google Maps is not installed
            getGoogleMaps();
        } else {

            if (!location.isServiceCentre() && location.deal != null) {
                mTracker.trackStoreNavigation(location);
            }

            // Builds a turn-by-turn navigation URI from the store's latitude and longitude and
            // limits the intent to the Maps package; if nothing resolves it, the same fallback
            // dialog is shown.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + location.getLatitude() + "," + location.getLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                //If no app can handle the navigation intent
                getGoogleMaps();
            }
        }
    }

    public void openPhoneCall(com.samsung.concierge.locateus.domain.model.Location location) {
        // isAdded guards getContext and getActivity, since both the dialog and the dial intent
        // need an attached activity.
        if (!TextUtils.isEmpty(location.getPhoneNumber()) && isAdded()) {
            Intent phoneCallIntent;
            // The number field may hold several numbers separated by commas; "111, 222" gives
            // "111" and " 222", and the leading space is kept.
            final CharSequence[] items = location.getPhoneNumber().split(",");
            if (location.isServiceCentre()) {
                // Service centres let the user choose one number, with the first one checked in
                // advance.
                AlertDialog phonesOptions = new AlertDialog.Builder(getContext())
                        .setTitle(R.string.locate_us_service_centre_number)
                        .setSingleChoiceItems(items, 0, null)
                        .setPositiveButton(R.string.label_ok, (dialog, which) -> {
                            AlertDialog dialog1 = (AlertDialog) dialog;
                            // Because item 0 is checked when the dialog opens, a position is
                            // always selected when OK is pressed.
                            int position = dialog1.getListView().getCheckedItemPosition();
                            CharSequence phoneno = items[position];
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phoneno);
                            dialIntent.setData(data);

                            // Tracking records the full unsplit number string, not the number that
                            // was chosen.
                            mTracker.trackServiceCentreNumberClicked(String.valueOf(location.getId()), location.getPhoneNumber(), Tracker.AttributeValues.SERVICE_CENTRE_NUMBER_CLICKED_ACTION.OK);
                            mTracker.trackExternalContentViewed("Phone",
                                    Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_MEDIUM_TYPE.PHONE_NUMBER,
                                    location.getPhoneNumber(), Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_REFERRER.SERVICE_CENTRES, "", "", "");
                            startActivity(dialIntent);
                        })
                        .setNegativeButton(R.string.label_cancel, (dialog, which) -> {
                            mTracker.trackServiceCentreNumberClicked(String.valueOf(location.getId()), "", Tracker.AttributeValues.SERVICE_CENTRE_NUMBER_CLICKED_ACTION.CANCEL);
                        })
                        .create();

                phonesOptions.show();
            } else {
                // Regular stores dial the whole phone string without splitting it, and are tracked
                // only when they have a deal.
                if (location.deal != null) {
                    mTracker.trackCalledStore(location);
                }

                phoneCallIntent = new Intent(Intent.ACTION_DIAL);
                phoneCallIntent.setData(Uri.parse("tel:" + location.getPhoneNumber()));
                getActivity().startActivity(phoneCallIntent);
            }
        }
    }

    /**
     * Shows a dialog telling the user that Play Services or Maps are missing and offering an
     * update.
     */
    private void getGoogleMaps() {

        // Google maps callback
        GooglePlayDialogCallback callback = new GooglePlayDialogCallback();

        // Show dialog
        new ActionConfirmationDialog.Builder(getActivity())
                .setTitle(R.string.locate_us_no_google_play_services)
                .setPositiveButton(R.string.label_action_update, callback)
                .setNegativeButton(R.string.label_cancel, callback)
                .build()
                .show();
    }

    /**
     * Used for both buttons; onClick ignores which button was pressed, so both buttons dismiss the
     * dialog and open the Play Store.
     */
    private class GooglePlayDialogCallback implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            GooglePlayUtil.gotoPlayStore(getContext());
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }
    }

    /**
     * setMyLocationEnabled needs a location permission, so the blue dot is enabled only when the
     * map exists and fine or coarse location is granted.
     */
    private void setMapMyLocation(boolean mapMyLocation) {
        // The map may not be ready yet when the first location arrives
        if (mMap != null && ((ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))) {
            mMap.setMyLocationEnabled(mapMyLocation);
        }
    }

    /**
     * A fix counts as new only when its latitude or longitude differs exactly from the previous
     * one; a repeated fix leaves the label and the camera unchanged.
     */
    final void updateLocation(Location location) {
        // Only update the user location if it changes location
        if (mLocation == null ||
                mLocation.getLatitude() != location.getLatitude() ||
                mLocation.getLongitude() != location.getLongitude()) {

            // Enable map my location
            setMapMyLocation(true);

            String distanceText;
            mLocation = location;
            // mStore is null if a fix arrives before showStore; mLocation is still stored, but the
            // distance stays hidden.
            if (mStore != null && mDistance != null) {
                mDistance.setVisibility(View.VISIBLE);
                // Metres from distanceTo; 1000 m or more is rounded up to whole kilometres, so
                // 2345 m becomes ceil(2.345) = 3, shown as "3km", and 1000 m shows "1km". Shorter
                // distances are truncated, so 999.7 m shows "999m".
                double distance = mLocation.distanceTo(mStore.getLocation());
                if (distance >= 1000) {
                    distance = (float) Math.ceil(distance / 1000);
                    distanceText = Integer.toString((int) distance) + "km";
                } else {
                    distanceText = Integer.toString((int) distance) + "m";
                }
                mDistance.setText(distanceText);
            }

            // Draw store and user marker
            drawInfoOnMap();
        }
    }

    /**
     * Frames the camera around the store, or around the store and the user once a user fix is
     * known; does nothing while the map is null.
     */
    private void drawInfoOnMap() {
        if (mMap != null) {
            // Not reached from updateLocation, which always sets mLocation first, but kept for any
            // call made without a fix.
            if (mLocation == null) {
                // If no location is available, just focus on the store marker
                CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(mStoreMarker.getPosition(), 15.0f);
                mMap.animateCamera(CameraUpdateFactory.zoomTo(14.0f), 2000, null);
                mMap.moveCamera(cu);
            } else {
                // If there's user location available focus the map to content two markers
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

                // Store location
                boundsBuilder.include(mStoreMarker.getPosition());

                // User location
                LatLng userLocation = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                boundsBuilder.include(userLocation);

                // Another fake location to have better zoom focus
                LatLng otherLocation;
                // The extra point is the user's position mirrored through the store, so the store
                // sits at the centre of the bounds. For a store at (10, 20) and a user at (9, 21):
                // the offsets are 1 and 1, the latitude becomes 10+1 = 11 and the longitude 20-1 =
                // 19, giving (11, 19). Equal coordinates give an offset of 0.
                LatLng storeLocation = mStoreMarker.getPosition();
                double plusLat = Math.abs(storeLocation.latitude - userLocation.latitude);
                double plusLng = Math.abs(storeLocation.longitude - userLocation.longitude);
                double otherLat = storeLocation.latitude > userLocation.latitude ? storeLocation.latitude + plusLat : storeLocation.latitude - plusLat;
                double otherLng = storeLocation.longitude > userLocation.longitude ? storeLocation.longitude + plusLng : storeLocation.longitude - plusLng;
                otherLocation = new LatLng(otherLat, otherLng);
                boundsBuilder.include(otherLocation);

                // Keeps a 48 dp margin so that the markers are not drawn at the very edge of the
                // map.
                int padding = (int) UiUtils.convertDpToPixel(48, getContext());
                LatLngBounds bounds = boundsBuilder.build();
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                // newLatLngBounds with padding needs the map view to have a size; here the map is
                // already ready and shown.
                mMap.moveCamera(cu);
            }
        }
    }
}
