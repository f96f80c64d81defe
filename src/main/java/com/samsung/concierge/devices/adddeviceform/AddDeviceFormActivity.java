/*
 * Hosts the add-device form screen. It places the form fragment in the container and builds the
 * Dagger component that wires the presenter to that fragment. It then answers the fragment's
 * listener callbacks. A successful submit shows a confirmation dialog whose OK button returns the
 * new id to the caller as an activity result, and a failed submit shows a short toast. The other
 * callbacks open information popups built from HTML string resources, or tooltip fragments chosen
 * by product category.
 */
package com.samsung.concierge.devices.adddeviceform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.devices.tooltip.TooltipInfoFragment;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.dialogs.ConfirmedDialog;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;

import javax.inject.Inject;

public class AddDeviceFormActivity extends MainActivity
        implements AddDeviceFormFragment.OnAddDeviceFormFragmentListener {

    private static final String TAG = AddDeviceFormActivity.class.getSimpleName();

    /**
     * Id from the last successful submit, kept so the confirmation dialog's OK handler can put it
     * into the result intent.
     */
    String mId;

    @Inject
    AddDeviceFormPresenter mAddDeviceFormPresenter;

    @Inject
    Navigation mNavigation;

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AddDeviceFormActivity.class);
        // NEW_TASK lets callers start this screen from a non-activity context, and CLEAR_TOP
        // removes activities stacked above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_form);

        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only when none exists, which keeps duplicates out of the container.
        AddDeviceFormFragment addDeviceFragment
                = (AddDeviceFormFragment) getSupportFragmentManager().findFragmentById(R.id.vg_fragment_container);
        if (addDeviceFragment == null) {
            addDeviceFragment = AddDeviceFormFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), addDeviceFragment, R.id.vg_fragment_container);
        }

        // Injection runs only after the fragment is settled, because the presenter module takes
        // that fragment as its view. mAddDeviceFormPresenter and mNavigation stay null until this
        // call returns.
        DaggerAddDeviceFormComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .addDeviceFormPresenterModule(new AddDeviceFormPresenterModule(addDeviceFragment))
                .build()
                .inject(this);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.title_add_device);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.ADD_DEVICE.value;
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.tab_devices;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFinishSubmit(String id) {
        mId = id;
        ConfirmAddDeviceDialogCallback dialogCallback = new ConfirmAddDeviceDialogCallback();
        // One callback object handles both the OK click and the dismissal, and only the click sets
        // the result and finishes.
        ConfirmedDialog dialog = new ConfirmedDialog.Builder(this)
                .setTitle(R.string.device_submit_success)
                .setMessage(R.string.dialog_submit_device_success_message)
                .setPositiveButton(R.string.ok, dialogCallback)
                .setOnDismissListener(dialogCallback)
                .buildWithDismiss();
        dialog.setCanceledOnTouchOutside(false);
        // Back and outside touches cannot close the dialog, so the screen ends with a result only
        // through OK.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onFailSubmit() {
        CommonUtils.toastShort(this, getString(R.string.dashboard_device_error));
    }

    /**
     * Picks the HTML body by popup type and then by category. Category is compared with
     * equalsIgnoreCase, so it must be non-null for the two known popup types. Any other modalType
     * keeps the add_phone_guide text.
     */
    @Override
    public void onShowPopupInfo(int modalType, String category) {
        StringBuilder msg = new StringBuilder(getString(R.string.add_phone_guide));
        StringBuilder msg2 = new StringBuilder("");
        // For the serial-number popup, "Phone" or "TABLET" get the general serial message and
        // "wearables" gets the wearable one. Every other category, for example "Tv", falls through
        // to the 360-logo message.
        if (modalType == R.id.serial_number_popup) {
            if (category.equalsIgnoreCase("phone")
                    || category.equalsIgnoreCase("tablet"))
                msg = new StringBuilder(getString(R.string.find_out_more_for_add_device_message));
            else {
                if (category.equalsIgnoreCase("wearables"))
                    msg = new StringBuilder(getString(R.string.find_out_more_for_wearable_add_device_message));
                else
                    msg = new StringBuilder(getString(R.string.find_out_more_for_add_device_message_360_logo));
            }
        } else if (modalType == R.id.scheme_email_default) {
            // The email popup also fills msg2, which appears in the second text view and becomes a
            // clickable email entry below.
            msg = new StringBuilder(getString(R.string.what_is_concierge));
            if (category.equalsIgnoreCase("wearables"))
                msg = new StringBuilder(getString(R.string.find_out_more_for_wearable_add_device_at_concierge_center));
            msg2 = new StringBuilder(getString(R.string.modal_email_type));
        }


        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setPositiveButton(R.string.dialog_btn_ok, (dialog1, which) -> {
                    dialog1.dismiss();
                })
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        // The null parent means the layout root's layout params are dropped; setView attaches the
        // view to the dialog afterwards.
        View linearLayout = getLayoutInflater().inflate(R.layout.layout_dialog_for_spen, null);

        TextView textView = linearLayout.findViewById(R.id.dialog_text_view);
        TextView buttonTextView = linearLayout.findViewById(R.id.dialog_text_view2);
        if (modalType == R.id.scheme_email_default) {
            // Only the email popup wires a click on the second view, which asks the presenter's
            // navigation to compose mail to the help address from resources.
            buttonTextView.setOnClickListener(view -> {
                mAddDeviceFormPresenter.navigation().startEmail(
                        new String[] {
                                getString(R.string.mdm_enrollment_help_email)});
            });
        }

        // LinkMovementMethod makes links in the HTML text respond to taps; without it, anchors
        // render but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(msg.toString()));
        buttonTextView.setText(Html.fromHtml(msg2.toString()));


        alertDialog.setView(linearLayout);
        alertDialog.show();
    }
    @Override
    public void onShowModelNumberTooltip(String category) {
        // Matching is exact and case-sensitive. A category outside these four shows no tooltip,
        // and a null category throws from the string switch.
        switch (category) {
            case "Aircon":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_ac_title, R.drawable.demo_v3_aircon);
                break;
            case "Tv":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_tv_title, R.drawable.demo_v3_tv);
                break;
            case "Refrigerator":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_fridge_title, R.drawable.demo_v3_fridge);
                break;
            case "Washer":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_washer_title, R.drawable.demo_v3_washer);
                break;
        }
    }

    @Override
    public void onShowSerialNumberTooltip(String category) {
        // Uses the same four categories as the model-number tooltip but with serial-number titles,
        // and unknown categories are ignored.
        switch (category) {
            case "Aircon":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_ac_s_n_title, R.drawable.demo_v3_aircon);
                break;
            case "Tv":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_tv_s_n_title, R.drawable.demo_v3_tv);
                break;
            case "Refrigerator":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_fridge_s_n_title, R.drawable.demo_v3_fridge);
                break;
            case "Washer":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_washer_s_n_title, R.drawable.demo_v3_washer);
                break;
        }
    }


    /**
     * Receives the cancel, click and dismiss events of the submit confirmation dialog, and reads
     * the outer mId when OK is pressed.
     */
    private class ConfirmAddDeviceDialogCallback implements DialogInterface.OnCancelListener,
            DialogInterface.OnClickListener,
            DialogInterface.OnDismissListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            Intent intent = new Intent();
            // The caller reads the added id under key_added_product_serial together with
            // RESULT_OK.
            intent.putExtra("key_added_product_serial", mId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        @Override
        public void onDismiss(DialogInterface dialog) {
            dialog.dismiss();
        }
    }
}
