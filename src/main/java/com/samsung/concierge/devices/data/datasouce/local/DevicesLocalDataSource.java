/*
 * Stores and reads device, tip-category and set-up-card data in the DBFlow AppDatabase. Saves
 * replace earlier rows: the current device wipes its four tables, categories are replaced per
 * featured flag, and set-up cards are cleared before reinsertion. Reads wrap DBFlow queries with
 * RXSQLite so they emit once as Observables.
 */
package com.samsung.concierge.devices.data.datasouce.local;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.rx.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.samsung.concierge.AppDatabase;
import com.samsung.concierge.devices.data.datasouce.DevicesDataSource;
import com.samsung.concierge.models.AddDevice;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.CmsCategory_Table;
import com.samsung.concierge.models.CmsTip;
import com.samsung.concierge.models.CmsTip_Table;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.DeviceInfo;
import com.samsung.concierge.models.DeviceReturn;
import com.samsung.concierge.models.DeviceType;
import com.samsung.concierge.models.Device_Table;
import com.samsung.concierge.models.GcicResponse;
import com.samsung.concierge.models.GenericDevice;
import com.samsung.concierge.models.SetUpCard;
import com.samsung.concierge.models.SetUpCard_Table;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class DevicesLocalDataSource implements DevicesDataSource {

    /**
     * Has no dependencies, which is why its factory can be a single shared instance.
     */
    @Inject
    DevicesLocalDataSource() {
    }

    @Override
    public void saveCurrentDevice(Device device) {
        if (device != null) {
            // The whole replace runs in one transaction, so the table wipe and the new rows commit
            // together and at most one current device is kept.
            FlowManager.getDatabase(AppDatabase.class).executeTransaction(databaseWrapper -> {
                // Delete any existing records
                Delete.tables(Device.class, DeviceInfo.class, GcicResponse.class, DeviceReturn.class);
                // The nested info record and each return row are saved before the gcic_response
                // and the device that refer to them.
                device.device.save();
                if (device.gcic_response != null) {
                    List<DeviceReturn> returnList = device.gcic_response.getReturnList();
                    if (returnList != null) {
                        for (DeviceReturn deviceReturn : returnList) {
                            deviceReturn.save();
                        }
                    }
                    // Save the actual record
                    device.gcic_response.save();
                }
                // Always save the Device
                device.save();
            });
        }
    }

    @Override
    public void saveCmsCategories(List<CmsCategory> tips, boolean isFeatured) {
        // A null list changes nothing; an empty list still runs the category delete for the given
        // flag.
        if (tips != null) {
            for (CmsCategory category : tips) {
                int catId = category.id;
                if (isFeatured){
                    // Featured tips are keyed by the scaled id: category 7 deletes tips with
                    // category_id 7000 when featured, 7 otherwise.
                    catId = catId * 1000;
                }
                SQLite.delete().from(CmsTip.class).where(CmsTip_Table.category_id.eq(catId)).async().execute();
            }
            if (!isFeatured){
                // Clears only non-featured categories, then writes each passed category with its
                // tips linked back to it.
                SQLite.delete().from(CmsCategory.class).where(CmsCategory_Table.featured.eq(false)).async().execute();
                FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ProcessModelTransaction.Builder<>((ProcessModelTransaction.ProcessModel<CmsCategory>) (cmsCategory, databaseWrapper) -> {
                    if (cmsCategory.getTips() != null) {
                        for (CmsTip tip : cmsCategory.getTips()) {
                            tip.category = cmsCategory;
                            tip.save();
                        }
                    }
                    cmsCategory.featured = false;
                    cmsCategory.save();
                }).addAll(tips).build())
                        .error((transaction, error) -> {

                        })
                        .success(transaction -> {

                        }).build().execute();
            } else {
                SQLite.delete().from(CmsCategory.class).where(CmsCategory_Table.featured.eq(true)).async().execute();
                FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ProcessModelTransaction.Builder<>((ProcessModelTransaction.ProcessModel<CmsCategory>) (cmsCategory, databaseWrapper) -> {
                    // Featured categories are stored under a scaled id to keep them apart from regular ones
                    cmsCategory.id = 1000*cmsCategory.id;
                    if (cmsCategory.getTips() != null) {
                        for (CmsTip tip : cmsCategory.getTips()) {
                            // Each featured tip gets a new random id on every save, so its row
                            // never reuses the tip's own id.
                            tip.id = UUID.randomUUID().toString();
                            tip.category = cmsCategory;
                            tip.save();
                        }
                    }
                    cmsCategory.featured = true;
                    cmsCategory.save();
                }).addAll(tips).build())
                        .error((transaction, error) -> {

                        })
                        .success(transaction -> {

                        }).build().execute();
            }

        }
    }

    @Override
    public void saveSetUpCards(List<SetUpCard> setUpCards){
        if(setUpCards != null) {

            // Runs synchronously, so all old cards are gone before the async transaction inserts
            // the new ones.
            Delete.tables(SetUpCard.class);

            FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ProcessModelTransaction.Builder<>((ProcessModelTransaction.ProcessModel<SetUpCard>) (setUpCard, databaseWrapper) -> {
                setUpCard.save();
            }).addAll(setUpCards).build())
                    .error((transaction, error) -> {

                    })
                    .success(transaction -> {

                    }).build().execute();
        }
    }

    /**
     * Returns null when no card has this id.
     */
    @Override
    public SetUpCard getSetUpCardById(int setupId) {
        return SQLite.select()
                .from(SetUpCard.class)
                .where(SetUpCard_Table.id.eq(setupId))
                .querySingle();
    }

    @Override
    public void markAsViewed(SetUpCard setUpCard) {
        // Re-reads the stored card, so only the database row is flagged and the passed object
        // stays unchanged; an id with no row does nothing.
        SetUpCard setupCard = getSetUpCardById(setUpCard.id);
        if (setupCard != null){
            setupCard.setIs_viewed(true);
            FlowManager.getDatabase(AppDatabase.class).executeTransaction(setupCard::update);
        }
    }

    @Override
    public Observable<Device> getDeviceById(String devcieId) {
        return null;
    }

    @Override
    public Observable<Device> getCurrentDevice(Device deviceQuery) {
        // The three conditions are joined with OR, so a match on any one of product code, serial
        // or model code is enough, and querySingle yields just the first such row.
        return RXSQLite.rx(SQLite.select().from(Device.class)
                .where(Device_Table.product_code.eq(deviceQuery.product_code))
                .or(Device_Table.product_serial.eq(deviceQuery.product_serial))
                .or(Device_Table.model_code.eq(deviceQuery.model_code)))
                .querySingle().toObservable();
    }

    @Override
    public Observable<List<Device>> getOwnedDevices() {
        // Always emits one empty list, since owned devices are not read from the database here.
        List<Device> devices = new ArrayList<>();
        return Observable.just(devices);
    }

    @Override
    public Observable<Device> createOrUpdateDevice(AddDevice addDevice) {
        return null;
    }

    @Override
    public Observable<List<CmsCategory>> getTips(String country, String deviceModel) {
        // Filters only on country and featured set to false, so it never returns rows saved by the
        // featured path.
        return RXSQLite.rx(SQLite.select().
                from(CmsCategory.class).where(CmsCategory_Table.country.eq(country)).and(CmsCategory_Table.featured.eq(false))).
                queryList().toObservable();
    }


    @Override
    public Observable<List<CmsCategory>> getFeaturedTips(String country, String deviceModel) {
        // Mirror of getTips for featured rows, whose ids were scaled by 1000 when saved.
        return RXSQLite.rx(SQLite.select().from(CmsCategory.class).where(CmsCategory_Table.country.eq(country)).and(CmsCategory_Table.featured.eq(true)))
        .queryList().toObservable();
    }

    @Override
    public Observable<Device> updateDevice(String deviceId, AddDevice addDevice, String deviceCode, RequestBody requestBody) {
        return null;
    }

    @Override
    public Observable<List<SetUpCard>> getPersonaliseCard(String country, String deviceModel) {

        // Matches set-up cards on country alone.
        return RXSQLite.rx(SQLite.select().from(SetUpCard.class).where(SetUpCard_Table.country.eq(country)))
                .queryList()
                .toObservable();
    }

    @Override
    public Observable<Device> updateDevice(Device device) {
        return null;
    }

    @Override
    public Observable<Device> deleteDevice(long deviceId) {
        return null;
    }

    @Override
    public Observable<List<DeviceType>> getDeviceTypes() {
        return null;
    }

    @Override
    public Observable<List<GenericDevice>> getAllDevices(String userId) {
        return null;
    }
}
