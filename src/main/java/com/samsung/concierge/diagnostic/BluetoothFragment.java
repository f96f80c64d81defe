/*
 * Shows the result of a Bluetooth scan check. After inflating its layout, the view injects a
 * presenter from the host BluetoothActivity's component, records the last-run time and starts the
 * tests. The presenter then calls showOkStatus or showFailStatus with the devices found. The pass
 * path fills in the device count and a green notice, while the fail path swaps the main icon,
 * hides the ready text, and reveals help messages and a support link. BluetoothActivity also
 * reaches into bluetoothPresenter directly to stop the tests on back press.
 */
package com.samsung.concierge.diagnostic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;
import com.samsung.concierge.diagnostic.presentation.presenter.BluetoothPresenter;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.util.UiHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class BluetoothFragment extends Fragment implements BluetoothContract.View {
    public static final String LOG_TAG = BluetoothFragment.class.getSimpleName();
    /**
     * Inflated layout used by every view lookup; onCreateView sets it first.
     */
    View root;

    /**
     * Package-private so that both the member injector and BluetoothActivity can reach it.
     */
    @Inject
    BluetoothPresenter bluetoothPresenter;

    public BluetoothFragment() {

    }

    public static BluetoothFragment newInstance() {
        return new BluetoothFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes before everything else, and the injection after it must run before
        // startTests. Its cast requires a BluetoothActivity host.
        root = inflater.inflate(R.layout.bluetooth_fragment, container, false);
        ((BluetoothActivity) getActivity()).getSensorComponent().inject(this);

        initTypeface();
        showLastRun();
        bluetoothPresenter.startTests(this);

        return root;
    }

    @Override
    public void setPresenter(AccelerometerContract.Presenter presenter) {
        /* Can be ommited */
    }

    @Override
    public void showOkStatus(BluetoothData result) {
        Log.d(LOG_TAG, "Showing ok status");

        TextView numDevices = (TextView) root.findViewById(R.id.num_devices);
        // The device count is the list size shown as text, so three devices give "3". This path
        // calls size() directly, so it expects a non-null list.
        numDevices.setText(String.valueOf(result.getDeviceList().size()));

        TextView statusValue = (TextView) root.findViewById(R.id.deviceinfo_status);
        statusValue.setText(R.string.status_pass_upper);

        /* Show the Pass Results */
        TextView statusText = (TextView) root.findViewById(R.id.bluetooth_status_notice_text);
        statusText.setBackgroundResource(R.drawable.background_round_status_green);
        ImageView statusImage = (ImageView) root.findViewById(R.id.bluetooth_status_image);
        statusImage.setImageResource(R.drawable.test_icon_01_pass);
    }

    @Override
    public void showFailStatus(BluetoothData result) {
        Log.d(LOG_TAG, "Showing fail status");

        TextView numDevices = (TextView) root.findViewById(R.id.num_devices);
        // On failure the count is written only for a non-empty list; for a null or empty list the
        // layout's existing text stays.
        if (result.getDeviceList() != null && result.getDeviceList().size() != 0) {
            numDevices.setText(String.valueOf(result.getDeviceList().size()));
        }

        /* Show the main bluetooth icon */
        ImageView statusImage = (ImageView) root.findViewById(R.id.main_image);
        // The main image switches to the Bluetooth icon, and the ready text becomes INVISIBLE,
        // which keeps its space so the layout does not shift.
        statusImage.setImageResource(R.drawable.dh_b_icon_blue);
        TextView readyScan = (TextView) root.findViewById(R.id.ready_scan);
        readyScan.setVisibility(View.INVISIBLE);

        // The help messages and the smart-tag line appear only on failure.
        TextView message01 = (TextView) root.findViewById(R.id.message_01);
        message01.setVisibility(View.VISIBLE);
        TextView message02 = (TextView) root.findViewById(R.id.message_02);
        message02.setVisibility(View.VISIBLE);
        View message03 = root.findViewById(R.id.message_03);
        message03.setVisibility(View.VISIBLE);
        TextView smartTag = (TextView) root.findViewById(R.id.smarttag_status);
        smartTag.setVisibility(View.VISIBLE);

        ImageView getSupportImg = (ImageView) root.findViewById(R.id.get_support_img);
        getSupportImg.setVisibility(View.VISIBLE);

        TextView samsungLink = (TextView) root.findViewById(R.id.samsung_link);
        samsungLink.setVisibility(View.VISIBLE);

        /* Show the Fail Results */
        TextView statusText = (TextView) root.findViewById(R.id.bluetooth_status_notice_text);
        statusText.setBackgroundResource(R.drawable.background_round_status_red);
        ImageView statusNoticeImage = (ImageView) root.findViewById(R.id.bluetooth_status_image);
        statusNoticeImage.setImageResource(R.drawable.test_icon_01_fail);
        TextView statusValue = (TextView) root.findViewById(R.id.deviceinfo_status);
        statusValue.setText(R.string.fail_condition);

        // The link is wired after it was made visible above; the callback finishes the host
        // activity.
        UiHelper.showDeviceSupport(samsungLink, () -> getActivity().finish());
    }

    /**
     * Each call pairs a font path with one view id in root; views not listed keep the layout's
     * font.
     */
    public void initTypeface() {
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.ready_scan);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.num_devices);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.message_01);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.message_02);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.smarttag_status);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.samsung_link);

        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.bluetooth_status_notice_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.deviceinfo_status);

        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.last_run_text);
    }

    public void showLastRun() {
        // Works like the battery screen's last-run line but under its own key: the stored time is
        // shown if present and then replaced with the current time.
        SharedPreferences sharedPref = this.getActivity().getPreferences(Context.MODE_PRIVATE);
        String lastRun = sharedPref.getString(getString(R.string.pref_key_bluetooth_last_run), null);

        if (sharedPref.contains(getString(R.string.pref_key_bluetooth_last_run)) == true) {
            TextView tvLastRun = (TextView) root.findViewById(R.id.last_run_text);
            tvLastRun.append(lastRun);
            tvLastRun.setVisibility(View.VISIBLE);
        }

        SharedPreferences.Editor editor = sharedPref.edit();
        // Formatted with Locale.US so the stored string does not depend on the device language;
        // apply writes asynchronously.
        SimpleDateFormat mdEy = new SimpleDateFormat(getString(R.string.default_date_format), Locale.US);
        editor.putString(getString(R.string.pref_key_bluetooth_last_run), mdEy.format(Calendar.getInstance().getTime()));
        editor.apply();
    }
}
