/*
 * Drives the home screen: on subscribe it wires event-bus listeners for the message badge, alerts
 * and offline mode, then runs an offline check that starts the main load. That load fetches config
 * on its own, and zips the roadblocks (banner items) with the current device so both are shown
 * together, after which the user profile is fetched and the device is saved to the cache. Every Rx
 * subscription goes into one CompositeSubscription, which unsubscribe clears; setupListeners must
 * be called so the view holds this presenter.
 */
package com.samsung.concierge.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.samsung.concierge.BuildConfig;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.AddDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetDeviceByIdUseCase;
import com.samsung.concierge.events.OfflineModeEnabledEvent;
import com.samsung.concierge.events.ShowAlertEvent;
import com.samsung.concierge.home.domain.usecase.GetConfig;
import com.samsung.concierge.home.domain.usecase.GetRoadBlocksUseCase;
import com.samsung.concierge.inbox.domain.usecase.GetMessagesCount;
import com.samsung.concierge.inbox.events.DeleteMessageEvent;
import com.samsung.concierge.inbox.events.RefreshMessageCountEvent;
import com.samsung.concierge.models.AddDevice;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.RoadBlocks;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.more.domain.usecase.GetUser;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.services.BootstrapService;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class HomePresenter implements HomeContract.Presenter {

    private static final String TAG = HomePresenter.class.getSimpleName();

    private Context mContext;
    private final HomeContract.View mHomeView;
    private final IConciergeCache mConciergeCache;
    private final GetRoadBlocksUseCase mGetRoadBlocksUseCase;
    private final GetCurrentDeviceUseCase mCurrentDevice;
    private final GetDeviceByIdUseCase mGetDeviceByIdUseCase;
    private final GetUser mGetUser;
    private final GetMessagesCount mGetMessages;
    private final GetConfig mGetConfig;

    private final AddDeviceUseCase mAddDeviceUseCase;
    private final Navigation mNavigation;
    /**
     * Holds every running subscription. unsubscribe() uses clear(), so the same composite can take
     * new work on a later subscribe, unless loadConfig has already unsubscribed it.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Set in subscribe and null before that. It is built from the use case but not subscribed
     * there, so each subscriber starts a fresh count request.
     */
    Observable<Integer> messageCountSource;

    private final OfflineUserFlow mOfflineUserFlow;
    /**
     * Snapshot of the roadblock cache's dirty flag, taken on each subscribe and passed into the
     * roadblock request.
     */
    private boolean isCacheDirty;

    HomePresenter(Context context, OfflineUserFlow offlineUserFlow, IConciergeCache conciergeCache,
                  GetRoadBlocksUseCase getRoadBlocks,
                  GetCurrentDeviceUseCase getCurrentDevice,
                  GetConfig getConfig,
                  GetUser getUser, GetMessagesCount getMessages,
                  AddDeviceUseCase addDeviceUseCase,
                  Navigation navigation,
                  HomeContract.View homeView,
                  GetDeviceByIdUseCase getDeviceByIdUseCase) {
        mContext = context;
        mOfflineUserFlow = offlineUserFlow;
        mConciergeCache = conciergeCache;
        mHomeView = homeView;
        mGetRoadBlocksUseCase = getRoadBlocks;
        mCurrentDevice = getCurrentDevice;
        mGetUser = getUser;
        mGetMessages = getMessages;
        mGetConfig = getConfig;
        mAddDeviceUseCase = addDeviceUseCase;
        mNavigation = navigation;
        mGetDeviceByIdUseCase = getDeviceByIdUseCase;
        // The composite starts with an empty MultipleAssignmentSubscription as its first member.
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
    }

    void setupListeners() {
        // Binds the view back to this presenter. The constructor does not do it, so callers must
        // invoke this after construction.
        mHomeView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Read before startAppFlow runs, because the roadblock request parameters are built from
        // it.
        isCacheDirty = PrefUtils.getInstance().isCachedRoadBlocksHomeDirty();

        messageCountSource =  mGetMessages.run(new GetMessagesCount.RequestValues(true))
                .map(res -> res.getMessagesCount());

        // Initial badge load. It must follow the assignment above, or the null guard in
        // refreshMessageCount skips it.
        refreshMessageCount();

        /**
         * Keeps the messages badge up to date when a message is deleted.
         */
        mSubscriptions.add(RxEventBus.sAppBusWithLatest.observeEvents(DeleteMessageEvent.class)
                .switchMap(m -> messageCountSource)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mHomeView::showMessageBadges, Throwable::printStackTrace));

        // Each refresh event discards its message and re-runs the count; switchMap drops a count
        // still in flight when a newer event arrives.
        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(RefreshMessageCountEvent.class)
                .map(RefreshMessageCountEvent::getMessage)
                .switchMap(m -> messageCountSource)
                .subscribe(mHomeView::showMessageBadges, Throwable::printStackTrace));

        /**
         * Receives event for showing the alert view.
         */
        mSubscriptions.add(RxEventBus.sAppBusSystemAlert.observeEvents(ShowAlertEvent.class)
                .map(ShowAlertEvent::getAlertMessage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mHomeView::showAlert, Throwable::printStackTrace));

        // Online users take the onboarding flag stored per user; offline users always follow the
        // non-onboarding device path.
        mOfflineUserFlow.check((offline) -> {
            if (!offline) {
                boolean from_onboarding = PreferencesUtil.getInstance().getBooleanWithUserId("pref_diagnostic");
                startAppFlow(from_onboarding);
            } else {
                //If it is offline mode or logged in from offline mode.
                startAppFlow(false);
            }

        });

        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(OfflineModeEnabledEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((e) -> mHomeView.showRoadBlocks(new ArrayList<>()), Throwable::printStackTrace));

        // Resets the onboarding flag, so a later subscribe reads false unless something sets it
        // again.
        PreferencesUtil.getInstance().putBooleanWithUserId("pref_diagnostic", false);

        // Shows or hides the device call-to-action according to the cached market type.
        mHomeView.showHideCTAShowDevice(mConciergeCache.getMarKetType());

    }

    private void startAppFlow(boolean from_onboarding) {
        // Config loads as its own subscription and is not part of the roadblock and device zip
        // below.
        loadConfig();

        GetRoadBlocksUseCase.RequestValues params;
        // Pro builds ask only for roadblocks in the HOME section; other builds send just the dirty
        // flag.
        if (BuildConfig.IS_MYSS_PRO) {
            params = new GetRoadBlocksUseCase.RequestValues(isCacheDirty, Roadblock.Section.HOME);
        } else {
            params = new GetRoadBlocksUseCase.RequestValues(isCacheDirty);
        }
        // A failed roadblock fetch becomes an empty RoadBlocks, so the zip still emits and the
        // view shows the loading error instead of waiting.
        Observable<GetRoadBlocksUseCase.ResponseValue> roadBlockSource = mGetRoadBlocksUseCase.run(params)
                .onErrorReturn((error) -> new GetRoadBlocksUseCase.ResponseValue(new RoadBlocks()));

        // Picks the device source by market type and onboarding state. Any error in the chosen
        // path is replaced by a device built from local model, serial and IMEI with an empty id,
        // so the zip still gets a device.
        Observable<Device> deviceSource = Observable.just(from_onboarding)

                .switchMap(fromOnboarding -> {
                    Observable<Device> deviceObservable;
                    // GL and MY_SAMSUNG_EXTENDED markets use the locally built default device and
                    // make no device request.
                    if (mConciergeCache.getMarKetType() == CommonUtils.MARKET_TYPE.GL ||
                            mConciergeCache.getMarKetType() == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED) {
                        //Global markets just use a default device object.
                        deviceObservable = Observable.just(DeviceUtil.setupDeviceQuery(mConciergeCache));

                    } else {
                        // After onboarding, a device id already stored for this public id is
                        // loaded by id; otherwise the default device is registered and its new id
                        // is stored.
                        if (fromOnboarding) {
                            String currentDevice = PrefUtils.getInstance().getCurrentDeviceId(mConciergeCache.getPublicId());
                            // A null or empty stored id takes the add-device branch.
                            if (currentDevice != null && !TextUtils.isEmpty(currentDevice)) {
                                deviceObservable = mGetDeviceByIdUseCase.run(new GetDeviceByIdUseCase.RequestValues(currentDevice))
                                        .map(res -> res.getCurrentDevice());
                            } else {
                                Device defaultDevice = DeviceUtil.setupDeviceQuery(mConciergeCache);
                                // The first argument is null and the rest comes from the default
                                // device: model, color code, serial, IMEI and product code.
                                AddDevice addDevice = new AddDevice(null, defaultDevice.model, defaultDevice.color_code, defaultDevice.getProductSerial(), defaultDevice.imei, defaultDevice.product_code);
                                deviceObservable = mAddDeviceUseCase.run(new AddDeviceUseCase.RequestValues(addDevice))
                                        .map(res -> res.getAddedDevice())
                                        .doOnNext(d -> {
                                            PrefUtils.getInstance().setCurrentDeviceId(d.id, mConciergeCache.getPublicId());
                                        });
                            }
                        } else {
                            // Outside onboarding, the current-device request is forced or served
                            // from cache according to the device dirty flag.
                            Boolean isDirty = PrefUtils.getInstance().isCachedCurrentDeviceDirty();
                            deviceObservable = mCurrentDevice.run(new GetCurrentDeviceUseCase.RequestValues(DeviceUtil.setupDeviceQuery(mConciergeCache), isDirty))
                                    .map(res -> res.getCurrentDevice());
                        }
                    }
                    return deviceObservable;
                })
                .onErrorReturn((error) -> new Device("", DeviceUtil.getProductModel(), "", DeviceUtil.getSerial(), DeviceUtil.getIMEI(mContext)));

        // zip pairs the first roadblock response with the first device. If either source completes
        // without emitting, the block below never runs.
        mSubscriptions.add(Observable.zip(
                roadBlockSource,
                deviceSource,
                (roadBlockResponse, device)
                        -> new Pair<>(roadBlockResponse, device))
                .subscribe((result) -> {
                    //onNext
                    final GetRoadBlocksUseCase.ResponseValue roadBlocksResult = result.first;
                    // Falls back to null when the response has no item list, which
                    // processRoadBlocks treats as an error.
                    List<Roadblock> items = roadBlocksResult.getRoadBlocks().getItems() != null ? roadBlocksResult.getItems() : null;
                    processRoadBlocks(items);
                    // Auto-scroll needs a positive interval and at least two items. For example,
                    // interval 5000 with three items starts it, while one item does not.
                    if (roadBlocksResult.getScrollInterval() > 0 && items != null && items.size() > 1) {
                        mHomeView.startRoadBlocksAutoScroll(roadBlocksResult.getScrollInterval());
                    }
                    // Only a non-empty result marks the home roadblocks cache done. An empty or
                    // failed load leaves the dirty flag unchanged for the next subscribe.
                    if (items != null && items.size() > 0) {
                        //Sets the cache of roadblocks so we know that the home has loaded already
                        PrefUtils.getInstance().markCachedRoadBlocksHomeDone();
                    }

                    // The profile is fetched only after both roadblocks and device have arrived.
                    loadCurrentUser();

                    Device device = result.second;
                    // With the error fallback device, the stored id is the empty string.
                    PreferencesUtil.getInstance().putString("user_device_id", device.id);
                    mConciergeCache.setCurrentDevice(device);

                    // FULL and MY_SAMSUNG markets get the detailed device view; every other market
                    // type gets the GL view.
                    if (mConciergeCache.getMarKetType() == CommonUtils.MARKET_TYPE.FULL ||
                            mConciergeCache.getMarKetType() == CommonUtils.MARKET_TYPE.MY_SAMSUNG) {
                        mHomeView.showDeviceInfo(device);
                    } else {
                        mHomeView.showDeviceGLVersion(device);
                    }

                    // Starts BootstrapService only while the cache reports the device-type service
                    // as not yet started.
                    boolean isEventServiceStarted = mConciergeCache.checkDeviceTypeServiceStarted();
                    if (!isEventServiceStarted) {
                        BootstrapService.start(mContext);
                    }

                }, Throwable::printStackTrace));
    }

    @Override
    public void unsubscribe() {
        // Clears the subscriptions and also unsubscribes navigation, which this presenter shares
        // through navigation().
        mSubscriptions.clear();
        mNavigation.unsubscribe();
    }

    public void loadCurrentUser() {
        // The cached user's dirty flag decides whether the user request is forced.
        boolean forceUpdate = PrefUtils.getInstance().isCachedUserDirty();

        mSubscriptions.add(mGetUser.run(new GetUser.RequestValues(forceUpdate))
                .map(res -> res.getCurrentUser())
                .subscribe(mHomeView::setProfileImage, Throwable::printStackTrace));
    }

    public void loadConfig() {
        boolean forceUpdate = PrefUtils.getInstance().isCachedConfigDirty();
        mSubscriptions.add(mGetConfig.run(new GetConfig.RequestValues(forceUpdate))
                .map(res -> res.getConfig())
                .subscribe((config) -> {
                    // The config cache is marked done for any config received, including one in
                    // maintenance mode.
                    PrefUtils.getInstance().markCachedConfigDone();
                    if (config.getMaintenanceMode() == Config.MaintenanceMode.ENABLED) {
                        mHomeView.showMaintenanceMessage(config.maintenance_message);
                        // Maintenance mode unsubscribes the whole composite and stops all pending
                        // work. In RxJava 1 an unsubscribed composite also unsubscribes anything
                        // added to it later, and clear() does not reset that.
                        mSubscriptions.unsubscribe();
                    } else {
                        // The config is cached only when maintenance mode is not enabled.
                        mConciergeCache.setConfig(config);
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void refreshMessageCount() {

        // Returns early when called before subscribe has built messageCountSource.
        if (mSubscriptions == null ||
                messageCountSource == null ||
                mHomeView == null) {
            return;
        }

        // Each call adds one more subscription that runs the count use case again.
        mSubscriptions.add(messageCountSource.subscribe(mHomeView::showMessageBadges, Throwable::printStackTrace));
    }


    private void processRoadBlocks(List<Roadblock> items) {
        // A missing list and an empty list both show the same loading error; only a non-empty list
        // is displayed.
        if (items == null) {
            mHomeView.showLoadingRoadBlocksError();
        } else if (items.isEmpty()) {
            mHomeView.showLoadingRoadBlocksError();
        } else {
            mHomeView.showRoadBlocks(items);
        }
    }

    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }
}
