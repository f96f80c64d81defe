/*
 * Renders one roadblock detail: a title, an HTML message with images and clickable links, a header
 * image, and a call-to-action button whose label and tap action are chosen by the detail's rtype.
 * The presenter is handed in through setPresenter, subscribed in onResume and unsubscribed in
 * onPause, and it delivers data through setRoadblockDetail, which stores the data and redraws
 * every view. Views are bound and the tracker is fetched in onCreateView, so data must not arrive
 * before that point. The back button is passed up to the host activity through
 * OnRoadblockDetailFragmentListener, which onAttach requires the activity to implement.
 */
package com.samsung.concierge.roadblocks.roadblockdetail;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.RoadblockDetail;
import com.samsung.concierge.roadblocks.RoadblockActivity;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.PackageUtil;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.views.HtmlHttpImageGetter;
import com.samsung.concierge.views.HtmlTagHandler;
import com.samsung.concierge.views.NetworkImageView;

public class RoadblockDetailFragment extends Fragment implements
        RoadblockDetailContract.View {

    @BindView(R.id.detailImageView)
    NetworkImageView mDetailImageView;
    @BindView(R.id.title_textview)
    TextView mHeaderTitleTextView;
    @BindView(R.id.messageTextView)
    TextView mMessageTextView;
    @BindView(R.id.bottomButton)
    Button mCTAButton;
    @BindView(R.id.bottomButtonIcon)
    ImageView mCTAButtonIcon;

    /**
     * Must be set before onResume, which calls subscribe on it without a null check.
     */
    private RoadblockDetailContract.Presenter mPresenter;
    private IConciergeCache mConciergeCache;
    private ITracker mTracker;

    RoadblockDetail mRoadblockDetail;

    OnRoadblockDetailFragmentListener mFragmentCallback;
    /**
     * Label chosen for the CTA button in setupUI; a null or empty value hides both the button and
     * its icon.
     */
    String mActualCTAButton1Text;

    public interface OnRoadblockDetailFragmentListener {
        void onBackButtonHandler();
    }

    public static RoadblockDetailFragment newInstance() {
        return new RoadblockDetailFragment();
    }

    /**
     * Also reads the cache from the presenter straight away, so a null presenter fails here with a
     * NullPointerException.
     */
    @Override
    public void setPresenter(RoadblockDetailContract.Presenter presenter) {
        mPresenter = presenter;
        mConciergeCache = presenter.getConciergeCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View root = inflater.inflate(R.layout.fragment_roadblock_detail, container, false);
        ButterKnife.bind(this, root);
        // The tracker is fetched here so it is ready before setupUI reports a render.
        mTracker = ActivityUtils.getTracker(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is rethrown with the activity's name, so a host without the listener
            // fails on attach instead of at the first back tap.
            mFragmentCallback = (OnRoadblockDetailFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnRoadblockDetailFragmentListener");

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing in onResume and unsubscribing in onPause ties the presenter's work to the
        // time the fragment is in the foreground.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @OnClick(R.id.backButton)
    public void onBackButtonHandler() {
        mFragmentCallback.onBackButtonHandler();
    }

    @Override
    public void setRoadblockDetail(RoadblockDetail roadblockDetail) {
        // Stored before setupUI so that the BASIC click path, which reads this field at tap time,
        // sees the latest detail.
        mRoadblockDetail = roadblockDetail;
        setupUI();
    }

    private void setupUI() {
        // A null detail leaves every view as it was.
        if (this.mRoadblockDetail != null) {
            final String detailImagePath = mRoadblockDetail.getImage_path();
            final String title = mRoadblockDetail.getTitle();
            final String message = mRoadblockDetail.getMessage();
            mHeaderTitleTextView.setText(TextUtils.isEmpty(title) ? "" : title);

            if (!TextUtils.isEmpty(message)) {
                // From API 24 the overload taking a mode flag is used, and FROM_HTML_MODE_LEGACY
                // keeps the older block spacing; earlier versions use the overload without a flag.
                // Both pass an image getter tied to this TextView and a custom tag handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mMessageTextView.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY,
                            new HtmlHttpImageGetter(mMessageTextView), new HtmlTagHandler()));
                } else {
                    mMessageTextView.setText(Html.fromHtml(message,
                            new HtmlHttpImageGetter(mMessageTextView), new HtmlTagHandler()));
                }
                UiUtils.addWebLinks(mMessageTextView);
                // LinkMovementMethod is what makes link spans in the text respond to taps; without
                // it they are only displayed.
                mMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Cleared rather than left alone, so a reused view does not keep an earlier
                // message.
                mMessageTextView.setText("");
            }

            final Roadblock.Rtype rType = mRoadblockDetail.getRtype();
            boolean isDeeplinkToAppCard = false;
            // The label starts as external_url_cta, and external_url serves as the action target
            // for every rtype.
            mActualCTAButton1Text = mRoadblockDetail.getExternal_url_cta();
            final String actionPackage = mRoadblockDetail.getExternal_url();

            // For DEEPLINK with a non-empty external_url_cta, both inner branches keep that text
            // as the label; if it is empty, the label stays empty and the button is hidden below.
            // BASIC uses the description instead, and other types keep external_url_cta. Example:
            // BASIC with description "Learn more" shows "Learn more" even when external_url_cta is
            // empty.
            if (rType == Roadblock.Rtype.DEEPLINK) {
                isDeeplinkToAppCard = !TextUtils.isEmpty(mActualCTAButton1Text);
                if (isDeeplinkToAppCard) {
                    mActualCTAButton1Text =
                            PackageUtil.isPackageInstalled(getActivity(), actionPackage) &&
                                    PackageUtil.isAppEnabled(getActivity(), actionPackage) ?
                                    !TextUtils.isEmpty(mActualCTAButton1Text) ? // normal deeplink
                                            mActualCTAButton1Text : getResources().getString(R.string.tip_item_cta_1_launch) :
                                    !TextUtils.isEmpty(mActualCTAButton1Text) ?
                                            mActualCTAButton1Text : getResources().getString(R.string.tip_item_cta_1_download);
                }
            } else if (rType == Roadblock.Rtype.BASIC) {
                mActualCTAButton1Text = mRoadblockDetail.description;
            }

            //rtype deeplink to card still shows CTA button
            // + also the default deeplinking behavior

            mCTAButton.setOnClickListener(view -> {
                // Each setupUI call replaces the listener. rType and actionPackage are captured
                // from this render, while the BASIC path reads mRoadblockDetail and the slug at
                // tap time; an rtype not listed makes the tap do nothing.
                if (rType == Roadblock.Rtype.DEEPLINK) {
                    RoadblockActivity.openDeepLink(getActivity(), actionPackage);
                } else if (rType == Roadblock.Rtype.ACTIONPACKAGE) {
                    RoadblockActivity.processCTAButtonAction(
                            getActivity(), "", actionPackage, "");
                } else if (rType == Roadblock.Rtype.EXTERNAL) {
                    Navigation.startIntentView(getActivity(), actionPackage);
                } else if (rType == Roadblock.Rtype.BASIC) {
                    // RoadblockActivity.start takes a Roadblock, so one is assembled from the
                    // detail's id, type fields and item id, with the slug taken from the
                    // presenter.
                    final Roadblock roadblock = new Roadblock();
                    roadblock.setId(mRoadblockDetail.id);
                    roadblock.setSlug(mPresenter.getRoadblockSlug());
                    roadblock.setRtype(mRoadblockDetail.rtype);
                    roadblock.setType(mRoadblockDetail.type);
                    roadblock.setPItemId(mRoadblockDetail.p_item_id);
                    RoadblockActivity.start(getActivity(), roadblock, true);
                }
            });

            // Set even when empty so an earlier label never lingers; the visibility check below
            // then decides whether it shows.
            mCTAButton.setText(mActualCTAButton1Text);

            // Example: EXTERNAL with a null external_url_cta hides both the button and its icon,
            // so the click listener above cannot be reached.
            if (mActualCTAButton1Text == null || mActualCTAButton1Text.isEmpty()) {
                mCTAButtonIcon.setVisibility(View.GONE);
                mCTAButton.setVisibility(View.GONE);
            } else {
                mCTAButtonIcon.setVisibility(View.VISIBLE);
                mCTAButton.setVisibility(View.VISIBLE);
            }

            // Only a null path skips loading, which leaves any earlier image in place; an empty
            // string is still passed to load.
            if (detailImagePath != null) {
                mDetailImageView.load(detailImagePath, R.drawable.tip_loading_image);
            }
            // Reported on every render with the action target, item id and rtype name, so a
            // repeated setRoadblockDetail call is tracked again.
            mTracker.trackRoadBlockDetail(actionPackage, mRoadblockDetail.p_item_id, rType.name());
        }
    }
}
