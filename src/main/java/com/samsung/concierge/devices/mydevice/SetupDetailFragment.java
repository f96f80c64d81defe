/*
 * Shows one setup card's detail screen: a 16:9 header image, a title, an HTML message with
 * clickable links, and a footnote button whose label depends on the card's action. The presenter
 * must be set through setPresenter before onStart, because onStart calls the presenter's
 * subscribe, which hands the card back through setSetUpCard and so fills the views. Tapping the
 * footnote button sends the card to the presenter, which calls openAction here to run the card's
 * action. onPause asks the presenter to mark an unseen card as viewed. The host activity must
 * implement OnSetupDetailFragmentListener to handle the back button.
 */
package com.samsung.concierge.devices.mydevice;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.concierge.R;
import com.samsung.concierge.actions.IAction;
import com.samsung.concierge.controllers.CmsCallToActionController;
import com.samsung.concierge.models.SetUpCard;
import com.samsung.concierge.util.PackageUtil;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.views.HtmlHttpImageGetter;
import com.samsung.concierge.views.HtmlTagHandler;
import com.samsung.concierge.views.NetworkImageView;

public class SetupDetailFragment extends Fragment implements SetupDetailContract.View {
    private static final String TAG = SetupDetailFragment.class.getSimpleName();
    @BindView(R.id.detail_image_view)
    NetworkImageView mDetailImageView;
    @BindView(R.id.tv_header_title)
    TextView mHeaderTitleTextView;
    @BindView(R.id.tv_message)
    TextView mMessageTextView;
    @BindView(R.id.btn_foot_note)
    Button mFootNoteButton;
    /**
     * Host activity, cast in onAttach; it receives back-button presses.
     */
    OnSetupDetailFragmentListener mFragmentCallback;
    private SetupDetailContract.Presenter mPresenter;

    /**
     * Card being shown. It is null until the presenter's subscribe delivers it in onStart, and
     * setupView does nothing while it is null.
     */
    private SetUpCard setUpCard;

    /***
     * Lifecycle
     */

    public SetupDetailFragment() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any mark-as-viewed request still running, unless the screen is closing: the one
        // that leaving starts in onPause must finish, so the carousel gets its viewed mark. Once
        // the composite is unsubscribed, anything added to it later is unsubscribed at once.
        if (!getActivity().isFinishing()) {
            mPresenter.unsubscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause. markAsViewed sets is_viewed to true before sending, so a second
        // pause on the same card sends nothing. This relies on the card having been delivered in
        // onStart.
        if (!setUpCard.is_viewed) {
            mPresenter.markAsViewed(setUpCard);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.subscribe();
    }

    @Override
    public void setPresenter(SetupDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void openAction(SetUpCard setUpCard) {
        // Builds the action from the card's URL, package and text; the controller picks the
        // IAction, and execute then runs it.
        CmsCallToActionController controller = new CmsCallToActionController(getActivity(), setUpCard.getAction_url(), setUpCard.getAction_package(), setUpCard.getAction_text());
        IAction action = controller.createAction();
        action.execute();
    }

    @Override
    public void setSetUpCard(SetUpCard setUpCard) {
        this.setUpCard = setUpCard;
        // The views are refilled each time a card arrives, so calling this again redraws the
        // screen from the new card.
        setupView();
    }

    public static SetupDetailFragment newInstance() {
        SetupDetailFragment deviceInfoFragment = new SetupDetailFragment();
        return deviceInfoFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host activity must implement the listener. Any other activity gets a
            // ClassCastException here, at attach time rather than at the first back press.
            mFragmentCallback = (OnSetupDetailFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnVoucherDetailFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_setup_detail, container, false);
        ButterKnife.bind(this, root);
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the height is set only once, on the first layout pass,
                        // when the container width is known.
                        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Keeps the image at 16:9 with integer math that truncates. For example, a
                        // 1080-pixel-wide container gives 1080 * 9 / 16 = 607 pixels.
                        mDetailImageView.getLayoutParams().height =
                                container.getWidth() * 9 / 16;
                    }
                });
        return root;
    }

    @OnClick(R.id.back_button_container)
    public void onBackButtonHandler() {
        mFragmentCallback.onBackButtonHandler();
    }

    public void setupView() {
        if (setUpCard != null) {

            // The title falls back to the second-page header when it is null or empty.
            String secondPageTitle = setUpCard.getTitle();
            if (TextUtils.isEmpty(secondPageTitle)) {
                secondPageTitle = setUpCard.getSecondPageHeader();
            }
            mHeaderTitleTextView.setText(secondPageTitle);

            if (!TextUtils.isEmpty(setUpCard.getSecondPageMessage())) {
                // API 24 and later need the overload with a mode flag; both paths pass the same
                // image getter and tag handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mMessageTextView.setText(
                            Html.fromHtml(setUpCard.getSecondPageMessage(), Html.FROM_HTML_MODE_LEGACY,
                                    new HtmlHttpImageGetter(mMessageTextView),
                                    new HtmlTagHandler()));
                } else {
                    mMessageTextView.setText(Html.fromHtml(setUpCard.getSecondPageMessage(),
                            new HtmlHttpImageGetter(mMessageTextView), new HtmlTagHandler()));
                }


                // Links are added after the HTML is set, and the LinkMovementMethod is what makes
                // them respond to taps.
                UiUtils.addWebLinks(mMessageTextView);
                mMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // A non-empty package means the button opens or installs an app. Otherwise the button
            // needs both a URL and text to be shown.
            boolean isDeeplinkToAppCard = !TextUtils.isEmpty(setUpCard.getAction_package());

            if (isDeeplinkToAppCard) {
                // If the app is installed and enabled, the label is the card's package text or the
                // open string; otherwise it is the action text or the download string.
                if (PackageUtil.isPackageInstalled(getActivity(), setUpCard.getActionPackage()) &&
                        PackageUtil.isAppEnabled(getActivity(), setUpCard.getActionPackage())) {
                    mFootNoteButton.setText(!TextUtils.isEmpty(setUpCard.getTextForActionPackage()) ? setUpCard.getTextForActionPackage() : getString(R.string.msg_open));
                } else {
                    mFootNoteButton.setText(!TextUtils.isEmpty(setUpCard.getAction_text()) ? setUpCard.getAction_text() : getString(R.string.msg_download_app));
                }
            } else if (!TextUtils.isEmpty(setUpCard.getAction_url()) && !TextUtils.isEmpty(setUpCard.getAction_text())) {
                mFootNoteButton.setVisibility(View.VISIBLE);
                mFootNoteButton.setText(setUpCard.getAction_text());
            } else {
                mFootNoteButton.setVisibility(View.GONE);
            }

            mDetailImageView.load(setUpCard.getDetailImage(), R.drawable.placeholder);
            // The listener is set in every case and forwards the card to the presenter, which
            // calls openAction back.
            mFootNoteButton.setOnClickListener(v -> {
                mPresenter.clickToAction(setUpCard);
            });
        }
    }


    /**
     * Implemented by the host activity to handle the screen's back button.
     */
    public interface OnSetupDetailFragmentListener {

        public void onBackButtonHandler();

    }

}
