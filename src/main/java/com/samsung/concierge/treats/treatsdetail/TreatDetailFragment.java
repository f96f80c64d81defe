/*
 * Shows one deal's details and drives its redemption, as the view half of a presenter contract.
 * The presenter is started in onViewCreated and then pushes content through the show and update
 * methods. showDealContent stores the deal and subscribes to a location stream built in onCreate.
 * That stream asks for location permission, may check the device location settings, and emits a
 * fix that updates the distance text and the store map. The map is drawn by whichever comes
 * second, onMapReady or showDealContent, with mSelectedMarker marking that it is done. A redeem
 * tap goes through the guest check to the presenter, which answers with showRedemptionContent
 * (slider or code, plus a countdown) and later with a thank-you, rate-app, expired, over-limit or
 * already-redeemed screen.
 */
package com.samsung.concierge.treats.treatsdetail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.samsung.concierge.R;
import com.samsung.concierge.dialogs.ActionConfirmationDialog;
import com.samsung.concierge.dialogs.ConfirmedDialog;
import com.samsung.concierge.dialogs.LocationDialog;
import com.samsung.concierge.locateus.StoreActivity;
import com.samsung.concierge.main.BaseFragment;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.RedeemStatus;
import com.samsung.concierge.models.Store;
import com.samsung.concierge.models.User;
import com.samsung.concierge.treats.RelatedTreatsAdapter;
import com.samsung.concierge.treats.TreatsAdapter;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.GLUtil;
import com.samsung.concierge.util.GooglePlayUtil;
import com.samsung.concierge.util.NetworkUtil;
import com.samsung.concierge.util.UiHelper;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.views.HtmlHttpImageGetter;
import com.samsung.concierge.views.HtmlTagHandler;
import com.samsung.concierge.views.NetworkImageView;
import com.samsung.concierge.views.Slider;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements OnMapReadyCallback so the getMapAsync call in onStart delivers the map to onMapReady.
 */
