/*
 * Builds the PendingIntents that location services use to call back into this receiver, then
 * routes each callback by its action. Location updates are only logged, at verbose level. Geofence
 * callbacks pass through a daily notification limit. When at least one geofence triggered, the
 * callback is forwarded with its extras to NearbyNotificationsService.
 */
package com.samsung.concierge.receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.services.NearbyNotificationsService;

import java.util.List;

/**
 * Receiver for the geofence and location update broadcasts.
 */
public class NearbyDealReceiver extends BroadcastReceiver {

    public static PendingIntent geofencePendingBroadcast(final Context context) {
        return pendingBroadcast(context, "com.samsung.galaxylife.ACTION_GEOFENCE");
    }

    public static PendingIntent locationUpdatePendingBroadcast(final Context context) {
        return pendingBroadcast(context, "com.samsung.galaxylife.ACTION_LOCATION");
    }

    private static PendingIntent pendingBroadcast(final Context context, final String action) {
        Intent intent = new Intent(context, NearbyDealReceiver.class);
        intent.setAction(action);

        // Both use request code 0, but their different actions make the intents distinct, so each
        // helper gets its own PendingIntent. FLAG_UPDATE_CURRENT reuses an existing one and
        // replaces its extras.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The case labels must match the actions set in pendingBroadcast exactly; any other action
        // is only logged.
        switch (intent.getAction()) {
            case "com.samsung.galaxylife.ACTION_GEOFENCE":
                onGeofence(context, intent);
                break;
            case "com.samsung.galaxylife.ACTION_LOCATION":
                onLocation(context, intent);
                break;
            default:
                Log.e("NearbyDeal", "Unhandled action received " + intent.getAction());
                break;
        }
    }

    private void onLocation(final Context context, final Intent intent) {
        // Nothing is acted on here; with verbose logging off for the NearbyDeal tag, the method
        // does no work.
        if (Log.isLoggable("NearbyDeal", Log.VERBOSE)) {
            Log.v("NearbyDeal", "Location event received");
            if (LocationAvailability.hasLocationAvailability(intent)) {
                Log.v("NearbyDeal", "-- has availability: "
                    + LocationAvailability.extractLocationAvailability(intent).isLocationAvailable());
            }
            if (LocationResult.hasResult(intent)) {
                Log.v("NearbyDeal", "-- has result: "
                    + LocationResult.extractResult(intent).getLastLocation());
            }
        }
    }

    private void onGeofence(final Context context, final Intent intent) {
        // This block only builds a log line; the transition string and count are not used
        // afterwards.
        if (Log.isLoggable("NearbyDeal", Log.VERBOSE)) {
            final GeofencingEvent event = GeofencingEvent.fromIntent(intent);

            String transition;
            switch (event.getGeofenceTransition()) {
                case Geofence.GEOFENCE_TRANSITION_ENTER:
                    transition = "GEOFENCE_TRANSITION_ENTER";
                    break;
                case Geofence.GEOFENCE_TRANSITION_DWELL:
                    transition = "GEOFENCE_TRANSITION_DWELL";
                    break;
                default:
                    transition = "unhandled " + event.getGeofenceTransition();
                    break;
            }

            final int tCount = event.getTriggeringGeofences().size();
            Log.v("NearbyDeal", String.format("%d geofences triggered. [%s]", tCount, transition));
        }

        // The event is read again through Deal.Geofences, and a null result ends handling without
        // notifying.
        final GeofencingEvent events = Deal.Geofences.getEvents(intent);
        if (events == null) {
            return;
        }

        final Deal.DailyHelper nearbyHelper = new Deal.DailyHelper(context);
        // When the daily helper refuses, the callback is dropped, not queued.
        if (!nearbyHelper.canNotify()) {
            if (Log.isLoggable("NearbyDeal", Log.DEBUG)) {
                Log.d("NearbyDeal", "geofence triggered, but can't notify");
            }
            return;
        }

        final List<Geofence> tg = events.getTriggeringGeofences();
        if (tg.isEmpty()) {
            return;
        }

        // Copying the intent keeps the geofencing extras, and setClass makes it an explicit
        // service intent, so the service reads the same event.
        Intent serviceIntent = new Intent(intent);
        serviceIntent.setClass(context, NearbyNotificationsService.class);
        context.startService(serviceIntent);
    }

}
