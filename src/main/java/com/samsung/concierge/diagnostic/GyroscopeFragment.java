/*
 * Runs the gyroscope test screen. On view creation it animates a progress bar, injects itself,
 * styles the text and shows and records the last-run time, then starts GyroscopePresenter. The
 * presenter reports back through showOkStatus or showFailStatus. Either result shows an icon and
 * label, and one second later opens the sensor results screen and finishes the hosting activity.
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
import com.samsung.concierge.diagnostic.presentation.presenter.GyroscopePresenter;
import com.samsung.concierge.util.TypefaceUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class GyroscopeFragment extends Fragment implements GyroscopeContract.View {

    public static final String LOG_TAG = GyroscopeFragment.class.getSimpleName();
    View root;
    @Inject
    GyroscopePresenter gyroscopePresenter;
    ProgressBar mGyroProg;
    @Inject
    Navigation mNavigation;
    public GyroscopeFragment() {
        // Required empty public constructor
    }

    public static GyroscopeFragment newInstance() {
        GyroscopeFragment gyroscopeFragment = new GyroscopeFragment();
        return gyroscopeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_gyroscope, container, false);
        mGyroProg = (ProgressBar)root.findViewById(R.id.gyroProg);
        // The bar animation is independent of the test and is not tied to when a result arrives.
        showProgress(100);
        ((GyroscopeActivity) getActivity()).getSensorComponent().inject(this);
        initTypeface();
        // Runs before startTests, so the label shows the previous run's time before the current
        // time overwrites it.
        showLastRun();
        gyroscopePresenter.startTests(this);
        return root;
    }


    @Override
    public void setPresenter(GyroscopeContract.Presenter presenter) {

    }


    /**
     * Shows the normal icon and label, then moves on after one second.
     */
    @Override
    public void showOkStatus() {
        Log.d(LOG_TAG, "Showing ok status");
        ImageView img = (ImageView)root.findViewById(R.id.gyro_status);
        img.setImageResource(R.drawable.normal);
        img.setVisibility(View.VISIBLE);
        TextView status = (TextView)root.findViewById(R.id.tv_status);
        status.setText(R.string.normal);
        status.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable(){
            public void run() {
                // Checked because the fragment may be detached during the one-second wait.
                if(getActivity()!=null) {
                    mNavigation.startDiagnosticSensors();
                    getActivity().finish();
                }
            }
        }, 1000);


    }
    /**
     * Unlike the ok path, the whole update is guarded by getActivity(), because the red text color
     * is read from the activity's resources.
     */
    @Override
    public void showFailStatus() {
        Log.d(LOG_TAG, "Showing fail status");
        if(getActivity()!=null) {
            ImageView img = (ImageView) root.findViewById(R.id.gyro_status);
            img.setImageResource(R.drawable.fail);
            img.setVisibility(View.VISIBLE);
            TextView status = (TextView) root.findViewById(R.id.tv_status);
            status.setText(R.string.not_normal);
            status.setTextColor(getActivity().getResources().getColor(R.color.redColor));
            status.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if(getActivity()!=null) {
                        mNavigation.startDiagnosticSensors();
                        getActivity().finish();
                    }
                }
            }, 1000);
        }
    }

    public void initTypeface() {
        //bold header
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.tv_title);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf",R.id.tv_status);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf",R.id.last_run);
    }

    /**
     * Reads the stored string from activity-private preferences and appends it to the label's
     * existing text, but only when the key exists. It then stores the current time formatted with
     * the resource pattern in the US locale; apply() writes it asynchronously.
     */
    public void showLastRun() {
        if(getActivity()!=null) {
            SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
            String lastRun = sharedPref.getString(getString(R.string.gyro_sensor_last_run), null);
            if (sharedPref.contains(getString(R.string.gyro_sensor_last_run))) {
                TextView lastRunView = (TextView) root.findViewById(R.id.last_run);
                lastRunView.append(lastRun);
                lastRunView.setVisibility(View.VISIBLE);
            }
            SharedPreferences.Editor editor = sharedPref.edit();
            SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.last_run_format), Locale.US);
            editor.putString(getString(R.string.gyro_sensor_last_run), sdf.format(Calendar.getInstance().getTime()));
            editor.apply();
        }
    }

    /**
     * Moves the bar one step per tick until it reaches the target, slowing down over the last 25
     * steps. For a target of 100, each tick waits 25 ms while more than 25 steps remain. At
     * progress 80 the wait is (25-20)*2+25 = 35 ms, and at progress 99 it is 24*2+25 = 73 ms.
     */
    public void showProgress(final int progress) {
        final Handler setProgressHandler = new Handler();
        final Runnable setProgressRunnable = new Runnable() {
            @Override
            public void run() {
                mGyroProg.setProgress(mGyroProg.getProgress() + 1);
                // keep stepping until the target is reached, slowing down near the end
                if(mGyroProg.getProgress() < progress) {
                    if ((progress - mGyroProg.getProgress()) <= 25) {
                        setProgressHandler.postDelayed(this, (25 - (progress - mGyroProg.getProgress())) * 2 + 25);
                    } else {
                        setProgressHandler.postDelayed(this, 25);
                    }
                }

            }
        };
        // The first step is posted with no delay; each later step reposts itself until the target
        // is reached.
        setProgressHandler.post(setProgressRunnable);
    }
}
