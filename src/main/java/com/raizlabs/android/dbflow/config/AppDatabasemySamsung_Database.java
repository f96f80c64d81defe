/*
 * DBFlow database definition that registers each model class of AppDatabase with the shared
 * DatabaseHolder, builds a table adapter for it, and records schema migrations by version. The
 * constructor does all the work; the overridden getters only report fixed settings. DBFlow reads
 * getDatabaseVersion and getDatabaseName to open the database and decide whether to upgrade, then
 * runs the migrationMap entries for versions above the stored one, up to VERSION.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.samsung.concierge.AppDatabase;
import com.samsung.concierge.inbox.domain.model.InboxMessage;
import com.samsung.concierge.inbox.domain.model.InboxMessage_Table;
import com.samsung.concierge.models.Address;
import com.samsung.concierge.models.Address_Table;
import com.samsung.concierge.models.ApplicationLaunch;
import com.samsung.concierge.models.ApplicationLaunch_Table;
import com.samsung.concierge.models.BatteryLevel;
import com.samsung.concierge.models.BatteryLevel_Table;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.CmsCategory_Table;
import com.samsung.concierge.models.CmsTip;
import com.samsung.concierge.models.CmsTip_Table;
import com.samsung.concierge.models.CountryHistory;
import com.samsung.concierge.models.CountryHistory_Table;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.DeviceInfo;
import com.samsung.concierge.models.DeviceInfo_Table;
import com.samsung.concierge.models.DeviceReturn;
import com.samsung.concierge.models.DeviceReturn_Table;
import com.samsung.concierge.models.Device_Table;
import com.samsung.concierge.models.ForceUpdateConfig;
import com.samsung.concierge.models.ForceUpdateConfig_Table;
import com.samsung.concierge.models.GcicResponse;
import com.samsung.concierge.models.GcicResponse_Table;
import com.samsung.concierge.models.Notification;
import com.samsung.concierge.models.Notification_Table;
import com.samsung.concierge.models.SetUpCard;
import com.samsung.concierge.models.SetUpCard_Table;
import com.samsung.concierge.models.SocialAccount;
import com.samsung.concierge.models.SocialAccount_Table;
import com.samsung.concierge.models.User;
import com.samsung.concierge.models.User_Table;
import com.samsung.concierge.models.VoucherRelation;
import com.samsung.concierge.models.VoucherRelation_Table;

import java.util.ArrayList;
import java.util.List;

public final class AppDatabasemySamsung_Database extends DatabaseDefinition {


    /**
     * Schema version compared against the one stored on the device; raising it makes DBFlow
     * upgrade and run the migrations keyed between the old and new values. For example, a device
     * at version 4 upgrading to 9 gets the lists keyed 5, 6 and 7, and keys 8 and 9 have no
     * entries.
     */
    public final static int VERSION = 9;
    /**
     * Database name DBFlow uses to find the database file; changing it opens a fresh database
     * instead of upgrading the existing one.
     */
    public final static String NAME = "mySamsung";

    /**
     * Each model gets three registrations in the same order: the holder learns which definition
     * owns the class, modelTableNames lets a table name string resolve to the class, and
     * modelAdapters maps the class to its generated adapter, built with both the holder and this
     * definition. A model left out of any of the three cannot be resolved through that map.
     */
    public   AppDatabasemySamsung_Database(DatabaseHolder holder) {
         super();

        holder.putDatabaseForTable(Address.class, this);
        modelTableNames.put("Address", Address.class);
        modelAdapters.put(Address.class, new Address_Table(holder, this));

        holder.putDatabaseForTable(ApplicationLaunch.class, this);
        modelTableNames.put("ApplicationLaunch", ApplicationLaunch.class);
        modelAdapters.put(ApplicationLaunch.class, new ApplicationLaunch_Table(holder, this));

        holder.putDatabaseForTable(BatteryLevel.class, this);
        modelTableNames.put("BatteryLevel", BatteryLevel.class);
        modelAdapters.put(BatteryLevel.class, new BatteryLevel_Table(holder, this));

        holder.putDatabaseForTable(CmsCategory.class, this);
        modelTableNames.put("CmsCategory", CmsCategory.class);
        modelAdapters.put(CmsCategory.class, new CmsCategory_Table(holder, this));

        holder.putDatabaseForTable(CmsTip.class, this);
        modelTableNames.put("CmsTip", CmsTip.class);
        modelAdapters.put(CmsTip.class, new CmsTip_Table(holder, this));

        holder.putDatabaseForTable(CountryHistory.class, this);
        modelTableNames.put("CountryHistory", CountryHistory.class);
        modelAdapters.put(CountryHistory.class, new CountryHistory_Table(holder, this));

        holder.putDatabaseForTable(DeviceInfo.class, this);
        modelTableNames.put("DeviceInfo", DeviceInfo.class);
        modelAdapters.put(DeviceInfo.class, new DeviceInfo_Table(holder, this));

        holder.putDatabaseForTable(DeviceReturn.class, this);
        modelTableNames.put("DeviceReturn", DeviceReturn.class);
        modelAdapters.put(DeviceReturn.class, new DeviceReturn_Table(holder, this));

        holder.putDatabaseForTable(Device.class, this);
        modelTableNames.put("Device", Device.class);
        modelAdapters.put(Device.class, new Device_Table(holder, this));

        holder.putDatabaseForTable(ForceUpdateConfig.class, this);
        modelTableNames.put("ForceUpdateConfig", ForceUpdateConfig.class);
        modelAdapters.put(ForceUpdateConfig.class, new ForceUpdateConfig_Table(holder, this));

        holder.putDatabaseForTable(GcicResponse.class, this);
        modelTableNames.put("GcicResponse", GcicResponse.class);
        modelAdapters.put(GcicResponse.class, new GcicResponse_Table(holder, this));

        holder.putDatabaseForTable(InboxMessage.class, this);
        modelTableNames.put("InboxMessage", InboxMessage.class);
        modelAdapters.put(InboxMessage.class, new InboxMessage_Table(holder, this));

        holder.putDatabaseForTable(Notification.class, this);
        modelTableNames.put("Notification", Notification.class);
        modelAdapters.put(Notification.class, new Notification_Table(holder, this));

        holder.putDatabaseForTable(SetUpCard.class, this);
        modelTableNames.put("SetUpCard", SetUpCard.class);
        modelAdapters.put(SetUpCard.class, new SetUpCard_Table(holder, this));

        holder.putDatabaseForTable(SocialAccount.class, this);
        modelTableNames.put("SocialAccount", SocialAccount.class);
        modelAdapters.put(SocialAccount.class, new SocialAccount_Table(holder, this));

        holder.putDatabaseForTable(User.class, this);
        modelTableNames.put("User", User.class);
        modelAdapters.put(User.class, new User_Table(holder, this));

        holder.putDatabaseForTable(VoucherRelation.class, this);
        modelTableNames.put("VoucherRelation", VoucherRelation.class);
        modelAdapters.put(VoucherRelation.class, new VoucherRelation_Table(holder, this));

        // One list per target version: each block makes a new list, stores it under its version
        // key, then fills it, which works because the map holds a reference to the list rather
        // than a copy.
        List<Migration> migrations;

        migrations = new ArrayList<>();
        migrationMap.put(3, migrations);
        // Three migrations share version 3, each built with the model class it applies to.
        migrations.add(new AppDatabase.AddFeaturedToCmsCategory(CmsCategory.class));
        migrations.add(new AppDatabase.AddShortDescriptionToSetUpCard(SetUpCard.class));
        migrations.add(new AppDatabase.AddRegisteredWithMcsAtToDevice(Device.class));

        migrations = new ArrayList<>();
        migrationMap.put(4, migrations);
        migrations.add(new AppDatabase.AddEWarrantyDateToDevice(Device.class));

        migrations = new ArrayList<>();
        migrationMap.put(5, migrations);
        migrations.add(new AppDatabase.AddModelAndTypeToDeviceInfo(DeviceInfo.class));

        migrations = new ArrayList<>();
        migrationMap.put(6, migrations);
        migrations.add(new AppDatabase.AddOrderIdToSetUpCard(SetUpCard.class));

        migrations = new ArrayList<>();
        migrationMap.put(7, migrations);
        migrations.add(new AppDatabase.AddActionTextForPackageToCmsTip(CmsTip.class));
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        // Ties this generated definition to the AppDatabase class that declares it.
        return AppDatabase.class;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        // With false, DBFlow does not turn on SQLite foreign key enforcement when opening the
        // database.
        return false;
    }

    @Override
    public final boolean isInMemory() {
        // False means the database lives in a file and survives process restarts.
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        // No backup copy of the database is kept by DBFlow.
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        // No integrity check is run when the database is opened.
        return false;
    }

    @Override
    public final int getDatabaseVersion() {
        return VERSION;
    }

    @Override
    public final String getDatabaseName() {
        return NAME;
    }
}
