/*
 * Drives the diagnostics screens end to end on a simulated phone. setUpPhone shapes the battery,
 * audio, Wi-Fi, connectivity and Bluetooth through Robolectric shadows before each test, and a
 * test may reshape them before startHome builds the home screen from DiagnosticActivity.newIntent
 * and runs the main looper for a second. open and tap click a home row, check that the recorded
 * start targets the expected screen, pause the home screen and build the next screen from that
 * recorded intent. build and idle run the main looper after each step so posted results land
 * before assertions. Rx io scheduling is made immediate before each test and reset after it.
 */
package com.samsung.concierge.diagnostic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBluetoothDatasource;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidWifiDatasource;
import com.samsung.concierge.diagnostic.diagnosticSub.DiagnosticSubActivity;
import com.samsung.concierge.diagnostic.diagnosticSub.DiagnosticSubFragment;
import com.samsung.concierge.util.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import backend.BackendRule;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * One test per diagnostics job, each started the way the app reaches it: the home screen from
 * the intent that the Support screen's button and the "diagnostic" deep link build
 * (DiagnosticActivity.newIntent), each check's screen from the intent that tapping its row starts.
 * The phone's battery, Bluetooth, Wi-Fi, ports and sensors are Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class DiagnosticJobsTest {

    /**
     * A JUnit class rule, so this one backend wraps the whole class and is shared by every test in
     * it rather than rebuilt per test.
     */
    @ClassRule
    public static final BackendRule sBackend = new BackendRule();

    /**
     * The Robolectric application, fetched in setUpPhone; broadcasts are sent through it and its
     * shadow records the activities the screens start.
     */
    private Application mApp;

    @Before
    public void setUpPhone() {
        // The checks' io work runs at once; their results still come through the main looper.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // These are static fields, so their values survive from one test to the next in the same
        // run; each test starts them at false.
        AndroidWifiDatasource.hasPassed = false;
        AndroidWifiDatasource.isNormal = false;
        AndroidBluetoothDatasource.hasPassed = false;

        mApp = RuntimeEnvironment.getApplication();
        // Grants the phone-state, account, location and Bluetooth permissions so that the screens
        // find them already granted.
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_ACCOUNTS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        // A phone on USB power with a good battery, headphones in, on a Wi-Fi network, with
        // Bluetooth present but off.
        battery(80, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_PLUGGED_USB);
        ((AudioManager) mApp.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        // Wi-Fi on with the SSID HomeNet; wifiCheckShowsTheConnectedNetworkAndItsStrength expects
        // that name in the network text.
        WifiManager wm = (WifiManager) mApp.getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(true);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("HomeNet");
        shadowOf(wm).setConnectionInfo(wifiInfo);
        // The connectivity shadow reports a connected Wi-Fi network; the two no-Wi-Fi tests
        // replace this entry with null.
        shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        shadowOf(mApp.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        // Bluetooth stays off here so the home test gets the system's enable request; the
        // Bluetooth scan test turns it on before starting home.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    }

    @After
    public void resetHooks() {
        // Puts the default Rx schedulers back so the immediate io hook does not leak into later
        // test classes.
        RxJavaHooks.reset();
    }

    @Test
    public void homeShowsEachCheckAndTurningBluetoothOnOpensItsCheck() {
        Activity home = startHome().get();

        // Level 80 of 100 with good health gives the normal icon; imageOf also fails if the icon
        // is not visible.
        assertEquals(R.drawable.normal, imageOf(home, R.id.battery_status));
        assertEquals(View.GONE, home.findViewById(R.id.batteryProg).getVisibility());
        assertEquals(R.drawable.normal, imageOf(home, R.id.wifi_status));
        // With headphones in and USB power the ports icon shows and its text stays hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ports_status).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ports_status_text).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btooth_status_text).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.sensors_layout).getVisibility());

        // Bluetooth is off: the row asks the system to turn it on, then opens the Bluetooth check.
        shadowOf(mApp).clearNextStartedActivities();
        home.findViewById(R.id.btooth_layout).performClick();
        // The enable request is started for a result from the home activity, so it is read from
        // the activity's shadow, not the application's.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        // Clearing here makes nextStarted at the end return only what the result handler starts.
        shadowOf(mApp).clearNextStartedActivities();
        // Hands RESULT_OK back to the home activity as if the user had agreed to turn Bluetooth
        // on.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(View.GONE, home.findViewById(R.id.btooth_status_text).getVisibility());
        assertEquals(BluetoothActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void batteryCheckShowsLevelAndHealth() {
        Activity battery = open(startHome(), R.id.battery_layout, BatteryActivity.class);

        // 80% comes from battery(80, …) with a scale of 100.
        assertEquals("80%", textOf(battery, R.id.battery_percentage_text));
        assertEquals("Good", textOf(battery, R.id.battery_life_value));
        assertEquals("PASS", textOf(battery, R.id.status_value));
        // The support link is hidden on a pass; getSupportFromAFailedBatteryClosesTheDiagnostics
        // taps it on a failing battery.
        assertEquals(View.GONE, battery.findViewById(R.id.samsung_link).getVisibility());
    }

    @Test
    public void bluetoothCheckScansSevenSecondsAndCountsTheDevicesFound() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is on before the home screen starts, so the home screen runs its Bluetooth
        // check instead of showing the off text.
        shadowOf(adapter).setEnabled(true);
        ActivityController<DiagnosticActivity> home = startHome();
        // One found device is broadcast, which the Bluetooth screen later reports as the count
        // "1".
        mApp.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("00:11:22:33:AA:BB")));
        // Polls until the Bluetooth progress indicator leaves, for at most 100 rounds: up to 10 s
        // of real sleep and 30 s of looper time at 300 ms a round.
        for (int i = 0; i < 100 && home.get().findViewById(R.id.btoothProg).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            idle(Duration.ofMillis(300));
        }
        assertEquals(R.drawable.normal, imageOf(home.get(), R.id.btooth_status));

        Activity bluetooth = open(home, R.id.btooth_layout, BluetoothActivity.class);
        assertEquals("1", textOf(bluetooth, R.id.num_devices));
        assertEquals("PASS", textOf(bluetooth, R.id.deviceinfo_status));
    }

    @Test
    public void wifiCheckShowsTheConnectedNetworkAndItsStrength() {
        // Full signal from the Wi-Fi shadow is expected to read "Strong" with the ic_wifi_2 icon.
        Activity wifi = open(startHome(), R.id.wifi_layout, WifiActivity.class);

        assertEquals("Connected", textOf(wifi, R.id.wifi));
        assertTrue(textOf(wifi, R.id.network).contains("HomeNet"));
        assertEquals("Strong", textOf(wifi, R.id.strength));
        assertEquals(R.drawable.ic_wifi_2, imageOf(wifi, R.id.icon));
    }

    @Test
    public void wifiCheckPassesAfterWifiIsTurnedOnInTheSettings() {
        WifiManager wm = (WifiManager) mApp.getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(false);
        // The Wi-Fi screen is opened through its own start method, so the test also checks the
        // intent that method builds.
        WifiActivity.start(mApp, CommonUtils.MARKET_TYPE.FULL);
        ActivityController<WifiActivity> wifi = build(nextStarted(), WifiActivity.class);
        assertEquals("FAIL", textOf(wifi.get(), R.id.statusBannerText));

        // Pausing and resuming stands for leaving to the Wi-Fi settings and coming back; after the
        // resume the test expects the check to run again and pass.
        wifi.pause();
        wm.setWifiEnabled(true);
        wifi.resume();
        // Runs the main looper so the repeated check's result is shown before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected", textOf(wifi.get(), R.id.wifi));
        assertEquals("PASS", textOf(wifi.get(), R.id.statusBannerText));
    }

    @Test
    public void wifiCheckFailsWhenThePhoneReportsNoWifiNetwork() {
        // Wi-Fi stays enabled with HomeNet, yet with no Wi-Fi network info the check is expected
        // to fail.
        shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        WifiActivity.start(mApp, CommonUtils.MARKET_TYPE.FULL);
        Activity wifi = build(nextStarted(), WifiActivity.class).get();

        assertEquals("FAIL", textOf(wifi, R.id.statusBannerText));
    }

    @Test
    public void homeWifiRowFailsWhenThePhoneReportsNoWifiNetwork() {
        shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        Activity home = startHome().get();

        // The progress indicator is gone, so the row reached a result, and that result is the fail
        // icon.
        assertEquals(View.GONE, home.findViewById(R.id.wifiProg).getVisibility());
        assertEquals(R.drawable.fail, imageOf(home, R.id.wifi_status));
    }

    @Test
    public void portsCheckRerunsWhenAChargerIsPluggedIn() {
        // Plugged 0 makes battery() report discharging, so USB reads "Not connected"; headphones
        // still read OK from setUpPhone.
        battery(80, BatteryManager.BATTERY_HEALTH_GOOD, 0);
        Activity ports = open(startHome(), R.id.ports_layout, PortsActivity.class);
        assertEquals("OK", textOf(ports, R.id.status_text_headphone));
        assertEquals("Not connected", textOf(ports, R.id.status_text_usb));
        assertEquals(View.VISIBLE, ports.findViewById(R.id.connect_text_usb).getVisibility());

        // The sticky battery state is switched to AC before the power-connected broadcast, so any
        // read of the battery state after that broadcast sees a charger.
        battery(80, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_PLUGGED_AC);
        mApp.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // One second of looper time lets the rerun finish before USB is read again.
        idle(Duration.ofSeconds(1));
        assertEquals("OK", textOf(ports, R.id.status_text_usb));
        assertEquals(View.INVISIBLE, ports.findViewById(R.id.connect_text_usb).getVisibility());
    }

    @Test
    public void sensorsRunAccelerometerThenGyroscopeThenTheSummary() {
        // The sensor manager has no accelerometer or gyroscope until these two are added.
        SensorManager sm = (SensorManager) mApp.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(sm).addSensor(accelerometer);
        shadowOf(sm).addSensor(gyroscope);

        // The code hides the sensors row but keeps its tap: it starts the accelerometer test.
        Activity accel = sensing(tap(startHome(), R.id.sensors_layout, AccelerometerActivity.class),
                AccelerometerActivity.class, sm, accelerometer, 0f, 0f, 9.81f);
        // The 30 accelerometer samples of 0, 0, 9.81 are expected to give OK.
        assertEquals("OK", textOf(accel, R.id.status));
        // After a second of looper time the accelerometer screen has finished and has started the
        // gyroscope screen, read by nextStarted.
        idle(Duration.ofSeconds(1));
        assertTrue(accel.isFinishing());

        // Gyroscope samples of 0.5, 0, 0 are expected to read "Normal".
        Activity gyro = sensing(nextStarted(), GyroscopeActivity.class, sm, gyroscope, 0.5f, 0f, 0f);
        assertEquals("Normal", textOf(gyro, R.id.tv_status));
        idle(Duration.ofSeconds(1));
        assertTrue(gyro.isFinishing());

        // The summary then shows OK for both sensors and hides the device support button.
        Activity summary = build(nextStarted(), SensorsActivity.class).get();
        assertEquals("OK", textOf(summary, R.id.status_text_accelerometer));
        assertEquals("OK", textOf(summary, R.id.status_text_gyroscope));
        assertEquals(View.GONE, summary.findViewById(R.id.get_device_support).getVisibility());
    }

    @Test
    public void getSupportFromAFailedBatteryClosesTheDiagnostics() {
        // Overheating health is expected to give the fail icon, the "NEEDS ATTENTION" status and
        // the support link.
        battery(80, BatteryManager.BATTERY_HEALTH_OVERHEAT, BatteryManager.BATTERY_PLUGGED_USB);
        ActivityController<DiagnosticActivity> home = startHome();
        assertEquals(R.drawable.fail, imageOf(home.get(), R.id.battery_status));
        Activity battery = open(home, R.id.battery_layout, BatteryActivity.class);
        assertEquals("Overheating", textOf(battery, R.id.battery_life_value));
        assertEquals("NEEDS ATTENTION", textOf(battery, R.id.status_value));

        battery.findViewById(R.id.samsung_link).performClick();
        // A short idle lets the tap's posted work run before both screens are checked.
        idle(Duration.ofMillis(100));
        assertTrue(battery.isFinishing());
        assertTrue(home.get().isFinishing());
    }

    @Test
    public void diagnosticSubScreenHostsItsFragmentAndKeepsBack() {
        // Built from a plain intent, so the sub screen needs no extras to host its fragment.
        DiagnosticSubActivity sub = Robolectric.buildActivity(DiagnosticSubActivity.class,
                new Intent(mApp, DiagnosticSubActivity.class)).setup().get();

        assertTrue(sub.getSupportFragmentManager().findFragmentById(R.id.diagnostic_sub_frame)
                instanceof DiagnosticSubFragment);
        // A back press is expected to leave the sub screen open, not finish it.
        sub.onBackPressed();
        assertFalse(sub.isFinishing());
    }

    /**
     * Each call builds a new home screen and idles one second of looper time so its checks can
     * post their results.
     */
    private ActivityController<DiagnosticActivity> startHome() {
        ActivityController<DiagnosticActivity> home = build(
                DiagnosticActivity.newIntent(mApp, CommonUtils.MARKET_TYPE.FULL), DiagnosticActivity.class);
        idle(Duration.ofSeconds(1));
        return home;
    }

    /** Taps a home row and starts the screen that the tap asks for, with the home paused. */
    private <A extends Activity> A open(ActivityController<DiagnosticActivity> home, int row, Class<A> screen) {
        return build(tap(home, row, screen), screen).get();
    }

    private Intent tap(ActivityController<DiagnosticActivity> home, int row, Class<? extends Activity> screen) {
        // Drops earlier recorded starts so that nextStarted returns the one this tap makes.
        shadowOf(mApp).clearNextStartedActivities();
        home.get().findViewById(row).performClick();
        Intent intent = nextStarted();
        // Stops the test here if the row opens a different screen than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Pauses the home screen, as the system does when another screen comes to the front.
        home.pause();
        return intent;
    }

    private <A extends Activity> ActivityController<A> build(Intent intent, Class<A> screen) {
        // setup runs create, start, resume and the rest of start-up; the idle after it delivers
        // what those steps posted to the main looper.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private Intent nextStarted() {
        // Takes the next recorded activity start from the application's shadow.
        return shadowOf(mApp).getNextStartedActivity();
    }

    /**
     * The scale is fixed at 100 so the level is a percentage; status is discharging only when
     * plugged is 0, else charging, for example battery(80, BATTERY_HEALTH_GOOD,
     * BATTERY_PLUGGED_USB) gives 80% and charging.
     */
    private void battery(int level, int health, int plugged) {
        mApp.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, plugged == 0
                        ? BatteryManager.BATTERY_STATUS_DISCHARGING
                        : BatteryManager.BATTERY_STATUS_CHARGING));
    }

    /**
     * Starts a sensor screen and sends the 30 samples that its test takes as soon as it listens
     * (its test ends after 500 ms without a sample).
     */
    private <A extends Activity> A sensing(Intent intent, Class<A> screen, SensorManager sm,
            Sensor sensor, float x, float y, float z) {
        // Only create and start run here, so the samples reach the screen while it is listening
        // and before it resumes.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).create().start();
        // Thirty samples, all with the same x, y and z values and timestamps 0 to 29.
        for (int i = 0; i < 30; i++) {
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensor).setValues(new float[]{x, y, z}).setTimestamp(i).build());
        }
        // The rest of start-up runs after the samples; the 100 ms idle then delivers the result.
        controller.postCreate(null).resume().visible();
        idle(Duration.ofMillis(100));
        return controller.get();
    }

    private static void idle(Duration duration) {
        // Advances the main looper's clock by the duration and runs every task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int imageOf(Activity activity, int id) {
        ImageView view = (ImageView) activity.findViewById(id);
        // Fails when the image is hidden, so a test cannot pass on an invisible icon.
        assertEquals(View.VISIBLE, view.getVisibility());
        // Returns the resource id the drawable was loaded from, which the tests compare with
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
