/*
 * Hosts the device screen. It reads a device and a register-warranty flag from its launch intent
 * and places a MyDeviceFragment built from them in R.id.child_view. It then builds a Dagger
 * component that ties a MyDevicePresenter to that fragment and device, and injects the presenter
 * here.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.ActivityUtils;

import javax.inject.Inject;

public class MyDeviceActivity extends MainActivity {

    @Inject
    MyDevicePresenter mMyDevicePresenter;

    private static final String EXTRA_DEVICE = "EXTRA_DEVICE";
    private static final String EXTRA_REGISTER_WARRANTY = "EXTRA_REGISTER_WARRANTY";

    public static void start(Context context, Device device){
        context.startActivity(newIntent(context, device));
    }

    public static Intent newIntent(Context context, Device device){
        return newIntent(context, device, false);
    }

    /**
     * The two shorter entry points pass false, and both extras are always written, so intents
     * built here never rely on the getBooleanExtra default.
     */
    public static Intent newIntent(Context context, Device device, boolean triggerRegisterWarranty) {
        Intent intent = new Intent(context, MyDeviceActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_REGISTER_WARRANTY, triggerRegisterWarranty);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydevice);
        // Dithering the window background and requesting a 32-bit RGBA window format reduce colour
        // banding in gradients.
        getWindow().getDecorView().getBackground().setDither(true);
        getWindow().setFormat(PixelFormat.RGBA_8888);

        // The device comes back as a Serializable extra, so the cast fails if anything other than
        // a Device was stored under EXTRA_DEVICE.
        Device device = (Device) getIntent().getSerializableExtra(EXTRA_DEVICE);
        boolean triggerRegisterWarranty = getIntent().getBooleanExtra(EXTRA_REGISTER_WARRANTY, false);
        // After a recreation the fragment manager restores the existing fragment, so a new one is
        // created and added only on first launch. A restored fragment keeps its original
        // arguments.
        MyDeviceFragment myDeviceFragment = (MyDeviceFragment) getSupportFragmentManager().findFragmentById(R.id.child_view);
        if(myDeviceFragment == null){
            myDeviceFragment = MyDeviceFragment.newInstance(device, triggerRegisterWarranty);
            ActivityUtils
                .addFragmentToActivity(getSupportFragmentManager(), myDeviceFragment, R.id.child_view);
        }

        // The component is rebuilt on every onCreate, so a recreated activity has its presenter
        // injected again, wired to whichever fragment was found or created above.
        DaggerMyDeviceComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) this.getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .myDevicePresenterModule(new MyDevicePresenterModule(myDeviceFragment, device))
                .build().inject(this);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.my_device_title);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.MY_DEVICE.value;
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.tab_devices;
    }
}
