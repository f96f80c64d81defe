/*
 * Holds one offer as a model that Android can pass in a Parcel, that Gson can cache per store and
 * that can be cloned. It also carries two static helpers for nearby-deal alerts. Geofences puts a
 * circle around the deal's nearest store, named after that store's loc id, and keeps only enter
 * and dwell events. DailyHelper keeps a per-day notification budget in its own preferences file.
 * Call checkState once per day before canNotify and markNotified, because it is the only code that
 * sets the budget.
 */
package com.samsung.concierge.models;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.google.gson.Gson;
import com.samsung.concierge.util.DateUtils;
import com.samsung.concierge.util.PreferencesUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class Deal implements Parcelable, Cloneable {
    private static final String TAG = Deal.class.getSimpleName();

    /**
     * Android calls this to rebuild a Deal from the fields that writeToParcel wrote.
     */
    public static final Creator<Deal> CREATOR = new Creator<Deal>() {
        @Override
        public Deal createFromParcel(Parcel in) {
            return new Deal(in);
        }

        @Override
        public Deal[] newArray(int size) {
            return new Deal[size];
        }
    };

    private long id;
    private String itemtype;
    /**
     * Seconds since the epoch: isComingSoon compares it against the current time divided by 1000.
     */
    private long publication;
    private long expiration;
    private String hero_path;
    private String share_path;
    private String shorttext;
    private String titletext;
    private String fulltext;
    private String offer_url;
    private boolean almost_fully_redeemed;
    private String tandc;
    private int view_count;
    private Merchant merchant;
    private int redemption_quota;
    private String redemption_rate;
    private boolean liked;
    private String category;
    /**
     * Besides a date-like value, this can hold the word "limited" in any case, which isLimited
     * detects.
     */
    private String redemption_expiry;
    private String slug;
    /**
     * Compared by isRedemptionAvailability against the current time formatted as 24-hour HH:mm.
     */
    private String redemption_start_time;
    private String redemption_end_time;

    /**
     * Stored inverted: shouldDisplayCountDown returns its negation.
     */
    private boolean nocountdown;
    /**
     * Never written to the Parcel, so both constructors start it at false; only setHasRedeemed
     * changes it.
     */
    private boolean hasRedeemed;

    public Deal() {
    }

    public Deal(long id, String itemtype, long publication, long expiration, String hero_path,
                String share_path, String shorttext, String titletext, String fulltext,
                String offer_url, boolean almost_fully_redeemed, String tandc, int view_count,
                Merchant merchant, int redemption_quota, String redemption_rate, boolean isLiked,
                String category, String redemption_expiry, String slug, boolean nocountdown) {
        this.id = id;
        this.itemtype = itemtype;
        this.publication = publication;
        this.expiration = expiration;
        this.hero_path = hero_path;
        this.share_path = share_path;
        this.shorttext = shorttext;
        this.titletext = titletext;
        this.fulltext = fulltext;
        this.offer_url = offer_url;
        this.almost_fully_redeemed = almost_fully_redeemed;
        this.tandc = tandc;
        this.view_count = view_count;
        this.merchant = merchant;
        this.redemption_quota = redemption_quota;
        this.redemption_rate = redemption_rate;
        this.liked = isLiked;
        this.category = category;
        this.redemption_expiry = redemption_expiry;
        this.redemption_start_time = redemption_start_time;
        this.redemption_end_time = redemption_end_time;
        this.slug = slug;
        this.nocountdown = nocountdown;
        hasRedeemed = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a Parcel carries no field
     * names, so reordering or adding a field on one side only shifts every later value. Booleans
     * travel as ints, with 1 meaning true.
     */
    protected Deal(Parcel in) {
        id = in.readLong();
        itemtype = in.readString();
        publication = in.readLong();
        expiration = in.readLong();
        hero_path = in.readString();
        share_path = in.readString();
        shorttext = in.readString();
        titletext = in.readString();
        fulltext = in.readString();
        offer_url = in.readString();
        almost_fully_redeemed = in.readInt() == 1;
        tandc = in.readString();
        view_count = in.readInt();
        merchant = in.readParcelable(Merchant.class.getClassLoader());
        redemption_quota = in.readInt();
        redemption_rate = in.readString();
        liked = in.readInt() == 1;
        category = in.readString();
        redemption_expiry = in.readString();
        redemption_start_time = in.readString();
        redemption_end_time = in.readString();
        slug = in.readString();
        nocountdown = in.readInt() == 1;
        hasRedeemed = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(itemtype);
        parcel.writeLong(publication);
        parcel.writeLong(expiration);
        parcel.writeString(hero_path);
        parcel.writeString(share_path);
        parcel.writeString(shorttext);
        parcel.writeString(titletext);
        parcel.writeString(fulltext);
        parcel.writeString(offer_url);
        parcel.writeInt(almost_fully_redeemed ? 1 : 0);
        parcel.writeString(tandc);
        parcel.writeInt(view_count);
        // The same flags are passed on so Merchant is written under the same parcel rules as this
        // object.
        parcel.writeParcelable(merchant, flags);
        parcel.writeInt(redemption_quota);
        parcel.writeString(redemption_rate);
        parcel.writeInt(liked ? 1 : 0);
        parcel.writeString(category);
        parcel.writeString(redemption_expiry);
        parcel.writeString(redemption_start_time);
        parcel.writeString(redemption_end_time);
        parcel.writeString(slug);
        parcel.writeInt(nocountdown ? 1 : 0);
    }

    public long getId() {
        return id;
    }

    public String getItemType() {
        return itemtype;
    }

    public long getPublication() {
        return publication;
    }

    public long getExpiration() {
        return expiration;
    }

    public String getHeroPath() {
        return hero_path;
    }

    public String getSharePath() {
        return share_path;
    }

    public String getShortText() {
        return shorttext;
    }

    public String getTitleText() {
        return titletext;
    }

    public String getFullText() {
        return fulltext;
    }

    public String getOfferUrl() {
        return offer_url;
    }

    public boolean isAlmostFullyRedeemed() {
        return almost_fully_redeemed;
    }

    public String getTerms() {
        return tandc;
    }

    public int getViewCount() {
        return view_count;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public int getRedemptionQuota() {
        return redemption_quota;
    }

    public String getRedemptionRate() {
        return redemption_rate;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean like) {
        liked = like;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRedemption_expiry() {
        return redemption_expiry;
    }

    public void setHasRedeemed(boolean rStatus) {
        hasRedeemed = rStatus;
    }

    public boolean getHasRedeemedStatus() {
        return hasRedeemed;
    }

    public void setRedemption_expiry(String expiry) {
        redemption_expiry = expiry;
    }

    public String getRedemption_start_time() {
        return redemption_start_time;
    }

    public void setRedemption_start_time(String redemption_start_time) {
        this.redemption_start_time = redemption_start_time;
    }

    public String getRedemption_end_time() {
        return redemption_end_time;
    }

    public void setRedemption_end_time(String redemption_end_time) {
        this.redemption_end_time = redemption_end_time;
    }

    public boolean shouldDisplayCountDown() {
        return !nocountdown;
    }

    /**
     * Example: publication 1,000,000 and current time 999,000,000 ms gives 999,000 < 1,000,000, so
     * the deal is still coming soon.
     */
    public boolean isComingSoon() {
        long dateTs = new Date().getTime() / 1000;
        return dateTs < publication;
    }

    public boolean isOnlineOffer() {
        return !TextUtils.isEmpty(offer_url);
    }
    public String getSlug() {
        return slug;
    }

    @Override
    public String toString() {
        // Leaves out merchant, nocountdown, hasRedeemed and redemption_end_time.
        return "Deal{" +
                "id=" + id +
                ", itemtype='" + itemtype + '\'' +
                ", publication=" + publication +
                ", expiration=" + expiration +
                ", hero_path='" + hero_path + '\'' +
                ", share_path='" + share_path + '\'' +
                ", shorttext='" + shorttext + '\'' +
                ", titletext='" + titletext + '\'' +
                ", fulltext='" + fulltext + '\'' +
                ", offer_url='" + offer_url + '\'' +
                ", almost_fully_redeemed=" + almost_fully_redeemed +
                ", tandc='" + tandc + '\'' +
                ", view_count=" + view_count +
                ", redemption_quota=" + redemption_quota +
                ", redemption_rate='" + redemption_rate + '\'' +
                ", liked=" + liked +
                ", category=" + category +
                ", redemption_expiry=" + redemption_expiry +
                ", redemption_start_time=" + redemption_start_time +
                ", slug=" + slug +
                '}';
    }

    /**
     * The emptiness check runs first so a null expiry returns false instead of calling
     * equalsIgnoreCase on null.
     */
    public boolean isLimited() {
        return !TextUtils.isEmpty(redemption_expiry)
                && redemption_expiry.equalsIgnoreCase("limited");
    }

    // Caches each deal as JSON, keyed by the location id of each of its merchant's stores, so the
    // store a geofence is named after finds it.
    public static void writeCachedDeals(List<Deal> nearbyDeals) {
        // Deals whose stores share a loc id overwrite each other, and the last one in the list wins.
        Gson gson = new Gson();
        for (Deal deal : nearbyDeals) {
            String json = gson.toJson(deal);
            for (Store store : deal.getMerchant().getStores())
                PreferencesUtil.getInstance().putCachedDeal(store.getLocId(), json);
        }
    }

    /**
     * Returns null when nothing is cached under this id. Otherwise Gson rebuilds the Deal from the
     * JSON that writeCachedDeals stored under a store loc id.
     */
    public static Deal readCachedDeal(long storeId) {
        String json = PreferencesUtil.getInstance().getCachedDeals(storeId);
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, Deal.class);
    }

    /**
     * Builds and reads geofences whose request id is the prefix followed by a store loc id.
     */
    public static final class Geofences {
        private static final String GEOFENCE_PREFIX = "nearbydeal-";

        private Geofences() {}

        /**
         * Strips the prefix and parses the rest as a long, which is the store loc id that
         * getGeofenceId appended. An id without the prefix or with a non-numeric rest makes
         * substring or parseLong throw.
         */
        public static long getNearbyDealId(Geofence geofence) {
            return Long.parseLong(geofence.getRequestId().substring(GEOFENCE_PREFIX.length()));
        }

        /**
         * Picks the store the same way build does, so the request id names the same store the
         * circle is centred on for a given location. When no nearest store is found, the first
         * store is used, which assumes the merchant has at least one.
         */
        private static String getGeofenceId(Deal nearbyDeal, Location lastLocation) {
            Store nearestStore = nearbyDeal.getMerchant().getNearestStore(lastLocation);
            if (nearestStore == null)
                nearestStore = nearbyDeal.getMerchant().getStores().get(0);
            return GEOFENCE_PREFIX + nearestStore.getLocId();
        }

        public static Geofence build(GLConfiguration glConfiguration, Deal nearbyDeal,
                                     Location lastLocation) {
            // The geofence lapses after 3 hours unless it is registered again.
            final long expiryDuration =
                    TimeUnit.MINUTES.toMillis(180);

            Store nearestStore = nearbyDeal.getMerchant().getNearestStore(lastLocation);
            if (nearestStore == null)
                nearestStore = nearbyDeal.getMerchant().getStores().get(0);
            // With a 5-minute loitering delay, DWELL fires only after the device stays inside the
            // circle that long. ENTER fires on crossing in, with alerts allowed to lag by up to 60
            // seconds.
            return new Geofence.Builder()
                    .setRequestId(getGeofenceId(nearbyDeal, lastLocation))
                    .setCircularRegion(nearestStore.getLat(),
                            nearestStore.getLng(),
                            glConfiguration.getNotificationsGeofenceRadius())
                    .setExpirationDuration(expiryDuration)
                    .setNotificationResponsiveness((int) TimeUnit.SECONDS.toMillis(60))
                    .setLoiteringDelay((int) TimeUnit.MINUTES.toMillis(5))
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER |
                            Geofence.GEOFENCE_TRANSITION_DWELL)
                    .build();
        }

        /**
         * Returns the event only for enter or dwell transitions. An event with an error, or any
         * other transition such as exit, is logged and yields null, so callers must check for
         * null.
         */
        public static GeofencingEvent getEvents(Intent intent) {
            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
            if (geofencingEvent.hasError()) {
                String errorMessage = GeofenceStatusCodes
                        .getStatusCodeString(geofencingEvent.getErrorCode());
                Log.e(Deal.TAG, errorMessage);
                return null;
            }

            switch (geofencingEvent.getGeofenceTransition()) {
                case Geofence.GEOFENCE_TRANSITION_DWELL:
                case Geofence.GEOFENCE_TRANSITION_ENTER:
                    return geofencingEvent;
            }

            Log.e(Deal.TAG,
                    "Unhandled transition type " + geofencingEvent.getGeofenceTransition());
            return null;
        }

        /**
         * distanceTo gives metres, and the result is rounded for display. Example: 347 m becomes
         * 350 and 47 m becomes 50.
         */
        public static int getNearbyDealDisplayDistance(Location location, Deal nearbyDeal) {
            Store nearestStore = nearbyDeal.getMerchant().getNearestStore(location);
            if (nearestStore == null)
                nearestStore = nearbyDeal.getMerchant().getStores().get(0);
            Location locationDest = new Location("");
            locationDest.setLatitude(nearestStore.getLat());
            locationDest.setLongitude(nearestStore.getLng());
            float distance = locationDest.distanceTo(location);
            return roundToSignificantFigures(distance);
        }

        /**
         * Rounds a number to one significant figure when it is below 100,
         * otherwise to two significant figures.
         *
         * @param num The number to be rounded.
         * @return The rounded number.
         */
        public static int roundToSignificantFigures(double num) {
            if (num == 0) {
                return 0;
            }

            // d is the number of digits in the integer part, worked out from the absolute value so
            // negative input rounds the same way.
            final double d =
                    Math.ceil(Math.log10(num < 0 ? -num : num));
            // Example: for 347, log10 is 2.54 and d is 3, so power is 2-3 = -1. The magnitude is
            // then 0.1, the shifted value is round(34.7) = 35, and the result is 350. For 47, d is
            // 2, power is 1-2 = -1, and round(4.7) = 5 gives 50. Values below 1 can round down to
            // 0.
            final int power = (d <= 2 ? 1 : 2) - (int) d;
            final double magnitude = Math.pow(10, power);
            final long shifted = Math.round(num * magnitude);
            return (int) (shifted / magnitude);
        }
    }

    /**
     * Enforces a daily limit, a minimum gap and quiet hours for nearby-deal notifications, all
     * kept in the private preferences file named NearbyDeals.
     */
    public static class DailyHelper {
        private static final String KEY_AVAILABLE_NOTIF = "availableNotifications";
        private static final String KEY_NEXT_NOTIF_TIME = "nextNotificationTime";
        private static final String KEY_NOTIFIED_DEALS = "notifiedDeals";
        private static final String KEY_CURRENT_DATE = "currentDate";
        private final SharedPreferences mPreferences;

        public DailyHelper(Context context) {
            this(context.getSharedPreferences("NearbyDeals", Context.MODE_PRIVATE));
        }

        /**
         * Takes the preferences directly, so the state can be backed by any SharedPreferences
         * instance.
         */
        DailyHelper(SharedPreferences sharedPreferences) {
            mPreferences = sharedPreferences;
        }

        public Set<String> getNotifiedDeals() {
            // The default empty set covers a new day or a first run, when nothing has been stored
            // yet.
            return mPreferences.getStringSet(KEY_NOTIFIED_DEALS, Collections.<String>emptySet());
        }

        public int getAvailableNotifications() {
            // Defaults to 0, so canNotify is false until checkState has stored the daily maximum.
            return mPreferences.getInt(KEY_AVAILABLE_NOTIF, 0);
        }

        public long getNextNotificationTime() {
            // Defaults to 0, which is always in the past, so with no recorded notification the gap
            // check passes.
            return mPreferences.getLong(KEY_NEXT_NOTIF_TIME, 0);
        }


        /**
         * All three must hold: the minimum gap has passed, budget remains, and the local hour is
         * between 9:00 and 21:59.
         */
        public boolean canNotify() {
            return getNextNotificationTime() < System.currentTimeMillis()
                    && getAvailableNotifications() > 0
                    && !isQuietTime();
        }

        /**
         * Compares the stored local date with today. On a change, it wipes every key in the file,
         * then stores the new date and a fresh budget, so the gap time and the notified-deal set
         * also reset at midnight.
         */
        public void checkState(GLConfiguration glConfiguration) {
            String currentDate = currentDateString();
            String oldDate = mPreferences.getString(KEY_CURRENT_DATE, null);
            if (!currentDate.equals(oldDate)) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "it is a new day!");
                }
                // Uses commit, which writes synchronously and reports success, so a failed reset
                // can be logged right away.
                boolean hasCleared = mPreferences.edit()
                        .clear()
                        .putString(KEY_CURRENT_DATE, currentDate)
                        .putInt(KEY_AVAILABLE_NOTIF, glConfiguration
                                .getNotificationsDailyMaximum())
                        .commit();
                if (!hasCleared) {
                    Log.e(TAG, "Failed to reset daily nearby deals state!");
                }
            }
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "today is: " + currentDate);
                Log.d(TAG, "next notif is: " + new Date(getNextNotificationTime()));
                Log.d(TAG, "notif available today: " + getAvailableNotifications());
                Log.d(TAG, "notified today: " + TextUtils.join(", ", getNotifiedDeals()));
            }
        }

        /**
         * Spends one notification, pushes the next allowed time ahead by the configured interval
         * in minutes (30 minutes adds 1,800,000 ms) and records the deal id.
         */
        public void markNotified(GLConfiguration glConfiguration, Deal nearbyDeal) {
            long nextNotifTime = System.currentTimeMillis()
                    + TimeUnit.MINUTES.toMillis(glConfiguration.getNotificationsMinimumInterval());
            // The set returned by getStringSet must not be modified in place, so a copy is edited
            // and written back.
            Set<String> notifiedDeals = new HashSet<>(getNotifiedDeals());
            notifiedDeals.add(String.valueOf(nearbyDeal.getId()));
            // apply writes in the background, unlike the synchronous commit in checkState.
            mPreferences.edit()
                    .putInt(KEY_AVAILABLE_NOTIF, getAvailableNotifications() - 1)
                    .putLong(KEY_NEXT_NOTIF_TIME, nextNotifTime)
                    .putStringSet(KEY_NOTIFIED_DEALS, notifiedDeals)
                    .apply();
        }

        /**
         * Formats the local date as yyyy-MM-dd. Locale.US keeps the digits ASCII, so the string
         * stays comparable with the one stored earlier.
         */
        private String currentDateString() {
            Calendar today = GregorianCalendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dateFormat.setCalendar(today);
            return dateFormat.format(today.getTime());
        }

        /**
         * Uses the device's local hour: for example, 8 and 22 are quiet, while 9 and 21 are not.
         */
        private boolean isQuietTime() {
            int hour = GregorianCalendar.getInstance().get(Calendar.HOUR_OF_DAY);
            return hour < 9 || hour >= 22;
        }
    }

    /**
     * Returns false when either bound is empty or when DateUtils cannot parse the times. Otherwise
     * DateUtils decides using the current time formatted as 24-hour HH:mm.
     */
    public boolean isRedemptionAvailability () {
        if (TextUtils.isEmpty(redemption_start_time) || TextUtils.isEmpty(redemption_end_time)) {
            return false;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        String currentDateString = sdf.format(new Date());
        boolean isInSessionTime = false;
        try {
            isInSessionTime = DateUtils.isTimeBetweenTwoTime(redemption_start_time, redemption_end_time,
                    currentDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isInSessionTime;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same Merchant instance. Deal
     * implements Cloneable, so the catch branch is not reached.
     */
    @Override
    public Object clone() {
        try {
            Deal cloned = (Deal) super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
            return new Deal();
        }
    }
}
