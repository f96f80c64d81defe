/*
 * Builds the support screen, whose rows for chat, email, phone, website, repair tracking,
 * diagnostics, appointments and bug reports are shown or hidden by market type, country, login
 * state, Android version and device model. The presenter is set through setPresenter before the
 * view exists, is subscribed in onViewCreated and is unsubscribed in onDestroyView; it delivers
 * the Config through getConfig and the alert and supported-device data through the view callbacks.
 * Click handlers check guest status through the presenter's navigation, open activities or
 * confirmation dialogs, and report each action to the tracker. The Config is held in a field and
 * read by later clicks, so handlers that use it check it for null first.
 */
package com.samsung.concierge.supports;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.concierge.R;
import com.samsung.concierge.dialogs.ActionConfirmationDialog;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.User;
import com.samsung.concierge.models.VocSupportedDevice;
import com.samsung.concierge.supports.email.EmailSupportActivity;
import com.samsung.concierge.util.AusBookingUtil;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.LocationUtil;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.S3OUtil;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.views.AlertView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SupportsFragment extends Fragment implements SupportsContract.View {

    /**
     * Assigned by setPresenter; every handler and lifecycle method dereferences it, so it must be
     * set before the view is created.
     */
    private SupportsContract.Presenter mPresenter;

    @BindView(R.id.livechat_layout)
    public RelativeLayout livechatLayout;

    @BindView(R.id.web_support_layout)
    public View supportWebsite;

    @BindView(R.id.write_layout)
    public RelativeLayout writeToUsLayout;

    @BindView(R.id.support_back_button)
    public ImageView backBtn;

    @BindView(R.id.support_report_layout)
    public View reportLine;

    @BindView(R.id.support_view_layout)
    public View statusLine;

    @BindView(R.id.support_livechat_view)
    public View liveChatLineView;

    @BindView(R.id.support_callus_view)
    public View callUsLineView;

    @BindView(R.id.support_layout_report_system)
    public RelativeLayout reportSystemLayout;

    @BindView(R.id.support_layout_view_report)
    public RelativeLayout statusLayout;

    @BindView(R.id.locate_us_lay)
    public LinearLayout locateUsLayout;

    @BindView(R.id.device_image)
    public TextView mDeviceImage;

    @BindView(R.id.alert)
    AlertView mAlert;

    @BindView(R.id.book_appointment)
    RelativeLayout mAppointmentLayout;

    @BindView(R.id.hw_diagnostic)
    RelativeLayout mHardwarDiagnosticLayout;

    @BindView(R.id.remote_diagnosis)
    public RelativeLayout mRemoteLayout;

    /**
     * Filled by hideUIBasedOnCountry only when the user is not logged in, and read only there.
     */
    private String[] supportedSamsungWebsiteSportCountry;
    /**
     * Stays null until the presenter calls getConfig, so the click handlers that read it check for
     * null.
     */
    private Config mConfig;

    public static SupportsFragment newInstance() {
        return new SupportsFragment();
    }

    @OnClick(R.id.layout_call_us)
    public void callUsClick(){
        initializePhoneListDiaLog(getContext());
    }

    @OnClick(R.id.support_livechat_button)
    public void liveChatClick() {
        Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS action =
                Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS.LIVECHAT;
        // Live chat opens only for a non-guest user whose config has a live chat URL; the tracking
        // call below sits outside this callback, so it runs whatever the guest check returns.
        mPresenter.navigation().checkGuestUser(isGuestUser -> {
            if (!isGuestUser) {
                if(null != mConfig && null != mConfig.live_chat) {
                    verifyUserInformation(mConfig.live_chat);
                }
            }
        });
        if (null != mConfig){
            trackingFunction(mConfig.live_chat, action);
        }
    }

    @OnClick(R.id.btn_write)
    public void writeToUsClick(){
        Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS action =
                Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS.EMAIL;
        mPresenter.navigation().checkGuestUser(isGuestUser -> {
            if(!isGuestUser) {
                if (null != mConfig && null != mConfig.email) {
                    // The email screen opens only after the user confirms the redirect dialog.
                    showAlertDialog(() -> goToEmail(mConfig.email));
                }
            }
        });
        if (null != mConfig){
            trackingFunction(mConfig.email, action);
        }
    }

    @OnClick(R.id.support_button_view_status)
    public void viewStatusClick() {
        mPresenter.navigation().checkGuestUser(isGuestUser -> {
            if(!isGuestUser) {
                mPresenter.navigation().startViewStatus();
            }
        });
    }

    @OnClick(R.id.book_appointment)
    public void bookAppointment() {
        // The market country is lower-cased before the booking check, and the route is then picked
        // case-insensitively, so "AUS" and "aus" both reach the same branch.
        String country = mPresenter.getConciergeCache().getMarketCountry();
        if (!TextUtils.isEmpty(country)) {
            country = country.toLowerCase();
        }
        if (AusBookingUtil.shouldSupportApptBooking(country)) {
            CommonUtils.MARKET_TYPE marketType = mPresenter.getConciergeCache().getMarKetType();
            mPresenter.getTracker().trackAppointmentBooking(LocationUtil.getEnglishDisplayCountryFromISO3Code(country));
            if (country.equalsIgnoreCase("aus")) {
                mPresenter.navigation().startAppointment(marketType);
            } else if (country.equalsIgnoreCase("sgp")) {
                mPresenter.navigation().startSGAppointment();
            }
        }
    }

    @OnClick(R.id.hw_diagnostic)
    public void hardwardDiagnostic() {
        Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS action =
                Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS.DIAGNOSISHW;
        mPresenter.navigation().startHardwareDiagnostic();
        // There is no URL for this action, so the external-content event is sent with a null URL.
        trackingFunction(null, action);
    }

    @OnClick(R.id.support_track_repair)
    public void trackRepair() {
        Intent intent = new Intent(getActivity(), RepairServiceActivity.class);
        startActivity(intent);
        Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS action =
                Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS.REPAIR_STATUS;
        trackingFunction(null, action);
    }

    @OnClick(R.id.support_diagnosis)
    public void remoteClick() {
        Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS action =
                Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS.REMOTE_SUPPORT;
        trackingFunction(null, action);
        Intent intent = new Intent(getActivity(), RemoteDiagnosisActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.support_diagnosis_text)
    public void remoteIconClick() {
        Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS action =
                Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS.REMOTE_SUPPORT;
        trackingFunction(null, action);
        Intent intent = new Intent(getActivity(), RemoteDiagnosisActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.nav_footer_my_support_url)
    public void samsungWebsiteClick() {
        // Returning early when the website is missing also keeps getIntentFromTag from returning
        // null, so startActivity always gets an intent here.
        if (null == mConfig || TextUtils.isEmpty(mConfig.website)) {
            return;
        }
        Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS action =
                Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS.WEBSITE;
        Intent supportIntent = getIntentFromTag(mConfig.website);
        startActivity(supportIntent);
        trackingFunction(mConfig.website, action);
    }


    @OnClick(R.id.link_locate_us)
    public void locateUsRepairClick() {
        goToServiceCentres();
        mPresenter.getTracker().trackSettingsStoresCardViewed();
    }


    @OnClick(R.id.support_layout_report_system)
    public void reportIssue() {
        mPresenter.navigation().checkGuestUser(isGuestUser -> {
            if (!isGuestUser) {
                mPresenter.navigation().startBugReport();
            }
        });
    }

    /**
     * Sends two events for one action: a contact-support event, and an external-content event with
     * the action's value, URL medium, the given URL (which may be null) and the contact-support
     * referrer; the three trailing fields are empty strings.
     */
    private void trackingFunction(String contactSupportUrl,Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS action) {

        mPresenter.getTracker().trackContactSupportViewed(action);
        mPresenter.getTracker().trackExternalContentViewed(action.value,
                Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_MEDIUM_TYPE.URL,  contactSupportUrl,
                Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_REFERRER.CONTACT_SUPPORT, "", "", "");
    }

    @Override
    public void setPresenter(SupportsContract.Presenter supportsPresenter) {
        mPresenter = supportsPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned view
        // itself.
        View root = inflater.inflate(R.layout.fragment_supports, container, false);
        // Binding must come before the typeface calls and before onViewCreated, because both use
        // the bound fields and ids under this root.
        ButterKnife.bind(this, root);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf",
                R.id.support_view_tv, R.id.device_name, R.id.warrinity_title,
                R.id.textView3, R.id.log_header_time, R.id.textView5,
                R.id.device_name, R.id.app_book_title, R.id.textView10,
                R.id.repair_track, R.id.text_view_supports_livechat,
                R.id.text_view_supports_view_status, R.id.text_view_supports_write_us);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf",
                R.id.warranty_text, R.id.repair_track_text, R.id.app_book_text);
        return root;
    }

    private String getCountry(){
        User user = mPresenter.getCache().getChinchillaUser();
        // Returns the user's country as given by CommonUtils, or null when it has none.
        return CommonUtils.getUserCountry(user) != null ? CommonUtils.getUserCountry(user) : null;
    }
    @Override
    public void hideUIBasedOnCountry() {
        String country = getCountry();

        // The bug report and status rows start hidden; they reappear only when
        // updateBugReportVisibility finds the current device in the supported list.
        reportSystemLayout.setVisibility(View.GONE);
        reportLine.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);
        statusLine.setVisibility(View.GONE);
        // The website row is changed only for users who are not logged in; otherwise it keeps its
        // current visibility.
        if (!S3OUtil.isLoggedIn()) {
            // Java's split drops trailing empty strings, so this literal gives a two-element list
            // and the country must match one of those codes exactly, including case.
            supportedSamsungWebsiteSportCountry = "MMR,KHM,".split(",");
            if (!TextUtils.isEmpty(country) && Arrays.asList(supportedSamsungWebsiteSportCountry).contains(country)) {
                supportWebsite.setVisibility(View.GONE);
            } else {
                supportWebsite.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only FULL shows the locate-us row and only the default case hides it; GL and
     * MY_SAMSUNG_EXTENDED hide the same five views, while MY_SAMSUNG hides only the back button.
     * Views a case does not touch keep the layout's visibility.
     */
    private void interfaceSelection(CommonUtils.MARKET_TYPE marketType) {
        switch (marketType) {
            case FULL:
                locateUsLayout.setVisibility(View.VISIBLE);
                break;
            case GL:
                livechatLayout.setVisibility(View.GONE);
                writeToUsLayout.setVisibility(View.GONE);
                backBtn.setVisibility(View.GONE);
                callUsLineView.setVisibility(View.GONE);
                liveChatLineView.setVisibility(View.GONE);
                break;
            case MY_SAMSUNG:
                backBtn.setVisibility(View.GONE);
                break;
            case MY_SAMSUNG_EXTENDED:
                livechatLayout.setVisibility(View.GONE);
                writeToUsLayout.setVisibility(View.GONE);
                backBtn.setVisibility(View.GONE);
                callUsLineView.setVisibility(View.GONE);
                liveChatLineView.setVisibility(View.GONE);
                break;
            default:
                locateUsLayout.setVisibility(View.GONE);

        }

    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The market layout is applied before subscribing, so the presenter's later callbacks act
        // on views whose base visibility is already set.
        interfaceSelection(mPresenter.getCache().getRealMarketType());
        mPresenter.subscribe();

        String country = mPresenter.getConciergeCache().getMarketCountry();
        if (!TextUtils.isEmpty(country)) {
            country = country.toLowerCase();
        }
        if (AusBookingUtil.shouldSupportApptBooking(country)) {
            mAppointmentLayout.setVisibility(View.VISIBLE);
        }

        // Hardware diagnostics are hidden on API level 18 and below and shown from 19 up; both
        // branches set the visibility explicitly.
        if (Build.VERSION.SDK_INT <= 18) {
            mHardwarDiagnosticLayout.setVisibility(View.GONE);
        } else {
            mHardwarDiagnosticLayout.setVisibility(View.VISIBLE);
        }

        if (shouldHideRemoteDiagnosis(getCountry())) {
            mRemoteLayout.setVisibility(View.GONE);
        }
    }

    public static boolean shouldHideRemoteDiagnosis(String country) {
        // Always returns false for every country, so the remote diagnosis row is never hidden by
        // the check in onViewCreated.
        return false;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with subscribe in onViewCreated so the presenter stops calling into views that no
        // longer exist.
        mPresenter.unsubscribe();
    }

    @Override
    public void showAlert(AlertMessage alertMessage) {
        boolean shouldDisplay;
        // An alert shows only when its segment text contains "support" and its display flag is
        // set; in every other case the alert view is hidden, and the message is set only when it
        // will be shown.
        shouldDisplay = (alertMessage.getSegment().contains("support") && alertMessage.isDisplay());
        if (shouldDisplay) {
            mAlert.setAlertMessage(alertMessage);
        }
        mAlert.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows all four bug report and status views whatever the argument is.
     */
    private void showBugReportLayout(boolean isShow) {
          reportSystemLayout.setVisibility(View.VISIBLE);
          reportLine.setVisibility(View.VISIBLE);
          statusLayout.setVisibility(View.VISIBLE);
          statusLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateBugReportVisibility(final List<VocSupportedDevice> supportedDevice) {
        boolean bugReportCountry = false;
        String currentDeviceModel = null, currentDeviceVersion = null;
        // Reads mConfig without a null check, so getConfig must have run before this callback.
        if (mConfig.bug_report_country) {
            currentDeviceModel = DeviceUtil.getModel();
            currentDeviceVersion = DeviceUtil.getAndroidVersion();
            for (int i = 0; i < supportedDevice.size(); i++) {
                VocSupportedDevice supportDevice = supportedDevice.get(i);
                // A device matches when its model equals model_no ignoring case and its Android
                // version string contains any supported_os entry as a substring; for example,
                // version "8.1.0" matches an entry "8.1", and so does an entry "8". The first
                // match shows the layouts and returns; with no match they stay hidden.
                if (currentDeviceModel != null && !TextUtils.isEmpty(currentDeviceModel)) {
                    if (currentDeviceModel.equalsIgnoreCase(supportDevice.model_no)) {
                        List<String> supportedOs = supportDevice.supported_os;
                        for (int j = 0; j < supportedOs.size(); j++) {
                            if (currentDeviceVersion.contains(supportedOs.get(j))) {
                                bugReportCountry = true;
                                showBugReportLayout(bugReportCountry);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a dialog holding one row per presenter phone entry, read from the "name" and
     * "phone_number" keys; the dialog closes when touched outside.
     */
    private void initializePhoneListDiaLog(Context ctx) {
        final Dialog phoneNUmberDialog = new Dialog(ctx);
        View view = View.inflate(ctx, R.layout.phone_list_dialog, null);
        phoneNUmberDialog.setContentView(view);
        phoneNUmberDialog.setCanceledOnTouchOutside(true);
        LinearLayout phoneView = (LinearLayout)view.findViewById(R.id.phone_views);
        for (Map<String,String> data:mPresenter.getPhoneList()) {
            String name = data.get("name");
            String number = data.get("phone_number");
            phoneView.addView(getView(name, number));
        }
        phoneNUmberDialog.show();
    }

    /**
     * Inflates one phone row; tapping it passes the number to the presenter's dial rather than
     * starting the call directly.
     */
    private View getView(String name, String number) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_phone_number,
                null);
        TypefaceUtil.setTypeface(view, "fonts/Roboto-Bold.ttf", R.id.list_title);
        TextView title = (TextView) view.findViewById(R.id.list_title);
        TextView contextOption = (TextView) view.findViewById(R.id.list_context);
        View contextLayout = view.findViewById(R.id.list_item);

        title.setText(name);
        contextOption.setText(number);
        contextLayout.setOnClickListener(v -> mPresenter.dial(number));

        return view;
    }

    @Override
    public void dial(String number) {
        // The number is appended to a tel: URI, so "12345" becomes "tel:12345", which is opened
        // with ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + number));
        startActivity(intent);
    }

    @Override
    public void getConfig(Config config) {
        this.mConfig = config;
    }

    /**
     * Returns null for a null URL; otherwise a view intent for the parsed URI.
     */
    public Intent getIntentFromTag(String url) {

        if (null == url) {
            return null;
        } else {
            Intent supportIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            return supportIntent;
        }
    }

    private void goToServiceCentres() {
        mPresenter.navigation().startStore();
    }

    private void showAlertDialog(Runnable action) {
        // Guard needed because getContext is null once the fragment is detached, and resolving the
        // string would then fail.
        if (!isAdded()) {
            return;
        }
        showAlertDialog(getContext().getString(R.string.redirect_msg), action);
    }

    private void showAlertDialog(String message, Runnable action) {
        // The dialog needs an attached activity; when detached nothing is shown and the action
        // never runs.
        if (isAdded()) {
            ActionConfirmationDialog dialog = new ActionConfirmationDialog.Builder(getActivity())
                    .setMessage(message)
                    .isHtmlMessage(true)
                    .setPositiveButton(R.string.ok, (d, w) -> {
                        // The dialog is dismissed before the action runs, so it is closed before
                        // the next screen starts; cancel only dismisses.
                        d.dismiss();
                        action.run();
                    })
                    .setNegativeButton(R.string.cancel, d -> {
                        d.dismiss();
                    }).build();
            dialog.show();
        }
    }

    public void goToEmail(String emailUrl) {
        // An empty or null email URL starts no activity.
        if (!TextUtils.isEmpty(emailUrl)) {
            Intent intent = EmailSupportActivity.newLiveChatIntent(getActivity(), emailUrl);
            startActivity(intent);
        }
    }

    private void verifyUserInformation(final String livechatUrl) {
        // When the stored "live_chat_failure" flag is true, chat opens at once with no
        // confirmation; otherwise chat starts only after the user accepts the presenter's message,
        // and only while the fragment is attached.
        if(PreferencesUtil.getInstance().getBoolean("live_chat_failure")) {
            mPresenter.navigation().startLiveChat(livechatUrl);
        } else if (isAdded()) {
            showAlertDialog(mPresenter.getLiveChatSupportMsg(getActivity()),
                    () -> mPresenter.navigation().startLiveChat(livechatUrl));
        }
    }
}
