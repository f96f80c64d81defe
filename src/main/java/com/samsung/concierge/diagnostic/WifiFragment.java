/*
 * Shows the outcome of a Wi-Fi check. On view creation it inflates the layout, looks up its views,
 * has the activity's component inject a WifiPresenter, applies fonts, and shows the previous run
 * time while saving the current one. Each onResume asks the presenter to start tests with this
 * fragment as the view. The presenter answers through showOkStatus or showFailStatus. Those two
 * methods switch between a connection-details block and a help block by changing visibility, and
 * they restore or replace the status banner.
 */
package com.samsung.concierge.diagnostic;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.diagnostic.data.util.WifiDataUtil;
import com.samsung.concierge.diagnostic.domain.entities.WifiData;
import com.samsung.concierge.diagnostic.presentation.presenter.WifiPresenter;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.util.UiHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import rx.functions.Action0;

public class WifiFragment extends Fragment implements WifiContract.View {

    public static final String LOG_TAG = WifiFragment.class.getSimpleName();

    /**
     * Filled in by the activity's sensor component during onCreateView. It must be set before
     * onResume, which calls it.
     */
    @Inject WifiPresenter wifiPresenter;

    TextView statusBanner;
    TextView statusBannerText;
    ImageView statusBannerImg;

    /**
     * The banner background, image and text as inflated. initializeViews captures them so that a
     * status 2 result can undo the fail styling that showFailStatus applies.
     */
    private Drawable defaultBannerBackground;
    private Drawable defaultBannerImage;
    private CharSequence defaultBannerText;

    TextView wifiLabel;
    TextView wifi;
    TextView networkLabel;
    TextView network;
    TextView strengthLabel;
    TextView strength;

    TextView wifiNotOptimal;
    TextView restartOrUpdate;
    TextView getSupport;
    ImageView getSupportImg;
    ImageView image;

    TextView connecting;

    View root;

    public static WifiFragment newInstance(){
        return new WifiFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first because initializeViews, initTypeface and showLastRun all look up views
        // under root.
        root = inflater.inflate(R.layout.fragment_wifi, container, false);
        initializeViews();
        ((WifiActivity)getActivity()).getSensorComponent().inject(this);
        initTypeface();
        showLastRun();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen repeats the tests and redraws the
        // result.
        wifiPresenter.startTests(this);
    }

    @Override
    public void setPresenter(AccelerometerContract.Presenter accelerometerPresenter) {

    }

    public void initializeViews() {
        image = (ImageView) root.findViewById(R.id.icon);
        getSupportImg = (ImageView) root.findViewById(R.id.getSupportImg);
        statusBannerImg = (ImageView) root.findViewById(R.id.statusBannerImg);

        wifiNotOptimal = (TextView) root.findViewById(R.id.wifiNotOptimal);
        restartOrUpdate = (TextView) root.findViewById(R.id.restartOrUpdate);

        getSupport = (TextView) root.findViewById(R.id.getSupport);

        statusBanner = (TextView) root.findViewById(R.id.statusBanner);
        statusBannerText = (TextView) root.findViewById(R.id.statusBannerText);
        // Read right after lookup and before any status call changes the banner, so these fields
        // hold the layout's defaults.
        defaultBannerBackground = statusBanner.getBackground();
        defaultBannerImage = statusBannerImg.getDrawable();
        defaultBannerText = statusBannerText.getText();

        connecting = (TextView) root.findViewById(R.id.connecting);
        wifiLabel = (TextView) root.findViewById(R.id.wifiLabel);
        wifi = (TextView) root.findViewById(R.id.wifi);
        networkLabel = (TextView) root.findViewById(R.id.networkLabel);
        network = (TextView) root.findViewById(R.id.network);
        strengthLabel = (TextView) root.findViewById(R.id.strengthLabel);
        strength = (TextView) root.findViewById(R.id.strength);

        // By default the support link finishes the activity. The status 0 branch of showOkStatus
        // replaces this listener with one that opens settings.
        UiHelper.showDeviceSupport(getSupport, new Action0() {
            @Override
            public void call() {
                getActivity().finish();
            }
        });

    }

