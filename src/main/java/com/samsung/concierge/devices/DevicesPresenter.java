/*
 * Drives the devices screen: it resolves the current device, stores it in the cache, then fetches
 * the owned devices and hands the view a list with the current device first. It also reloads when
 * an offline-mode event arrives and forwards alert messages to the view on the main thread. Every
 * Rx subscription goes into one CompositeSubscription that unsubscribe clears, together with
 * Navigation's own subscriptions. Dirty flags read from PrefUtils decide whether the use cases are
 * asked to refresh, and each flag is marked done once its load has been started.
 */
package com.samsung.concierge.devices;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetOwnedDevicesUseCase;
import com.samsung.concierge.events.OfflineModeEnabledEvent;
import com.samsung.concierge.events.ShowAlertEvent;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class DevicesPresenter implements DevicesContract.Presenter {

    private static final String TAG = DevicesPresenter.class.getSimpleName();

    private final Navigation mNavigation;
    private final IConciergeCache mConciergeCache;
    private final GetOwnedDevicesUseCase mGetOwnedDevicesUseCase;
    private final GetCurrentDeviceUseCase mGetCurrentDeviceUseCase;
    private final DevicesContract.View mDevicesView;
    /**
     * Collects every subscription made here; clear() in unsubscribe drops them but leaves the
     * composite usable, so a later subscribe can add new ones.
     */
    private CompositeSubscription mSubscriptions;

    DevicesPresenter(Navigation navigation, IConciergeCache conciergeCache,
                     GetOwnedDevicesUseCase getOwnedDevices, GetCurrentDeviceUseCase currentDeviceUseCase,
                     DevicesContract.View devicesView) {

        mNavigation = navigation;
        mConciergeCache = conciergeCache;
        mGetOwnedDevicesUseCase = getOwnedDevices;
        mGetCurrentDeviceUseCase = currentDeviceUseCase;
        mDevicesView = devicesView;
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());

    }

    /**
     * The view only gets a reference to this presenter through this call, so it must run before
     * the view calls back into it.
     */
    void setupListeners() {
        mDevicesView.setPresenter(this);
    }

    @Override public void subscribe() {

        // Read before the load starts; markCachedOwnedDevicesDone at the end of this method clears
        // the flag, so later subscribe calls pass the value stored after that.
        boolean forceUpdate = PrefUtils.getInstance().isCachedOwnedDeviceDirty();
        loadOwnedDevices(DeviceUtil.setupDeviceQuery(mConciergeCache), forceUpdate);
        mSubscriptions.add(
                RxEventBus.sAppBusSimple.observeEvents(OfflineModeEnabledEvent.class)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                            // Passes false, so an offline-mode reload never sets forceUpdate for
                            // the owned devices, whatever the dirty flag says.
                            loadOwnedDevices(DeviceUtil.setupDeviceQuery(mConciergeCache), false);
                        }, Throwable::printStackTrace));

        mSubscriptions.add(
                RxEventBus.sAppBusSystemAlert.observeEvents(ShowAlertEvent.class)
                        .map(ShowAlertEvent::getAlertMessage).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mDevicesView::showAlert, Throwable::printStackTrace));
        PrefUtils.getInstance().markCachedOwnedDevicesDone();
    }

    @Override public void unsubscribe() {
        // Also releases the subscriptions Navigation holds, so nothing from this screen keeps
        // calling the view after it stops.
        mSubscriptions.clear();
        mNavigation.unsubscribe();
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }

    /**
     * The owned-devices request only starts after a current device is emitted, and doOnNext writes
     * that device to the cache first, which is what processDevices later reads. switchMap drops an
     * owned-devices request still in progress if another current device arrives.
     */
    public void loadOwnedDevices(final Device deviceQuery, boolean forceUpdate) {

        Observable<Device> currentDeviceObservable = mGetCurrentDeviceUseCase
                .run(new GetCurrentDeviceUseCase.RequestValues(
                        deviceQuery,
                        PrefUtils.getInstance().isCachedCurrentDeviceDirty()))
                .map(responseValue -> responseValue.getCurrentDevice());

        Observable<List<Device>> devicesObservable =
                currentDeviceObservable.doOnNext(mConciergeCache::setCurrentDevice)
                        .switchMap(currentDevice -> mGetOwnedDevicesUseCase
                                .run(new GetOwnedDevicesUseCase.RequestValues(forceUpdate)))
                        .map(responseValue -> responseValue.getDevices());

        // Errors are only printed; the view is not told, so a failed load leaves the list as it
        // was.
        mSubscriptions.add(devicesObservable.subscribe(this::processDevices,
                                                       Throwable::printStackTrace));
        // Marked done as soon as the chain is subscribed, not when the request finishes.
        PrefUtils.getInstance().markCachedCurrentDeviceDone();
    }

    /**
     * Puts the cached current device first and skips list entries that match it. Example: current
     * has product serial A and serial 1; list [(A,2),(B,3)] gives [current,(B,3)], since (A,2)
     * matches on product serial. With no cached current device the list is shown unchanged.
     */
    final void processDevices(List<Device> devices) {
        Device currentDevice = mConciergeCache.getCurrentDevice();
        if(currentDevice != null){
            List<Device> currentDevices = new ArrayList<>();
            //Current Device is always first position
            currentDevices.add(currentDevice);
            for(Device aDevice: devices){
                // A match on either field is enough to drop the entry, so the current device never
                // appears twice.
                if(currentDevice.getProductSerial().equals(aDevice.getProductSerial())
                    ||currentDevice.getSerial().equals(aDevice.getSerial())){
                    continue;
                }
                currentDevices.add(aDevice);
            }
            mDevicesView.showDevices(currentDevices);
        } else {
            mDevicesView.showDevices(devices);
        }
    }

    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }
}
