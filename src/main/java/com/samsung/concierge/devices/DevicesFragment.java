/*
 * Shows the devices screen: it fills a recycler view through DevicesAdapter and swaps the progress
 * bar for the list once the presenter delivers devices. The presenter comes in through
 * setPresenter and must be set before onCreateView, which asks it for the cache and navigation.
 * onResume subscribes to UpdateRemainingTimeEvent to refresh the adapter and starts the presenter
 * after a 20 ms delay. onPause undoes both. Alerts are shown only when their segment mentions
 * devices.
 */
package com.samsung.concierge.devices;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.devices.adapters.DevicesAdapter;
import com.samsung.concierge.devices.events.UpdateRemainingTimeEvent;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.views.AlertView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class DevicesFragment extends Fragment implements DevicesContract.View {

    private static final String TAG = DevicesFragment.class.getSimpleName();

    @BindView(R.id.devices_progressbar) ProgressBar mDevicesProgressbar;
    @BindView(R.id.devices_recycler_view) RecyclerView mDevicesRecyclerView;

    /**
     * Starts empty and is replaced by the list passed to each showDevices call, not filled from
     * it.
     */
    private List<Device> mDevices = new ArrayList<>();
    private DevicesAdapter mDevicesAdapter;
    private DevicesContract.Presenter mPresenter;
    private CompositeSubscription mSubscriptions;
    private Handler mHandler;
    private AlertView mAlert;
    private TextView mNavTitleDeviceCounterTextView;

    public static DevicesFragment newInstance() {
        return new DevicesFragment();
    }

    @Override
    public void setPresenter(DevicesContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showDevices(List<Device> devices) {
        // Relies on onCreateView having run, because the adapter and the counter view are created
        // there.
        mDevices = devices;
        mDevicesAdapter.updateItems(mDevices);
        mDevicesAdapter.notifyDataSetChanged();
        updateDeviceCounterText(mDevices.size());
        showMainContent();
    }

    @Override
    public void showAlert(AlertMessage alertMessage) {
        // Both conditions must hold. For example, segment "home,devices" with isDisplay true shows
        // the alert. Any other case hides the view and leaves its previous message unchanged.
        boolean isDisplay = alertMessage.getSegment().contains("devices") && alertMessage.isDisplay();
        if (isDisplay) {
            mAlert.setAlertMessage(alertMessage);
        }
        mAlert.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeviceDetailsUi(Device device) {
        // When navigation is null the tap is ignored.
        if (mPresenter.navigation() != null) {
            mPresenter.navigation().startMyDevice(device);
        }
    }

    @Override
    public void showDeviceRegisterWarrantyUi(Device device) {
        // Opens the same device screen as the details path, but with the second argument set to
        // true.
        mPresenter.navigation().startMyDevice(device, true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.devices_frag, container, false);

        // Must come before the recycler view is configured below, because binding is what fills
        // mDevicesRecyclerView and mDevicesProgressbar.
        ButterKnife.bind(this, root);

        ImageButton addDeviceButton = (ImageButton) root.findViewById(R.id.add_device_button);
        addDeviceButton.setOnClickListener(view -> {
            mPresenter.navigation().startAddDeviceForm();
        });

        // mPresenter must already be set here. The adapter also receives this fragment and the
        // host activity.
        mDevicesAdapter = new DevicesAdapter(mPresenter.getConciergeCache(), this, getActivity());

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mDevicesRecyclerView.setLayoutManager(linearLayoutManager);
        mDevicesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mDevicesRecyclerView.setAdapter(mDevicesAdapter);
        mDevicesRecyclerView.smoothScrollToPosition(0);

        mNavTitleDeviceCounterTextView = (TextView) root.findViewById(R.id.nav_title_devices_counter_TV);

        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.nav_title_devices_TV);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.nav_title_devices_counter_TV);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAlert = (AlertView) view.findViewById(R.id.alertView);
        // Built when the view is created. The event subscription is added in onResume and
        // cleared in onPause.
        mSubscriptions = new CompositeSubscription(
                new MultipleAssignmentSubscription());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on every resume and removed by clear in onPause, so only one event subscription is
        // live at a time. An error is printed and ends the subscription until the next resume.
        mSubscriptions.add(RxEventBus
                .sAppBusSimple
                .observeEvents(UpdateRemainingTimeEvent.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    mDevicesAdapter.updateNotificationsChanged();

                }, throwable -> {
                    throwable.printStackTrace();
                }));
        // A fresh Handler on each resume. The 20 ms post makes presenter.subscribe run after the
        // current resume pass on the main thread.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.subscribe();
            }
        }, 20L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending callback, so pausing within 20 ms of resuming means
        // the presenter is never subscribed.
        mHandler.removeCallbacksAndMessages(null);
        // clear unsubscribes the event subscription but, unlike unsubscribe, leaves the composite
        // usable for the next onResume.
        mSubscriptions.clear();
        mPresenter.unsubscribe();
    }

    private void showMainContent() {
        // Only the first delivery flips visibility; later calls leave both views as they are.
        if (mDevicesRecyclerView.getVisibility() != View.VISIBLE) {
            mDevicesProgressbar.setVisibility(View.GONE);
            mDevicesRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void updateDeviceCounterText(int deviceCount) {
        // For example, three devices show "(3)" and an empty list shows "(0)".
        mNavTitleDeviceCounterTextView.setText("(" + String.valueOf(deviceCount) + ")");
    }

}