    @Override
    public void showOkStatus(WifiData result) {
        Log.d(LOG_TAG, "Showing ok status " + result.getStatus());


        // Status 2 restores the banner and shows the connection details. Status 0 shows the help
        // block. Any other status leaves the screen as it was.
        if (result.getStatus() == 2) {
            statusBanner.setBackgroundDrawable(defaultBannerBackground);
            statusBannerImg.setImageDrawable(defaultBannerImage);
            statusBannerText.setText(defaultBannerText);
            connecting.setVisibility(View.VISIBLE);
            wifiLabel.setVisibility(View.VISIBLE);
            wifi.setVisibility(View.VISIBLE);
            networkLabel.setVisibility(View.VISIBLE);
            network.setVisibility(View.VISIBLE);
            strengthLabel.setVisibility(View.VISIBLE);
            strength.setVisibility(View.VISIBLE);

            connecting.setVisibility(View.INVISIBLE);
            getSupportImg.setVisibility(View.INVISIBLE);
            wifiNotOptimal.setVisibility(View.INVISIBLE);
            restartOrUpdate.setVisibility(View.INVISIBLE);
            getSupport.setVisibility(View.INVISIBLE);

            wifi.setText(getString(R.string.connected));
            network.setText(result.getNetwork());

            // WifiDataUtil turns the signal level into a label, and setWifiLevel then maps that
            // label to a localized string.
            setWifiLevel(WifiDataUtil.getSignalStrength(result.getSignalLevel()));

            Log.d(LOG_TAG, "Signal Level: " + result.getSignalLevel());

            // Levels 1, 2 and 3 each pick one of three Wi-Fi icons. Any other level keeps whatever
            // icon is already set.
            switch (result.getSignalLevel()) {
                case 1:
                    image.setImageResource(R.drawable.ic_wifi_0);
                    break;
                case 2:
                    image.setImageResource(R.drawable.ic_wifi_1);
                    break;
                case 3:
                    image.setImageResource(R.drawable.ic_wifi_2);
                    break;
                default:
                    break;
            }
        } else if (result.getStatus() == 0) {
            // Hides the details and shows the help block, then fills it with turn-on-Wi-Fi text,
            // an unlink icon and an open-settings link.
            toggleViews();
            getSupportImg.setImageResource(R.drawable.ic_unlink);
            wifiNotOptimal.setText(R.string.wifiNotOff);
            restartOrUpdate.setText(R.string.turnOnWifi);
            getSupport.setText(R.string.openSettings);
            // Replaces the finish-activity listener that initializeViews set.
            getSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WifiDataUtil.openSettings(getActivity());
                }
            });
        }
    }

    /**
     * Matches the English labels case-insensitively and swaps in localized strings. For example,
     * "weak" becomes R.string.weak, while an unknown label such as "Excellent" is shown exactly as
     * given.
     */
    private void setWifiLevel(String s) {
        if (s.equalsIgnoreCase("No Signal")) {
            strength.setText(getString(R.string.none));
        } else if (s.equalsIgnoreCase("Weak")) {
            strength.setText(getString(R.string.weak));
        } else if (s.equalsIgnoreCase("Moderate")) {
            strength.setText(getString(R.string.medium));
        } else if (s.equalsIgnoreCase("Strong")) {
            strength.setText(getString(R.string.strong));
        } else {
            strength.setText(s);
        }
    }

    @Override
    public void showFailStatus(WifiData result) {
        Log.d(LOG_TAG, "Showing fail status: " + result.getStatus());
        // Shows the help block but changes only the banner. The help texts stay as the layout or
        // an earlier status 0 call left them.
        toggleViews();
        statusBanner.setBackgroundResource(R.color.fail);
        statusBannerImg.setImageResource(R.drawable.ic_close);
        statusBannerText.setText(R.string.statusFail);
    }

    /**
     * Gives headings and the support link a bold display face, the banner a heavy weight, and
     * labels and values a regular weight. Needs root to be inflated already.
     */
    public void initTypeface() {
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.connecting);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.wifiLabel);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.wifi);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.networkLabel);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.network);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.strengthLabel);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.strength);

        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.wifiNotOptimal);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.restartOrUpdate);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.getSupport);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.statusBanner);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-800.ttf", R.id.statusBannerText);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.lastRunText);
    }

    /**
     * The reverse of the visibility set in the status 2 branch: connection details are hidden and
     * the help block is shown.
     */
    public void toggleViews() {
        connecting.setVisibility(View.INVISIBLE);
        wifiLabel.setVisibility(View.INVISIBLE);
        wifi.setVisibility(View.INVISIBLE);
        networkLabel.setVisibility(View.INVISIBLE);
        network.setVisibility(View.INVISIBLE);
        strengthLabel.setVisibility(View.INVISIBLE);
        strength.setVisibility(View.INVISIBLE);

        getSupportImg.setVisibility(View.VISIBLE);
        wifiNotOptimal.setVisibility(View.VISIBLE);
        restartOrUpdate.setVisibility(View.VISIBLE);
        getSupport.setVisibility(View.VISIBLE);
    }

    /**
     * Shows when the screen was last opened and records now as the new last run, using the
     * activity's private preferences.
     */
    public void showLastRun() {

        final SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        final String lastRun = sharedPref.getString(getString(R.string.saved_key), null);
        // The value is read before the new time is written below, so the text shows the previous
        // run. On a first run the key is absent and the view keeps its layout state.
        if (sharedPref.contains(getString(R.string.saved_key))) {
            final TextView tv = (TextView) root.findViewById(R.id.lastRunText);
            // Appends, so any text the layout gives lastRunText stays in front as a prefix.
            tv.append(lastRun);
            tv.setVisibility(View.VISIBLE);
        }

        final SharedPreferences.Editor editor = sharedPref.edit();
        // Locale.US makes the formatted date independent of the device locale.
        final SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.last_run_format), Locale.US);
        editor.putString(getString(R.string.saved_key), sdf.format(Calendar.getInstance().getTime()));
        // apply writes in the background. The stored time is what the next onCreateView will
        // display.
        editor.apply();
    }
}
