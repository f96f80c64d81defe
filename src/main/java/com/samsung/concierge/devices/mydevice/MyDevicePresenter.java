/*
 * Presents one owned device's screen. subscribe() marks the device as selected in the cache and
 * reads the user's country. It then shows the device details, loading the current device through
 * the cache-based query when none was supplied, and listens on the app event buses for edit and
 * alert events. loadTipsUseCase() fetches setup cards, tips and featured tips together, and
 * deleteDevice() removes the device behind a progress indicator. Every Rx subscription goes into
 * one CompositeSubscription so unsubscribe() releases them all; mCountry is set only in
 * subscribe(), so the tips load needs subscribe() to have run first.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.devices.domain.usecase.DeleteDevice;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetFeaturedTipsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetPersonaliseCardsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;
import com.samsung.concierge.devices.domain.usecase.RegisterWarranty;
import com.samsung.concierge.devices.events.EditDeviceEvent;
import com.samsung.concierge.events.ShowAlertEvent;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.SetUpCard;
import com.samsung.concierge.models.Triple;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.ProgressObservable;
import com.samsung.concierge.util.UserUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class MyDevicePresenter implements MyDeviceContract.Presenter {

    private final IConciergeCache mConciergeCache;
    private final ICmsCache mCmsCache;
    private final ITracker mTracker;
    private final RegisterWarranty mRegisterWarranty;
    private final Navigation mNavigation;
    private final Context mContext;
    /**
     * Device the screen shows; it can be null at construction, is replaced by updateDevice, and is
     * read by the tips load and by deleteDevice.
     */
    Device mDevice;
    private final MyDeviceContract.View mMyDeviceView;
    private final GetCurrentDeviceUseCase mGetCurrentDevice;
    private final DeleteDevice mDeleteDeviceUseCase;
    private final GetTipsUseCase mTipUseCase;
    private final GetPersonaliseCardsUseCase mPersonaliseCardUseCase;
    private final GetFeaturedTipsUseCase mFeaturedTipsUseCase;
    /**
     * Holds every subscription this presenter starts, so a single clear() in unsubscribe()
     * releases all of them together.
     */
    private CompositeSubscription mSubscriptions;

    private String mCountry;
    CmsService mCmsService;

    MyDevicePresenter(Context context, Device device, Navigation navigation, MyDeviceContract.View myDeviceView, GetCurrentDeviceUseCase getCurrentDeviceUseCase, GetTipsUseCase getTipsUseCase,
                      GetPersonaliseCardsUseCase getPersonaliseCardsUseCase, DeleteDevice deleteDevice, ITracker tracker, IConciergeCache conciergeCache, ICmsCache cmsCache,
                      GetFeaturedTipsUseCase getFeaturedTipsUseCase, RegisterWarranty registerWarranty, CmsService cmsService) {
        mContext = context;
        mNavigation = navigation;
        mDevice = device;

        mTracker = tracker;
        mConciergeCache = conciergeCache;
        mCmsCache = cmsCache;
        mRegisterWarranty = registerWarranty;

        mMyDeviceView = myDeviceView;
        mGetCurrentDevice = getCurrentDeviceUseCase;
        mTipUseCase = getTipsUseCase;
        mPersonaliseCardUseCase = getPersonaliseCardsUseCase;
        mDeleteDeviceUseCase = deleteDevice;
        mSubscriptions = new CompositeSubscription();
        mFeaturedTipsUseCase = getFeaturedTipsUseCase;
        mCmsService = cmsService;

    }

    /**
     * Registers this presenter with its view; the constructor does not do this, so it must be
     * called once after construction.
     */
    void setupListeners() {
        mMyDeviceView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        mConciergeCache.setSelectedDevice(mDevice);

        mCountry = UserUtil.getCountryFromCache(mConciergeCache);

        // Fetches the current device with a cache-based query when no device was passed in
        Observable<Device> detailsObservable = Observable.just(mDevice).switchMap(device -> {
            Observable<Device> response = null;
            // A null device switches to the GetCurrentDeviceUseCase result mapped to its Device;
            // otherwise the supplied device is re-emitted unchanged.
            if (device == null) {
                response = mGetCurrentDevice.run(new GetCurrentDeviceUseCase.RequestValues(DeviceUtil.setupDeviceQuery(mConciergeCache)))
                        .map(responseValue -> responseValue.getCurrentDevice());
            } else {
                response = Observable.just(device);
            }
            return response;
        });

        // A failed lookup is only printed, so the view then gets no device info at all.
        mSubscriptions.add(detailsObservable.subscribe(d -> mMyDeviceView.showDeviceInfo(d), e -> e.printStackTrace()));

        // Each EditDeviceEvent on the simple app bus opens the edit screen for the device the
        // event carries, which need not be mDevice.
        Observable<Device> editDeviceEvent = RxEventBus.sAppBusSimple.observeEvents(EditDeviceEvent.class)
                .map(event -> event.getDevice())
                // Deliver on the main thread
                .observeOn(AndroidSchedulers.mainThread());

        mSubscriptions.add(editDeviceEvent.subscribe(d -> mNavigation.startEditDevice(d), e -> e.printStackTrace()));

        Observable<AlertMessage> showAlert = RxEventBus.sAppBusSystemAlert.observeEvents(ShowAlertEvent.class)
                .map(event -> event.getAlertMessage())
                // Deliver on the main thread
                .observeOn(AndroidSchedulers.mainThread());

        mSubscriptions.add(showAlert.subscribe(am -> mMyDeviceView.showAlert(am), e -> e.printStackTrace()));
    }

    @Override
    public void unsubscribe() {
        // clear() drops the current subscriptions and keeps the composite usable for the next
        // subscribe() on resume.
        mSubscriptions.clear();
    }

    @Override
    public void loadTipsUseCase() {

        // Categories are flattened and re-collected with toSortedList, which sorts them by natural
        // order and emits one list only after the tips source completes.
        Observable<List<CmsCategory>> tipsCategoryResponse = mTipUseCase.run(new GetTipsUseCase.RequestValues(mCountry, mDevice.id))
                .map(responseValue -> responseValue.getTipsCategory())
                .flatMap(categories -> Observable.from(categories)).toSortedList();

        Observable<List<SetUpCard>> persnoazlisecommand = mPersonaliseCardUseCase.run(new GetPersonaliseCardsUseCase.RequestValues(mCountry, mDevice.id))
                .map(responseValue -> responseValue.getSetupCards());

        Observable<List<CmsCategory>> featuredtipsCommand = mFeaturedTipsUseCase.run(new GetFeaturedTipsUseCase.RequestValues(mCountry, mDevice.id))
                .map(responseValue -> responseValue.getFeaturedTips());

        // zip combines the first emission of each of the three requests, so the view updates only
        // once all three have answered, and a failure in any of them ends in a printed trace with
        // the view unchanged; the Triple reorders results as setup cards, tips, featured tips.
        Observable<Triple<List<SetUpCard>, List<CmsCategory>, List<CmsCategory>>> tipsSource = Observable.zip(tipsCategoryResponse, persnoazlisecommand, featuredtipsCommand,
                (tipsResponse, personalisecardResponse, featuresTipResponse) -> new Triple<>(personalisecardResponse, tipsResponse, featuresTipResponse));

        mSubscriptions.add(tipsSource.subscribe(triple -> {
            // The empty-tabs state is shown only when all three lists are empty; a single
            // non-empty list is enough to show all three sections, the empty ones included.
            if (triple.first.size() == 0 && triple.second.size() == 0 && triple.third.size() == 0){
                mMyDeviceView.showTabsUi(true);
            } else{
                mMyDeviceView.showTabsUi(false);
                mMyDeviceView.showSetUp(triple.first);
                mMyDeviceView.showTipsAndTricks(triple.second);
                mMyDeviceView.showFeaturedTips(triple.third);
            }

        }, throwable -> throwable.printStackTrace()));
    }

    @Override
    public void updateDevice(Device device) {
        // Only swaps the stored device; the shown info and tips are not reloaded here.
        mDevice = device;
    }

    @Override
    public void deleteDevice() {
        // Without a device, nothing is sent and no feedback is shown.
        if (mDevice != null) {
            DeleteDevice.RequestValues request = new DeleteDevice.RequestValues(Long.valueOf(mDevice.id));
            // The request must be set on the use case before run(), which takes no arguments.
            mDeleteDeviceUseCase.setRequestValues(request);

            Observable<DeleteDevice.ResponseValue> command = mDeleteDeviceUseCase.run();
            // Wraps the command in ProgressObservable with the removing_device text, then delivers
            // results on the main thread so the toasts and view calls below run there.
            command = ProgressObservable.fromObservable(command, mContext, null, mContext.getResources().getString(R.string.removing_device), true, false);
            command = command.observeOn(AndroidSchedulers.mainThread());

            mSubscriptions.add(command.subscribe(new Subscriber<DeleteDevice.ResponseValue>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    CommonUtils.toast(mContext, "Error - Removing device.");
                }

                @Override
                public void onNext(DeleteDevice.ResponseValue responseValue) {
                    // The returned device decides the outcome: a non-null one removes mDevice from
                    // the owned-device cache and reports success, while a null one shows the same
                    // error toast as a failure.
                    Device device = responseValue.getCurrentDevice();

                    if (device != null) {
                        mConciergeCache.deleteOwnedDevice(mDevice);
                        mMyDeviceView.showSuccessRemoveDevice();
                    } else {
                        CommonUtils.toast(mContext, "Error - Removing device.");
                    }
                }
            }));
        }
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }
}
