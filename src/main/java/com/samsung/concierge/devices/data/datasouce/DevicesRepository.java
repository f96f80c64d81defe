/*
 * Serves device data by checking in-memory copies and the shared IConciergeCache first, then
 * picking the local or remote data source by the offline flag, and writing remote results back
 * into the caches and the local store. Current-device and owned-device reads keep their own memory
 * copies, which the refresh methods mark dirty so the next read fetches again; the flags are
 * cleared when a remote fetch succeeds. Setup cards and tips read in online mode are stamped with
 * the request's country and persisted locally, so offline reads later return the last online
 * result.
 */
package com.samsung.concierge.devices.data.datasouce;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.AddDevice;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.DeviceType;
import com.samsung.concierge.models.GenericDevice;
import com.samsung.concierge.models.SetUpCard;
import com.samsung.concierge.offline.OfflineUserFlow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DevicesRepository implements DevicesDataSource {

    private final DevicesDataSource mDevicesRemoteDataSource;

    private final DevicesDataSource mDevicesLocalDataSource;

    private Context mContext;

    private IConciergeCache mConciergeCache;

    private boolean mCacheIsDirty = false;

    /**
     * Set by refreshCachedOwnedDevices and cleared only when the remote owned-devices fetch
     * completes; while true, getOwnedDevices skips mCachedOwnedDevices.
     */
    private boolean mCacheOwnedDevicesIsDirty = false;

    /**
     * Set by refreshCachedCurrentDevices and cleared after a remote current device is received;
     * while true, getCurrentDevice skips mCachedCurrentDevice.
     */
    private boolean mCacheCurrentDeviceIsDirty = false;

    /**
     * Filled through saveCurrentDevice, which getAndSaveRemoteCurrentDevice also calls, so each
     * remote fetch refreshes it.
     */
    private Device mCachedCurrentDevice;

    /**
     * Keyed by the device id string and null until the first owned-devices fetch or update;
     * deleteDevice(42) removes key "42".
     */
    private Map<String, Device> mCachedOwnedDevices;

    DevicesRepository(Context context, DevicesDataSource devicesRemoteDataSource,
                      DevicesDataSource devicesLocalDataSource, IConciergeCache memoryCache) {
        mContext = context;
        mDevicesRemoteDataSource = devicesRemoteDataSource;
        mDevicesLocalDataSource = devicesLocalDataSource;
        mConciergeCache = memoryCache;
    }

    @Override
    public void saveCurrentDevice(Device device) {
        // The memory copy is set first, so a later getCurrentDevice returns this device straight
        // away unless the dirty flag is set.
        mCachedCurrentDevice = device;
        mDevicesLocalDataSource.saveCurrentDevice(device);
    }

    @Override
    public void saveCmsCategories(List<CmsCategory> categoryList, boolean isFeatured) {
        // Categories and setup cards are handed to both sources, not only the local store.
        mDevicesRemoteDataSource.saveCmsCategories(categoryList, isFeatured);
        mDevicesLocalDataSource.saveCmsCategories(categoryList, isFeatured);
    }

    @Override
    public void saveSetUpCards(List<SetUpCard> setupCards) {
        mDevicesRemoteDataSource.saveSetUpCards(setupCards);
        mDevicesLocalDataSource.saveSetUpCards(setupCards);
    }

    @Override
    public void markAsViewed(SetUpCard setUpCard) {
        mDevicesLocalDataSource.markAsViewed(setUpCard);
    }

    @Override
    public Observable<Device> getDeviceById(String id) {
        // Respond immediately with cache if available
        Device device = mConciergeCache.getCurrentDevice();
        // A cached current device is returned only when it has the id asked for.
        if (device != null && TextUtils.equals(device.id, id)) {
            return Observable.just(device);
        }
        // Storing the fetched device as the cache's current device lets the next call for the same
        // id take the early return above.
        return mDevicesRemoteDataSource.getDeviceById(id)
                .doOnNext(currentDevice -> mConciergeCache.setCurrentDevice(currentDevice));
    }

    @Override
    public Observable<Device> getCurrentDevice(Device deviceQuery) {
        Observable<Device> deviceResult;
        // The memory copy wins over the cache, the offline store and the network as long as no
        // refresh was requested.
        if (mCachedCurrentDevice != null && !mCacheCurrentDeviceIsDirty) {
            deviceResult = Observable.just(mCachedCurrentDevice);
        } else if (OfflineUserFlow.isOfflineMode(mContext)) {
            // Offline mode takes the local device first and falls back to the remote one
            Observable<Device> remoteObservable = getAndSaveRemoteCurrentDevice(deviceQuery);
            Observable<Device> localObservable = getAndCacheLocalCurrentDevice(deviceQuery);
            // concat reads the remote stream only after the local one ends, and first()
            // unsubscribes at the first non-null device; if neither gives one, first() signals
            // NoSuchElementException.
            deviceResult = Observable.concat(localObservable, remoteObservable)
                    .filter(device -> device != null)
                    .map(device -> {
                        device.isCurrentDevice = true;
                        return device;
                    })
                    .first();
        } else {
            // getAndSaveRemoteCurrentDevice has already cached and saved this device; this step
            // also marks the emitted object as the current device.
            deviceResult = getAndSaveRemoteCurrentDevice(deviceQuery).doOnNext(device -> {
                mConciergeCache.setCurrentDevice(device);
                device.isCurrentDevice = true;
            });
        }
        return deviceResult;
    }

    @Override
    public Observable<List<Device>> getOwnedDevices() {
        Observable<List<Device>> deviceResult;
        // Offline users get an empty list, and the caches and dirty flag stay untouched.
        if (OfflineUserFlow.isOfflineMode(mContext)) {
            deviceResult = Observable.just(new ArrayList<>());
        } else if (mCachedOwnedDevices != null && !mCachedOwnedDevices.isEmpty() && !mCacheOwnedDevicesIsDirty) {
            // Emits a new list built from the map values in insertion order, so callers never
            // receive the map's own collection.
            deviceResult = Observable.from(mCachedOwnedDevices.values()).toList();
        } else {
            if (mCachedOwnedDevices == null) {
                // getAndSaveRemoteOwnedDevices writes into this map, so it must exist before the
                // fetch. A LinkedHashMap keeps the order of the last fetch, even when an entry is
                // later replaced.
                mCachedOwnedDevices = new LinkedHashMap<>();
            }
            deviceResult = getAndSaveRemoteOwnedDevices();
        }
        return deviceResult;
    }

    @Override
    public Observable<Device> createOrUpdateDevice(AddDevice addDevice) {
        return mDevicesRemoteDataSource.createOrUpdateDevice(addDevice)
                .doOnNext(device -> {
                    // Unlike updateDevice, this does not create the map, and devices with an empty
                    // id are not cached.
                    if (mCachedOwnedDevices != null && !TextUtils.isEmpty(device.id)) {
                        mCachedOwnedDevices.put(device.id, device);
                    }
                });
    }

    @Override
    public Observable<Device> updateDevice(String id, AddDevice addDevice, String purchaseDate, RequestBody body) {
        // The map is created before the call so the doOnNext put always has a target; a put with
        // an existing id replaces the entry and keeps its position.
        if (mCachedOwnedDevices == null) {
            mCachedOwnedDevices = new LinkedHashMap<>();
        }
        return mDevicesRemoteDataSource.updateDevice(id, addDevice, purchaseDate, body)
                .doOnNext(device -> mCachedOwnedDevices.put(device.id, device));
    }

    @Override
    public Observable<List<SetUpCard>> getPersonaliseCard(String country, String deviceId) {
        // Offline reads come from the local store, while online reads also refresh that store.
        return (OfflineUserFlow.isOfflineMode(mContext)) ? mDevicesLocalDataSource.getPersonaliseCard(country, deviceId)
                : getPersonaliseCardFromRemote(country, deviceId);
    }

    @Override
    public Observable<Device> updateDevice(Device device) {
        if (mCachedOwnedDevices == null) {
            mCachedOwnedDevices = new LinkedHashMap<>();
        }
        return mDevicesRemoteDataSource.updateDevice(device)
                .doOnNext(dev -> mCachedOwnedDevices.put(dev.id, dev));
    }

    @Override
    public Observable<Device> deleteDevice(long id) {
        // The entry is dropped before the remote delete runs, so it is gone from the cache even if
        // that call fails.
        if (mCachedOwnedDevices != null) {
            mCachedOwnedDevices.remove(String.valueOf(id));
        }
        return mDevicesRemoteDataSource.deleteDevice(id);
    }

    @Override
    public Observable<List<DeviceType>> getDeviceTypes() {
        List<DeviceType> deviceTypeList = mConciergeCache.getDeviceTypes();
        // A non-empty cached list is served as is; otherwise the remote list is returned without
        // being written to the cache here.
        return deviceTypeList != null && !deviceTypeList.isEmpty() ?  Observable.just(deviceTypeList) : getAndSaveRemoteDeviceTypes();
    }

    @Override
    public Observable<List<GenericDevice>> getAllDevices(String deviceType) {
        return getAndSaveRemoteGenericDevices(deviceType);
    }

    @Override
    public Observable<List<CmsCategory>> getTips(String country, String deviceId) {
        return (OfflineUserFlow.isOfflineMode(mContext)) ? mDevicesLocalDataSource.getTips(country, deviceId)
                : getTipsFromRemote(country, deviceId);
    }

    @Override
    public Observable<List<CmsCategory>> getFeaturedTips(String country, String deviceId) {
        return (OfflineUserFlow.isOfflineMode(mContext)) ? mDevicesLocalDataSource.getFeaturedTips(country, deviceId)
                : getFeaturedTipsFromRemote(country, deviceId);
    }

    @Override
    public SetUpCard getSetUpCardById(int setupId) {
        return mDevicesLocalDataSource.getSetUpCardById(setupId);
    }

    public void refreshCachedOwnedDevices() {
        // getOwnedDevices refetches on its next call, unless offline mode returns its empty list
        // first.
        mCacheOwnedDevicesIsDirty = true;
    }

    public void refreshCachedCurrentDevices() {
        mCacheCurrentDeviceIsDirty = true;
    }

    private Observable<List<Device>> getAndSaveRemoteOwnedDevices() {
        final IConciergeCache currentCache = mConciergeCache;
        // The dirty flag is reset only in doOnCompleted, so a failed fetch leaves it set and the
        // next call tries the network again.
        return mDevicesRemoteDataSource
                .getOwnedDevices()
                .doOnNext(deviceList -> mCachedOwnedDevices.clear())
                .flatMap(deviceList -> Observable
                        .from(deviceList)
                        .doOnNext(device -> {
                            // The map is created by getOwnedDevices before this runs, and emptied
                            // above, so it holds the fetched devices only.
                            Device dev = mCachedOwnedDevices.put(device.id, device);
                        })
                        .toList())
                .doOnNext(currentCache::setOwnedDevices)
                .doOnCompleted(() -> mCacheOwnedDevicesIsDirty = false);
    }

    private Observable<Device> getAndSaveRemoteCurrentDevice(Device deviceQuery) {
        return mDevicesRemoteDataSource.getCurrentDevice(deviceQuery)
                .doOnNext(device -> {
                    // Preloads the product image, updates the shared cache, then saveCurrentDevice
                    // sets the memory copy and persists locally before the dirty flag is cleared.
                    preload(device.device.image);
                    mConciergeCache.setCurrentDevice(device);
                    saveCurrentDevice(device);
                    mCacheCurrentDeviceIsDirty = false;
                });
    }

    private Observable<Device> getAndCacheLocalCurrentDevice(Device deviceQuery) {
        // Local results go only into the shared cache, so mCachedCurrentDevice and the dirty flag
        // stay as they were.
        return mDevicesLocalDataSource.getCurrentDevice(deviceQuery).doOnNext(device -> mConciergeCache.setCurrentDevice(device));
    }

    private void preload(String url) {
        // Null or empty URLs are skipped, so no image request is made.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        final Context context = mContext;
        // The Glide request runs through a main-thread worker, and DiskCacheStrategy.SOURCE keeps
        // the downloaded original on disk.
        Subscription subscription = AndroidSchedulers.mainThread().createWorker().schedule(
                () ->
                         Glide.with(context)
                                .load(url)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .preload());
        subscription.unsubscribe();
    }

    private Observable<List<CmsCategory>> getFeaturedTipsFromRemote(String country, String deviceId) {
       // Each category is stamped with the request's country and featured=true, e.g. country "GB"
       // gives every category country "GB"; the rebuilt list is saved locally as featured so
       // offline getFeaturedTips can read it.
       return mDevicesRemoteDataSource.getFeaturedTips(country, deviceId)
                .flatMap(Observable::from)
                .map(category -> {
                    category.country = country;
                    category.featured = true;
                    return category;
                }).toList()
                .doOnNext(categories -> mDevicesLocalDataSource.saveCmsCategories(categories, true));
    }

    /**
     * Same flow as the featured tips, but categories are marked featured=false and saved locally
     * under that flag.
     */
    private Observable<List<CmsCategory>> getTipsFromRemote(String country, String deviceId) {
        return mDevicesRemoteDataSource.getTips(country, deviceId)
                .flatMap(Observable::from)
                .map(category -> {
                    category.country = country;
                    category.featured = false;
                    return category;
                }).toList()
                .doOnNext(categories -> mDevicesLocalDataSource.saveCmsCategories(categories, false));
    }

    private Observable<List<SetUpCard>> getPersonaliseCardFromRemote(String country, String deviceId) {
        // Cards are stamped with the country, and the is_viewed state from any saved card with the
        // same id is carried over before saveSetUpCards writes the list. For example, if card 7
        // was marked viewed through markAsViewed, the fresh copy of card 7 stays viewed.
        return mDevicesRemoteDataSource.getPersonaliseCard(country, deviceId)
                .flatMap(Observable::from)
                .map(card -> {
                    card.country = country;
                    // Carry over the viewed state of a previously saved card
                        SetUpCard savingCard = mDevicesLocalDataSource.getSetUpCardById(card.getId());
                        if (savingCard != null) {
                            card.setIs_viewed(savingCard.is_viewed());
                        }
                        return card;
                })
                .toList()
                .doOnNext(mDevicesLocalDataSource::saveSetUpCards);
    }

    private Observable<List<DeviceType>> getAndSaveRemoteDeviceTypes() {
        // Passes the remote list through unchanged; getDeviceTypes is the only caller.
        return mDevicesRemoteDataSource.getDeviceTypes();
    }

    private Observable<List<GenericDevice>> getAndSaveRemoteGenericDevices(String deviceName) {
        // No caching is done here, so every getAllDevices call reaches the remote source.
        return mDevicesRemoteDataSource
                .getAllDevices(deviceName);
    }
}
