/*
 * Runs the accelerometer diagnostic screen. onCreateView inflates the layout, animates the
 * progress bar toward 50 and field-injects the presenter and Navigation from the activity's
 * SensorComponent. It then shows the previous run time, records a new one, and asks the presenter
 * to start the tests with this fragment as callback. showOkStatus or showFailStatus shows the
 * outcome and, one second later, opens the gyroscope diagnostic and finishes the activity. These
 * delayed handoffs go through mHandoffHandler so that onDestroyView can cancel them.
 */
package com.samsung.concierge.diagnostic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.diagnostic.presentation.presenter.AccelerometerPresenter;
import com.samsung.concierge.util.TypefaceUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AccelerometerFragment extends Fragment implements AccelerometerContract.View {
    Navigation mNavigation;
    ProgressBar mAccelProg;
    AccelerometerPresenter accelerometerPresenter;
    View root;
    /**
     * Shared by both status callbacks so that onDestroyView can drop any pending handoff with a
     * single call.
     */
    final Handler mHandoffHandler = new Handler();

    public static final String LOG_TAG = AccelerometerFragment.class.getSimpleName();

    public static AccelerometerFragment newInstance() {
        return new AccelerometerFragment();
    }

    @Override
    public void setPresenter(AccelerometerContract.Presenter presenter) {
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback, so a view destroyed within the one-second
        // delay does not navigate to the gyro test afterwards.
        mHandoffHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_diagnostic_accelerometer, container, false);
        mAccelProg = (ProgressBar) root.findViewById(R.id.accel_progress);
        // Runs before injection; it needs only mAccelProg, which the previous line has just looked
        // up.
        showProgress(50);

        ((AccelerometerActivity) getActivity()).getSensorComponent().inject(this);
        initTypeface();
        // Must run after the layout is inflated, because it writes into root's last_run view.
        showLastRun();

        // Injection above must come first, or accelerometerPresenter is still null here; passing
        // this lets the presenter call showOkStatus or showFailStatus.
        accelerometerPresenter.startTests(this);

        return root;
    }

    @Override
    public void showOkStatus() {
        Log.d(LOG_TAG, "Showing ok status");
        ImageView img = (ImageView) root.findViewById(R.id.status_image);
        img.setImageResource(R.drawable.icns_success);
        img.setVisibility(View.VISIBLE);

        TextView status = (TextView) root.findViewById(R.id.status);
        status.setText(R.string.ok);
        status.setVisibility(View.VISIBLE);

        // Waits 1000 ms so the result stays on screen before the gyro test opens; finish() is
        // skipped if the fragment has already lost its activity.
        mHandoffHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNavigation.startDiagnosticGyro();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 1000);
    }

    @Override
    public void showFailStatus() {
        Log.d(LOG_TAG, "Showing fail status");

        ImageView img = (ImageView) root.findViewById(R.id.status_image);
        img.setImageResource(R.drawable.icns_fail);
        img.setVisibility(View.VISIBLE);

        TextView status = (TextView) root.findViewById(R.id.status);
        status.setText(R.string.failed);
        // Only the fail path recolors the status text; the ok path keeps the layout's default
        // color.
        status.setTextColor(getResources().getColor(R.color.status_fail));
        status.setVisibility(View.VISIBLE);

        // Same one-second handoff as the ok path: a failed accelerometer test still moves on to
        // the gyro test.
        mHandoffHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNavigation.startDiagnosticGyro();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 1000);
    }

    public void initTypeface() {
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.acc_tv);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.status);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.last_run);
    }

    // Set text for time the sensor was last diagnosed
    public void showLastRun() {
        // getPreferences is keyed by the activity class, so each diagnostic activity keeps its own
        // last-run value.
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        String lastRun = sharedPref.getString(getString(R.string.last_run_time), null);

        // The stored value is shown before being overwritten, so the screen shows the previous run
        // rather than this one; on the first run the view stays hidden.
        if (sharedPref.contains(getString(R.string.last_run_time))) {
            TextView lastRunView = (TextView) root.findViewById(R.id.last_run);
            lastRunView.append(lastRun);
            lastRunView.setVisibility(View.VISIBLE);
        }

        SharedPreferences.Editor editor = sharedPref.edit();

        // Locale.US keeps digits and month names the same whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(getString(R.string.last_run_time_format), Locale.US);

        // Records the current time as this run's timestamp; apply() writes it asynchronously.
        editor.putString(getString(R.string.last_run_time), format.format(Calendar.getInstance().getTime()));
        editor.apply();
    }

    /**
     * Each tick adds 1 and reschedules while the bar is below the target: 25 ms while more than 25
     * remain, then 25 + (25 − remaining)·2 ms. For a target of 50 from 0 the ticks are 25 ms up to
     * 25, and at 49 (1 left) the delay is 73 ms, so the bar slows near the end. If the bar is
     * already at or past the target, one tick still adds 1 and then stops.
     */
    public void showProgress(final int progress) {
        final Handler setProgressHandler = new Handler();
        final Runnable setProgressRunnable = new Runnable() {

            @Override
            public void run() {
                mAccelProg.setProgress(mAccelProg.getProgress() + 1);
                if (mAccelProg.getProgress() < progress) {
                    if (progress - mAccelProg.getProgress() <= 25) {
                        setProgressHandler.postDelayed(this, 25 + (25 - (progress - mAccelProg.getProgress()))*2);
                    } else {
                        setProgressHandler.postDelayed(this, 25);
                    }
                }
            }
        };
        setProgressHandler.post(setProgressRunnable);
    }
}