public class TreatDetailFragment extends BaseFragment
        implements OnMapReadyCallback, TreatDetailContract.View {
    /**
     * Used only as the log tag when the location settings screen cannot be opened.
     */
    private static final String TAG = TreatDetailFragment.class.getSimpleName();

    // View Binding
    @BindView(R.id.bar_grey) LinearLayout mGreyBar;
    @BindView(R.id.image_toggle) ImageView mImageToggle;
    /**
     * Shown on the toggle while the description is collapsed; mMinusDrawable replaces it while the
     * full text is shown.
     */
    @BindDrawable(R.drawable.ic_expand_more) Drawable mAddDrawable;
    @BindDrawable(R.drawable.ic_expand_less) Drawable mMinusDrawable;
    /**
     * Its maximum height is capped in onViewCreated to a 16:9 share of the screen width.
     */
    @BindView(R.id.deal_image_view) NetworkImageView mDealImageView;
    @BindView(R.id.img_merchant) ImageView mMerchantImageView;
    @BindView(R.id.txt_merchant_name) TextView mMerchantNameTextView;
    @BindView(R.id.txt_title) TextView mTitleTextView;
    @BindView(R.id.txt_read_more) TextView mDescriptionTextView;
    @BindView(R.id.btn_read_more) Button mReadMoreButton;
    @BindView(R.id.txt_treat_due_date_and_view) TextView mDealDueDateTextView;
    @BindView(R.id.Btn_liked) Button mLikedButton;
    @BindView(R.id.img_liked)ImageView mLikedImageView;
    /**
     * The like icon uses this drawable when the deal is not liked and the next one when it is;
     * updateLikeDrawable picks between them.
     */
    @BindDrawable(R.drawable.liked_default_dw) Drawable likedDefaultDrawable;
    @BindDrawable(R.drawable.liked_pressed_dw) Drawable likedSelectedDrawable;
    @BindView(R.id.locate_us_maps_view_container) ConstraintLayout mMapsContainer;
    /**
     * The MapView gets no lifecycle calls on its own, so this fragment forwards onCreate,
     * onResume, onPause, onDestroy and onSaveInstanceState to it.
     */
    @BindView(R.id.locate_us_maps_view) MapView mMapView;
    /**
     * Sits over the map; its touch listener in drawInfoOnMap stops the scroll view from taking
     * drags, so the map can be panned.
     */
    @BindView(R.id.transparent_view) View mTransparentView;
    @BindView(R.id.txt_distance) TextView mNearestLocDistanceTextView;
    @BindView(R.id.txt_store_address) TextView mNearestLocStoreAddressTextView;
    @BindView(R.id.btn_getAllLocation) Button mGetAllLocationsButton;
    @BindView(R.id.btn_get_directions) Button mGetDirectionsButton;
    @BindView(R.id.header_distance_container) ConstraintLayout mHeaderNearestLocDistanceContainer;
    @BindView(R.id.redemption_container) ConstraintLayout mRedemptionContainer;
    @BindView(R.id.slide_redemption_container) ConstraintLayout mSwipeRedemptionContainer;
    @BindView(R.id.online_redemption_container) ConstraintLayout mOnlineRedemptionContainer;
    @BindView(R.id.redemption_merchant_name_text_view) TextView mRedemptionMerchantNameTextView;
    @BindView(R.id.redemption_treat_title_text_view) TextView mRedemptionTreatTitleTextView;
    @BindView(R.id.redemption_swipe_redeem_code_text_view) TextView mSwipeRedeemCodeTextView;
    @BindView(R.id.txt_remaining) TextView mRemaining;
    /**
     * Used only as a text display. The countdown timers write into it with setText and it is never
     * started as a chronometer.
     */
    @BindView(R.id.txt_time) Chronometer mChronometer;
    /**
     * Swipe-to-redeem control. Progress runs from 1 to 100, and letting go above 70 commits the
     * redemption.
     */
    @BindView(R.id.slider) Slider mRedeemSlider;
    @BindView(R.id.slider_text) TextView mSeekBarText;
    @BindView(R.id.redeem_overlay_view) View mRedeemOverlayView;
    @BindView(R.id.redeem_img_status) ImageView mRedeemStatusImageView;
    @BindView(R.id.redeem_txt_status_fin) TextView mRedeemStatusFinTextView;
    @BindView(R.id.redeem_txt_status_fin_sub) TextView mRedeemStatusFinSubTextView;
    @BindView(R.id.redeem_overlay_fin_layout) LinearLayout mRedeemOverlayFinLayout;
    @BindView(R.id.online_redeem_button) Button mOnlineRedeemButton;
    @BindView(R.id.online_redeem_code_text_view) TextView mOnlineRedeemCodeTextView;
    @BindView(R.id.header_distance_img) ImageView mHeaderNearestLocDistanceImageView;
    @BindView(R.id.header_distance_txt) TextView mHeaderNearestLocDistanceTextView;
    @BindView(R.id.scroll_view) ScrollView mScrollView;
    @BindView(R.id.get_direction_image_view) ImageView mGetDirectionsImageView;
    @BindView(R.id.txt_treat_valid_date_and_time) TextView mRedemptionTreatValidTextView;
    @BindView(R.id.btn_redeem) Button mRedeemButton;
    @BindView(R.id.related_deals_container) ConstraintLayout mRelatedDealContainer;
    @BindView(R.id.related_deals_recycler_view) RecyclerView mRelatedTreatsRecyclerView;

    // Attributes
    private Deal mDeal;
    private TreatDetailContract.Presenter mPresenter;
    private RelatedTreatsAdapter mRelatedTreatsAdapter;
    /**
     * Flipped on each read-more tap and reset to false every time showDealContent runs, so new
     * content always starts collapsed.
     */
    private Boolean shouldShowReadMoreContent = false;
    /**
     * Flipped at once on a like tap before the presenter handles it. The like button stays
     * disabled until updateLikeDrawable runs.
     */
    private Boolean mIsLiked = false;
    /**
     * Each timer field is null while its timer is not running. The start methods do nothing while
     * the field is non-null, and stopCountDown cancels and nulls both so they can be started
     * again.
     */
    private CountDownTimer mTimeCountDownTimer;
    private CountDownTimer mDaysCountDownTimer;
    /**
     * Set on the first failed redemption attempt without network and never cleared in this class,
     * so that toast appears at most once per fragment instance.
     */
    private boolean mShowToast;
    private ITracker mTracker;

    // Callback and maps
    OnTreatDetailFragmentFragmentListener mFragmentCallback;

    /**
     * Built in onCreate but does nothing until showDealContent subscribes; set to null in
     * onDestroyView.
     */
    private Observable<Location> mLocationObservable;
    /**
     * The live location subscription. It is ended in onPause, in onDestroyView and before each new
     * subscription, so at most one is active.
     */
    private Subscription mSubscription;
    /**
     * Maps a store's loc id to the Store so a tapped marker can be turned back into its store.
     */
    private HashMap<Long, Store> mStoreMap;
    /**
     * Maps each marker on the map to its store id. Selection changes remove markers and add new
     * ones, so entries are removed and put again to keep the keys current.
     */
    private HashMap<Marker, Long> mStoreMarkerMap;
    /**
     * Latest location fix; null until the first one arrives. It feeds the distance text, the
     * nearest-store choice and the camera bounds.
     */
    private Location mLocation;
    /**
     * True while the turn-on-location dialog is showing; every path of its callback clears it.
     */
    private boolean mTurnOnDialogShowed;
    /**
     * Set the first time the dialog is shown and never cleared, so showTurnOnDialog shows it at
     * most once per fragment instance.
     */
    private boolean mTurnOnDialogRequested;

    /**
     * Both pin descriptors are made in onMapReady. drawInfoOnMap only runs once mGoogleMap is set
     * there, so they exist whenever it uses them.
     */
    private BitmapDescriptor mMapPinActive;
    private BitmapDescriptor mMapPinInactive;
    private GoogleMap mGoogleMap;
    /**
     * The marker drawn with the active pin. Null means the map has not yet been drawn for the
     * current deal, and showDealContent and onMapReady use it as that flag.
     */
    private Marker mSelectedMarker;
    /**
     * Kept alongside the descriptor because drawInfoOnMap uses its height as the camera padding.
     */
    private Bitmap mMapPinActiveBitmap;

    public static TreatDetailFragment newInstance() {
        return new TreatDetailFragment();
    }

    /**
     * Must be called before the view is created, because onViewCreated calls mPresenter.subscribe
     * and the location pipeline reads the presenter's cache.
     */
    @Override
    public void setPresenter(TreatDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The host activity must implement OnTreatDetailFragmentFragmentListener. Otherwise the cast
     * fails and the ClassCastException is rethrown with a message naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mFragmentCallback = (OnTreatDetailFragmentFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnTreatDetailFragmentFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mFragmentCallback = null;
    }

    /**
     * Prepares the related-deals adapter, the store maps and the tracker, and builds the location
     * stream. That stream is cold: permission requests and location lookups start only when
     * showDealContent subscribes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRelatedTreatsAdapter = new RelatedTreatsAdapter(TreatsAdapter.TreatsViewType.LISTING);
        initMapLocationService();
        mTracker = ActivityUtils.getTracker(this);
        // requestEach emits one result per permission. distinctUntilChanged on granted drops a
        // result with the same grant state as the one before it. With both permissions granted
        // only one pipeline starts; with fine denied and coarse granted, both results pass and
        // each takes its own branch.
        mLocationObservable = RxPermissions.getInstance(getActivity())
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .distinctUntilChanged(permission -> permission.granted)
                .flatMap(permission -> {
                    Observable<Location> result = Observable.empty();
                    if (permission.granted) {
                        // Uses the application context so the provider does not hold the activity.
                        ReactiveLocationProvider provider = new ReactiveLocationProvider(getContext().getApplicationContext());
                        // Asks for high accuracy, at most 5 updates, 100 ms apart.
                        // updatedLocationObservable keeps only the first fix anyway.
                        LocationRequest request = LocationRequest.create()
                                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                .setNumUpdates(5)
                                .setInterval(100);

                        // The cache flag is marked done before the settings check subscribes, so
                        // the mark does not depend on what the check returns.
                        if (mPresenter.getConciergeCache().shouldRequestGPS()) {
                            mPresenter.getConciergeCache().markRequestGPSDone();
                            result = provider.checkLocationSettings(
                                    new LocationSettingsRequest.Builder()
                                            .addLocationRequest(request)
                                            .setAlwaysShow(true)
                                            .build())
                                    .doOnNext(locationSettingsResult -> {
                                        Status status = locationSettingsResult.getStatus();
                                        switch (status.getStatusCode()) {
                                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                                showTurnOnDialog();
                                                break;
                                            case LocationSettingsStatusCodes.SUCCESS:
                                                // all ok
                                                break;
                                        }
                                    })
                                    .flatMap(locationSettingsResult -> {
                                        Observable<Location> locationObservable;
                                        Status status = locationSettingsResult.getStatus();
                                        switch (status.getStatusCode()) {
                                            case LocationSettingsStatusCodes.SUCCESS:
                                                locationObservable = updatedLocationObservable(provider, request);
                                                break;
                                            default:
                                                locationObservable = Observable.empty();
                                                break;
                                        }

                                        return locationObservable;
                                    });
                        } else {
                            // Permission granted and no settings check needed, so the location is
                            // fetched directly.
                            result = updatedLocationObservable(provider, request);
                        }
                    } else {
                        // When denied and a rationale can still be shown, nothing is emitted.
                        // Otherwise UiHelper's dialog pointing to the app settings is shown, and
                        // switchMap turns whatever it emits into an empty stream.
                        if (permission.shouldShowRequestPermissionRationale) {
                            result = Observable.empty();
                        } else {
                            result = UiHelper
                                    .showRequestPermissionRationale(getContext(), R.string.location_permission_settings)
                                    .switchMap(v -> Observable.<Location>empty());
                        }
                    }

                    return result;
                });
    }

    /**
     * concat subscribes to the last known location first. If that emits, first() takes it and the
     * update stream is never subscribed; if it completes empty, the first live update is used. If
     * both are empty, RxJava's first() errors and the subscriber's printStackTrace handler
     * receives it.
     */
    private Observable<Location> updatedLocationObservable(ReactiveLocationProvider provider, LocationRequest request) {
        return Observable
                .concat(provider.getLastKnownLocation(),
                        provider.getUpdatedLocation(request))
                .first();
    }

    /**
     * Inflates and binds the views. The MapView is created with a null bundle, so it starts from
     * its default state on every view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem_offer, container, false);
        ButterKnife.bind(this, view);
        mMapView.onCreate(null);
        return view;
    }

    /**
     * Caps the image height at 9/16 of the screen width, using integer division. For example, a
     * 1080 px width gives 9720 / 16 = 607 px. The presenter is subscribed only after binding, so
     * its show callbacks find the views ready.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRelatedTreatsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //setting the specific ratio for image to fit every screen size.
        mDealImageView.setMaxHeight((getResources().getDisplayMetrics().widthPixels * 9)/16);
        mPresenter.subscribe();
    }

    /**
     * Requests the map on every start, so onMapReady can run more than once per view.
     */
    @Override
    public void onStart() {
        super.onStart();
        mMapView.getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * Stops location delivery while paused. Nothing here resubscribes on resume; only a later
     * showDealContent call starts a new subscription.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    /**
     * Timers are cancelled first so their onFinish cannot call into the presenter or the views
     * after this point. The presenter is then unsubscribed, the map destroyed and the location
     * subscription ended.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopCountDown();
        mPresenter.unsubscribe();
        //Make sure you call mapVew onDestroy all the time
        mMapView.onDestroy();
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();

        mLocationObservable = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //save mapView's state
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Delegates to the host activity through the attach-time callback.
     */
    @OnClick(R.id.ic_treats_cancel)
    public void onBackButtonHandler() {
        mFragmentCallback.onBackButtonHandler();
    }

    /**
     * Tells the presenter about the share and then opens the share bottom sheet.
     */
    @OnClick(R.id.btn_share)
    public void onShareButtonHandler() {
        mPresenter.onShareDeal();
        createShareIntent();

    }

    @OnClick(R.id.btn_terms_conditions)
    public void onTermsConditionsButtonHandler() {
        mPresenter.loadTermsConditions();
    }

    /**
     * The guest check runs in a callback. Guests only get a tracking call with false. Online
     * offers start the redemption at once, and limited deals with a countdown first show a
     * full-screen warning whose OK button starts it.
     */
    @OnClick(R.id.btn_redeem)
    public void onRedeemButtonHandler() {
        // Handle redeem button click
        if (mDeal != null) {
            // Guests are not allowed to redeem
            mPresenter.navigation().checkGuestUser(isGuest -> {
                if (!isGuest) {
                    if (mDeal.isOnlineOffer()) {
                        onClickRedeemNow();
                    } else if (mDeal.isLimited() && mDeal.shouldDisplayCountDown()) {
                        // show message
                        Dialog redeemDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        redeemDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        redeemDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        redeemDialog.setContentView(R.layout.redeem_warning);
                        redeemDialog.findViewById(R.id.button_ok).setOnClickListener(view -> {
                            redeemDialog.dismiss();
                            onClickRedeemNow();
                        });
                        redeemDialog.findViewById(R.id.button_cancel).setOnClickListener(view -> redeemDialog.dismiss());
                        redeemDialog.show();
                    } else {
                        onClickRedeemNow();
                    }
                } else {
                    // the current user is a guest - we do not allow a redemption.
                    mPresenter.setTrackerTreatsRedeemed(false);
                }
            });
        }
    }

    // Helper methods
    //isAdded() returns true when fragment is added to an activity
    public boolean isActive() {
        return isAdded();
    }

    // Views
    @Override
    public void showDealContent(Deal deal, String merchantName, String merchantLogo, String dealImageUrl, String dealTitle, String shortDescription, final String fullDescription, String dueDate, int viewCount, boolean isLiked) {
        if (isActive()) {
            mDeal = deal;
            if (mSubscription != null && !mSubscription.isUnsubscribed())
                mSubscription.unsubscribe();
            mSubscription = mLocationObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(location -> {
                        // isFirst is true only for the first fix this fragment receives, because
                        // mLocation is assigned right after the check.
                        boolean isFirst = false;
                        if (mLocation == null) isFirst = true;
                        mLocation = location;
                        if (mDeal != null) {
                            // The distance from the Deal helper is divided by 1000 before
                            // formatting, so, for example, 2500 is shown as 2.5 in the string
                            // resource's format.
                            double actualDistance = Deal.Geofences.getNearbyDealDisplayDistance(mLocation, mDeal) / 1000.0;
                            String actualDistanceText = getString(R.string.treats_distance_away, actualDistance);
                            mNearestLocDistanceTextView.setText(actualDistanceText);
                            mHeaderNearestLocDistanceTextView.setText(actualDistanceText);
                        }
                        // Turns on the map's blue location dot whenever a fix arrives, if a
                        // permission is held and the map exists.
                        setMapMyLocation(true);
                        // Redraws when the map has not been drawn yet, or on the first fix, so
                        // that the nearest store and the user's position enter the camera bounds.
                        if ((mSelectedMarker == null || isFirst) && mDeal != null) {
                            drawInfoOnMap(mDeal);
                        }
                    }, Throwable::printStackTrace);
            // Deals that are not yet available get a disabled button with the availability text
            // instead of the redeem label.
            if (mDeal.isComingSoon()) {
                mRedeemButton.setText(R.string.treats_available_on);
                mRedeemButton.setEnabled(false);
            } else {
                mRedeemButton.setText(R.string.redeem);
                mRedeemButton.setEnabled(true);
            }
            mMerchantNameTextView.setText(TextUtils.isEmpty(merchantName) ? "" : merchantName);
            mTitleTextView.setText(TextUtils.isEmpty(dealTitle) ? "" : dealTitle);
            mDescriptionTextView.setText(TextUtils.isEmpty(shortDescription) ? "" : shortDescription);
            String dateValidText, countViewsText;
            dateValidText = getString(R.string.valid_until) + " " + dueDate;
            // The view-count suffix is a bullet, the count and the views label. For example, 12
            // views gives " • 12 views" appended after the valid-until text.
            countViewsText = " \u2022 " + String.valueOf(viewCount) + " " + getString(R.string.views);

            dateValidText = new StringBuilder().append(TextUtils.isEmpty(dateValidText) ? "" : dateValidText).append(countViewsText).toString();
            mDealDueDateTextView.setText(dateValidText);
            shouldShowReadMoreContent = false;
            // fullDescription and shortDescription are captured by the lambda, so the toggle
            // always switches between the texts of the latest call.
            mReadMoreButton.setOnClickListener(view -> {
                mTracker.trackTreatsReadMore(mDeal);
                shouldShowReadMoreContent = !shouldShowReadMoreContent;

                if (shouldShowReadMoreContent) {
                    mImageToggle.setImageDrawable(mMinusDrawable);
                    mReadMoreButton.setText(getString(R.string.treats_btn_read_less));
                    String contentText = TextUtils.isEmpty(fullDescription) ? "" : fullDescription;
                    // render the description as HTML, including embedded images
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mDescriptionTextView.setText(Html.fromHtml(contentText, Html.FROM_HTML_MODE_LEGACY, new HtmlHttpImageGetter(mDescriptionTextView), new HtmlTagHandler()));
                    } else {
                        mDescriptionTextView.setText(Html.fromHtml(contentText, new HtmlHttpImageGetter(mDescriptionTextView), new HtmlTagHandler()));
                    }
                    // Web links are added to the text and a link movement method is set so those
                    // links respond to taps; the collapsed branch does the same.
                    UiUtils.addWebLinks(mDescriptionTextView);
                    mDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    mImageToggle.setImageDrawable(mAddDrawable);
                    mReadMoreButton.setText(getString(R.string.treats_read_more));
                    String contentText = TextUtils.isEmpty(shortDescription) ? "" : shortDescription;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mDescriptionTextView.setText(Html.fromHtml(contentText, Html.FROM_HTML_MODE_LEGACY, new HtmlHttpImageGetter(mDescriptionTextView), new HtmlTagHandler()));
                    } else {
                        mDescriptionTextView.setText(Html.fromHtml(contentText, new HtmlHttpImageGetter(mDescriptionTextView), new HtmlTagHandler()));
                    }
                    UiUtils.addWebLinks(mDescriptionTextView);
                    mDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
            mIsLiked = isLiked;
            updateLikeDrawable(mIsLiked);
            // The button is disabled right away and stays so until updateLikeDrawable re-enables
            // it, which blocks repeat taps while the presenter processes the like.
            mLikedButton.setOnClickListener(view -> {
                mLikedButton.setEnabled(false);
                mIsLiked = !mIsLiked;
                mPresenter.processLike(mIsLiked);
                if (mTracker != null) {
                    mTracker.trackTreatsSaved(deal, mIsLiked);
                }
            });
            // Loads the merchant logo with a placeholder and a cross-fade.
            if (mMerchantImageView != null) {
                Glide.with(getActivity()).load(merchantLogo).placeholder(R.drawable.ic_merchant_placeholder_list_48).crossFade().into(mMerchantImageView);
            }

            if (dealImageUrl != null) {
                mDealImageView.load(dealImageUrl, R.drawable.placeholder);
            }

            // If the map has already been drawn, it is only made visible. Otherwise drawInfoOnMap
            // draws it, which does nothing while the map is not ready; onMapReady then draws it.
            if (mSelectedMarker == null) {
                drawInfoOnMap(mDeal);
            } else {
                mMapView.setVisibility(View.VISIBLE);
                mTransparentView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showRelatedDealListing(List<Deal> relatedDeals) {
        if (relatedDeals.size()>0) {
            mRelatedDealContainer.setVisibility(View.VISIBLE);
            mRelatedTreatsAdapter.updateItems(relatedDeals);
            mRelatedTreatsRecyclerView.setAdapter(mRelatedTreatsAdapter);
        } else {
            mRelatedDealContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Also re-enables the like button that the like tap disabled.
     */
    @Override
    public void updateLikeDrawable(Boolean isLiked) {
        if (isLiked) {
            mLikedImageView.setImageDrawable(likedSelectedDrawable);
        } else {
            mLikedImageView.setImageDrawable(likedDefaultDrawable);
        }
        mLikedButton.setEnabled(true);
    }

    /**
     * Switches the screen into redemption mode: it hides the redeem button, fills in the headings
     * and the validity text, picks the slider or the code layout, and starts the matching
     * countdown. It reads mDeal, so showDealContent must have run first.
     */
    @Override
    public void showRedemptionContent(Boolean isOnlineOffer, Boolean isBarcode, String merchantName, String dealTitle,
                                      String redeemCode, String urlParams, long ttl) {

        mRedeemButton.setVisibility(View.GONE);
        mRedemptionMerchantNameTextView.setText(TextUtils.isEmpty(merchantName) ? "" : merchantName);
        mRedemptionTreatTitleTextView.setText(TextUtils.isEmpty(dealTitle) ? "" : dealTitle);
        mSwipeRedeemCodeTextView.setText(TextUtils.isEmpty(redeemCode) ? "" : redeemCode);

        // Limited online deals without a countdown, and all unlimited deals, show "valid for" with
        // an end date. Other limited deals show "remaining" and the timer only when a countdown
        // applies; without one they show the end date.
        if (mDeal.isLimited()) {
            if (!mDeal.shouldDisplayCountDown() && mDeal.isOnlineOffer()) {
                mRemaining.setText(getString(R.string.valid_for));
                String validForMsg = getString(R.string.valid_till);
                // getExpiration is in seconds (it is multiplied by 1000 further down) and is
                // formatted by GLUtil.
                String validTil = GLUtil.getEnglishDate(mDeal.getExpiration());
                mRedemptionTreatValidTextView.setText(validForMsg + " " + validTil);
            } else {
                mRemaining.setVisibility(mDeal.shouldDisplayCountDown() ? View.VISIBLE : View.GONE);
                mChronometer.setVisibility(mDeal.shouldDisplayCountDown() ? View.VISIBLE : View.GONE);
                mRemaining.setText(getString(R.string.remaining));
                if (mDeal.shouldDisplayCountDown())
                    mRedemptionTreatValidTextView.setText(R.string.redemption_deal_valid);
                else {
                    String validForMsg = getString(R.string.valid_till);
                    String validTil = GLUtil.getEnglishDate(mDeal.getExpiration());
                    mRedemptionTreatValidTextView.setText(validForMsg + " " + validTil);
                }
            }
        } else {
            mRemaining.setText(getString(R.string.valid_for));
            String validForMsg = getString(R.string.valid_till);
            String validTil = GLUtil.getEnglishDate(mDeal.getExpiration());
            mRedemptionTreatValidTextView.setText(validForMsg + " " + validTil);
        }

        // Online and barcode deals use the code layout, where tapping the container copies the
        // code. Only online deals also show the code and a button that opens the offer link.
        if (isOnlineOffer || isBarcode) {
            mSwipeRedemptionContainer.setVisibility(View.GONE);
            mOnlineRedemptionContainer.setVisibility(View.VISIBLE);
            mOnlineRedeemButton.setVisibility(View.GONE);

            setupClipboard(redeemCode);

            if (isOnlineOffer) {
                mOnlineRedeemButton.setVisibility(View.VISIBLE);
                mOnlineRedeemCodeTextView.setText(TextUtils.isEmpty(redeemCode) ? "" : redeemCode);
                setupOnlineBtn(urlParams);
            }

        } else {
            mSwipeRedemptionContainer.setVisibility(View.VISIBLE);
            mOnlineRedemptionContainer.setVisibility(View.GONE);

            // Resets the slider to 1 of 100 with a visible hint. Letting go above 70 snaps it to
            // 100 and commits; for example, releasing at 71 commits, while releasing at 70 snaps
            // back to 1 and shows the hint again.
            mRedeemSlider.setMax(100);
            mRedeemSlider.setProgress(1);
            mSeekBarText.setAlpha(1.0f);
            mRedeemSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Hides the hint text as soon as dragging starts.
                    mSeekBarText.setAlpha(0.00f);
                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int presentProgress = seekBar.getProgress();
                    if (presentProgress > 70) {
                        mRedeemSlider.setProgress(100);
                        // With no network the slider stays at 100 and enabled, and the toast is
                        // shown only once per instance because of mShowToast.
                        if (NetworkUtil.isNetworkAvailable(getActivity()))
                            confirmRedemption();
                        else {
                            if(!mShowToast) {
                                mShowToast = true;
                                CommonUtils.toastMessage(getActivity(), getString(R.string.no_internet));
                            }
                            mRedeemSlider.setEnabled(true);
                        }

                    } else {
                        mRedeemSlider.setProgress(1);
                        mSeekBarText.setAlpha(1.0f);
                    }
                }
            });
        }
        mRedemptionContainer.setVisibility(View.VISIBLE);
        // Scrolls to the top so the redemption panel, which is now visible, can be seen.
        mScrollView.smoothScrollTo(0, 0);
        // The expiration is in seconds, so it is scaled to milliseconds before subtracting the
        // current time. For example, an expiration 1000 s from now gives a difference of 1,000,000
        // ms.
        long ttlDateExpiration = mDeal.getExpiration();
        Date currentDate = new Date();
        Date endDate = new Date(1000L * ttlDateExpiration);
        long difference = endDate.getTime() - currentDate.getTime();

        // Timer choice: limited online deals use the ttl countdown when one applies and the
        // days-to-expiry countdown otherwise. Limited offline deals use the ttl countdown only
        // when one applies, and otherwise run no timer. Unlimited deals always count down the days
        // to expiry.
        if(mDeal.isLimited()){
            if (mDeal.isOnlineOffer()){
                if(mDeal.shouldDisplayCountDown()){
                    startLimitedCountDown(ttl);
                }else {
                    startUnlimitedCountDown(difference);
                }
            }else {
                if(mDeal.shouldDisplayCountDown()) {
                    startLimitedCountDown(ttl);
                }
            }
        }else {
            startUnlimitedCountDown(difference);
        }
    }

    /**
     * Stops the timers so their onFinish cannot fire behind the dialog. OK closes the whole
     * activity.
     */
    @Override
    public void showThankYou() {
        stopCountDown();
        mRedemptionContainer.setVisibility(View.GONE);
        ConfirmedDialog confirmedDialog = new ConfirmedDialog.Builder(getActivity())
                .setTitle(R.string.thank_you)
                .setMessage(R.string.redeemed_treat)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                }).build();
        confirmedDialog.show();
    }

    /**
     * Records the rating prompt time in seconds before showing the dialog. The rate button opens
     * the app's store page and cancel only dismisses.
     */
    @Override
    public void showRateApp() {
        stopCountDown();
        mRedemptionContainer.setVisibility(View.GONE);
        GLUtil.setLastRatingTime(getActivity(), System.currentTimeMillis() / 1000L);
        final Dialog rateAppDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        rateAppDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        rateAppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateAppDialog.setContentView(R.layout.redeem_rate_app_dialog);

        rateAppDialog.findViewById(R.id.button_rate).setOnClickListener(view -> {
            rateAppDialog.dismiss();
            GLUtil.openStore(getActivity(), "google", "com.samsung.concierge");
        });
        rateAppDialog.findViewById(R.id.button_cancel).setOnClickListener(view -> rateAppDialog.dismiss());
        rateAppDialog.show();
    }

    /**
     * Replaces the redemption panel with the already-redeemed overlay, without its subtitle, and
     * removes the redeem button.
     */
    @Override
    public void showRedeem() {

        mRedemptionContainer.setVisibility(View.GONE);
        mRedeemStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_thankyou));
        mRedeemStatusFinTextView.setText(R.string.redeemed_treat_before);
        mRedeemOverlayView.setVisibility(View.VISIBLE);
        mRedeemStatusFinSubTextView.setVisibility(View.GONE);
        mRedeemOverlayFinLayout.setVisibility(View.VISIBLE);

        mRedeemButton.setVisibility(View.GONE);
    }

    /**
     * For online deals, or when there is no user, it only hides the redemption panel. Otherwise
     * the sold-out text is formatted with the user's first name, using a different resource for
     * limited and unlimited deals.
     */
    @Override
    public void showOverLimit(User user) {

        mRedemptionContainer.setVisibility(View.GONE);
        if (!mDeal.isOnlineOffer() && user != null) {

            int textResId = mDeal.isLimited() ? R.string.deal_quantity_reached : R.string.deal_quantity_reached_timeless;
            String overLimit = getString(textResId);

            mRedeemStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_notvaild));
            mRedeemStatusFinTextView.setText(R.string.deal_sold_out);
            mRedeemStatusFinSubTextView.setText(String.format(overLimit, user.first_name));
            mRedeemOverlayView.setVisibility(View.VISIBLE);
            mRedeemStatusFinSubTextView.setVisibility(View.VISIBLE);
            mRedeemOverlayFinLayout.setVisibility(View.VISIBLE);

            mRedeemButton.setVisibility(View.GONE);
        }
    }

    /**
     * Like showOverLimit but also applies to online deals. It does not change the subtitle's
     * visibility, so the subtitle keeps whatever state it had before.
     */
    @Override
    public void showExpired(User user) {

        mRedemptionContainer.setVisibility(View.GONE);
        if (user != null) {

            int textResId = mDeal.isLimited() ? R.string.deal_is_expired : R.string.deal_is_expired_timeless;
            String redeemableResourceString = getString(textResId);

            mRedeemStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_notvaild));
            mRedeemStatusFinTextView.setText(R.string.deal_is_expired_fin_text);
            mRedeemStatusFinSubTextView.setText(String.format(redeemableResourceString, user.first_name));
            mRedeemOverlayView.setVisibility(View.VISIBLE);
            mRedeemOverlayFinLayout.setVisibility(View.VISIBLE);

            mRedeemButton.setVisibility(View.GONE);
        }
    }


    /**
     * Closes this screen and opens the detail for the given deal id. getActivity is still usable
     * right after finish because finish does not detach the fragment at once.
     */
    @Override
    public void showTreatDetails(Deal deal) {
        getActivity().finish();
        /*
         Launch deal details and pass id of deal for showing deal details
         */
        TreatDetailActivity.startDealWithId(getActivity(), deal.getId());
    }

    /* Start of Social Sharing */
    // create BottomSheetDialogFragment
    private void createShareIntent() {
        ShareBottomSheet socialShareDialog = new ShareBottomSheet();
        socialShareDialog.setDeal(mDeal);
        socialShareDialog.setContext(getActivity());
        socialShareDialog.show(getFragmentManager(), socialShareDialog.getTag());
    }
    /* End of Social Sharing */

    //Maps
    private class MapCallback {

        private final Deal mDeal;

        MapCallback(Deal deal) {
            this.mDeal = deal;
        }

        private void handleClick(Store store) {
        }
    }

    /**
     * Called in onCreate so that drawInfoOnMap can always clear both maps.
     */
    private void initMapLocationService() {
        mStoreMarkerMap = new HashMap<>();
        mStoreMap = new HashMap<>();
    }

    /**
     * Hides the map's own location button and toolbar. MapsInitializer runs before
     * BitmapDescriptorFactory is used, because that factory needs the maps library initialized. If
     * the deal arrived before the map, the map is drawn now.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        MapsInitializer.initialize(getContext());

        mMapPinActiveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_pin);
        mMapPinActive = BitmapDescriptorFactory.fromBitmap(mMapPinActiveBitmap);
        Bitmap mapPinInactiveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_pin_disabled);
        mMapPinInactive = BitmapDescriptorFactory.fromBitmap(mapPinInactiveBitmap);

        if (mDeal != null) {
            if (mSelectedMarker == null) {
                drawInfoOnMap(mDeal);
            } else {
                mMapView.setVisibility(View.VISIBLE);
                mTransparentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the whole map for a deal: clears old markers and both maps, keeps only stores with
     * a location, and hides the map section when none are left. It then places the pins and sets
     * up the camera, the touch handling and marker selection.
     */
    private void drawInfoOnMap(Deal deal) {
        if (mGoogleMap != null) {
            for (Marker marker : mStoreMarkerMap.keySet()) marker.remove();
            mGoogleMap.clear();
            mStoreMarkerMap.clear();
            mStoreMap.clear();

            List<Store> stores = deal.getMerchant().getStores();
            stores = GLUtil.filterForStoreLocation(stores);
            int storeSize = stores.size();
            if (storeSize == 0) {
                mMapsContainer.setVisibility(View.GONE);
            } else {
                mMapsContainer.setVisibility(View.VISIBLE);



                // Add a marker for every store location
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // displayLimit counts stores from 1. Store 1 gets the active pin and becomes the
                // selected marker, and only stores 1 to 4 go into the camera bounds. With 6
                // stores, for example, stores 5 and 6 are pinned but may fall outside the first
                // view.
                int displayLimit = 1;
                for (Store store : stores) {
                    LatLng storeLatLng = new LatLng(store.getLat(), store.getLng());
                    BitmapDescriptor icon = mMapPinInactive;
                    //First store will be active.
                    if (displayLimit == 1) {
                        icon = mMapPinActive;
                    }

                    Marker newMarker = mGoogleMap.addMarker(new MarkerOptions()
                            .icon(icon)
                            .title(store.getBranchName())
                            .snippet(store.getAddress())
                            .position(storeLatLng)
                    );
                    mStoreMarkerMap.put(newMarker, store.getLocId()); //maintains array co relation between marker and ID
                    mStoreMap.put(store.getLocId(), store);

                    if (displayLimit == 1) {
                        mSelectedMarker = newMarker;
                    }

                    //Set the bounds
                    if (displayLimit < 5) {
                        builder.include(store.getPosition());
                    }
                    displayLimit++;
                }

                mTransparentView.setVisibility(View.VISIBLE);
                mMapView.setVisibility(View.VISIBLE);



                // Picks the store nearest to mLocation, which may still be null. When none is
                // found, the first filtered store is used.
                Store nearestStore = deal.getMerchant().getNearestStore(mLocation);
                //Set first in the list if no storeLatLang was found from the device
                if (nearestStore == null) {
                    nearestStore = stores.get(0);
                }


                updateNearestLocationContent(storeSize, nearestStore);


                // A single store gets a fixed zoom on its pin instead of bounds, since bounds
                // around one point have no extent.
                boolean singlePoint = false;
                if (storeSize == 1) {
                    singlePoint = true;
                }

                if (mLocation != null) {
                    LatLng userLatLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                    builder.include(userLatLng);
                }

                // Set the Maps Position
                //Space required between maps markers and the edge of the map in pixel
                int padding = mMapPinActiveBitmap.getHeight();
                LatLngBounds bounds = builder.build();
                CameraUpdate cameraUpdate;
                if (singlePoint) {

                    // The zoom-to-14 animation starts now, while the prepared update of zoom 15 on
                    // the pin is applied later, when the map has loaded.
                    cameraUpdate = CameraUpdateFactory.newLatLngZoom(mSelectedMarker.getPosition(), 15.0f);
                    mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);
                } else {
                    cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                }

                // Bounds-based camera updates need the map to be laid out, so the move waits for
                // the loaded callback. The info window of the selected store opens after the move.
                mGoogleMap.setOnMapLoadedCallback(() -> {
                    mGoogleMap.moveCamera(cameraUpdate);
                    if (mSelectedMarker != null) {
                        mSelectedMarker.showInfoWindow();
                    }
                });

                // Down and move stop the scroll view from intercepting and return false, so the
                // events still reach the map below and can pan it. Up lets the scroll view
                // intercept again.
                mTransparentView.setOnTouchListener((v, event) -> {
                    boolean handled = false;

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mScrollView.requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            mScrollView.requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_UP:
                            mScrollView.requestDisallowInterceptTouchEvent(false);
                            handled = true;
                            break;
                        default:
                            handled = true;
                            break;
                    }

                    return handled;
                });

                // Markers are swapped rather than restyled. The old selection is removed and added
                // again with the inactive pin, the tapped one is removed and added again with the
                // active pin, and the marker map is updated to match. Tapping the selected marker
                // skips the first swap. Returning false keeps the map's default tap handling.
                mGoogleMap.setOnMarkerClickListener(marker -> {

                    Long storeId = mStoreMarkerMap.get(marker);
                    Store store = mStoreMap.get(storeId);


                    //Change the current Selected Marker
                    if (mSelectedMarker != null && !mSelectedMarker.equals(marker)) {
                        Long exStoreId = mStoreMarkerMap.get(mSelectedMarker);
                        Store exStore = mStoreMap.get(exStoreId);

                        mStoreMarkerMap.remove(mSelectedMarker);
                        mSelectedMarker.remove();
                        LatLng inactiveLatLang = new LatLng(exStore.getLat(), exStore.getLng());
                        Marker inactiveMarker = mGoogleMap.addMarker(new MarkerOptions()
                                .icon(mMapPinInactive)
                                .title(exStore.getBranchName())
                                .snippet(exStore.getAddress())
                                .position(inactiveLatLang)
                        );
                        mStoreMarkerMap.put(inactiveMarker, exStore.getLocId());
                    }

                    mStoreMarkerMap.remove(marker);
                    marker.remove();
                    LatLng activeLatLang = new LatLng(store.getLat(), store.getLng());
                    Marker activeMarker = mGoogleMap.addMarker(new MarkerOptions()
                            .icon(mMapPinActive)
                            .title(store.getBranchName())
                            .snippet(store.getAddress())
                            .position(activeLatLang)
                    );

                    mSelectedMarker = activeMarker;
                    mStoreMarkerMap.put(activeMarker, store.getLocId());
                    activeMarker.showInfoWindow();

                        MapCallback callback = new MapCallback(mDeal);
                        callback.handleClick(store);

                    return false;
                });
            }
        }
    }

    /**
     * setMyLocationEnabled needs a location permission, so it is called only while the fragment is
     * added and either fine or coarse location has been granted.
     */
    private void setMapMyLocation(boolean show) {
        if (isAdded()) {

            if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager
                    .PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED)) {
                if (mGoogleMap != null) {
                    mGoogleMap.setMyLocationEnabled(show);
                }
            }
        }
    }

    /**
     * Does nothing if the dialog is already showing, has been shown before, or no store has
     * coordinates. All three buttons and dismissal go to one callback that clears the showing
     * flag.
     */
    private void showTurnOnDialog() {
        if (mTurnOnDialogShowed || mTurnOnDialogRequested || !checkAvailableStoreLocation()) return;

        TurnOnLocationDialogCallback callback = new TurnOnLocationDialogCallback();
        LocationDialog turnOnActiveDialog = new LocationDialog.Builder(getContext())
                .setPositiveButton(R.string.turn_on, callback)
                .setNegativeButton(R.string.not_now, callback)
                .setOnDismissListener(callback)
                .build();
        turnOnActiveDialog.show();
        mTurnOnDialogShowed = true;
        mTurnOnDialogRequested = true;
        if (Looper.myLooper() == Looper.getMainLooper()) turnOnActiveDialog.show();
    }

    /**
     * True as soon as any store of the deal's merchant has both latitude and longitude; false when
     * there is no deal, no merchant or no such store.
     */
    private boolean checkAvailableStoreLocation() {
        boolean result = false;
        if (mDeal != null && mDeal.getMerchant() != null) {
            List<Store> stores = mDeal.getMerchant().getStores();
            for (Store store : stores) {
                if (store.getLat() != null && store.getLng() != null) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Joins address, second line, city and postcode with single spaces, with empty parts left
     * blank. For example, a street line, an empty second line, a city and a postcode give "street
     * city postcode" with a double space. The all-locations button shows the store count in
     * brackets, such as "(3)".
     */
    private void updateNearestLocationContent(int size, Store nearestStore) {
        // Location Details
        String address, address2, city, postal;
        address = nearestStore.getAddress();
        address2 = nearestStore.getAddress2();
        city = nearestStore.getCity();
        postal = nearestStore.getPostCode();

        address = new StringBuilder().append(TextUtils.isEmpty(address) ? "" : address).append(" ").toString();
        address = new StringBuilder().append(address).append(TextUtils.isEmpty(address2) ? "" : address2).append(" ").toString();
        address = new StringBuilder().append(address).append(TextUtils.isEmpty(city) ? "" : city).append(" ").toString();
        address = new StringBuilder().append(address).append(TextUtils.isEmpty(postal) ? "" : postal).toString();

        mNearestLocStoreAddressTextView.setText(address);
        mHeaderNearestLocDistanceContainer.setVisibility(View.VISIBLE);


        String alLocationsButtonText = getString(R.string.get_all_locations) + " (" + String.valueOf(size) + ")";
        mGetAllLocationsButton.setText(alLocationsButtonText);
        mGetAllLocationsButton.setOnClickListener(view -> StoreActivity.startAllStores(getContext(), mDeal));
        mGetDirectionsButton.setOnClickListener(view -> openDirectionsOnGoogleMaps(nearestStore));
    }

    /**
     * Uses the Google Maps navigation URI with the store's coordinates and pins the intent to the
     * Maps app. If Maps is not installed or nothing resolves the intent, the get-Maps dialog is
     * shown instead.
     */
    private void openDirectionsOnGoogleMaps(Store store) {
        if (!GooglePlayUtil.isGoogleMapsInstalled(getContext())) {
            showGetGoogleMapsDialog();
        } else {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + store.getLat() + "," + store.getLng());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                showGetGoogleMapsDialog();
            }
        }
    }

    /**
     * Both buttons share one callback; the dialog is built and shown on each call.
     */
    private void showGetGoogleMapsDialog() {
        GooglePlayDialogCallback callback = new GooglePlayDialogCallback();
        new ActionConfirmationDialog.Builder(getActivity())
                .setTitle(R.string.get_maps_title)
                .setPositiveButton(R.string.ok, callback)
                .setNegativeButton(R.string.not_now, callback)
                .build()
                .show();
    }

    private class GooglePlayDialogCallback implements DialogInterface.OnCancelListener,
            DialogInterface.OnClickListener {
        /**
         * Does not look at which button was pressed: it dismisses the dialog and opens the Play
         * Store through GooglePlayUtil.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            GooglePlayUtil.gotoPlayStore(getActivity());
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Every path clears mTurnOnDialogShowed; mTurnOnDialogRequested stays true, so the dialog is
     * not offered again.
     */
    private class TurnOnLocationDialogCallback implements DialogInterface.OnCancelListener,
            DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
        /**
         * Opens the system location settings. If no activity can handle that, the failure is only
         * logged and the dialog is still dismissed.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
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
            mTurnOnDialogShowed = false;
            dialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            mTurnOnDialogShowed = false;
            dialog.dismiss();
        }
    }
    //End Map
    //Start Redeem
    private void onClickRedeemNow() {
        mPresenter.startRedeem();
    }

    /**
     * Ticks every second and shows whole days left, since toDays truncates. For example, 2.5 days
     * shows "2" with the plural label, and 1.9 or 0.5 days shows "1" or "0" with the singular
     * label. On finish, online deals are confirmed and others are reported as expired, and the
     * slider listener is removed.
     */
    private void startUnlimitedCountDown(long differenceExpiration) {
        if (mDaysCountDownTimer == null) {
            mDaysCountDownTimer = new CountDownTimer(differenceExpiration, 1000) {

                StringBuilder time = new StringBuilder();

                @Override
                public void onTick(long millisUntilFinished) {
                    long daysLeft = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                    time.setLength(0);
                    if (daysLeft > 1)
                        time.append(daysLeft).append(" ").append(getString(R.string.remaining_days));
                    else
                        time.append(daysLeft).append(" ").append(getString(R.string.remaining_day));
                    mChronometer.setText(time.toString());
                }

                @Override
                public void onFinish() {
                    // Should take user to the redeem overlay screen as time expiration is achieved
                    if (mDeal.isOnlineOffer()) {
                        confirmRedemption();
                    } else {
                        mPresenter.handleRedeemResponseStatus(RedeemStatus.EXPIRED);
                    }
                    mRedeemSlider.setOnSeekBarChangeListener(null);
                }
            };
            mDaysCountDownTimer.start();
        }
    }

    /**
     * ttl is in seconds; for example, a ttl of 300 counts down 300,000 ms and GLUtil formats what
     * is left on each one-second tick. It finishes the same way as the days countdown.
     */
    private void startLimitedCountDown(long ttl) {
        if (mTimeCountDownTimer == null) {
            mTimeCountDownTimer = new CountDownTimer(ttl * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mChronometer.setText(GLUtil.formatTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Should take user to the redeem overlay screen as time expiration is achieved
                    if (mDeal.isOnlineOffer()) {
                        confirmRedemption();
                    } else {
                        mPresenter.handleRedeemResponseStatus(RedeemStatus.EXPIRED);
                    }
                    mRedeemSlider.setOnSeekBarChangeListener(null);
                }
            };
            mTimeCountDownTimer.start();
        }
    }

    /**
     * Safe to call when no timer is running; both fields end up null so either timer can start
     * again.
     */
    private void stopCountDown() {
        if (mTimeCountDownTimer != null){
            mTimeCountDownTimer.cancel();
            mTimeCountDownTimer = null;
        }

        if (mDaysCountDownTimer != null){
            mDaysCountDownTimer.cancel();
            mDaysCountDownTimer = null;
        }
    }

    /**
     * Shared by the slider and both timers' onFinish for online deals.
     */
    private void confirmRedemption() {
        mPresenter.confirmRedeem();
    }

    /**
     * Opens the offer URL with params appended by plain concatenation, with no separator added,
     * and only when both are non-empty.
     */
    private void setupOnlineBtn(String params) {
        mOnlineRedeemButton.setOnClickListener(view -> {
            if (mDeal != null) {
                String offerUrl = mDeal.getOfferUrl();
                if (!TextUtils.isEmpty(offerUrl) && !TextUtils.isEmpty(params)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(mDeal.getOfferUrl() + params));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * A tap anywhere on the code container copies the code as plain text labelled "voucher code"
     * and shows a confirmation toast.
     */
    private void setupClipboard(String redeemCode) {
        mOnlineRedemptionContainer.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("voucher code", redeemCode);
            clipboard.setPrimaryClip(clip);
            CommonUtils.toastMessage(getActivity(), getString(R.string.code_copied));
        });
    }

    /**
     * Must be implemented by the host activity, as onAttach enforces, so the back button can be
     * handed up.
     */
    public interface OnTreatDetailFragmentFragmentListener {
        void onBackButtonHandler();
    }
}
