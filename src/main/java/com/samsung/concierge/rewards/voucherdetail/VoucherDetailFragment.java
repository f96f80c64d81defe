/*
 * Shows the detail page of one voucher as the view side of a presenter contract. The presenter
 * pushes content through updateContentUI and the other view methods, and each tap goes back to the
 * presenter or to the navigation helper it exposes. updateContentUI hides all three campaign
 * panels and fills the shared header, message, image and footnote. It then reveals only the panel
 * that matches the voucher type string. Every redeem, generate and copy action first passes
 * through checkGuestUser and runs only when the callback reports a non-guest user. setPresenter
 * must run before onStart, since onStart and onStop subscribe and unsubscribe the presenter, and
 * the host activity must implement OnVoucherDetailFragmentListener.
 */
package com.samsung.concierge.rewards.voucherdetail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.activities.SetUpSecondPageActivity;
import com.samsung.concierge.dialogs.ActionConfirmationDialog;
import com.samsung.concierge.main.BaseFragment;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.NetworkUtil;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.views.HtmlHttpImageGetter;
import com.samsung.concierge.views.HtmlTagHandler;
import com.samsung.concierge.views.NetworkImageView;
import com.samsung.concierge.views.Slider;

public class VoucherDetailFragment extends BaseFragment implements VoucherDetailContract.View {

    /**
     * Log tag used by urlVocuherOpenURL when no app can open a URL.
     */
    private static final String TAG = VoucherDetailFragment.class.getSimpleName();

    /**
     * Set through setPresenter and used without null checks in onStart, onStop and every click
     * handler, so it must be assigned before the fragment starts.
     */
    private VoucherDetailContract.Presenter mPresenter;
    /**
     * Bound by ButterKnife in onCreateView. updateContentUI shows the three campaign containers
     * below one at a time.
     */
    @BindView(R.id.code_voucher_campaign_content)
    ConstraintLayout mCodeVoucherCampaignContent;
    @BindView(R.id.swipe_voucher_campaign_content)
    ConstraintLayout mSwipeVoucherCampaignContent;
    @BindView(R.id.url_voucher_campaign_content)
    ConstraintLayout mUrlVoucherCampaignContent;
    @BindView(R.id.header_title_text_view)
    TextView mHeaderTitleTextView;
    @BindView(R.id.detail_image_view)
    NetworkImageView mDetailImageView;
    @BindView(R.id.message_text_view)
    TextView mMessageTextView;
    @BindView(R.id.footnote_button)
    Button mFootNoteButton;

    /**
     * Code-voucher controls. The generate button shows while no code exists and the redemption
     * panel shows once a code is known, and updateVoucherCodeContainerUI switches between them.
     */
    @BindView(R.id.generate_code_button)
    Button mGenerateCodeButton;
    @BindView(R.id.code_voucher_redemption_panel)
    ConstraintLayout mCodeVoucherRedemptionPanel;
    @BindView(R.id.redemption_code_label)
    TextView mRedemptionCodeLabel;
    @BindView(R.id.voucher_code_textview)
    TextView voucherCodeTextView;
    @BindView(R.id.redeem_now_button)
    Button mRedeemNowButton;
    /**
     * Swipe-voucher controls. mSeekBarText sits on the slider; it fades out while the user drags
     * and comes back when the thumb snaps back.
     */
    @BindView(R.id.voucher_swipe_seekbar)
    Slider mSlider;
    @BindView(R.id.voucher_swipe_seekbar_text)
    TextView mSeekBarText;
    @BindView(R.id.url_redeem_button)
    Button mUrlRedeemButton;
    /**
     * Revealed only by updateLuckyDrawResult, which hides the header, message and footnote in its
     * place.
     */
    @BindView(R.id.voucher_win_lose_message) TextView mVoucherWinLoseMessage;

    /**
     * The host activity, captured in onAttach, which receives the back action.
     */
    OnVoucherDetailFragmentListener mFragmentCallback;

    /**
     * Contract the hosting activity must implement; onAttach throws ClassCastException otherwise.
     */
    public interface OnVoucherDetailFragmentListener {
        void onBackButtonHandler();
    }

    /**
     * Creates the fragment with no arguments; all content arrives later from the presenter.
     */
    public static VoucherDetailFragment newInstance() {
        return new VoucherDetailFragment();
    }

