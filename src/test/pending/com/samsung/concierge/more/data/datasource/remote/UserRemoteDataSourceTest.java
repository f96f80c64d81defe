package com.samsung.concierge.more.data.datasource.remote;

import static org.junit.Assert.assertEquals;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.di.ApplicationComponent;
import com.samsung.concierge.models.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The Chinchilla profile through the app's UserRemoteDataSource against the backend
 * replacement: an update is read back.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRemoteDataSourceTest {

    private static BackendServer sBackend;

    @BeforeClass
    public static void startBackend() {
        sBackend = BackendServer.start(0);
        System.setProperty("concierge.backend", sBackend.url());
    }

    @AfterClass
    public static void stopBackend() {
        sBackend.stop();
        System.clearProperty("concierge.backend");
    }

    @Test
    public void updatedProfileIsReadBack() {
        ApplicationComponent component = ((ConciergeApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        UserRemoteDataSource source = UserRemoteDataSource_Factory.create(component::appboy,
                component::chinchillaService, component::conciergeCache).get();

        User user = source.getCurrentUser().toBlocking().first();
        user.setPhone_number("98765432");
        source.updateCurrentUser(user).toBlocking().first();

        assertEquals("98765432", source.getCurrentUser().toBlocking().first().getPhone_number());
    }
}
