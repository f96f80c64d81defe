/*
 * Shows the deals of one treat category as a vertical list and lets the user sort it by distance
 * from the current location or by publication date. The fragment is the view side of a presenter
 * contract: the presenter is injected through setPresenter, subscribed on resume and unsubscribed
 * on pause, and hands data back through showTreatsListing, showTreatCategories and
 * showTreatRedeemed. A location chain built in onCreate asks for location permission, may check
 * device location settings, and stores a single fix in mLocation. That fix is read only when the
 * list is next re-sorted. The state shared across these paths is the last delivered list, the sort
 * choice, the saved scroll position and the latest fix.
 */
package com.samsung.concierge.treats.listing;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.samsung.concierge.R;
import com.samsung.concierge.dialogs.LocationDialog;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Store;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.treats.TreatsAdapter;
import com.samsung.concierge.util.UiHelper;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Also acts as the listener for the category picker dialog, so onCategorySelected receives its
 * result; setPresenter must run before onResume, because onResume and the location chain use
 * mPresenter without a null check.
 */
public class TreatsListingFragment extends Fragment implements TreatsCategoryListDialog.CategoryFilterListener, TreatsListingContract.View {
    private final static String TAG = TreatsListingFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the wrapped category and onCreate reads it back.
     */
    private static final String ARG_TREAT_CATEGORY = "ARG_TREAT_CATEGORY";

    @BindView(R.id.tv_treats_notification) public TextView mTreatsNotiText;
    @BindView(R.id.treats_toolbar_header) public TextView mToolbarHeader;
    @BindView(R.id.no_treat_item) public TextView mTreatNoTextMessage;
    @BindView(R.id.treat_list) public RecyclerView mTreatListing;
    @BindView(R.id.sp_sortby) public AppCompatSpinner mSortbySpinner;

    private TreatsListingContract.Presenter mPresenter;

    private TreatsAdapter mTreatsAdapter;
    /**
     * Starts empty so toolbarTitleClick ignores taps until showTreatCategories supplies a list,
     * which then replaces this reference.
     */
    private List<TreatCategory> mTreatCategories = new ArrayList<>();
    /**
     * Last list passed to showTreatsListing, kept so a new spinner choice can re-sort without
     * asking the presenter again; null until the first delivery.
     */
    private List<Deal> mTreats;
    private TreatCategory mTreatCategory;
    /**
     * Adapter position saved in onPause and applied once by the next non-empty showTreatsListing,
     * which then resets it to 0.
     */
    private int mCurrentVisiblePosition = 0;
    /**
     * Spinner index: 0 is the disabled "sort by" header, 1 is distance and 2 is date added; the
     * default of 1 sorts by distance once a fix exists.
     */
    private int mSortBy = 1;
    /**
     * Built once in onCreate, subscribed afresh in every onResume and dropped in onDestroy.
     */
    private Observable<Location> mLocationObservable;
    private Subscription mSubscription;
    /**
     * Cleared by every TurnOnLocationDialogCallback path, whereas mTurnOnDialogRequested is only
     * ever set, so showTurnOnDialog builds its dialog at most once per fragment instance.
     */
    private boolean mTurnOnDialogShowed;
    private boolean mTurnOnDialogRequested;


    /**
     * Latest fix from the location chain; while it is null, showTreatsListing falls back to
     * publication order.
     */
    private Location mLocation;

