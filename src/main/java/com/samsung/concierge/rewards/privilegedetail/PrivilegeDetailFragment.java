/*
 * Shows the detail screen for one privilege card. newInstance stores the card in the arguments
 * Bundle and onCreate reads it back. After the views are bound, onViewCreated fills in the title,
 * HTML message, image and call-to-action button. The presenter arrives through setPresenter and is
 * subscribed only between onStart and onStop, so it must be set before the fragment starts. The
 * host activity must implement the back-button listener, checked in onAttach. Each call-to-action
 * tap builds and runs an action from the card's second action fields.
 */
package com.samsung.concierge.rewards.privilegedetail;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.concierge.R;
import com.samsung.concierge.actions.IAction;
import com.samsung.concierge.controllers.CmsCallToActionController;
import com.samsung.concierge.main.BaseFragment;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.util.PackageUtil;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.views.HtmlHttpImageGetter;
import com.samsung.concierge.views.HtmlTagHandler;
import com.samsung.concierge.views.NetworkImageView;

public class PrivilegeDetailFragment extends BaseFragment implements PrivilegeDetailContract.View {

    private static final String TAG = PrivilegeDetailFragment.class.getSimpleName();

    @BindView(R.id.imageView)
    NetworkImageView mDetailImageView;

    @BindView(R.id.header_txt)
    TextView mHeaderTitleTextView;

    @BindView(R.id.message_txt)
    TextView mMessageTextView;

    @BindView(R.id.cta_button)
    Button mCTAButton;

    @BindView(R.id.cta_btn_forward)
    ImageView mCTAButtonIcon;


    /**
     * Card being shown, read in onCreate from the arguments; when it is null, setupUI leaves every
     * view as the layout inflated it.
     */
    private PrivilegeCard mPrivilegeCard;


    private PrivilegeDetailContract.Presenter mPresenter;
    /**
     * Host activity cast in onAttach; the back button reaches the host only through this
     * reference.
     */
    OnPrivilegeDetailFragmentListener mFragmentCallback;

    /**
     * Callback the host activity must implement so the fragment can pass back navigation up to it.
     */
    public interface OnPrivilegeDetailFragmentListener
    {
        public void onBackButtonHandler();
    }

