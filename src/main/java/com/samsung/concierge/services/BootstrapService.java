/*
 * Runs one of two background start-up jobs, chosen by the Intent action that the static starters
 * set. The app-flow job validates the app state and posts it on the bootstrap bus unless it is
 * DEPRECATED or MAINTENANCE. Only for LIVE does it then run a further check whose init state is
 * posted too. The device-types job, skipped for the GL and MY_SAMSUNG_EXTENDED markets, caches the
 * device types, then fetches the devices of each named type and caches each list under its type
 * name. A cache flag is set when that load completes and cleared in onDestroy.
 */
package com.samsung.concierge.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Pair;

import com.samsung.concierge.AppFlow;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.GetAllDevicesUseCase;
import com.samsung.concierge.devices.domain.usecase.GetDeviceTypesUseCase;
import com.samsung.concierge.devices.events.GetAllDeviceTypeEvent;
import com.samsung.concierge.di.DaggerServiceComponent;
import com.samsung.concierge.events.BootstrapAppStateEvent;
import com.samsung.concierge.events.BootstrapInitStateEvent;
import com.samsung.concierge.models.GenericDevice;
import com.samsung.concierge.util.CommonUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BootstrapService extends Service {

    @Inject
    IConciergeCache mConciergeCache;

    @Inject
    GetDeviceTypesUseCase mGetDeviceTypesUseCase;

    @Inject
    GetAllDevicesUseCase mGetAllDevicesUseCase;

    @Inject
    AppFlow mAppFlow;

    /**
     * Sends the device-types action; the constant's string is "action_all_devices", so match on
     * the constant rather than the text.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BootstrapService.class);
        intent.setAction(ACTION_DEVICE_TYPES);
        context.startService(intent);
    }

    public static void startAppFlow(Context context) {
        Intent intent = new Intent(context, BootstrapService.class);
        intent.setAction(ACTION_APP_FLOW);
        context.startService(intent);
    }

    static final String ACTION_APP_FLOW = "action_app_flow";
    static final String ACTION_DEVICE_TYPES = "action_all_devices";

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds the service component on the application's data repository component and fills
        // the four @Inject fields, which onStartCommand relies on.
        DaggerServiceComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication)getApplication()).getDataRepositoryComponent())
                .build()
                .inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Only the two actions set by start and startAppFlow do any work; any other action falls
        // straight through to START_NOT_STICKY.
        if (intent.getAction().equals(ACTION_APP_FLOW)) {

            // The filter sits before doOnNext, so DEPRECATED and MAINTENANCE states are never
            // posted; the post also runs upstream of observeOn, so it is not moved to the main
            // thread.
            mAppFlow.validate()
                    .filter(appState -> appState != AppFlow.AppState.DEPRECATED && appState != AppFlow.AppState.MAINTENANCE)
                    .doOnNext(appState -> RxEventBus.sAppBusBootstrap.post(new BootstrapAppStateEvent(appState)))
                    .flatMap(appState -> {
                        if (appState == AppFlow.AppState.LIVE) {
                            return mAppFlow.check();
                        } else {
                            // States that pass the filter but are not LIVE end here with no init
                            // event, so only their app-state event is posted.
                            return Observable.empty();
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            initState -> {
                                RxEventBus.sAppBusBootstrap.post(new BootstrapInitStateEvent(initState));
                            },
                            throwable -> {
                                throwable.printStackTrace();
                            },
                            () -> {

                            }
                    );

        } else if (intent.getAction().equals(ACTION_DEVICE_TYPES) &&
                    mConciergeCache.getMarKetType() != CommonUtils.MARKET_TYPE.GL &&
                    mConciergeCache.getMarKetType() != CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED) {

                // retry(2) resubscribes the whole chain up to two more times, three runs at most.
                // Device types may be cached again and pairs already emitted may arrive again. No
                // scheduler is set, so threads depend on the use cases.
                Observable<Pair<String, List<GenericDevice>>> pair = mGetDeviceTypesUseCase.run(new GetDeviceTypesUseCase.RequestValues(true))
                        .map(responseValue -> responseValue.getAllDeviceTypes())
                        .doOnNext(mConciergeCache::setDeviceTypes)
                        .flatMapIterable(deviceTypes -> deviceTypes)
                        .filter(deviceType -> deviceType != null && !TextUtils.isEmpty(deviceType.name))
                        .flatMap(genericDevice -> mGetAllDevicesUseCase.run(new GetAllDevicesUseCase.RequestValues(genericDevice.name, true))
                                .map(responseValues -> new Pair<>(genericDevice.name, responseValues.getAllDevices())))
                        .retry(2)
                        .doOnCompleted(() -> {
                            // Runs only when a run finishes without error, so if all three runs
                            // fail the flag stays unset and no event is posted.
                            mConciergeCache.markDeviceTypesServiceStarted(true);
                            // The event is posted only when the simple bus has observers.
                            if (RxEventBus.sAppBusSimple.hasObervables()) {
                                RxEventBus.sAppBusSimple.post(new GetAllDeviceTypeEvent());
                            }
                        });

                pair.subscribe(
                        objectPair -> {
                            List<GenericDevice> genericDeviceList = mConciergeCache.getGenericDevices(objectPair.first);
                            // A type already in the cache keeps its list, so pairs repeated by a
                            // retry do not replace it.
                            if (genericDeviceList == null)
                                mConciergeCache.addGenericDevices(objectPair.first, objectPair.second);
                        },
                        throwable -> throwable.printStackTrace()
                );
            }

        // START_NOT_STICKY means the system does not recreate the service after killing it; the
        // subscriptions started above outlive this return.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Resets the flag so that a later instance starts from false until its own load completes.
        mConciergeCache.markDeviceTypesServiceStarted(false);
        super.onDestroy();
    }


}