    /**
     * The category is wrapped with Parceler into the arguments Bundle, so it is still there when
     * the system recreates the fragment.
     */
    public static TreatsListingFragment newInstance(TreatCategory treatCategory) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_TREAT_CATEGORY, Parcels.wrap(treatCategory));

        TreatsListingFragment fragment = new TreatsListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was created through newInstance, and this
        // line would then throw.
        mTreatCategory = Parcels.unwrap(getArguments().getParcelable(ARG_TREAT_CATEGORY));
        mTreatsAdapter = new TreatsAdapter(TreatsAdapter.TreatsViewType.LISTING);
        // requestEach emits one Permission result per permission asked. distinctUntilChanged on
        // granted passes only the first when fine and coarse agree, giving one location attempt.
        // When they differ (fine denied, coarse granted), both pass and each runs its own branch
        // below.
        mLocationObservable = RxPermissions.getInstance(getActivity())
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .distinctUntilChanged(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                })
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        Observable observable;
                        Permission permission = (Permission) o;
                        if (permission.granted) {
                            final ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(getActivity().getApplicationContext());
                            // High accuracy, up to 5 updates, 100 ms apart; the same request feeds
                            // both the settings check and the live updates.
                            final LocationRequest request = LocationRequest.create()
                                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                    .setNumUpdates(5)
                                    .setInterval(100);
                            // The cache is marked before the check runs. Whenever shouldRequestGPS
                            // reports false, the location is requested directly, without checking
                            // device settings.
                            if (mPresenter.getConciergeCache().shouldRequestGPS()) {
                                mPresenter.getConciergeCache().markRequestGPSDone();
                                observable = locationProvider.checkLocationSettings(
                                        new LocationSettingsRequest.Builder()
                                                .addLocationRequest(request)
                                                .setAlwaysShow(true)
                                                .build()
                                ).doOnNext(new Action1<LocationSettingsResult>() {
                                    @Override
                                    public void call(LocationSettingsResult locationSettingsResult) {
                                        Status status = locationSettingsResult.getStatus();
                                        switch (status.getStatusCode()) {
                                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                                showTurnOnDialog();
                                                break;
                                        }
                                    }
                                }).flatMap(new Func1() {
                                    @Override
                                    public Object call(Object o) {
                                        LocationSettingsResult locationSettingsResult = (LocationSettingsResult) o;
                                        // Only SUCCESS goes on to fetch a location. Any other
                                        // status ends this branch with no emission, so mLocation
                                        // keeps its previous value.
                                        return locationSettingsResult.getStatus().getStatusCode() == LocationSettingsStatusCodes.SUCCESS ?
                                                updatedLocationObservable(locationProvider, request) :
                                                Observable.<Location>empty();
                                    }
                                });
                            } else {
                                observable = updatedLocationObservable(locationProvider, request);
                            }

                        } else {
                            // When shouldShowRequestPermissionRationale is true, the branch
                            // completes empty. Otherwise UiHelper's rationale prompt is shown, and
                            // whatever it emits is switched to an empty stream, so no location
                            // ever comes from here.
                            observable = permission.shouldShowRequestPermissionRationale ?
                                    Observable.empty() :
                                    UiHelper.showRequestPermissionRationale(getContext(), R.string.snackbar_location)
                                            .switchMap(new Func1<Integer, Observable<?>>() {
                                                @Override
                                                public Observable<?> call(Integer integer) {
                                                    return Observable.empty();
                                                }
                                            });
                        }
                        return observable;
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view; ButterKnife then
        // fills the @BindView fields and wires the @OnClick methods, which are null or inactive
        // before this.
        View root = inflater.inflate(R.layout.fragment_treats_listing, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTreatListing.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.six_dp);
        // With one span and edges included, every item gets six_dp on the left, right and bottom,
        // and only the first item also gets it on top, so rows are separated by a single six_dp
        // gap.
        mTreatListing.addItemDecoration(new GridSpacingItemDecoration(1, spacingInPixels, true));

        mTreatListing.setAdapter(mTreatsAdapter);

        // Order must match the mSortBy values: header at 0, distance at 1, date added at 2.
        List<String> sortByList = Arrays.asList(
                getString(R.string.util_sort_by),
                getString(R.string.util_sort_by_distance),
                getString(R.string.util_sort_by_date_added)
        );

        final HighLightArrayAdapter sortByAdapter = new HighLightArrayAdapter(getContext(), R.layout.spinner_layout, R.id.text1, sortByList);

        sortByAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout);
        mSortbySpinner.setAdapter(sortByAdapter);
        // Restores the earlier choice when the view is recreated, because mSortBy lives on the
        // fragment rather than the view.
        mSortbySpinner.setSelection(mSortBy);
        mSortbySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The highlight follows every selection, but a re-sort happens only for a real
                // change to a non-header entry. If no list has arrived yet, mTreats is null and
                // showTreatsListing shows the empty message.
                sortByAdapter.setSelection(position);
                if (mSortBy != position && position != 0) {
                    mSortBy = position;
                    showTreatsListing(mTreats);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the header shows whichever category is current, from the
        // arguments or from onCategorySelected.
        if (mTreatCategory != null) {
            mToolbarHeader.setText(mTreatCategory.name);
        }

        mPresenter.subscribe();

        // Drops any leftover location subscription, so at most one location chain runs at a time.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // mLocation is written on the main thread, where the sort comparators read it. A new fix
        // does not re-sort the visible list; it only affects the next showTreatsListing.
        mSubscription = mLocationObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Location>() {
                               @Override
                               public void call(Location location) {
                                   mLocation = location;
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors are only printed; the subscription then ends, and no
                                // further fix arrives until the next onResume.
                                throwable.printStackTrace();
                            }
                        }
                );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved here and restored by the next non-empty showTreatsListing.
        mCurrentVisiblePosition = mTreatsAdapter.getCurrentPosition();
        mPresenter.unsubscribe();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationObservable = null;
    }

    @Override
    public void setTreatsNotiText(String country) {
        // A null or empty value leaves the current notification text unchanged.
        if (!TextUtils.isEmpty(country)) {
            mTreatsNotiText.setText(country);
        }
    }

    @OnClick(R.id.treats_toolbar_header)
    public void toolbarTitleClick() {
        // No picker is opened until showTreatCategories has supplied at least one category.
        if (mTreatCategories == null || mTreatCategories.size() <= 0) return;
        showTreatCategoryDialog(mTreatCategory, mTreatCategories);
    }

    @OnClick(R.id.tv_treats_notification)
    public void onEditProfileClick() {
        // One callback object handles both buttons and dismissal; dismissing without a button
        // press closes the dialog without navigating.
        ChangeCountryDialogCallback callback = new ChangeCountryDialogCallback();
        LocationDialog changeCountryDialog = new LocationDialog.Builder(getContext())
                .setTitle(R.string.dialog_change_country_title)
                .setMessage(R.string.dialog_change_country_message)
                .setPositiveButton(R.string.dialog_change_country_positive_cta, callback)
                .setNegativeButton(R.string.dialog_change_country_negative_cta, callback)
                .setOnDismissListener(callback)
                .build();
        changeCountryDialog.show();
    }

    /**
     * Passes this fragment as the listener, so the user's pick comes back through
     * onCategorySelected.
     */
    private void showTreatCategoryDialog(TreatCategory mTreatCategory, List<TreatCategory> mTreatCategories) {
        final FragmentManager fm = getActivity().getSupportFragmentManager();
        TreatsCategoryListDialog
                .newInstance(mTreatCategory, mTreatCategories, this)
                .show(fm, "SelectTreatCategory");
    }

    @Override
    public void setPresenter(TreatsListingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showTreatsListing(List<Deal> treatListing) {
        // Stored even when null or empty, so a later sort change uses the latest data.
        mTreats = treatListing;
        if (treatListing != null && treatListing.size() > 0) {
            mTreatNoTextMessage.setVisibility(View.GONE);
            mTreatListing.setVisibility(View.VISIBLE);
            // mSortBy == 2 (date added), or no fix yet, orders by publication; distance (1) orders
            // by distance to each merchant's nearest store. The distance branch needs mLocation,
            // so without a fix the list always falls back to publication order.
            if (mSortBy == 2 || mLocation == null) {
                // toSortedList plus toBlocking runs synchronously on the caller's thread and
                // builds a new list, leaving mTreats in delivery order. The comparator subtracts
                // deal from deal2, so the newest comes first: publications 100 and 300 give 200,
                // which puts 300 first.
                List<Deal> sortedTreats = Observable.from(mTreats)
                        .toSortedList(new Func2<Deal, Deal, Integer>() {
                            @Override
                            public Integer call(Deal deal, Deal deal2) {
                                return (int) (deal2.getPublication() - deal.getPublication());
                            }
                        }).toBlocking().first();
                mTreatsAdapter.updateItems(sortedTreats);
            } else {
                // Each comparison looks up the nearest store of both merchants against the current
                // mLocation.
                List<Deal> sortedTreats = Observable.from(mTreats)
                        .toSortedList(new Func2<Deal, Deal, Integer>() {
                            @Override
                            public Integer call(Deal deal, Deal deal2) {
                                Store store1 = deal.getMerchant().getNearestStore(mLocation);
                                Store store2 = deal2.getMerchant().getNearestStore(mLocation);
                                if (store1 != null && store2 != null) {
                                    // Metres from the current fix, compared without truncation.
                                    float distance1 = mLocation.distanceTo(store1.getLocation());
                                    float distance2 = mLocation.distanceTo(store2.getLocation());
                                    return Float.compare(distance1, distance2);
                                }

                                // Deals without a store go last.
                                return store1 == null ? (store2 == null ? 0 : 1) : -1;
                            }
                        }).toBlocking().firstOrDefault(new ArrayList<Deal>());
                mTreatsAdapter.updateItems(sortedTreats);
            }

            // Re-applies the position saved in onPause, then resets it so later refreshes scroll
            // to the top.
            mTreatListing.getLayoutManager().scrollToPosition(mCurrentVisiblePosition);
            mCurrentVisiblePosition = 0;
        } else {
            // A null or empty list hides the RecyclerView and shows the no-treats message instead.
            mTreatNoTextMessage.setVisibility(View.VISIBLE);
            mTreatListing.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTreatCategories(List<TreatCategory> treatCategories) {
        // Only stored; it is read when the toolbar header is tapped.
        mTreatCategories = treatCategories;
    }

    @Override
    public void showTreatRedeemed(Deal treat) {
        // The adapter updates the matching row itself; the list is not re-sorted.
        mTreatsAdapter.notifyTreatRedeemed(treat);
    }

    // ----------------------
    // click
    // ----------------------

    @OnClick(R.id.tv_manage_treat)
    public void onShowManageTreats() {
        mPresenter.navigation().startManageTreats();
    }

    // ----------------------
    // Treats Category Filter
    // ----------------------

    @Override
    public void onCategorySelected(TreatCategory treatCategory) {
        // A null pick is stored but changes nothing else. Otherwise the presenter is unsubscribed
        // before the category changes and subscribed again afterwards, so it restarts with the new
        // category.
        mTreatCategory = treatCategory;
        if (mTreatCategory != null) {
            mPresenter.unsubscribe();
            mPresenter.setCategory(mTreatCategory);
            mPresenter.subscribe();
            mToolbarHeader.setText(mTreatCategory.name);
        }
    }

    /**
     * concat subscribes to the live updates only if the last-known source completes without a
     * value, and first() stops after one fix. If neither emits, first() raises an error, which
     * reaches the error handler in onResume.
     */
    private Observable<Location> updatedLocationObservable(ReactiveLocationProvider locationProvider, LocationRequest request) {
        return Observable.concat(
                locationProvider.getLastKnownLocation(), locationProvider.getUpdatedLocation(request)
        ).first();
    }

    /**
     * Spreads a fixed spacing across columns so every gap between neighbouring items adds up to
     * one spacing.
     */
    class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with 3 columns and spacing 12: column 0 gets left 12 and right 4, column
                // 1 gets 8 and 8, column 2 gets 4 and 12. Inner gaps are 4+8=12, matching the
                // outer edges.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Same example without edges: column 0 gets left 0 and right 8, column 1 gets 4
                // and 4, column 2 gets 8 and 0. Inner gaps are still 12, and the outer edges get
                // none.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing / 2; // item top
                }
            }
        }
    }

    private class ChangeCountryDialogCallback implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Closes the dialog, then opens profile editing for the presenter's current user.
            dialog.dismiss();
            mPresenter.navigation().startEditProfile(mPresenter.getCurrentUser());
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();

        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            dialog.dismiss();
        }
    }

    private class HighLightArrayAdapter extends ArrayAdapter<String> {
        /**
         * Row drawn highlighted in the dropdown; 0, the header row, is never highlighted.
         */
        private int mSelectedIndex = 0;

        public HighLightArrayAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View mView = super.getDropDownView(position, convertView, parent);
            mView.setBackgroundColor(ContextCompat.getColor(mView.getContext(), R.color.white));
            TextView mTextView = (TextView) mView.findViewById(R.id.text1);
            ImageView icon = (ImageView) mView.findViewById(R.id.image);
            // Only a selected non-header row gets light blue text and icon tint; every other row
            // gets black text and an icon tinted white, the same colour resource as the background
            // set above.
            if (mSelectedIndex == position && mSelectedIndex != 0) {
                icon.setColorFilter(ContextCompat.getColor(mView.getContext(), R.color.light_blue));
                mTextView.setTextColor(ContextCompat.getColor(mView.getContext(), R.color.light_blue));
            } else {
                mTextView.setTextColor(ContextCompat.getColor(mView.getContext(), R.color.black));
                icon.setColorFilter(ContextCompat.getColor(mView.getContext(), R.color.white));
            }
            return mView;
        }

        @Override
        public boolean isEnabled(int position) {
            // Keeps the "sort by" header from being picked in the dropdown.
            return position != 0;
        }

        /**
         * notifyDataSetChanged makes an open dropdown redraw its colours right away.
         */
        public void setSelection(int selectedPosition) {
            mSelectedIndex = selectedPosition;
            notifyDataSetChanged();
        }
    }

    private void showTurnOnDialog() {
        // Both flags must be clear; since mTurnOnDialogRequested is never reset, later
        // RESOLUTION_REQUIRED results on this instance show nothing.
        if (!mTurnOnDialogShowed && !mTurnOnDialogRequested) {
            TurnOnLocationDialogCallback callback = new TurnOnLocationDialogCallback();
            LocationDialog changeCountryDialog = new LocationDialog.Builder(getContext())
                    .setPositiveButton(R.string.turn_on, callback)
                    .setNegativeButton(R.string.not_now, callback)
                    .setOnDismissListener(callback)
                    .build();
            changeCountryDialog.show();
            mTurnOnDialogShowed = true;
            mTurnOnDialogRequested = true;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                changeCountryDialog.show();
            }
        }
    }

    private class TurnOnLocationDialogCallback implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Clears the shown flag, then opens the system location settings screen; if no
            // activity handles that intent, the failure is only logged.
            mTurnOnDialogShowed = false;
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
            // Clears the shown flag; mTurnOnDialogRequested stays set.
            mTurnOnDialogShowed = false;
            dialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            mTurnOnDialogShowed = false;
            dialog.dismiss();
        }
    }
}
