/*
 * Interface for the app-wide cache. Paired setters and getters hold market, user, device, country,
 * config, service-centre, voucher and token state in one shared object, so what one caller sets is
 * what the next caller reads. Most getters answer synchronously, but getUser and
 * getSupportedCountriesList answer as Observables. Several members are flags written by one call
 * and read by another.
 */
package com.samsung.concierge.data.cache;

import com.samsung.concierge.adapters.AusServiceCentreCardAdapter;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.DeviceType;
import com.samsung.concierge.models.GenericDevice;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.RoadBlocks;
import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.models.ServiceLocationCategory;
import com.samsung.concierge.models.ServiceMeta;
import com.samsung.concierge.models.SupportedCountries;
import com.samsung.concierge.models.User;
import com.samsung.concierge.models.VocOAuthToken;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.util.CommonUtils;

import java.util.List;

import rx.Observable;

/**
 * The app-wide in-memory cache (market, user, devices, CMS data) that ConciergeCache implements.
 */
public interface IConciergeCache {

    void setUser(User user);

    /**
     * Answers the user as an Observable, whereas getChinchillaUser returns a User directly.
     */
    Observable<User> getUser();

    User getChinchillaUser();

    String getPublicId();

    void clearCachedUserData();

    void setOwnedDevices(List<Device> devices);

    List<Device> getOwnedDevices();

    /**
     * Single-device edits of the list that setOwnedDevices replaces as a whole.
     */
    void addOwnedDevice(Device device);

    void deleteOwnedDevice(Device device);

    /**
     * Current and selected devices are two separate slots, each with its own setter and getter.
     */
    void setCurrentDevice(Device device);

    Device getCurrentDevice();

    void setSelectedDevice(Device device);

    Device getSelectedDevice();

    void setMarketType(CommonUtils.MARKET_TYPE type);

    /**
     * The name getMarKetType stands as written, so any implementor must match it exactly;
     * getRealMarketType is a separate query beside it.
     */
    CommonUtils.MARKET_TYPE getMarKetType();

    CommonUtils.MARKET_TYPE getRealMarketType();

    void setMarketCountry(String country);

    String getMarketCountry();

    /**
     * Takes the support flag as a String, not a boolean, and getIsDeviceSupport hands back the
     * same type.
     */
    void setDeviceSupport(String isSupport);

    String getIsDeviceSupport();

    ServiceMeta getServiceMeta();

    void setServiceMeta(ServiceMeta meta);

    void setSupportedCountries(SupportedCountries supportedCountries);

    List<String> getGLSupportedCountries();

    List<String> getMySSSupportedCountries();

    Observable<SupportedCountries> getSupportedCountriesList();

    void setConfig(Config config);

    Config getConfig();

    /**
     * Accepts a list of any AusSSItem subtype, while the getter returns the list typed as
     * AusSSItem.
     */
    void setAusServiceCenterList(List<? extends AusServiceCentreCardAdapter.AusSSItem> list);

    List<AusServiceCentreCardAdapter.AusSSItem> getAusServiceCenterList();

    String getColorCodeByModelCode(String modelCode);

    void setServiceCenters(List<ServiceLocation> serviceLocations);

    List<ServiceLocation> getServiceCenters();

    void setLocationCategories(List<ServiceLocationCategory> locationCategories);

    List<ServiceLocationCategory> getLocationCategories();

    List<DeviceType> getDeviceTypes();

    void setDeviceTypes(List<DeviceType> deviceTypes);

    /**
     * Generic devices and road blocks are stored under caller-chosen string keys, and a getter
     * must be called with the same key that was used when adding.
     */
    void addGenericDevices(String key, List<GenericDevice> list);

    List<GenericDevice> getGenericDevices(String key);

    void addRoadBlocks(String key, RoadBlocks roadBlocks);

    RoadBlocks getRoadBlocks(String key);

    void clearCachedDataNotBelongsToCurrentCountry();

    /**
     * markRequestGPSDone writes the state that shouldRequestGPS reads.
     */
    void markRequestGPSDone();

    boolean shouldRequestGPS();

    void setCachedVoucherCampaigns(List<Voucher> list);

    List<Voucher> getCachedVoucherCampaigns();

    /**
     * Removes one voucher from the cached campaign list by its numeric id.
     */
    void removeRedemedVoucherFromCache(long voucherId);

    void setPrivilegeCards(List<PrivilegeCard> list);

    List<PrivilegeCard> getPrivilegeCards();

    /**
     * Writer of the status that checkDeviceTypeServiceStarted reads.
     */
    void markDeviceTypesServiceStarted(boolean status);

    boolean checkDeviceTypeServiceStarted();

    void setVocOAuthToken(VocOAuthToken tokenResponse);

    VocOAuthToken getVocOAuthToken();
}
