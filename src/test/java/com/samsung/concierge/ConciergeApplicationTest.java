/*
 * Boots the application from the manifest and checks, in one test, what its start-up leaves
 * behind: default preference values, seeded check times in a private preference file, the
 * dependency components and their shared cache, the DBFlow database and the service started at
 * launch. The assertions only read state, so their order does not matter. Each relies on the
 * application object that the runner creates and starts before the test body runs.
 */
package com.samsung.concierge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.samsung.concierge.services.SystemAlertService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ConciergeApplicationTest {

    @Test
    public void startFromManifestBuildsGraphsAndSetsDefaults() {
        // The runner has already created the application named in the manifest and run its
        // onCreate, so this cast only succeeds if that class is ConciergeApplication.
        ConciergeApplication app = (ConciergeApplication) RuntimeEnvironment.getApplication();

        // Defaults from the preference files read on every launch: background services off
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.contains("pref_diagnostic_service"));
        assertTrue(prefs.contains("pref_nearby_alert"));
        // Passing true as the fallback makes the assertion fail if the value were true or absent,
        // so together with contains it proves a stored false.
        assertFalse(prefs.getBoolean("pref_diagnostic_service", true));
        assertFalse(prefs.getBoolean("pref_nearby_alert", true));

        // First-run check times are seeded
        SharedPreferences checks = app.getSharedPreferences("MySamsungSharedPreference", Context.MODE_PRIVATE);
        assertNotEquals(-1, checks.getLong("SharedPreferenceTimeBackup", -1));
        // The two fallbacks differ (-1 and -2), so the equality fails if either key is missing;
        // both keys must exist and hold the same time.
        assertEquals(checks.getLong("SharedPreferenceTimeBackup", -1), checks.getLong("SharedPreferenceTimeBackup_60", -2));

        // One shared cache for the whole app, handed on to the repository graph
        assertSame(app.getAppComponent().conciergeCache(), app.getAppComponent().conciergeCache());
        assertNotNull(app.getDataRepositoryComponent());
        assertNotNull(app.getApplicationComponent());
        assertSame(app, ConciergeApplication.getContext());

        // The app's database is open through DBFlow
        assertSame(app, FlowManager.getContext());
        // Compares the name of the database DBFlow opened with the constant, which fails if
        // start-up registered a different database or none.
        assertEquals(AppDatabase.NAME, FlowManager.getDatabase(AppDatabase.class).getDatabaseName());

        // The system alert service starts on every launch
        assertEquals(SystemAlertService.class.getName(),
                Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
