/*
 * Shows the result of a USB port test and a headphone jack test and reruns them when the hardware
 * state changes. onCreateView injects both presenters from the host activity, records the run date
 * and starts both tests with this fragment as their view. The presenters report back through
 * showOkStatus or showFailStatus, naming themselves by simple class name. A broadcast receiver for
 * headset, power and USB state events restarts the matching test, and onDestroy removes the
 * receiver and stops both presenters.
 */
package com.samsung.concierge.diagnostic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.samsung.concierge.diagnostic.presentation.presenter.HeadphonePresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.UsbPresenter;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.util.UiHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class PortsFragment extends Fragment implements PortsContract.View {

    /**
     * Tag used for the status log lines.
     */
    public static final String LOG_TAG = PortsFragment.class.getSimpleName();

    // Hidden UsbManager.ACTION_USB_STATE
    private static final String ACTION_USB_STATE = "android.hardware.usb.action.USB_STATE";

    /**
     * Set by PortsFragment_MembersInjector during onCreateView; it is null until then, which is
     * why onDestroy checks it.
     */
    @Inject
    UsbPresenter usbPresenter;

    @Inject
    HeadphonePresenter headphonePresenter;

    /**
     * Inflated layout that every lookup in this fragment goes through, so none of the view methods
     * may run before onCreateView.
     */
    View root;

    public static PortsFragment newInstance() {
        return new PortsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes first because initTypeface and showLastRun look views up through root.
        // The injection that follows must come before the startTests calls, and its cast fails
        // unless the host is PortsActivity.
        root = inflater.inflate(R.layout.fragment_ports, container, false);

        ((PortsActivity) getActivity()).getSensorComponent().inject(this);

        initTypeface();

        // Runs before the tests start, so the label shows the previous run's date and not the one
        // being stored now.
        showLastRun();
        usbPresenter.startTests(this);
        headphonePresenter.startTests(this);

        // Headset events restart the headphone test; the power and USB events restart the USB
        // test. The mapping is in portStateReceiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(ACTION_USB_STATE);
        // Registered on the activity rather than the fragment, so it must be unregistered in
        // onDestroy or the receiver outlives this view.
        getActivity().registerReceiver(portStateReceiver, filter);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView getSupport = (TextView) root.findViewById(R.id.get_device_support);
        // The callback finishes the host activity, which closes this screen when the support link
        // is used.
        UiHelper.showDeviceSupport(getSupport, () -> getActivity().finish());
    }

    /**
     * Left empty because the presenters arrive by injection and not through this method.
     */
    @Override
    public void setPresenter(AccelerometerContract.Presenter presenter) {
    }

    @Override
    public void showOkStatus(String presenterName) {
        Log.d(LOG_TAG, "Showing ok status for " + presenterName);
        // Only the exact simple class names of UsbPresenter and HeadphonePresenter are recognised;
        // any other name is logged and changes nothing.
        if (presenterName.equals(UsbPresenter.class.getSimpleName())) {
            ImageView status_img = (ImageView) root.findViewById(R.id.status_img_usb);
            status_img.setImageResource(R.drawable.detail_pass);
            status_img.setVisibility(View.VISIBLE);

            TextView status = (TextView) root.findViewById(R.id.status_text_usb);
            status.setText(R.string.diagnostic_status_ok);
            status.setTextColor(getResources().getColor(
                    android.R.color.holo_green_dark));
            status.setVisibility(View.VISIBLE);

            TextView connect = (TextView) root.findViewById(R.id.connect_text_usb);
            // INVISIBLE rather than GONE keeps the hint's space in the layout, so the row does not
            // shift between pass and fail.
            connect.setVisibility(View.INVISIBLE);
        } else if (presenterName.equals(HeadphonePresenter.class.getSimpleName())) {
            ImageView status_img = (ImageView) root.findViewById(R.id.status_img_headphone);
            status_img.setImageResource(R.drawable.detail_pass);
            status_img.setVisibility(View.VISIBLE);

            TextView status = (TextView) root.findViewById(R.id.status_text_headphone);
            status.setText(R.string.diagnostic_status_ok);
            status.setTextColor(getResources().getColor(
                    android.R.color.holo_green_dark));
            status.setVisibility(View.VISIBLE);

            TextView connect = (TextView) root.findViewById(R.id.connect_text_headphone);
            connect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showFailStatus(String presenterName) {
        Log.d(LOG_TAG, "Showing fail status for " + presenterName);
        // Mirrors showOkStatus with the alert icon and fail colour. It also shows the connect
        // hint, which a later pass hides again.
        if (presenterName.equals(UsbPresenter.class.getSimpleName())) {
            ImageView status_img = (ImageView) root.findViewById(R.id.status_img_usb);
            status_img.setImageResource(R.drawable.detail_alert);
            status_img.setVisibility(View.VISIBLE);

            TextView status = (TextView) root.findViewById(R.id.status_text_usb);
            status.setText(R.string.diagnostic_status_fail);
            status.setTextColor(getResources().getColor(
                    R.color.diagnostic_port_fail_color));
            status.setVisibility(View.VISIBLE);

            TextView connect = (TextView) root.findViewById(R.id.connect_text_usb);
            connect.setVisibility(View.VISIBLE);
        } else if (presenterName.equals(HeadphonePresenter.class.getSimpleName())) {
            ImageView status_img = (ImageView) root.findViewById(R.id.status_img_headphone);
            status_img.setImageResource(R.drawable.detail_alert);
            status_img.setVisibility(View.VISIBLE);

            TextView status = (TextView) root.findViewById(R.id.status_text_headphone);
            status.setText(R.string.diagnostic_status_fail);
            status.setTextColor(getResources().getColor(
                    R.color.diagnostic_port_fail_color));
            status.setVisibility(View.VISIBLE);

            TextView connect = (TextView) root.findViewById(R.id.connect_text_headphone);
            connect.setVisibility(View.VISIBLE);
        }
    }

    public void initTypeface() {
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.port_usb_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.status_text_usb);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.connect_text_usb);

        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.port_headphone_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.status_text_headphone);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.connect_text_headphone);

        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.restart_or_update);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.get_device_support);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.last_run_text);
    }

    /**
     * Shows the date of the previous run, if one was stored, and stores the current date as the last run.
     */
    public void showLastRun() {
        // getPreferences is scoped to the host activity, so this date is kept apart from the one
        // the sensors screen stores.
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        String lastRun = sharedPref.getString(getString(R.string.run_date_port_pref_key), null);

        // With no stored key, for example on the very first run, the label keeps its layout
        // visibility and nothing is appended.
        if (sharedPref.contains(getString(R.string.run_date_port_pref_key))) {
            final TextView lastRunView = (TextView) root.findViewById(R.id.last_run_text);
            lastRunView.append(lastRun);
            lastRunView.setVisibility(View.VISIBLE);
        }
        SharedPreferences.Editor editor = sharedPref.edit();
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format), Locale.US);
        // Overwrites the key with today's date in the R.string.date_format pattern, using a fixed
        // US locale. apply writes it in the background.
        editor.putString(getString(R.string.run_date_port_pref_key), sdf.format(Calendar.getInstance().getTime()));
        editor.apply();
    }

    /**
     * Kept in a field so the same instance can be passed to unregisterReceiver in onDestroy.
     */
    private BroadcastReceiver portStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_HEADSET_PLUG is a sticky broadcast, so registration delivers the current
            // state at once and the headphone test runs again right after the first start.
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                headphonePresenter.startTests(PortsFragment.this);
            } else if ((intent.getAction().equals(Intent.ACTION_POWER_CONNECTED))
                    || (intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED))
                    || (intent.getAction().equals(ACTION_USB_STATE))) {
                usbPresenter.startTests(PortsFragment.this);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, for instance when onCreateView never ran. Catching it lets the
            // presenters still be stopped.
            getActivity().unregisterReceiver(portStateReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // The null checks cover a fragment destroyed before injection took place.
        if (headphonePresenter != null) headphonePresenter.stopTests();
        if (usbPresenter != null) usbPresenter.stopTests();
    }
}
