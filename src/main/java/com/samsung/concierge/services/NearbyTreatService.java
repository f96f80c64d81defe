/*
 * Periodically fetches redeemable deals near the device's last known location, together with a GL
 * configuration, then saves the deals through Deal.writeCachedDeals and starts GeofencingService
 * with them. kickstart schedules a one-off task a few minutes ahead. When that task runs,
 * onRunTask marks the kickstart done, schedules an hourly persisted refresh and does the first
 * refresh at once; every later refresh takes the same tryCacheNearbyDeals path. The kickstart flag
 * in PrefUtils is what keeps kickstart from scheduling twice, and stop clears it along with all
 * tasks. onCreate must inject the use cases and build the notified-deals helper before any task
 * runs.
 */
package com.samsung.concierge.services;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;
import com.google.android.gms.location.LocationServices;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.cache.GLCache;
import com.samsung.concierge.di.DaggerServiceComponent;
import com.samsung.concierge.home.domain.usecase.GetGLConfigUseCase;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.GLConfiguration;
import com.samsung.concierge.models.Store;
import com.samsung.concierge.models.User;
import com.samsung.concierge.treats.domain.usecase.GetTreatsNearbyUseCase;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.GLUtil;
import com.samsung.concierge.util.NetworkUtil;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.S3OUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class NearbyTreatService extends GcmTaskService {

    private static final String TAG = NearbyTreatService.class.getSimpleName();

    /**
     * Built on the first refresh and reused by later runs of the same service instance; onDestroy
     * disconnects it.
     */
    private GoogleApiClient mGoogleApiClient = null;
    /**
     * Read by the sort comparator and passed to GeofencingService. If permission is missing on a
     * later run, the value from an earlier run stays in place.
     */
    Location mLastLocation = null;

    @Inject
    GetGLConfigUseCase mGetGLConfigUseCase;
    @Inject
    GetTreatsNearbyUseCase mGetTreatsNearby;

    /**
     * Supplies the ids of deals already notified, which the refresh filters out; created in
     * onCreate.
     */
    Deal.DailyHelper mNearbyHelper;

    public static void kickstart(Context context) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, "Kickstarting nearby deals service");
        }

        final GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int result = googleApi.isGooglePlayServicesAvailable(ConciergeApplication.getContext());
        // Without Play Services the GCM scheduler cannot be used, so nothing is scheduled.
        if (result != ConnectionResult.SUCCESS) {
            Log.e(TAG, "ERROR! - Google Play Services unsupported!");
            return;
        }

        // The flag is set when the kickstart task runs, so kickstart calls after that schedule
        // nothing until stop resets it.
        final boolean kickstartDone = PrefUtils.getInstance().isKickStartDone();
        if( !kickstartDone ) {
            // Runs once, 300 to 420 seconds from now, on any connected network. It is not
            // persisted, so a reboot before it runs drops it. setUpdateCurrent(false) leaves any
            // task already scheduled with this tag in place.
            GcmNetworkManager
                    .getInstance( context )
                    .schedule(new OneoffTask.Builder()
                        .setService( NearbyTreatService.class )
                        .setTag( "NearbyTreatServiceKickstart" )
                        .setExecutionWindow(TimeUnit.MINUTES.toSeconds(5), TimeUnit.MINUTES.toSeconds(7))
                        .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                        .setRequiresCharging(false)
                        .setPersisted(false)
                        .setUpdateCurrent(false)
                        .build());
        }
    }

    public static void stop(final Context context) {
        GcmNetworkManager
            .getInstance( context )
            .cancelAllTasks( NearbyTreatService.class );

        // Clearing the flag lets the next kickstart schedule the one-off task again.
        PrefUtils.getInstance().setKickStartDone(false);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Fills mGetGLConfigUseCase and mGetTreatsNearby from the application's data repository
        // component; tryCacheNearbyDeals calls both.
        DaggerServiceComponent
                .builder()
                .dataRepositoryComponent(
                        ((ConciergeApplication) getApplication())
                                .getDataRepositoryComponent())
                .build()
                .inject(this);

        mNearbyHelper = new Deal.DailyHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disconnect
        if(null != mGoogleApiClient) {
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        }
    }


    @Override
    public int onRunTask(TaskParams taskParams) {
        final String tag = taskParams.getTag();
        Log.v(TAG, "Running GCM task " + tag);

        // These tag strings must match the ones given to the task builders in kickstart and below.
        switch( tag ) {
            case "NearbyTreatServiceKickstart":
                // Set before the periodic task is scheduled, so a later kickstart won't add a
                // second one-off task.
                PrefUtils.getInstance().setKickStartDone(true);
                // Period of 3600 s with a 2700 s flex, so each run may fire anywhere in the last
                // 45 minutes of its hour. Persisted so it survives reboots.
                GcmNetworkManager
                        .getInstance( this )
                        .schedule(new PeriodicTask.Builder()
                                .setService( NearbyTreatService.class )
                                .setTag( "NearbyTreatServiceRefresh" )
                                .setPeriod(TimeUnit.MINUTES.toSeconds(60))
                                .setFlex(TimeUnit.MINUTES.toSeconds(45))
                                .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                                .setRequiresCharging(false)
                                .setPersisted(true)
                                .setUpdateCurrent(false)
                                .build());
                // falls through to run the first refresh right away

            case "NearbyTreatServiceRefresh":
                return tryCacheNearbyDeals();

            default:
                // Any other tag is cancelled so the scheduler stops running it, and the run
                // reports failure.
                Log.w(TAG, String.format("Unhandled task tag [%s]. Cancelling.", tag));
                GcmNetworkManager
                        .getInstance(this)
                        .cancelTask(tag, NearbyTreatService.class);
                break;
        }

        return GcmNetworkManager.RESULT_FAILURE;
    }

    /**
     * Runs one refresh and returns a GcmNetworkManager result: FAILURE where a retry cannot help,
     * RESCHEDULE where a precondition may pass later, otherwise SUCCESS. The deals stream flattens
     * the nearby response into single deals. It keeps those with redemption available whose id, as
     * a string, is not among the notified ids. It then sorts them by nearest-store distance and
     * emits one list, or an empty list when nothing arrives.
     */
    private int tryCacheNearbyDeals() {
        // check market type
        if (PrefUtils.getInstance().getMarketType() == CommonUtils.MARKET_TYPE.MY_SAMSUNG) {
            return GcmNetworkManager.RESULT_FAILURE;
        }

        // check additional conditions, e.g., DEVICE_ID
        if (!checkNearbyDealValidation())
            return GcmNetworkManager.RESULT_RESCHEDULE;

        // check play services:
        if( null == mGoogleApiClient ) {
            // create an api client
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // Blocks for up to 10 seconds; GcmTaskService calls onRunTask on a background thread, so
        // waiting here does not stall the main thread.
        ConnectionResult connResult= mGoogleApiClient.blockingConnect( 10, TimeUnit.SECONDS );
        if( !connResult.isSuccess() ) {
            Log.e(TAG, "Failed to connect to gmscore: " + connResult.getErrorCode() );
            // Only these three errors can clear up later, so only they ask for a retry; every
            // other code fails the run.
            switch (connResult.getErrorCode()){
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                case ConnectionResult.NETWORK_ERROR:
                case ConnectionResult.SERVICE_UPDATING:
                    return GcmNetworkManager.RESULT_RESCHEDULE;
            }
            // default
            return GcmNetworkManager.RESULT_FAILURE;
        }

        // check permission:
        if( checkPermission() ){
            // Get last known recent mLastLocation
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }
        // Null means the provider had no fix, or permission is missing and no earlier run stored a
        // location.
        if( mLastLocation == null ) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d( TAG, "No location available");
            }
            return GcmNetworkManager.RESULT_RESCHEDULE;
        }

        // get nearby deals
        Observable<List<Deal>> nearbyDeals = mGetTreatsNearby.run(new GetTreatsNearbyUseCase.RequestValues(mLastLocation))
                .map(response -> response.getNearbyDeals())
                .map(privilege -> privilege.getItems())
                .switchMap(list -> Observable.from(list))
                .filter(deal -> deal.isRedemptionAvailability())
                .filter(deal -> !mNearbyHelper.getNotifiedDeals().contains(String.valueOf(deal.getId())))
                .toSortedList(new Func2<Deal, Deal, Integer>() {
                    @Override
                    public Integer call(Deal deal, Deal deal2) {
                        // Orders by distance to each merchant's nearest store, in metres, compared
                        // exactly. For example, 120.7 m against 80.2 m sorts the second deal
                        // first. A deal whose merchant has no nearest store sorts after one
                        // that has.
                        Store s1 = deal.getMerchant().getNearestStore(mLastLocation);
                        Store s2 = deal2.getMerchant().getNearestStore(mLastLocation);

                        // Both stores missing gives 0, so those deals keep no set order between
                        // them; one missing gives +1 or -1.
                        int diff = (s1 == null ? 1 : 0) - (s2 == null ? 1 : 0);

                        if (s1 != null && s2 != null) {
                            // Reached only when both stores exist, and replaces the null-based
                            // value.
                            diff = Float.compare(mLastLocation.distanceTo(s1.getLocation()), mLastLocation.distanceTo(s2.getLocation()));
                        }

                        return diff;
                    }
                })
                .firstOrDefault(new ArrayList<>());


        // A non-null cached config is used as is; checkState and the cache write below run only
        // when the config is fetched.
        Observable<GLConfiguration> glConfigObservable = GLCache.getInstance(ConciergeApplication.getContext()).getGLConfigFromCache();
        if (glConfigObservable == null) {
            glConfigObservable = mGetGLConfigUseCase.run()
                  .map( response -> response.getGLConfig() )
                  .map( response -> response.body() )
                  .flatMap(glConfiguration -> {
                      // A null body emits nothing, which makes the zip below complete with no
                      // value.
                      if (glConfiguration != null) {
                          mNearbyHelper.checkState(glConfiguration);
                          GLCache.getInstance(ConciergeApplication.getContext()).putGLConfigToCache(glConfiguration);
                          return Observable.just(glConfiguration);
                      }
                      return Observable.<GLConfiguration>empty();
                  });
        }

        // zip pairs one deal list with one config. If either side is empty, it ends with no value,
        // and defaultIfEmpty turns that into SUCCESS. Errors from either side also give SUCCESS,
        // so a failed fetch waits for the next period instead of a retry. toBlocking().first()
        // holds this thread until the chain, subscribed on the computation scheduler, yields its
        // single result.
        return Observable.zip(nearbyDeals, glConfigObservable, new Func2<List<Deal>, GLConfiguration, Integer>() {
          @Override
          public Integer call(List<Deal> deals, GLConfiguration glConfiguration) {
              // Deals are cached and geofencing started only with a config and at least one deal;
              // an empty list still reports SUCCESS.
              if(  null != deals
                && null != glConfiguration
                && !deals.isEmpty() ){
                  Deal.writeCachedDeals(deals);
                  // GeofencingService receives a new list holding the same deals.
                  GeofencingService.start( ConciergeApplication.getContext(), glConfiguration, new ArrayList<>(deals), mLastLocation);
              }
              return GcmNetworkManager.RESULT_SUCCESS;
          }
        })
        .onErrorReturn(throwable -> GcmNetworkManager.RESULT_SUCCESS)
        .defaultIfEmpty(GcmNetworkManager.RESULT_SUCCESS)
        .subscribeOn( Schedulers.computation() )
            .toBlocking()
            .first();
    }

    private boolean checkPermission() {
        // Both fine and coarse location must be granted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A false result makes the caller reschedule. It requires a network connection, location
     * permission as GLUtil judges it, a non-empty stored device_id and auth string, and a
     * logged-in state. Only when all of these pass is the stored user checked for a non-empty
     * public_id.
     */
    private boolean checkNearbyDealValidation() {
        boolean isValid = true;

        boolean isOnline = NetworkUtil.isNetworkAvailable(this);
        String deviceId = PreferencesUtil.getInstance().getString("device_id");
        String authString = PreferencesUtil.getInstance().getAuthString();

        if (!isOnline || !GLUtil.locationPermissionGranted(this) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(authString) || !S3OUtil.isLoggedIn()) {
            isValid = false;
        }

        if (isValid) {
            User user = PrefUtils.getInstance().getUser();
            if (user == null) {
                isValid = false;
            } else if (TextUtils.isEmpty(user.public_id)) {
                isValid = false;
            }

        }

        return isValid;
    }

}