    /**
     * The key must match the one read in onCreate; putting the card in the arguments lets the
     * framework restore it when it re-creates the fragment.
     */
    public static PrivilegeDetailFragment newInstance(PrivilegeCard privilegeCard) {
        Bundle args = new Bundle();
        args.putParcelable("PrivilegeDetailActivity.EXTRA_PRIVILEGE_CARD", privilegeCard);
        PrivilegeDetailFragment fragment = new PrivilegeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(PrivilegeDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            mFragmentCallback = (OnPrivilegeDetailFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnPrivilegeDetailFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires creation through newInstance: without arguments, getArguments() returns null
        // and this line throws.
        mPrivilegeCard = getArguments().getParcelable("PrivilegeDetailActivity.EXTRA_PRIVILEGE_CARD");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_privilege_detail, container, false);
        // Binding must happen here, before onViewCreated calls setupUI, which reads every bound
        // field.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Caps the image height at 16:9 of the screen width, for example 1080 gives 607 by
        // integer division. The view is not laid out yet, so its own width would be 0.
        mDetailImageView.setMaxHeight(getResources().getDisplayMetrics().widthPixels * 9 / 16);
        // Runs here because it needs both the bound views and the card that onCreate has already
        // read.
        setupUI();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unsubscribe in onStop; mPresenter must have been set through setPresenter by
        // now or this throws.
        mPresenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @OnClick(R.id.back_button)
    public void onBackButtonHandler() {
        // Relies on onAttach having cast the host; this is the target the back button's click
        // binding calls.
        mFragmentCallback.onBackButtonHandler();
    }

    /**
     * Fills every view from the card; the button text starts as actionText2 and is replaced when
     * the card names an app package.
     */
    private void setupUI() {
        if (mPrivilegeCard != null) {

            String detailImagePath;

            // Falls back to the card's general image when no detail image is set; if both are
            // empty, no load happens at all.
            if (TextUtils.isEmpty(mPrivilegeCard.getDetailImage())) {
                detailImagePath = mPrivilegeCard.getImage();
            } else {
                detailImagePath = mPrivilegeCard.getDetailImage();
            }

            final String title = mPrivilegeCard.getTitle();
            final String message = mPrivilegeCard.getSecondPageMessage();

            String actionText = mPrivilegeCard.getActionText2();
            String actionPackageText = mPrivilegeCard.getActionTextPackage2();
            String actionPackage = mPrivilegeCard.getActionPackage2();
            String actualCTAButton1Text = actionText;

            // A card with a non-empty action package is treated as a link into that app, which
            // changes how the button text is picked.
            boolean isDeeplinkToAppCard = !TextUtils.isEmpty(actionPackage) ? true : false;

            // Example: with a package set and no package text, an installed and enabled app gives
            // the btn_refer_a_friend_open string, otherwise str_open_app; any non-empty package
            // text wins in both cases.
            if (isDeeplinkToAppCard) {
                if (PackageUtil.isPackageInstalled(getActivity(), actionPackage) && PackageUtil.isAppEnabled(getActivity(), actionPackage)) {
                    if (!TextUtils.isEmpty(actionPackageText)) {
                        actualCTAButton1Text = actionPackageText;
                    } else {
                        actualCTAButton1Text = getResources().getString(R.string.btn_refer_a_friend_open);
                    }
                } else {
                    if (!TextUtils.isEmpty(actionPackageText)) {
                        actualCTAButton1Text = actionPackageText;
                    } else {
                        actualCTAButton1Text = getResources().getString(R.string.str_open_app);
                    }
                }
            }

            mCTAButton.setText(actualCTAButton1Text);

            mHeaderTitleTextView.setText(TextUtils.isEmpty(title) ? "" : title);

            // The listener reads the card's action fields at tap time, not the text resolved
            // above.
            mCTAButton.setOnClickListener(v -> {
                processCTAButtonAction();
            });

            if (!TextUtils.isEmpty(message)) {
                // The flags overload of fromHtml exists only from API 24; FROM_HTML_MODE_LEGACY
                // keeps the same paragraph spacing as the older two-argument form used below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    mMessageTextView.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY,
                            new HtmlHttpImageGetter(mMessageTextView), new HtmlTagHandler()));

                } else {

                    mMessageTextView.setText(Html.fromHtml(message, new HtmlHttpImageGetter(mMessageTextView), new HtmlTagHandler()));
                }

                UiUtils.addWebLinks(mMessageTextView);
                // The movement method is what makes link spans in the text respond to taps instead
                // of being plain styled text.
                mMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {

                // Clears the message so an empty or null message shows nothing.
                mMessageTextView.setText("");
            }

            // The arrow icon and the button are shown or hidden together; with no action package,
            // an empty actionText2 hides both.
            if (TextUtils.isEmpty(actualCTAButton1Text)) {
                mCTAButtonIcon.setVisibility(View.GONE);
                mCTAButton.setVisibility(View.GONE);
            } else {
                mCTAButtonIcon.setVisibility(View.VISIBLE);
                mCTAButton.setVisibility(View.VISIBLE);
            }

            // Only a non-empty path is loaded, with card_placeholder shown while the image loads.
            if (!TextUtils.isEmpty(detailImagePath)) {
                mDetailImageView.load(detailImagePath, R.drawable.card_placeholder);
            }
        }
    }

    /**
     * Builds a new controller on every tap from the card's second URL, package and text; the
     * controller picks which IAction to run. It gets the raw actionText2, not the button's
     * displayed text.
     */
    private void processCTAButtonAction() {
        CmsCallToActionController controller = new CmsCallToActionController(getActivity(),
                mPrivilegeCard.getActionUrl2(), mPrivilegeCard.getActionPackage2(),
                mPrivilegeCard.getActionText2());

        IAction action = controller.createAction();
        action.execute();
    }
}
