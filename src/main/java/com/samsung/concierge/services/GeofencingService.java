/*
 * Registers Play Services geofences around stores of nearby deals, so that NearbyDealReceiver's
 * geofence broadcast fires on entering or dwelling. start() packs configuration, deals and last
 * location into the intent; onStartCommand stores them in fields and connects a GoogleApiClient,
 * and onConnected clears the earlier geofences and adds new ones from those fields. onConnected is
 * called by the client on connecting, or directly when the client is already connected. onDestroy
 * removes geofences and location updates, cancels NearbyTreatService tasks and disconnects.
 */
package com.samsung.concierge.services;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.GLConfiguration;
import com.samsung.concierge.receivers.NearbyDealReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class GeofencingService extends Service
        implements GoogleApiClient.ConnectionCallbacks,
                    GoogleApiClient.OnConnectionFailedListener
{

    private static final String TAG = GeofencingService.class.getSimpleName();

    private GoogleApiClient mGoogleApiClient = null;
    private GLConfiguration mGLConfiguration;
    private ArrayList<Deal> mDeals;

    private Location mLastLocation = null;

    /**
     * The extra keys must match those onStartCommand reads back.
     */
    public static void start(Context context, GLConfiguration glConfiguration, ArrayList<Deal> deals, Location lastLocation) {
        Intent service = new Intent(context, GeofencingService.class);
        service.putExtra("extra_config", glConfiguration);
        service.putExtra("extra_location", lastLocation);
        service.putParcelableArrayListExtra("extra_deals", deals);

        context.startService(service);
    }

    public GeofencingService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The client is built once per instance with the application context; connect() is called
        // on every start and does nothing if already connected or connecting.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this.getApplicationContext())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }

        mGoogleApiClient.connect();

        if (intent != null) {
            mGLConfiguration = intent.getParcelableExtra("extra_config");
            mDeals = intent.getParcelableArrayListExtra("extra_deals");
            mLastLocation = intent.getParcelableExtra("extra_location");
            // An already connected client will not call onConnected again, so it is invoked
            // directly to rebuild geofences for the newly delivered data.
            if (mGoogleApiClient.isConnected()) {
                onConnected(null);
            }
        }

        // START_REDELIVER_INTENT has the system resend the last intent after a kill, restoring
        // config, deals and location.
        return START_REDELIVER_INTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Removing geofences and location updates needs a connected client; the NearbyTreatService
        // cancel and disconnect below run either way.
        if ((mGoogleApiClient != null) && mGoogleApiClient.isConnected()) {
            clearGeofences(mGoogleApiClient);
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, NearbyDealReceiver.locationUpdatePendingBroadcast(this));
        }

        GcmNetworkManager.getInstance(getApplicationContext()).cancelAllTasks(NearbyTreatService.class);
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Clearing first drops geofences from an earlier deal list; with no usable config or
        // deals, the service is left with none registered.
        clearGeofences(mGoogleApiClient);
        try {
            if ((mGLConfiguration != null) && (mDeals != null) && (mDeals.size() > 0)) {
                setGeofences(mGLConfiguration, mGoogleApiClient, mDeals);
            }
        }
        catch(ExecutionException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    private boolean checkPermission() {

        // Both fine and coarse location must be granted; otherwise clearing and adding geofences
        // are skipped without notice.
        return ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED));
    }

    private void setGeofences(GLConfiguration glConfiguration, final GoogleApiClient googleApiClient, List<Deal> nearbyDeals) throws ExecutionException {
        if (nearbyDeals.size() == 0) {
            return;
        }

        if (googleApiClient.isConnected()) {
            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            // Dwell-or-enter initial triggers mean a device already inside a fence at registration
            // also fires it.
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL | GeofencingRequest.INITIAL_TRIGGER_ENTER);

            boolean added = false;
            for (Deal deal : nearbyDeals) {
                // Deals whose merchant has no nearest store for the last location are skipped;
                // added guards the request, since building a GeofencingRequest with no geofences
                // throws.
                if (deal.getMerchant().getNearestStore(mLastLocation) != null) {
                    builder.addGeofence(Deal.Geofences.build(glConfiguration, deal, mLastLocation));
                    added = true;
                }
            }

            if (added && checkPermission()) {
                LocationServices.GeofencingApi.addGeofences(
                        mGoogleApiClient,
                        builder.build(),
                        NearbyDealReceiver.geofencePendingBroadcast(this)
                ).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        // The outcome is only logged; a failed add is not retried.
                        if (status.isSuccess()) {
                            Log.d(TAG, "addGeofences -- success");
                        }
                        else {
                            Log.d(TAG, "addGeofences -- fail");
                        }
                    }
                });
            }
        }
    }

    private void clearGeofences(GoogleApiClient googleApiClient) {
        if (checkPermission()) {
            if (googleApiClient.isConnected()) {
                // Removal by the PendingIntent drops every geofence registered with that same
                // broadcast.
                LocationServices.GeofencingApi.removeGeofences(
                        googleApiClient,
                        NearbyDealReceiver.geofencePendingBroadcast(this)
                ).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        if (status.isSuccess()) {
                            Log.d(TAG, "removeGeofences -- success");
                        }
                        else {
                            Log.d(TAG, "removeGeofences -- error");
                        }
                    }
                });
            }
        }
    }


}
