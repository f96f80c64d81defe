/*
 * Connects TreatDetailFragment to its inflated layout and later disconnects it. The constructor
 * looks up each required view under source by id and casts it to the field's type. It also wires
 * four clickable views to the fragment's handler methods through debouncing listeners and loads
 * four drawables with the source context's theme. unbind reverses the view part: it nulls each
 * bound view field, detaches the four listeners and clears target, which makes a second unbind
 * fail. The fragment should touch its bound views only between these two calls.
 */
package com.samsung.concierge.treats.treatsdetail;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.samsung.concierge.R;
import com.samsung.concierge.views.NetworkImageView;
import com.samsung.concierge.views.Slider;

/**
 * T is bounded by TreatDetailFragment so the binding can assign its fields and call its handlers,
 * while still accepting a subclass instance.
 */
public class TreatDetailFragment_ViewBinding<T extends TreatDetailFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which unbind uses to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view. The other three View fields
   * below serve the same purpose for their click targets.
   */
  private View redeemButtonView;

  private View backButtonView;

  private View shareButtonView;

  private View termsConditionsButtonView;

  /**
   * Each lookup fails fast with an IllegalStateException when the id is absent from source or the
   * view has another type, so a layout missing any listed id cannot be bound at all.
   */
  public TreatDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted text is used only to build that error message, naming the field that could not be
    // bound.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mMerchantNameTextView = Utils.findRequiredViewAsType(source, R.id.treats_detail_merchant_name, "field 'mMerchantNameTextView'", TextView.class);
    target.mMerchantImageView = Utils.findRequiredViewAsType(source, R.id.treats_detail_merchant_image_view, "field 'mMerchantImageView'", ImageView.class);
    target.mDealImageView = Utils.findRequiredViewAsType(source, R.id.treats_detail_image_view, "field 'mDealImageView'", NetworkImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.treats_detail_title, "field 'mTitleTextView'", TextView.class);
    target.mDealDueDateTextView = Utils.findRequiredViewAsType(source, R.id.treats_detail_due_date, "field 'mDealDueDateTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.treats_detail_content, "field 'mDescriptionTextView'", TextView.class);
    target.mRelatedDealContainer = Utils.findRequiredViewAsType(source, R.id.treats_detail_related_treats_container, "field 'mRelatedDealContainer'", ConstraintLayout.class);
    target.mRelatedTreatsRecyclerView = Utils.findRequiredViewAsType(source, R.id.treats_detail_related_treats_recycler_view, "field 'mRelatedTreatsRecyclerView'", RecyclerView.class);
    target.mLikedButton = Utils.findRequiredViewAsType(source, R.id.treats_detail_likes, "field 'mLikedButton'", Button.class);
    target.mLikedImageView = Utils.findRequiredViewAsType(source, R.id.treats_detail_heart, "field 'mLikedImageView'", ImageView.class);
    target.mReadMoreButton = Utils.findRequiredViewAsType(source, R.id.treats_detail_read_more, "field 'mReadMoreButton'", Button.class);
    target.mImageToggle = Utils.findRequiredViewAsType(source, R.id.image_toggle, "field 'mImageToggle'", ImageView.class);
    target.mMapsContainer = Utils.findRequiredViewAsType(source, R.id.treats_detail_maps_container, "field 'mMapsContainer'", ConstraintLayout.class);
    target.mGetDirectionsImageView = Utils.findRequiredViewAsType(source, R.id.treats_detail_distance_icon, "field 'mGetDirectionsImageView'", ImageView.class);
    target.mGetDirectionsButton = Utils.findRequiredViewAsType(source, R.id.treats_detail_get_directions, "field 'mGetDirectionsButton'", Button.class);
    target.mGetAllLocationsButton = Utils.findRequiredViewAsType(source, R.id.treats_detail_all_locations, "field 'mGetAllLocationsButton'", Button.class);
    target.mNearestLocDistanceTextView = Utils.findRequiredViewAsType(source, R.id.treats_detail_nearest_distance, "field 'mNearestLocDistanceTextView'", TextView.class);
    target.mHeaderNearestLocDistanceImageView = Utils.findRequiredViewAsType(source, R.id.treat_detail_distance_icon, "field 'mHeaderNearestLocDistanceImageView'", ImageView.class);
    target.mHeaderNearestLocDistanceTextView = Utils.findRequiredViewAsType(source, R.id.treat_detail_nearest_distance_text, "field 'mHeaderNearestLocDistanceTextView'", TextView.class);
    target.mNearestLocStoreAddressTextView = Utils.findRequiredViewAsType(source, R.id.treats_detail_nearest_address, "field 'mNearestLocStoreAddressTextView'", TextView.class);
    target.mHeaderNearestLocDistanceContainer = Utils.findRequiredViewAsType(source, R.id.header_nearest_distance_container, "field 'mHeaderNearestLocDistanceContainer'", ConstraintLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // Looked up without a type check, since the field is held as a plain View.
    target.mTransparentView = Utils.findRequiredView(source, R.id.transparent_image, "field 'mTransparentView'");
    target.mRedemptionContainer = Utils.findRequiredViewAsType(source, R.id.redemption_container, "field 'mRedemptionContainer'", ConstraintLayout.class);
    target.mRedemptionMerchantNameTextView = Utils.findRequiredViewAsType(source, R.id.redemption_header_merchant_name, "field 'mRedemptionMerchantNameTextView'", TextView.class);
    target.mRedemptionTreatTitleTextView = Utils.findRequiredViewAsType(source, R.id.redemption_treat_title, "field 'mRedemptionTreatTitleTextView'", TextView.class);
    target.mRedemptionTreatValidTextView = Utils.findRequiredViewAsType(source, R.id.redemption_time_remaining, "field 'mRedemptionTreatValidTextView'", TextView.class);
    // The lookups search the whole source hierarchy, so views nested inside containers such as the
    // redemption and overlay groups are found whatever their visibility.
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Chronometer.class);
    target.mSwipeRedemptionContainer = Utils.findRequiredViewAsType(source, R.id.swipe_redemption_container, "field 'mSwipeRedemptionContainer'", ConstraintLayout.class);
    target.mRedeemSlider = Utils.findRequiredViewAsType(source, R.id.redeem_slider, "field 'mRedeemSlider'", Slider.class);
    target.mSeekBarText = Utils.findRequiredViewAsType(source, R.id.seek_bar_text, "field 'mSeekBarText'", TextView.class);
    target.mSwipeRedeemCodeTextView = Utils.findRequiredViewAsType(source, R.id.swipe_redeem_code, "field 'mSwipeRedeemCodeTextView'", TextView.class);
    target.mOnlineRedemptionContainer = Utils.findRequiredViewAsType(source, R.id.online_redemption_container, "field 'mOnlineRedemptionContainer'", ConstraintLayout.class);
    target.mOnlineRedeemCodeTextView = Utils.findRequiredViewAsType(source, R.id.online_redeem_code, "field 'mOnlineRedeemCodeTextView'", TextView.class);
    target.mOnlineRedeemButton = Utils.findRequiredViewAsType(source, R.id.online_redemption_complete_button, "field 'mOnlineRedeemButton'", Button.class);
    target.mRedeemOverlayView = Utils.findRequiredView(source, R.id.redemption_overlay_view, "field 'mRedeemOverlayView'");
    target.mRedeemOverlayFinLayout = Utils.findRequiredViewAsType(source, R.id.overlay_fin_fin_layout, "field 'mRedeemOverlayFinLayout'", LinearLayout.class);
    target.mRedeemStatusImageView = Utils.findRequiredViewAsType(source, R.id.overlay_fin_image_view, "field 'mRedeemStatusImageView'", ImageView.class);
    target.mRedeemStatusFinTextView = Utils.findRequiredViewAsType(source, R.id.overlay_fin_text, "field 'mRedeemStatusFinTextView'", TextView.class);
    target.mRedeemStatusFinSubTextView = Utils.findRequiredViewAsType(source, R.id.overlay_fin_sub_text, "field 'mRedeemStatusFinSubTextView'", TextView.class);
    // One lookup serves both the mRedeemButton field and the click handler, so its error text
    // names both.
    View view = Utils.findRequiredView(source, R.id.redeem, "field 'mRedeemButton' and method 'onRedeemButtonHandler'");
    // castView converts the view already found and raises an IllegalStateException with this
    // description if it is not a Button.
    target.mRedeemButton = Utils.castView(view, R.id.redeem, "field 'mRedeemButton'", Button.class);
    redeemButtonView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable it posts to the main thread
    // has run, so a fast double tap calls onRedeemButtonHandler once.
    redeemButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter, not the field. That is why unbind must remove
        // the listener rather than rely on clearing this.target.
        target.onRedeemButtonHandler();
      }
    });
    target.mRemaining = Utils.findRequiredViewAsType(source, R.id.remaining, "field 'mRemaining'", TextView.class);
    target.mGreyBar = Utils.findRequiredViewAsType(source, R.id.grey_bar_linear_layout, "field 'mGreyBar'", LinearLayout.class);
    // The back, share and terms views have handlers but no fields, so the local view variable is
    // reused and only the listener holders keep them.
    view = Utils.findRequiredView(source, R.id.treats_detail_back_button, "method 'onBackButtonHandler'");
    backButtonView = view;
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonHandler();
      }
    });
    view = Utils.findRequiredView(source, R.id.treats_detail_share_button, "method 'onShareButtonHandler'");
    shareButtonView = view;
    shareButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonHandler();
      }
    });
    // The whole terms and conditions container is the click target, not a single button.
    view = Utils.findRequiredView(source, R.id.treat_detail_terms_conditions_container, "method 'onTermsConditionsButtonHandler'");
    termsConditionsButtonView = view;
    termsConditionsButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsConditionsButtonHandler();
      }
    });
    // Drawables are resolved through the source view's context, so its theme applies to any themed
    // attributes in them.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The two heart drawables and the add and minus drawables are stored on the fragment for later
    // use. Unlike the views, unbind leaves them in place.
    target.likedDefaultDrawable = Utils.getDrawable(res, theme, R.drawable.ic_action_heart_svg);
    target.likedSelectedDrawable = Utils.getDrawable(res, theme, R.drawable.ic_action_heart_select_svg);
    target.mAddDrawable = Utils.getDrawable(res, theme, R.drawable.ic_action_add_svg);
    target.mMinusDrawable = Utils.getDrawable(res, theme, R.drawable.ic_action_minus_svg);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the fragment's references into the view hierarchy, so the
    // views can be collected once the layout is gone.
    target.mScrollView = null;
    target.mMerchantNameTextView = null;
    target.mMerchantImageView = null;
    target.mDealImageView = null;
    target.mTitleTextView = null;
    target.mDealDueDateTextView = null;
    target.mDescriptionTextView = null;
    target.mRelatedDealContainer = null;
    target.mRelatedTreatsRecyclerView = null;
    target.mLikedButton = null;
    target.mLikedImageView = null;
    target.mReadMoreButton = null;
    target.mImageToggle = null;
    target.mMapsContainer = null;
    target.mGetDirectionsImageView = null;
    target.mGetDirectionsButton = null;
    target.mGetAllLocationsButton = null;
    target.mNearestLocDistanceTextView = null;
    target.mHeaderNearestLocDistanceImageView = null;
    target.mHeaderNearestLocDistanceTextView = null;
    target.mNearestLocStoreAddressTextView = null;
    target.mHeaderNearestLocDistanceContainer = null;
    target.mMapView = null;
    target.mTransparentView = null;
    target.mRedemptionContainer = null;
    target.mRedemptionMerchantNameTextView = null;
    target.mRedemptionTreatTitleTextView = null;
    target.mRedemptionTreatValidTextView = null;
    target.mChronometer = null;
    target.mSwipeRedemptionContainer = null;
    target.mRedeemSlider = null;
    target.mSeekBarText = null;
    target.mSwipeRedeemCodeTextView = null;
    target.mOnlineRedemptionContainer = null;
    target.mOnlineRedeemCodeTextView = null;
    target.mOnlineRedeemButton = null;
    target.mRedeemOverlayView = null;
    target.mRedeemOverlayFinLayout = null;
    target.mRedeemStatusImageView = null;
    target.mRedeemStatusFinTextView = null;
    target.mRedeemStatusFinSubTextView = null;
    target.mRedeemButton = null;
    target.mRemaining = null;
    target.mGreyBar = null;

    // The anonymous listeners capture target, so each must be detached before its holder is
    // cleared. The holders are non-null here because the constructor either set all four or threw.
    redeemButtonView.setOnClickListener(null);
    redeemButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    termsConditionsButtonView.setOnClickListener(null);
    termsConditionsButtonView = null;

    // Cleared last, after all other work, so the guard above trips on any later call.
    this.target = null;
  }
}
