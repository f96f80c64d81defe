/*
 * App-wide cache that is itself a HashMap from string keys to values. The map holds the user,
 * market type, market country, supported countries and flags, while typed fields hold device,
 * service-centre, voucher and privilege data. Some setters also write to PreferencesUtil or
 * PrefUtils, and getFromPref reads through the map to preferences, putting the result into the
 * map. getRealMarketType derives a market type from the market country, the supported-country
 * lists and the device-support flag, then stores it in the map so later calls read it back
 * directly. clearCachedUserData drops user-related map keys and deletes stored User rows
 * asynchronously.
 */
package com.samsung.concierge.data.cache;

import android.text.TextUtils;

import com.appboy.models.cards.Card;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.samsung.concierge.adapters.AusServiceCentreCardAdapter;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.DeviceColor;
import com.samsung.concierge.models.DeviceType;
import com.samsung.concierge.models.GenericDevice;
import com.samsung.concierge.models.Phone;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.RoadBlocks;
import com.samsung.concierge.models.SamsungTv;
import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.models.ServiceLocationCategory;
import com.samsung.concierge.models.ServiceMeta;
import com.samsung.concierge.models.SupportedCountries;
import com.samsung.concierge.models.User;
import com.samsung.concierge.models.VocOAuthToken;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.rewards.RewardsPresenter;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.CommonUtils.MARKET_TYPE;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Map keys used by the shown code are "user", "market_type", "market_country",
 * "market_is_support", "supported_countries", "aus_centers", "current_device", "location_settings"
 * and "get_device_type_service". Reads cast the value, so storing a different type under one of
 * these keys fails at the read.
 */
public class ConciergeCache extends HashMap<String, Object> implements IConciergeCache {

    private Config mConfig;
    private Device mSelectedDevice;
    private HashMap<String, Device> devices = new HashMap<>();
    private List<DeviceType> mDeviceTypes = new ArrayList<>();
    /**
     * Keyed by whatever key the caller passes to addGenericDevices. A repeated key replaces the
     * earlier list.
     */
    private HashMap<String, List<GenericDevice>> mGenericDevices = new HashMap<>();
    private HashMap<String, RoadBlocks> mRoadBlocks = new HashMap<>();
    /**
     * Can be replaced with null through setOwnedDevices, which is why add and delete check for
     * null.
     */
    private List<Device> ownedDevices = new ArrayList<>();
    private List<Phone> mPhones = new ArrayList<>();
    private List<SamsungTv> mSamsungTvs = new ArrayList<>();
    private List<Phone> mTablets = new ArrayList<>();
    private ArrayList<Card> cards = new ArrayList<>();
    private List<ServiceLocation> mServiceLocations = new ArrayList<>();
    private List<ServiceLocationCategory> mLocationCategory = new ArrayList<>();
    private List<Voucher> cachedVouchers = new ArrayList<>();
    private List<PrivilegeCard> mPrivilegeCards = new ArrayList<>();
    private ServiceMeta mServiceMeta;
    private VocOAuthToken mVocOAuthToken = null;

    public ConciergeCache() {
    }

    @Override
    public void setUser(User user) {
        // A null user is ignored, so the previously cached user and saved preferences stay as they
        // were.
        if (user != null) {
            put("user", user);
            if (user.email != null) {
                PreferencesUtil.getInstance().putUserEmail(user.email);
            }

            if (user.public_id != null) {
                PreferencesUtil.getInstance().putPublicUserId(user.public_id);
            }
            // Passes the whole user to PrefUtils, which updates the stored user country.
            PrefUtils.getInstance().setUserCountry(user);

            // Fall back to the account e-mail when no Samsung e-mail is set
            if (!TextUtils.isEmpty(user.samsung_email))
                PrefUtils.getInstance().setUserSamsungEmail(user.samsung_email);
            else if (!TextUtils.isEmpty(user.email)) {
                PrefUtils.getInstance().setUserSamsungEmail(user.email);
            }
        }
    }

    @Override
    public void setOwnedDevices(List<Device> devices) {
        // Keeps the caller's list reference, so addOwnedDevice and deleteOwnedDevice change that
        // same list.
        ownedDevices = devices;
    }

    @Override
    public List<Device> getOwnedDevices() {
        return ownedDevices;
    }

    @Override
    public void addOwnedDevice(Device device) {

        // A null device, or a null owned-device list, is silently ignored.
        if (device != null && ownedDevices != null) {
            ownedDevices.add(device);
        }
    }

