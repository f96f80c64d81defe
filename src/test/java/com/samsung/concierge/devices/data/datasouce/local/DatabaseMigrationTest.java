/*
 * Checks that opening a database written at schema version 6 upgrades it without losing rows. The
 * test builds the old tables, with one category and one tip, through plain SQLite and sets the
 * version to 6. It then initialises DBFlow so that opening the database runs the upgrade. Reading
 * the tips back through DevicesLocalDataSource shows that the new action_text_for_package column
 * exists and is null for the stored tip; the test then writes that column and reloads it.
 */
package com.samsung.concierge.devices.data.datasouce.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.CmsTip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
// A plain application: the app class would create the current database before the old one is laid.
@Config(application = android.app.Application.class)
public class DatabaseMigrationTest {

    @Test
    public void upgradeFromVersion6AddsTheTipColumnAndKeepsStoredTips() {
        Context context = RuntimeEnvironment.getApplication();
        // The tables as a version 6 install has them: CmsTip without action_text_for_package.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("mySamsung.db"), null);
        old.execSQL("CREATE TABLE `CmsCategory`(`id` INTEGER,`country` TEXT,`name` TEXT,`header` TEXT,`image` TEXT,"
                + "`image_hover` TEXT,`weight` INTEGER,`featured` INTEGER, PRIMARY KEY(`id`))");
        old.execSQL("CREATE TABLE `CmsTip`(`id` TEXT,`name` TEXT,`header` TEXT,`message` TEXT,`image` TEXT,"
                + "`action_url` TEXT,`action_text` TEXT,`action_package` TEXT,`short_description` TEXT,"
                + "`weight` INTEGER,`available_at` TEXT,`expired_at` TEXT,`slug` TEXT,`category_id` INTEGER, PRIMARY KEY(`id`))");
        old.execSQL("INSERT INTO `CmsCategory`(`id`,`country`,`name`,`featured`) VALUES (7,'SG','Camera',0)");
        old.execSQL("INSERT INTO `CmsTip`(`id`,`name`,`category_id`) VALUES ('t1','Old tip',7)");
        // This is SQLite's user_version, which an open compares with the current schema version to
        // decide whether an upgrade runs.
        old.setVersion(6);
        // Closed so that DBFlow opens the file itself.
        old.close();

        // openDatabasesOnInit makes the upgrade run here rather than on the first query.
        FlowManager.init(new FlowConfig.Builder(context).openDatabasesOnInit(true).build());

        DevicesLocalDataSource dataSource = new DevicesLocalDataSource();
        // first() blocks until the first emission; only the category with id 7 exists for country
        // SG.
        List<CmsCategory> categories = dataSource.getTips("SG", null).toBlocking().first();
        assertEquals(1, categories.size());
        CmsTip oldTip = categories.get(0).getTips().get(0);
        assertEquals("Old tip", oldTip.name);
        // Null because the row was stored before the column existed.
        assertNull(oldTip.action_text_for_package);

        oldTip.action_text_for_package = "Open";
        // The tip's category is set before saving, so the reload through the same country query
        // still finds it under that category.
        oldTip.category = categories.get(0);
        oldTip.save();
        CmsCategory reloaded = dataSource.getTips("SG", null).toBlocking().first().get(0);
        assertEquals("Open", reloaded.getTips().get(0).action_text_for_package);
    }
}
