/*
 * Shows one device's screen: a header with name, serial and image, an optional alert, and a tab
 * strip that switches between a quick-tips child fragment and a device-info child fragment placed
 * in one container. The device and a flag that asks to jump to warranty registration arrive
 * through the bundle built by newInstance and are read in onCreate. The presenter is attached via
 * setPresenter, subscribed on resume and unsubscribed on pause, and calls back into the show
 * methods. showDeviceInfo passes the device back to the presenter and asks it for tips after a
 * short delay. Event-bus subscriptions made with the view drive device updates, tab jumps and
 * removal, and are released in onDestroyView together with a queued scroll.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.devices.events.BaseEvent;
import com.samsung.concierge.devices.events.DeleteDeviceEvent;
import com.samsung.concierge.devices.events.GoToRegisterTabEvent;
import com.samsung.concierge.devices.events.UpdateDeviceEvent;
import com.samsung.concierge.dialogs.ActionConfirmationDialog;
import com.samsung.concierge.dialogs.ConfirmedDialog;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.main.BaseFragment;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.CmsTip;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.SetUpCard;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.views.AlertView;
import com.samsung.concierge.views.NetworkImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyDeviceFragment extends BaseFragment implements MyDeviceContract.View {

    public static final String ARGUMENT_EXPAND_REGISTER_WARRANTY = "ARGUMENT_EXPAND_REGISTER_WARRANTY";
    private static final String ARGUMENT_DEVICE = "ARGUMENT_DEVICE";
    /**
     * Fragment tags let addFragmentToTabsContentContainer spot a child already held by the
     * fragment manager, so it is not added a second time.
     */
    public static final String TAG_QUICK_TIPS_FRAGMENT = "TAG_QUICK_TIPS_FRAGMENT";
    public static final String TAG_DEVICE_INFO_FRAGMENT = "TAG_DEVICE_INFO_FRAGMENT";

    @BindView(R.id.device_img) NetworkImageView mDeviceImage;
    @BindView(R.id.device_name_txt) TextView mDeviceName;
    @BindView(R.id.device_serial_txt) TextView mDeviceSerialNo;
    @BindView(R.id.tabs) TabLayout mTabs;
    @BindView(R.id.scroll_view) ScrollView mScrollView;
    @BindView(R.id.alert_view) AlertView mAlert;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;

    private MyDeviceContract.Presenter mPresenter;
    private Device mDevice;
    private QuickTipsFragment mQuickTipsFragment;
    private DeviceInfoFragment mDeviceInfoFragment;
    /**
     * When true, the device-info tab is selected and the scroll view is scrolled to the bottom.
     * goToDeviceInfoTab also sets it, so a device-info fragment created after that point by the
     * tab listener starts expanded.
     */
    private boolean mIsExpandRegisterWarranty;
    /**
     * Kept as a field so onDestroyView can remove the same runnable instance that
     * goToDeviceInfoTab posts.
     */
    private FullScroll mFullScroll;
    /**
     * Set just before a dialog is shown; the shared dialog callback reads it on click to choose
     * between deleting the device and closing the activity.
     */
    private boolean shouldProcessDeleteDevice;
    /**
     * Holds bus subscriptions and the delayed progress-bar subscriptions. It is created in
     * onCreateView and unsubscribed in onDestroyView; in RxJava 1 anything added after that is
     * unsubscribed at once.
     */
    private CompositeSubscription mSubscriptions;

    public static MyDeviceFragment newInstance(Device device, boolean isExpandRegisterWarranty) {
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_DEVICE, device);
        args.putBoolean(ARGUMENT_EXPAND_REGISTER_WARRANTY, isExpandRegisterWarranty);
        MyDeviceFragment fragment = new MyDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here. A fragment not built through newInstance has no arguments,
        // and this line then throws.
        mDevice = (Device) getArguments().getSerializable(ARGUMENT_DEVICE);
        mIsExpandRegisterWarranty = getArguments().getBoolean(ARGUMENT_EXPAND_REGISTER_WARRANTY, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_device, container, false);
        ButterKnife.bind(this, root);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.device_name_txt, R.id.device_serial_txt);
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Medium.ttf", R.id.fixon_txt);

        // The weak reference keeps a still-queued scroll from holding the scroll view alive; run
        // skips the scroll if the view has been collected.
        mFullScroll = new FullScroll(new WeakReference<>(mScrollView));

        mSubscriptions = new CompositeSubscription();
         // Each UpdateDeviceEvent is reduced to its device and redrawn through showDeviceInfo,
         // which also hands it to the presenter and reloads tips.
         mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(UpdateDeviceEvent.class)
        .map(BaseEvent::getDevice)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(device -> {
                showDeviceInfo(device);
            }, Throwable::printStackTrace));

        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(GoToRegisterTabEvent.class)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(event -> goToDeviceInfoTab(),
        Throwable::printStackTrace));

        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(DeleteDeviceEvent.class)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(event -> {
                    // The removal dialog is offered only when the presenter's navigation reports
                    // that the user is not a guest.
                    mPresenter.navigation().checkGuestUser(isGuestUser -> {
                        if (!isGuestUser) {
                            showRemoveDeviceDialog();
                        }
                    });
                }, Throwable::printStackTrace));

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a full-scroll still queued by goToDeviceInfoTab so it cannot run after the view is
        // gone.
        if (mScrollView != null) {
            mScrollView.removeCallbacks(mFullScroll);
        }
        mSubscriptions.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with unsubscribe in onPause, so the presenter only pushes data while the fragment
        // is resumed.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(MyDeviceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showAlert(AlertMessage alertMessage) {
        // Decide if it should be shown
        boolean shouldShow = alertMessage.getSegment().contains("mydevice") && alertMessage.isDisplay();
        // For example, segment "home,mydevice" with display true shows the alert. Any other case
        // hides the view without clearing its previous message.
        if (shouldShow) {
            mAlert.setAlertMessage(alertMessage);
        }

        mAlert.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeviceInfo(@NonNull Device devices) {
        // The presenter gets the device before tips are requested below.
        mPresenter.updateDevice(devices);

        mDeviceName.setText(devices.device.name);

        String serialNo = " " + CommonUtils.getUpperCase(devices.getProductSerial());
        mDeviceSerialNo.setText(serialNo);

        mDeviceImage.load(devices.device.image, R.color.colorPrimary);

        // Show progress bar
        mSubscriptions.add(Observable.just(true)
                .delay(50, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    // After a 50 ms delay on the io scheduler, the main thread shows the progress
                    // bar and asks the presenter to load tips. The null check covers the binding
                    // having been cleared before the delay ends.
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }

                    mPresenter.loadTipsUseCase();
                }));
    }

    @Override
    public void showTabsUi(boolean shouldHideQuickTips) {
        // With quick tips hidden, only the device-info fragment and a single scrollable tab are
        // added, with no listener because there is nothing to switch. Otherwise quick tips is
        // added with two tabs, the first selected, and the device-info fragment is created later
        // by the listener.
        if (shouldHideQuickTips) {
            if (mDeviceInfoFragment == null) {
                mDeviceInfoFragment = DeviceInfoFragment.newInstance(mDevice, mIsExpandRegisterWarranty);
            }
            // False when the fragment is already added or its tag is already in the manager, so
            // repeated calls do not add duplicate tabs.
            boolean hasJustAdded = addFragmentToTabsContentContainer(mDeviceInfoFragment, TAG_DEVICE_INFO_FRAGMENT);
            if (hasJustAdded) {
                TabLayout.Tab tab = mTabs.newTab();
                tab.setText(getString(R.string.device_info));
                mTabs.addTab(tab);
                mTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            }
        } else {
            mTabs.setTabMode(TabLayout.MODE_FIXED);
            if (mQuickTipsFragment == null) {
                mQuickTipsFragment = QuickTipsFragment.newInstance(mDevice);
            }
            boolean hasJustAdded = addFragmentToTabsContentContainer(mQuickTipsFragment, TAG_QUICK_TIPS_FRAGMENT);
            if (hasJustAdded) {
                TabLayout.Tab tab = mTabs.newTab();
                tab.setText(getString(R.string.device_quicktips));
                // This tab is selected before the listener is registered two lines down, so this
                // initial selection does not run the listener.
                mTabs.addTab(tab, true);
                TabLayout.Tab tab2 = mTabs.newTab();
                tab2.setText(getString(R.string.device_info));
                mTabs.addTab(tab2);
                // The hasJustAdded guard means the listener is registered once, not on every call.
                mTabs.addOnTabSelectedListener(mTabSelectedListener);
            }
        }

        if (mIsExpandRegisterWarranty) {
            // Index 1 exists only in the two-tab layout. Selecting it runs the listener, which
            // hides quick tips and shows or creates device info.
            if (!shouldHideQuickTips) mTabs.getTabAt(1).select();
            mScrollView.post(() -> mScrollView.fullScroll(ScrollView.FOCUS_DOWN));
        }
    }

    @Override
    public void showFeaturedTips(List<CmsCategory> featuredTipList) {

        List<CmsTip> listOfTip = new ArrayList<>();
        // Flattens the tips of every category into one list in category order; an empty category
        // list gives an empty tip list.
        for (CmsCategory fTips : featuredTipList) {
            listOfTip.addAll(fTips.getTips());
        }

        // Relies on showTabsUi having created the quick-tips fragment.
        mQuickTipsFragment.showFeaturedTips(listOfTip);
    }

    @Override
    public void showTipsAndTricks(List<CmsCategory> tipsAndTircksList) {
        mQuickTipsFragment.setCmsCategories(tipsAndTircksList);
    }

    @Override
    public void showSetUp(List<SetUpCard> setUpCards) {
        mQuickTipsFragment.setSetupCards(setUpCards);
    }

    /**
     * Returns true only when this call issued the add transaction. commit() runs later, so isAdded
     * can still be false right after an add; the tag lookup catches that case.
     */
    private boolean addFragmentToTabsContentContainer(Fragment fragment, final String tag) {
        // Check if the fragment has already been added
        boolean isJustAdded = false;
        if (!fragment.isAdded()) {
            Fragment val = getFragmentManager().findFragmentByTag(tag);
            if (val == null) {
                getFragmentManager().beginTransaction()
                        .add(R.id.tab_content_container, fragment, tag).commit();

                isJustAdded = true;
            }
        }
        return isJustAdded;
    }

    private void goToDeviceInfoTab() {
        // Setting the flag means a device-info fragment created later by the tab listener is told
        // to expand.
        mIsExpandRegisterWarranty = true;

        // With only one tab, device info is already the visible content, so only the scroll is
        // needed.
        if (mTabs.getTabCount() > 1) mTabs.getTabAt(1).select();
        // Posting defers the scroll until after pending layout, so it reaches the real bottom.
        mScrollView.post(mFullScroll);
    }

    @Override
    public void showSuccessRemoveDevice() {
        showConfirmRemoveDeviceDialog(false);
    }

    public void showRemoveDeviceDialog() {
        showConfirmRemoveDeviceDialog(true);
    }

    /**
     * Both dialogs share one callback. The flag is set before show so a later click reads the
     * matching mode: true shows a remove confirmation with OK and Cancel; false shows the success
     * notice, whose OK finishes the activity.
     */
    private void showConfirmRemoveDeviceDialog(boolean toDeleteDevice) {
        ConfirmRemoveDeviceDialogCallback callback = new ConfirmRemoveDeviceDialogCallback();
        shouldProcessDeleteDevice = toDeleteDevice;

        if (shouldProcessDeleteDevice) {
            ActionConfirmationDialog dialog = new ActionConfirmationDialog.Builder(getActivity())
                    .setTitle(R.string.my_device_remove)
                    .setPositiveButton(R.string.OK, callback)
                    .setNegativeButton(R.string.cancel, callback)
                    .setOnDismissListener(callback)
                    .buildWithDismiss();
            dialog.show();
        } else {
            ConfirmedDialog dialog = new ConfirmedDialog.Builder(getActivity())
                    .setTitle(R.string.remove_device_success)
                    .setPositiveButton(R.string.OK, callback)
                    .setOnDismissListener(callback)
                    .buildWithDismiss();
            dialog.show();
        }
    }

    /**
     * Position 0 is quick tips and any other position is device info. The listener hides the other
     * fragment, then shows the chosen one, or creates and adds it if it does not exist yet.
     */
    private final TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();

            if (position == 0) {
                if (mDeviceInfoFragment != null) getFragmentManager().beginTransaction().hide(mDeviceInfoFragment).commit();

                if (mQuickTipsFragment == null) {
                    mQuickTipsFragment = QuickTipsFragment.newInstance(mDevice);
                    addFragmentToTabsContentContainer(mQuickTipsFragment, TAG_QUICK_TIPS_FRAGMENT);
                } else {
                    getFragmentManager().beginTransaction().show(mQuickTipsFragment).commit();
                }
            } else {
                if (mQuickTipsFragment != null) getFragmentManager().beginTransaction().hide(mQuickTipsFragment).commit();

                if (mDeviceInfoFragment == null) {
                    mDeviceInfoFragment = DeviceInfoFragment.newInstance(mDevice, mIsExpandRegisterWarranty);
                    addFragmentToTabsContentContainer(mDeviceInfoFragment, TAG_DEVICE_INFO_FRAGMENT);
                } else {
                    getFragmentManager().beginTransaction().show(mDeviceInfoFragment).commit();
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * The same instance serves click, cancel and dismiss. Its click handler decides the action
     * from the fragment's flag at click time, not at construction.
     */
    private class ConfirmRemoveDeviceDialogCallback implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (shouldProcessDeleteDevice) {
                mPresenter.deleteDevice();
            } else {
                getActivity().finish();
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Static, so a queued instance holds no implicit reference to the fragment.
     */
    static class FullScroll implements Runnable {
        WeakReference<ScrollView> scrollViewReference;

        public FullScroll(WeakReference<ScrollView> scrollViewReference) {
            this.scrollViewReference = scrollViewReference;
        }

        @Override
        public void run() {
            ScrollView scrollView = scrollViewReference.get();
            if (scrollView != null) {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }
    }
}
