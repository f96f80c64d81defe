package com.samsung.concierge.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.samsung.concierge.models.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.functions.Action0;

/**
 * Country codes (ISO 3166 alpha-3 as the app stores them, alpha-2, display names), Australian
 * states, and the device's location.
 */
public class LocationUtil {

    /**
     * Request code of the location permission request made by checkPermissions.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 111;

    public static class State {
        public final String code;
        public final String name;

        public State(String code, String name) {
            this.code = code;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static List<State> getAusStates() {
        List<State> states = new ArrayList<>();
        states.add(new State("ACT", "Australian Capital Territory"));
        states.add(new State("NSW", "New South Wales"));
        states.add(new State("NT", "Northern Territory"));
        states.add(new State("QLD", "Queensland"));
        states.add(new State("SA", "South Australia"));
        states.add(new State("TAS", "Tasmania"));
        states.add(new State("VIC", "Victoria"));
        states.add(new State("WA", "Western Australia"));
        return states;
    }

    /**
     * The alpha-2 code of an alpha-3 code (any case), e.g. "SGP" gives "SG"; null if unknown.
     */
    public static String iso3ToIso2(String iso3) {
        Locale locale = localeOfIso3(iso3);
        return locale == null ? null : locale.getCountry();
    }

    public static String iso3CountryCodeToIso2CountryCode(String iso3) {
        return iso3ToIso2(iso3);
    }

    /**
     * The country's name in the device language, e.g. "SGP" gives "Singapore"; null if unknown.
     */
    public static String getDisplayCountryFromISO3Code(String iso3) {
        Locale locale = localeOfIso3(iso3);
        return locale == null ? null : locale.getDisplayCountry();
    }

    public static String getEnglishDisplayCountryFromISO3Code(String iso3) {
        Locale locale = localeOfIso3(iso3);
        return locale == null ? null : locale.getDisplayCountry(Locale.ENGLISH);
    }

    /**
     * The alpha-3 code of a name given by getDisplayCountryFromISO3Code; null if unknown.
     */
    public static String getCountryCodeFromCountry(String displayCountry) {
        for (String iso2 : Locale.getISOCountries()) {
            Locale locale = new Locale("", iso2);
            if (locale.getDisplayCountry().equals(displayCountry)) {
                return locale.getISO3Country();
            }
        }
        return null;
    }

    /**
     * The alpha-3 country of the user's address, or null.
     */
    public static String getCountryCodeFromUser(User user) {
        return user != null && user.address != null ? user.address.country : null;
    }

    public static String getCountryFromUser(User user) {
        return getDisplayCountryFromISO3Code(getCountryCodeFromUser(user));
    }

    private static Locale localeOfIso3(String iso3) {
        if (iso3 == null) {
            return null;
        }
        for (String iso2 : Locale.getISOCountries()) {
            Locale locale = new Locale("", iso2);
            if (locale.getISO3Country().equalsIgnoreCase(iso3)) {
                return locale;
            }
        }
        return null;
    }

    /**
     * Runs the action when location permission is granted; else asks for it, and the caller
     * continues in onRequestPermissionsResult with REQUEST_LOCATION_PERMISSION.
     */
    public static void checkPermissions(Activity activity, Action0 onGranted) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            onGranted.call();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }
    }

    /**
     * The newest last known fix of any provider, or null when there is none or no permission.
     */
    public static LatLng getLastKnownCoordinates(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                continue;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best == null ? null : new LatLng(best.getLatitude(), best.getLongitude());
    }

    /**
     * Distance in metres.
     */
    public static int getDistanceInInt(Location from, Location to) {
        return (int) from.distanceTo(to);
    }

    /**
     * Distance in kilometres with one decimal, e.g. "2.5".
     */
    public static String getDistanceInKm(Location from, Location to) {
        return String.format(Locale.US, "%.1f", from.distanceTo(to) / 1000f);
    }

    /**
     * Driving directions to the point in a maps app or the browser.
     */
    public static Intent createDirectionToIntent(String lat, String lon) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + lat + "," + lon));
    }
}