    @Override
    public void setPresenter(VoucherDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast failure is rethrown with a message naming the activity, so a wrongly hosted
            // fragment fails at attach time rather than on the first back tap.
            mFragmentCallback = (VoucherDetailFragment.OnVoucherDetailFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnVoucherDetailFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Every @BindView field is null until this layout is inflated and bound.
        View finalView = inflater.inflate(R.layout.content_voucher_detail_page, container, false);
        ButterKnife.bind(this, finalView);
        return finalView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Caps the image at a 16:9 height of the screen width, using integer division; a width of
        // 1080 gives 1080 * 9 / 16 = 607. The view is not laid out yet, so its own width is 0.
        mDetailImageView.setMaxHeight(getResources().getDisplayMetrics().widthPixels * 9 / 16);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the presenter subscription spans the started period and is made
        // again on each restart.
        mPresenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @OnClick
    public void onBackButtonHandler() {
        // Forwards the back action to the host activity through the listener captured in onAttach.
        mFragmentCallback.onBackButtonHandler();
    }

    @Override
    public void showErrorMessage(String title, String errorMessage) {
        // Only the message is shown, as a toast; the title argument is not used.
        CommonUtils.toastMessage(getActivity(), errorMessage);
    }

    @Override
    public void updateContentUI(String voucherCode, String voucherType, Boolean isRedeem,
                                String title,
                                String message,
                                String imagePath,
                                String footNoteText, String footNoteActionUrl,
                                String voucherCTATitle1, String voucherCTActionUrl,
                                String voucherCTATitle2, String voucherCTActionUrl2,
                                String voucherActionTitle) {
        // Hiding all three containers first means a repeated call with a different type cannot
        // leave an earlier panel visible.
        mUrlVoucherCampaignContent.setVisibility(View.GONE);
        mCodeVoucherCampaignContent.setVisibility(View.GONE);
        mSwipeVoucherCampaignContent.setVisibility(View.GONE);

        updateContentPagePanel(imagePath, title, message);
        updateFootNotePanel(footNoteText, footNoteActionUrl);

        // Matching is exact and case-sensitive. Any other type string falls to default and leaves
        // all three panels hidden, while the shared header, message and footnote still show.
        switch (voucherType) {
            case "CodeVoucherCampaign":
                setupCodeVoucher(voucherCode, voucherCTATitle1, voucherCTATitle2, voucherCTActionUrl2, voucherActionTitle);
                break;
            case "UrlVoucherCampaign":
                setupUrlVoucher(voucherCTATitle1, voucherCTActionUrl);
                break;
            case "SwipeVoucherCampaign":
                setupSwipeVoucher(voucherCode, isRedeem, voucherCTATitle1, voucherCTATitle2);
                break;
            default:
                break;
        }
    }

    private void updateContentPagePanel(String imageUrl, String headerText, String messageText) {
        mHeaderTitleTextView.setText(TextUtils.isEmpty(headerText) ? "" : headerText);
        // Renders the message as HTML, with images fetched by HtmlHttpImageGetter and extra tags
        // passed to HtmlTagHandler. API 24 and later take the explicit legacy mode flag; older
        // releases use the overload without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mMessageTextView.setText(Html.fromHtml(messageText, Html.FROM_HTML_MODE_LEGACY,
                    new HtmlHttpImageGetter(mMessageTextView),
                    new HtmlTagHandler()));
        } else {
            mMessageTextView.setText(Html.fromHtml(messageText,
                    new HtmlHttpImageGetter(mMessageTextView),
                    new HtmlTagHandler()));
        }
        // Links are added after setText so they apply to the parsed text, and LinkMovementMethod
        // is needed for the link spans to react to taps.
        UiUtils.addWebLinks(mMessageTextView);
        mMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // A null URL skips loading and leaves whatever the image view already shows; an empty
        // string is still passed to load.
        if(imageUrl  != null){
            mDetailImageView.load(imageUrl, R.drawable.empty_voucher_image_view);
        }
    }

    private void updateFootNotePanel(String footNoteText, String footNoteActionUrl){
        mFootNoteButton.setText(TextUtils.isEmpty(footNoteText) ? "" : footNoteText);
        // The listener is attached only when a URL exists, so with an empty URL any listener set
        // by an earlier call stays in place.
        if (!TextUtils.isEmpty(footNoteActionUrl)) {
            mFootNoteButton.setOnClickListener(view -> Navigation.startIntentView(getActivity(), footNoteActionUrl));
        }
    }

    /**
     * The button opens nothing itself: after the guest check it asks the presenter to redeem, and
     * voucherCTActionUrl only decides whether a listener is attached at all.
     */
    private void setupUrlVoucher(String voucherCTATitle1, String voucherCTActionUrl) {
        mUrlVoucherCampaignContent.setVisibility(View.VISIBLE);
        mUrlRedeemButton.setText(TextUtils.isEmpty(voucherCTATitle1) ? "" : voucherCTATitle1);
        if (!TextUtils.isEmpty(voucherCTActionUrl)) {
            mUrlRedeemButton.setOnClickListener(view ->
                    mPresenter.navigation().checkGuestUser(guest -> {
                        if (!guest) {
                            mPresenter.onRedeemUrlVoucher();
                        }
                    }));
        }
    }

    /**
     * Reveals the code container and delegates to updateVoucherCodeContainerUI, which is also
     * exposed on the view contract.
     */
    private void setupCodeVoucher(String voucherCode,
                                  String voucherCTATitle1,
                                  String voucherCTATitle2, String voucherCTActionUrl2,
                                  String voucherActionTitle) {
        mCodeVoucherCampaignContent.setVisibility(View.VISIBLE);
        updateVoucherCodeContainerUI(voucherCode, voucherCTATitle1, voucherCTATitle2,
                voucherCTActionUrl2, voucherActionTitle);
    }

    /**
     * Replaces the header, message and footnote with the win or lose text from the presenter's
     * voucher. A losing draw also hides both the generate button and the code panel, so no code
     * stays visible. A win leaves them as updateVoucherCodeContainerUI set them.
     */
    @Override
    public void updateLuckyDrawResult() {
        Voucher voucher = mPresenter.getVoucher();
        mHeaderTitleTextView.setVisibility(View.GONE);
        mMessageTextView.setVisibility(View.GONE);
        mFootNoteButton.setVisibility(View.GONE);
        mVoucherWinLoseMessage.setVisibility(View.VISIBLE);

        String message;
        if (voucher.win_status) {
            message = voucher.lucky_draw_result_true;
        } else {
            message = voucher.lucky_draw_result_false;
            mGenerateCodeButton.setVisibility(View.GONE);
            mCodeVoucherRedemptionPanel.setVisibility(View.GONE);
        }

        // Same API split as the message panel, but without an image getter or tag handler, so only
        // Android's built-in HTML handling applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mVoucherWinLoseMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mVoucherWinLoseMessage.setText(Html.fromHtml(message));
        }
    }

    /**
     * The layout depends on voucherCode. A non-empty code shows the redemption panel with redeem
     * and copy actions; an empty or null code shows the generate button instead.
     */
    @Override
    public void updateVoucherCodeContainerUI(String voucherCode,
                                             String voucherCTATitle1,
                                             String voucherCTATitle2, String voucherCTActionUrl2,
                                             String voucherActionTitle) {
        if (!TextUtils.isEmpty(voucherCode)) {
            mGenerateCodeButton.setVisibility(View.GONE);
            mCodeVoucherRedemptionPanel.setVisibility(View.VISIBLE);
            if (!(voucherActionTitle == null || TextUtils.isEmpty(voucherActionTitle))) {
                mRedemptionCodeLabel.setText(voucherActionTitle);
            }
            voucherCodeTextView.setText(TextUtils.isEmpty(voucherCode) ? "" : voucherCode);

            mRedeemNowButton.setText(TextUtils.isEmpty(voucherCTATitle2) ? "" : voucherCTATitle2);

            // Redeem runs the second CTA through SetUpSecondPageActivity.executeCardAction with
            // that CTA's URL and title.
            mRedeemNowButton.setOnClickListener(view ->
                    mPresenter.navigation().checkGuestUser(guest -> {
                        if (!guest) {
                            SetUpSecondPageActivity.executeCardAction(getActivity(), voucherCTActionUrl2, null, voucherCTATitle2);
                        }
                    }));

            // A tap anywhere on the panel copies the code to the clipboard, using the code as both
            // the clip label and its text, and confirms with a toast.
            mCodeVoucherRedemptionPanel.setOnClickListener(view -> {
                mPresenter.navigation().checkGuestUser(guest -> {
                    if (!guest) {
                        ClipboardManager clipboard = (ClipboardManager) getActivity()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(voucherCode, voucherCode);
                        clipboard.setPrimaryClip(clip);
                        CommonUtils.toast(getActivity(), getString(R.string.voucher_copied_to_clipboard));
                    }
                });
            });

            // Lucky-draw vouchers show the win or lose result once a code exists. On a loss this
            // hides the panel revealed just above.
            if (VoucherDetailActivity.VoucherType.isLuckyDrawCampaign(mPresenter.getVoucher())) {
                updateLuckyDrawResult();
            }
        } else {
            // A stagger campaign whose active flag is false keeps the generate button hidden, and
            // every other code-less voucher shows it. For example, a stagger voucher with
            // voucher_active_stagger_flag false gives GONE, while a non-stagger voucher gives
            // VISIBLE whatever the flag.
            if (VoucherDetailActivity.VoucherType.isStaggerCampaign(mPresenter.getVoucher()) && !mPresenter.getVoucher().voucher_active_stagger_flag) {
                mGenerateCodeButton.setVisibility(View.GONE);
            } else {
                mGenerateCodeButton.setVisibility(View.VISIBLE);
            }
            mCodeVoucherRedemptionPanel.setVisibility(View.GONE);

            // Without a first CTA title, the button keeps its existing text and gets no listener
            // from this call.
            if (!TextUtils.isEmpty(voucherCTATitle1)) {
                mGenerateCodeButton.setText(voucherCTATitle1);
                mGenerateCodeButton.setOnClickListener(view ->
                        mPresenter.navigation().checkGuestUser(guest -> {
                            if (!guest) {
                                mPresenter.generateCode();
                            }
                        }));
            }

            mRedeemNowButton.setOnClickListener(view ->
                    mPresenter.navigation().checkGuestUser(guest -> {
                        if (!guest) {
                        }
                    }));

            mCodeVoucherRedemptionPanel.setOnClickListener(view -> {
                mPresenter.navigation().checkGuestUser(guest -> {
                    if (!guest) {
                    }
                });
            });
        }
    }

    /**
     * An already redeemed voucher goes straight to the redeemed state, passing false so the
     * activity stays open; otherwise the slider is set up for a swipe.
     */
    private void setupSwipeVoucher(String voucherCode,
                                   Boolean isRedeem,
                                   String voucherCTATitle1,
                                   String voucherCTATitle2) {
        mSwipeVoucherCampaignContent.setVisibility(View.VISIBLE);

        if (isRedeem) {
            showSwipeVoucherRedeem(false);
        } else {
            setupSlider(voucherCode, voucherCTATitle1, voucherCTATitle2);
        }
    }

    /**
     * The slider runs from 0 to 100 and rests at 1. A release above 70 counts as a swipe: for a
     * non-guest the thumb jumps to 100 and the confirmation dialog opens. A release at 70 or
     * below, or a guest user, snaps it back to 1 and shows the label again. For example, letting
     * go at 71 confirms and at 70 resets.
     */
    private void setupSlider(String voucherCode, String voucherCTATitle1, String voucherCTATitle2) {
        mSlider.setMax(100);
        mSlider.setProgress(1);
        mSeekBarText.setText(TextUtils.isEmpty(voucherCTATitle1) ? "" : voucherCTATitle1);
        mSeekBarText.setAlpha(1.0f);
        mSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Hides the label for the whole drag; each reset path below restores it.
                mSeekBarText.setAlpha(0.0f);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() > 70) {
                    mPresenter.navigation().checkGuestUser(guest -> {
                        if (!guest) {
                            // redeem
                            mSlider.setProgress(100);
                            showSwipeVoucherConfirmRedeemDialog(voucherCTATitle2);
                        } else {
                            mSlider.setProgress(1);
                            mSeekBarText.setAlpha(1.0f);
                        }
                    });
                } else {
                    mSlider.setProgress(1);
                    mSeekBarText.setAlpha(1.0f);
                }
            }
        });
    }

    /**
     * The second CTA title becomes the dialog title. Cancel resets the slider as a short swipe
     * does. Confirm asks the presenter to redeem only when a network is available; otherwise it
     * shows a toast, and the slider stays at 100 with the label hidden.
     */
    private void showSwipeVoucherConfirmRedeemDialog(String message) {
        ActionConfirmationDialog.Builder builder = new ActionConfirmationDialog.Builder(getActivity())
                .setTitle(message)
                .setNegativeButton(R.string.btn_cancel, dialog -> {
                    mSlider.setProgress(1);
                    mSeekBarText.setAlpha(1.0f);
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.btn_confirm, (dialog, id) -> {
                    dialog.dismiss();
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        mPresenter.onRedeemSwipeVoucher();
                    } else {
                        CommonUtils.toast(getActivity(), getString(R.string.no_network_connection));
                    }
                });
        builder.build().show();
    }

    /**
     * Final swipe state: the label shows the redeemed message at full opacity and the slider is
     * disabled, so no further swipe can start. Passing true also finishes the host activity;
     * setupSwipeVoucher passes false for a voucher that arrives already redeemed.
     */
    @Override
    public void showSwipeVoucherRedeem(boolean shouldCloseActivityOnSuccess) {
        mSeekBarText.setAlpha(1.0f);
        mSeekBarText.setText(getResources().getString(R.string.alert_message_redeemed));
        mSlider.setEnabled(false);
        if(shouldCloseActivityOnSuccess){
            getActivity().finish();
        }
    }

    /**
     * Opens the URL with ACTION_VIEW. When no app handles it, the failure is only logged, so the
     * user sees nothing.
     */
    @Override
    public void urlVocuherOpenURL(String urlString) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlString));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Activity not found!");
        }
    }

    @Override
    public void finishActivity() {
        // getActivity returns null once the fragment is detached, so this check keeps a late call
        // from throwing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
