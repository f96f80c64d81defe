/*
 * Declares the device, tip-category and set-up-card operations, with reads and device changes
 * returned as RxJava 1 Observables and local saves or lookups as plain calls.
 * DevicesLocalDataSource implements it over a DBFlow database. DevicesRepositoryModule binds a
 * remote and a local implementation to this one type, and only the IsRemote qualifier tells them
 * apart.
 */
package com.samsung.concierge.devices.data.datasouce;

import com.samsung.concierge.models.AddDevice;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.DeviceType;
import com.samsung.concierge.models.GenericDevice;
import com.samsung.concierge.models.SetUpCard;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface DevicesDataSource {
    Observable<Device> createOrUpdateDevice(AddDevice addDevice);

    Observable<Device> getCurrentDevice(Device deviceQuery);

    Observable<List<Device>> getOwnedDevices();

    Observable<Device> getDeviceById(String devcieId);

    Observable<List<DeviceType>> getDeviceTypes();

    Observable<List<GenericDevice>> getAllDevices(String userId);

    Observable<List<CmsCategory>> getTips(String country, String deviceCode);

    /**
     * In the local implementation isFeatured chooses which stored set the list replaces, so
     * featured and regular categories for the same ids live side by side.
     */
    void saveCmsCategories(List<CmsCategory> tips, boolean isFeatured);

    void saveSetUpCards(List<SetUpCard> setUpCards);

    SetUpCard getSetUpCardById(int returnedSetUpId);

    void markAsViewed(SetUpCard setUpCard);

    Observable<List<CmsCategory>> getFeaturedTips(String country, String deviceCode);

    /**
     * Overloaded with updateDevice(Device), so callers must pick by argument list.
     */
    Observable<Device> updateDevice(String deviceId, AddDevice addDevice, String deviceCode, RequestBody requestBody);

    Observable<List<SetUpCard>> getPersonaliseCard(String country,String deviceCode);

    Observable<Device> deleteDevice(long deviceId);

    void saveCurrentDevice(Device device);

    Observable<Device> updateDevice(Device device);
}