    @Override
    public void deleteOwnedDevice(Device device) {
        if (device != null && ownedDevices != null && !ownedDevices.isEmpty()) {
            for (Device ownDevice : ownedDevices) {
                // Devices match on id, ignoring case. Only the first match is removed, and the
                // break stops the for-each loop right after the removal, before it can throw
                // ConcurrentModificationException.
                if (ownDevice.id.equalsIgnoreCase(device.id)) {
                    ownedDevices.remove(ownDevice);
                    break;
                }
            }
        }
    }

    /**
     * Writes preferences only. Callers also put the value into the map so the two stay in step.
     */
    private void putToPref(String key, String value) {
        PreferencesUtil pref = PreferencesUtil.getInstance();
        pref.putString(key, value);
    }

    private String getFromPref(String key) {
        // The map value is used unless it is null or empty. In that case preferences are read and
        // the result is put back into the map, even when it is null.
        String ret = (String) get(key);

        if (TextUtils.isEmpty(ret)) {
            PreferencesUtil pref = PreferencesUtil.getInstance();
            ret = pref.getString(key);
            put(key, ret);
        }

        return ret;
    }

    @Override
    public void setMarketType(CommonUtils.MARKET_TYPE type) {
        PreferencesUtil pref = PreferencesUtil.getInstance();
        // Preferences store the enum ordinal while the map stores the enum itself, so reordering
        // MARKET_TYPE constants changes what a saved int means. getRealMarketType reads only the
        // map entry.
        pref.putInt("market_type", type.ordinal());
        put("market_type", type);
    }

    @Override
    public MARKET_TYPE getMarKetType() {
        // Returns exactly what getRealMarketType derives.
        MARKET_TYPE type = getRealMarketType();
        return type;
    }

