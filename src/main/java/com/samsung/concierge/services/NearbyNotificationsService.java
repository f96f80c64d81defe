/*
 * Handles geofence transition intents. It first obtains the GL configuration, from the cache if
 * present or else through the injected use case. It then picks the first triggering geofence that
 * has a cached deal. If the helper allows a notification and the deal is not yet among the
 * notified deals, it appends an inbox message to a JSON list in preferences and marks the deal
 * notified. Finally it posts a notification only when the nearby alert preference is on.
 * mNearbyHelper and mSubscriptions are created in onCreate and shared by every step.
 */
package com.samsung.concierge.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.gson.Gson;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.GLCache;
import com.samsung.concierge.di.DaggerServiceComponent;
import com.samsung.concierge.home.domain.usecase.GetGLConfigUseCase;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.GLConfiguration;
import com.samsung.concierge.models.MessageObject;
import com.samsung.concierge.treats.treatsdetail.TreatDetailActivity;
import com.samsung.concierge.util.NotificationUtil;
import com.samsung.concierge.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Receives Geofence transition events and takes the appropriate action based on the
 * event and the current position.
 */
public class NearbyNotificationsService extends IntentService {

    /**
     * Worked out: 5 minutes is 300,000 ms, and the fastest interval below is half that, 150,000
     * ms.
     */
    private static final long LOCATION_UPDATE_INTERVAL =
            TimeUnit.MINUTES.toMillis(5);

    private static final long LOCATION_FASTEST_UPDATE_INTERVAL =
            LOCATION_UPDATE_INTERVAL / 2;

    @Inject
    GetGLConfigUseCase mGetGLConfigUseCase;

    Deal.DailyHelper mNearbyHelper;

    private CompositeSubscription mSubscriptions;

