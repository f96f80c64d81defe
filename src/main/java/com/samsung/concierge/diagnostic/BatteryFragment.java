/*
 * Shows the result of a battery check. The view inflates its layout, gets a presenter from the
 * host BatteryActivity's component, and hands itself to that presenter, which answers through
 * showOkStatus or showFailStatus. Both callbacks draw the level icon, percentage and health
 * through setBatteryData, and the fail path also reveals a red status notice and a support link.
 * Each time the view is created, the last-run line is read from the activity's private preferences
 * and then rewritten there, so the user sees the time of the previous check, not the current one.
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
import com.samsung.concierge.diagnostic.data.util.BatteryDataUtil;
import com.samsung.concierge.diagnostic.domain.entities.BatteryData;
import com.samsung.concierge.diagnostic.presentation.presenter.BatteryPresenter;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.util.UiHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class BatteryFragment extends Fragment implements BatteryContract.View {
    public static final String LOG_TAG = BatteryFragment.class.getSimpleName();
    /**
     * Inflated layout that every view lookup goes through, so it must be set before anything else
     * in onCreateView uses it.
     */
    View root;

    /**
     * Filled in by the sensor component's inject call and null until then.
     */
    @Inject
    BatteryPresenter batteryPresenter;

    public BatteryFragment() {

    }

    public static BatteryFragment newInstance() {
        return new BatteryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate first because every later step looks up views in root. The injection on the next
        // line must run before startTests or batteryPresenter is still null, and its cast requires
        // the host to be a BatteryActivity.
        root = inflater.inflate(R.layout.battery_fragment, container, false);
        ((BatteryActivity) getActivity()).getSensorComponent().inject(this);

        initTypeface();
        showLastRun();
        // Starts the checks with this fragment as the callback target; results come back later
        // through showOkStatus or showFailStatus.
        batteryPresenter.startTests(this);

        return root;
    }

    @Override
    public void setPresenter(AccelerometerContract.Presenter presenter) {
        /* can be omitted */
    }

    @Override
    public void showOkStatus(BatteryData result) {
        Log.d(LOG_TAG, "Showing ok status");

        // A passing result only refreshes the readings; the status notice keeps whatever the
        // layout shows by default.
        setBatteryData(result);
    }

    @Override
    public void showFailStatus(BatteryData result) {
        Log.d(LOG_TAG, "Showing fail status");

        // Readings are drawn first. Then the failure-only widgets are made visible and the notice
        // gets the red background, fail icon and fail text.
        setBatteryData(result);
        TextView batteryDetail = (TextView) root.findViewById(R.id.battery_detailed_status);
        batteryDetail.setVisibility(View.VISIBLE);

        /* Show the Fail Results */
        TextView statusText = (TextView) root.findViewById(R.id.status_notice_text);
        statusText.setBackgroundResource(R.drawable.background_round_status_red);
        ImageView statusImage = (ImageView) root.findViewById(R.id.status_image);
        statusImage.setImageResource(R.drawable.test_icon_01_fail);
        TextView statusValue = (TextView) root.findViewById(R.id.status_value);
        statusValue.setText(R.string.fail_condition);
        ImageView getSupportImg = (ImageView) root.findViewById(R.id.get_support_img);
        getSupportImg.setVisibility(View.VISIBLE);

        TextView samsungLink = (TextView) root.findViewById(R.id.samsung_link);
        samsungLink.setVisibility(View.VISIBLE);
        // Wires the support link with a callback that finishes the host activity.
        UiHelper.showDeviceSupport(samsungLink, () -> getActivity().finish());
    }

    /**
     * Fills the icon, percentage and health from one result and is shared by both status
     * callbacks.
     */
    public void setBatteryData(BatteryData result) {

        // The level picks a band of ten: 0 to 19 share the lowest icon, each band from 20 to 99
        // has its own icon, and only 100 gets the full icon. For example, level 47 falls in 40 to
        // 49. A status of 0 replaces the band icon with its charge variant. Levels below 0 or
        // above 100 match no branch, and the image keeps its previous resource.
        ImageView batteryImg = (ImageView) root.findViewById(R.id.main_image);
        batteryImg.setVisibility(View.VISIBLE);

        /* Show the image according to battery level */
        if (result.getLevel() >= 0 && result.getLevel() <= 19) {
            batteryImg.setImageResource(R.drawable.statusbar_battery_level_10_black);
            if (result.getStatus() == 0) {
                batteryImg.setImageResource(R.drawable.statusbar_battery_level_10_black_charge);
            }
        } else if (20 <= result.getLevel() && result.getLevel() <= 29) {
            batteryImg.setImageResource(R.drawable.statusbar_battery_level_20_black);
            if (result.getStatus() == 0) {
                batteryImg.setImageResource(R.drawable.statusbar_battery_level_20_black_charge);
            }
        } else if (30 <= result.getLevel() && result.getLevel() <= 39) {
            batteryImg.setImageResource(R.drawable.statusbar_battery_level_30_black);
            if (result.getStatus() == 0) {
                batteryImg.setImageResource(R.drawable.statusbar_battery_level_30_black_charge);
            }
        } else if (40 <= result.getLevel() && result.getLevel() <= 49) {
            batteryImg.setImageResource(R.drawable.statusbar_battery_level_40_black);
            if (result.getStatus() == 0) {
                batteryImg.setImageResource(R.drawable.statusbar_battery_level_40_black_charge);
            }
        } else if (50 <= result.getLevel() && result.getLevel() <= 59) {
            batteryImg.setImageResource(R.drawable.statusbar_battery_level_50_black);
            if (result.getStatus() == 0) {
                batteryImg.setImageResource(R.drawable.statusbar_battery_level_50_black_charge);
            }
        } else if (60 <= result.getLevel() && result.getLevel() <= 69) {
            batteryImg.setImageResource(R.drawable.statusbar_battery_level_60_black);
            if (result.getStatus() == 0) {
                batteryImg.setImageResource(R.drawable.statusbar_battery_level_60_black_charge);
            }
        } else if (70 <= result.getLevel() && result.getLevel() <= 79) {
            batteryImg.setImageResource(R.drawable.statusbar_battery_level_70_black);
            if (result.getStatus() == 0) {
                batteryImg.setImageResource(R.drawable.statusbar_battery_level_70_black_charge);
            }
        } else if (80 <= result.getLevel() && result.getLevel() <= 89) {
            batteryImg.setImageResource(R.drawable.statusbar_battery_level_80_black);
            if (result.getStatus() == 0) {
                batteryImg.setImageResource(R.drawable.statusbar_battery_level_80_black_charge);
            }
        } else if (90 <= result.getLevel() && result.getLevel() <= 99) {
            batteryImg.setImageResource(R.drawable.statusbar_battery_level_90_black);
            if (result.getStatus() == 0) {
                batteryImg.setImageResource(R.drawable.statusbar_battery_level_90_black_charge);
            }
        } else if (result.getLevel() == 100) {
            batteryImg.setImageResource(R.drawable.statusbar_battery_level_100_black);
            if (result.getStatus() == 0) {
                batteryImg.setImageResource(R.drawable.statusbar_battery_level_100_black_charge);
            }
        }

        /* Show level */
        int capacity = (int) result.getCapacity();
        // The percentage text is the raw level plus a percent sign, so 47 becomes "47%".
        TextView level = (TextView) root.findViewById(R.id.battery_percentage_text);
        level.setVisibility(View.VISIBLE);
        level.setText(String.valueOf(result.getLevel()) + "%");

        /* Show health */
        TextView health = (TextView) root.findViewById(R.id.battery_life_value);
        health.setVisibility(View.VISIBLE);
        // BatteryDataUtil turns the health code into display text using this fragment's context.
        health.setText(BatteryDataUtil.getBatteryHealthStr(result.getHealth(), getContext()));

        /* Capacity is filled in but kept hidden */
        TextView capacityText = (TextView) root.findViewById(R.id.battery_capacity_value);
        // Capacity is cast to int and written with an mAh suffix, but both the value and its title
        // stay GONE, so changing their visibility is all it takes to expose it.
        TextView capacityTitle = (TextView) root.findViewById(R.id.battery_capacity_text);
        capacityText.setText(String.valueOf(capacity) + "mAh");
        capacityText.setVisibility(View.GONE);
        capacityTitle.setVisibility(View.GONE);
    }

    /**
     * Each call pairs a font path with one view id in root, so a view added to the layout keeps
     * its default font until it is listed here.
     */
    public void initTypeface() {
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.battery_percentage_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.battery_detailed_status);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.battery_health_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.battery_life_value);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.battery_capacity_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.battery_capacity_value);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.samsung_link);

        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.status_notice_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.status_value);

        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.last_run_text);
    }

    public void showLastRun() {
        // getPreferences is scoped to the host activity, so the stored time lives with that
        // activity's preferences rather than app-wide ones.
        SharedPreferences sharedPref = this.getActivity().getPreferences(Context.MODE_PRIVATE);
        String lastRun = sharedPref.getString(getString(R.string.pref_key_battery_last_run), null);

        // The previous value is shown only when the key exists, so on a first run the line stays
        // hidden. It is appended, so it follows any label text the layout already holds.
        if (sharedPref.contains(getString(R.string.pref_key_battery_last_run)) == true) {
            TextView tvLastRun = (TextView) root.findViewById(R.id.last_run_text);
            tvLastRun.append(lastRun);
            tvLastRun.setVisibility(View.VISIBLE);
        }

        // Writing the current time must come after the read above; in the reverse order the screen
        // would show the current time instead of the previous run.
        SharedPreferences.Editor editor = sharedPref.edit();
        // The pattern comes from a string resource but is formatted with Locale.US, so the stored
        // text does not change with the device language.
        SimpleDateFormat mdEy = new SimpleDateFormat(getString(R.string.default_date_format), Locale.US);
        editor.putString(getString(R.string.pref_key_battery_last_run), mdEy.format(Calendar.getInstance().getTime()));
        // apply writes asynchronously, so saving does not block view creation.
        editor.apply();
    }
}
