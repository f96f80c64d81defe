/*
 * Hosts the edit form for one device passed in through the launching intent. onCreate reads the
 * device, reuses or adds the form fragment, and only then builds the injection component, so the
 * presenter module receives the same fragment instance that is on screen. After that the activity
 * acts as the fragment's listener: it shows a non-cancelable info dialog for the model or serial
 * field, or a category-specific tooltip.
 */
package com.samsung.concierge.devices.editdevice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.devices.tooltip.TooltipInfoFragment;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.UiUtils;

import javax.inject.Inject;

/**
 * Screen for editing a device.
 */

public class EditDeviceActivity extends MainActivity implements EditDeviceFragment.OnEditDeviceFormFragmentListener {

    @Inject
    EditDevicePresenter mEditDevicePresenter;

    /**
     * Read once from the intent in onCreate and handed to both the new fragment and the presenter
     * module.
     */
    private Device mDevice;

    public static void start(Context context, Device device) {
        context.startActivity(newIntent(context, device));
    }

    /**
     * The extra key must match the one read in onCreate. The device is read back with
     * getSerializableExtra, so it travels as a Serializable.
     */
    public static Intent newIntent(Context context, Device device) {
        Intent intent = new Intent(context, EditDeviceActivity.class);
        intent.putExtra("EXTRA_EDIT_DEVICE", device);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_device);
        mDevice = (Device) getIntent().getSerializableExtra("EXTRA_EDIT_DEVICE");

        // When the activity is recreated, the fragment manager restores the fragment. Reusing it
        // here avoids stacking a second form; a new instance is built only on first creation.
        EditDeviceFragment editDeviceFragment = (EditDeviceFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (editDeviceFragment == null) {
            editDeviceFragment = EditDeviceFragment.newInstance(mDevice);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    editDeviceFragment, R.id.content_frame);
        }

        // Create the presenter
        DaggerEditDeviceComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .editDevicePresenterModule(new EditDevicePresenterModule(editDeviceFragment, mDevice))
                .build()
                .inject(this);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.EDIT_DEVICE.value;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.device_edit_title);
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.tab_devices;
    }

    /**
     * Picks the dialog text from the tapped view and the device type. It starts from the TV model
     * text and keeps it for any unknown id. With model_number_info, a type of "Tablet" or "PHONE"
     * (case ignored) gets the phone text and any other type the generic one. With
     * serial_number_info it gets the IMEI tip.
     */
    @Override
    public void onShowPopupInfo(int titleModal, String type) {
        String info = getString(R.string.model_number_popup_tv);
        if (titleModal == R.id.model_number_info) {
            if (type.equalsIgnoreCase("phone") || type.equalsIgnoreCase("tablet")) {
                info = getString(R.string.model_number_popup_phone);
            } else {
                info = getString(R.string.model_number_popup);
            }
        } else if (titleModal == R.id.serial_number_info) {
            info = getString(R.string.imei_tip);
        }

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
                .create();

        // Together with the next line, leaves the OK button as the only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        View view = getLayoutInflater().inflate(R.layout.dialog_model_number, null);
        TextView modelNumberInfo = (TextView) view.findViewById(R.id.modelNumberInfo);
        // Makes links inside the HTML text tappable; without it they would render but not respond.
        modelNumberInfo.setMovementMethod(LinkMovementMethod.getInstance());
        UiUtils.setHtml(modelNumberInfo, info);

        // Only the serial-number dialog wires the support link. Tapping it asks the injected
        // presenter's navigation to start an email to the support address, so this needs the
        // injection done in onCreate.
        if (titleModal == R.id.serial_number_info) {
            TextView imeiLink = (TextView) view.findViewById(R.id.linkImeiInfo);
            imeiLink.setMovementMethod(LinkMovementMethod.getInstance());
            imeiLink.setOnClickListener(view1 -> mEditDevicePresenter.navigation().startEmail(new String[]{getString(R.string.imei_support_email_address)}));
            UiUtils.setHtml(imeiLink, getString(R.string.imei_support));
        }

        dialog.setView(view);

        dialog.show();
    }

    /**
     * Matches exact, case-sensitive category strings, unlike the case-insensitive check in
     * onShowPopupInfo. Any other type, such as "Phone", shows no tooltip.
     */
    @Override
    public void onShowModelNumberTooltip(String type) {

        switch (type) {
            case "Tv":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_tv_model_number, R.drawable.ic_tooltip_tv);
                break;

            case "Refrigerator":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_refrigerator_model_number, R.drawable.ic_tooltip_ref);
                break;

            case "Washer":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_washer_model_number, R.drawable.ic_tooltip_washer);
                break;

            case "Aircon":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_aircon_model_number, R.drawable.ic_tooltip_aircon);
                break;

            default:
                break;
        }

    }

    /**
     * Uses the same four categories and icons as the model-number tooltip but shows the
     * serial-number texts; unmatched types do nothing.
     */
    @Override
    public void onShowSerialNumberTooltip(String type) {

        switch (type) {
            case "Tv":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_tv_serial_number, R.drawable.ic_tooltip_tv);
                break;

            case "Refrigerator":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_refrigerator_serial_number, R.drawable.ic_tooltip_ref);
                break;

            case "Washer":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_washer_serial_number, R.drawable.ic_tooltip_washer);
                break;

            case "Aircon":
                TooltipInfoFragment.show(getSupportFragmentManager(), R.string.tooltip_aircon_serial_number, R.drawable.ic_tooltip_aircon);
                break;

            default:
                break;

        }

    }


}
