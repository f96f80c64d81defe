/*
 * Shows a one-time summary of the accelerometer and gyroscope checks. onCreateView injects the
 * SensorsPresenter from the host SensorsActivity, records the run date and hands this view to the
 * presenter's showStatus. showStatus reads each sensor's static pass flag and marks any failing
 * rows. It reports the combined result back through setIsAllPass, and on any failure it switches
 * the result banner to its fail state and reveals the support options.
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
import com.samsung.concierge.diagnostic.presentation.presenter.AccelerometerPresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.GyroscopePresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.SensorsPresenter;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.util.UiHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class SensorsFragment extends Fragment implements SensorsContract.View {

    public static final String LOG_TAG = SensorsFragment.class.getSimpleName();

    @Inject
    SensorsPresenter sensorsPresenter;

    /**
     * Inflated layout; every view lookup in this fragment depends on it being set in onCreateView.
     */
    View root;

    /**
     * Starts true and is only ever cleared in showStatus, once per failing sensor.
     */
    boolean isAllPass = true;

    public static SensorsFragment newInstance() {
        return new SensorsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before injection and before initTypeface, showLastRun and the status call, all
        // of which read views from root. The cast requires SensorsActivity as the host.
        root = inflater.inflate(R.layout.fragment_sensors, container, false);

        ((SensorsActivity) getActivity()).getSensorComponent().inject(this);

        initTypeface();

        // Called before the status is shown, so the label shows the previous run's date before
        // today's is stored.
        showLastRun();
        sensorsPresenter.showStatus(this);
        return root;
    }

    /**
     * Empty because the presenter is injected and not set through the view.
     */
    @Override
    public void setPresenter(SensorsContract.Presenter presenter) {
    }

    @Override
    public void showStatus() {
        Log.d(LOG_TAG, "Showing status");
        // A passing sensor leaves its row as the layout defines it. Only failures change the icon,
        // text and colour.
        if (!AccelerometerPresenter.isPass()) {
            ImageView img = (ImageView) root.findViewById(R.id.status_img_accelerometer);
            img.setImageResource(R.drawable.detail_alert_sensor);

            TextView status = (TextView) root.findViewById(R.id.status_text_accelerometer);
            status.setText(R.string.diagnostic_status_replace);
            status.setTextColor(getResources().getColor(R.color.diagnostic_sensor_fail_color));

            isAllPass = false;
        }
        if (!GyroscopePresenter.isPass()) {
            ImageView img = (ImageView) root.findViewById(R.id.status_img_gyroscope);
            img.setImageResource(R.drawable.detail_alert_sensor);

            TextView status = (TextView) root.findViewById(R.id.status_text_gyroscope);
            status.setText(R.string.diagnostic_status_replace);
            status.setTextColor(getResources().getColor(R.color.diagnostic_sensor_fail_color));

            isAllPass = false;
        }
        // Example: accelerometer fails and gyroscope passes. Only the accelerometer row turns to
        // replace in the fail colour, isAllPass becomes false, and false is passed here.
        sensorsPresenter.setIsAllPass(isAllPass);

        // When both pass, the banner, the divider and the support options keep their layout state.
        if (!isAllPass) {
            TextView status = (TextView) root.findViewById(R.id.result_status_text);
            status.setBackgroundResource(R.color.diagnostic_sensor_fail_color);

            ((ImageView) root.findViewById(R.id.result_status_img))
                    .setImageResource(R.drawable.detail_alert_touchics);
            ((TextView) root.findViewById(R.id.result_desc_text)).setText(R.string.diagnostic_body_sensor_fail);

            View separator2 = root.findViewById(R.id.divider_2);
            separator2.setVisibility(View.VISIBLE);

            TextView restartOrUpdate = (TextView) root.findViewById(R.id.restart_or_update);
            restartOrUpdate.setVisibility(View.VISIBLE);
            ImageView getSupportImg = (ImageView) root.findViewById(R.id.get_device_support_img);
            getSupportImg.setVisibility(View.VISIBLE);
            TextView getSupport = (TextView) root.findViewById(R.id.get_device_support);
            getSupport.setVisibility(View.VISIBLE);
            // The support link's callback finishes the host activity, which closes this screen.
            UiHelper.showDeviceSupport(getSupport, () -> getActivity().finish());
        }
    }

    public void initTypeface() {
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.sensor_accelerometer_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.status_text_accelerometer);

        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.sensor_gyroscope_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.status_text_gyroscope);

        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.restart_or_update);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.get_device_support);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.result_status_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.result_desc_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.last_run_text);
    }

    /**
     * Shows the date of the previous run, if one was stored, and stores the current date as the last run.
     */
    public void showLastRun() {
        // Preferences scoped to the host activity, so this date is stored apart from the port
        // screen's, even under the same key name.
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        String lastRun = sharedPref.getString(getString(R.string.run_date_touchics_pref_key), null);

        // With no stored key, as on a first run, the last-run label is left untouched.
        if (sharedPref.contains(getString(R.string.run_date_touchics_pref_key))) {
            final TextView lastRunView = (TextView) root.findViewById(R.id.last_run_text);
            lastRunView.append(lastRun);
            lastRunView.setVisibility(View.VISIBLE);
        }
        SharedPreferences.Editor editor = sharedPref.edit();
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format), Locale.US);
        // Saves today's date in the R.string.date_format pattern with a fixed US locale; apply
        // writes it in the background.
        editor.putString(getString(R.string.run_date_touchics_pref_key), sdf.format(Calendar.getInstance().getTime()));
        editor.apply();
    }
}