    public NearbyNotificationsService() {
        // IntentService uses this name for its worker thread.
        super("NearbyDeal");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must precede onHandleIntent, which calls mGetGLConfigUseCase on a cache miss.
        DaggerServiceComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .build()
                .inject(this);

        mNearbyHelper = new Deal.DailyHelper(this);
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(final Intent intent) {

        //Check GL Config
        Log.d("NearbyDeal", "NearbyNotificationsService -- onHandleIntent Notification");

        Observable<GLConfiguration> glConfigObservable = GLCache.getInstance(ConciergeApplication.getContext()).getGLConfigFromCache();

        //Configuration not in the cache; fetching it.
        if (glConfigObservable == null) {
            // subscribeOn(io) makes onHandleIntent return at once, and the geofence is processed
            // later on an io thread rather than the IntentService worker. Intents can therefore be
            // processed concurrently, which is why the preference update is synchronized.
            mSubscriptions.add(
                    mGetGLConfigUseCase.run(new GetGLConfigUseCase.RequestValues())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<GetGLConfigUseCase.ResponseValue>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onNext(GetGLConfigUseCase.ResponseValue responseValue) {
                                    // Retrofit returns a null body for an unsuccessful HTTP
                                    // response, in which case the intent is dropped without
                                    // processing.
                                    Response<GLConfiguration> response = responseValue.getGLConfig();
                                    GLConfiguration config = response.body();
                                    if (config != null) {
                                        processGeoFenceOnIntent(intent, config);
                                    }
                                }
                            })
            );
        } else { //Use the cached configuration
            // This subscription is not added to mSubscriptions, so stopSubscription does not
            // cancel it, and it has no error callback.
            glConfigObservable.subscribeOn(Schedulers.io())
                    .subscribe(new Action1<GLConfiguration>() {
                        @Override
                        public void call(GLConfiguration glConfiguration) {
                            processGeoFenceOnIntent(intent, glConfiguration);
                        }
                    });
        }
    }

    private void processGeoFenceOnIntent(final Intent intent, final GLConfiguration config) {

        Log.d("NearbyDeal", "NearbyNotificationsService -- processGeoFenceOnIntent");
        // Runs before the event is checked, so it happens even for intents that carry no
        // geofencing event.
        mNearbyHelper.checkState(config);
        GeofencingEvent geofencingEvent = Deal.Geofences.getEvents(intent);
        if (geofencingEvent == null) {
            return;
        } else {
                final Location standingAt = geofencingEvent.getTriggeringLocation();

                Deal nearbyDeal = null;
                // Stops at the first fence whose id maps to a cached deal. For example, if fences
                // A and B trigger and only B's deal is cached, B's deal is used; any fences after
                // the match are ignored.
                for (Geofence fence : geofencingEvent.getTriggeringGeofences()) {
                    final long storeId = Deal.Geofences.getNearbyDealId(fence);

                    if (Log.isLoggable("NearbyDeal", Log.VERBOSE)) {
                        Log.v("NearbyDeal", "Fetching NearbyDeal " + storeId);
                    }

                    // Fetch deal from the cache
                    nearbyDeal = Deal.readCachedDeal(storeId);
                    if (nearbyDeal != null) break;
                }
                if (nearbyDeal == null) {
                    Log.w("NearbyDeal", "No matching deal from Geofences?!");
                    return;
                }

                // The early returns above skip stopSubscription; here it clears mSubscriptions
                // after handling, which includes the config request that may have delivered this
                // call.
                checkData(config, standingAt, nearbyDeal);
                stopSubscription();
        }
    }

    private void checkData(GLConfiguration config, Location standingAt, Deal nearbyDeal) {

        if (Log.isLoggable("NearbyDeal", Log.DEBUG)) {
            Log.d("NearbyDeal", "Attempting to notify about " + nearbyDeal);
            Log.d("NearbyDeal", "We are standing at " + standingAt);
        }

        // Compares deal ids as strings against the helper's list of notified deals.
        boolean isAlreadyShown = mNearbyHelper.getNotifiedDeals().contains(String.valueOf(nearbyDeal.getId()));

        if (mNearbyHelper.canNotify() && !isAlreadyShown) {

            MessageObject messageInbox = new MessageObject();
            messageInbox.setId(String.valueOf(nearbyDeal.getId()));
            messageInbox.setTitle(nearbyDeal.getTitleText());
            messageInbox.setBody(nearbyDeal.getFullText());
            // Timestamp is stored in whole seconds, not milliseconds.
            messageInbox.setTimeStamp(System.currentTimeMillis() / 1000);
            messageInbox.setKey("deal");
            messageInbox.setValue(String.valueOf(nearbyDeal.getId()));

            //Append the new message to the nearby deals stored in the preferences.
            final Gson gson = new Gson();
            // A class-level lock serialises the read-modify-write of the stored JSON across io
            // threads and service instances, so two concurrent appends cannot drop each other's
            // message.
            synchronized (NearbyNotificationsService.class) {
            String jsonMessages = PreferencesUtil.getInstance().getKeyNearbyDealList();
            // Null or empty storage starts a new one-element array. Otherwise the stored array is
            // copied into an ArrayList, because Arrays.asList is fixed-size, and then appended:
            // stored [a, b] becomes [a, b, new].
            if (TextUtils.isEmpty(jsonMessages)) {
                MessageObject[] messageObjects = new MessageObject[]{messageInbox};
                jsonMessages = gson.toJson(messageObjects, MessageObject[].class);
            } else {
                MessageObject[] messageList = gson.fromJson(jsonMessages, MessageObject[].class);
                ArrayList<MessageObject> list = new ArrayList<>(Arrays.asList(messageList));
                list.add(messageInbox);
                jsonMessages = gson.toJson(list);
            }
            PreferencesUtil.getInstance().putNearbyDealList(jsonMessages);
            }

            final long nearbyDealId = nearbyDeal.getId();

            final Intent mIntent = TreatDetailActivity.newIntent(this, String.valueOf(nearbyDealId));
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The distance from the triggering location to the deal is filled into the
            // notification text as metres.
            final int metres = Deal.Geofences.getNearbyDealDisplayDistance(standingAt, nearbyDeal);
            final String distance = getString(R.string.nearby_deal_notif, String.valueOf(metres));

            if (Log.isLoggable("NearbyDeal", Log.DEBUG)) {
                Log.d("NearbyDeal", "Posting notification for " + nearbyDeal);
            }

            Log.d("NearbyDeal", "NearbyNotificationsService -- postNotificationAndAddBadge!!!");

            // Defaults to false, so with no saved choice nothing is posted even though the message
            // was stored.
            boolean isNearbyNotificationEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_nearby_alert", false);

            // The deal is marked notified once stored, so a later event does not append it again.
            mNearbyHelper.markNotified(config, nearbyDeal);
            // The inbox entry and the notified mark are written before this check, so they happen
            // even with alerts off; only the system notification depends on the preference.
            if (isNearbyNotificationEnabled) {
                NotificationUtil.postNotificationAndAddBadge(this,
                        nearbyDeal.getTitleText(),
                        distance,
                        mIntent);
            }

        } else {
            if (Log.isLoggable("NearbyDeal", Log.DEBUG)) {
                Log.d("NearbyDeal", "Can't notify right now; stopping");
            }
        }
    }

    private void stopSubscription() {
        // Null and emptiness checks let this run safely when nothing was ever subscribed.
        if (mSubscriptions != null && mSubscriptions.hasSubscriptions()) mSubscriptions.clear();
    }


}
