/*
 * Shows a dashboard of automatic device checks for battery, Bluetooth, Wi-Fi, ports and sensors.
 * Each row starts with a spinner, which is replaced by a pass/fail icon or a status message when
 * the injected AutoPresenter calls back through the DiagnosticContract.View methods. The battery
 * test starts once when the view is built and stops in onDestroy. The Wi-Fi, Bluetooth, USB and
 * headphone tests start in onResume and stop in onPause, along with a broadcast receiver that
 * restarts the port tests on plug and power changes. Row taps go through Navigation to detail
 * screens, and sensor results are read from static state on SensorsPresenter.
 */
package com.samsung.concierge.diagnostic;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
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
import com.samsung.concierge.diagnostic.data.util.WifiDataUtil;
import com.samsung.concierge.diagnostic.domain.entities.BatteryData;
import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;
import com.samsung.concierge.diagnostic.domain.entities.WifiData;
import com.samsung.concierge.diagnostic.presentation.presenter.AutoPresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.SensorsPresenter;
import com.samsung.concierge.util.TypefaceUtil;

import javax.inject.Inject;

public class DiagnosticFragment extends Fragment implements View.OnClickListener,
        DiagnosticContract.View{

    public static final String LOG_TAG = DiagnosticFragment.class.getSimpleName();
    /**
     * Inflated layout; onResume also looks up views through it, so it must be set before the first
     * resume.
     */
    View root;

    /**
     * Null until the activity's sensor component injects this fragment in onCreateView, so no
     * presenter call may come before that step.
     */
    @Inject
    AutoPresenter autoPresenter;

    private ConstraintLayout batteryLayout;
    private ConstraintLayout bluetoothLayout;
    private ConstraintLayout wifiLayout;
    private ConstraintLayout portsLayout;
    private ConstraintLayout sensorsLayout;
    private ImageView batteryStatus;
    private ImageView bluetoothStatus;
    private ImageView wifiStatus;
    private ImageView portsStatus;
    private TextView bluetoothStatusText;
    private TextView wifiStatusText;
    private TextView portsStatusText;
    private TextView sensorsStatusText;
    private View sensorsDividerView;
    private ProgressBar mBatteryProg;
    private ProgressBar mBluetoothProg;
    private ProgressBar mWifiProg;
    private ProgressBar mPortsProg;
    private ProgressBar mSensorsProg;

    @Inject
    Navigation mNavigation;



    public DiagnosticFragment() {
        // Required empty public constructor
    }

    public static DiagnosticFragment newInstance() {
        DiagnosticFragment diagnosticFragment = new DiagnosticFragment();
        return diagnosticFragment;
    }

    /**
     * Inflates the layout, injects dependencies, caches every row view, wires the shared click
     * listener and starts the battery test.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_diagnostic, container, false);
        ((DiagnosticActivity) getActivity()).getSensorComponent().inject(this);
        // Runs after root is assigned, because initTypeface looks its views up under root.
        initTypeface();



        batteryLayout = (ConstraintLayout)root.findViewById(R.id.battery_layout);
        bluetoothLayout = (ConstraintLayout)root.findViewById(R.id.btooth_layout);
        wifiLayout = (ConstraintLayout)root.findViewById(R.id.wifi_layout);
        portsLayout = (ConstraintLayout)root.findViewById(R.id.ports_layout);
        sensorsLayout = (ConstraintLayout)root.findViewById(R.id.sensors_layout);
        // Only the battery, ports and sensors rows use this fragment's onClick; the Bluetooth and
        // Wi-Fi rows get their own listeners once a result arrives.
        batteryLayout.setOnClickListener(this);
        portsLayout.setOnClickListener(this);
        sensorsLayout.setOnClickListener(this);
        sensorsLayout.setOnClickListener(this);
        batteryStatus = (ImageView)root.findViewById(R.id.battery_status);
        bluetoothStatus = (ImageView)root.findViewById(R.id.btooth_status);
        wifiStatus = (ImageView)root.findViewById(R.id.wifi_status);
        portsStatus = (ImageView)root.findViewById(R.id.ports_status);
        bluetoothStatusText = (TextView)root.findViewById(R.id.btooth_status_text);
        wifiStatusText = (TextView)root.findViewById(R.id.wifi_status_text);
        portsStatusText = (TextView)root.findViewById(R.id.ports_status_text);
        sensorsStatusText = (TextView)root.findViewById(R.id.sensors_status_text);
        sensorsDividerView = root.findViewById(R.id.view_line);
        mBatteryProg = (ProgressBar)root.findViewById(R.id.batteryProg);
        mBluetoothProg = (ProgressBar)root.findViewById(R.id.btoothProg);
        mWifiProg = (ProgressBar)root.findViewById(R.id.wifiProg);
        mPortsProg = (ProgressBar)root.findViewById(R.id.portsProg);
        mSensorsProg = (ProgressBar)root.findViewById(R.id.sensorsProg);
        // Started here rather than in onResume, so it runs once per view creation; its result
        // comes back through showBatteryStatus.
        autoPresenter.startBatteryTest(this);
        // The sensors row and its divider are hidden from the start, although their status views
        // are still updated later.
        sensorsLayout.setVisibility(View.GONE);
        sensorsDividerView.setVisibility(View.GONE);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Resets the Bluetooth and port rows to their in-progress look, restarts the live tests and
     * starts listening for port changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        bluetoothStatusText.setVisibility(View.GONE);
        portsStatusText.setVisibility(View.GONE);
        portsStatus.setVisibility(View.GONE);
        // Clears any listener from an earlier result, so a tap cannot act on stale data before
        // showBluetoothStatus installs a new one.
        bluetoothLayout.setOnClickListener(null);
        autoPresenter.startWifiTest(this);
        autoPresenter.startBluetoothTest(this);
        autoPresenter.startUsbTest(this);
        // The headphone test starts 100 ms after the other tests instead of together with them.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                autoPresenter.startHeadphoneTest(DiagnosticFragment.this);
            }
        }, 100);
        // When the sensor suite has already run, its text is replaced by the icon, which is
        // switched to the fail image unless every sensor passed; otherwise it keeps the layout's
        // default image.
        if(SensorsPresenter.hasRun()) {
            TextView status = (TextView) root.findViewById(R.id.sensors_status_text);
            status.setVisibility(View.GONE);
            ImageView statusImg = (ImageView) root.findViewById(R.id.sensors_status);
            if(!SensorsPresenter.isAllPass())
                statusImg.setImageResource(R.drawable.fail);
            statusImg.setVisibility(View.VISIBLE);
        }




        // Headset plug, power connect and power disconnect broadcasts, plus the USB state action
        // given as a raw string, all trigger a port re-test.
        IntentFilter filter = new IntentFilter( Intent.ACTION_HEADSET_PLUG );
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction("android.hardware.usb.action.USB_STATE");

        // Registered on every resume and paired with the unregister in onPause, so the receiver is
        // active only while the fragment is resumed.
        getActivity().registerReceiver(portStateReceiver, filter);

    }

    /**
     * Stops the four tests started in onResume; the battery test keeps running until onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        autoPresenter.stopWifiTest();
        autoPresenter.stopBluetoothTest();
        autoPresenter.stopUsbTest();
        autoPresenter.stopHeadphoneTest();
        // The unregister call is wrapped so that an exception from unregisterReceiver, such as the
        // IllegalArgumentException thrown for a receiver that is not registered, does not escape
        // onPause.
        try{
            getActivity().unregisterReceiver(portStateReceiver);
        }catch (Exception e) {

        }

    }


    // Restarts the USB and headphone tests whenever a port state changes
    private BroadcastReceiver portStateReceiver = new BroadcastReceiver() {
        // Stops the USB and headphone tests and then starts them again, so both re-read the new
        // port state. The headphone test gets the same 100 ms lag used in onResume.
        @Override
        public void onReceive(Context mContext, Intent intent) {
            autoPresenter.stopUsbTest();
            autoPresenter.stopHeadphoneTest();
            autoPresenter.startUsbTest(DiagnosticFragment.this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoPresenter.startHeadphoneTest(DiagnosticFragment.this);
                }
            }, 100);


        }
    };


    /**
     * Routes row taps by view id. The sensors row opens the sensor results screen if the suite has
     * run, and the accelerometer screen otherwise.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.battery_layout:
                mNavigation.startDiagnosticBattery();
                break;
            case R.id.ports_layout:
                mNavigation.startDiagnosticPorts();
                break;
            case R.id.sensors_layout:
                if(SensorsPresenter.hasRun()) {
                    mNavigation.startDiagnosticSensors();
                } else {
                    mNavigation.startDiagnosticAccel();
                }
                break;
        }
    }

    /**
     * Left empty; the presenter arrives by field injection instead.
     */
    @Override
    public void setPresenter(DiagnosticContract.Presenter presenter) {

    }

    /**
     * After 600 ms, hides the spinner and shows the normal icon when getHealth() is 0, or the fail
     * icon for any other value.
     */
    @Override
    public void showBatteryStatus(final BatteryData result) {
        // new Handler() binds to the calling thread's looper, so the delayed UI work runs on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBatteryProg.setVisibility(View.GONE);
                if(result.getHealth() == 0) {
                    batteryStatus.setImageResource(R.drawable.normal);
                } else {
                    batteryStatus.setImageResource(R.drawable.fail);
                }
                Log.d(LOG_TAG, "Show battery status");
                batteryStatus.setVisibility(View.VISIBLE);
            }
        }, 600);

    }

    /**
     * After 200 ms, maps the status: 1 or 5 shows the fail icon, 4 shows the normal icon, and 3
     * hides the icon and shows the text. Any other value only hides the spinner.
     */
    @Override
    public void showBluetoothStatus(final BluetoothData result) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBluetoothProg.setVisibility(View.GONE);
                switch (result.getStatus()) {
                    case 1:
                    case 5:
                        bluetoothStatus.setVisibility(View.VISIBLE);
                        bluetoothStatus.setImageResource(R.drawable.fail);
                        break;
                    case 4:
                        bluetoothStatus.setVisibility(View.VISIBLE);
                        bluetoothStatus.setImageResource(R.drawable.normal);
                        break;
                    case 3:
                        bluetoothStatus.setVisibility(View.GONE);
                        bluetoothStatusText.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }, 200);

        // Installed at once, not after the delay, and it captures this result. A tap stops the
        // test. Status 3 then launches the system enable-Bluetooth request through the activity
        // with request code 0, so the result goes to the activity; any other status opens the
        // Bluetooth detail screen.
        bluetoothLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stop call is guarded so that an exception from the presenter does not block
                // the navigation below.
                try{
                    Log.d(LOG_TAG, "Stop bluetooth test home...");
                    autoPresenter.stopBluetoothTest();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(result.getStatus() == 3) {
                    Log.d(LOG_TAG, "Opening bluetooth settings...");
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    getActivity().startActivityForResult(enableBtIntent, 0);
                } else {
                    mNavigation.startDiagnosticBluetooth();
                }
            }
        });

    }

    /**
     * Swaps the status message for the normal image; the icon's visibility is left as it is.
     */
    public void showBluetoothNormal() {
        bluetoothStatusText.setVisibility(View.GONE);
        bluetoothStatus.setImageResource(R.drawable.normal);
    }


    /**
     * Sets the tap action at once and updates the row's visuals after a 600 ms delay.
     */
    @Override
    public void showWifiStatus(final WifiData result) {
        Log.d(LOG_TAG, String.valueOf(result.getStatus()));
        wifiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 0 or 2 opens the Wi-Fi detail screen; any other value sends the user to
                // the system settings through WifiDataUtil.
                if(result.getStatus() != 2 && result.getStatus() != 0) {
                    WifiDataUtil.openSettings(getActivity());
                } else {
                    mNavigation.startDiagnosticWifi();
                }
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mWifiProg.setVisibility(View.GONE);
                // Status 0 or 2 shows the normal icon, 1 shows the text in place of the icon, and
                // 3 shows the fail icon. Other values only hide the spinner.
                switch (result.getStatus()) {
                    case 0:
                    case 2:
                        showWifiNormal();
                        break;
                    case 1:
                        wifiStatusText.setVisibility(View.VISIBLE);
                        wifiStatus.setVisibility(View.GONE);
                        break;
                    case 3:
                        wifiStatusText.setVisibility(View.GONE);
                        wifiStatus.setVisibility(View.VISIBLE);
                        wifiStatus.setImageResource(R.drawable.fail);
                        break;
                }
            }
        }, 600);

    }

   /**
    * Used by the Wi-Fi status cases 0 and 2 to hide the message and show the normal icon.
    */
   public void showWifiNormal() {
       wifiStatusText.setVisibility(View.GONE);
       wifiStatus.setVisibility(View.VISIBLE);
       wifiStatus.setImageResource(R.drawable.normal);

   }


    /**
     * Updates the row at once with no delay: a pass shows the icon and a fail shows the message.
     * The sensors row is updated 600 ms later, so its update depends on a ports result arriving.
     */
    @Override
    public void showPortsStatus(boolean isPass) {
        mPortsProg.setVisibility(View.GONE);
        if(isPass) {
            portsStatus.setVisibility(View.VISIBLE);
            portsStatusText.setVisibility(View.GONE);
        } else {
            portsStatus.setVisibility(View.GONE);
            portsStatusText.setVisibility(View.VISIBLE);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSensorsStatus();
            }
        }, 600);
    }


    /**
     * Acts only when the sensor suite has not run, replacing the spinner with the prompt text.
     * When it has run, onResume has already set the row.
     */
    public void showSensorsStatus() {
        if(!SensorsPresenter.hasRun()) {
            mSensorsProg.setVisibility(View.GONE);
            sensorsStatusText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Gives the row titles the bold font and the status messages the regular weight; it needs root
     * to be inflated first.
     */
    public void initTypeface() {
        //bold header
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.tv_battery);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf",R.id.tv_bluetooth);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.btooth_status_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf",R.id.tv_wifi);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.wifi_status_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf",R.id.tv_ports);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.ports_status_text);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf",R.id.tv_sensors);
        TypefaceUtil.setTypeface(root, "fonts/SamsungOne-400.ttf", R.id.sensors_status_text);
    }

    /**
     * Stops the battery test that onCreateView started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        autoPresenter.stopBatteryTest();
    }
}