    @Override
    public MARKET_TYPE getRealMarketType() {
        boolean isSupportedCountry = false;
        MARKET_TYPE type = (MARKET_TYPE) get("market_type");
        if (type == null) {
            // This default is returned whenever no type is stored and no later rule replaces it.
            type = MARKET_TYPE.MY_SAMSUNG_EXTENDED;
            // If no supported-country lists have been set, the built-in JSON list is parsed and
            // stored. A parse failure is only logged, which leaves both lists empty, so no country
            // counts as supported.
            SupportedCountries supportedCountries = (SupportedCountries) get("supported_countries");
            if (supportedCountries == null) {
                try {
                    supportedCountries = ((List<SupportedCountries>) new Gson()
                            .fromJson("[{\"gl\":[\"SGP\",\"MYS\",\"TWN\",\"PHL\",\"KHM\"],\"mySS\":[\"AUS\",\"KHM\",\"IDN\",\"MYS\",\"MMR\",\"NZL\",\"PHL\",\"SGP\",\"TWN\",\"THA\",\"VNM\"]}]",
                                    new TypeToken<ArrayList<SupportedCountries>>() {
                                    }.getType())).get(0);
                    setSupportedCountries(supportedCountries);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Upper-cased, like the lookups below.
            if (!TextUtils.isEmpty(getMarketCountry()) && getMySSSupportedCountries()
                    .contains(getMarketCountry().toUpperCase())) {
                isSupportedCountry = true;
            }
            // A type is stored only for a supported country. For other countries the default is
            // returned without being stored, so it is derived again on the next call.
            if (isSupportedCountry) {
                // The flag comes from PrefUtils, not from the "market_is_support" string kept in
                // this map.
                boolean isDeviceSupport = PrefUtils.getInstance().isDeviceSupport();
                // With the built-in lists, "sgp" is upper-cased to SGP, which is in gl, giving
                // FULL with device support or GL without it. "AUS" is only in mySS, giving
                // MY_SAMSUNG or MY_SAMSUNG_EXTENDED. Because the non-GL list is mySS minus gl,
                // every supported country falls into one of these two branches.
                if (getGLSupportedCountries().contains(getMarketCountry().toUpperCase())) {
                    if (isDeviceSupport) {
                        type = MARKET_TYPE.FULL;
                    } else {
                        type = MARKET_TYPE.GL;
                    }
                } else if (getNonGLSupportedList().contains(getMarketCountry().toUpperCase())) {
                    if (isDeviceSupport) {
                        type = MARKET_TYPE.MY_SAMSUNG;
                    } else {
                        type = MARKET_TYPE.MY_SAMSUNG_EXTENDED;
                    }
                }
                // Once stored, the map entry short-circuits all later calls. setMarketCountry does
                // not clear it, so the type stays the same after a country change unless
                // setMarketType is called again.
                setMarketType(type);
            }
        }
        return type;
    }

    @Override
    public void setMarketCountry(String country) {
        // Written to preferences and the map together, so getMarketCountry finds it in the map
        // without a preference read.
        putToPref("market_country", country);
        put("market_country", country);
    }

    @Override
    public String getMarketCountry() {
        return getFromPref("market_country");
    }

    @Override
    public void setDeviceSupport(String isSupport) {
        // Stored as a string both in preferences and in the map.
        putToPref("market_is_support", isSupport);
        put("market_is_support", isSupport);
    }

    @Override
    public String getIsDeviceSupport() {
        return getFromPref("market_is_support");
    }

    public ServiceMeta getServiceMeta() { return mServiceMeta; }

    public void setServiceMeta(ServiceMeta meta) { mServiceMeta = meta; }

    @Override
    public void setSupportedCountries(SupportedCountries supportedCountries) {
        put("supported_countries", supportedCountries);
    }

    @Override
    public List<String> getGLSupportedCountries() {
        SupportedCountries sc = (SupportedCountries) get("supported_countries");
        // With no lists stored, a new empty list is returned on each call, and additions to it are
        // not kept.
        return sc != null && sc.gl != null ? sc.gl : new ArrayList<String>();
    }

    @Override
    public List<String> getMySSSupportedCountries() {
        SupportedCountries sc = (SupportedCountries) get("supported_countries");
        return sc != null && sc.mySS != null ? sc.mySS : new ArrayList<>();
    }

    public Observable<SupportedCountries> getSupportedCountriesList() {
        SupportedCountries sup = (SupportedCountries) get("supported_countries");
        // Gives null, not an empty Observable, unless both country lists are present.
        return sup != null && sup.gl != null && sup.mySS != null ? Observable.just(sup) : null;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    public Config getConfig() {
        return mConfig;
    }

    public void setAusServiceCenterList(List<? extends AusServiceCentreCardAdapter.AusSSItem> list) {
        // Passing null stores a null value, so the getter then returns null.
        put("aus_centers", list);
    }

    public List<AusServiceCentreCardAdapter.AusSSItem> getAusServiceCenterList() {
        return (List<AusServiceCentreCardAdapter.AusSSItem>) get("aus_centers");
    }

    public void setCurrentDevice(Device device) {
        put("current_device", device);
    }

    public Device getCurrentDevice() {
        return (Device) get("current_device");
    }


    /**
     * Null when no user has been set or after clearCachedUserData.
     */
    public User getChinchillaUser() {
        return (User) get("user");
    }

    @Override
    public Observable<User> getUser() {
        User user = getChinchillaUser();
        // Emits the map value as is, which is null when no user is cached.
        return Observable.just(user);
    }

    @Override
    public String getColorCodeByModelCode(String modelCode) {

        // Phones are searched before tablets. A match means the stored model code is a substring
        // of the argument, so "SM-G950FZKA" matches a phone whose model_code is "SM-G950F". The
        // colour code returned is the one from the first entry the colors map's iterator yields.
        // "" is returned when nothing matches.
        for (Phone phone : mPhones) {
            if (modelCode.contains(phone.model_code)) {
                // A matching entry without colours does not end the search, and later entries can
                // still match.
                if (phone.colors == null) continue;
                final Iterator<Map.Entry<String, DeviceColor>> iterator = phone.colors.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<String, DeviceColor> entry = iterator.next();
                    return entry.getValue().color_code;
                }
            }
        }

        for (Phone phone : mTablets) {
            if (modelCode.contains(phone.model_code)) {
                if (phone.colors == null) continue;
                final Iterator<Map.Entry<String, DeviceColor>> iterator = phone.colors.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<String, DeviceColor> entry = iterator.next();
                    return entry.getValue().color_code;
                }
            }
        }
        return "";
    }

    @Override
    public String getPublicId() {
        User user = getChinchillaUser();
        // "" only when no user is cached. A cached user's public_id is returned as it is.
        return user == null ? "" : user.public_id;
    }

    @Override
    public void setServiceCenters(List<ServiceLocation> serviceLocations) {
        mServiceLocations = serviceLocations;
    }

    @Override
    public List<ServiceLocation> getServiceCenters() {
        return mServiceLocations;
    }

    @Override
    public void setLocationCategories(List<ServiceLocationCategory> locationCategories) {
        mLocationCategory = locationCategories;
    }

    @Override
    public List<ServiceLocationCategory> getLocationCategories() {
        return mLocationCategory;
    }

    @Override
    public List<DeviceType> getDeviceTypes() {
        return mDeviceTypes;
    }

    @Override
    public void setDeviceTypes(List<DeviceType> deviceTypes) {
        mDeviceTypes = deviceTypes;
    }

    @Override
    public void addGenericDevices(String key, List<GenericDevice> list) {
        mGenericDevices.put(key, list);
    }

    @Override
    public void addRoadBlocks(String key, RoadBlocks roadBlocks) {
        mRoadBlocks.put(key, roadBlocks);
    }

    @Override
    public List<GenericDevice> getGenericDevices(String key) {
        return mGenericDevices.get(key);
    }

    @Override
    public RoadBlocks getRoadBlocks(String key) {
        return mRoadBlocks.get(key);
    }

    @Override
    public void setSelectedDevice(Device device) {
        mSelectedDevice = device;
    }

    @Override
    public Device getSelectedDevice() {
        return mSelectedDevice;
    }

    @Override
    public void clearCachedDataNotBelongsToCurrentCountry() {
        // Sets the Australian centre list, location categories and service centres to null, so
        // their getters return null until they are set again.
        setAusServiceCenterList(null);
        setLocationCategories(null);
        setServiceCenters(null);
    }

    @Override
    public void markRequestGPSDone() {
        // Only the key's presence matters, because shouldRequestGPS tests for null and never reads
        // the stored value.
        put("location_settings", true);
    }

    @Override
    public boolean shouldRequestGPS() {
        return get("location_settings") == null;
    }

    @Override
    public void clearCachedUserData() {

        // Only these four keys are removed. Market type, market country and supported countries
        // stay in the map.
        remove("auth_token");
        remove("user");
        remove("samsung_access_token");
        remove("samsung_guid");

        // The delete is queued asynchronously, so User rows can still exist when this method
        // returns.
        SQLite.delete(User.class).async().execute();
    }

    @Override
    public void setCachedVoucherCampaigns(List<Voucher> list) {
        // A null or empty list is ignored and the earlier vouchers are kept, so this setter cannot
        // clear the cache.
        if (list != null && !list.isEmpty()) {
            cachedVouchers = list;
        }
    }

    public void removeRedemedVoucherFromCache(long voucherId) {
        if (cachedVouchers != null) {
            for (int i = 0; i < cachedVouchers.size(); i++) {
                Voucher voucher = cachedVouchers.get(i);
                if (voucher != null) {
                    // Only swipe-type vouchers with the given id are removed, and only the first
                    // such voucher. Returning right after the removal avoids acting on the shifted
                    // indexes.
                    if (RewardsPresenter.VoucherType.isSwipe(voucher) && voucher.id == voucherId) {
                        cachedVouchers.remove(voucher);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public List<Voucher> getCachedVoucherCampaigns() {
        return cachedVouchers;
    }

    @Override
    public void setPrivilegeCards(List<PrivilegeCard> list) {
        // As with vouchers, a null or empty list leaves the previous cards in place.
        if (list != null && !list.isEmpty()) {
            mPrivilegeCards = list;
        }
    }

    @Override
    public List<PrivilegeCard> getPrivilegeCards() {
        return mPrivilegeCards;
    }

    @Override
    public void markDeviceTypesServiceStarted(boolean status) {
        put("get_device_type_service", status);
    }

    @Override
    public boolean checkDeviceTypeServiceStarted() {
        Boolean obStarted = (Boolean) get("get_device_type_service");
        // A missing flag counts as not started.
        return obStarted == null ? false : obStarted;
    }

    @Override
    public void setVocOAuthToken(VocOAuthToken tokenResponse) {
        mVocOAuthToken = tokenResponse;
    }

    @Override
    public VocOAuthToken getVocOAuthToken() {
        return mVocOAuthToken;
    }

    private List<String> getNonGLSupportedList() {
        // Copy so the cached supported-countries list is not modified
        List<String> mySSList = new ArrayList<>(getMySSSupportedCountries());
        List<String> glList = getGLSupportedCountries();
        // With the built-in lists, removing SGP, MYS, TWN, PHL and KHM from mySS leaves AUS, IDN,
        // MMR, NZL, THA and VNM.
        mySSList.removeAll(glList);
        return mySSList;
    }
}
